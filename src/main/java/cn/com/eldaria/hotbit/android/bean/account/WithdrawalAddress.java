/*
 * Represents a saved withdrawal address with id, type, chain, label, address and myType, and lets
 * Android components pass it as a Parcelable. writeToParcel, the Parcel constructor and
 * readFromParcel use the same field order: int id, int type, three strings, then int myType. Only
 * myType has a setter.
 */
package cn.com.eldaria.hotbit.android.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawalAddress implements Parcelable {

    private int id;
    private int type;
    private String chain;
    private String label;
    private String address;
    private int myType;

    /**
     * The no-arg constructor leaves every field at its default: 0 for ints and null for strings.
     */
    public WithdrawalAddress() {
    }

    public String getAddress() {
        return address;
    }

    public String getChain() {
        return chain;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getMyType() {
        return myType;
    }

    public int getType() {
        return type;
    }

    public void setMyType(int myType) {
        this.myType = myType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later value, for example putting label text into chain.
     */
    protected WithdrawalAddress(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        chain = in.readString();
        label = in.readString();
        address = in.readString();
        myType = in.readInt();
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild single instances and
     * arrays from a parcel.
     */
    public static final Creator<WithdrawalAddress> CREATOR = new Creator<WithdrawalAddress>() {
        @Override
        public WithdrawalAddress createFromParcel(Parcel in) {
            return new WithdrawalAddress(in);
        }

        @Override
        public WithdrawalAddress[] newArray(int size) {
            return new WithdrawalAddress[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(chain);
        dest.writeString(label);
        dest.writeString(address);
        dest.writeInt(myType);
    }

    /**
     * Refills an existing instance using the same read order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.type = source.readInt();
        this.chain = source.readString();
        this.label = source.readString();
        this.address = source.readString();
        this.myType = source.readInt();
    }
}
