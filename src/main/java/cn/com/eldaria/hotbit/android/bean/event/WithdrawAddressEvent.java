/*
 * Mutable event holding a type, an address string and a selected position. Unlike the other event
 * types here, every field has a setter, so its contents can change after construction.
 */
package cn.com.eldaria.hotbit.android.bean.event;

public class WithdrawAddressEvent {
    private int type;
    private String address;
    /**
     * Stays 0 when the two-argument constructor is used, so it cannot be told apart from an
     * explicit selection of position 0.
     */
    private int selectPosition;

    public WithdrawAddressEvent(int type, String address) {
        this.type = type;
        this.address = address;
    }
    public String getAddress() {
        return address;
    }
    public int getSelectPosition() {
        return selectPosition;
    }
    public int getType() {
        return type;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
    public void setType(int type) {
        this.type = type;
    }
    public WithdrawAddressEvent(int type, String address, int selectPosition) {
        this.type = type;
        this.address = address;
        this.selectPosition = selectPosition;
    }
}
