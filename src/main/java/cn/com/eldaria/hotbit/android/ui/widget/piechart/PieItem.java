/*
 * Holds one slice's data with no logic beyond getters and setters. Nothing checks ranges, and a
 * new item has a null label and zero in every number. Both percentage fields are set
 * independently, so keeping them consistent with value falls to the caller.
 */
package cn.com.eldaria.hotbit.android.ui.widget.piechart;

import androidx.annotation.ColorInt;

/**
 * One slice of {@link PieChart_View} and one row of the asset list beside it: a label (the
 * account name), its value, its colour, the percentage shown in the list, and the angle the view
 * computes for it (kept in percentage).
 */
public class PieItem {
    private String label;
    private float value;
    /**
     * A packed ARGB colour, not a resource id; the default 0 is fully transparent.
     */
    @ColorInt
    private int color;
    private double showPercentage;
    private float percentage;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** The list row shows the label as the symbol. */
    public String getSymbol() {
        // Returns the label itself, so setLabel changes the symbol as well.
        return label;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    public double getShowPercentage() {
        return showPercentage;
    }

    public void setShowPercentage(double showPercentage) {
        this.showPercentage = showPercentage;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
}
