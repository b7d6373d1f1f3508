/*
 * When invoked, starts SecurityCenter2Activity with an explicit intent from the held MainActivity.
 */
package cn.com.eldaria.hotbit

import android.content.Intent
import cn.com.eldaria.hotbit.activity.SecurityCenter2Activity

internal class OpenSecurityCenter(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, SecurityCenter2Activity::class.java))
    }
}
