/*
 * Shows a full-width dialog anchored to the bottom of the screen, with an anti-phishing example
 * image picked by the app language. onCreateView inflates the layout against the dialog window's
 * content area. It then restyles that window with a transparent background, full width with
 * wrapped height, bottom gravity and a slide animation from the bottom.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.util.AppPrefs;

public class AntiPhishingCodeDialog
        extends BaseDialogFragment
{

    public static AntiPhishingCodeDialog newInstance() {
        final AntiPhishingCodeDialog dialog = new AntiPhishingCodeDialog();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Without a window there is nothing to inflate against or style, so the base fragment's
        // own view is returned instead of the custom layout.
        if (window == null) return super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.dialog_anti_phishing_code, (ViewGroup) window.findViewById(android.R.id.content), false);
        ImageView ivExample = view.findViewById(R.id.iv_one);
        // Only the exact tag zh-CN gets the Chinese image; any other value, including null, gets
        // the English one.
        if ("zh-CN".equals(AppPrefs.getLanguage())) {
            ivExample.setImageResource(R.drawable.ic_phishing_default_cn);
        } else {
            ivExample.setImageResource(R.drawable.ic_phishing_default_en);
        }
        // A fully transparent background leaves only the inflated layout visible, without the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//fix width
        window.setGravity(Gravity.BOTTOM);

        window.setWindowAnimations(R.style.animTranslateBottom);

        return view;
    }
}
