// Stand-in for NumberPickerView (carbswang): keeps the displayed values, the range and the picked value,
// and shows the picked text; no wheel is drawn.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class NumberPickerView extends TextView {
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;
    private boolean wrapSelectorWheel = true;
    private int normalTextColor;
    private int selectedTextColor;
    private OnValueChangeListener onValueChangeListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setDisplayedValues(String[] values) {
        displayedValues = values;
        showValue();
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    /** Swaps in a new list and selects its first entry. */
    public void refreshByNewDisplayedValues(String[] values) {
        displayedValues = values;
        minValue = 0;
        maxValue = values == null || values.length == 0 ? 0 : values.length - 1;
        value = 0;
        showValue();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (value < minValue) setValue(minValue);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) setValue(maxValue);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        showValue();
    }

    public int getValue() {
        return value;
    }

    /** The picked value as an index into the displayed values. */
    public int getPickedIndexRelativeToRaw() {
        return value - minValue;
    }

    public String getContentByCurrValue() {
        int index = getPickedIndexRelativeToRaw();
        if (displayedValues == null || index < 0 || index >= displayedValues.length) return "";
        return displayedValues[index];
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
    }

    public boolean getWrapSelectorWheel() {
        return wrapSelectorWheel;
    }

    /**
     * The text colors are only stored and never applied in this stub, which draws no wheel, unlike
     * NumberPickerView, which paints the normal and selected items with them.
     */
    public void setNormalTextColor(int color) {
        normalTextColor = color;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    /**
     * The listener is kept but never called, since no wheel can be scrolled here; NumberPickerView
     * reports scroll-driven changes to it.
     */
    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    private void showValue() {
        setText(getContentByCurrValue());
    }
}
