/*
 * Models a paged symbol list response as three nested Parcelable levels: the outer object with
 * Number, Code and Message, a DataEntity with Count and DataList, and DataListEntity rows with
 * per-symbol price and volume figures. Parcelling runs top-down: the outer writeToParcel writes
 * its own fields and then the DataEntity, which writes its count and then the rows. Each level's
 * Parcel constructor reads the same values back in the same order through the CREATOR of the level
 * below. A field added at any level needs matching write and read lines at the same position in
 * that level.
 */
package cn.com.eldaria.hotbit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetSymbolsPageListEntity implements Parcelable {

    private String Number;
    private int Code;
    private String Message;
    private DataEntity Data;

    public int getCode() {
        return Code;
    }

    public DataEntity getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public String getNumber() {
        return Number;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    /**
     * Returns 0 because no level holds file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Number, Code and Message first and Data last, and the Parcel constructor depends on
     * this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Number);
        dest.writeInt(this.Code);
        dest.writeString(this.Message);
        // writeParcelable records the class name before Data's own fields. A null Data is written
        // as a null marker and reads back as null.
        dest.writeParcelable(this.Data, flags);
    }

    /**
     * Leaves every field at null or 0, for code that fills the object through setters.
     */
    public GetSymbolsPageListEntity() {
    }

    protected GetSymbolsPageListEntity(Parcel in) {
        this.Number = in.readString();
        this.Code = in.readInt();
        this.Message = in.readString();
        // DataEntity's class loader is passed so readParcelable can resolve the nested class from
        // the name written with it.
        this.Data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    /**
     * Rebuilds the outer object from a Parcel, and through it the whole tree of DataEntity and
     * rows.
     */
    public static final Creator<GetSymbolsPageListEntity> CREATOR = new Creator<GetSymbolsPageListEntity>() {
        @Override
        public GetSymbolsPageListEntity createFromParcel(Parcel source) {
            return new GetSymbolsPageListEntity(source);
        }

        @Override
        public GetSymbolsPageListEntity[] newArray(int size) {
            return new GetSymbolsPageListEntity[size];
        }
    };

    /**
     * Holds a total Count next to a DataList. Nothing here ties Count to the list size, and the
     * two are set separately.
     */
    public static class DataEntity implements Parcelable {

        private int Count;
        private List<DataListEntity> DataList;

        public int getCount() {
            return Count;
        }

        public List<DataListEntity> getDataList() {
            return DataList;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setDataList(List<DataListEntity> DataList) {
            this.DataList = DataList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.Count);
            // writeTypedList writes the list size and then each row through the row's own
            // writeToParcel, and a null list is written as -1.
            dest.writeTypedList(this.DataList);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.Count = in.readInt();
            // createTypedArrayList builds a new ArrayList through DataListEntity.CREATOR, or
            // returns null when the written size was -1, so a null DataList is still null after
            // parcelling.
            this.DataList = in.createTypedArrayList(DataListEntity.CREATOR);
        }

        /**
         * readParcelable in the outer Parcel constructor uses this after resolving DataEntity by
         * name.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };

        /**
         * One symbol row. Prices, volume, amount and gain rate are doubles, while Buy1Price,
         * Sell1Price and RisingValue are strings, so the two groups cannot be compared numerically
         * without parsing.
         */
        public static class DataListEntity implements Parcelable {

            private String Symbol;
            private String BaseCurrency;
            private String QuoteCurrency;
            private String SymbolPartition;
            private String SymbolsId;
            private String ExchangeId;
            /**
             * These doubles stay 0.0 when never set, so a zero price cannot be told apart from a
             * missing one.
             */
            private double OpenPrice;
            private double ClosePrice;
            private double HighPrice;
            private double LowPrice;
            private int ClinchCount;
            private double Vol;
            private double GainRate;
            private int EnabledMark;
            private double Amount;
            private String CreateDate;
            private int SortCode;

            private String Buy1Price;
            private String Sell1Price;
            private String RisingValue;
            private int type;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * FilePath and Unit are declared among the accessors rather than with the other
             * fields, but they are parcelled like the rest.
             */
            private String FilePath;

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String filePath) {
                FilePath = filePath;
            }

            public String getRisingValue() {
                return RisingValue;
            }

            public void setRisingValue(String risingValue) {
                RisingValue = risingValue;
            }

            private String Unit;

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

            public String getBuy1Price() {
                return Buy1Price;
            }

            public void setBuy1Price(String buy1Price) {
                Buy1Price = buy1Price;
            }

            public String getSell1Price() {
                return Sell1Price;
            }

            public void setSell1Price(String sell1Price) {
                Sell1Price = sell1Price;
            }


            public String getSymbol() {
                return Symbol;
            }

            public void setSymbol(String Symbol) {
                this.Symbol = Symbol;
            }

            public String getBaseCurrency() {
                return BaseCurrency;
            }

            public void setBaseCurrency(String BaseCurrency) {
                this.BaseCurrency = BaseCurrency;
            }

            public String getQuoteCurrency() {
                return QuoteCurrency;
            }

            public void setQuoteCurrency(String QuoteCurrency) {
                this.QuoteCurrency = QuoteCurrency;
            }

            public String getSymbolPartition() {
                return SymbolPartition;
            }

            public void setSymbolPartition(String SymbolPartition) {
                this.SymbolPartition = SymbolPartition;
            }

            public String getSymbolsId() {
                return SymbolsId;
            }

            public void setSymbolsId(String SymbolsId) {
                this.SymbolsId = SymbolsId;
            }

            public String getExchangeId() {
                return ExchangeId;
            }

            public void setExchangeId(String ExchangeId) {
                this.ExchangeId = ExchangeId;
            }

            public double getOpenPrice() {
                return OpenPrice;
            }

            public void setOpenPrice(double OpenPrice) {
                this.OpenPrice = OpenPrice;
            }

            public double getClosePrice() {
                return ClosePrice;
            }

            public void setClosePrice(double ClosePrice) {
                this.ClosePrice = ClosePrice;
            }

            public double getHighPrice() {
                return HighPrice;
            }

            public void setHighPrice(double HighPrice) {
                this.HighPrice = HighPrice;
            }

            public double getLowPrice() {
                return LowPrice;
            }

            public void setLowPrice(double LowPrice) {
                this.LowPrice = LowPrice;
            }

            public int getClinchCount() {
                return ClinchCount;
            }

            public void setClinchCount(int ClinchCount) {
                this.ClinchCount = ClinchCount;
            }

            public double getVol() {
                return Vol;
            }

            public void setVol(double Vol) {
                this.Vol = Vol;
            }

            public double getGainRate() {
                return GainRate;
            }

            public void setGainRate(double GainRate) {
                this.GainRate = GainRate;
            }

            public int getEnabledMark() {
                return EnabledMark;
            }

            public void setEnabledMark(int EnabledMark) {
                this.EnabledMark = EnabledMark;
            }

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public int getSortCode() {
                return SortCode;
            }

            public void setSortCode(int SortCode) {
                this.SortCode = SortCode;
            }

            /**
             * Both constructors leave all other fields at null or 0, and the int form sets only
             * type.
             */
            public DataListEntity() {
            }

            public DataListEntity(int type) {
                this.type = type;
            }



            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes SymbolsId and ExchangeId first and Amount before the prices, unlike
             * declaration order, and ends with the late-declared Buy1Price, Sell1Price,
             * RisingValue, Unit, FilePath and type. The Parcel constructor must read in this exact
             * order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.SymbolsId);
                dest.writeString(this.ExchangeId);
                dest.writeString(this.Symbol);
                dest.writeString(this.BaseCurrency);
                dest.writeString(this.QuoteCurrency);
                dest.writeString(this.SymbolPartition);
                // Doubles and ints take different widths in a Parcel. Swapping a writeDouble and a
                // writeInt here without the same change on the read side shifts every later field.
                dest.writeDouble(this.Amount);
                dest.writeDouble(this.OpenPrice);
                dest.writeDouble(this.ClosePrice);
                dest.writeDouble(this.HighPrice);
                dest.writeDouble(this.LowPrice);
                dest.writeInt(this.ClinchCount);
                dest.writeDouble(this.Vol);
                dest.writeInt(this.EnabledMark);
                dest.writeInt(this.SortCode);
                dest.writeString(this.CreateDate);
                dest.writeDouble(this.GainRate);
                dest.writeString(this.Buy1Price);
                dest.writeString(this.Sell1Price);
                dest.writeString(this.RisingValue);
                dest.writeString(this.Unit);
                dest.writeString(this.FilePath);
                dest.writeInt(this.type);
            }

            /**
             * Mirrors writeToParcel line for line. It is protected, so rows are rebuilt through
             * CREATOR.
             */
            protected DataListEntity(Parcel in) {
                this.SymbolsId = in.readString();
                this.ExchangeId = in.readString();
                this.Symbol = in.readString();
                this.BaseCurrency = in.readString();
                this.QuoteCurrency = in.readString();
                this.SymbolPartition = in.readString();
                this.Amount = in.readDouble();
                this.OpenPrice = in.readDouble();
                this.ClosePrice = in.readDouble();
                this.HighPrice = in.readDouble();
                this.LowPrice = in.readDouble();
                this.ClinchCount = in.readInt();
                this.Vol = in.readDouble();
                this.EnabledMark = in.readInt();
                // SortCode is read before CreateDate and GainRate to match its place in
                // writeToParcel, not its place in the declarations.
                this.SortCode = in.readInt();
                this.CreateDate = in.readString();
                this.GainRate = in.readDouble();
                this.Buy1Price = in.readString();
                this.Sell1Price = in.readString();
                this.RisingValue = in.readString();
                this.Unit = in.readString();
                this.FilePath = in.readString();
                // type is the last value in a row, so a field appended later must go after it on
                // both the write and the read side.
                this.type = in.readInt();
            }

            /**
             * createTypedArrayList in DataEntity's Parcel constructor uses this to rebuild each
             * row.
             */
            public static final Creator<DataListEntity> CREATOR = new Creator<DataListEntity>() {
                @Override
                public DataListEntity createFromParcel(Parcel source) {
                    return new DataListEntity(source);
                }

                @Override
                public DataListEntity[] newArray(int size) {
                    return new DataListEntity[size];
                }
            };
        }
    }
}
