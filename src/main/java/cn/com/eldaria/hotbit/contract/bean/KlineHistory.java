/*
 * Holds a contract kline history response: lists c, h, l, o and v as strings, t as longs, an
 * errmsg and a status string s. isSuccess is true only when s equals "ok", isSuccessButNoData only
 * when it equals "no_data", and a null s makes both false.
 */
package cn.com.eldaria.hotbit.contract.bean;

import java.util.List;

/**
 * 合约历史K线图
 */
public class KlineHistory {
    private List<String> c;
    private String errmsg;
    private List<String> h;
    private List<String> l;
    private List<String> o;
    private String s;
    private List<Long> t;
    private List<String> v;

    public List<String> getC() {
        return c;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<String> getH() {
        return h;
    }

    public List<String> getL() {
        return l;
    }

    public List<String> getO() {
        return o;
    }

    public List<Long> getT() {
        return t;
    }

    public List<String> getV() {
        return v;
    }



    public boolean isSuccess(){
        return "ok".equals(s);

    }
    public boolean isSuccessButNoData(){
        return "no_data".equals(s);

    }



}
