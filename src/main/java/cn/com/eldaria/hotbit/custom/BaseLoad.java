/*
 * Base for loading views that run a linear float animation from 0 to 1 and pass each frame and
 * each repeat to subclass hooks. start or startWithDuration first stops any running animator and
 * then builds a new one, so only the latest animator is kept in the public field. Subclasses
 * supply the repeat count and mode, set up paints (called from the constructor), and react to
 * frame updates and repeats. stopAnimation asks the subclass to reset its loop state.
 */
package cn.com.eldaria.hotbit.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 动画抽象自定义view,继承这个view自动拥有
 * 动画
 */
@Deprecated
public abstract class BaseLoad extends View {
    /**
     * Null until the first start, which is why stopAnimation checks it; each start replaces it
     * with a fresh animator.
     */
    public ValueAnimator animator;

    /**
     * 可重复次数
     */
    protected abstract int getRepeatCount();

    /**
     * 重复模式 1 为重新开始, 2 为反复
     */
    protected abstract int getRepeatMode();

    /**
     * 初始化变量
     */
    protected abstract void initPaint();

    /**
     * 开启动画前的准备工作
     */
    protected abstract void onAnimationPrepare();

    /**
     * Called from the animator listener each time a loop repeats, after the superclass handler.
     */
    protected abstract void onLoopRepeat(Animator animation);

    /**
     * Called on every animation frame; the animator's animated value is a Float between 0 and 1
     * under the linear interpolator.
     */
    protected abstract void onAnimatedValueChanged(ValueAnimator valueAnimator);

    /**
     * Called by stopAnimation after the first cancel and end; a return of 0 makes stopAnimation
     * run the cancel and end sequence a second time.
     */
    protected abstract int resetLoopState();

    public BaseLoad(Context context) {
        this(context, null);
    }

    public BaseLoad(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initPaint runs inside this constructor, before any subclass field initializers, so a
     * subclass field given an initializer would overwrite whatever initPaint set on it.
     */
    public BaseLoad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Uses a fixed 500 ms per cycle; startWithDuration is the same path with a caller-chosen
     * duration.
     */
    public void start() {
        this.stopAnimation();
        this.startAnimator(0.0F, 1.0F, 500L);
    }

    public void startWithDuration(int duration) {
        this.stopAnimation();
        this.startAnimator(0.0F, 1.0F, duration);
    }

    /**
     * Repeat count is set to 0 before cancel and end so the animator does not schedule another
     * loop while it is being torn down.
     */
    public void stopAnimation() {
        if(this.animator != null) {
            this.clearAnimation();
            this.animator.setRepeatCount(0);
            this.animator.cancel();
            this.animator.end();
            if(this.resetLoopState() == 0) {
                this.animator.setRepeatCount(0);
                this.animator.cancel();
                this.animator.end();
            }

        }
    }

    /**
     * Creates a new animator on each call rather than reusing the old one, so listeners from a
     * previous run stay attached only to the discarded animator.
     */
    private ValueAnimator startAnimator(float start, float end, long duration) {
        this.animator = ValueAnimator.ofFloat(new float[]{start, end});
        this.animator.setDuration(duration);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.setRepeatCount(this.getRepeatCount());
        // Mode 1 maps to RESTART and 2 to REVERSE; any other value leaves the animator's default
        // mode in place.
        if(1 == this.getRepeatMode()) {
            this.animator.setRepeatMode(ValueAnimator.RESTART);
        } else if(2 == this.getRepeatMode()) {
            this.animator.setRepeatMode(ValueAnimator.REVERSE);
        }

        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                BaseLoad.this.onAnimatedValueChanged(animation);
            }
        });
        this.animator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                BaseLoad.this.onLoopRepeat(animation);
            }

            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        // A freshly created animator is not running, so onAnimationPrepare always runs immediately
        // before start here.
        if(!this.animator.isRunning()) {
            this.onAnimationPrepare();
            this.animator.start();
        }

        return this.animator;
    }
}
