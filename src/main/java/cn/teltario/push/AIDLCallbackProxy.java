/*
 * Sends a DataBuffer to a remote callback binder as transaction code 1, one-way, so call returns
 * without waiting and no reply parcel is read.
 */
package cn.teltario.push;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class AIDLCallbackProxy implements AIDLCallback {
    public static AIDLCallback defaultImpl;
    private IBinder remote;

    AIDLCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override // cn.teltario.push.AIDLCallback
    public IBinder asBinder() {
        return this.remote;
    }

    @Override // cn.teltario.push.AIDLCallback
    public void call(DataBuffer resp) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.teltario.push.IAIDLCallback");
            // A 1 or 0 flag precedes the buffer so that a null resp can be sent and read back as
            // null.
            if (resp != null) {
                _data.writeInt(1);
                resp.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            // Flag 1 is FLAG_ONEWAY, and the default implementation is tried only when transact
            // reports false.
            if (this.remote.transact(1, _data, (Parcel) null, 1) || AIDLCallbackStub.getDefaultImpl() == null) {
                
            } else {
                AIDLCallbackStub.getDefaultImpl().call(resp);
            }
        } finally {
            _data.recycle();
        }
    }
}
