/*
 * Holds one private currency string with no accessors, so only reflection-based code can read or
 * fill it.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

public class ContractSymbol {

    private String currency;

}
