/*
 * Collects a withdrawal address for the coin chain named in the launching intent, checks it
 * against that chain's rules, and then either hands it back to the caller through an EventBus
 * event or saves it through the API. init reads the intent extras and sets up the save toggle.
 * afterInit loads the chain record from the local database and shapes the memo section. The
 * confirm click then runs the checks in a fixed order before it builds the final address string.
 * The chain record, main symbol and memo tag are stored in fields by afterInit and read later by
 * the confirm handler, so confirm relies on afterInit having run first.
 */
package cn.com.eldaria.hotbit.activity;

import android.Manifest;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.config.VCoinChain;
import cn.com.eldaria.hotbit.android.bean.event.WithdrawAddressEvent;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util.PermissionUtils;
import cn.com.eldaria.hotbit.custom.CommonChooseTypeDialog;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;

import com.google.android.flexbox.FlexboxLayout;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class AddAddress2Activity extends BaseActivity {
    /**
     * Keys for intent extras. EXTRA_SCAN_ADDRESS is also the key read from the scan screen's
     * result in onActivityResult.
     */
    public static final String EXTRA_FROM_TYPE = "fromType";
    public static final String EXTRA_CHAIN_NAME = "chainName";
    public static final String EXTRA_SCAN_ADDRESS = "scanAddress";
    public static final String EXTRA_TYPE1_POSITION = "type1Position";

    @BindView(R.id.toolbar_text)
    Toolbar toolbarText;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_remarks)
    EditText et_remarks;
    @BindView(R.id.tv_memo_title)
    TextView tvMemoTitle;
    @BindView(R.id.ll_memoContent)
    LinearLayout llMemoContent;
    @BindView(R.id.memoLine)
    View memoLine;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.tvSelectNumber)
    TextView tvSelectNumber;
    @BindView(R.id.llSaveContain)
    LinearLayout llSaveContain;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.flewBoxLayout)
    FlexboxLayout flewBoxLayout;
    /**
     * Value 1 shows the optional save toggle and can skip the network call entirely. Value 2 only
     * adds the result event after a successful save. Any other value always requires a remark and
     * always saves.
     */
    private int fromType;
    /**
     * Kept in preferences under "saveCoinAddress", so the toggle opens with the last choice on
     * every launch with fromType 1.
     */
    private boolean saveAddress;//是否同时保存地址
    private String chainName;
    private VCoinChain coinChain;
    /**
     * Withdraw tag of the chain: either a plain title, or "title~regex", where the part after "~"
     * is used to check the memo.
     */
    private String memoTag;
    /**
     * Final submitted string. It is set in the confirm handler and read again inside the
     * asynchronous success callback.
     */
    private String address;
    /**
     * Echoed back unchanged in every WithdrawAddressEvent. It is only assigned when fromType is 1
     * or 2; otherwise it stays 0.
     */
    private int type1Position;
    private NewLoadingDialog loadingDialog;
    private String mainSymbol;
    /**
     * Choices offered in the KDA number dialog. The confirm check accepts exactly one character
     * from 0 to 9.
     */
    private String[] digits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    @Override
    protected void init() {
        Intent intent = getIntent();
        chainName = intent.getStringExtra(EXTRA_CHAIN_NAME);
        fromType = intent.getIntExtra(EXTRA_FROM_TYPE, 0);
        int type = intent.getIntExtra(EXTRA_TYPE1_POSITION, 0);
        String scanAddress = intent.getStringExtra(EXTRA_SCAN_ADDRESS);
        ToolbarUtil.setupBasicToolbar(toolbarText, chainName, this::onBackClicked);
        // For fromType 1, the save row is shown, its state is restored from preferences, and any
        // scanned address passed in is pre-filled with the cursor at its end.
        if (fromType == 1) {
            llSaveContain.setVisibility(View.VISIBLE);
            saveAddress = AppPrefs.getInstance().getBoolean2("saveCoinAddress", false);
            ivSelect.setSelected(saveAddress);
            llSaveContain.setOnClickListener(this::onSaveCheckClicked);
            if (!TextUtils.isEmpty(scanAddress)) {
                et_address.setText(scanAddress);
                et_address.setSelection(scanAddress.length());
            }
            type1Position = type;
        } else if (fromType == 2) {
            type1Position = type;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void afterInit() {
        // chainName is already set by init at this point. A null record finishes the screen, and
        // the memo setup below then returns early.
        coinChain = DbHelper.getDBInstance().getCoinChain(chainName);
        if (coinChain == null) {
            finish();
        }
        // Drops an input chunk only when the whole chunk is a single space or a single newline;
        // returning null keeps the input as typed. Typing " " is rejected, but pasting "a b"
        // passes, because the entire source is compared rather than each character.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the view's whole filter array with this single filter.
        et_address.setFilters(new InputFilter[]{inputFilter});
        etMemo.setFilters(new InputFilter[]{inputFilter});
        // Must follow the database lookup, since it reads the tag and main symbol from coinChain.
        updateMemoUi();
    }

    @OnClick({R.id.tv_confirm, R.id.iv_scanAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scanAdd:
                // When the camera permission is granted, the scan screen opens with request code
                // 0x4001, which onActivityResult matches. Each of the two denial paths shows its
                // own dialog with the camera tip.
                PermissionUtils.requestPermissions(this, new String[]{"android:camera"},
                        new String[]{Manifest.permission.CAMERA}, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onDenied() {
                                PermissionUtils.showManageAppsDialog(AddAddress2Activity.this, getString(R.string.permission_cameraTip));
                            }

                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(AddAddress2Activity.this, ScanCodeActivity.class);
                                startActivityForResult(intent, 0x4001);
                            }

                            @Override
                            public void onOpsDenied() {
                                PermissionUtils.showSettingsDialog(AddAddress2Activity.this, getString(R.string.permission_cameraTip));
                            }
                        });
                break;
            case R.id.tv_confirm:
                // Checks run in this order: non-empty address, loaded chain, address regex, KDA
                // number, memo rules, remark. The first failure shows a toast and returns before
                // any address is built.
                String coinAdress = et_address.getText().toString().trim();
                String remarks = et_remarks.getText().toString().trim();
                if (TextUtils.isEmpty(coinAdress)) {
                    //币地址为空
                    ToastUtils.showRes(R.string.address_management8);
                    return;
                }
                if (coinChain == null) {
                    return;
                }
                // An empty regex skips the format check. String.matches requires the whole address
                // to match, not just a substring.
                if (!TextUtils.isEmpty(coinChain.getAddr_regexp())) {
                    //币地址不合法
                    if (!coinAdress.matches(coinChain.getAddr_regexp())) {
                        ToastUtils.showRes(R.string.toast_addMgt);
                        return;
                    }
                }
                // The KDA number text must be exactly one digit: "3" passes, while "12" or an
                // empty string fails.
                if ("KDA".equals(mainSymbol)) {
                    String pufix = tvSelectNumber.getText().toString();
                    if(!pufix.matches("[0123456789]")){
                        ToastUtils.showRes(R.string.account_066);
                        return;
                    }
                }
                // Memo rules apply only while the memo section is visible, which updateMemoUi sets
                // when the chain's withdraw tag is non-empty.
                if (llMemoContent.getVisibility() == View.VISIBLE) {
                    String memo = etMemo.getText().toString().trim();
                    if ("EOS".equals(mainSymbol) && TextUtils.isEmpty(memo)) {
                        ToastUtils.showRes(R.string.address_management12);
                        return;
                    }
                    // A non-empty deposit tag on the chain also makes the memo mandatory, with the
                    // same message as EOS.
                    if (!TextUtils.isEmpty(coinChain.getDeposit_addr_tag()) && TextUtils.isEmpty(memo)) {
                        ToastUtils.showRes(R.string.address_management12);
                        return;
                    }
                    //对用户特殊输入的筹码进行验证
                    String[] strTag = memoTag.split("~");
                    if (strTag.length == 2) {
                        if (!memo.matches(strTag[1])) {
                            ToastUtils.showRes(R.string.account_070);
                            etMemo.setText("");
                            etMemo.requestFocus();
                            return;
                        }
                    }
                    // Colons are rejected because ":" separates the address parts joined below.
                    if (memo.contains("|") || memo.contains(":")) {
                        //需要解释筹码包含不规范字符
                        ToastUtils.showText(getString(R.string.toast_management11, memoTag, "| 和 :"));
                        return;
                    }
                }
                // For fromType 1, a remark is needed only when saving; for every other type it is
                // always needed.
                if (fromType == 1) {
                    if (saveAddress) {
                        if (TextUtils.isEmpty(remarks)) {
                            ToastUtils.showRes(R.string.account_026);
                            return;
                        }
                    }
                } else {//其他情况 都为备注为空 是要提示输入的
                    if (TextUtils.isEmpty(remarks)) {
                        ToastUtils.showRes(R.string.account_026);
                        return;
                    }
                }
                // KDA builds "addr:digit:memo", for example "k1:3:xyz". Other chains with a memo
                // build "addr:memo", or "addr:" with the trailing colon kept when the memo is
                // empty. Chains without a memo use the bare address.
                if (llMemoContent.getVisibility() == View.VISIBLE) {
                    String memo = etMemo.getText().toString().trim();
                    if("KDA".equals(mainSymbol)){
                        address = coinAdress+":"+tvSelectNumber.getText().toString()+":"+memo;
                    }else {
                        if (TextUtils.isEmpty(memo)) {
                            address = coinAdress + ":";
                        } else {
                            address = coinAdress + ":" + memo;
                        }
                    }
                } else {
                    address = coinAdress;
                }
                // fromType 1 without saving returns the address to the caller locally and closes,
                // with no network request.
                if (fromType == 1 && !saveAddress) {//不保存地址
                    EventBus.getDefault().post(new WithdrawAddressEvent(26, address, type1Position));
                    finish();
                    return;
                }
                // The loading dialog is hidden in both callbacks, on error and on success.
                showLoading();
                //保存地址接入接口
                ApiRegistry.apiService.addWithdrawalAddress(chainName, address, remarks, new ResultSubscriber.Callback2<String>() {
                    @Override
                    public void onError2(ResultError error) {
                        hideLoading();
                        ApiRegistry.errorHandler.showTypedError(error.getCode(), "withdraw", error.getMessage());
                    }

                    @Override
                    public void onNext2(String data) {
                        hideLoading();
                        ToastUtils.showRes(R.string.toast_collectSuccess);
                        if (fromType == 1 || fromType == 2) {
                            EventBus.getDefault().post(new WithdrawAddressEvent(26, address, type1Position));
                        }
                        AddressManagementActivity.ReloadFlag.setReloadPending(true);
                        finish();
                    }
                });
                break;
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Flips the choice and writes it at once, so the next fromType 1 launch starts from it.
     */
    private void onSaveCheckClicked(View view) {
        saveAddress = !saveAddress;
        ivSelect.setSelected(saveAddress);
        AppPrefs.getInstance().putBoolean2("saveCoinAddress", saveAddress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 0x4001 fills the address; the scan screen returns
        // it under the same extra key.
        if (requestCode == 0x4001 && resultCode == RESULT_OK) {
            String scanAddress = data.getStringExtra(EXTRA_SCAN_ADDRESS);
            if (!TextUtils.isEmpty(scanAddress)) {
                et_address.setText(scanAddress);
                et_address.setSelection(scanAddress.length());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A failure to hide the keyboard is only logged, and back navigation still proceeds.
        try {
            CommonUtils.hideKeyboard(getWindow().getDecorView());
        } catch (Exception e) {
            LogUtils.error("AddAddressActivity报错：" + e.getMessage());
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onPageStart call in onResume under the same "addressAdd" page name.
        AnalyticsTracker.onPageEnd("addressAdd");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart("addressAdd");
    }

    /**
     * Sets memoTag and mainSymbol, hides the number picker by default, and shows the memo title,
     * row and divider only for a non-empty tag. The title is the part before "~" when the tag
     * splits into exactly two parts, and the whole tag otherwise. XRP limits memo typing to
     * digits; KDA shows the number picker.
     */
    private void updateMemoUi() {
        if (coinChain == null) {
            return;
        }
        memoTag = coinChain.getWithdraw_addr_tag();
        mainSymbol = coinChain.getMain_symbol();
        if (tvSelectNumber.getVisibility() != View.GONE) {
            tvSelectNumber.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(memoTag)) {
            // All three views are switched together based only on the title's current state, so
            // they stay in step only if they start in step.
            if (tvMemoTitle.getVisibility() != View.VISIBLE) {
                tvMemoTitle.setVisibility(View.VISIBLE);
                llMemoContent.setVisibility(View.VISIBLE);
                memoLine.setVisibility(View.VISIBLE);
            }
            String[] strTag = memoTag.split("~");
            if (strTag.length == 2) {
                tvMemoTitle.setText(strTag[0]);
            } else {
                tvMemoTitle.setText(memoTag);
            }
            if ("XRP".equals(mainSymbol)) {
                etMemo.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            } else if ("KDA".equals(mainSymbol)) {
                if (tvSelectNumber.getVisibility() != View.VISIBLE) {
                    tvSelectNumber.setVisibility(View.VISIBLE);
                }
                tvSelectNumber.setOnClickListener(this::onSelectNumberClicked);
            }
        } else {
            if (tvMemoTitle.getVisibility() != View.GONE) {
                tvMemoTitle.setVisibility(View.GONE);
                llMemoContent.setVisibility(View.GONE);
                memoLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog lists the digits array. The chosen item's text, the second callback argument,
     * goes into tvSelectNumber, which the KDA check reads; the position is ignored.
     */
    private void onSelectNumberClicked(View view) {
        CommonChooseTypeDialog dialog = CommonChooseTypeDialog.newInstance(digits);
        dialog.setListener((position, binaryId) -> {
            showSelectedNumber(position, binaryId);
        });
        dialog.show(getFragmentManager());
    }

    private void showSelectedNumber(int position,String number){
        tvSelectNumber.setText(number);
    }
    /**
     * Each call creates a new dialog and overwrites the field, so hideLoading dismisses only the
     * most recent one.
     */
    private void showLoading() {
        loadingDialog = NewLoadingDialog.newInstance("");
        loadingDialog.show(getSupportFragmentManager());
    }
    private void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
}
