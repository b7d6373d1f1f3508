/*
 * Shows one parachain auction product, fetched by the id in the launching intent, and lets a
 * logged-in user lock an amount of its lock symbol, see their balance and locked total, and browse
 * release records and links. init reads the id, sets the bottom bar's visibility and installs an
 * input watcher. afterInit then fetches the product; its success handler stores it and calls
 * bindProductDetail, which fills the views, derives minLockAmount and decimalPlaces, and starts
 * the balance, release-record and summary loads. The product field is the shared state, and nearly
 * every handler returns early while it is null. submitLock checks the typed amount against the
 * product limits and the cached account map before calling buyLock, and socket events of type 141
 * refresh the shown balance.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.adapter.parachain.LocalizedName;
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiLockRecords;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiProduct;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiSummaryRecord;
import cn.com.eldaria.hotbit.android.bean.parachain.ParachainReleaseRecords;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.dialog.ParachainAuctionDetailDialog;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.CoinNavigator;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util.IntentFactory;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.StatusBarUtil;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Parachain auction product detail: lock form, release records and links.
 */
public class ParachainAuctionDetailActivity extends BaseActivity {

    /**
     * Intent extra key that init reads as an int, defaulting to 0 when it is absent.
     */
    public final static String EXTRA_ID = "id";
    @BindView(R.id.et_from_number)
    EditText et_from_number;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_lock_sum_symbol)
    TextView tv_lock_sum_symbol;
    @BindView(R.id.tv_lock_sum_symbol_title)
    TextView tv_lock_sum_symbol_title;
    @BindView(R.id.tv_vote_symbol)
    TextView tv_vote_symbol;
    @BindView(R.id.tv_reward_symbol)
    TextView tv_reward_symbol;
    @BindView(R.id.tv_lock_period)
    TextView tv_lock_period;
    @BindView(R.id.tvContentNote)
    TextView tvContentNote;
    @BindView(R.id.tvAsset)
    TextView tvAsset;
    @BindView(R.id.tvLock)
    TextView tvLock;
    @BindView(R.id.tvMyLock)
    TextView tvMyLock;
    @BindView(R.id.layoutLoading)
    FrameLayout layoutLoading;
    @BindView(R.id.flewBoxLayout)
    LinearLayout flewBoxLayout;
    @BindView(R.id.cl_bottom)
    ConstraintLayout cl_bottom;
    /**
     * Id taken from the intent; used for getProduct and passed as "pid" to the records screen,
     * which needs no loaded product.
     */
    private int productId;
    /**
     * Null until getProduct succeeds; bindProductDetail, submitLock and most click branches depend
     * on it being set.
     */
    private ApiProduct product;
    /**
     * Fraction digits the input may carry, taken from the text of minLockAmount: "0.01" gives 2,
     * while "0" or "1" give 0. A value with no dot, such as "5", leaves the field unchanged, which
     * is 0 at start.
     */
    private int decimalPlaces;
    /**
     * Parsed copy of the product's minimum lock amount, used for the minimum and whole-step checks
     * in submitLock.
     */
    private double minLockAmount;


    /**
     * Does nothing when the overlay view is null or already gone, so callers may call it more than
     * once.
     */
    private void hideLoading() {
        if (this.layoutLoading != null) {
            if (this.layoutLoading.getVisibility() == View.GONE) {
                return;
            }
            this.layoutLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Needs both a loaded product and a logged-in user; failures from the request are ignored and
     * leave the list as it is.
     */
    private void loadReleaseRecords() {
        if (this.product == null) {
            return;
        }
        if (!AppPrefs.isLogin()) {
            return;
        }
        ApiRegistry.resultHandler.getReleaseRecordItems(this.product.getId(), new ApiRegistry.ResponseListener<List<ParachainReleaseRecords.Item>>() {
            @Override
            public void onSuccess(List<ParachainReleaseRecords.Item> data) {
                if (data != null) {
                    if (flewBoxLayout == null) return;
                    // Sorts by released flag ascending, so not-yet-released items come first, and
                    // within a group by symbol descending. Example: (1,"DOT"), (0,"ACA"),
                    // (0,"KSM") becomes (0,"KSM"), (0,"ACA"), (1,"DOT").
                    Collections.sort(data, (o1, o2) -> {
                        if (o1.getReleased() == o2.getReleased()) {
                            return o2.getSymbol().compareTo(o1.getSymbol());
                        } else {
                            return Integer.compare(o1.getReleased(), o2.getReleased());
                        }
                    });
                    // Because the list is sorted, each group's items are contiguous; these flags
                    // add each group's header once, just before its first row. Any released value
                    // other than 1 falls into the to-be-released group.
                    boolean isReleased = false;
                    boolean isToBeReleased = false;
                    for (ParachainReleaseRecords.Item item : data) {
                        if (item.getReleased() == 1) {
                            if (!isReleased) {
                                isReleased = true;
                                String title = getString(R.string.slot_released);
                                View view = LayoutInflater.from(ParachainAuctionDetailActivity.this).inflate(R.layout.layout_parachain_release_title, null);
                                TextView textView = view.findViewById(R.id.tvTitle);
                                textView.setText(title);
                                flewBoxLayout.addView(view);
                            }
                        } else {
                            if (!isToBeReleased) {
                                isToBeReleased = true;
                                String title = getString(R.string.slot_toBeRelease);
                                View view = LayoutInflater.from(ParachainAuctionDetailActivity.this).inflate(R.layout.layout_parachain_release_title, null);
                                TextView textView = view.findViewById(R.id.tvTitle);
                                textView.setText(title);
                                flewBoxLayout.addView(view);
                            }
                        }
                        // Row text is the amount and symbol joined by one space, such as "12.5
                        // DOT".
                        String symbol = item.getAmount() + " " + item.getSymbol();
                        View view = LayoutInflater.from(ParachainAuctionDetailActivity.this).inflate(R.layout.layout_parachain_release_asset, null);
                        TextView tvSymbol = view.findViewById(R.id.tvSymbol);
                        ImageView ivSymbolIcon = view.findViewById(R.id.ivSymbolIcon);
                        tvSymbol.setText(symbol);
                        // The icon path comes from the local database; when it is empty the
                        // default symbol drawable is loaded directly instead of a URL.
                        String icon = DbHelper.getDBInstance().getCoinIconAddress(item.getSymbol());
                        if (!TextUtils.isEmpty(icon)) {
                            Glide.with(ParachainAuctionDetailActivity.this)
                                    .load(ApiConfig.resolveImageUrl(icon))
                                    .placeholder(R.drawable.default_ic_symbol)
                                    .error(R.drawable.default_ic_symbol)
                                    .into(ivSymbolIcon);
                        } else {
                            Glide.with(ParachainAuctionDetailActivity.this)
                                    .load(R.drawable.default_ic_symbol)
                                    .into(ivSymbolIcon);
                        }
                        // Rows are appended to flewBoxLayout; nothing in this method removes rows
                        // added by an earlier call.
                        flewBoxLayout.addView(view);
                    }
                }
            }

            @Override
            public void onError(ResultError error) {

            }
        });
    }

    /**
     * Validation runs in a fixed order, and the first failing check ends the method: empty or
     * unparsable text, non-positive amount, below minimum, not a whole step, above maximum, then
     * balance. Only when all pass does the lock request go out.
     */
    private void submitLock() {
        String input = this.et_from_number.getText().toString();
        if (TextUtils.isEmpty(input)) {
            return;
        }
        // Text such as "." that is not a number is ignored silently. Empty input has
        // already returned.
        double amount;
        try {
            amount = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            return;
        }
        // Zero and negative amounts are dropped with no message.
        if (Double.compare(amount, 0.0f) <= 0) {
            return;
        }
        // The tip shows the product's raw minimum text followed directly by the lock symbol.
        if (Double.compare(amount, this.minLockAmount) < 0) {
            String tips = this.getString(R.string.slot_minLockAmount) + " " + this.product.getMinLockAmount() + this.product.getLockSymbol();
            ToastUtils.showText(tips);
            return;
        }
        // The step rule applies only when decimalPlaces is 0 and the minimum is nonzero. With
        // minimum 5, an amount of 12 leaves remainder 2 and is refused, while 15 passes; with
        // minimum 1, 2.5 leaves 0.5 and is refused.
        if (this.decimalPlaces == 0) {
            if (!(Double.compare(this.minLockAmount, 0.0f) == 0)) {
                if (!(amount % this.minLockAmount == 0.0f)) {
                    ToastUtils.showText(this.getString(R.string.slot_multipleLockAmount, this.product.getMinLockAmount()));
                    return;
                }
            }
        }
        // The maximum is parsed from the product's text on each submit.
        if (Double.compare(amount, Double.parseDouble(this.product.getMaxLockAmount())) > 0) {
            String tips = this.getString(R.string.slot_maxLockAmount) + " " + this.product.getMaxLockAmount() + this.product.getLockSymbol();
            ToastUtils.showText(tips);
            return;
        }
        // accountsBySymbol is a shared cache keyed by symbol. A missing entry or an amount above
        // the available balance shows the deal_022 message. When the map is null, an asset fetch
        // is started and the submission continues without a balance check.
        Map<String, UserAccountsListEntity.DataEntity> mMap = MarketUtils.accountsBySymbol;
        if (mMap != null) {
            UserAccountsListEntity.DataEntity accountsEntity = mMap.get(this.product.getLockSymbol());
            if (accountsEntity == null) {
                ToastUtils.showRes(R.string.deal_022);
                return;
            }
            if (Double.compare(amount, Double.parseDouble(accountsEntity.getAvailable())) > 0) {
                ToastUtils.showRes(R.string.deal_022);
                return;
            }
        } else {
            clearAccountCache();
        }
        // The keyboard is hidden and the overlay shown before the request so the user cannot edit
        // during it.
        CommonUtils.hideKeyboard(this.et_from_number);
        showLoading();
        // The raw input text is sent, not the parsed double, so the server gets exactly what was
        // typed, for example "010".
        ApiRegistry.resultHandler.buyLock(this.product.getId(), this.et_from_number.getText().toString(), new ApiRegistry.ResponseListener<ApiLockRecords.Item>() {
            @Override
            public void onError(ResultError error) {
                hideLoading();
                // Errors show the code and message joined by a colon, such as "500:message".
                ToastUtils.showText(error.getCode() + ":" + error.getMessage());
            }

            @Override
            public void onSuccess(ApiLockRecords.Item data) {
                hideLoading();
                ToastUtils.showRes(R.string.slot_lockSuccess);
                // On success the locked total is reloaded and the input cleared; the balance text
                // is not updated here.
                loadMyLockSummary();
                et_from_number.setText("");
            }
        });
    }

    /**
     * Only asks the socket requester to fetch assets with a false flag; later socket events drive
     * refreshAssetBalance.
     */
    private void clearAccountCache() {
        ApiRegistry.socketRequester.fetchAssets(false);
    }

    /**
     * Mirrors hideLoading: no-op when the overlay is null or already visible.
     */
    private void showLoading() {
        if (this.layoutLoading != null) {
            if (this.layoutLoading.getVisibility() == View.VISIBLE) {
                return;
            }
            this.layoutLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows nothing for logged-out users. A missing account entry shows "0 SYMBOL"; otherwise the
     * available amount is floored and grouped with the account's prec_show digits.
     */
    private void refreshAssetBalance() {
        if (!AppPrefs.isLogin()) {
            return;
        }
        Map<String, UserAccountsListEntity.DataEntity> mMap = MarketUtils.accountsBySymbol;
        if (mMap != null) {
            // the product may not be loaded yet when an asset update arrives
            if (this.product == null) {
                return;
            }
            UserAccountsListEntity.DataEntity accountsEntity = mMap.get(this.product.getLockSymbol());
            if (accountsEntity == null) {
                this.tvAsset.setText("0 " + this.product.getLockSymbol());
            } else {
                String available = DataFormatUtil.formatGroupedFloor(accountsEntity.getAvailable(), accountsEntity.getPrec_show()) + " " + this.product.getLockSymbol();
                this.tvAsset.setText(available);
            }
        } else {
            clearAccountCache();
        }
    }

    /**
     * Bottom bar is visible when logged in and gone otherwise; it is set only from init, so a
     * login made later is not reflected here.
     */
    private void updateBottomBarVisibility() {
        if (AppPrefs.isLogin()) {
            if (this.cl_bottom != null) {
                if (this.cl_bottom.getVisibility() == View.VISIBLE) {
                    return;
                }
                this.cl_bottom.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.cl_bottom != null) {
                if (this.cl_bottom.getVisibility() == View.GONE) {
                    return;
                }
                this.cl_bottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the screen from the loaded product; returns at once if the product is null.
     */
    private void bindProductDetail() {
        if (this.product == null) {
            return;
        }
        Gson gson = new Gson();
        String nameI18n = this.product.getNameI18n();
        if (!TextUtils.isEmpty(nameI18n)) {
            // nameI18n holds JSON parsed into LocalizedName, and getLocalizedName picks the text.
            // An empty result leaves the title from the layout.
            LocalizedName nameData = gson.fromJson(nameI18n, LocalizedName.class);
            String name = nameData.getLocalizedName();
            if (!TextUtils.isEmpty(name)) {
                this.tvTitle.setText(name);
            }
        }

        String Resume = this.product.getResume();
        if (!TextUtils.isEmpty(Resume)) {
            LocalizedName localizedResume = gson.fromJson(Resume, LocalizedName.class);
            String localResume = localizedResume.getLocalizedName();
            if (!TextUtils.isEmpty(localResume)) {
                // The resume text uses "<br>" as line breaks, converted to newlines for the
                // TextView.
                this.tvContentNote.setText(localResume.replaceAll("<br>", "\n"));
            }
        }

        // Example: minimum "0.001" splits into "0" and "001", giving 3 decimal places; minimum "1"
        // gives 0 through the first branch.
        this.minLockAmount = Double.parseDouble(this.product.getMinLockAmount());
        if (Double.compare(this.minLockAmount, 0.0f) == 0 || Double.compare(this.minLockAmount, 1.0f) == 0) {
            this.decimalPlaces = 0;
        } else {
            String[] amountArray = this.product.getMinLockAmount().split("\\.");
            if (amountArray.length == 2) {
                this.decimalPlaces = amountArray[1].length();
            }
        }
        // The hint shows the minimum in the same format as the below-minimum toast.
        this.et_from_number.setHint(this.getString(R.string.slot_minLockAmount) + " " + this.product.getMinLockAmount() + this.product.getLockSymbol());

        this.tv_vote_symbol.setText(this.product.getLockSymbol());
        this.tv_reward_symbol.setText(this.product.getAuctionSymbol());
        this.tv_lock_period.setText(this.product.getAuctionLockDay() + this.getString(R.string.Investment_068));
        this.tv_lock_sum_symbol.setText(this.product.getSumLockAmount() + " " + this.product.getLockSymbol());
        this.tv_lock_sum_symbol_title.setText(this.getString(R.string.slot_totalLock) + " " + this.product.getLockSymbol());

        // State 1 shows the lock button unselected and state 3 selected; other states keep the
        // layout's look. onClick uses the same two codes, submitting only for 3.
        int status = this.product.getState();
        if (status == 1) {
            this.tvLock.setText(R.string.slot_lock);
            this.tvLock.setSelected(false);
        } else if (status == 3) {
            this.tvLock.setText(R.string.slot_lock);
            this.tvLock.setSelected(true);
        }
        // These three calls need product to be set, which is why they run last.
        this.refreshAssetBalance();
        this.loadReleaseRecords();
        this.loadMyLockSummary();
    }

    /**
     * Also called from the deposit click when no product is loaded yet, so it serves as a retry.
     */
    @Override
    protected void afterInit() {
        this.showLoading();
        ApiRegistry.resultHandler.getProduct(this.productId, new ApiRegistry.ResponseListener<ApiProduct>() {

            @Override
            public void onError(ResultError error) {
                hideLoading();
                // The tvContentNote null check is used as a sign that the views are still bound;
                // the toast and binding are skipped otherwise.
                if (tvContentNote != null) {
                    ToastUtils.showText(error.getCode() + ":" + error.getMessage());
                }
            }

            @Override
            public void onSuccess(ApiProduct apiProduct) {
                hideLoading();
                if (tvContentNote == null) {
                    return;
                }
                // Stored before binding because bindProductDetail and the loads it starts all read
                // this field.
                product = apiProduct;
                bindProductDetail();
            }
        });
    }

    /**
     * Public, but like the other loads it needs a loaded product and a logged-in user.
     */
    public void loadMyLockSummary() {
        if (this.product == null) {
            return;
        }
        if (!AppPrefs.isLogin()) {
            return;
        }
        ApiRegistry.resultHandler.getSummaryRecord(this.product.getId(), new ApiRegistry.ResponseListener<ApiSummaryRecord>() {
            @Override
            public void onSuccess(ApiSummaryRecord data) {
                if (tvMyLock != null) {
                    List<ApiSummaryRecord.Record> Records = data.getRecords();
                    if (Records != null) {
                        // Null or empty records show "0" with the product's lock symbol; exactly
                        // one record shows its own amount and symbol; more than one leaves the
                        // text unchanged.
                        if (Records.isEmpty()) {
                            tvMyLock.setText("0 " + product.getLockSymbol());
                        } else if (Records.size() == 1) {
                            ApiSummaryRecord.Record record = Records.get(0);
                            tvMyLock.setText(record.getLockAmount() + " " + record.getLockSymbol());
                        }
                    } else {
                        tvMyLock.setText("0 " + product.getLockSymbol());
                    }
                }
            }

            @Override
            public void onError(ResultError error) {
                if (tvMyLock != null) {
                    // A failed request shows "--" with the lock symbol instead of a number.
                    tvMyLock.setText("-- " + product.getLockSymbol());
                }
            }
        });
    }

    @Override
    protected void init() {
        // A missing extra yields id 0, which is still sent to getProduct.
        this.productId = this.getIntent().getIntExtra(EXTRA_ID, 0);
        StatusBarUtil.setStatusBarColorCompat(this, ContextCompat.getColor(this, R.color.statusBarColorParachain2));
        this.updateBottomBarVisibility();
        // Trims extra fraction digits as the user types. With decimalPlaces 2, "1.234" is replaced
        // by formatFloorNoPad(1.234, 2) and the cursor moves to the end. The replacement fires
        // this watcher again, but it then fits and is left alone. "3." splits into one part and is
        // not touched.
        this.et_from_number.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (product != null) {
                    String[] amountArray = s.toString().split("\\.");
                    if (amountArray.length == 2) {
                        if (amountArray[1].length() > decimalPlaces) {
                            String finalAmount = DataFormatUtil.formatFloorNoPad(Double.parseDouble(s.toString()), decimalPlaces);
                            et_from_number.setText(finalAmount);
                            et_from_number.setSelection(et_from_number.getText().length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler covers all seven buttons; branches that need the product simply do nothing while
     * it is null, except deposit, which reloads it.
     */
    @OnClick({R.id.ibLeft, R.id.tvDeposit, R.id.tvRecords, R.id.tvLock, R.id.flRuleDetail, R.id.flWhiteBook, R.id.flOfficeWebsite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                this.onBackPressed();
                break;
            case R.id.tvDeposit:
                if (this.product != null) {
                    if (AppPrefs.isLogin()) {
                        String symbol = this.product.getLockSymbol();
                        // The symbol is read before the asynchronous check; deposit opens only if
                        // the check succeeds, and errors are ignored.
                        ApiRegistry.socketService.checkBindAndLoad(true, this, true, new ApiRegistry.ResponseListener<String>() {
                            @Override
                            public void onSuccess(String data) {
                                CoinNavigator.startDeposit(ParachainAuctionDetailActivity.this, symbol);
                            }

                            @Override
                            public void onError(ResultError error) {

                            }
                        });
                    } else {
                        LoginActivity.Companion.start(this);
                    }
                } else {
                    // With no product loaded, tapping deposit restarts the product fetch instead
                    // of navigating.
                    this.afterInit();
                }
                break;
            case R.id.tvLock:
                if (this.product != null) {
                    if (AppPrefs.isLogin()) {
                        int status = this.product.getState();
                        if (status == 3) {
                            this.submitLock();
                        } else if (status == 1) {
                            ToastUtils.showRes(R.string.slot_notLock);
                        }
                    } else {
                        LoginActivity.Companion.start(this);
                    }
                }
                break;
            case R.id.flRuleDetail:
                if (this.product != null) {
                    String ruleJson = this.product.getReport();
                    if (!TextUtils.isEmpty(ruleJson)) {
                        Gson gson = new Gson();
                        // The report is JSON mapping language codes to text; only a String value
                        // for the current language opens the dialog.
                        Map<?, ?> rules = gson.fromJson(ruleJson, Map.class);
                        String currentLanguage = AppPrefs.getLanguage();
                        Object rule = rules.get(currentLanguage);
                        if (rule instanceof String) {
                            ParachainAuctionDetailDialog newInstance = ParachainAuctionDetailDialog.newInstance(this.getString(R.string.slot_rule), ((String) rule).replaceAll("<br>", "\n"));
                            newInstance.showDialog(this.getFragmentManager());
                        }
                    }
                }
                break;
            case R.id.tvRecords:
                // Records need only a login, not a loaded product, since they are keyed by
                // productId.
                if (AppPrefs.isLogin()) {
                    Intent intent = new Intent(this, ParachainRecordsActivity.class);
                    intent.putExtra("pid", this.productId);
                    this.startActivity(intent);
                } else {
                    LoginActivity.Companion.start(this);
                }
                break;
            case R.id. flWhiteBook:
            if (this.product != null) {
                String whitepaper = this.product.getWhitepaper();
                if (!TextUtils.isEmpty(whitepaper)) {
                    // PDF links in the global version open in the in-app web view through the
                    // Google Docs viewer; otherwise they go to an external ACTION_VIEW. The return
                    // skips the generic web-view launch below.
                    if (whitepaper.endsWith(".pdf") || whitepaper.endsWith(".PDF")) {
                        if (MarketUtils.isGlobalVersion()) {
                            whitepaper = "https://docs.google.com/gview?embedded=true&url=" + whitepaper;
                            Intent intent = IntentFactory.createWebIntent(this).putExtra("url", whitepaper);
                            this.startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(whitepaper));
                            this.startActivity(intent);
                        }
                        return;
                    }
                    // Non-PDF whitepaper links always open in the in-app web view.
                    Intent intent = IntentFactory.createWebIntent(this).putExtra("url", whitepaper);
                    this.startActivity(intent);
                }
            }
            break;
            case R.id.flOfficeWebsite:
                if (this.product != null) {
                    String website = this.product.getWebsite();
                    if (!TextUtils.isEmpty(website)) {
                        // The website opens in the in-app web view when the product has one.
                        Intent intent = IntentFactory.createWebIntent(this).putExtra("url", website);
                        this.startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parachain_auction_detail;
    }


    /**
     * Paired with onPageEnd in onStop under the same page name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart("paraChainProductDetail");
    }

    /**
     * Delivered on the main thread so the views can be updated; only type 141 is handled, and it
     * re-reads the cached account map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent msgEvent) {
        if (msgEvent.getType() == 141) {
            this.refreshAssetBalance();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.onPageEnd("paraChainProductDetail");
    }


}
