/*
 * Holds the client half shared by the binder interfaces: each Proxy keeps the remote binder and
 * its descriptor. transact wraps one call in a pair of parcels and always recycles both.
 */
package com.hotbitwebview;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The client side of the AIDL-form interfaces here: their Proxy classes send each call through transact. */
abstract class BinderCall implements IInterface {

    /**
     * Writes one call's arguments after the interface token, in the exact order the matching
     * onTransact reads them.
     */
    interface Args {
        void writeTo(Parcel in);
    }

    private final IBinder remote;
    private final String descriptor;

    BinderCall(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    void transact(int code, Args args) throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        try {
            // The token goes first, because the receiving Stub's enforceInterface checks it
            // against the same descriptor.
            in.writeInterfaceToken(descriptor);
            args.writeTo(in);
            remote.transact(code, in, out, 0);
            // Flags 0 makes the call wait for the reply, and readException rethrows any exception
            // the remote side wrote into it.
            out.readException();
        } finally {
            out.recycle();
            in.recycle();
        }
    }
}
