/*
 * Names the boolean values true and false as two constants.
 */
package cn.com.eldaria.hotbit;

/**
 * Fixed on/off switches.
 */
public class FeatureFlags {

    public static final boolean DEFAULT_ON = true;

    public static final boolean DEFAULT_OFF = false;

}
