/*
 * Binds the recyclerview_text_code layout, a LinearLayout root holding one required TextView with
 * ID tv_text, exposed as text. inflate hands the inflated root to bind. bind looks up tv_text and
 * either builds the binding or throws a NullPointerException carrying the resource name of the ID.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class RecyclerviewTextCodeBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private RecyclerviewTextCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewTextCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewTextCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. A true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.recyclerview_text_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewTextCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup so that the error path after the block can name the missing
    // view. With a single lookup, it can only be tv_text.
    missingId: {
      id = R.id.tv_text;
      TextView text = rootView.findViewById(R.id.tv_text);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new RecyclerviewTextCodeBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
