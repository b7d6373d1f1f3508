/*
 * Draws a fixed row of boxes for a PIN or password and keeps the typed characters in its own
 * string instead of in the EditText's text. Each change reported by onTextChanged is appended to
 * inputText, capped at numLength, and then the real text is emptied, so the Editable normally
 * stays blank and the delete key is handled in onKeyDown. onDraw sizes one square cell per
 * character from the measured size, highlights the filled cells plus the next one while focused,
 * and paints a dot, a star or the character itself. The finished value leaves the view only
 * through OnInputOverListener.
 */
package cn.com.eldaria.hotbit.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import cn.com.eldaria.hotbit.R;

import java.util.ArrayList;
import java.util.List;

public class PasswordInputEdt extends AppCompatEditText {
    private Paint textPaint;
    private Paint borderPaint;
    /**
     * The only store of the entered characters; onTextChanged keeps its length at most numLength,
     * which onDraw relies on when it indexes rects by character position.
     */
    private String inputText = "";//输入的文本
    private int rectNormalColor;//矩形框颜色
    private int rectChooseColor;//矩形框选中后颜色
    private int circleRadius;//圆点半径
    private int rectStroke;//矩形框 线 宽度
    private int widthSpace;//矩形框左右边距
    private int heightSpace;//矩形框上下边距
    private int textColor;
    private int txtSize;
    private int numLength;
    private boolean number;
    private boolean bgFill;
    /**
     * Rebuilt on every onDraw with one Rect per cell, so character i is drawn inside rects.get(i).
     */
    private List<Rect> rects = new ArrayList<>();
    private boolean pwd = false;
    private boolean autoHide = true;
    /**
     * True while the view has focus (set by onFocusChanged or setFocus); only then are cells drawn
     * in rectChooseColor.
     */
    private boolean focus;
    private PwdType pwdType;
    private Rect textBounds;
    private OnInputOverListener onInputOverListener;

    public PasswordInputEdt(Context context) {
        super(context);
        readAttributes(null, 0);
        initView();
    }

    public PasswordInputEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
        initView();
    }

    public PasswordInputEdt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
        initView();
    }

    /**
     * Removes the background and turns off long-press, selection and the cursor, so none of the
     * EditText's own editing decoration shows over the boxes painted in onDraw.
     */
    private void initView() {
        borderPaint = new Paint();
        textPaint = new Paint();
        textBounds = new Rect();

        setBackgroundDrawable(null);
        setLongClickable(false);
        setTextIsSelectable(false);
        setCursorVisible(false);
        textPaint.setStyle(Paint.Style.FILL);
    }
    /**
     * Reads the styleable attributes by index. When an attribute is absent, the defaults are six
     * characters, password mode with dots, numeric input, 5dp spacing and dot radius, a 2dp border
     * and 18sp text. Dimension defaults are converted to pixels with the current display metrics,
     * so 5dp at density 2.0 becomes 10px.
     */
    private void readAttributes(AttributeSet attrs, int style) {
        Resources.Theme theme = getContext().getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.PasswordInputEdt, style, 0);
        pwd = ta.getBoolean(5, true);
        autoHide = ta.getBoolean(0, true);
        number = ta.getBoolean(4, true);
        widthSpace = ta.getDimensionPixelSize(13,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        circleRadius = ta.getDimensionPixelSize(2,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        heightSpace = ta.getDimensionPixelSize(3,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        rectStroke = ta.getDimensionPixelSize(10,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        txtSize = ta.getDimensionPixelSize(12,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        bgFill = ta.getBoolean(1, false);
        numLength = ta.getInt(6, 6);
        textColor = ta.getColor(11, 0xFF666666);
        rectNormalColor = ta.getColor(9, 0xFF808080);
        rectChooseColor = ta.getColor(8, 0xFF44CE61);
        // Any value other than 0 selects XINGHAO, which masks with a star.
        int type = ta.getInt(7, 0);
        pwdType = type == 0 ? PwdType.CIRCLE : PwdType.XINGHAO;

        ta.recycle();
    }

    /**
     * Empties only inputText and redraws; the listener is not called.
     */
    public void clearText() {
        inputText = "";
        invalidate();
    }
    /**
     * Same effect as the delete key in onKeyDown, but without a key event; it does nothing on an
     * empty string.
     */
    public void deleteLast() {
        if(inputText.length() == 0) return;
        inputText = inputText.substring(0, inputText.length() - 1);
        invalidate();
    }
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
    }

    public boolean isFocus() {
        return focus;
    }

    public boolean isBgFill() {
        return bgFill;
    }

    /**
     * Returns the EditText's own Editable, which onTextChanged empties after every change, so it
     * does not hold the entered value.
     */
    @Override
    public Editable getText() {
        return super.getText();
    }

    public boolean isPwd() {
        return pwd;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint starts in FILL style, so with bgFill the boxes are drawn solid and otherwise
        // only as outlines.
        if(!bgFill) {
            borderPaint.setStyle(Paint.Style.STROKE);
        }
        borderPaint.setStrokeWidth(rectStroke);
        textPaint.setColor(textColor);
        textPaint.setTextSize(txtSize);
        // The input type is applied while drawing, so a later setIsNumber(true) takes effect at
        // the next redraw.
        if(number) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // The cell size is the smaller of the height and an equal share of the width, which keeps
        // cells square. For example, 600x120 px with numLength 6 gives min(120, 100) = 100 and
        // startX 0, while 600x80 gives 80 and startX = (600 - 480) / 2 = 60, which centers the
        // row.
        int width = Math.min(getMeasuredHeight(), getMeasuredWidth() / numLength);
        int startX = (getMeasuredWidth() - (width * numLength)) / 2;
        Rect rect;
        rects.clear();
        for (int i = 0; i < numLength; i++) {
            // With 2 characters typed and focus, cells 0, 1 and 2 use rectChooseColor, which marks
            // the filled cells and the next one to fill.
            if ( i <= inputText.length() && focus) {
                borderPaint.setColor(rectChooseColor);
            } else {
                borderPaint.setColor(rectNormalColor);
            }
            // Each square cell of width x width is inset by widthSpace on the left and right and
            // by heightSpace at the top and bottom.
            rect = new Rect(startX + width * i + widthSpace, heightSpace,startX + width * (i + 1) - widthSpace, width - heightSpace);
            canvas.drawRect(rect, borderPaint);
            rects.add(rect);
        }
        for (int i = 0; i < inputText.length(); i++) {
            if(pwd) {
                switch (pwdType) {
                    case CIRCLE:
                        canvas.drawCircle(rects.get(i).centerX(), rects.get(i).centerY(), circleRadius, textPaint);
                        break;
                    case XINGHAO:
                        // The star is centered horizontally from its measured bounds, and its
                        // baseline sits one full glyph height below the cell center.
                        textPaint.getTextBounds("*", 0, 1, textBounds);
                        canvas.drawText("*", rects.get(i).left + ((rects.get(i).right - rects.get(i).left) / 2) - textBounds.width() / 2,
                                rects.get(i).top + ((rects.get(i).bottom - rects.get(i).top) / 2) + textBounds.height(), textPaint);
                        break;
                }

            } else {
                // Plain characters use the same horizontal centering, but their baseline sits half
                // a glyph height below the center.
                textPaint.getTextBounds(inputText.substring(i, i + 1), 0, 1, textBounds);
                canvas.drawText(inputText.substring(i, i + 1), rects.get(i).left + ((rects.get(i).right - rects.get(i).left) / 2) - textBounds.width() / 2,
                        rects.get(i).top + ((rects.get(i).bottom - rects.get(i).top) / 2) + textBounds.height() / 2, textPaint);
            }
        }

    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        focus = focused;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because the real text is always emptied, the delete key has nothing to remove from the
        // Editable, so it is applied to inputText here before the event goes on to super.
        if(keyCode == KeyEvent.KEYCODE_DEL && inputText.length() != 0) {
            inputText = inputText.substring(0, inputText.length() - 1);
            invalidate();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec. For the height, EXACTLY and UNSPECIFIED keep the spec
        // size, and AT_MOST uses one cell width: 600 px wide with numLength 6 gives a height of
        // 100.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                size = MeasureSpec.getSize(heightMeasureSpec);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                size = width / numLength;
                break;
        }
        setMeasuredDimension(width, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Field initializers run only after the superclass constructor returns, and that
        // constructor may report text changes while inputText is still null and numLength is 0.
        if(inputText == null) return;
        // Each change is appended and then cut back to numLength, so a multi-character paste
        // cannot push inputText past numLength.
        if(inputText.length() < numLength) {
            inputText += text.toString();
            if(inputText.length() > numLength) inputText = inputText.substring(0, numLength);
        }
        // Hiding the keyboard sits inside the listener check, so autoHide has no effect while no
        // listener is set.
        if(text.length() != 0 && inputText.length() >= numLength) {
            // The listener fires when a change fills inputText, and again on any later change.
            if(onInputOverListener != null) {
                onInputOverListener.onInputOver(inputText);
                if(autoHide) {
                    hideKeyboard();
                }
            }
        }
        // Clearing the Editable calls onTextChanged again with empty text; that call appends
        // nothing, fires nothing and skips this setText, so the recursion stops after one level.
        if(text.toString().length() != 0) setText("");
    }

    /**
     * Sets the highlight flag only until the next onFocusChanged; like the other setters here, it
     * does not trigger a redraw.
     */
    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public void setHeightSpace(int heightSpace) {
        this.heightSpace = heightSpace;
    }

    public void setIsBgFill(boolean filed) {
        this.bgFill = filed;
    }

    public void setIsNumber(boolean number) {
        this.number = number;
    }

    public void setIsPwd(boolean pwd) {
        this.pwd = pwd;
    }

    /**
     * Both onMeasure (in AT_MOST mode) and onDraw divide the width by this value, so it must not
     * be 0.
     */
    public void setNumLength(int numLength) {
        this.numLength = numLength;
    }

    public void setOnInputOverListener(OnInputOverListener onInputOverListener) {
        this.onInputOverListener = onInputOverListener;
    }

    public void setPwdType(PwdType pwdType) {
        this.pwdType = pwdType;
    }

    public void setRectChooseColor(int rectChooseColor) {
        this.rectChooseColor = rectChooseColor;
    }

    public void setRectNormalColor(int rectNormalColor) {
        this.rectNormalColor = rectNormalColor;
    }

    public void setRectStroke(int rectStroke) {
        this.rectStroke = rectStroke;
    }

    /**
     * Does not call super, so it changes only the paint used for dots, stars and characters in
     * onDraw, not the EditText's own text color.
     */
    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTxtSize(int txtSize) {
        this.txtSize = txtSize;
    }

    public void setWidthSpace(int widthSpace) {
        this.widthSpace = widthSpace;
    }

    /**
     * Receives inputText once it holds numLength characters.
     */
    public interface OnInputOverListener {
        void onInputOver(String value);
    }

    /**
     * CIRCLE draws a dot of circleRadius and XINGHAO draws "*"; readAttributes maps attribute
     * value 0 to CIRCLE and any other value to XINGHAO.
     */
    public enum PwdType {
        CIRCLE, XINGHAO
    }

}
