/*
 * Defines the callback through which a command handler delivers a result for a request key. Stub
 * receives calls and dispatches them to onResult. Proxy, returned by asInterface for a binder in
 * another process, packs the two strings and sends them through BinderCall.transact. Proxy's write
 * order must match onTransact's read order.
 */
package com.hotbitwebview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder callback (AIDL form) with which the main process answers a web view command. */
public interface ICommandCallback extends IInterface {

    void onResult(String reqKey, String data) throws RemoteException;

    abstract class Stub extends Binder implements ICommandCallback {
        /**
         * Both sides write and check this token, so it must stay the same in sender and receiver.
         */
        static final String DESCRIPTOR = "com.hotbitwebview.ICommandCallback";
        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICommandCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from the same process yields the Stub itself, so its calls skip parceling
            // entirely.
            if (local instanceof ICommandCallback) return (ICommandCallback) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onResult) {
                data.enforceInterface(DESCRIPTOR);
                // Reads in the order Proxy wrote: reqKey, then data.
                onResult(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            // Unknown codes fall through to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy extends BinderCall implements ICommandCallback {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }

            @Override
            public void onResult(String reqKey, String data) throws RemoteException {
                transact(TRANSACTION_onResult, in -> {
                    in.writeString(reqKey);
                    in.writeString(data);
                });
            }
        }
    }
}
