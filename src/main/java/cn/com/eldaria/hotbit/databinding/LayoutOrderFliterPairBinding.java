/*
 * Binds the pair filter panel: a FrameLayout root, an EditText, a divider, a RecyclerView and four
 * TextViews. bind finds et_prefix first, then line, recyclerView, tvConfirm, tv_pair, tvReset and
 * tvSuffix. It fails on the first absent view and puts that view's resource name in the message.
 * Both inflate overloads reach bind after inflating and optionally attaching.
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

public final class LayoutOrderFliterPairBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EditText prefixEdit;

  /**
   * Same FrameLayout as root, because bind passes flContainer for both constructor arguments.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView pairText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView suffixText;

  private LayoutOrderFliterPairBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etPrefix, @NonNull FrameLayout flContainer, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm, @NonNull TextView tvPair,
      @NonNull TextView tvReset, @NonNull TextView tvSuffix) {
    this.root = rootView;
    this.prefixEdit = etPrefix;
    this.containerLayout = flContainer;
    this.divider = line;
    this.recyclerView = recyclerView;
    this.confirmText = tvConfirm;
    this.pairText = tvPair;
    this.resetText = tvReset;
    this.suffixText = tvSuffix;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutOrderFliterPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderFliterPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout parameters. The explicit
    // addView then makes a non-null parent a precondition when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_fliter_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderFliterPairBinding bind(@NonNull View rootView) {
    // i tracks the ID of the current lookup, so the throw below reports the first missing view.
    // For example, an absent recyclerView leaves i at R.id.recyclerView.
    int i;
    EditText etPrefix = rootView.findViewById(R.id.et_prefix);
    if (etPrefix != null) {
      // The root is cast only after et_prefix is found. A missing et_prefix therefore gives the
      // missing-view message whatever the root type, while a root that is not a FrameLayout fails
      // here with ClassCastException.
      FrameLayout flContainer = (FrameLayout) rootView;
      i = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line != null) {
        i = R.id.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView != null) {
          i = R.id.tvConfirm;
          TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
          if (tvConfirm != null) {
            i = R.id.tv_pair;
            TextView tvPair = rootView.findViewById(R.id.tv_pair);
            if (tvPair != null) {
              i = R.id.tvReset;
              TextView tvReset = rootView.findViewById(R.id.tvReset);
              if (tvReset != null) {
                i = R.id.tvSuffix;
                TextView tvSuffix = rootView.findViewById(R.id.tvSuffix);
                if (tvSuffix != null) {
                  return new LayoutOrderFliterPairBinding(flContainer, etPrefix,
                      flContainer, line, recyclerView, tvConfirm, tvPair, tvReset,
                      tvSuffix);
                }
              }
            }
          }
        }
      }
    } else {
      i = R.id.et_prefix;
    }
    // Resolves the stored numeric ID to a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
