/*
 * Binds a header layout with a FrameLayout root and a single TextView, tvProductTypeDetails.
 * Because only one child is required, bind needs no running ID variable: it checks that view
 * directly and throws with its resource name when it is absent. Both inflate overloads end in
 * bind.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class LayoutParachainProductsFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView productTypeDetailsText;

  private LayoutParachainProductsFragmentHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvProductTypeDetails) {
    this.root = rootView;
    this.productTypeDetailsText = tvProductTypeDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutParachainProductsFragmentHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParachainProductsFragmentHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the inflated view the parent's layout parameters.
    // attachToParent true then adds the view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_parachain_products_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParachainProductsFragmentHeaderBinding bind(@NonNull View rootView) {
    TextView tvProductTypeDetails = rootView.findViewById(R.id.tvProductTypeDetails);
    if (tvProductTypeDetails == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvProductTypeDetails);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup. A root that is not a FrameLayout but has the child fails
    // here with ClassCastException.
    return new LayoutParachainProductsFragmentHeaderBinding((FrameLayout) rootView,
        tvProductTypeDetails);
  }
}
