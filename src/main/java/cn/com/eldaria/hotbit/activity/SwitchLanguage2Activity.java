/*
 * Lets the user choose a display language and, on a new choice, stores it, refreshes push tags and
 * system configuration, returns RESULT_OK and closes. init puts a check icon on the stored
 * language; onViewClick maps the tapped row to its icon and language code and passes both to
 * selectLanguage, which applies the change only when that row is not already checked. Page start
 * and end go to analytics on resume and pause under one page name.
 */
package cn.com.eldaria.hotbit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.event.AppEvent;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;
import cn.jpush.android.api.JPushInterface;

import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;

/**
 * 语言设置
 */
@Deprecated
public class SwitchLanguage2Activity extends BaseActivity {
    @BindView(R.id.toolbar_text)
    public Toolbar toolbar;
    @BindView(R.id.Line_view)
    View lineView;
    @BindView(R.id.ll_traditional_chinese)
    LinearLayout llTraditionalChinese;
    @BindView(R.id.v_traditional_chinese)
    View vTraditionalChinese;
    @BindView(R.id.iv_select_traditional_chinese)
    ImageView ivSelectTraditionalChinese;
    @BindView(R.id.iv_select_english)
    ImageView ivSelectEnglish;
    @BindView(R.id.iv_select_russian)
    ImageView ivSelectRussian;

    /**
     * Steps run in order: save the code, tag the push client, mark the cached banner version as
     * -1, reload system config, set the result, finish, then post AppEvent(1).
     */
    private void applyLanguage(String lang) {
        AppPrefs.getInstance().putString2("language", lang);
        Set<String> tag = new TreeSet<>();
        // Push tags drop the hyphen, so a stored "en-US" becomes the tag "enUS"; the TreeSet holds
        // just this one tag.
        tag.add(AppPrefs.getLanguage().replace("-", ""));
        JPushInterface.setTags(this, 0x10001, tag);
        AppPrefs.getVersionPrefs().edit().putLong("bannerLocalVersion", -1).apply();
        ApiRegistry.socketService.loadSysConfig(1, null);
        // RESULT_OK tells the caller that a language was applied; finish only schedules the close,
        // so the event posted next still goes out.
        setResult(RESULT_OK);
        finish();
        EventBus.getDefault().post(new AppEvent(1));
    }

    private void selectLanguage(ImageView ivSelect, String lang) {
        // A visible check icon means this language is already current, so the screen just closes
        // with no result set.
        if (ivSelect.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            applyLanguage(lang);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_language;
    }

    @Override
    protected void init() {
        // The toolbar gets an empty title and a back action that behaves like the system back
        // button.
        ToolbarUtil.setupToolbar(toolbar, "", view -> onBackClicked(view));
        lineView.setVisibility(View.GONE);

        // Hiding the traditional-Chinese row with GONE also makes it untappable, so only the
        // English and Russian rows can trigger a change here.
        llTraditionalChinese.setVisibility(View.GONE);
        vTraditionalChinese.setVisibility(View.GONE);

        // Only the icon for the stored language is shown; any value other than "zh-CN" or "ru-RU"
        // checks English.
        switch (AppPrefs.getLanguage()) {
            case "zh-CN":
                ivSelectTraditionalChinese.setVisibility(View.VISIBLE);
                break;
            case "ru-RU":
                ivSelectRussian.setVisibility(View.VISIBLE);
                break;
            case "en-US":
            default:
                ivSelectEnglish.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.ll_traditional_chinese, R.id.ll_english, R.id.ll_russian})
    public void onViewClick(View view) {
        // The three ids match the rows bound in @OnClick; each passes its own check icon so
        // selectLanguage can test whether it is the current language.
        switch (view.getId()) {
            case R.id.ll_traditional_chinese:
                selectLanguage(ivSelectTraditionalChinese, "zh-CN");
                break;
            case R.id.ll_english:
                selectLanguage(ivSelectEnglish, "en-US");
                break;
            case R.id.ll_russian:
                selectLanguage(ivSelectRussian, "ru-RU");
                break;
        }
    }

    @Override
    public void loadData() {

    }

    public void onLocaleChanged(Locale newLocale) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause ends and onResume starts the same page name, so each visible period is reported
        // as one session.
        AnalyticsTracker.onPageEnd("changeLanguage");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart("changeLanguage");
    }
}
