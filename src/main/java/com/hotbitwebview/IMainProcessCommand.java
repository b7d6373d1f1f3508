/*
 * Defines the command service with two calls, each with its own transaction code. handleCommand
 * carries a command name, its data and a callback binder; registerListener carries a listener
 * binder. Proxy writes the binders with writeStrongBinder. Stub turns them back into typed objects
 * through the other interfaces' asInterface, so a callback from another process arrives as a Proxy
 * that can call back across. handleCommand writes only the no-exception marker to its reply, so
 * any result must come through the callback.
 */
package com.hotbitwebview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder interface (AIDL form) of the main-process command service used by the web view. */
public interface IMainProcessCommand extends IInterface {

    void handleCommand(String command, String data, ICommandCallback callback) throws RemoteException;

    void registerListener(IWebViewEventListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IMainProcessCommand {
        static final String DESCRIPTOR = "com.hotbitwebview.IMainProcessCommand";
        static final int TRANSACTION_handleCommand = IBinder.FIRST_CALL_TRANSACTION;
        /**
         * Codes are fixed by position after FIRST_CALL_TRANSACTION; both sides must agree on them.
         */
        static final int TRANSACTION_registerListener = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMainProcessCommand asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A same-process binder returns the Stub directly instead of a Proxy.
            if (local instanceof IMainProcessCommand) return (IMainProcessCommand) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_handleCommand:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads in Proxy's order: command, data, then the callback binder. A null
                    // binder yields a null callback, because asInterface returns null for it.
                    handleCommand(data.readString(), data.readString(),
                            ICommandCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerListener:
                    data.enforceInterface(DESCRIPTOR);
                    // The listener binder becomes an IWebViewEventListener, which is a Proxy when
                    // it comes from another process.
                    registerListener(IWebViewEventListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes fall through to the default Binder handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy extends BinderCall implements IMainProcessCommand {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }

            @Override
            public void handleCommand(String command, String data, ICommandCallback callback) throws RemoteException {
                transact(TRANSACTION_handleCommand, in -> {
                    in.writeString(command);
                    in.writeString(data);
                    // A null callback is sent as a null binder, and the Stub reads it back as
                    // null.
                    in.writeStrongBinder(callback == null ? null : callback.asBinder());
                });
            }

            @Override
            public void registerListener(IWebViewEventListener listener) throws RemoteException {
                // A null listener is likewise sent as a null binder.
                transact(TRANSACTION_registerListener,
                        in -> in.writeStrongBinder(listener == null ? null : listener.asBinder()));
            }
        }
    }
}
