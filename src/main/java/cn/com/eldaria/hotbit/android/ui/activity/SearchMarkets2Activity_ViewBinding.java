/*
 * Connects a SearchMarkets2Activity to its layout views. The constructor looks up the search box,
 * the pager, the tab list and one clickable view by id, and stores the first three on the
 * activity's fields. It also attaches listeners that forward editor actions, finished text edits
 * and clicks to the activity's handler methods. The binding keeps its own references to every view
 * that carries a listener, so unbind can detach them later. Bind after the content view is set,
 * and call unbind only once, because a second call throws.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoScrollViewPager;

public class SearchMarkets2Activity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; a null value here marks the binding as already
     * cleared.
     */
    private SearchMarkets2Activity target;

    /**
     * Kept apart from the activity's field because unbind nulls that field before it detaches
     * listeners from this view.
     */
    private View toolbarSearchBoxView;
    /**
     * Stored so unbind can pass the identical watcher instance to removeTextChangedListener.
     */
    private TextWatcher toolbarSearchBoxTextWatcher;
    /**
     * The view with id view has no activity field, so this is the only reference unbind has for
     * clearing its listener.
     */
    private View clickView;

    @UiThread
    public SearchMarkets2Activity_ViewBinding(SearchMarkets2Activity target) {
        // Searches the whole window's decor view, so every id must already be in the activity's
        // content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchMarkets2Activity_ViewBinding(final SearchMarkets2Activity target, View source) {
        this.target = target;

        View view;
        // One lookup serves the field and both listener methods, and the description names all
        // three so a missing id reports every binding that depends on it.
        view = Utils.findRequiredView(source, R.id.toolbar_searchBox, "field 'toolbarSearchBox', method 'onEditAction', and method 'etStoreMobileChanged'");
        target.toolbarSearchBox = Utils.castView(view, R.id.toolbar_searchBox, "field 'toolbarSearchBox'", EditText.class);
        toolbarSearchBoxView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Returns the activity's result unchanged, so the activity decides whether the
                // editor action counts as handled.
                return target.onEditAction(p0, p1, p2);
            }
        });
        toolbarSearchBoxTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged forwards; the edited text arrives as a CharSequence once
                // the change is complete.
                target.etStoreMobileChanged(Utils.castParam(s, "afterTextChanged", 0, "etStoreMobileChanged", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(toolbarSearchBoxTextWatcher);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", NoScrollViewPager.class);
        target.tabRecycler = Utils.findRequiredViewAsType(source, R.id.tabRecycler, "field 'tabRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
        clickView = view;
        // The debouncing listener runs doClick instead of onClick, dropping repeated taps until
        // the first click has been handled.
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
        SearchMarkets2Activity target = this.target;
        // Reading and nulling target first makes a second unbind fail fast instead of touching
        // views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarSearchBox = null;
        target.viewPager = null;
        target.tabRecycler = null;

        ((TextView) toolbarSearchBoxView).setOnEditorActionListener(null);
        ((TextView) toolbarSearchBoxView).removeTextChangedListener(toolbarSearchBoxTextWatcher);
        toolbarSearchBoxTextWatcher = null;
        toolbarSearchBoxView = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
