/*
 * Binds the layout_record_setting layout, whose FrameLayout root holds an EditText, a
 * RecyclerView, a DashTextView, a plain View and nine TextView fields. The inflate overloads build
 * the tree and pass it to bind. bind resolves each child by id, stops at the first absent one, and
 * otherwise builds the holder. The root is stored twice, as rootView and as container, so
 * getRoot() and container return the same FrameLayout.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.DashTextView;

public final class LayoutRecordSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root instead of by id lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etPrefix;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvPair;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final DashTextView tvShowTime;

  @NonNull
  public final TextView tvSuffix;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeNote;

  @NonNull
  public final TextView tvTypeBuy;

  @NonNull
  public final TextView tvTypeSell;

  /**
   * Parameter order differs from field order: etPrefix comes before flContainer, matching the
   * order in which bind resolves them. Keep the argument sequence aligned with the call in bind
   * when adding views.
   */
  private LayoutRecordSettingBinding(@NonNull FrameLayout rootView, @NonNull EditText etPrefix,
      @NonNull FrameLayout flContainer, @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvConfirm, @NonNull TextView tvOperate, @NonNull TextView tvPair,
      @NonNull TextView tvReset, @NonNull DashTextView tvShowTime, @NonNull TextView tvSuffix,
      @NonNull TextView tvTime, @NonNull TextView tvTimeNote, @NonNull TextView tvTypeBuy,
      @NonNull TextView tvTypeSell) {
    this.rootView = rootView;
    this.container = flContainer;
    this.etPrefix = etPrefix;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvOperate = tvOperate;
    this.tvPair = tvPair;
    this.tvReset = tvReset;
    this.tvShowTime = tvShowTime;
    this.tvSuffix = tvSuffix;
    this.tvTime = tvTime;
    this.tvTimeNote = tvTimeNote;
    this.tvTypeBuy = tvTypeBuy;
    this.tvTypeSell = tvTypeSell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_record_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // et_prefix is looked up before the root is cast, so a missing et_prefix is reported even if
      // the root is not a FrameLayout.
      id = R.id.et_prefix;
      EditText etPrefix = rootView.findViewById(id);
      if (etPrefix == null) {
        break missingId;
      }

      // No lookup is needed for the container. The cast throws ClassCastException if the layout's
      // root is another type.
      FrameLayout flContainer = (FrameLayout) rootView;

      // line is typed as a plain View, so any view with this id passes the check.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Ids in this layout mix styles, such as tvConfirm, tv_operate, tvReset and tv_time. Each
      // reference must match the layout's spelling exactly or the lookup returns null.
      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = rootView.findViewById(id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_pair;
      TextView tvPair = rootView.findViewById(id);
      if (tvPair == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvShowTime;
      // findViewById is generic, so the cast happens on this assignment. A view of another class
      // under tvShowTime throws ClassCastException here rather than the missing-view error.
      DashTextView tvShowTime = rootView.findViewById(id);
      if (tvShowTime == null) {
        break missingId;
      }

      id = R.id.tvSuffix;
      TextView tvSuffix = rootView.findViewById(id);
      if (tvSuffix == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_note;
      TextView tvTimeNote = rootView.findViewById(id);
      if (tvTimeNote == null) {
        break missingId;
      }

      id = R.id.tvTypeBuy;
      TextView tvTypeBuy = rootView.findViewById(id);
      if (tvTypeBuy == null) {
        break missingId;
      }

      id = R.id.tvTypeSell;
      TextView tvTypeSell = rootView.findViewById(id);
      if (tvTypeSell == null) {
        break missingId;
      }

      return new LayoutRecordSettingBinding((FrameLayout) rootView, etPrefix, flContainer, line,
          recyclerView, tvConfirm, tvOperate, tvPair, tvReset, tvShowTime, tvSuffix, tvTime,
          tvTimeNote, tvTypeBuy, tvTypeSell);
    }
    // Only the first missing id is named; if tvTypeSell is also missing, a second run after fixing
    // the first will report it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
