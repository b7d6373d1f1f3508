/*
 * Holds one instation boolean, false until set, with a getter and setter.
 */
package cn.com.eldaria.hotbit.android.bean;

public class InstationBean {
    private boolean instation;

    public boolean isInstation() {
        return instation;
    }

    public void setInstation(boolean instation) {
        this.instation = instation;
    }
}
