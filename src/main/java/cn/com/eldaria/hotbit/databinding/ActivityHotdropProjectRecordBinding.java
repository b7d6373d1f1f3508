/*
 * Binds the activity_hotdrop_project_record layout, whose root is a LinearLayout, to typed fields
 * for its back button, title, list and included loading layout. inflate builds the tree and passes
 * its root to bind, which checks four ids in order and throws naming the first missing one,
 * otherwise building the immutable binding.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivityHotdropProjectRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibLeft;

  /**
   * Nested binding for the included loading layout, made by LayoutLoadingBinding.bind once its
   * root is found.
   */
  @NonNull
  public final LayoutLoadingBinding loadingS;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private ActivityHotdropProjectRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibLeft, @NonNull LayoutLoadingBinding loadingS,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibLeft = ibLeft;
    this.loadingS = loadingS;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotdropProjectRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotdropProjectRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides LayoutParams here; when attachToParent is true the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_hotdrop_project_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotdropProjectRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibLeft;
      ImageButton ibLeft = rootView.findViewById(id);
      if (ibLeft == null) {
        break missingId;
      }

      // Fetched as plain View since it is only handed to the nested bind after the null check.
      id = R.id.loadingS;
      View loadingS = rootView.findViewById(id);
      if (loadingS == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loadingS = LayoutLoadingBinding.bind(loadingS);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; otherwise
      // ClassCastException is thrown even though every view was found.
      return new ActivityHotdropProjectRecordBinding((LinearLayout) rootView, ibLeft,
          binding_loadingS, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
