/*
 * One order-book level: price, side, symbol and size. equals and hashCode ignore size, so an
 * instance from a later message with the same symbol, side and price matches an existing one, and
 * setSize can change a stored level without altering its key.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

import java.math.BigDecimal;
import java.util.Objects;

public class cOrderBook {
    private BigDecimal price;
    private String side, symbol;
    private BigDecimal size;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        cOrderBook orderBook = (cOrderBook) o;
        if (symbol.equals(orderBook.symbol)
                && side.equals(orderBook.side)
                && price.equals(orderBook.price)) {
            return true;
        }
        return false;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getSide() {
        return side;
    }

    public BigDecimal getSize() {
        return size;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * 用这三个字段
     */
    @Override
    public int hashCode() {
        return Objects.hash(symbol, side, price);
    }

    public void setSize(BigDecimal size) {
        this.size = size;
    }
}
