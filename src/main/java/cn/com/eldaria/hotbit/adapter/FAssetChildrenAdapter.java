/*
 * Binds balance-history records for financial assets, and each record's type picks between a
 * record row and a loading footer. Freeze records are collapsed to nothing. Other records show the
 * absolute amount, a localized business label, the time and an expandable detail section. Their
 * product name is fetched asynchronously through FinancialProductManager and looked up by the
 * record's detail pid. Binding a footer row calls the callback's onFooterClick, so reaching the
 * end of the list triggers the callback.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.financial.BalanceHistory;
import cn.com.eldaria.hotbit.android.bean.financial.ProductBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.asset.summary.FinancialProductManager;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;

import java.util.Map;

public class FAssetChildrenAdapter extends AbsRecyclerViewAdapter<BalanceHistory.RecordBean> {
    /**
     * May be null, in which case footer rows do nothing when bound.
     */
    private AdapterCallback loadMoreListener;

    public FAssetChildrenAdapter(Context context, AdapterCallback callbackListener) {
        super(context, new int[]{R.layout.item_f_asset_children_adapter, R.layout.item_next_page_loading});
        loadMoreListener = callbackListener;
    }

    @Override
    public int getItemType(BalanceHistory.RecordBean d) {
        // Returns the record's own type, the same field convert branches on: 0 for a record row
        // and 1 for the footer.
        return d.getType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, final BalanceHistory.RecordBean d, int position) {
        if (d.getType() == 0) {
            ConstraintLayout clContainer = (ConstraintLayout) holder.getView(R.id.clContainer);
            ViewGroup.LayoutParams layoutParams = clContainer.getLayoutParams();
            // Freeze records stay in the data but are collapsed: the container goes GONE and its
            // layout params are zeroed, so the row takes no height. getBusiness must not be null
            // here, or equals throws.
            if (d.getBusiness().equals("freeze")) {
                if (clContainer.getVisibility() != View.GONE) {
                    clContainer.setVisibility(View.GONE);
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                }
            } else {
                // Restoring WRAP_CONTENT and MATCH_PARENT undoes any collapse left on this holder
                // by a freeze record it showed earlier.
                if (clContainer.getVisibility() != View.VISIBLE) {
                    clContainer.setVisibility(View.VISIBLE);
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                View clDetailContainer = holder.getView(R.id.clDetailContainer);
                // The open flag is read from the record, so the expanded state survives recycling.
                // The background colour changes together with the detail section, so only expanded
                // rows are highlighted.
                if (d.isOpen()) {
                    if (clDetailContainer.getVisibility() != View.VISIBLE) {
                        holder.getView(R.id.clContainer).setBackgroundResource(R.color.common_shape_solid_bg);
                        clDetailContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (clDetailContainer.getVisibility() != View.GONE) {
                        holder.getView(R.id.clContainer).setBackgroundResource(R.color.transparent);
                        clDetailContainer.setVisibility(View.GONE);
                    }
                }

                String btype = d.getBtype();
                String type;
                // Maps the business subtype to a localized label, and any unknown subtype shows
                // "--". A null btype makes the string switch throw.
                switch (btype) {
                    case "current_interest":
                        type = context.getString(R.string.invest_28);
                        break;
                    case "invest_settle":
                        type = context.getString(R.string.invest_30);
                        break;
                    case "invest_redeem":
                        type = context.getString(R.string.invest_31);
                        break;
                    case "invest_invest":
                        type = context.getString(R.string.invest_29);
                        break;
                    default:
                        type = "--";
                }

                // The change is passed through Math.abs, so a change of -12.5 and one of 12.5 get
                // the same amount text, and tvType is what tells them apart. The time goes through
                // formatNumberTrimmed with 0 digits before formatUnixSeconds.
                holder.setText2(R.id.tvAmount, CommonUtils.formatDoubleNoComma(Math.abs(d.getChange())) + " " + d.getAsset())
                        .setText2(R.id.tvType, type)
                        .setText2(R.id.tvCreateTime, DateUtils.formatUnixSeconds(CommonUtils.formatNumberTrimmed(d.getTime(), 0), DateUtils.dateTimeFormat));

                // The product name arrives asynchronously. If the holder is recycled before the
                // callback runs, the result is dropped for the row now using it. On error the old
                // text is left as is.
                final View tvName = holder.getView(R.id.tvName);
                // The tag is keyed by the view id and compared by identity in the callback.
                // Because of that, an equal but distinct record object bound later also fails the
                // check.
                tvName.setTag(R.id.tvName, d);
                FinancialProductManager.getProductsById(new ApiRegistry.ResponseListener<Map<Integer, ProductBean>>() {
                    @Override
                    public void onSuccess(Map<Integer, ProductBean> productBeanMap) {
                        if (tvName.getTag(R.id.tvName) != d) {
                            return;
                        }
                        // A null map or an unknown pid clears the name, so a previous row's
                        // product name is not left showing.
                        if (productBeanMap == null || productBeanMap.get(d.getDetailPid()) == null) {
                            holder.setText2(R.id.tvName, "");
                        } else {
                            ProductBean productBean = productBeanMap.get(d.getDetailPid());
                            if (productBean != null) {
                                // Only a stored language of exactly "zh-CN" gets the Chinese name.
                                // Every other value, including null, gets the English name.
                                if ("zh-CN".equals(AppPrefs.getLanguage())) {
                                    holder.setText2(R.id.tvName, productBean.getName_cn());
                                } else {
                                    holder.setText2(R.id.tvName, productBean.getName_en());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ResultError error) {

                    }
                });
            }

        } else if (d.getType() == 1) {
            // Binding the footer is what fires the callback, so it fires again each time scrolling
            // rebinds the footer.
            if (loadMoreListener != null) {
                loadMoreListener.onFooterClick();
            }
        }
    }
}
