/*
 * Holds two global mutable flags: dirty starts false, enabled starts true.
 */
package cn.com.eldaria.hotbit.asset.summary;

public class ConfigFlags {
    public static boolean dirty;
    public static boolean enabled = true;
}
