/*
 * Holds a final integer tag, set once in the constructor and readable only through getTag.
 */
package cn.com.eldaria.hotbit.android.bean.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class MarketsUpdateTagEvent {

    private final int tag ;

    public MarketsUpdateTagEvent(int tag){
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
    /**
     * Marker annotation allowed on fields and parameters. It has source retention and declares no
     * values, so it is dropped at compile time and adds no runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    @interface TagRange {}
}
