/*
 * Binds the views of the activity_main layout to typed final fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required view by ID in a fixed order and builds the binding only once all are
 * found. The first absent view ends the lookup with an exception naming its resource. The included
 * account layout is wrapped in its own binding during the same pass.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child, so
   * the layout's root must be a DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final LinearLayout flMaintenance;

  /**
   * Holds the nested binding that LayoutAccountBinding.bind builds on the view found under
   * R.id.layoutAccount, not the raw view.
   */
  @NonNull
  public final LayoutAccountBinding layoutAccount;

  @NonNull
  public final LinearLayout llMaintenance;

  @NonNull
  public final RadioButton rbMainTab0;

  @NonNull
  public final RadioButton rbMainTab1;

  @NonNull
  public final RadioButton rbMainTab2;

  @NonNull
  public final RadioButton rbMainTab3;

  @NonNull
  public final RadioButton rbMainTab4;

  @NonNull
  public final RadioGroup rgMainTab;

  @NonNull
  public final TextView tvAllMaintenance;

  @NonNull
  public final TextView tvMaintenanceContent;

  @NonNull
  public final TextView tvMaintenanceTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which checks every argument for null before
   * this runs.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flMain, @NonNull LinearLayout flMaintenance,
      @NonNull LayoutAccountBinding layoutAccount, @NonNull LinearLayout llMaintenance,
      @NonNull RadioButton rbMainTab0, @NonNull RadioButton rbMainTab1,
      @NonNull RadioButton rbMainTab2, @NonNull RadioButton rbMainTab3,
      @NonNull RadioButton rbMainTab4, @NonNull RadioGroup rgMainTab,
      @NonNull TextView tvAllMaintenance, @NonNull TextView tvMaintenanceContent,
      @NonNull TextView tvMaintenanceTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flMain = flMain;
    this.flMaintenance = flMaintenance;
    this.layoutAccount = layoutAccount;
    this.llMaintenance = llMaintenance;
    this.rbMainTab0 = rbMainTab0;
    this.rbMainTab1 = rbMainTab1;
    this.rbMainTab2 = rbMainTab2;
    this.rbMainTab3 = rbMainTab3;
    this.rbMainTab4 = rbMainTab4;
    this.rgMainTab = rgMainTab;
    this.tvAllMaintenance = tvAllMaintenance;
    this.tvMaintenanceContent = tvMaintenanceContent;
    this.tvMaintenanceTitle = tvMaintenanceTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent for the root's
    // layout params while leaving attachment to the explicit addView below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried, so the code after the block knows which view was missing.
    missingId: {
      // Unchecked cast: a root that is not a DrawerLayout throws ClassCastException here, before
      // any lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = R.id.fl_main;
      // findViewById searches the tree under the root and its generic result is cast to the
      // declared type. A view with the right ID but another class throws ClassCastException rather
      // than counting as missing.
      FrameLayout flMain = rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.fl_maintenance;
      LinearLayout flMaintenance = rootView.findViewById(id);
      if (flMaintenance == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      View layoutAccount = rootView.findViewById(id);
      if (layoutAccount == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding is only ever given a view that was
      // found.
      LayoutAccountBinding binding_layoutAccount = LayoutAccountBinding.bind(layoutAccount);

      id = R.id.llMaintenance;
      LinearLayout llMaintenance = rootView.findViewById(id);
      if (llMaintenance == null) {
        break missingId;
      }

      id = R.id.rb_mainTab0;
      RadioButton rbMainTab0 = rootView.findViewById(id);
      if (rbMainTab0 == null) {
        break missingId;
      }

      id = R.id.rb_mainTab1;
      RadioButton rbMainTab1 = rootView.findViewById(id);
      if (rbMainTab1 == null) {
        break missingId;
      }

      id = R.id.rb_mainTab2;
      RadioButton rbMainTab2 = rootView.findViewById(id);
      if (rbMainTab2 == null) {
        break missingId;
      }

      id = R.id.rb_mainTab3;
      RadioButton rbMainTab3 = rootView.findViewById(id);
      if (rbMainTab3 == null) {
        break missingId;
      }

      id = R.id.rb_mainTab4;
      RadioButton rbMainTab4 = rootView.findViewById(id);
      if (rbMainTab4 == null) {
        break missingId;
      }

      id = R.id.rg_mainTab;
      RadioGroup rgMainTab = rootView.findViewById(id);
      if (rgMainTab == null) {
        break missingId;
      }

      id = R.id.tvAllMaintenance;
      TextView tvAllMaintenance = rootView.findViewById(id);
      if (tvAllMaintenance == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is passed twice, once as
      // rootView and once as drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, flMain, flMaintenance,
          binding_layoutAccount, llMaintenance, rbMainTab0, rbMainTab1, rbMainTab2, rbMainTab3,
          rbMainTab4, rgMainTab, tvAllMaintenance, tvMaintenanceContent, tvMaintenanceTitle,
          tvTitle);
    }
    // Turns the numeric ID into its resource name for the message. For example, if rb_mainTab2
    // were absent, the lookups from rb_mainTab3 onward never run and the message names
    // rb_mainTab2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
