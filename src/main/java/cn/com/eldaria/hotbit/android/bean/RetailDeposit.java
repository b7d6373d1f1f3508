/*
 * Describes a deposit entry with token, network, accumulative and minimum-amount text plus a
 * showType value, and can be passed between Android components as a Parcelable. writeToParcel, the
 * protected Parcel constructor used by CREATOR, and readFromParcel all move the four strings in
 * the same order. showType is not written to the parcel, so an instance rebuilt from one has
 * showType 0.
 */
package cn.com.eldaria.hotbit.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RetailDeposit implements Parcelable {

    private String token;
    private String network;
    private String accumulative;
    private String minAmount;

    private int showType;

    public RetailDeposit(int showType) {
        this.showType = showType;
    }

    public String getAccumulative() {
        return accumulative;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getNetwork() {
        return network;
    }

    public int getShowType() {
        return showType;
    }

    public String getToken() {
        return token;
    }

    /**
     * Refills an existing instance. The order must stay token, network, accumulative, minAmount to
     * match writeToParcel, or values land in the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        token = source.readString();
        network = source.readString();
        accumulative = source.readString();
        minAmount = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(network);
        dest.writeString(accumulative);
        dest.writeString(minAmount);
    }

    public static final Creator<RetailDeposit> CREATOR = new Creator<RetailDeposit>() {
        @Override
        public RetailDeposit createFromParcel(Parcel source) {
            return new RetailDeposit(source);
        }

        @Override
        public RetailDeposit[] newArray(int size) {
            return new RetailDeposit[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public RetailDeposit() {
    }

    protected RetailDeposit(Parcel in) {
        token = in.readString();
        network = in.readString();
        accumulative = in.readString();
        minAmount = in.readString();
    }
}
