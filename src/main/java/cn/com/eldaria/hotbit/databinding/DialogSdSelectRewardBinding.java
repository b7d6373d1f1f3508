/*
 * Binds the dialog_sd_select_reward layout's twenty-two views to typed final fields. There are
 * five numbered groups (one to five), each with an Amount text, an Icon image and a Symbol text.
 * There are also five ImageViews named imageView1 to imageView5, a close icon and a title. inflate
 * builds the tree from the layout and passes the root to bind. bind looks up every id and builds
 * the instance only when none is missing. getRoot returns the root, which must be a
 * ConstraintLayout.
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

public final class DialogSdSelectRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each numbered group's Amount, Icon and Symbol fields are bound from ids of exactly the same
   * names.
   */
  @NonNull
  public final TextView fiveAmount;

  @NonNull
  public final ImageView fiveIcon;

  @NonNull
  public final TextView fiveSymbol;

  @NonNull
  public final TextView fourAmount;

  @NonNull
  public final ImageView fourIcon;

  @NonNull
  public final TextView fourSymbol;

  /**
   * The imageView1 to imageView5 fields are bound from ids of the same names; nothing here links
   * each one to a numbered group.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  /**
   * Unlike the two record dialogs, this layout's close view is exposed under its id name, ivClose.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView oneAmount;

  @NonNull
  public final ImageView oneIcon;

  @NonNull
  public final TextView oneSymbol;

  @NonNull
  public final TextView threeAmount;

  @NonNull
  public final ImageView threeIcon;

  @NonNull
  public final TextView threeSymbol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView twoAmount;

  @NonNull
  public final ImageView twoIcon;

  @NonNull
  public final TextView twoSymbol;

  /**
   * Many parameters share a type, so passing two TextViews or two ImageViews in swapped order
   * would still compile but bind the wrong views; the argument order in bind must match this list.
   */
  private DialogSdSelectRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fiveAmount, @NonNull ImageView fiveIcon, @NonNull TextView fiveSymbol,
      @NonNull TextView fourAmount, @NonNull ImageView fourIcon, @NonNull TextView fourSymbol,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView ivClose,
      @NonNull TextView oneAmount, @NonNull ImageView oneIcon, @NonNull TextView oneSymbol,
      @NonNull TextView threeAmount, @NonNull ImageView threeIcon, @NonNull TextView threeSymbol,
      @NonNull TextView tvTitle, @NonNull TextView twoAmount, @NonNull ImageView twoIcon,
      @NonNull TextView twoSymbol) {
    this.rootView = rootView;
    this.fiveAmount = fiveAmount;
    this.fiveIcon = fiveIcon;
    this.fiveSymbol = fiveSymbol;
    this.fourAmount = fourAmount;
    this.fourIcon = fourIcon;
    this.fourSymbol = fourSymbol;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivClose = ivClose;
    this.oneAmount = oneAmount;
    this.oneIcon = oneIcon;
    this.oneSymbol = oneSymbol;
    this.threeAmount = threeAmount;
    this.threeIcon = threeIcon;
    this.threeSymbol = threeSymbol;
    this.tvTitle = tvTitle;
    this.twoAmount = twoAmount;
    this.twoIcon = twoIcon;
    this.twoSymbol = twoSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSdSelectRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so layout_ attributes on the root
    // have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSdSelectRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching is done separately below, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_sd_select_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSdSelectRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow the order of the fields rather than the numbering: five, four, imageView1 to
    // 5, ivClose, one, three, tvTitle, two. For example, if fourIcon and oneIcon were both absent,
    // the message would name fourIcon.
    missingId: {
      id = R.id.fiveAmount;
      TextView fiveAmount = rootView.findViewById(id);
      if (fiveAmount == null) {
        break missingId;
      }

      id = R.id.fiveIcon;
      ImageView fiveIcon = rootView.findViewById(id);
      if (fiveIcon == null) {
        break missingId;
      }

      id = R.id.fiveSymbol;
      TextView fiveSymbol = rootView.findViewById(id);
      if (fiveSymbol == null) {
        break missingId;
      }

      id = R.id.fourAmount;
      TextView fourAmount = rootView.findViewById(id);
      if (fourAmount == null) {
        break missingId;
      }

      id = R.id.fourIcon;
      ImageView fourIcon = rootView.findViewById(id);
      if (fourIcon == null) {
        break missingId;
      }

      id = R.id.fourSymbol;
      TextView fourSymbol = rootView.findViewById(id);
      if (fourSymbol == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.oneAmount;
      TextView oneAmount = rootView.findViewById(id);
      if (oneAmount == null) {
        break missingId;
      }

      id = R.id.oneIcon;
      ImageView oneIcon = rootView.findViewById(id);
      if (oneIcon == null) {
        break missingId;
      }

      id = R.id.oneSymbol;
      TextView oneSymbol = rootView.findViewById(id);
      if (oneSymbol == null) {
        break missingId;
      }

      id = R.id.threeAmount;
      TextView threeAmount = rootView.findViewById(id);
      if (threeAmount == null) {
        break missingId;
      }

      id = R.id.threeIcon;
      ImageView threeIcon = rootView.findViewById(id);
      if (threeIcon == null) {
        break missingId;
      }

      id = R.id.threeSymbol;
      TextView threeSymbol = rootView.findViewById(id);
      if (threeSymbol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.twoAmount;
      TextView twoAmount = rootView.findViewById(id);
      if (twoAmount == null) {
        break missingId;
      }

      id = R.id.twoIcon;
      ImageView twoIcon = rootView.findViewById(id);
      if (twoIcon == null) {
        break missingId;
      }

      id = R.id.twoSymbol;
      TextView twoSymbol = rootView.findViewById(id);
      if (twoSymbol == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; the cast needs the layout's root
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new DialogSdSelectRewardBinding((ConstraintLayout) rootView, fiveAmount, fiveIcon,
          fiveSymbol, fourAmount, fourIcon, fourSymbol, imageView1, imageView2, imageView3,
          imageView4, imageView5, ivClose, oneAmount, oneIcon, oneSymbol, threeAmount, threeIcon,
          threeSymbol, tvTitle, twoAmount, twoIcon, twoSymbol);
    }
    // Only a break reaches this point, so id is the id that was not found, and its resource name
    // is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
