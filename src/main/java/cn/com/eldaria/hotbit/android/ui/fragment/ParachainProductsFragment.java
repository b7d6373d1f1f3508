/*
 * Lists the parachain auction products of one slot type inside a ParachainAuctionActivity and
 * opens a detail screen for the product the user taps. The slot type and title come from the
 * fragment arguments, and the product list is taken from the activity once the view is ready. A
 * header above the list shows the title; tapping it fetches the system config and shows that slot
 * type's introduction in a dialog.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.parachain.ProductAdapter;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiProduct;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.ParachainAuctionActivity;
import cn.com.eldaria.hotbit.android.ui.activity.ParachainAuctionDetailActivity;
import cn.com.eldaria.hotbit.android.ui.dialog.ParachainAuctionDetailDialog;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Objects;

public class ParachainProductsFragment extends BaseFragment {

    public static final String ARG_TYPE = "type";
    public static final String ARG_NAME = "name";
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_SECONDARY = 2;

    private ParachainAuctionActivity activity;
    @BindView(R.id.rv_store)
    public RecyclerView recyclerView;
    private ProductAdapter adapter;

    /**
     * Sent to the config as its string key, for example type 2 looks up introduction "2".
     */
    private int slotType;
    private String title;

    public static ParachainProductsFragment newInstance(int type, String name) {
        ParachainProductsFragment f = new ParachainProductsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        bundle.putString(ARG_NAME, name);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Starts the detail activity with the product id under the extra key "id".
     */
    private void onProductClick(View view, int position) {
        ApiProduct product = adapter.getData().get(position);
        Intent intent = new Intent(activity, ParachainAuctionDetailActivity.class);
        intent.putExtra("id", product.getId());
        startActivity(intent);
    }

    private void onIntroClick(View view) {
        showIntroDialog();
    }

    private void showIntroDialog() {
        // Nothing is shown when the config, the entry for this slot type or its text is missing,
        // and errors are dropped, so the header tap then has no visible effect.
        ApiRegistry.socketService.loadSysConfigLegacy(false, new ApiRegistry.ResponseListener<SysConfigBean>() {
            @Override
            public void onSuccess(SysConfigBean resp) {
                if (resp != null && resp.getSlotIntroduce(String.valueOf(slotType)) != null) {
                    String content = resp.getSlotIntroduce(String.valueOf(slotType)).getIntroduce();
                    if (!TextUtils.isEmpty(content)) {
                        // The dialog title is the fragment title followed by the detail string,
                        // and each "<br>" in the introduction becomes a newline.
                        ParachainAuctionDetailDialog.newInstance(title +
                                getString(R.string.slot_kusameDetail), content.replaceAll("<br>", "\n")
                        ).showDialog(activity.getFragmentManager());
                    }
                }
            }

            @Override
            public void onError(ResultError error) {

            }
        });
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // Throws when the fragment was created without newInstance; the type falls back to
        // TYPE_DEFAULT.
        Objects.requireNonNull(bundle, "必须传递参数");
        slotType = bundle.getInt(ARG_TYPE, TYPE_DEFAULT);
        title = bundle.getString(ARG_NAME);
        // An empty string replaces a null title, so the concatenations below never print the word
        // "null".
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ProductAdapter(activity, this::onProductClick);
        recyclerView.setAdapter(adapter);
        View header = LayoutInflater.from(activity).inflate(R.layout
                .layout_parachain_products_fragment_header, null);
        TextView textView = header.findViewById(R.id.tvProductTypeDetails);
        String content = getString(R.string.slot_kusameDetail) + " | " + getString(R.string
                .slot_clickExpand);
        textView.setText(title + content);
        textView.setOnClickListener(this::onIntroClick);
        // The header sits above the product rows.
        adapter.addHeaderView(header);
        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getResources().getString(R.string.common_009));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parachain_products;
    }

    @Override
    protected void onViewReady() {
        // The list comes from the activity assigned in onAttach, so it is only read once that has
        // happened.
        adapter.setData(activity.getProducts());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is hosted by any other activity.
        activity = (ParachainAuctionActivity) context;
    }

    /**
     * Source-retention marker for fields and parameters; the compiler discards it, so it has no
     * effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    @interface ArgBinding {

    }

}
