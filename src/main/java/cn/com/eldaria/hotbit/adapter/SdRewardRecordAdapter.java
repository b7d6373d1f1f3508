/*
 * Binds reward records with a detail row (type 0) and a loading footer (type 1) that requests the
 * next page through the AdapterCallback. A detail row takes one of two paths. Once has_issue is
 * true, it shows the success badge and the issued amount with its symbol. Before that, it reads
 * the amount string as a PK result code and shows a success, failure or draw badge. Only the
 * pre-issue success state shows tvClick, whose click tags the view with the record id and forwards
 * it, with the position, to the OnItemClickListener.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityData;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util2.DateUtils;

public class SdRewardRecordAdapter extends AbsRecyclerViewAdapter<ActivityData.ExchangeRecord> {

    private OnItemClickListener itemClickListener;

    private AdapterCallback callbackListener;

    public SdRewardRecordAdapter(Context context, AdapterCallback callbackListener, OnItemClickListener itemClickListener) {
        super(context, new int[]{
                R.layout.item_sd_reward_record_adapter,
                R.layout.item_next_page_loading_2
        });
        this.callbackListener = callbackListener;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemType(ActivityData.ExchangeRecord data) {
        return data.getType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, ActivityData.ExchangeRecord data, int position) {
        int viewType = data.getType();
        switch (viewType) {
            case 0:
                holder.setText2(R.id.tv_time, DateUtils.formatUtcTime(data.getCreate_time(), DateUtils.dateFormat));
                // The view ids and variable names are crossed: tvAmount holds tv_symbol_amount
                // (the badge), and tvSymbolAmount holds tv_amount (the amount text).
                TextView tvAmount = (TextView) holder.getView(R.id.tv_symbol_amount);
                TextView tvClick = (TextView) holder.getView(R.id.tvClick);
                TextView tvSymbolAmount = (TextView) holder.getView(R.id.tv_amount);
                if (data.isHas_issue()) {
                    tvAmount.setTextColor(ContextCompat.getColor(context, R.color.sd_pk_success));
                    tvAmount.setBackgroundResource(R.drawable.sd_pk_success);
                    tvAmount.setText(R.string.lottery_pk_success);
                    // Visibility is only written when it differs from the target value.
                    if (tvClick.getVisibility() != View.GONE) {
                        tvClick.setVisibility(View.GONE);
                    }
                    // After issue, the amount field holds a quantity and is shown as amount then
                    // symbol, for example "10 ABC".
                    tvSymbolAmount.setText(data.getAmount() + " " + data.getSymbol());
                } else {
                    // An amount that is not an integer, such as "1.5" or null, makes parseInt
                    // throw. The exception is swallowed, and the badge, button and amount text are
                    // left as they were.
                    try {
                        // before issue, the amount field holds the PK result
                        int pk10Result = Integer.parseInt(data.getAmount());
                        if (pk10Result == 1) {
                            tvAmount.setTextColor(ContextCompat.getColor(context, R.color.sd_pk_success));
                            tvAmount.setBackgroundResource(R.drawable.sd_pk_success);
                            tvAmount.setText(R.string.lottery_pk_success);
                            // The click listener is set on every bind, so a recycled row whose
                            // button is already visible claims this record, not its earlier one.
                            if (tvClick.getVisibility() != View.VISIBLE) {
                                tvClick.setVisibility(View.VISIBLE);
                            }
                            tvClick.setOnClickListener(v -> {
                                onRecordClick(data, position, v);
                            });
                            tvSymbolAmount.setText("");
                        } else {
                            // A code of -1 is a failure, and any other code, such as 0, is a draw.
                            // Both hide the button and show "0" as the amount.
                            if (pk10Result == -1) {
                                tvAmount.setText(R.string.lottery_pk_failure);
                                tvAmount.setBackgroundResource(R.drawable.sd_pk_failure);
                                tvAmount.setTextColor(ContextCompat.getColor(context, R.color.sd_pk_failure));
                                if (tvClick.getVisibility() != View.GONE) {
                                    tvClick.setVisibility(View.GONE);
                                }
                                tvSymbolAmount.setText("0");
                            } else {
                                tvAmount.setText(R.string.lottery_draw);
                                tvAmount.setBackgroundResource(R.drawable.sd_pk_equal);
                                tvAmount.setTextColor(ContextCompat.getColor(context, R.color.sd_pk_equal));
                                if (tvClick.getVisibility() != View.GONE) {
                                    tvClick.setVisibility(View.GONE);
                                }
                                tvSymbolAmount.setText("0");
                            }
                        }
                    } catch (Exception ignore) {
                    }
                }
                break;
            case 1:
                // A null callback makes the footer bind nothing instead of throwing.
                if (callbackListener != null) {
                    callbackListener.onFooterClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the record id in the clicked view's tag before notifying, so the listener can read
     * which record was claimed from v.getTag(). The position is the one captured at bind time.
     * Does nothing when no listener was given.
     */
    private void onRecordClick(ActivityData.ExchangeRecord data, int position, View v) {
        if (this.itemClickListener != null) {
            v.setTag(data.getId());
            itemClickListener.onItemClick(v, position);
        }
    }
}
