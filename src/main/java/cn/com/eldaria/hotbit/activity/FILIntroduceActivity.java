/*
 * Shows a product introduction screen whose rules arrive as a JSON string in the launching intent,
 * along with the sale price, fee rate and interest days. init reads these extras and parses the
 * JSON into a map from language code to ProductRule. It picks the entry for the current app
 * language and only then calls buildContent. buildContent fills a header with a language-specific
 * note image and texts computed from the numeric extras, then appends question and disclaimer
 * entries under heading rows. When the JSON is absent, cannot be parsed or has no entry for the
 * current language, the list stays empty.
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
import cn.com.eldaria.hotbit.adapter.FILProductDetailAdapter;
import cn.com.eldaria.hotbit.android.bean.cloudPower.ProductRule;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.com.eldaria.hotbit.util2.ToolbarUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class FILIntroduceActivity extends BaseActivity {
    /**
     * Intent extra keys under which callers put the values that init reads.
     */
    public static final String SELL_PRICE = "sell_price";
    public static final String DETAILS = "details";
    public static final String MANAGE_FEE_RATE = "manage_fee_rate";
    public static final String INTEREST_DAYS = "interest_days";
    @BindView(R.id.toolbar_text)
    Toolbar toolbarText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ProductRule productRule;
    private double sellPrice = 0;
    private double manageFeeRate = 0;
    private int interestDays;

    private void buildContent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FILProductDetailAdapter adapter = new FILProductDetailAdapter(this);
        recyclerView.setAdapter(adapter);

        LinearLayout headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_fil_detail_header, null);
        ImageView ivNote = headerView.findViewById(R.id.ivNote);
        // Only the exact code "zh-CN" gets the Chinese note image; every other language falls back
        // to the English one.
        if ("zh-CN".equals(AppPrefs.getLanguage())) {
            Glide.with(this).load(R.drawable.fil_product_note_zh).into(ivNote);
        } else {
            Glide.with(this).load(R.drawable.fil_product_note_en).into(ivNote);
        }

        TextView tvFILIntroduce4 = headerView.findViewById(R.id.tvFILIntroduce4);
        // With no fee-rate extra the rate stays 0, so the text shows 0% and the estimate below
        // divides the price by 2.97.
        String manageFeeRateStr = CommonUtils.formatDoubleNoComma(manageFeeRate * 100) + "%";
        tvFILIntroduce4.setText(getString(R.string.fil_introduce_4, manageFeeRateStr, manageFeeRateStr));
        // Divides the price by (1 − fee rate) × 0.135 × 22. For example, price 300 and rate 0.2
        // give 300 / (0.8 × 0.135 × 22) = 300 / 2.376 ≈ 126.26, formatted with 1 as the precision
        // argument. A rate of 1 makes the divisor zero, which in double arithmetic yields infinity
        // rather than an exception.
        String apr = CommonUtils.formatNumberWithSeparator(sellPrice / ((1 - manageFeeRate) * 0.135 * 22), 1);
        // Spells the same calculation out for display, writing the retained share as a percent,
        // e.g. 300/(0.135*80%*22)= followed by the result.
        String estimate = CommonUtils.formatDoubleNoComma(sellPrice) + "/(0.135*" + CommonUtils.formatDoubleNoComma((1 - manageFeeRate) * 100) + "%" + "*22)=" + apr;
        TextView tvFilIntroduce4Bottom = headerView.findViewById(R.id.tvFilIntroduce4Bottom);
        tvFilIntroduce4Bottom.setText(getString(R.string.fil_introduce_4_bottom
                , CommonUtils.formatDoubleNoComma(sellPrice), estimate));

        List<String> link = productRule.getLink();
        // Without a link the first paragraph keeps the text from the header layout; only the first
        // link is ever shown.
        if (link != null && link.size() > 0) {
            TextView tvIntroduce1Content = headerView.findViewById(R.id.tvIntroduce1Content);
            tvIntroduce1Content.setText(getString(R.string.fil_introduce_1_content, interestDays + "", link.get(0)));
        }

        adapter.addHeaderView(headerView);
        // Rows go into the list returned by getData after the adapter is already attached, so
        // notifyDataSetChanged is needed for them to appear.
        List<ProductRule.Item> dataList = adapter.getData();
        // Each section starts with an item built with 1 and the localized heading, followed by the
        // rule's entries. A null question or disclaimer list makes addAll throw, which init's
        // catch logs.
        dataList.add(new ProductRule.Item(1, getString(R.string.fil_question)));
        dataList.addAll(productRule.getQuestion());
        dataList.add(new ProductRule.Item(1, getString(R.string.fil_disclaimer)));
        dataList.addAll(productRule.getDisclaimer());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_f_product_introduce;
    }

    @Override
    protected void init() {
        ToolbarUtil.setupBasicToolbar(toolbarText, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        String details = intent.getStringExtra(DETAILS);
        // Without details the screen keeps only the toolbar, and the numeric extras are not even
        // read.
        if (TextUtils.isEmpty(details))
            return;

        sellPrice = intent.getDoubleExtra(SELL_PRICE, 0d);
        interestDays = intent.getIntExtra(INTEREST_DAYS, 0);
        manageFeeRate = intent.getDoubleExtra(MANAGE_FEE_RATE, 0d);

        try {
            // rules are keyed by locale code
            Type type = new TypeToken<HashMap<String, ProductRule>>() {
            }.getType();
            HashMap<String, ProductRule> hashMap = new Gson().fromJson(details, type);
            if (hashMap == null)
                return;
            // Selects rules by the same language code that buildContent compares against zh-CN.
            productRule = hashMap.get(AppPrefs.getLanguage());
            if (productRule == null)
                return;

            buildContent();
        } catch (Exception e) {
            LogUtils.e("理财产品配置错误:" + details);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
