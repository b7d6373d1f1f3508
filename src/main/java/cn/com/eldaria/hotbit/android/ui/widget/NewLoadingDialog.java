/*
 * Extends LoadingDialog with factory aliases and show methods that take an androidx
 * FragmentManager. Every factory ends in newInstance(message, cancelable), which stores both
 * values as fragment arguments; factories without a message pass "" and those without a flag pass
 * false. show and showLoading both lead to showDialog, which hands a platform FragmentManager to
 * the inherited overload.
 */
package cn.com.eldaria.hotbit.android.ui.widget;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.com.eldaria.hotbit.custom.LoadingDialog;

/**
 * The loading spinner under the name the newer screens use: {@link LoadingDialog} with factories by
 * those names, and shows through either the platform or the support FragmentManager.
 */
public class NewLoadingDialog extends LoadingDialog {

    public static NewLoadingDialog newInstance() {
        return newInstance("", false);
    }

    public static NewLoadingDialog newInstance(String message) {
        return newInstance(message, false);
    }

    public static NewLoadingDialog newInstanceWithMessage(String message) {
        return newInstance(message, false);
    }

    public static NewLoadingDialog newInstanceCancelable(boolean cancelable) {
        return newInstance("", cancelable);
    }

    public static NewLoadingDialog create(boolean cancelable) {
        return newInstance("", cancelable);
    }

    /**
     * Arguments, unlike constructor values, are restored when the system recreates the fragment.
     */
    public static NewLoadingDialog newInstance(String message, boolean cancelable) {
        NewLoadingDialog fragment = new NewLoadingDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putBoolean("cancelable", cancelable);
        fragment.setArguments(args);
        return fragment;
    }

    /** True from the moment it is shown until it is dismissed. */
    public boolean isViewVisible() {
        return isAdded() || isShowing();
    }

    public void show(androidx.fragment.app.FragmentManager fragmentManager) {
        showDialog(fragmentManager);
    }

    public void showLoading(androidx.fragment.app.FragmentManager fragmentManager) {
        showDialog(fragmentManager);
    }

    /** Finds the host activity through a blank support fragment, then shows on its platform manager. */
    public void showDialog(androidx.fragment.app.FragmentManager fragmentManager) {
        try {
            Fragment anchor = new Fragment();
            // commitNow runs the transaction at once, so the anchor is attached and
            // requireActivity can succeed on the next line; the AllowingStateLoss form does not
            // throw after the activity has saved its state.
            fragmentManager.beginTransaction().add(anchor, "loadingAnchor").commitNowAllowingStateLoss();
            android.app.FragmentManager platform = anchor.requireActivity().getFragmentManager();
            // The anchor is removed right away, so it exists only for this lookup.
            fragmentManager.beginTransaction().remove(anchor).commitNowAllowingStateLoss();
            showDialog(platform);
        } catch (Exception e) {
            android.util.Log.e("hotbit", "NewLoadingDialog: " + e.getMessage());
        }
    }
}
