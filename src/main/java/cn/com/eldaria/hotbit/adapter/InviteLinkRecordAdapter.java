/*
 * Binds a paged list of invite link records by showType: 0 is a full record row, 1 a loading row
 * that notifies the callback, and 2 a bottom row. A record row shows its default badge, invitee
 * counts, label, code and link; the code and link copy to the clipboard on tap. It also shows spot
 * and ETF rebate rates as three percentages, and tags the default, edit and invite buttons for the
 * item click handler.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.invite.LinkRecord;
import cn.com.eldaria.hotbit.android.ui.activity.InviteFriends2Activity;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

/**
 * 邀请链接 记录
 */
public class InviteLinkRecordAdapter extends AbsRecyclerViewAdapter<LinkRecord.RecordsBean> {

    /**
     * Notified through onFooterClick whenever a loading row is bound; it may be null, and is
     * checked before use.
     */
    private AdapterCallback callbackListener;

    public InviteLinkRecordAdapter(Context context, AdapterCallback onAdapterCallbackListener) {
        super(context, new int[]{R.layout.item_invite_link_record_adapter, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        callbackListener = onAdapterCallbackListener;
    }

    @Override
    public int getItemType(LinkRecord.RecordsBean order) {
        // showType is also the index into the constructor's layout array.
        return order.getShowType();
    }

    @Override
    public void convert(final RecyclerViewHolder holder, final LinkRecord.RecordsBean data, final int position) {

        // 1: loading row, 2: bottom row
        if (data.getShowType() == 1) {
            if (callbackListener != null) {
                callbackListener.onFooterClick();
            }
            return;
        } else if (data.getShowType() == 2) {
            return;
        }
        final TextView tvDefault = (TextView) holder.getView(R.id.tvDefault);
        // Rows with defaultX == 1 get the filled badge with white text; all other values get no
        // background and coloured text.
        if (data.getDefaultX() == 1) {
            tvDefault.setBackgroundResource(R.drawable.shape_solid_08c38a);
            tvDefault.setTextColor(Color.parseColor("#ffffff"));
            tvDefault.setText(R.string.invite_034);
        } else {
            tvDefault.setBackground(null);
            tvDefault.setTextColor(Color.parseColor("#0DBE9E"));
            tvDefault.setText(R.string.invite_033);
        }

        // The rates are fractions, scaled by 100. For example, 0.3, 0.1 and 0.05 read "30% / 10% /
        // 5%" in order: level 1 inviter, level 1 invitee, level 2 inviter.
        String spotRebate = CommonUtils.formatDoubleNoComma(data.getSpot_rebate_lv1_inviter() * 100.0) + "% / " + CommonUtils.formatDoubleNoComma(data.getSpot_rebate_lv1_invitee() * 100.0) + "% / " + CommonUtils.formatDoubleNoComma(data.getSpot_rebate_lv2_inviter() * 100.0) + "%";
        String etfRebate = CommonUtils.formatDoubleNoComma(data.getETF_rebate_lv1_inviter() * 100.0) + "% / " + CommonUtils.formatDoubleNoComma(data.getETF_rebate_lv1_invitee() * 100.0) + "% / " + CommonUtils.formatDoubleNoComma(data.getETF_rebate_lv2_inviter() * 100.0) + "%";

        // The title number is the adapter position plus one; any header or footer rows before this
        // one shift it.
        holder
                .setText2(R.id.tvTitle, context.getString(R.string.invite_022) + (position + 1))
                .setText2(R.id.tvLevel1Amount, String.valueOf(data.getInvitee_count_lv1()))
                .setText2(R.id.tvLevel2Amount, String.valueOf(data.getInvitee_count_lv2()))
                .setText2(R.id.tvLabel, data.getLabel())
                .setTextAndClick(R.id.tvInvitationID, data.getCode(), v -> {
                    ToastUtils.showRes(R.string.funds_022);
                    CommonUtils.copyToClipboard(context, data.getCode());
                })
                .setText2(R.id.tvContent, context.getString(R.string.invite_023, String.valueOf(InviteFriends2Activity.remainingLinkCount)))
                .setTextAndClick(R.id.tvInvitationLink, MarketUtils.buildRegisterUrl() + data.getCode(), v -> {
                    ToastUtils.showRes(R.string.funds_022);
                    CommonUtils.copyToClipboard(context, MarketUtils.buildRegisterUrl() + data.getCode());
                })
                .setText2(R.id.tvInviteeAccount, spotRebate)
                .setText2(R.id.tvInvitedRebateLevel1, etfRebate)
                .setItemClickWithTag(R.id.tvDefault, "default")
                .setItemClickWithTag(R.id.tvEdit, "edit")
                .setItemClickWithTag(R.id.tvInvite, "invite")
        ;


    }


}
