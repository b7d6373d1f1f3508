/*
 * A SpannableStringBuilder whose append methods return the builder for chaining and attach spans
 * to exactly the text just appended, plus static helpers that wrap a whole sequence in a
 * SpannableString with spans. Instance spans all go through applySpan and take spanFlag, while the
 * static helpers always use exclusive-exclusive.
 */
package cn.com.eldaria.hotbit.util.webSocket;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ImageSpan;

public class SpanBuilder extends SpannableStringBuilder {

    /**
     * Flag for every later instance span; setSpanFlag changes it only for spans applied after that
     * call.
     */
    private int spanFlag = SpannedString.SPAN_EXCLUSIVE_EXCLUSIVE;

    /**
     * Shortcut method to apply span to sequence
     *
     * @param text the text to span
     * @param span object to apply
     * @return sequence with span applied
     */
    public static SpannableString spanText(CharSequence text, Object span) {

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void applySpan(Object span, int startIndex, int endIndex) {
        this.setSpan(span, startIndex, endIndex, spanFlag);
    }

    public static SpannableString spanAll(CharSequence text, Object... spans) {

        SpannableString spannableString = new SpannableString(text);

        for (Object span : spans) {
            spannableString.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public SpanBuilder(CharSequence text) {
        super(text);
    }

    public SpanBuilder() {
        super("");
    }

    public SpanBuilder(CharSequence text, Object... spans) {
        super(text);
        for (Object span : spans) {
            applySpan(span, 0, this.length());
        }
    }

    public SpanBuilder(CharSequence text, Object span) {
        super(text);
        applySpan(span, 0, text.length());
    }

    @Override
    public SpanBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    /**
     * A '.' is prepended so the ImageSpan covers that one placeholder character: with "ab" already
     * held, appendImage("x", s) leaves "ab.x" and spans 4 - 2 = 2 up to 3.
     */
    public SpanBuilder appendImage(CharSequence text, ImageSpan span) {
        text = "." + text;
        this.append(text);
        applySpan(span, this.length() - text.length(), this.length() - text.length() + 1);
        return this;
    }

    public SpanBuilder appendSpan(CharSequence text, Object span) {
        this.append(text);
        // The range comes from the length after appending, so a builder of length 5 plus "abc"
        // spans 5 to 8.
        applySpan(span, this.length() - text.length(), this.length());
        return this;
    }

    public SpanBuilder appendSpans(CharSequence text, Object... spans) {
        this.append(text);
        for (Object span : spans) {
            applySpan(span, this.length() - text.length(), this.length());
        }
        return this;
    }

    /**
     * Each match gets a fresh span from the supplier, because setting one span object again would
     * move it rather than add a copy. Matches don't overlap: in "aaaa" the text "aa" is spanned at
     * 0 and 2. Empty text returns early, since indexOf would keep finding it at the same index and
     * the loop would never end.
     */
    public SpanBuilder spanAllOccurrences(CharSequence text, SpanSupplier spanSupplier) {
        if (text.length() == 0) {
            return this;
        }
        int fromIndex = 0;
        while (fromIndex != -1) {
            fromIndex = this.toString().indexOf(text.toString(), fromIndex);
            if (fromIndex != -1) {
                applySpan(spanSupplier.createSpan(), fromIndex, fromIndex + text.length());
                fromIndex += text.length();
            }
        }

        return this;
    }

    @Deprecated
    public SpanBuilder appendText(CharSequence text) {
        this.append(text);
        return this;
    }

    public void setSpanFlag(int flag) {
        spanFlag = flag;
    }

    public interface SpanSupplier {
        Object createSpan();
    }
}
