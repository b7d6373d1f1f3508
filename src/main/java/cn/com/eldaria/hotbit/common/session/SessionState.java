/*
 * One static volatile flag, so a write on any thread is seen by reads on other threads.
 */
package cn.com.eldaria.hotbit.common.session;

/** In-memory login state of this process, read by AppPrefs next to the stored "isLogin" flag. */
public final class SessionState {
    /** True once the user has been logged out in this process. */
    public static volatile boolean loggedOut = false;

    private SessionState() {
    }
}
