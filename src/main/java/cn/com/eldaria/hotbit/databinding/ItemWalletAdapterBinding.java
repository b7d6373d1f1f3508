/*
 * Wraps a row from the item_wallet_adapter layout with typed access to its ConstraintLayout root,
 * one ImageView and four TextViews. inflate builds the layout and passes the new root to bind,
 * which also accepts an existing view. bind finds ivIconLogo, tv_name, tv_text1, tv_text2 and
 * tv_title in that order and constructs the instance only when every one exists; otherwise it
 * throws with the id of the first missing view.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemWalletAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTitle;

  private ItemWalletAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconLogo, @NonNull TextView tvName, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIconLogo = ivIconLogo;
    this.tvName = tvName;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but stays detached unless attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletAdapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each break leaves id set to the lookup that just failed; for example, if ivIconLogo and
    // tv_name are found but tv_text1 is not, the thrown message names tv_text1, and the last two
    // ids are never searched.
    missingId: {
      id = R.id.ivIconLogo;
      ImageView ivIconLogo = (ImageView) rootView.findViewById(id);
      if (ivIconLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = (TextView) rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = (TextView) rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWalletAdapterBinding((ConstraintLayout) rootView, ivIconLogo, tvName, tvText1,
          tvText2, tvTitle);
    }
    // getResourceName turns the int id into its package-qualified name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
