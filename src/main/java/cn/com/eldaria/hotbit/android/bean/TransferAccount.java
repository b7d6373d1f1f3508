/*
 * Holds an account string and a list of strings, exposed only through getters with no setters.
 */
package cn.com.eldaria.hotbit.android.bean;

import java.util.List;

public class TransferAccount {
    private List<String> list;
    private String account;


    public String getAccount() {
        return account;
    }

    public List<String> getList() {
        return list;
    }
}
