/*
 * Wraps the root of R.layout.activity_contract without looking up any child views, so an instance
 * exposes only that root through getRoot. inflate builds the layout and passes the root to bind,
 * which rejects only null.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import java.util.Objects;

public final class ActivityContractBinding implements ViewBinding {
    @NonNull
    private final View source;

    private ActivityContractBinding(@NonNull View source) {
        this.source = source;
    }

    @NonNull
    @Override
    public View getRoot() {
        return source;
    }

    @NonNull
    public static ActivityContractBinding bind(@NonNull View source) {
        // This is the only check made: a null source throws NullPointerException with the message
        // rootView, and any non-null View is accepted, whatever its type or children.
        Objects.requireNonNull(source, "rootView");
        return new ActivityContractBinding(source);
    }

    @NonNull
    public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The inflater never attaches the root here; the parent only supplies LayoutParams, and
        // addView runs separately when it is requested.
        View root = inflater.inflate(R.layout.activity_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
