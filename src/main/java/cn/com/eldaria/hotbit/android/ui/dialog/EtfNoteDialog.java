/*
 * Shows a note whose text is one format string filled with a multiple value, plus a help link and
 * a close button. newInstance stores the multiple as an argument, and onCreateDialog reads it
 * back, falling back to "3". The link picks a Chinese or an English help-center article from the
 * app language setting, prefixes it with the help base URL from ApiConfig, and opens it in the web
 * screen after dismissing.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.IntentFactory;

public class EtfNoteDialog extends BaseDialogFragment {

    public static EtfNoteDialog newInstance(String item) {
        EtfNoteDialog dialog = new EtfNoteDialog();
        Bundle bundle = new Bundle();
        bundle.putString("etfMultiple",item);
        dialog.setArguments(bundle);
        return dialog;
    }
    private void onLinkClick(View view) {
        dismiss();
        // Only the exact tag "zh-CN" selects the Chinese article; every other language value,
        // other Chinese variants included, gets the English path with the same article suffix.
        if ("zh-CN".equals(AppPrefs.getLanguage())) {
            startActivity(IntentFactory.createWebIntent(getActivity()).putExtra("url", ApiConfig.getHttpHelper() + "hc/zh-cn/articles/360049364973-"));
        } else {
            startActivity(IntentFactory.createWebIntent(getActivity()).putExtra("url", ApiConfig.getHttpHelper() + "hc/en-us/articles/360049364973-"));
        }
    }
    private void onCloseClick(View view) {
        dismiss();
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Bundle.getString with a default returns "3" both when the key is missing and when a null
        // value was stored, so newInstance(null) also shows 3.
        String multiple=getArguments().getString("etfMultiple","3");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_etf_note, null);
        TextView tvContext = view.findViewById(R.id.tv_dialogConfirmTest);
        // The one multiple fills all four placeholders, e.g. an argument of "5" appears four times
        // in the note.
        tvContext.setText(getString(R.string.ETF_03,multiple,multiple,multiple,multiple));
        view.findViewById(R.id.tvContextClick).setOnClickListener(this::onLinkClick);
        view.findViewById(R.id.btn_confirmDialog).setOnClickListener(this::onCloseClick);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        // Outside taps are ignored, so the link and the close button are the on-screen ways out.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.animTranslateTop);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
