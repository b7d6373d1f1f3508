/*
 * Runs the action for a logged-in user; otherwise it opens the login screen, but only when
 * requireLogin is true.
 */
package cn.com.eldaria.hotbit.base

import android.app.Activity
import cn.com.eldaria.hotbit.activity.LoginActivity
import cn.com.eldaria.hotbit.util.AppPrefs

fun checkLoginAndRun(activity: Activity, requireLogin: Boolean = true, function: () -> Unit){
    if(AppPrefs.isLogin()) function() else if (requireLogin) LoginActivity.start(activity)

}

fun navigate(activity: Activity, route: String, title: String = "", extra:String = ""){

}
