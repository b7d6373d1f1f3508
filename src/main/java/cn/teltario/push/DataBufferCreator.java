/*
 * Serves as the Parcelable.Creator for DataBuffer: createFromParcel rebuilds an instance through
 * the DataBuffer(Parcel) constructor, and newArray returns an array of nulls of the requested
 * size.
 */
package cn.teltario.push;

import android.os.Parcel;
import android.os.Parcelable;

final class DataBufferCreator implements Parcelable.Creator<DataBuffer> {
    DataBufferCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public DataBuffer createFromParcel(Parcel in) {
        return new DataBuffer(in);
    }

    @Override // android.os.Parcelable.Creator
    public DataBuffer[] newArray(int size) {
        return new DataBuffer[size];
    }
}
