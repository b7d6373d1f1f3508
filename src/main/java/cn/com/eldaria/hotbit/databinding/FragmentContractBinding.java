/*
 * Gives direct references to the views of the fragment_contract layout so callers can use them
 * without repeated lookups. inflate builds the view tree from that layout, adds it to a parent if
 * asked, and passes the root to bind. bind finds each required child by id and calls the private
 * constructor only after all twenty have been found, so no instance is ever partly filled. If a
 * view is missing, bind throws a NullPointerException that names the id. The fields are final and
 * set once, so a binding always points at the views of the one tree it was built from.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentContractBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot. bind casts the view it receives to
   * FrameLayout, so binding a tree whose root is another type fails with a ClassCastException
   * before any object is built.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the id adapterViewFipper, which is spelled differently from this field, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final AdapterViewFlipper adapterViewFlipper;

  /**
   * This field and symbolIcon, toolbarBack and toolbarTitle are found under snake_case ids
   * (cl_toolbar and so on), unlike the camelCase ids of the other fields.
   */
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContractContrain;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivKline;

  @NonNull
  public final ImageView ivMoreSetting;

  @NonNull
  public final LinearLayout llMaintenance;

  @NonNull
  public final ImageView symbolIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAccountEquity;

  @NonNull
  public final TextView tvAccountEquityTitle;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCountDownTitle;

  @NonNull
  public final TextView tvMaintenanceContent;

  @NonNull
  public final TextView tvMaintenanceTitle;

  @NonNull
  public final TextView tvMarginRatio;

  @NonNull
  public final TextView tvMarginRatioTitle;

  /**
   * Private, so only bind creates instances, and it passes only views it has already checked. Many
   * parameters share a type (thirteen TextViews), so swapping two arguments would still compile
   * and would silently wire a field to the wrong view; the order must match the call in bind.
   */
  private FragmentContractBinding(@NonNull FrameLayout rootView,
      @NonNull AdapterViewFlipper adapterViewFlipper, @NonNull ConstraintLayout clToolbar,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flContractContrain,
      @NonNull ImageButton ibBack, @NonNull ImageView ivKline, @NonNull ImageView ivMoreSetting,
      @NonNull LinearLayout llMaintenance, @NonNull ImageView symbolIcon,
      @NonNull TabLayout tabLayout, @NonNull ImageButton toolbarBack, @NonNull TextView toolbarTitle,
      @NonNull TextView tvAccountEquity, @NonNull TextView tvAccountEquityTitle,
      @NonNull TextView tvCountDown, @NonNull TextView tvCountDownTitle,
      @NonNull TextView tvMaintenanceContent, @NonNull TextView tvMaintenanceTitle,
      @NonNull TextView tvMarginRatio, @NonNull TextView tvMarginRatioTitle) {
    this.rootView = rootView;
    this.adapterViewFlipper = adapterViewFlipper;
    this.clToolbar = clToolbar;
    this.flContainer = flContainer;
    this.flContractContrain = flContractContrain;
    this.ibBack = ibBack;
    this.ivKline = ivKline;
    this.ivMoreSetting = ivMoreSetting;
    this.llMaintenance = llMaintenance;
    this.symbolIcon = symbolIcon;
    this.tabLayout = tabLayout;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvAccountEquity = tvAccountEquity;
    this.tvAccountEquityTitle = tvAccountEquityTitle;
    this.tvCountDown = tvCountDown;
    this.tvCountDownTitle = tvCountDownTitle;
    this.tvMaintenanceContent = tvMaintenanceContent;
    this.tvMaintenanceTitle = tvMaintenanceTitle;
    this.tvMarginRatio = tvMarginRatio;
    this.tvMarginRatioTitle = tvMarginRatioTitle;
  }

  /**
   * Returns the exact view bind received, already typed as FrameLayout, so callers need no cast to
   * reach the container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. As a result, LayoutInflater ignores the root's layout_ attributes,
   * and the caller must attach the view itself.
   */
  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root gets layout params generated by that parent, but
   * always passes false for attaching. Attaching through the inflater would return the parent
   * instead of the layout's root, and bind needs the layout's root. attachToParent is honoured
   * afterwards through addView, so parent must be non-null whenever it is true.
   */
  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains these ids, because findViewById searches the view
   * itself and all its descendants. The root must still be a FrameLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static FragmentContractBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call, leaving id
    // set to the view that was not found. For example, if ibBack is absent, the lookups after it
    // never run, and the message carries the resource name of R.id.ibBack.
    missingId: {
      id = R.id.adapterViewFipper;
      AdapterViewFlipper adapterViewFlipper = rootView.findViewById(id);
      if (adapterViewFlipper == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = rootView.findViewById(id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flContractContrain;
      FrameLayout flContractContrain = rootView.findViewById(id);
      if (flContractContrain == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivKline;
      ImageView ivKline = rootView.findViewById(id);
      if (ivKline == null) {
        break missingId;
      }

      id = R.id.ivMoreSetting;
      ImageView ivMoreSetting = rootView.findViewById(id);
      if (ivMoreSetting == null) {
        break missingId;
      }

      id = R.id.llMaintenance;
      LinearLayout llMaintenance = rootView.findViewById(id);
      if (llMaintenance == null) {
        break missingId;
      }

      id = R.id.symbol_icon;
      ImageView symbolIcon = rootView.findViewById(id);
      if (symbolIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageButton toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvAccountEquity;
      TextView tvAccountEquity = rootView.findViewById(id);
      if (tvAccountEquity == null) {
        break missingId;
      }

      id = R.id.tvAccountEquityTitle;
      TextView tvAccountEquityTitle = rootView.findViewById(id);
      if (tvAccountEquityTitle == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvCountDownTitle;
      TextView tvCountDownTitle = rootView.findViewById(id);
      if (tvCountDownTitle == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceContent;
      TextView tvMaintenanceContent = rootView.findViewById(id);
      if (tvMaintenanceContent == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceTitle;
      TextView tvMaintenanceTitle = rootView.findViewById(id);
      if (tvMaintenanceTitle == null) {
        break missingId;
      }

      id = R.id.tvMarginRatio;
      TextView tvMarginRatio = rootView.findViewById(id);
      if (tvMarginRatio == null) {
        break missingId;
      }

      id = R.id.tvMarginRatioTitle;
      TextView tvMarginRatioTitle = rootView.findViewById(id);
      if (tvMarginRatioTitle == null) {
        break missingId;
      }

      // Reached only when each of the twenty lookups above returned a view.
      return new FragmentContractBinding((FrameLayout) rootView, adapterViewFlipper, clToolbar,
          flContainer, flContractContrain, ibBack, ivKline, ivMoreSetting, llMaintenance, symbolIcon,
          tabLayout, toolbarBack, toolbarTitle, tvAccountEquity, tvAccountEquityTitle, tvCountDown,
          tvCountDownTitle, tvMaintenanceContent, tvMaintenanceTitle, tvMarginRatio,
          tvMarginRatioTitle);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
