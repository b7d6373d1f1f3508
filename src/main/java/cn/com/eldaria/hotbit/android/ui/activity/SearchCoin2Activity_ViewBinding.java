/*
 * Connects SearchCoin2Activity's views and listeners for the annotation binding library. The
 * constructor looks up each required view, assigns it to the activity's field, and wires the
 * editor action, the text watcher and the two click handlers to the activity's methods. The
 * listener-bearing views and the watcher are kept in fields so that unbind can detach them and
 * null every bound field. unbind may be called once; a second call throws.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

import com.google.android.flexbox.FlexboxLayout;

public class SearchCoin2Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SearchCoin2Activity target;

    /**
     * The views that get listeners are kept so unbind can remove exactly what was added.
     */
    private View etSearchView;
    private TextWatcher searchTextWatcher;
    private View deleteView;
    private View cancelView;

    @UiThread
    public SearchCoin2Activity_ViewBinding(SearchCoin2Activity target) {
        // Binds against the window's decor view, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCoin2Activity_ViewBinding(final SearchCoin2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description when the id is missing from the
        // layout, so a layout change fails at bind time.
        view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch', method 'onEditAction', and method 'etStoreMobileChanged'");
        target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", EditText.class);
        etSearchView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.onEditAction(p0, p1, p2);
            }
        });
        // Only afterTextChanged forwards; the Editable is passed on as a CharSequence, so the
        // activity sees the full text after each edit.
        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.etStoreMobileChanged(Utils.castParam(p0, "afterTextChanged", 0, "etStoreMobileChanged", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);

        target.tvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tvSearchHistory, "field 'tvSearchHistory'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ivSearchDelete, "field 'ivSearchDelete' and method 'onViewClicked'");
        target.ivSearchDelete = Utils.castView(view, R.id.ivSearchDelete, "field 'ivSearchDelete'", ImageView.class);
        deleteView = view;
        // The debouncing listener filters rapid repeated clicks, so a double tap cannot open two
        // confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.flSearchHistory, "field 'flSearchHistory'", FlexboxLayout.class);
        target.tvSearchHot = Utils.findRequiredViewAsType(source, R.id.tvSearchHot, "field 'tvSearchHot'", TextView.class);
        target.flSearchHot = Utils.findRequiredViewAsType(source, R.id.flSearchHot, "field 'flSearchHot'", FlexboxLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
        cancelView = view;
        // The cancel view is bound only for its click; the activity keeps no field for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCoin2Activity target = this.target;
        // Taking target into a local and nulling the field first makes a second unbind throw
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, the activity's refreshData sees null views and returns
        // early.
        target.etSearch = null;
        target.tvSearchHistory = null;
        target.ivSearchDelete = null;
        target.flSearchHistory = null;
        target.tvSearchHot = null;
        target.flSearchHot = null;
        target.recyclerView = null;

        ((TextView) etSearchView).setOnEditorActionListener(null);
        ((TextView) etSearchView).removeTextChangedListener(searchTextWatcher);
        // The watcher is removed before being dropped, so no further text change reaches the
        // unbound activity.
        searchTextWatcher = null;
        etSearchView = null;

        // Clearing the click listeners releases their references to the activity held by these
        // views.
        deleteView.setOnClickListener(null);
        deleteView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

    }
}
