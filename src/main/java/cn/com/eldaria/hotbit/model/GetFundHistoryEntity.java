/*
 * Models a fund history response: an outer Code/Content/Msg wrapper whose Content holds a list of
 * RecordsEntity rows. Only RecordsEntity implements Parcelable, so single rows can be parcelled
 * but the wrapper and its list cannot be parcelled as a whole. A row is written by writeToParcel
 * and rebuilt by its Parcel constructor through CREATOR. Those two must handle the same fields in
 * the same order, or every later field is read from the wrong slot.
 */
package cn.com.eldaria.hotbit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetFundHistoryEntity {

    private int Code;
    private ContentEntity Content;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public ContentEntity getContent() {
        return Content;
    }

    public String getMsg() {
        return Msg;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setContent(ContentEntity Content) {
        this.Content = Content;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public static class ContentEntity {
        /**
         * records stays null until setRecords is called or a mapper fills it, and getRecords
         * returns the same list reference rather than a copy.
         */
        private List<RecordsEntity> records;

        public List<RecordsEntity> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsEntity> records) {
            this.records = records;
        }

        public static class RecordsEntity implements Parcelable {

            /**
             * Amounts, fee, progress and times are kept as strings exactly as received, and
             * nothing in this class parses them.
             */
            private String category;
            private String txid;
            private String business;
            private String amount;
            private String to_addr;
            private String symbol;
            /**
             * state, type and method are raw ints whose meanings are not defined in this class.
             */
            private int state;
            private String progress;
            private String create_time;
            private String id;
            private String fee;
            private String to_uid;
            private String main_symbol;
            private String fee_symbol;
            private int type;
            private int method;
            private boolean loop;
            private String arrival_time;

            public String getAmount() {
                return amount;
            }

            public String getArrival_time() {
                return arrival_time;
            }

            public String getBusiness() {
                return business;
            }

            public String getCategory() {
                return category;
            }

            public String getCreate_time() {
                return create_time;
            }

            /**
             * fee, fee_symbol, id and method have getters but no setters here, so within this
             * class only the Parcel constructor assigns them.
             */
            public String getFee() {
                return fee;
            }

            public String getFee_symbol() {
                return fee_symbol;
            }

            public String getId() {
                return id;
            }

            public String getMain_symbol() {
                return main_symbol;
            }

            public int getMethod() {
                return method;
            }

            public String getProgress() {
                return progress;
            }

            public int getState() {
                return state;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getTo_addr() {
                return to_addr;
            }

            public String getTo_uid() {
                return to_uid;
            }

            public String getTxid() {
                return txid;
            }

            public int getType() {
                return type;
            }

            public boolean isLoop() {
                return loop;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setArrival_time(String arrival_time) {
                this.arrival_time = arrival_time;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setLoop(boolean loop) {
                this.loop = loop;
            }

            public void setMain_symbol(String main_symbol) {
                this.main_symbol = main_symbol;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setTo_addr(String to_addr) {
                this.to_addr = to_addr;
            }

            public void setTo_uid(String to_uid) {
                this.to_uid = to_uid;
            }

            public void setTxid(String txid) {
                this.txid = txid;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * This is the only public constructor and it sets only type. Every other field starts
             * as null, 0 or false until a setter runs.
             */
            public RecordsEntity(int type) {
                this.type = type;
            }

            /**
             * Returns 0 because rows hold no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes category, txid, business, amount, to_addr, symbol, state, progress,
             * create_time, type, to_uid, main_symbol, loop, fee_symbol, fee, id, method,
             * arrival_time, which differs from declaration order. A field added here must be added
             * at the same position in the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.category);
                dest.writeString(this.txid);
                dest.writeString(this.business);
                dest.writeString(this.amount);
                dest.writeString(this.to_addr);
                dest.writeString(this.symbol);
                dest.writeInt(this.state);
                dest.writeString(this.progress);
                dest.writeString(this.create_time);
                dest.writeInt(this.type);
                dest.writeString(this.to_uid);
                dest.writeString(this.main_symbol);
                // loop is written as an int, 1 for true and 0 for false.
                dest.writeInt(this.isLoop() ? 1 : 0);
                dest.writeString(this.fee_symbol);
                dest.writeString(this.fee);
                dest.writeString(this.id);
                dest.writeInt(this.method);
                dest.writeString(this.arrival_time);
            }

            /**
             * Reads the fields back in exactly the order writeToParcel wrote them. It is
             * protected, so outside code rebuilds rows through CREATOR.
             */
            protected RecordsEntity(Parcel in) {
                this.category = in.readString();
                this.txid = in.readString();
                this.business = in.readString();
                this.amount = in.readString();
                this.to_addr = in.readString();
                this.symbol = in.readString();
                this.state = in.readInt();
                this.progress = in.readString();
                this.create_time = in.readString();
                this.type = in.readInt();
                this.to_uid = in.readString();
                this.main_symbol = in.readString();
                // Only 1 becomes true: a written true gives 1 and reads back as true, while 0 or
                // any other value reads back as false.
                this.loop = in.readInt() == 1;
                this.fee_symbol = in.readString();
                this.fee = in.readString();
                this.id = in.readString();
                this.method = in.readInt();
                this.arrival_time = in.readString();
            }

            /**
             * Android uses CREATOR to rebuild rows from a Parcel, including arrays and typed lists
             * of them.
             */
            public static final Creator<RecordsEntity> CREATOR = new Creator<RecordsEntity>() {
                @Override
                public RecordsEntity createFromParcel(Parcel source) {
                    return new RecordsEntity(source);
                }

                // Returns an array of nulls of the given size for the framework to fill.
                @Override
                public RecordsEntity[] newArray(int size) {
                    return new RecordsEntity[size];
                }
            };
        }
    }
}
