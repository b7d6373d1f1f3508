/*
 * Binds the activity_switch_language layout. bind looks up a toolbar include and a RecyclerView
 * under the root, wraps the include in a ToolbarRightTextBinding, and passes both to the private
 * constructor. If an id is absent, it names that id in a NullPointerException instead. Both
 * inflate methods only build the tree and delegate to bind.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivitySwitchLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarRightTextBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvSwitchLanguage;

  private ActivitySwitchLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarRightTextBinding layoutToolbar, @NonNull RecyclerView rvSwitchLanguage) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.rvSwitchLanguage = rvSwitchLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. Passing attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_switch_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchLanguageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested binding is built before rv_switch_language is checked, so anything it does with
      // the include happens first.
      ToolbarRightTextBinding binding_layoutToolbar = ToolbarRightTextBinding.bind(layoutToolbar);

      id = R.id.rv_switch_language;
      RecyclerView rvSwitchLanguage = rootView.findViewById(id);
      if (rvSwitchLanguage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new ActivitySwitchLanguageBinding((LinearLayout) rootView, binding_layoutToolbar,
          rvSwitchLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
