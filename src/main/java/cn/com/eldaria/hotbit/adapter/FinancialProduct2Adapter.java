/*
 * Shows one card per coin, each holding a nested list of that coin's financial products. Each bind
 * looks up the coin's name and icon in MarketCoinCache, picks a background by symbol, wires the
 * deposit and trade buttons, and builds a fresh inner adapter for the product list. Tapping a
 * product opens FPurchaseProductActivity with that product. Deposit checks login before opening
 * the deposit screen. Trade passes a spot maintenance check, then posts the coin's default pair on
 * EventBus.
 */
package cn.com.eldaria.hotbit.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.FPurchaseProductActivity;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin;
import cn.com.eldaria.hotbit.android.bean.financial.FinancialCoin;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.captcha.ErrorReporter;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.CoinNavigator;
import cn.com.eldaria.hotbit.model.MessageEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import org.greenrobot.eventbus.EventBus;

/**
 * 根据币种分类理财产品列表
 */
public class FinancialProduct2Adapter extends AbsRecyclerViewAdapter<FinancialCoin> {
    /**
     * Keeps the same context cast to Activity; checkBindAndLoad needs it.
     */
    private Activity activity;

    public FinancialProduct2Adapter(Context context) {
        super(context, new int[]{R.layout.item_financial_product_2});
        // The cast fails with ClassCastException unless the adapter is built with an Activity
        // context.
        this.activity = (Activity) context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final FinancialCoin data, final int pos) {
        String coin = data.getCoin();
        // Returns null for coins missing from the cache; the name and icon are then not set, but
        // the symbol is still shown.
        SimpleCoin simpleCoin = MarketCoinCache.getSimpleCoin2(coin);
        if (simpleCoin != null) {
            holder.setText2(R.id.tvCoinName, simpleCoin.getName());

            // The same fallback drawable is used while loading and when the load fails.
            RequestBuilder glideRequest = Glide.with(context)
                    .load(ApiConfig.resolveImageUrl(simpleCoin.getIconAddress()))
                    .error(R.drawable.default_ic_symbol)
                    .placeholder(R.drawable.default_ic_symbol);
            glideRequest.into((ImageView) holder.getView(R.id.ivCoinIcon));
        }
        holder.setText2(R.id.tvCoinSymbol, coin);

        View parentView = holder.getView(R.id.view_bg);
        // USDT, BTC and ETH each get their own background; every other coin shares the fourth one.
        if ("USDT".equals(coin)) {
            parentView.setBackgroundResource(R.drawable.financial_p_bg_1);
        } else if ("BTC".equals(coin)) {
            parentView.setBackgroundResource(R.drawable.financial_p_bg_2);
        } else if ("ETH".equals(coin)) {
            parentView.setBackgroundResource(R.drawable.financial_p_bg_3);
        } else {
            parentView.setBackgroundResource(R.drawable.financial_p_bg_4);
        }

        // The lambdas capture coin, so each card's buttons act on the coin bound to it.
        holder.setOnClickListener2(R.id.tvDeposit, v -> onDepositClick(coin, v));
        holder.setOnClickListener2(R.id.tvTrade, v -> onTradeClick(coin, v));

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);

        // A new inner adapter and layout manager are made on every bind, so the nested list always
        // reflects the current FinancialCoin's products.
        FinancialProductItemAdapter adapter = new FinancialProductItemAdapter(context);
        adapter.setOnItemClickListener((v, pos1) -> onItemClick(adapter, v, pos1));

        // Any exception thrown while laying out the nested list is reported through ErrorReporter
        // and swallowed, so a bad inner layout leaves the list unlaid rather than crashing the
        // outer list.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    ErrorReporter.reportCaughtException("捕捉错误6==Financial2Fragment===子列表", e);
                }
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The inner adapter gets its data last, after its layout manager and adapter are attached.
        adapter.setData(data.getProductList());
    }

    private void onItemClick(FinancialProductItemAdapter adapter, View v, int pos) {
        openPurchaseActivity(adapter, pos);
    }

    private void onDepositClick(String coin, View v) {
        checkLoginAndOpen(coin);
    }

    private void onTradeClick(String coin, View v) {
        postTradeEvent(coin);
    }

    /**
     * Only after checkSpotMaintenance succeeds is the default trading pair looked up. If no pair
     * is found, or the check fails, nothing is posted.
     */
    private void postTradeEvent(String coin) {
        ApiRegistry.socketService.checkSpotMaintenance(true, new ApiRegistry.ResponseListener<String>() {
            @Override
            public void onSuccess(String s) {
                String pair = MarketCoinCache.findDefaultPair(coin);
                if (!TextUtils.isEmpty(pair)) {
                    // Event code 3 carries the pair string to whichever EventBus subscriber
                    // handles it.
                    EventBus.getDefault().post(new MessageEvent(3, pair));
                }
            }

            @Override
            public void onError(ResultError error) {
            }
        });
    }

    /**
     * A logged-in user goes through checkBindAndLoad first, and the deposit screen opens only from
     * its onSuccess. Otherwise the login screen opens.
     */
    private void checkLoginAndOpen(String coin) {
        if (AppPrefs.isLogin()) {
            ApiRegistry.socketService.checkBindAndLoad(true, activity, true, new ApiRegistry.ResponseListener<String>() {
                @Override
                public void onSuccess(String s) {
                    // The outer this is named explicitly because the code runs inside the
                    // anonymous listener.
                    CoinNavigator.startDeposit(FinancialProduct2Adapter.this.context, coin);
                }

                @Override
                public void onError(ResultError error) {
                }
            });
        } else {
            LoginActivity.Companion.start((Activity) context);
        }
    }

    int pendingPosition;

    /**
     * Returns without action if the inner list is null or pos is past its end; for example, pos 3
     * with 3 items is ignored.
     */
    private void openPurchaseActivity(FinancialProductItemAdapter adapter, int pos) {
        if (adapter.getData() == null || adapter.getData().size() <= pos) {
            return;
        }
        Intent intent = new Intent(context, FPurchaseProductActivity.class);
        // The product is passed as a Parcelable, so the element type must implement Parcelable or
        // this cast throws.
        intent.putExtra("details", (Parcelable) adapter.getData().get(pos));
        context.startActivity(intent);
    }

}
