/*
 * Shows a reward dialog once per user. checkAndShow asks the activity API whether the logged-in
 * user qualifies and caches the answer for that uid. When the user qualifies and has at least one
 * reward record, it opens this dialog listing the rewards. Tapping the envelope icon flips it with
 * a rotation and then slides the message layout up. When the view is destroyed after a flip, the
 * activity is marked read for that uid, which stops checkAndShow from offering it again.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.ActivityDataBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.AppPrefs;

import java.util.List;

@Deprecated
public class NewAppDialog extends BaseDialogFragment {

    /**
     * Shared by all instances: it is set just before show and cleared in onDestroyView, and it
     * blocks a second dialog while one is up.
     */
    public static boolean isDialogShowing = false;
    /**
     * Set while the activity request is in flight and cleared on both success and error.
     */
    public static boolean requesting = false;

    ImageView emailIcon;
    TextView tipText;
    ImageView bottomImage;
    ImageView closeButton;

    /**
     * Becomes true once the rotation passes 90 degrees; it drives the one-time image swap and
     * decides whether onDestroyView records the activity as read.
     */
    private boolean flipped = false;

    public static NewAppDialog newInstance(String asset) {
        NewAppDialog dialog = new NewAppDialog();
        Bundle args = new Bundle();
        args.putString("asset", asset);
        dialog.setArguments(args);
        return dialog;
    }


    LinearLayout messageLayout;

    /**
     * The 800 ms flip of 0 to 180 degrees around Y runs first, then the message layout moves up
     * 340 pixels over 2000 ms, both with the set's linear interpolator.
     */
    private void startAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(emailIcon, "rotationY", 0f, 180f);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();

                // At 90 degrees the icon is edge-on, so the drawable swap is not seen; the flag
                // limits the swap to one per dialog.
                if (!flipped && value > 90) {
                    flipped = true;
                    emailIcon.setImageResource(R.drawable.message_1_back);

                }
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The icon is disabled when the animation starts and is not enabled again in this
                // class, so later taps do not start the flip again.
                emailIcon.setEnabled(false);
                tipText.setVisibility(View.GONE);

            }


            @Override
            public void onAnimationEnd(Animator animation) {
                bottomImage.setVisibility(View.VISIBLE);
                messageLayout.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
            }
        });


        ObjectAnimator messageAnimator = ObjectAnimator.ofFloat(messageLayout, "translationY", 0, -340);
        messageAnimator.setDuration(2000);
        messageAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.play(animator).before(messageAnimator);
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_activity_new_app, null);
        AlertDialog dlg = new AlertDialog.Builder(getActivity()).setView(view).create();
        dlg.setCanceledOnTouchOutside(false);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        emailIcon = view.findViewById(R.id.ivEmail);
        tipText = view.findViewById(R.id.tvTip3);
        bottomImage = view.findViewById(R.id.iv_bottom);
        messageLayout = view.findViewById(R.id.ll_message);
        closeButton = view.findViewById(R.id.iv_close);

        TextView tvAsset = view.findViewById(R.id.tv_asset);
        tvAsset.setText(getArguments().getString("asset"));


        view.findViewById(R.id.btn_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This toggles between VISIBLE and INVISIBLE, so the image keeps its layout space
                // in both states.
                if (bottomImage.getVisibility() == View.VISIBLE) {
                    bottomImage.setVisibility(View.INVISIBLE);
                } else {
                    bottomImage.setVisibility(View.VISIBLE);
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        emailIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation();
            }
        });


        return dlg;
    }


    @Override
    public void onDestroyView() {
        // Only an opened envelope records the read flag; closing the dialog unopened lets
        // checkAndShow offer it again later.
        if (flipped) {
            AppPrefs.setActivityRead("isJoinNewAppActivity2019101701" + AppPrefs.getSharedInstance().getInt("uid", 0), true);
        }

        isDialogShowing = false;
        super.onDestroyView();
    }


    /**
     * No request is made when logged out, when the cached answer for this uid is no, when the read
     * flag is set, or while a dialog is showing.
     */
    public static void checkAndShow(final Activity activity) {
        if (!AppPrefs.isLogin()) return;


        String isQualified = AppPrefs.getActivityRecord("isQualified", "");
        int userId = AppPrefs.getSharedInstance().getInt("uid", 0);

        // The cached value joins the uid with yes or no, so a no stored for another user does not
        // match here.
        if ((userId + "no").equals(isQualified)) {
            return;
        }

        boolean isJoinNewAppActivity = AppPrefs.isActivityRead("isJoinNewAppActivity2019101701" + userId, false);

        if (!isJoinNewAppActivity && !isDialogShowing) {
            requesting = true;
            ApiRegistry.apiService.fetchActivityInfo("2019101701", new ApiRegistry.ResponseListener<ActivityDataBean>() {
                @Override
                public void onSuccess(ActivityDataBean responseData) {
                    List<ActivityDataBean.RecordsBean> rewards = responseData.getRecords();
                    boolean isQualified = responseData.isQualified();
                    // The answer is cached before the reward check, so a no stops future requests
                    // for this uid even if rewards were returned.
                    AppPrefs.putActivityRecord("isQualified", userId + (isQualified ? "yes" : "no"));

                    if (isQualified && rewards != null && rewards.size() >= 1) {
                        // The builder gets amount, space and symbol plus a comma for each record,
                        // and the final comma is cut off; e.g. records 10 A and 5 B give 10 A,5 B.
                        // The size check above ensures the builder is not empty when the comma is
                        // cut.
                        StringBuilder sb = new StringBuilder();
                        for (ActivityDataBean.RecordsBean recordsBean : rewards) {
                            sb.append(recordsBean.getAmount())
                                    .append(" ").append(recordsBean.getSymbol()).append(",");
                        }

                        isDialogShowing = true;
                        newInstance(sb.substring(0, sb.length() - 1)).showDialog(activity.getFragmentManager());
                    }
                    requesting = false;
                }

                @Override
                public void onError(ResultError error) {
                    requesting = false;
                }
            });
        }

    }

}
