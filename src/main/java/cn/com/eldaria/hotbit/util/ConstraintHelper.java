package cn.com.eldaria.hotbit.util;

import androidx.annotation.IdRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

/**
 * An helper object to build {@link ConstraintSet} on {@link ConstraintLayout}
 * <p>
 * {@link ConstraintSet} is a bit dry writing, besides, it is easy-confusing, when to use connect and when to use applyTo. So we make it simple
 * </p>
 */
public class ConstraintHelper {

    private ConstraintLayout        layout;
    private Builder                 builder;
    private ConstraintSet           currentSet;
    private ConstraintSet           originalSet;

    /**
     * Snapshot of the constraints at construction. restoreLayout and applyWithTransition return
     * the layout to this snapshot.
     */
    public ConstraintHelper(ConstraintLayout layout) {
        this.layout = layout;
        currentSet = new ConstraintSet();
        originalSet = new ConstraintSet();
        originalSet.clone(layout);
    }


    /**
     * Start building your new layout arrangement, starting from the current constraints of the layout
     */
    public Builder getBuilder() {
        // The lock on Builder.class is shared by all helpers. Each helper keeps and reuses a
        // single Builder.
        synchronized (Builder.class) {
            if (builder == null) {
                builder = new Builder();
            }
        }
        // currentSet is re-cloned from the layout on every call, so edits not yet applied with
        // apply() are lost.
        currentSet.clone(layout);
        return builder;
    }

    /**
     * Start building your new layout arrangement with animation transition configured.
     * <p>
     * If this method does not perform what you expect for, manually execute {@link TransitionManager#beginDelayedTransition(ViewGroup)} before making any change
     * </p>
     */
    public Builder animateBuilder() {
        // The transition must begin before any change is applied, so it can capture the starting
        // state.
        TransitionManager.beginDelayedTransition(layout);
        return getBuilder();
    }

    /**
     * Apply the original constraints with a transition animation
     */
    public void applyWithTransition() {
        TransitionManager.beginDelayedTransition(layout);
        // Restores the snapshot from construction, not the builder's constraints.
        originalSet.applyTo(layout);
    }

    /**
     * Apply the original constraints, all constrains you configured via {@link #getBuilder()} or {@link #animateBuilder()} will be discarded
     */
    public void restoreLayout() {
        originalSet.applyTo(layout);
    }

    /**
     * Inner class: every method writes into the enclosing helper's currentSet, and nothing shows
     * until apply().
     */
    public class Builder {

        /**
         * Connects the bottom of the source view to the bottom of the target view
         */
        public Builder bottomToBottom(@IdRes int sourceViewId, @IdRes int targetViewId) {
            currentSet.connect(sourceViewId, ConstraintSet.BOTTOM, targetViewId, ConstraintSet.BOTTOM);
            return this;
        }

        /**
         * Connects the bottom of the source view to the top of the target view
         */
        public Builder bottomToTop(@IdRes int sourceViewId, @IdRes int targetViewId) {
            currentSet.connect(sourceViewId, ConstraintSet.BOTTOM, targetViewId, ConstraintSet.TOP);
            return this;
        }

        public Builder setBottomMargin(@IdRes int sourceViewId, int marginBottom) {
            currentSet.setMargin(sourceViewId, ConstraintSet.BOTTOM, marginBottom);
            return this;
        }

        public Builder clearAnchor(int viewId, int anchor) {
            currentSet.clear(viewId, anchor);
            return this;
        }

        /**
         * Connects the left of the source view to the left of the target view
         */
        public Builder leftToLeft(@IdRes int sourceViewId, @IdRes int targetViewId) {
            currentSet.connect(sourceViewId, ConstraintSet.LEFT, targetViewId, ConstraintSet.LEFT);
            return this;
        }

        /**
         * Connects the left of the source view to the right of the target view
         */
        public Builder leftToRight(@IdRes int sourceViewId, @IdRes int targetViewId) {
            currentSet.connect(sourceViewId, ConstraintSet.LEFT, targetViewId, ConstraintSet.RIGHT);
            return this;
        }

        public Builder setLeftMargin(@IdRes int sourceViewId, int marginLeft) {
            currentSet.setMargin(sourceViewId, ConstraintSet.LEFT, marginLeft);
            return this;
        }

        /**
         * Connects the right of the source view to the right of the target view
         */
        public Builder rightToRight(@IdRes int sourceViewId, @IdRes int targetViewId) {
            currentSet.connect(sourceViewId, ConstraintSet.RIGHT, targetViewId, ConstraintSet.RIGHT);
            return this;
        }

        /**
         * Connects the right of the source view to the left of the target view
         */
        public Builder rightToLeft(@IdRes int sourceViewId, @IdRes int targetViewId) {
            currentSet.connect(sourceViewId, ConstraintSet.RIGHT, targetViewId, ConstraintSet.LEFT);
            return this;
        }

        public Builder setRightMargin(@IdRes int sourceViewId, int marginRight) {
            currentSet.setMargin(sourceViewId, ConstraintSet.RIGHT, marginRight);
            return this;
        }

        /**
         * Connects the top of the source view to the bottom of the target view
         */
        public Builder topToBottom(@IdRes int sourceViewId, @IdRes int targetViewId) {
            currentSet.connect(sourceViewId, ConstraintSet.TOP, targetViewId, ConstraintSet.BOTTOM);
            return this;
        }

        /**
         * Connects the top of the source view to the top of the target view
         */
        public Builder topToTop(@IdRes int sourceViewId, @IdRes int targetViewId) {
            currentSet.connect(sourceViewId, ConstraintSet.TOP, targetViewId, ConstraintSet.TOP);
            return this;
        }

        public Builder setTopMargin(@IdRes int sourceViewId, int topMargin) {
            currentSet.setMargin(sourceViewId, ConstraintSet.TOP, topMargin);
            return this;
        }

        /**
         * Order does not matter, since each call sets a different side.
         */
        public Builder setMargins(@IdRes int sourceViewId, int left, int top, int right, int bottom) {
            setLeftMargin(sourceViewId, left);
            setTopMargin(sourceViewId, top);
            setRightMargin(sourceViewId, right);
            setBottomMargin(sourceViewId, bottom);
            return this;
        }

        public Builder setHeight(@IdRes int viewId, int height) {
            // Takes a pixel size or a ConstraintSet constant such as WRAP_CONTENT or
            // MATCH_CONSTRAINT.
            currentSet.constrainHeight(viewId, height);
            return this;
        }

        public Builder setWidth(@IdRes int viewId, int width) {
            currentSet.constrainWidth(viewId, width);
            return this;
        }

        public void apply() {
            // Applies the whole of currentSet, including constraints cloned from the layout when
            // getBuilder was called.
            currentSet.applyTo(layout);
        }

        public Builder clearAll(@IdRes int... viewId) {
            for (int id : viewId) {
                // Removes every constraint of the view, not just one anchor.
                currentSet.clear(id);
            }
            return this;
        }

    }
}
