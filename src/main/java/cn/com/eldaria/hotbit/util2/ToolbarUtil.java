/*
 * Wires a toolbar's back button, title and optional right-hand button from views found by id.
 * setupToolbar picks between two id sets by the toolbar's own id: toolbar_text uses the
 * text-layout ids, any other toolbar the icon-layout ids. The public setup methods hide the
 * keyboard through CommonUtils before binding, and setupCartToolbar also returns the cart dot view
 * for the caller to change.
 */
package cn.com.eldaria.hotbit.util2;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.custom.CircleView;

public class ToolbarUtil {

    public static void setupToolbar(Toolbar toolBar, String title, View.OnClickListener clickListener) {
        ImageButton leftButton;
        TextView titleText;
        int toolbarId = toolBar.getId();
        // Each looked-up id must exist in the chosen layout; findViewById returns null otherwise
        // and the setter that follows throws NullPointerException.
        if (toolbarId == R.id.toolbar_text) {
            leftButton = toolBar.findViewById(R.id.toolbar_back);
            titleText = toolBar.findViewById(R.id.toolbar_title);
        } else {
            leftButton = toolBar.findViewById(R.id.toolbar_iconBack);
            titleText = toolBar.findViewById(R.id.toolbar_iconTitle);
        }

        leftButton.setOnClickListener(clickListener);
        titleText.setText(title);
    }

    private static void bindIconNextToolbar(Toolbar toolBar, String title, View.OnClickListener clickListener, int resId,
                                            View.OnClickListener clickListenerNext) {
        ImageButton leftButton;
        TextView titleText;
        ImageButton nextButton;

        // Always uses the icon-layout ids, whatever the toolbar's own id is.
        leftButton = (ImageButton) toolBar.findViewById(R.id.toolbar_iconBack);
        titleText = (TextView) toolBar.findViewById(R.id.toolbar_iconTitle);
        nextButton = (ImageButton) toolBar.findViewById(R.id.toolbar_iconNext);

        leftButton.setOnClickListener(clickListener);
        titleText.setText(title);

        // The right button is made visible; resId -1 keeps the image the layout already gives it.
        nextButton.setVisibility(View.VISIBLE);
        if (resId != -1) {
            nextButton.setImageResource(resId);
        }
        nextButton.setOnClickListener(clickListenerNext);
    }

    private static void bindTextNextToolbar(Toolbar toolBar, String title, View.OnClickListener clickListener, String next,
                                            View.OnClickListener clickListenerNext) {
        ImageButton leftButton;
        TextView titleText;
        TextView nextButton;

        // Always uses the text-layout ids; here the right control is a TextView that shows next.
        leftButton = (ImageButton) toolBar.findViewById(R.id.toolbar_back);
        titleText = (TextView) toolBar.findViewById(R.id.toolbar_title);
        nextButton = (TextView) toolBar.findViewById(R.id.toolbar_next);

        leftButton.setOnClickListener(clickListener);
        titleText.setText(title);

        nextButton.setVisibility(View.VISIBLE);
        nextButton.setText(next);
        nextButton.setOnClickListener(clickListenerNext);
    }

    public static CircleView setupCartToolbar(Toolbar toolBar, String title, View.OnClickListener clickListener, int resId,
                                              View.OnClickListener clickListenerNext) {
        CommonUtils.hideKeyboard(toolBar);
        bindIconNextToolbar(toolBar, title, clickListener, resId, clickListenerNext);
        // The dot gets a white background and is returned so the caller can change it later.
        CircleView circleView = toolBar.findViewById(R.id.toolbar_iconCartDot);
        circleView.setBackgroundColor(Color.WHITE);
        return circleView;
    }

    public static void setupBasicToolbar(Toolbar toolBar, String title, View.OnClickListener clickListener) {
        CommonUtils.hideKeyboard(toolBar);
        setupToolbar(toolBar, title, clickListener);
    }

    public static void setupTextNextToolbar(Toolbar toolBar, String title, View.OnClickListener clickListener, String next,
                                            View.OnClickListener clickListenerNext) {
        CommonUtils.hideKeyboard(toolBar);
        bindTextNextToolbar(toolBar, title, clickListener, next, clickListenerNext);
    }

    public static void setupEmptyToolbar(Toolbar toolBar, View.OnClickListener clickListener) {

    }
}
