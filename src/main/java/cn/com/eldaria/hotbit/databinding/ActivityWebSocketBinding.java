/*
 * Gives the layout inflated from activity_web_socket a typed holder: seven widgets plus the
 * RelativeLayout root, each looked up once and kept in a final field. inflate creates the layout
 * and delegates to bind. bind looks up each id in turn and builds the instance only when all seven
 * resolve; otherwise it throws with the first missing id.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivityWebSocketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnClear and btnSend are declared as TextView while the connect and disconnect controls are
   * Buttons, so callers get only TextView methods on those two without a cast.
   */
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editUrl;

  @NonNull
  public final TextView tvContent;

  /**
   * Reached only from bind, once every view is known to exist.
   */
  private ActivityWebSocketBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClear,
      @NonNull Button btnConnect, @NonNull Button btnDisconnect, @NonNull TextView btnSend,
      @NonNull EditText editContent, @NonNull EditText editUrl, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnConnect = btnConnect;
    this.btnDisconnect = btnDisconnect;
    this.btnSend = btnSend;
    this.editContent = editContent;
    this.editUrl = editUrl;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebSocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebSocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching is done separately so the
    // view passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.activity_web_socket, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebSocketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Checks follow field order, so the reported id is the first absent one in that sequence. With
    // edit_url and tv_content both missing, the error names edit_url.
    missingId: {
      id = R.id.btn_clear;
      TextView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_disconnect;
      Button btnDisconnect = rootView.findViewById(id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_url;
      EditText editUrl = rootView.findViewById(id);
      if (editUrl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups, so a root of another class throws
      // ClassCastException here.
      return new ActivityWebSocketBinding((RelativeLayout) rootView, btnClear, btnConnect,
          btnDisconnect, btnSend, editContent, editUrl, tvContent);
    }
    // The message carries the resource name of the missing id rather than its raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
