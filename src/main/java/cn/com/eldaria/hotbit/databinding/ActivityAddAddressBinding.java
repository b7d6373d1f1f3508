/*
 * Typed view binding for the add-address layout. It gives direct fields for the address, memo and
 * remarks inputs, the flexbox, the scan and select icons, the memo section views, the confirm
 * text, the selection counter and the included toolbar. inflate builds the layout detached,
 * optionally attaches it, and passes the root to bind. bind resolves thirteen ids in a fixed
 * order, stops at the first one it cannot find, and reports that id's resource name in a
 * NullPointerException.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import com.google.android.flexbox.FlexboxLayout;

/**
 * The root LinearLayout is kept private and returned by getRoot, while every other view is a
 * public final field set once in the constructor.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final FlexboxLayout flewBoxLayout;

  @NonNull
  public final ImageView ivScanAdd;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ToolbarRightTextBinding layoutToolbar;

  @NonNull
  public final LinearLayout llMemoContent;

  @NonNull
  public final LinearLayout llSaveContain;

  @NonNull
  public final View memoLine;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMemoTitle;

  @NonNull
  public final TextView tvSelectNumber;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAddAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etMemo, @NonNull EditText etRemarks,
      @NonNull FlexboxLayout flewBoxLayout, @NonNull ImageView ivScanAdd,
      @NonNull ImageView ivSelect, @NonNull ToolbarRightTextBinding layoutToolbar,
      @NonNull LinearLayout llMemoContent, @NonNull LinearLayout llSaveContain,
      @NonNull View memoLine, @NonNull TextView tvConfirm, @NonNull TextView tvMemoTitle,
      @NonNull TextView tvSelectNumber) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etMemo = etMemo;
    this.etRemarks = etRemarks;
    this.flewBoxLayout = flewBoxLayout;
    this.ivScanAdd = ivScanAdd;
    this.ivSelect = ivSelect;
    this.layoutToolbar = layoutToolbar;
    this.llMemoContent = llMemoContent;
    this.llSaveContain = llSaveContain;
    this.memoLine = memoLine;
    this.tvConfirm = tvConfirm;
    this.tvMemoTitle = tvMemoTitle;
    this.tvSelectNumber = tvSelectNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that neither passes a parent nor attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root layout params
    // from that parent without adding it; with a null parent those params stay unset.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // leaves the block with the id of the first missing view
    int id;
    missingId: {
      // id is set before each lookup, so if the lookup fails, id already names the view that broke
      // the chain.
      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_memo;
      EditText etMemo = rootView.findViewById(id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.flewBoxLayout;
      FlexboxLayout flewBoxLayout = rootView.findViewById(id);
      if (flewBoxLayout == null) {
        break missingId;
      }

      id = R.id.iv_scanAdd;
      ImageView ivScanAdd = rootView.findViewById(id);
      if (ivScanAdd == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // The include's id is looked up as a plain View and then wrapped in ToolbarRightTextBinding.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarRightTextBinding binding_layoutToolbar = ToolbarRightTextBinding.bind(layoutToolbar);

      id = R.id.ll_memoContent;
      LinearLayout llMemoContent = rootView.findViewById(id);
      if (llMemoContent == null) {
        break missingId;
      }

      id = R.id.llSaveContain;
      LinearLayout llSaveContain = rootView.findViewById(id);
      if (llSaveContain == null) {
        break missingId;
      }

      id = R.id.memoLine;
      // Typed as a plain View, so a widget of any class with this id is accepted.
      View memoLine = rootView.findViewById(id);
      if (memoLine == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_memo_title;
      TextView tvMemoTitle = rootView.findViewById(id);
      if (tvMemoTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectNumber;
      TextView tvSelectNumber = rootView.findViewById(id);
      if (tvSelectNumber == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast fails if the layout
      // root is not a LinearLayout.
      return new ActivityAddAddressBinding((LinearLayout) rootView, etAddress, etMemo, etRemarks,
          flewBoxLayout, ivScanAdd, ivSelect, binding_layoutToolbar, llMemoContent, llSaveContain,
          memoLine, tvConfirm, tvMemoTitle, tvSelectNumber);
    }
    // getResourceName turns the failing id back into a package:type/entry name, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
