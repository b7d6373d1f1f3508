/*
 * Per-coin financial summary that mixes boxed and primitive numbers. totalInterest,
 * yesterdayInterest and sum are Double objects that stay null until their setters run, so unboxing
 * what their getters return before then throws NullPointerException. interest and prec_show are
 * primitives defaulting to 0. The constructor sets only symbol and interest.
 */
package cn.com.eldaria.hotbit.android.bean.financial;

public class CurrentCoin{
    private Double totalInterest;
    private Double yesterdayInterest;
    private Double sum;//资产总计
    private String symbol;
    /**
     * Stays 0 unless setPrec_show is called.
     */
    private int prec_show;//精度

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    private double interest;
    public CurrentCoin(String symbol, double interest){
        this.symbol = symbol;
        this.interest = interest;
    }

    public Double getSum() {
        return sum;
    }
    public String getSymbol() {
        return symbol;
    }
    public Double getTotalInterest() {
        return totalInterest;
    }

    public Double getYesterdayInterest() {
        return yesterdayInterest;
    }
    public void setSum(double sum) {
        this.sum = sum;
    }
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTotalInterest(double totalInterest) {
        this.totalInterest = totalInterest;
    }

    public void setYesterdayInterest(double yesterdayInterest) {
        this.yesterdayInterest = yesterdayInterest;
    }

    public int getPrec_show() {
        return prec_show;
    }

    public void setPrec_show(int prec_show) {
        this.prec_show = prec_show;
    }
}
