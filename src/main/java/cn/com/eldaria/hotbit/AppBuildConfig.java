/*
 * Compile-time build constants for the app; MyApp reads DEBUG to switch log output, analytics
 * logging and push debug mode.
 */
package cn.com.eldaria.hotbit;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googlePlay";
  public static final String VERSION_NAME = "1.4.33";
  public static final int VERSION_CODE = 326;
}
