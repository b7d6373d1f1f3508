/*
 * Shows a modal note with a title, body text, a tappable link that opens a web page, and a confirm
 * button. newInstance stores the three strings as fragment arguments, and onCreateDialog reads
 * them back when it builds the view. The link handler closes the note before starting the web
 * screen with the stored url, and the confirm button only closes it.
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
import cn.com.eldaria.hotbit.util.IntentFactory;

public class EtfIndexNoteDialog extends BaseDialogFragment {

    public static EtfIndexNoteDialog newInstance(String item, String content, String etfUrl) {
        EtfIndexNoteDialog dialog = new EtfIndexNoteDialog();
        Bundle bundle = new Bundle();
        bundle.putString("indexTag",item);
        bundle.putString("content",content);
        bundle.putString("url",etfUrl);
        dialog.setArguments(bundle);
        return dialog;
    }
    /**
     * Dismisses first, so the note is already gone when the user comes back from the web screen;
     * the url was captured from the arguments when the dialog was built.
     */
    private void onLinkClick(String url,View view) {
        dismiss();
        startActivity(IntentFactory.createWebIntent(getActivity()).putExtra("url", url));
    }
    private void onCloseClick(View view) {
        dismiss();
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments returns null when the fragment was not built through newInstance, so that
        // factory is the required way to create this dialog.
        Bundle bundle=getArguments();
        String indexTag=bundle.getString("indexTag");
        String content=bundle.getString("content");
        String url=bundle.getString("url");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_etf_index_note, null);
        ((TextView)view.findViewById(R.id.tv_dialogConfirmTitle)).setText(indexTag);
        ((TextView)view.findViewById(R.id.tv_dialogConfirmTest)).setText(content);
        ((TextView)view.findViewById(R.id.tvContextClick)).setOnClickListener((View v)-> onLinkClick(url,v));
        view.findViewById(R.id.btn_confirmDialog).setOnClickListener(this::onCloseClick);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        // Taps outside the dialog are ignored, which leaves the confirm button and the link as the
        // on-screen ways to close it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // If no window is available, creation still goes on, just without the slide animation or
        // the transparent background.
        if (null != window) {
            window.setWindowAnimations(R.style.animTranslateTop);
            // The transparent window background lets the inflated layout supply all the visible
            // background instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
