/*
 * Custom view that scrolls news titles up one at a time, pauses each at the vertical center, and
 * passes the shown item's html_url to a listener on a short tap. onDraw drives the animation: each
 * frame draws the title at scrollY, lowers it by speed and asks for another frame 2 ms later. At
 * the center it stops asking and a Timer restarts it after interval ms; once a title leaves
 * through the top, scrollY resets below and the index advances, wrapping to the first title after
 * the last.
 */
package cn.com.eldaria.hotbit.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.model.NewsEntity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ADTextView extends View {
    private int[] colors;
    private int interval;
    /**
     * Baseline y of the current title in view pixels; 0 with started false means the first title
     * has not been placed yet.
     */
    private int scrollY = 0;
    private int speed;
    private int textIndex = 0;
    private int lineCount;

    private long lastDownTime;

    private List<NewsEntity.ContentEntity> texts;
    private Paint[] paints;
    private TextItemClickListener onItemClickListener;
    /**
     * When false, onDraw stops scheduling the next frame, which freezes the title during its
     * pause.
     */
    private boolean running = true;
    private boolean started = false;
    /**
     * Set once a pause timer is scheduled for the current title, so only one timer starts per
     * title.
     */
    private boolean waitingRestart = false;//等待重启
    private int textSize;

    public ADTextView(Context context) {
        this(context, null);
    }

    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
        initPaints();
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ADTextView);
        speed = ta.getInt(R.styleable.ADTextView_adtv_speed, 1);
        interval = ta.getInt(R.styleable.ADTextView_adtv_interval, 1500);
        lineCount = ta.getInt(R.styleable.ADTextView_adtv_lines, 1);
        // getDimension returns pixels; the fallback is 14sp converted by spToPx.
        textSize = (int) ta.getDimension(R.styleable.ADTextView_adtv_textSize, spToPx(14));
        ta.recycle();
    }


    /**
     * Builds lineCount paints, all in the same gray; lineCount must be at least 1 because
     * measuring and drawing read paints[0].
     */
    private void initPaints() {
        textIndex = 0;
        // init textColors
        colors = new int[lineCount];
        paints = new Paint[lineCount];
        for (int i = 0; i < lineCount; i++) {
            colors[i] = ContextCompat.getColor(getContext(), R.color.text_666666);
            paints[i] = createPaint(colors[i]);
        }
    }

    private Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(textSize);
        paint.setColor(color);
        return paint;
    }


    /**
     * Outside EXACTLY, width is the pixel width of a fixed sample string measured with the second
     * paint when there is one, else the first, capped by the spec size under AT_MOST.
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int size = specSize;
        if (specMode != MeasureSpec.EXACTLY) {
            Rect rect = new Rect();
            String text = "我随手一打就是十个字";
            (paints.length > 1 ? paints[1] : paints[0]).getTextBounds(text, 0, text.length(), rect);
            // 计算宽度
            size = (int) (rect.right - rect.left);
            if (specMode == MeasureSpec.AT_MOST) {
                size = Math.min(size, specSize);
            }
        }
        return size;
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int size = specSize;
        if (specMode != MeasureSpec.EXACTLY) {
            int h1 = (int) (paints[0].descent() - paints[0].ascent());
            int h2 = (int) ((paints.length > 1 ? paints[1] : paints[0]).descent() - (paints.length > 1 ? paints[1] : paints[0]).ascent());

            // Room for two lines, e.g. a paint with ascent -16 and descent 4 gives 20 per line and
            // 40 px in all.
            int h = Math.max(h1, h2) * 2;

            // 计算高度
            size = h;
            if (specMode == MeasureSpec.AT_MOST) {
                size = Math.min(size, specSize);
            }
        }
        return size;
    }

    public int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (texts == null || texts.size() <= textIndex) {
            return;
        }

        String bigText = texts.get(textIndex).getTitle();

        Rect rect = new Rect();
        paints[0].getTextBounds(bigText, 0, bigText.length(), rect);

        // First frame places the baseline so the text top sits on the bottom edge, e.g. height 40
        // and rect.top -15 give scrollY 55.
        if (scrollY == 0 && !started) {
            started = true;
            scrollY = getMeasuredHeight() - rect.top;
        }

        // The text bottom has passed the top edge, so scrolling restarts from below with the next
        // index and may pause again.
        if (scrollY <= 0 - rect.bottom) {
            scrollY = getMeasuredHeight() - rect.top;
            textIndex++;
            waitingRestart = false;
        }
        canvas.drawText(bigText, 0, scrollY, paints[0]);


        // Pauses when the text's vertical center reaches mid height: height 40, top -15 and bottom
        // 3 give the threshold 20 - (-6) = 26.
        if (!waitingRestart && scrollY <= (getMeasuredHeight() / 2 - ((rect.top + rect.bottom) / 2))) {
            running = false;
            waitingRestart = true;
            // The TimerTask runs off the main thread, hence postInvalidate; after interval ms it
            // restarts the frame loop.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    postInvalidate();
                    running = true;
                }
            }, interval);

        }
        scrollY = scrollY - speed;


        if (textIndex == texts.size()) {
            textIndex = 0;
        }
        if (running)
            postInvalidateDelayed(2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int rWidth = measureWidth(widthMeasureSpec);
        int rHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(rWidth, rHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownTime = System.currentTimeMillis();
                return true;
            case MotionEvent.ACTION_UP:
                // Presses shorter than one second count as a tap; the + "" turns a null URL into
                // the string "null".
                if ((System.currentTimeMillis() - lastDownTime) < 1000) {
                    if (onItemClickListener != null) {
                        if (texts != null && texts.size() > textIndex) {
                            onItemClickListener.onItemClick(texts.get(textIndex).getHtml_url() + "");
                        }
                    }
                }
                return true;
        }
        return false;
    }


    /**
     * At most lineCount colors may be given, since each color indexes paints.
     */
    public void setColor(int... mColors) {
        this.colors = mColors;
        for (int i = 0; i < mColors.length; i++) {
            paints[i].setColor(mColors[i]);
        }
    }

    public void setInterval(int mInterval) {
        this.interval = mInterval;
    }

    public void setOnItemClickListener(TextItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Resets an out-of-range index and invalidates, which restarts the frame loop if onDraw had
     * returned early for lack of texts.
     */
    public void setTexts(List<NewsEntity.ContentEntity> texts) {
        this.texts = texts;
        if (texts != null && textIndex >= texts.size()) {
            textIndex = 0;
        }
        invalidate();
    }


    public interface TextItemClickListener {
        void onItemClick(String url);
    }

}
