/*
 * Shows a bottom dialog with two date pickers, one for a start day and one for an end day. Each
 * picker opens on the time passed to newInstance and is limited to a fixed earliest day up to the
 * current time. Tapping either title shows its picker and hides the other. Each picker change
 * stores a new millisecond value and rewrites that title. Confirm packs both values into the
 * clicked view's tag as start-end. Only when start is not after end does it hand the view to the
 * listener field inherited from the base class and close.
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
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.util2.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChooseDateDialog extends BaseDialogFragment {


    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.datePicker1)
    DatePicker datePicker1;
    @BindView(R.id.datePicker2)
    DatePicker datePicker2;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    Unbinder unbinder;
    /**
     * Epoch milliseconds. onCreateView fills them from the arguments before any click can happen,
     * so they are non-null when confirm unboxes them for the comparison.
     */
    Long startTime, endTime;
    String startDateText, endDateText;

    /**
     * Both values are epoch milliseconds. onCreateView reads them back under the keys start and
     * end to set the initial picker days and titles.
     */
    public static ChooseDateDialog newInstance(long start, long end) {
        ChooseDateDialog fragment = new ChooseDateDialog();
        Bundle args = new Bundle();
        args.putLong("start", start);
        args.putLong("end", end);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The time of day is reset, so the stored start is midnight of the chosen day.
     */
    private void onStartDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The same DateUtils.dateFormat pattern is used for the initial titles in onCreateView, so
        // a title reads the same before and after a change.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtils.dateFormat);
        startTime = calendar.getTimeInMillis();
        startDateText = simpleDateFormat.format(new Date(startTime));
        tvTitle1.setText(startDateText);
    }

    /**
     * Only year, month and day are overwritten, so the stored end keeps the hour, minute, second
     * and millisecond of the moment the picker changed, while the start is set to midnight. With
     * both on the same day, start therefore comes out below end and confirm accepts the range.
     */
    private void onEndDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtils.dateFormat);
        endTime = calendar.getTimeInMillis();
        endDateText = simpleDateFormat.format(new Date(endTime));
        tvTitle2.setText(endDateText);
    }


    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, so it comes
        // before anything else.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getDialog().getWindow();
        // Inflating against the window's content view with attachToRoot false lets the layout's
        // root parameters resolve without attaching; the returned view is added by the fragment.
        View view = mInflater.inflate(R.layout.dialog_choose_date,
                (ViewGroup) dialogWindow.findViewById(android.R.id.content), false);
        unbinder = ButterKnife.bind(this, view);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //动画
        dialogWindow.setWindowAnimations(R.style.animTranslateBottom); //添加动画
        long sysTime = System.currentTimeMillis();//获取系统时间
        // Fixed earliest selectable day for both pickers, while the latest is the current time, so
        // no future day can be chosen. parseLong throws if DateUtils returns something that is not
        // digits.
        long start = Long.parseLong(DateUtils.toMillisString("2017-01-01 00:00:00"));
        long end = sysTime;
        Bundle b = getArguments();
        // getArguments must be non-null here; newInstance always sets both keys.
        startTime = b.getLong("start");
        endTime = b.getLong("end");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTime);
        datePicker1.setMinDate(start);
        datePicker1.setMaxDate(end);
        // init sets the shown day without calling the listener, so the titles are written
        // explicitly below. Only later user changes reach onStartDateSet.
        datePicker1.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        // 获取一个日历对象，并初始化为当前选中的时间
                        onStartDateSet(view, year, month, day);
                    }
                });
        // The same Calendar is reused for the end picker; clear followed by setTimeInMillis
        // replaces every field with values from endTime.
        c.clear();
        c.setTimeInMillis(endTime);
        datePicker2.setMinDate(start);
        datePicker2.setMaxDate(end);
        datePicker2.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        // 获取一个日历对象，并初始化为当前选中的时间
                        onEndDateSet(view, year, month, day);
                    }
                });
        // Opens with the start title selected and only the first picker visible.
        onViewClicked(tvTitle1);
        tvTitle1.setText(DateUtils.formatMillis(startTime,DateUtils.dateFormat));
        tvTitle2.setText(DateUtils.formatMillis(endTime,DateUtils.dateFormat));

        return view;
    }


    @OnClick({R.id.tv_title1, R.id.tv_title2, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title1:
                tvTitle1.setSelected(true);
                tvTitle2.setSelected(false);
                datePicker1.setVisibility(View.VISIBLE);
                datePicker2.setVisibility(View.GONE);
                break;
            case R.id.tv_title2:
                tvTitle1.setSelected(false);
                tvTitle2.setSelected(true);
                datePicker1.setVisibility(View.GONE);
                datePicker2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_confirm:
                // The tag is written before the range check. For example, start 1000 and end 5000
                // give "1000-5000", which the receiver must split on the dash.
                view.setTag("" + startTime + '-' + endTime);
                // When start is after end nothing else happens and the dialog stays open for
                // another choice.
                if (startTime <= endTime) {
                    if (listener != null)
                        listener.onClick(view);
                    dismiss();
                }
                break;
        }
    }


}
