/*
 * Constant build values for the number picker library package: a false flag, its package name,
 * "release", an empty string, "1.0" and 1.
 */
package cn.carbswang.android.numberpickerview.library;

public final class OooO00o_2 {
  public static final boolean OooO00o = false;
  public static final String OooO0O0 = "cn.carbswang.android.numberpickerview.library";
  public static final String OooO0OO = "release";
  public static final String OooO0Oo = "";
  public static final String OooO0o = "1.0";
  public static final int OooO0o0 = 1;
}
