/*
 * Defines the event listener, whose single call carries an int type. Stub dispatches an incoming
 * onEvent transaction to the implementation. Proxy, returned by asInterface when the binder lives
 * in another process, writes the int and sends it through BinderCall.transact, which waits for the
 * reply. Instances reach the main process through IMainProcessCommand.registerListener.
 */
package com.hotbitwebview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder listener (AIDL form) through which the main process pushes events to the web view. */
public interface IWebViewEventListener extends IInterface {

    void onEvent(int type) throws RemoteException;

    abstract class Stub extends Binder implements IWebViewEventListener {
        static final String DESCRIPTOR = "com.hotbitwebview.IWebViewEventListener";
        /**
         * The only code this Stub handles; every other code goes to the default Binder handling.
         */
        static final int TRANSACTION_onEvent = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWebViewEventListener asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A same-process binder returns the Stub itself, so events are delivered without
            // parceling.
            if (local instanceof IWebViewEventListener) return (IWebViewEventListener) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onEvent) {
                data.enforceInterface(DESCRIPTOR);
                // Reads the single int that Proxy.onEvent wrote after the token.
                onEvent(data.readInt());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy extends BinderCall implements IWebViewEventListener {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }

            @Override
            public void onEvent(int type) throws RemoteException {
                transact(TRANSACTION_onEvent, in -> in.writeInt(type));
            }
        }
    }
}
