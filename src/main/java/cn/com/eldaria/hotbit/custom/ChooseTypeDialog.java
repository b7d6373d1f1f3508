/*
 * Single-wheel dialog that lets the user pick one of three fixed types. The wheel shows
 * typeValues, starting at the first entry. On confirm it puts the selected wheel index into the
 * clicked view's tag, passes the view to the dialog's listener and dismisses.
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

@Deprecated
public class ChooseTypeDialog extends BaseDialog {

    /**
     * Holds the ButterKnife binding created in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.numberpicker)
    NumberPickerView numberpicker;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Wheel positions 0, 1 and 2 map to these entries in order; the listener receives only the
     * index, so its meaning depends on this order.
     */
    String[] typeValues = {"All", "SELL", "BUY"};

    /**
     * Arguments are an empty Bundle; the dialog needs no input data.
     */
    public static ChooseTypeDialog newInstance() {
        Bundle args = new Bundle();
        ChooseTypeDialog fragment = new ChooseTypeDialog();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        View rootView = inflater.inflate(R.layout.dialog_choose_type,
                (ViewGroup) window.findViewById(android.R.id.content), false);
        unbinder = ButterKnife.bind(this, rootView);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.animTranslateBottom);

        numberpicker.setDisplayedValues(typeValues);
        numberpicker.setMinValue(0);
        // Range 0 to 2 matches the three entries.
        numberpicker.setMaxValue(typeValues.length-1);
        numberpicker.setValue(0);
        numberpicker.setNormalTextColor(rootView.getResources().getColor(R.color.colorDeepGray));
        numberpicker.setSelectedTextColor(rootView.getResources().getColor(R.color.colorBlack));

        return rootView;
    }


    /**
     * Only confirm is bound, so the switch has a single case.
     */
    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Choosing "BUY" gives index 2, which is stored as an Integer tag.
                int index = numberpicker.getValue();
                view.setTag(index);
                listener.onClick(view);
                this.dismiss();
                break;
        }
    }
}
