/*
 * Plain data holder for one selectable setting entry, with an optional icon.
 */
package cn.com.eldaria.hotbit.model

data class SettingItem(
    val name: String,
    val id: String,
    var selected: Boolean = false,
    val iconResId: Int = 0
)
