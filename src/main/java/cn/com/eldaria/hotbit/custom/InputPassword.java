/*
 * Text view drawn as a six-cell PIN box with one dot per entered digit. Digits are pushed onto a
 * stack by addDigit and removed by deleteLast, resetInput or clearInput. pinCount mirrors the
 * stack size and controls how many dots onDraw paints. When the sixth digit arrives, the digits
 * are joined in entry order and passed to the finish listener.
 */
package cn.com.eldaria.hotbit.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Stack;

@Deprecated
public class InputPassword extends AppCompatTextView {
    /**
     * Sets the number of drawn cells only; addDigit uses its own limit of 6.
     */
    private int passwordLength = 6;
    private int lineWidth = 4;
    private int cornerRadius = 8;
    private int borderColor = Color.LTGRAY;
    private int circleRadius = 14;
    private int dotColor = Color.BLACK;
    private int dividerWidth = 3;
    private int borderInset = 2;
    /**
     * Iterating this Stack goes from the first-entered digit to the last, which keeps the joined
     * PIN in typing order.
     */
    private Stack<String> entered = new Stack<>();
    private Paint fillPaint;
    private Paint circlePaint;
    private OnFinishListener onFinishListener;
    /**
     * Kept equal to entered.size() after every change and read by onDraw.
     */
    private int pinCount;


    /**
     * This constructor also runs initPaints, so the view can be created in code.
     */
    public InputPassword(Context context) {
        super(context);
        initPaints(context, null);
    }

    public InputPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    /**
     * fillPaint is shared by the border, inner fill and dividers, and onDraw changes its color
     * before each of them.
     */
    private void initPaints(Context context, AttributeSet attrs){

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(borderColor);
        fillPaint.setStrokeWidth(lineWidth);
        fillPaint.setStyle(Paint.Style.FILL);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(dotColor);
        circlePaint.setStrokeWidth(circleRadius);

    }

    /**
     * Input beyond six digits is ignored. On the sixth digit the digits are joined, so "1" through
     * "6" give "123456". The finish listener must be set by then, or the call fails with a
     * NullPointerException.
     */
    public void addDigit(String tPwd){
        pinCount = entered.size();
        if (pinCount >= 6) {
            return ;
        }
        entered.add(tPwd);
        pinCount = entered.size();
        if (pinCount == 6) {
            StringBuffer pwdBuf = new StringBuffer();
            for(String pwd: entered){
                pwdBuf.append(pwd);
            }
            onFinishListener.onFinish(pwdBuf.toString());
        }
        // postInvalidate lets addDigit be called from a thread other than the UI thread.
        postInvalidate();
    }

    //delete the last digit
    public void deleteLast() {
        // Deleting from an empty box is a no-op.
        if (entered.isEmpty()) {
            return ;
        }
        entered.pop();
        pinCount = entered.size();
        if (pinCount < 7) {
            invalidate();
        }
    }

    /**
     * Same effect as clearInput, but redraws with invalidate, which must run on the UI thread.
     */
    public void resetInput() {
        if(entered != null) {
            entered.clear();
        }
        pinCount = 0;
        invalidate();
    }

    public void clearInput() {
        // Like resetInput, pinCount is reset, so the drawn dots are cleared.
        if (!entered.isEmpty()) {
            entered.clear();
        }
        pinCount = 0;
        postInvalidate();
    }

    /**
     * Draws in layers: a full rounded rectangle in borderColor, a light gray rectangle inset by
     * borderInset that leaves a thin border, dividers between cells, and then the dots.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        //draw border
        RectF border = new RectF(0, 0, width, height);
        fillPaint.setColor(borderColor);
        canvas.drawRoundRect(border, (float) cornerRadius, (float) cornerRadius, fillPaint);

        //fill area
        RectF innerFill = new RectF(border.left + borderInset, border.top + borderInset, border.right - borderInset, border.bottom - borderInset);
        fillPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawRoundRect(innerFill, (float) cornerRadius, (float) cornerRadius, fillPaint);

        //line area
        fillPaint.setColor(borderColor);
        fillPaint.setStrokeWidth((float) dividerWidth);
        // Five dividers for six cells; with width 600 they fall at x = 100, 200, 300, 400 and 500.
        for (int i = 1; i < passwordLength; i++) {

            // i * width / passwordLength is integer arithmetic, so the position is truncated
            // before the float conversion.
            float startX = i * width / passwordLength;
            canvas.drawLine(startX, 0, startX, height, fillPaint);
        }

        float y = height / 2;     //middle
        int base = width / passwordLength; //base width for each input
        float startFlagX = base / 2;
        for (int i = 0; i < pinCount; i++) {
            // Each dot sits in the middle of its cell: with width 600, base is 100, so i = 0 gives
            // x = 50 and i = 2 gives x = 250.
            float xPos = width * i / passwordLength + startFlagX;  //center of each piece
            canvas.drawCircle(xPos, y, circleRadius, circlePaint);
        }


    }


    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * Receives the joined six-digit string once the box is full.
     */
    public interface OnFinishListener {
        void onFinish(String tPwd);
    }
}
