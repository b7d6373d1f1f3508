/*
 * Two-level picker dialog: the first wheel picks a key and the second lists the sorted values
 * stored for that key in pairMap. The two title views show the current key and value, and tapping
 * a title shows its wheel and hides the other. Switching to the second title reloads the second
 * wheel for the current key. Confirm puts the key and value, joined, into the clicked view's tag,
 * passes that view to the dialog's listener and dismisses. pairMap is filled in onCreateView with
 * the single entry "All" mapped to a list holding "All".
 */
package cn.com.eldaria.hotbit.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * show dialog with two number pickers
 */
@Deprecated
public class ChoosePairDialog extends BaseDialog {

    /**
     * Holds the ButterKnife binding created in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.numberpicker1)
    NumberPickerView numberpicker1;
    @BindView(R.id.numberpicker2)
    NumberPickerView numberpicker2;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Lists stored here are sorted in place by the picker code, so the index reported by the
     * second wheel matches the position in the stored list.
     */
    private Map<String, List<String>> pairMap;  //Key: picker 1 value, VALUE: picker 2 values
    String selectedKey, selectedValue;
    /**
     * Mirrors the first wheel's displayed values, so a wheel index can be used directly as an
     * index into this array.
     */
    String[] keys = null;
    String[] secondaryValues = null;


    /**
     * Arguments are an empty Bundle; all data is built in onCreateView.
     */
    public static ChoosePairDialog newInstance() {
        Bundle args = new Bundle();
        ChoosePairDialog fragment = new ChoosePairDialog();
        fragment.setArguments(args);
        return fragment;

    }


    /**
     * update the picker list2
     */
    private void updateSecondPicker(String pickerStr1){
        // An unknown key gives an empty list and an empty wheel instead of a null dereference.
        List<String> list1 = pairMap.get(pickerStr1);
        if (list1 == null) {
            list1 = new ArrayList<>(0);
        }
        // Sorts the list held in pairMap itself, keeping it in the same order as the wheel so the
        // second listener's get(newVal) picks the shown item.
        Collections.sort(list1);
        String[] tempSecondaryValues = list1.toArray(new String[list1.size()]);
        numberpicker2.refreshByNewDisplayedValues(tempSecondaryValues); //update the picker2 list
    }



    /**
     * Window setup, data setup and both wheels are all configured here, and the view starts with
     * the first wheel visible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        View rootView = inflater.inflate(R.layout.dialog_choose_pair,
                (ViewGroup) window.findViewById(android.R.id.content), false);
        unbinder = ButterKnife.bind(this, rootView);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.animTranslateBottom);

        //initialization logic for picker - 1
        List<String> list = new ArrayList<>();
        // The key list is sorted while still empty, then "All" is inserted at index 0 so it always
        // heads the first wheel.
        pairMap = new HashMap<>();
        Collections.sort(list);
        list.add(0, "All");
        List<String> allValues = new ArrayList<>(1);
        allValues.add("All");
        pairMap.put("All", allValues);

        //---------- Picker 1 --------
        keys = list.toArray(new String[0]);
        numberpicker1.setDisplayedValues(keys);
        numberpicker1.setMinValue(0);
        // With only the "All" key the range is 0 to 0, so the first wheel has a single position.
        numberpicker1.setMaxValue(keys.length - 1);
        numberpicker1.setValue(0);
        numberpicker1.setWrapSelectorWheel(false);
        numberpicker1.setNormalTextColor(getResources().getColor(R.color.colorDeepGray));
        numberpicker1.setSelectedTextColor(getResources().getColor(R.color.colorBlack));
        numberpicker1.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            // The selected value resets to element 0 of the new key's list; that list must be
            // non-empty, since get(0) throws on an empty list.
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                //update the new selectedKey
                selectedKey = keys[newVal];
                tvTitle1.setText(selectedKey);
                selectedValue = pairMap.get(selectedKey).get(0);
                tvTitle2.setText(selectedValue);
            }
        });
        //Set the initial value of selectedKey
        selectedKey = keys[0];
        tvTitle1.setText(selectedKey);
        selectedValue = pairMap.get(selectedKey).get(0);
        tvTitle2.setText(selectedValue);


        //---------------- Picker 2 -----------------
        List<String> list2 = pairMap.get(selectedKey);
        if (list2 == null) {
            list2 = new ArrayList<>(0);
        }
        // The title is taken from element 0 before the sort on the next line reorders list2 in
        // place.
        tvTitle2.setText(list2.get(0));
        // Sorting here also sorts the list stored in pairMap, since list2 is that same list
        // object.
        Collections.sort(list2);
        String[] tempSecondaryValues = list2.toArray(new String[list2.size()]);
        numberpicker2.setDisplayedValues(tempSecondaryValues);
        numberpicker2.setMinValue(0);
        numberpicker2.setMaxValue(tempSecondaryValues.length - 1);
        numberpicker2.setValue(0);
        numberpicker2.setNormalTextColor(getResources().getColor(R.color.colorDeepGray));
        numberpicker2.setSelectedTextColor(getResources().getColor(R.color.colorBlack));
        numberpicker2.setWrapSelectorWheel(false);
        // Indexes the stored list for the current key, which is sorted in the same order as the
        // wheel's displayed values.
        numberpicker2.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                selectedValue = pairMap.get(selectedKey).get(newVal);
                tvTitle2.setText(selectedValue);
            }
        });

        // Calling the click handler with the first title opens the dialog with that title selected
        // and only the first wheel visible.
        onViewClicked(tvTitle1);
        return rootView;
    }


    /**
     * Handles the two titles, which switch the visible wheel, and confirm, which delivers the
     * result.
     */
    @OnClick({R.id.tv_title1, R.id.tv_title2, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title1:
                tvTitle1.setSelected(true);
                tvTitle2.setSelected(false);
                numberpicker1.setVisibility(View.VISIBLE);
                numberpicker2.setVisibility(View.GONE);
                break;
            case R.id.tv_title2:
                tvTitle1.setSelected(false);
                tvTitle2.setSelected(true);
                numberpicker1.setVisibility(View.GONE);
                numberpicker2.setVisibility(View.VISIBLE);
                // Reloads the second wheel so it lists the values of the key chosen on the first
                // wheel.
                updateSecondPicker(selectedKey);
                break;
            case R.id.tv_confirm:
                // Key and value are joined with no separator, so "All" and "All" give "AllAll".
                String result = selectedKey + selectedValue;
                view.setTag(result);
                listener.onClick(view);
                this.dismiss();
                break;
        }
    }

}
