/*
 * Binds hot-drop product rows: a localized title, description and airdrop badge parsed from the
 * product's JSON detail, a sold percentage rounded down, and a status. For mType 1 a row is
 * selling or not yet started, and a per-position CountDownTimer writes the remaining time into two
 * labels. Timers are kept in mCountDownTimers, replaced when a position is rebound, and stopped
 * together by cancelAllTimers. Any other mType draws the row as ended. Tapping the logo toggles a
 * detail panel whose state lives on the bean's open flag. The purchase button opens
 * ProductDetailActivity with the bean.
 */
package cn.com.eldaria.hotbit.android.hotdrop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.hotdrop.HotDropActivity;
import cn.com.eldaria.hotbit.android.hotdrop.ProductDetailActivity;
import cn.com.eldaria.hotbit.android.hotdrop.bean.DetailBean;
import cn.com.eldaria.hotbit.android.hotdrop.bean.ProductBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util.DecimalUtils;
import cn.com.eldaria.hotbit.custom.MessageDialog;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.HashMap;

public class ProductAdapter extends AbsRecyclerViewAdapter<ProductBean> {

    /**
     * A value of 1 marks live rows, which are selling or not yet started and have countdowns. Any
     * other value makes every row render as ended.
     */
    private int mType;

    private Gson gson;
    /**
     * Read once in the constructor and used as the key into the detail's localized maps, so rows
     * keep this language for the adapter's lifetime.
     */
    private String mLanguage;

    //每个item 的倒计时
    private HashMap<Integer, CountDownTimer> mCountDownTimers;

    private HotDropActivity mActivity;
    private RequestOptions mRequestOptions;

    public ProductAdapter(int type, Context context) {
        super(context, R.layout.item_hotdrop_product_adapter);
        this.mType = type;
        // A single Gson instance is reused to parse each row's detail JSON on every bind.
        gson = new Gson();
        mLanguage = AppPrefs.getLanguage();
        mCountDownTimers = new HashMap<>();
        // The cast means the adapter works only with a HotDropActivity context; any other context
        // throws ClassCastException here.
        mActivity = (HotDropActivity) context;
        //圆角
        mRequestOptions =
                new RequestOptions().transform(
                        new MultiTransformation<Bitmap>(new CenterCrop(),
                                new RoundedCorners(CommonUtils.dpToPx(mActivity, 4.0F)))
                );
    }

    @Override
    public void convert(RecyclerViewHolder holder, ProductBean data, int position) {
        ImageView ivProductLogo = (ImageView) holder.getView(R.id.ivProductLogo);
        View cl_product_detail = holder.getView(R.id.clProductDetail);
        TextView tvPurchase = (TextView) holder.getView(R.id.tvPurchase);
        TextView tvStatus = (TextView) holder.getView(R.id.tvStatus);
        TextView tvTime = (TextView) holder.getView(R.id.tvTime);
        TextView tvTime2 = (TextView) holder.getView(R.id.tvTime2);
        TextView tvRaisedTitle = (TextView) holder.getView(R.id.tvRaisedTitle);
        TextView tvRaised = (TextView) holder.getView(R.id.tvRaised);
        TextView tvRaisedRate = (TextView) holder.getView(R.id.tvRaisedRate);
        TextView tvAirdrop = (TextView) holder.getView(R.id.tvAirdrop);
        // The detail JSON is parsed on each bind. Gson returns null for null or empty input, which
        // takes the else branch and hides the badge.
        DetailBean detailBean = gson.fromJson(data.getDetailCn(), DetailBean.class);
        if (null != detailBean) {
            String description = detailBean.getDescription().get(mLanguage);
            holder.setText(R.id.tvName, detailBean.getTitle().get(mLanguage))
                    .setText(R.id.tvIntroduction, description).setOnClickListener2(R.id.tvIntroduction, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MessageDialog.newInstance(detailBean.getTitle().get(mLanguage)
                                    , description, "", mActivity.getString(R.string.Investment_036)
                                    , Gravity.START).showDialog(mActivity.getFragmentManager());
                        }
                    });
            //是否有空投
            if ("1".equals(detailBean.getLogotype().get(mLanguage))) {
                tvAirdrop.setVisibility(View.VISIBLE);
            } else {
                tvAirdrop.setVisibility(View.INVISIBLE);
            }
        } else {
            tvAirdrop.setVisibility(View.INVISIBLE);
        }
        //计算百分比
        BigDecimal divide = DecimalUtils.divide(data.getSold(), data.getTotalAmount());
        String rate = DataFormatUtil.formatFloor(divide.multiply(new BigDecimal("100")), 2);
        tvRaisedRate.setText(rate + "%");
        if (mType == 1) { //只处理进行中和预热中

            //取消重复
            CountDownTimer countDownTimer = mCountDownTimers.get(position);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                mCountDownTimers.remove(position);
            }
            //认购按钮文字
            tvPurchase.setText(
                    context.getString(R.string.hotdrop_placeOrder, data.getMamount() + " " + data.getSubscribeCurrency())
            );

            // Current time in whole seconds, the same unit as getSellStime and getSellEtime, which
            // are compared directly against it.
            long now = System.currentTimeMillis() / 1000;
            long total = 0;
            String timeTitle = context.getString(R.string.hotdrop_endTime);
            // Start is inclusive and end is exclusive. For example, start 1000, end 2000 and now
            // 1500 count as selling with 500 seconds left.
            if (now >= data.getSellStime() && now < data.getSellEtime()) { //进行中

                tvStatus.setText(R.string.hotdrop_progressing1);
                tvStatus.setBackgroundResource(R.drawable.hotdrop_status_progress);

                tvRaisedTitle.setText(R.string.hotdrop_fundraising);//已募集
                tvRaised.setText(data.getSold().toString() + " " + data.getSubscribeCurrency());//金额

                // The remaining seconds are cast to int for the formatter, which fits about 68
                // years.
                tvTime.setText(timeTitle + DateUtils.formatCountdownWithDays(
                        (int) (data.getSellEtime() - now), context));
                tvTime2.setText(DateUtils.formatCountdownWithDays((int) (data.getSellEtime() - now), context));

                //认购按钮背景色
                GradientDrawable gradientDrawable = (GradientDrawable) tvPurchase.getBackground();
                // The button background is cast to GradientDrawable and recolored in place, so it
                // must be a shape drawable or the cast throws.
                gradientDrawable.setColor(Color.parseColor("#23AA82"));

                total = data.getSellEtime() - now;

            } else if (now < data.getSellStime()) { // 预热中

                // Before the start, the row shows the goal amount and counts down to the start
                // time instead of the end.
                tvStatus.setText(R.string.hotdrop_begin_start);
                tvStatus.setBackgroundResource(R.drawable.hotdrop_status_preheat);

                tvRaisedTitle.setText(R.string.hotdrop_goal);//筹资目标
                tvRaised.setText(data.getTotalAmount().toString() + " " + data.getSubscribeCurrency());//金额

                tvTime.setText(timeTitle + DateUtils.formatCountdownWithDays(
                        (int) (data.getSellStime() - now), context));
                tvTime2.setText(DateUtils.formatCountdownWithDays((int) (data.getSellStime() - now), context));

                //认购按钮背景色
                GradientDrawable gradientDrawable = (GradientDrawable) tvPurchase.getBackground();
                gradientDrawable.setColor(Color.parseColor("#f26f31"));

                total = data.getSellStime() - now;

            }

            // total is in seconds, so it is multiplied by 1000 for milliseconds, with a tick every
            // second. It stays 0 when neither branch above ran.
            CountDownTimer countDownTimer1 = new CountDownTimer(total * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The position is read at each tick because the holder may now show another
                    // row. A timer that is no longer the one mapped to that position stops
                    // writing.
                    int absoluteAdapterPosition = holder.getAdapterPosition();
                    //判断 视图是否被销毁 || 当前view 是否是重用UI
                    if (mCountDownTimers.get(absoluteAdapterPosition) != this
                            || tvTime == null) {
                        return;
                    }
                    // Milliseconds are cut to whole seconds, so 90500 ms shows as 90 seconds.
                    String time = DateUtils.formatCountdownWithDays(
                            (int) (millisUntilFinished / 1000), context);
                    tvTime.setText(timeTitle + time);
                    tvTime2.setText(time);
                }

                @Override
                public void onFinish() {
                    // The timer acts only if some timer is still mapped at the holder's current
                    // position.
                    int absoluteAdapterPosition = holder.getAdapterPosition();
                    //判断 视图是否被销毁 || 当前view 是否是重用UI
                    if (!mCountDownTimers.containsKey(absoluteAdapterPosition)
                            || tvTime == null) {
                        return;
                    }
                    // The entry is removed by the position captured at bind time.
                    // notifyDataChanged is then called with the holder's current position, so the
                    // status is worked out again from the clock.
                    mCountDownTimers.remove(position);
                    //刷新 "结束"
                    notifyDataChanged(absoluteAdapterPosition);
                }
            };
            countDownTimer1.start();
            // The timer is stored after it starts, under the bind position, where a rebind or
            // cancelAllTimers will find it.
            mCountDownTimers.put(position, countDownTimer1);
        } else { //已结束
            //已募集
            tvRaisedTitle.setText(R.string.hotdrop_fundraising);
            //金额
            tvRaised.setText(data.getSold().toString() + " " + data.getSubscribeCurrency());

            // Ended rows show the sold amount and the ended label, with no countdown.
            tvStatus.setText(R.string.hotdrop_ending);
            tvStatus.setBackgroundResource(R.drawable.hotdrop_status_finished);

            tvTime2.setText("");
            // tvTime is hidden here, and the closed-panel branch below shows it again only when
            // mType is 1, so ended rows keep it gone.
            tvTime.setVisibility(View.GONE);

            //认购按钮 文字 颜色
            tvPurchase.setText(R.string.hotdrop_ending);
            GradientDrawable gradientDrawable = (GradientDrawable) tvPurchase.getBackground();
            gradientDrawable.setColor(Color.parseColor("#C9D0D1"));
        }

        //绑定 点击事件
        tvPurchase.setOnClickListener(v -> {
            openProductDetail(data, v);
        });
        // The logo is center-cropped and then given 4dp rounded corners, from the options built in
        // the constructor.
        Glide.with(context).load(data.getImage1()).apply(mRequestOptions).into(ivProductLogo);
        ivProductLogo.setOnClickListener(v -> {
            toggleDetail(data, tvTime, cl_product_detail, v);
        });

        // Visibility follows the bean's open flag on every bind, so a recycled view does not keep
        // another row's panel. An open panel hides the countdown line.
        if (data.isOpen()) {
            if (cl_product_detail.getVisibility() != View.VISIBLE) {
                cl_product_detail.setVisibility(View.VISIBLE);
            }
            if (tvTime.getVisibility() != View.GONE) {
                tvTime.setVisibility(View.GONE);
            }
        } else {
            if (cl_product_detail.getVisibility() != View.GONE) {
                cl_product_detail.setVisibility(View.GONE);
            }
            // Only live rows get tvTime back when the panel closes.
            if (mType == 1 && tvTime.getVisibility() != View.VISIBLE) {
                tvTime.setVisibility(View.VISIBLE);
            }
        }
    }

    private void openProductDetail(ProductBean item, View v) {
        // The whole bean is passed as the "detail" extra, so ProductBean must be Serializable or
        // Parcelable for this putExtra call.
        context.startActivity(new Intent(context, ProductDetailActivity.class)
                .putExtra("detail", item));
    }

    //切换 产品详情
    private void toggleDetail(ProductBean item, TextView tvTime, View cl_product_detail, View v) {
        //更改状态
        item.setOpen(!item.isOpen());
        //刷新界面
        if (item.isOpen()) {
            tvTime.setVisibility(View.GONE);
            cl_product_detail.setVisibility(View.VISIBLE);
        } else {
            cl_product_detail.setVisibility(View.GONE);
            if (mType == 1) {
                tvTime.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 销毁所有正在运行的定时器
     */
    public void cancelAllTimers() {
        if (mCountDownTimers != null) {
            for (CountDownTimer timer : mCountDownTimers.values()) {
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

}
