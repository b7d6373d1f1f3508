/*
 * Static bit test with no instances and no state.
 */
package cn.com.eldaria.hotbit.util;

/** Reads single-bit flags packed into an int (as the maintenance mask from the server). */
public final class FlagBits {
    private FlagBits() {
    }

    public static boolean isBitSet(int data, int mask) {
        // True only when every bit of mask is set; for example, data 6 with mask 4 gives true,
        // with mask 5 gives false, and mask 0 always gives true.
        return (data & mask) == mask;
    }
}
