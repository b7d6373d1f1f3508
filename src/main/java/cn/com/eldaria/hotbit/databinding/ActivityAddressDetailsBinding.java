/*
 * Typed view binding for the address details layout. It exposes the add, edit and save icons, the
 * delete, edit and original containers, two recycler views, two name labels and the included
 * toolbar through ToolbarCommon2Binding. Instances come only from bind, called either on an
 * existing root or through inflate. bind checks eleven ids in order before constructing and throws
 * a NullPointerException naming the first one that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

/**
 * Every field is final and assigned only in the private constructor, so all view references stay
 * fixed for the life of the binding.
 */
public final class ActivityAddressDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddressAdd;

  @NonNull
  public final ImageView ivAddressEdit;

  @NonNull
  public final ImageView ivSaveEdit;

  @NonNull
  public final ToolbarCommon2Binding layoutToolbar;

  @NonNull
  public final LinearLayout llBtnDelete;

  @NonNull
  public final LinearLayout llViewEdit;

  @NonNull
  public final LinearLayout llViewOriginal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvVcName;

  @NonNull
  public final TextView tvVcName2;

  /**
   * Takes the already checked views in the same order that bind resolves them.
   */
  private ActivityAddressDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddressAdd, @NonNull ImageView ivAddressEdit,
      @NonNull ImageView ivSaveEdit, @NonNull ToolbarCommon2Binding layoutToolbar,
      @NonNull LinearLayout llBtnDelete, @NonNull LinearLayout llViewEdit,
      @NonNull LinearLayout llViewOriginal, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull TextView tvVcName,
      @NonNull TextView tvVcName2) {
    this.rootView = rootView;
    this.ivAddressAdd = ivAddressAdd;
    this.ivAddressEdit = ivAddressEdit;
    this.ivSaveEdit = ivSaveEdit;
    this.layoutToolbar = layoutToolbar;
    this.llBtnDelete = llBtnDelete;
    this.llViewEdit = llViewEdit;
    this.llViewOriginal = llViewOriginal;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tvVcName = tvVcName;
    this.tvVcName2 = tvVcName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_address_details, parent, false);
    if (attachToParent) {
      // Adds the root after inflation; a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressDetailsBinding bind(@NonNull View rootView) {
    // leaves the block with the id of the first missing view
    int id;
    missingId: {
      // The lookup order decides which missing view gets reported when more than one is absent.
      id = R.id.iv_address_add;
      ImageView ivAddressAdd = rootView.findViewById(id);
      if (ivAddressAdd == null) {
        break missingId;
      }

      id = R.id.iv_address_edit;
      ImageView ivAddressEdit = rootView.findViewById(id);
      if (ivAddressEdit == null) {
        break missingId;
      }

      id = R.id.iv_saveEdit;
      ImageView ivSaveEdit = rootView.findViewById(id);
      if (ivSaveEdit == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped in its own binding, which resolves the views inside it.
      ToolbarCommon2Binding binding_layoutToolbar = ToolbarCommon2Binding.bind(layoutToolbar);

      id = R.id.ll_btnDelete;
      LinearLayout llBtnDelete = rootView.findViewById(id);
      if (llBtnDelete == null) {
        break missingId;
      }

      id = R.id.ll_viewEdit;
      LinearLayout llViewEdit = rootView.findViewById(id);
      if (llViewEdit == null) {
        break missingId;
      }

      id = R.id.ll_viewOriginal;
      LinearLayout llViewOriginal = rootView.findViewById(id);
      if (llViewOriginal == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      // Both recycler views are required; a layout that omits either one fails here, not later on
      // first use.
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv_vcName;
      TextView tvVcName = rootView.findViewById(id);
      if (tvVcName == null) {
        break missingId;
      }

      id = R.id.tv_vcName2;
      TextView tvVcName2 = rootView.findViewById(id);
      if (tvVcName2 == null) {
        break missingId;
      }

      // Only reached after all eleven views were found; the root must be a LinearLayout, or the
      // cast throws.
      return new ActivityAddressDetailsBinding((LinearLayout) rootView, ivAddressAdd, ivAddressEdit,
          ivSaveEdit, binding_layoutToolbar, llBtnDelete, llViewEdit, llViewOriginal, recyclerView,
          recyclerView2, tvVcName, tvVcName2);
    }
    // The id still holds the value of the failed step, and its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
