/*
 * Shows one invite record's spot and ETF rebate rates and its invite code, and offers three ways
 * to pass the invitation on: an email sent through the API, a register link through the system
 * share chooser, or the same link sent straight to one messenger package. The record arrives as a
 * Parcelable argument and is copied into a field in onCreateDialog, so every click handler relies
 * on that method having run. onAttach keeps the host activity for the package-installed check.
 * While the email request is pending a LoadingDialog is shown, and both API callbacks remove it.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.invite.LinkRecord;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.custom.LoadingDialog;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.LogUtils;

public class InviteLinkShareDialog extends BaseDialogFragment {
    /**
     * Non-null only while an email request is pending; showLoading sets it and dismissLoading
     * clears it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Filled from the "record" argument in onCreateDialog; the handlers read its id for the email
     * request and its code for the share link.
     */
    private LinkRecord.RecordsBean record;
    /**
     * Host captured in onAttach; the cast there requires the host to be a FragmentActivity.
     */
    private FragmentActivity activity;
    public static InviteLinkShareDialog newInstance(LinkRecord.RecordsBean record) {
        InviteLinkShareDialog dialog = new InviteLinkShareDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("record", record);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Clearing the field turns a second call into a no-op, so either callback can call this
     * without dismissing twice.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void onSendEmailClick(EditText etInputView, View view) {
        String content = etInputView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (!content.matches(".+@.+")) {
            ToastUtils.showRes(R.string.toast_email_format_error);
            return;
        }
        // The loader goes up before the request, and each callback takes it down before showing
        // its toast.
        showLoading();
        ApiRegistry.apiService.sendEmailVerification(record.getId(), content, new ApiRegistry.ApiCallback<String>() {
            @Override
            public void onError(ResultError error) {
                dismissLoading();
                ToastUtils.showText(error.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                dismissLoading();
                ToastUtils.showRes(R.string.invite_043);
                // The dialog closes only on success; after an error it stays open with the typed
                // address, so the user can retry.
                dismiss();
            }
        });
    }

    private void showLoading() {
        // With no attached activity no loader is shown, and loadingDialog keeps its earlier value;
        // the activity's own fragment manager hosts the loader.
        Activity activity = getActivity();
        if (activity != null) {
            loadingDialog = LoadingDialog.newInstance("", true);
            loadingDialog.showDialog(activity.getFragmentManager());
        }
    }

    /**
     * Sends the register URL with the invite code appended directly (code "ABC" gives the URL
     * followed by "ABC") as plain text through the system chooser; unlike shareMore, this dialog
     * stays open.
     */
    private void shareFacebook(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, MarketUtils.buildRegisterUrl()+record.getCode());
        startActivity(Intent.createChooser(intent,""));
    }

    private void shareTelegram(View view) {
        // Checks the package through the activity stored in onAttach; if it is missing, a toast is
        // shown and the dialog stays open.
        boolean installApk = CommonUtils.isPackageInstalled(activity, "org.telegram.messenger");
        if (installApk) {
            dismiss();
            String url=MarketUtils.buildRegisterUrl()+record.getCode();
            shareToTelegram(url);
        } else {
            ToastUtils.showRes(R.string.toast_not_share);
        }
    }

    /**
     * Same text and chooser as shareFacebook, but this dialog is dismissed first.
     */
    private void shareMore(View view) {
        dismiss();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, MarketUtils.buildRegisterUrl()+record.getCode());
        startActivity(Intent.createChooser(intent,""));
    }

    /**
     * telegram 一键分享
     */
    public void shareToTelegram(String content) {
        // Addresses the messenger package directly with no chooser; any exception from
        // startActivity, such as no matching activity, is only logged.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage("org.telegram.messenger");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, content);
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.log("telegramShare报错了");
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a FragmentActivity makes this cast throw ClassCastException.
        activity = (FragmentActivity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_invite_link_share, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        Window window = dialog.getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.animTranslateTop);
        }
        Bundle bundle = getArguments();
        // When the argument is missing, record is null: the labels keep their layout text, but the
        // click listeners below are still installed.
        record = bundle.getParcelable("record");
        if (null != record) {
            // Each rebate is a fraction scaled by 100 for display (0.2 becomes 20), listed as
            // level-1 inviter, level-1 invitee, level-2 inviter, with " / " between them.
            String commissionRate = CommonUtils.formatDoubleNoComma(record.getSpot_rebate_lv1_inviter() * 100.0) + "% / " + CommonUtils.formatDoubleNoComma(record.getSpot_rebate_lv1_invitee() * 100.0) + "% / " + CommonUtils.formatDoubleNoComma(record.getSpot_rebate_lv2_inviter() * 100.0) + "%";
            // Same three-part layout for the ETF rebate fields.
            String invitedCommission = CommonUtils.formatDoubleNoComma(record.getETF_rebate_lv1_inviter() * 100.0) + "% / " + CommonUtils.formatDoubleNoComma(record.getETF_rebate_lv1_invitee() * 100.0) + "% / " + CommonUtils.formatDoubleNoComma(record.getETF_rebate_lv2_inviter() * 100.0) + "%";
            ((TextView) view.findViewById(R.id.tvCommissionRate)).setText(commissionRate);
            ((TextView) view.findViewById(R.id.tvInvitedCommission)).setText(invitedCommission);
            ((TextView) view.findViewById(R.id.tvInviteCode)).setText(record.getCode());
        }
        EditText etInputView = view.findViewById(R.id.etInputEmail);
        // The lambda captures the EditText, so the send handler reads its text at the moment of
        // the click.
        view.findViewById(R.id.tvSend).setOnClickListener((v) -> onSendEmailClick(etInputView,v));
        view.findViewById(R.id.ivShareFacebook).setOnClickListener(this::shareFacebook);
        view.findViewById(R.id.ivShareTelegram).setOnClickListener(this::shareTelegram);
        view.findViewById(R.id.ivShareMore).setOnClickListener(this::shareMore);
        return dialog;
    }

}
