/*
 * Binds a LinearLayout menu row from the content_k_line_menu_item layout to its indicator view and
 * tvContent text view. inflate creates the tree without attaching it, optionally adds it to a
 * parent, and passes it to bind, which must find both children before it builds the binding.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ContentKLineMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget class the layout uses for this id is accepted.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView tvContent;

  private ContentKLineMenuItemBinding(@NonNull LinearLayout rootView, @NonNull View indicator,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvContent = tvContent;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull ContentKLineMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ContentKLineMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_k_line_menu_item, parent, false);
    // A true flag with a null parent fails here with NullPointerException, since addView is called
    // on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ContentKLineMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // Checked after the indicator, so if both children are absent the exception names the
      // indicator id.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ContentKLineMenuItemBinding((LinearLayout) rootView, indicator, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
