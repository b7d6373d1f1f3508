/*
 * Plain value row that the caller builds rather than parses: the constructor sets all three fields
 * once and only getters follow, so a row never changes after it is made.
 */
package cn.com.eldaria.hotbit.model;

/**
 * One row of the address book: a chain name, the type of its addresses (2 = in-station) and how
 * many addresses it holds.
 */
public class CoinEntity {
    private String name;
    private int type;
    private int num;

    public CoinEntity(String name, int type, int num) {
        this.name = name;
        this.type = type;
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }
}
