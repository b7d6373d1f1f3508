/*
 * Shows a full-width bottom sheet whose date picker starts on the day of the time passed to
 * newInstance and is bounded by a fixed earliest day and the current moment. The time travels in
 * the fragment arguments, so it survives re-creation. On confirm it builds a midnight timestamp,
 * hands the view to the base listener, then dismisses.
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

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.databinding.DialogChooseOneDateBinding;
import cn.com.eldaria.hotbit.util2.DateUtils;

import java.util.Calendar;

/**
 * Bottom dialog with one date picker, the single-date form of ChooseDateDialog. On confirm the
 * clicked view's tag is the start (00:00) of the picked day in epoch milliseconds, as a Long.
 */
public class ChooseDateDialog2 extends BaseDialogFragment {

    /**
     * time is in epoch milliseconds, and any time of day selects that whole day in the picker.
     */
    public static ChooseDateDialog2 newInstance(long time) {
        ChooseDateDialog2 fragment = new ChooseDateDialog2();
        Bundle args = new Bundle();
        args.putLong("time", time);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is set, because window features cannot be requested
        // afterwards.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getDialog().getWindow();
        // Inflated against the window's content view for its layout params but not attached to it.
        // The view returned from onCreateView is what the dialog shows.
        DialogChooseOneDateBinding binding = DialogChooseOneDateBinding.inflate(inflater,
                (ViewGroup) dialogWindow.findViewById(android.R.id.content), false);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width and content height, so with the translate-bottom animation it slides up from
        // the bottom.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.animTranslateBottom);
        // Same range as ChooseDateDialog: from 2017-01-01 up to now.
        binding.datePicker.setMinDate(Long.parseLong(DateUtils.toMillisString("2017-01-01 00:00:00")));
        // The maximum is taken when the view is created, so a dialog left open past midnight does
        // not offer the new day.
        binding.datePicker.setMaxDate(System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getArguments().getLong("time"));
        // Calendar months are 0-based like DatePicker's, so the month passes through unchanged.
        binding.datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        binding.confirmView.setOnClickListener(v -> {
            Calendar day = Calendar.getInstance();
            // clear() drops the time of day that getInstance carried, so the tag is midnight in
            // the device's default time zone. Without it the tag would include the current hour
            // and minute.
            day.clear();
            day.set(binding.datePicker.getYear(), binding.datePicker.getMonth(), binding.datePicker.getDayOfMonth());
            v.setTag(day.getTimeInMillis());
            // With no listener set, the dialog still closes.
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return binding.getRoot();
    }
}
