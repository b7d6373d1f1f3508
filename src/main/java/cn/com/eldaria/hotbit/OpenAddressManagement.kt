/*
 * When invoked, starts AddressManagementActivity with an explicit intent from the held
 * MainActivity.
 */
package cn.com.eldaria.hotbit

import android.content.Intent
import cn.com.eldaria.hotbit.activity.AddressManagementActivity

internal class OpenAddressManagement(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, AddressManagementActivity::class.java))
    }
}
