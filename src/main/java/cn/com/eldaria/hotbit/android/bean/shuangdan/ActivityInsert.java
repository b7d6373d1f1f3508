/*
 * Holds two ids, a result code and two int data values, which are filled by setters or Gson and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * list the five fields in the same order, because Parcel values carry no names.
 */
package cn.com.eldaria.hotbit.android.bean.shuangdan;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityInsert implements Parcelable {

    private String pk_user_id;
    private int result;
    /**
     * Here user_data is a plain int, unlike the counters object of the same name in ActivityData.
     */
    private int user_data;
    private int pk_data;
    private String pk_id;

    public ActivityInsert() {
    }

    public int getPk_data() {
        return pk_data;
    }

    public String getPk_id() {
        return pk_id;
    }

    public String getPk_user_id() {
        return pk_user_id;
    }

    public int getResult() {
        return result;
    }

    public int getUser_data() {
        return user_data;
    }

    public void setPk_data(int pk_data) {
        this.pk_data = pk_data;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    public void setPk_user_id(String pk_user_id) {
        this.pk_user_id = pk_user_id;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setUser_data(int user_data) {
        this.user_data = user_data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, int, int, int, string; reading an int where a string was written
        // would misread every later field.
        dest.writeString(this.pk_user_id);
        dest.writeInt(this.result);
        dest.writeInt(this.user_data);
        dest.writeInt(this.pk_data);
        dest.writeString(this.pk_id);
    }

    protected ActivityInsert(Parcel in) {
        this.pk_user_id = in.readString();
        this.result = in.readInt();
        this.user_data = in.readInt();
        this.pk_data = in.readInt();
        this.pk_id = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unmarshalling, and createFromParcel delegates
     * to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ActivityInsert> CREATOR = new Parcelable.Creator<ActivityInsert>() {
        @Override
        public ActivityInsert createFromParcel(Parcel source) {
            return new ActivityInsert(source);
        }

        @Override
        public ActivityInsert[] newArray(int size) {
            return new ActivityInsert[size];
        }
    };
}
