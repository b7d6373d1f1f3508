/*
 * Binds ParachainQuestionAndAnswerActivity's toolbar and RecyclerView fields by id and clears them
 * on unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws if either id is missing or of another type.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class ParachainQuestionAndAnswerActivity_ViewBinding implements Unbinder {
    private ParachainQuestionAndAnswerActivity target;

    @UiThread
    public ParachainQuestionAndAnswerActivity_ViewBinding(ParachainQuestionAndAnswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParachainQuestionAndAnswerActivity_ViewBinding(ParachainQuestionAndAnswerActivity target, View source) {
        this.target = target;

        target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParachainQuestionAndAnswerActivity target = this.target;
        // Calling unbind() twice throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Any activity code that runs after unbind sees these fields as null.
        target.toolbarText = null;
        target.recyclerView = null;
    }
}
