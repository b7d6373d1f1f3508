/*
 * Shows a top dialog with a single wheel over the string array passed to newInstance, starting at
 * the first entry and not wrapping around. Confirm reads the picked position and passes it with
 * its text to the listener, if one is set. The dialog closes either way.
 */
package cn.com.eldaria.hotbit.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;

public class CommonChooseTypeDialog extends BaseDialogFragment {


    @BindView(R.id.numberpicker)
    NumberPickerView numberpicker;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    Unbinder unbinder;
    private static final String ARG_DATA = "data";


    String[] items;

    public static CommonChooseTypeDialog newInstance(String[] data) {
        CommonChooseTypeDialog fragment = new CommonChooseTypeDialog();
        Bundle args = new Bundle();
        args.putStringArray(ARG_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    private OnTypeChosenListener listener5;

    public interface OnTypeChosenListener {
        public void onTypeChosen(int selectedIndex, String selectedValue);
    }

    public void setListener(OnTypeChosenListener listener) {
        this.listener5 = listener;
    }


    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getDialog().getWindow();
        View view = mInflater.inflate(R.layout.dialog_choose_type,
                (ViewGroup) dialogWindow.findViewById(android.R.id.content), false);
        unbinder = ButterKnife.bind(this, view);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //动画
        dialogWindow.setWindowAnimations(R.style.animTranslateTop); //添加动画
        Bundle bundle = getArguments();
        items = bundle.getStringArray(ARG_DATA);
        numberpicker.setDisplayedValues(items);
        numberpicker.setMinValue(0);
        // The array must be non-empty: with zero items the maximum would be -1, and a null array
        // makes the length read throw.
        numberpicker.setMaxValue(items.length - 1);
        numberpicker.setValue(0);
        numberpicker.setWrapSelectorWheel(false);
        return view;
    }


    @Override
    public void onDestroyView() {
        // Guarded so that destroying a view that was never bound does not throw.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }


    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The index is relative to the raw array, so it addresses items directly; for
                // example, picking the third entry gives 2 and items[2].
                int index = numberpicker.getPickedIndexRelativeToRaw();
                if (listener5 != null)
                    listener5.onTypeChosen(index, items[index]);
                // dismiss runs even without a listener, so confirm always closes the dialog.
                dismiss();
                break;
        }
    }


}
