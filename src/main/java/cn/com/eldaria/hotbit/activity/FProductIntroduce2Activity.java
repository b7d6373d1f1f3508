/*
 * Shows a product introduction screen whose content is fetched from the server by product id. init
 * reads the id, title and symbol from the intent. afterInit requests the ProductBean, picks the
 * Chinese or English spec JSON by app language, parses it into a ProductContractBean and calls
 * buildContent. buildContent assembles a header with the coin icon, title and characteristic rows,
 * then fills the adapter with detail and rule entries under two heading rows. Page start and end
 * are reported to analytics in onResume and onPause under a name built from the product id.
 */
package cn.com.eldaria.hotbit.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.FProductDetail2Adapter;
import cn.com.eldaria.hotbit.android.bean.financial.ProductBean;
import cn.com.eldaria.hotbit.android.bean.financial.ProductContractBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class FProductIntroduce2Activity extends BaseActivity {
    public static final String PRODUCT_ID = "productId";
    public static final String DETAILS = "details";
    @BindView(R.id.toolbar_text)
    Toolbar toolbarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int productId;
    private ProductContractBean contract;
    private String title;
    private String symbol;

    /**
     * Appends one inflated row per characteristic to the header. For a map holding "1", "2" and
     * "4", two rows are added, and "4" is never reached.
     */
    private void addCharacteristics(LinearLayout headerView, List<Map<String,ProductContractBean.InvestmentCharacteristicDetail>> characteristicList) {
        for (Map<String, ProductContractBean.InvestmentCharacteristicDetail> map : characteristicList) {
            // entries are keyed "1", "2", ... until the first missing key
            int i = 1;
            while (true) {
                ProductContractBean.InvestmentCharacteristicDetail detail = map.get(String.valueOf(i));
                if (detail == null) {
                    break;
                }
                View itemView = LayoutInflater.from(this).inflate(R.layout.layout_f_detail_characteristic, null);
                ImageView ivCharacteristic = itemView.findViewById(R.id.imageView);
                TextView tvTitle = itemView.findViewById(R.id.tvTitle);
                TextView tvContent = itemView.findViewById(R.id.tvContent);

                // Image paths from the spec go through ApiConfig.resolveImageUrl before loading.
                Glide.with(this).load(ApiConfig.resolveImageUrl(detail.getImg())).into(ivCharacteristic);
                tvTitle.setText(detail.getTitle());
                tvContent.setText(detail.getSub_title());
                headerView.addView(itemView);
                i++;
            }
        }
    }

    private void buildContent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AbsRecyclerViewAdapter<ProductContractBean.InvestmentProductDetailBean> adapter = new FProductDetail2Adapter(this);

        LinearLayout headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_f_detail_header, null);
        ImageView ivCoinIcon = headerView.findViewById(R.id.ivCoinIcon);
        TextView tvCoinSymbol = headerView.findViewById(R.id.tvCoinSymbol);
        tvCoinSymbol.setText(title);
        // The icon address comes from the local database by symbol; an empty result skips Glide,
        // and the layout's own image stays.
        String coinIcon = DbHelper.getDBInstance().getCoinIconAddress(symbol);
        if (!TextUtils.isEmpty(coinIcon)) {
            Glide.with(this).load(ApiConfig.resolveImageUrl(coinIcon))
                    .placeholder(R.drawable.default_ic_symbol)
                    .error(R.drawable.default_ic_symbol).into(ivCoinIcon);
        }
        List<Map<String, ProductContractBean.InvestmentCharacteristicDetail>> characteristicList = contract.getInvestmentCharacteristic();
        // A null or empty list hides the whole characteristics container instead of leaving an
        // empty block.
        if (characteristicList != null && characteristicList.size() > 0) {
            addCharacteristics(headerView, characteristicList);
        } else {
            headerView.findViewById(R.id.llHighContainer).setVisibility(View.GONE);
        }

        adapter.addHeaderView(headerView);
        List<ProductContractBean.InvestmentProductDetailBean> detailBeans = adapter.getData();
        // Heading rows built with 1 separate the product details from the rules. A null detail or
        // rule list makes addAll throw, which the catch in onSuccess logs.
        detailBeans.add(new ProductContractBean.InvestmentProductDetailBean(1, getString(R.string.Investment_037)));
        detailBeans.addAll(contract.getInvestmentProductDetail());
        detailBeans.add(new ProductContractBean.InvestmentProductDetailBean(1, getString(R.string.Investment_038)));
        detailBeans.addAll(contract.getInvestmentProductDetailRules());
        // The adapter is attached only after its list is filled, so no change notification is
        // needed here.
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_f_product_introduce;
    }

    @Override
    protected void init() {
        ToolbarUtil.setupBasicToolbar(toolbarText, getResources().getString(R.string.Investment_010), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        // A missing id falls back to 0, which is still sent in the request and used in the
        // analytics page name.
        productId = intent.getIntExtra(PRODUCT_ID, 0);
        title = intent.getStringExtra("title");
        symbol = intent.getStringExtra("symbol");
    }

    @Override
    protected void afterInit() {
        ApiRegistry.resultHandler.getProductBean(productId, new ApiRegistry.ResponseListener<ProductBean>() {
            @Override
            public void onSuccess(ProductBean productBean) {
                // A null bean or an empty spec leaves the list empty and shows no message.
                if (productBean != null) {
                    String spec;
                    // Only zh-CN selects spec_cn; every other language uses spec_en.
                    if ("zh-CN".equals(AppPrefs.getLanguage())) {
                        spec = productBean.getSpec_cn();
                    } else {
                        spec = productBean.getSpec_en();
                    }

                    if(TextUtils.isEmpty(spec))
                        return;
                    // Parsing and buildContent both run inside this try, so malformed JSON or a
                    // failure while building is only logged with the raw spec.
                    try {
                        contract = new Gson().fromJson(spec, ProductContractBean.class);
                        buildContent();
                    } catch (Exception e) {
                        LogUtils.e("理财产品配置错误:" +spec);
                    }
                }
            }

            @Override
            public void onError(ResultError error) {
                // Request errors are shown through the shared error handler, and the list stays
                // empty.
                ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page opened in onResume; both use the same name, e.g.
        // financialProduct_12 for id 12.
        AnalyticsTracker.onPageEnd("financialProduct_" + productId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart("financialProduct_" + productId);
    }
}
