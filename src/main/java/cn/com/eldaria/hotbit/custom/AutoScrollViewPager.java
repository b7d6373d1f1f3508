/*
 * ViewPager that turns pages on a timer and scales the duration of each page animation. A
 * ScrollHandler holding the pager weakly handles message 0 by setting the scroller to the auto
 * factor, moving one page, switching back to the swipe factor and posting the next message after
 * the interval plus that scroll's duration. Reflection replaces ViewPager's scroller with a
 * FixedScroller that multiplies each scroll duration by its current factor. Nothing moves until
 * startAutoScroll or resumeAutoScroll posts the first message; with stopScrollWhenTouch set, a
 * touch down during auto scrolling stops it and the touch up resumes it.
 */
package cn.com.eldaria.hotbit.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 自动切换 viewpager
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * controll ScrollDuration
     */
    public class FixedScroller extends Scroller {

        /**
         * Multiplier on every scroll duration; 1 keeps ViewPager's own duration.
         */
        private double scrollFactor = 1;

        public FixedScroller(Context context) {
            super(context);
        }

        public FixedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        /*
         * set scrollFactor
         */
        public void setScrollFactor(double scrollFactor) {
            this.scrollFactor = scrollFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // E.g. a 600 ms scroll with factor 2.0 runs 1200 ms; the int cast truncates fractions.
            super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
        }
    }

    private static class ScrollHandler extends Handler {

        /**
         * Weak reference so queued delayed messages do not keep a detached pager alive.
         */
        private final WeakReference<AutoScrollViewPager> viewPagerRef;

        public ScrollHandler(AutoScrollViewPager viewPager) {
            viewPagerRef = new WeakReference<>(viewPager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    AutoScrollViewPager viewPager = viewPagerRef.get();
                    if (viewPager != null) {
                        // The auto factor applies only to the page change scrollOnce starts;
                        // restoring the swipe factor right after makes user swipes use theirs.
                        viewPager.fixedScroller.setScrollFactor(viewPager.autoScrollDurationFactor);
                        viewPager.scrollOnce();
                        viewPager.fixedScroller.setScrollFactor(viewPager.swipeScrollDurationFactor);
                        // The next tick waits the interval plus the scroll length, e.g. 1500 + 600
                        // = 2100 ms.
                        viewPager.sendScrollMessage(viewPager.interval + viewPager.fixedScroller.getDuration());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private Handler scrollHandler;

    /**
     * default time span
     */
    public static final int DEFAULT_INTERVAL = 1500;

    /**
     * direction left
     */
    public static final int DIRECTION_LEFT = 0;
    /**
     * direction right
     */
    public static final int DIRECTION_RIGHT = 1;
    /**
     * none border mode
     */
    public static final int BORDER_MODE_NONE = 0;

    /**
     * parent's border mode
     */
    public static final int BORDER_MODE_TO_PARENT = 1;
    /**
     * self's border mode
     */
    public static final int BORDER_MODE_TO_SELF = 0;
    /**
     * cycle mode
     */
    public static final int BORDER_MODE_CYCLE = 2;

    /**
     * auto scroll time in milliseconds, default is {@link #DEFAULT_INTERVAL}
     */
    private long interval = DEFAULT_INTERVAL;

    /**
     * auto scroll direction
     */
    private int direction = DIRECTION_RIGHT;

    /**
     * whether automatic cycle when auto scroll reaching the first item,
     * default is true
     */
    private boolean cycle = true;

    /**
     * whether stop auto scroll when touching, default is true
     */
    private boolean stopScrollWhenTouch = true;

    /**
     * how to process when sliding at the last or first item, default is
     * {@link #BORDER_MODE_NONE}
     */
    private int slideBorderMode = BORDER_MODE_NONE;

    /**
     * whether animating when auto scroll at the first item, default is
     * true
     */
    private boolean borderAnimation = true;

    /**
     * scrollDuration factor
     */
    private double autoScrollDurationFactor = 1.0;

    /**
     * swipe scrollDuration factor
     */
    private double swipeScrollDurationFactor = 1.0;

    /**
     * flag on scrolling
     */
    private boolean autoScrolling = false;

    /**
     * stopped by touch, default is false
     */
    private boolean stoppedByTouch = false;

    /**
     * touch point
     */
    private float touchStartX = 0;
    private float touchStartY = 0;

    /**
     * Stays null if initScroller's reflection throws, because that exception is only printed.
     */
    private FixedScroller fixedScroller = null;

    public AutoScrollViewPager(Context context) {
        super(context);
        initViewPager();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewPager();
    }

    /**
     * 自定义的初始化
     */
    private void initViewPager() {
        scrollHandler = new ScrollHandler(this);
        initScroller();
    }

    /**
     * 使用指定的延时发送消息
     * @param delayTimeInMills 延时时间
     */
    private void sendScrollMessage(long delayTimeInMills) {
        // Removing queued messages first keeps at most one tick pending, so repeated starts do not
        // speed up paging.
        scrollHandler.removeMessages(0);
        scrollHandler.sendEmptyMessageDelayed(0, delayTimeInMills);
    }

    /**
     * 使用反射，替换Scroller
     */
    private void initScroller(){
        try {
            // ViewPager keeps its scroller in a private field, so reflection is the only way to
            // install FixedScroller; reusing its static sInterpolator keeps the same easing curve.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller"); //mScroller is name of Field in class ViewPager
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            fixedScroller = new FixedScroller(getContext(), (Interpolator)interpolatorField.get(null)); //静态字段，get(null) 获取
            scrollerField.set(this, fixedScroller);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int currentItem = getCurrentItem();
        int totalCount;
        // Fewer than two pages leave nothing to scroll; totalCount is assigned inside the
        // condition.
        if (adapter == null || (totalCount = adapter.getCount()) <= 1) {
            return;
        }

        // Prefix ++ and -- so nextItem is the already changed index.
        int nextItem = (direction == DIRECTION_LEFT ? --currentItem : ++currentItem);
        // Scrolling past either end wraps to the opposite end when cycle is on.
        if (nextItem < 0) {
            if (cycle) {
                setCurrentItem(totalCount - 1, borderAnimation);
            }
        } else if (nextItem >= totalCount) {
            if (cycle) {
                setCurrentItem(0, borderAnimation);
            }
        } else {
            setCurrentItem(nextItem, true);
        }
    }

    /**
     * start auto scroll after the given delay
     */
    public void startAutoScroll(int delayTimeInMills) {
        // Sets the flag that lets a touch pause and resume scrolling, then schedules the first
        // tick.
        autoScrolling = true;
        sendScrollMessage(delayTimeInMills);
    }

    /**
     * resume auto scroll
     */
    public void resumeAutoScroll() {
        autoScrolling = true;
        // Converts the last duration from auto to swipe scale, e.g. interval 1500 and duration
        // 1200 with factors 2 and 1 give 1500 + 600 = 2100 ms.
        sendScrollMessage((long) (interval + fixedScroller.getDuration() / autoScrollDurationFactor * swipeScrollDurationFactor));
    }

    /**
     * stop auto scroll
     */
    public void stopAutoScroll() {
        autoScrolling = false;
        // Clears the flag so a following touch down does not mark the pager as stopped by touch.
        scrollHandler.removeMessages(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Masked action so pointer index bits don't hide ACTION_DOWN in multi-touch events.
        int action = MotionEventCompat.getActionMasked(ev);

        if (stopScrollWhenTouch) {
            if (action == MotionEvent.ACTION_DOWN && autoScrolling) {
                // Set only when a touch down interrupts running auto scrolling; the touch up then
                // resumes it.
                stoppedByTouch = true;
                stopAutoScroll();
            } else if (ev.getAction() == MotionEvent.ACTION_UP && stoppedByTouch) {
                resumeAutoScroll();
            }
        }

       // Runs for every event, so enclosing scrolling containers do not take over drags on the
       // pager.
       getParent().requestDisallowInterceptTouchEvent(true);  //让父亲不拦截子类事件

        return  super.dispatchTouchEvent(ev);
    }

    /**
     * @return {@link #DIRECTION_LEFT} or {@link #DIRECTION_RIGHT}
     */
    public int getDirection() {
        // Any stored value other than DIRECTION_LEFT reads back as DIRECTION_RIGHT, matching how
        // scrollOnce moves forward for it.
        return (direction == DIRECTION_LEFT ? DIRECTION_LEFT : DIRECTION_RIGHT);
    }

    public long getInterval() {
        return interval;
    }

    public int getSlideBorderMode() {
        return slideBorderMode;
    }

    public boolean isBorderAnimation() {
        return borderAnimation;
    }

    public boolean isCycle() {
        return cycle;
    }

    public boolean isStopScrollWhenTouch() {
        return stopScrollWhenTouch;
    }

    /**
     * set scrollDuration factor
     */
    public void setAutoScrollDurationFactor(double scrollFactor) {
        // Read by the handler at each tick, so it takes effect from the next automatic scroll.
        autoScrollDurationFactor = scrollFactor;
    }

    public void setBorderAnimation(boolean isBorderAnimation) {
        borderAnimation = isBorderAnimation;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }
    /**
     * set swipeScrollDuration factor
     */
    public void setSwipeScrollDurationFactor(double scrollFactor) {
        // Takes effect only after the first tick, since the scroller's factor stays 1 until the
        // handler sets it.
        swipeScrollDurationFactor = scrollFactor;
    }
}
