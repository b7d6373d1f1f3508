/*
 * Wraps the layout_fil_detail_header layout in typed final fields. That layout has a LinearLayout
 * root holding an image, a nested characteristic container and four text views. The inflate
 * overloads build the view tree and delegate to bind, which resolves the six children by id in a
 * fixed order and throws on the first one that is absent. Unlike the header binding above,
 * characteristic here is a separate child found through the llCharacteristic id, not the root.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class LayoutFilDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout characteristic;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final TextView tvFILIntroduce4;

  @NonNull
  public final TextView tvFilIntroduce4Bottom;

  @NonNull
  public final TextView tvIntroduce1Content;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor. ivNote comes before the container, so the argument order
   * differs from the field order.
   */
  private LayoutFilDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNote, @NonNull LinearLayout llCharacteristic,
      @NonNull TextView tvFILIntroduce4, @NonNull TextView tvFilIntroduce4Bottom,
      @NonNull TextView tvIntroduce1Content, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.characteristic = llCharacteristic;
    this.ivNote = ivNote;
    this.tvFILIntroduce4 = tvFILIntroduce4;
    this.tvFilIntroduce4Bottom = tvFilIntroduce4Bottom;
    this.tvIntroduce1Content = tvIntroduce1Content;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false borrows its layout params without attaching.
    // addView attaches afterward, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fil_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.ivNote;
      ImageView ivNote = rootView.findViewById(id);
      if (ivNote == null) {
        break missingId;
      }

      // If the layout has no llCharacteristic child, bind fails here, after ivNote has been found.
      id = R.id.llCharacteristic;
      LinearLayout characteristic = rootView.findViewById(id);
      if (characteristic == null) {
        break missingId;
      }

      id = R.id.tvFILIntroduce4;
      TextView tvFILIntroduce4 = rootView.findViewById(id);
      if (tvFILIntroduce4 == null) {
        break missingId;
      }

      id = R.id.tvFilIntroduce4Bottom;
      TextView tvFilIntroduce4Bottom = rootView.findViewById(id);
      if (tvFilIntroduce4Bottom == null) {
        break missingId;
      }

      id = R.id.tvIntroduce1Content;
      TextView tvIntroduce1Content = rootView.findViewById(id);
      if (tvIntroduce1Content == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six children are non-null by this point. The cast requires the inflated root to be a
      // LinearLayout, the type that getRoot returns.
      return new LayoutFilDetailHeaderBinding((LinearLayout) rootView, ivNote, characteristic,
          tvFILIntroduce4, tvFilIntroduce4Bottom, tvIntroduce1Content, tvTitle);
    }
    // For example, if every view up to tvIntroduce1Content is found but tvTitle is not, id is
    // R.id.tvTitle. The message then ends with that id's full resource name, as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
