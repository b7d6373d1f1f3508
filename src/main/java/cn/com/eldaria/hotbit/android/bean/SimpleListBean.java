/*
 * Mutable row model for a pick list: a label plus a selected flag that callers change through
 * setSelected.
 */
package cn.com.eldaria.hotbit.android.bean;

/**
 * One row of a simple pick list: its label and whether it is selected.
 */
public class SimpleListBean {
    private String title;
    private boolean selected;

    /**
     * Leaves title null and selected false until the setters or deserialization fill them.
     */
    public SimpleListBean() {
    }

    public SimpleListBean(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
