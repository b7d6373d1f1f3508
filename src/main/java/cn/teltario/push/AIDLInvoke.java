/*
 * A binder interface with two operations carrying a DataBuffer, one of which also passes an
 * AIDLCallback binder to the other side.
 */
package cn.teltario.push;

import android.os.IInterface;
import android.os.RemoteException;

public interface AIDLInvoke extends IInterface {
    void invoke(DataBuffer dataBuffer) throws RemoteException;

    void invokeWithCallback(DataBuffer dataBuffer, AIDLCallback callback) throws RemoteException;
}
