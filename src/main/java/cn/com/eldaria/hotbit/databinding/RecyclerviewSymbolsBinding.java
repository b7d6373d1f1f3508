/*
 * Binds the seven required child views of the recyclerview_symbols layout to public final fields
 * for a list row. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * the views up by ID one after another and builds the binding only when every one exists. The
 * first missing ID ends the lookups and is reported by name in a NullPointerException, and getRoot
 * returns the FrameLayout root.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class RecyclerviewSymbolsBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * Most fields are named differently from their IDs: layout comes from ll_layout, lastText from
   * tv_last, text from tv_text, titleText from tv_title1, title2Text from tv_title2, volText from
   * tv_vol and zfText from tv_zf. When tracing a field back to the XML, search by its ID.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView lastText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView title2Text;

  @NonNull
  public final TextView volText;

  @NonNull
  public final TextView zfText;

  private RecyclerviewSymbolsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView lastText, @NonNull TextView text, @NonNull TextView titleText,
      @NonNull TextView title2Text, @NonNull TextView volText, @NonNull TextView zfText) {
    this.rootView = rootView;
    this.layout = layout;
    this.lastText = lastText;
    this.text = text;
    this.titleText = titleText;
    this.title2Text = title2Text;
    this.volText = volText;
    this.zfText = zfText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewSymbolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewSymbolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root. Attaching is done afterwards by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_symbols, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewSymbolsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared, so when several IDs are absent the message
    // names the earliest one. If tv_title2 and tv_zf are both missing, the error reports
    // tv_title2.
    missingId: {
      id = R.id.ll_layout;
      LinearLayout layout = rootView.findViewById(R.id.ll_layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView lastText = rootView.findViewById(R.id.tv_last);
      if (lastText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = rootView.findViewById(R.id.tv_text);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView titleText = rootView.findViewById(R.id.tv_title1);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView title2Text = rootView.findViewById(R.id.tv_title2);
      if (title2Text == null) {
        break missingId;
      }

      id = R.id.tv_vol;
      TextView volText = rootView.findViewById(R.id.tv_vol);
      if (volText == null) {
        break missingId;
      }

      id = R.id.tv_zf;
      TextView zfText = rootView.findViewById(R.id.tv_zf);
      if (zfText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seven lookups pass. A root of another type
      // throws ClassCastException here.
      return new RecyclerviewSymbolsBinding((FrameLayout) rootView, layout, lastText, text,
          titleText, title2Text, volText, zfText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
