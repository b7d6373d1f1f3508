/*
 * Marshals AIDLInvoke calls onto a remote binder under the interface token
 * cn.teltario.push.IAIDLInvoke. invoke is a two-way transaction with code 1 that waits for a reply
 * and rethrows any exception recorded there. invokeWithCallback is one-way with code 2 and also
 * sends the callback's binder. Both run the call on AIDLInvokeStub's default implementation when
 * transact returns false and such an implementation is set.
 */
package cn.teltario.push;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class AIDLInvokeProxy implements AIDLInvoke {
    public static AIDLInvoke defaultImpl;
    private IBinder remote;

    AIDLInvokeProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override // cn.teltario.push.AIDLInvoke
    public void invokeWithCallback(DataBuffer req, AIDLCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.teltario.push.IAIDLInvoke");
            if (req != null) {
                _data.writeInt(1);
                req.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            // A null callback is sent as a null binder rather than being skipped, which keeps the
            // parcel layout fixed.
            _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            if (this.remote.transact(2, _data, (Parcel) null, 1) || AIDLInvokeStub.getDefaultImpl() == null) {
                
            } else {
                AIDLInvokeStub.getDefaultImpl().invokeWithCallback(req, callback);
            }
        } finally {
            _data.recycle();
        }
    }

    @Override // cn.teltario.push.AIDLInvoke
    public void invoke(DataBuffer req) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.teltario.push.IAIDLInvoke");
            if (req != null) {
                _data.writeInt(1);
                req.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            if (this.remote.transact(1, _data, _reply, 0) || AIDLInvokeStub.getDefaultImpl() == null) {
                // readException rethrows an exception that the remote side wrote into the reply,
                // so a remote failure surfaces in this caller.
                _reply.readException();
            } else {
                AIDLInvokeStub.getDefaultImpl().invoke(req);
            }
        } finally {
            // Both parcels are recycled in finally, so they go back to the pool even when writing
            // or transact throws.
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override // cn.teltario.push.AIDLInvoke
    public IBinder asBinder() {
        return this.remote;
    }
}
