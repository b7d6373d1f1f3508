/*
 * Source-retained parameter annotation declaring three int constants, MODE_ONE to MODE_THREE, with
 * the values 1, 2 and 3.
 */
package cn.com.eldaria.hotbit.asset.summary;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
public @interface SelectionMode {
    int MODE_ONE = 1;
    int MODE_TWO = 2;
    int MODE_THREE = 3;
}
