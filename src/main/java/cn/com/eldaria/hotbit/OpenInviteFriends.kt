/*
 * When invoked, starts InviteFriends2Activity with an explicit intent from the held MainActivity.
 */
package cn.com.eldaria.hotbit

import android.content.Intent
import cn.com.eldaria.hotbit.android.ui.activity.InviteFriends2Activity

internal class OpenInviteFriends(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, InviteFriends2Activity::class.java))
    }
}
