/*
 * Runs the coin deposit screen, made up of a header for the selected coin, a CoinDepositFragment
 * for the deposit address, and a selector for the receiving wallet. init reads the symbol from the
 * intent and installs the fragment. afterInit fills the header and fetches the wallet type, and it
 * runs again when the coin changes through the picker or a socket event. The wallet popup sends a
 * switch request and updates the label only after the server answers. EventBus handlers close the
 * screen with RESULT_OK when maintenance data reports deposits as unavailable.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.RechargeAndWithdrawalHistoryActivity;
import cn.com.eldaria.hotbit.android.bean.MaintainNew;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin;
import cn.com.eldaria.hotbit.android.bean.event.Maintenance2Event;
import cn.com.eldaria.hotbit.android.bean.wallet.WalletType;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.fragment.CoinDepositFragment;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber;
import cn.com.eldaria.hotbit.util.BottomDialogUtils;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.model.MessageEvent;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoinDepositActivity extends BaseActivity {
    /**
     * Request code that pairs the coin-picker launch in onClick with its handling in
     * onActivityResult.
     */
    public static final int REQUEST_SELECT_COIN = 0x1234;
    @BindView(R.id.ibRight)
    ImageButton ibRight;
    @BindView(R.id.tvTitle)
    TextView toolbarTitle;

    @BindView(R.id.ivIconLogo)
    ImageView ivIconLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSymbol)
    TextView tvSymbol;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tvWalletName)
    TextView tvWalletName;

    private String symbol;
    private CoinDepositFragment depositFragment;
    /**
     * Stays -1 until the server answers, then holds 1 for SPOT and 0 for CARD. While it is -1,
     * updateWalletName leaves the label unchanged and the popup marks neither radio.
     */
    private int walletType = -1; //0 钱包 1 币币

    private void restoreWindowAlpha() {
        setWindowAlpha(false);
    }

    private void loadWalletType() {
        ApiRegistry.apiService.fetchWalletType(new ResultSubscriber.Callback2<WalletType>() {
            @Override
            public void onNext2(WalletType walletType) {
                // A null result, a type other than SPOT or CARD, or an error leaves walletType and
                // the label unchanged.
                if (walletType!=null){
                    String type = walletType.getUserTransferWallet();
                    if ("SPOT".equals(type)){
                        //币币
                        CoinDepositActivity.this.walletType =1;
                        updateWalletName();

                    }else if ("CARD".equals(type)){
                        //钱包
                        CoinDepositActivity.this.walletType =0;
                        updateWalletName();
                    }
                }
            }

            @Override
            public void onError2(ResultError error) {

            }
        });
    }

    private void onSpotSelected(View ivRadio, View ivRadio2, PopupWindow popupWindow, View view) {
        // Choosing the wallet that is already selected does nothing and leaves the popup open.
        // Otherwise the radios flip before the server confirms the switch.
        if (walletType!=1){
            ivRadio.setVisibility(View.VISIBLE);
            ivRadio2.setVisibility(View.INVISIBLE);
            popupWindow.dismiss();
            switchWalletType("SPOT");
        }
    }

    private void onFundingSelected(View ivRadio, View ivRadio2, PopupWindow popupWindow, View view) {
        // Mirror of onSpotSelected for CARD, with the radio visibility reversed.
        if (walletType!=0){
            ivRadio.setVisibility(View.INVISIBLE);
            ivRadio2.setVisibility(View.VISIBLE);
            popupWindow.dismiss();
            switchWalletType("CARD");
        }
    }

    /**
     * The parameter shadows the field, which is why the callbacks write
     * CoinDepositActivity.this.walletType explicitly.
     */
    private void switchWalletType(String walletType) {
        CoinDepositFragment depositFragment = this.depositFragment;
        if (depositFragment!=null){
            depositFragment.showLoading();
        }
        // On success the new type comes from the requested string and not from the response, which
        // is unused. On error walletType and the label are left as they were.
        ApiRegistry.apiService.fetchWalletTypeInfo(walletType, new ResultSubscriber.Callback2<String>() {
            @Override
            public void onError2(ResultError error) {
                if(CoinDepositActivity.this.depositFragment != null){
                    CoinDepositActivity.this.depositFragment.dismissLoading();
                }
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
            }

            @Override
            public void onNext2(String result) {
                if ("SPOT".equals(walletType)){
                    CoinDepositActivity.this.walletType =1;
                }else if ("CARD".equals(walletType)){
                    CoinDepositActivity.this.walletType =0;
                }
                updateWalletName();
                if(CoinDepositActivity.this.depositFragment != null){
                    CoinDepositActivity.this.depositFragment.dismissLoading();
                }
            }
        });
    }

    private void updateWalletName() {
        // Returns early when the label field is null, so a callback that arrives late does not
        // touch a missing view.
        if (tvWalletName==null)return;
        if (walletType==1){
            tvWalletName.setText(R.string.wallet_select_spot);
        }else if (walletType==0){
            tvWalletName.setText(R.string.wallet_select_funding);
        }
    }

    private void updateCoinInfo() {
        tvSymbol.setText(symbol);
        // A coin missing from the cache gets a blank name and the default icon. Otherwise Glide
        // shows the default icon while loading and on failure.
        SimpleCoin simpleCoin = MarketCoinCache.getSimpleCoin2(symbol);
        if(simpleCoin != null){
            tvName.setText(simpleCoin.getName());
            Glide.with(this)
                    .load(ApiConfig.resolveImageUrl(simpleCoin.getIconAddress()))
                    .error(R.drawable.default_ic_symbol)
                    .placeholder(R.drawable.default_ic_symbol)
                    .into(ivIconLogo);
        } else {
            tvName.setText("");
            Glide.with(this)
                    .load(R.drawable.default_ic_symbol)
                    .into(ivIconLogo);
        }

    }

    private void setWindowAlpha(boolean isShow) {
        Window window = getWindow();
        if (window==null)return;
        if (isShow){
            WindowManager.LayoutParams params = window.getAttributes();
            // 0.4 dims the whole activity window behind the popup; restoreWindowAlpha sets it back
            // to 1 when the popup closes.
            params.alpha = 0.4f;
            window.setAttributes(params);
        }else {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1f;
            window.setAttributes(params);
        }
    }

    private void showWalletPopup(View view) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_wallet_account_type, null);

        View flSpot = popupView.findViewById(R.id.flSpot);
        View ivSpotRadio = popupView.findViewById(R.id.tvSpotSelect);

        View flFunding = popupView.findViewById(R.id.flFunding);
        View ivFundingRadio = popupView.findViewById(R.id.tvFundingSelect);

        if (walletType==1){
            ivSpotRadio.setVisibility(View.VISIBLE);
        }else if (walletType==0){
            ivFundingRadio.setVisibility(View.VISIBLE);
        }

        // The final true makes the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true
        );
        // Any dismissal, including one caused by a selection, restores the window alpha.
        popupWindow.setOnDismissListener(this::restoreWindowAlpha);

        flSpot.setOnClickListener(v -> onSpotSelected(ivSpotRadio, ivFundingRadio, popupWindow, v));

        flFunding.setOnClickListener(v -> onFundingSelected(ivSpotRadio, ivFundingRadio, popupWindow, v));

        // On API 24 and above the popup is placed by screen coordinates: its top sits at the
        // anchor's bottom edge, end-aligned with a 15 dp offset. For example, an anchor at screen
        // y 300 that is 40 px tall puts the popup top at y 340. Older versions drop the popup down
        // from the anchor instead.
        if (Build.VERSION.SDK_INT > 23) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int y = location[1] + view.getHeight();
            popupWindow.showAtLocation(view, Gravity.TOP|Gravity.END, CommonUtils.dpToPx(this, 15f), y);
        } else {
            popupWindow.showAsDropDown(view);
        }

        setWindowAlpha(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_deposit;
    }

    @Override
    protected void init() {
        final Intent intent = getIntent();
        symbol = intent.getStringExtra("symbol");
        String main_symbol = intent.getStringExtra("main_symbol");
        // main_symbol is only forwarded to the fragment; symbol is also kept here for the header
        // and for reloads.
        depositFragment = CoinDepositFragment.newInstance(symbol, main_symbol);

        // replace() leaves exactly one fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, depositFragment).commit();

        //设置标题
        toolbarTitle.setText(R.string.funds_003);

        ibRight.setImageResource(R.drawable.coin_operate_record);

        // walletType is still -1 at this point, so the label keeps its layout text until
        // loadWalletType answers.
        updateWalletName();
    }

    @Override
    protected void afterInit() {
        // Runs again whenever the coin changes, so the header and the wallet type refresh
        // together.
        updateCoinInfo();
        loadWalletType();
    }

    @OnClick({R.id.ibLeft, R.id.ibRight, R.id.clSelectCoinContainer, R.id.tvWalletChange, R.id.tvWalletTitle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibLeft:
                onBackPressed();
                break;
            case R.id.ibRight:
                startActivity(new Intent(this, RechargeAndWithdrawalHistoryActivity.class).putExtra("type", 0));
                break;
            case R.id.clSelectCoinContainer:
                startActivityForResult(new Intent(this, SearchCoin2Activity.class).putExtra("type",1),REQUEST_SELECT_COIN);
                break;
            case R.id.tvWalletChange:
                showWalletPopup(v);
                break;
            case R.id.tvWalletTitle:
                BottomDialogUtils.showContentDialog(this, getString(R.string.wallet_selected_wallet_note));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from the coin picker is handled. An empty symbol or a
        // missing fragment keeps the current coin.
        if (requestCode==REQUEST_SELECT_COIN&&resultCode==RESULT_OK&&data!=null){
            String result = data.getStringExtra("symbol");
            CoinDepositFragment depositFragment = this.depositFragment;
            if (depositFragment!=null&&!TextUtils.isEmpty(result)){
                this.symbol = result;
                // The symbol is assigned before afterInit, so both the header and the address
                // request use the new coin.
                afterInit();
                depositFragment.loadDepositAddress(symbol);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaintenanceEvent(Maintenance2Event event) {
        int type = event.getType();
        // Types 0 and 7 carry the maintenance flag directly, and type -1 triggers a status query
        // instead. All other types are ignored.
        if (type==0||type==7){
            if (event.isMaintenance()){
                ToastUtils.showRes(R.string.common_019);
                // The result is set before finish so that the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

        }else if (type==-1){
            MarketUtils.loadMaintenanceStatus(new ApiRegistry.ResponseListener<MaintainNew>() {
                @Override
                public void onSuccess(MaintainNew maintain) {
                    if (maintain!=null) {
                        // Only the deposit flag is checked; a null status or a failed query leaves
                        // the screen open.
                        if (maintain.isDeposit()) {
                            //true：维护
                            ToastUtils.showRes(R.string.common_019);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }

                @Override
                public void onError(ResultError error) {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(MessageEvent event) {
        // Type 29 reloads the header, the wallet type and the deposit address for the current
        // coin, but only when a symbol is set and the fragment exists.
        if (event.getType() == 29) {
            if (!TextUtils.isEmpty(symbol)&&depositFragment!=null){
                afterInit();
                depositFragment.loadDepositAddress(symbol);
            }
        }
    }

}
