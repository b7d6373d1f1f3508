/*
 * Wraps a row from the item_vote_rule layout with typed access to its FrameLayout root and one
 * TextView. inflate builds the layout and hands the root to bind, which looks up tvRule. bind
 * builds the instance only if tvRule exists and otherwise throws, naming that id.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemVoteRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRule;

  private ItemVoteRuleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attachment happens through addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_vote_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteRuleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // The single lookup either returns through the constructor or breaks to the throw, where id is
    // always R.id.tvRule; the FrameLayout cast is checked only after tvRule is found.
    missingId: {
      id = R.id.tvRule;
      TextView tvRule = (TextView) rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      return new ItemVoteRuleBinding((FrameLayout) rootView, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
