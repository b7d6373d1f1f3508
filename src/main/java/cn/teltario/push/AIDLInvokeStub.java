/*
 * Serves as the server-side base for AIDLInvoke. Subclasses implement invoke and
 * invokeWithCallback, and onTransact unpacks incoming parcels into those calls, checking the
 * descriptor first. asInterface gives callers either the local object or an AIDLInvokeProxy around
 * the binder. A process-wide default implementation can be registered once for proxies to use when
 * a transaction is not handled.
 */
package cn.teltario.push;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AIDLInvokeStub extends Binder implements AIDLInvoke {
    private static final String DESCRIPTOR = "cn.teltario.push.IAIDLInvoke";
    static final int TRANSACTION_invoke = 1;
    static final int TRANSACTION_invokeWithCallback = 2;

    public AIDLInvokeStub() {
        // Registering this object under the descriptor lets queryLocalInterface find it, so
        // asInterface skips the proxy for in-process callers.
        attachInterface(this, DESCRIPTOR);
    }

    public static AIDLInvoke asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin == null || !(iin instanceof AIDLInvoke)) {
            return new AIDLInvokeProxy(obj);
        }
        return (AIDLInvoke) iin;
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            // No reply is written for code 2 because the proxy sends that code one-way.
            invokeWithCallback(data.readInt() != 0 ? DataBuffer.CREATOR.createFromParcel(data) : null, AIDLCallbackStub.asInterface(data.readStrongBinder()));
            return true;
        }
        data.enforceInterface(DESCRIPTOR);
        invoke(data.readInt() != 0 ? DataBuffer.CREATOR.createFromParcel(data) : null);
        // Writing no-exception lets the proxy's readException return normally; an exception thrown
        // by invoke skips this line.
        reply.writeNoException();
        return true;
    }

    public static boolean setDefaultImpl(AIDLInvoke impl) {
        // Only the first non-null implementation is kept, and later calls or a null argument
        // return false.
        if (AIDLInvokeProxy.defaultImpl != null || impl == null) {
            return false;
        }
        AIDLInvokeProxy.defaultImpl = impl;
        return true;
    }

    public static AIDLInvoke getDefaultImpl() {
        return AIDLInvokeProxy.defaultImpl;
    }
}
