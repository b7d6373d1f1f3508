/*
 * Fills each settings row from a SettingItem, showing its name and showing the selection mark only
 * when the item is selected.
 */
package cn.com.eldaria.hotbit.adapter

import android.content.Context
import android.view.View
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter
import cn.com.eldaria.hotbit.model.SettingItem

class SettingItemAdapter(context: Context?, vararg resId: Int = intArrayOf(R.layout.item_setting_item_adapter)) :AbsRecyclerViewAdapter<SettingItem>(context, *resId) {
    override fun convert(holder: RecyclerViewHolder?, item: SettingItem?, position: Int) {
        if(item != null && holder != null){
            holder.setText(R.id.tv_name, item.name)
            // GONE rather than INVISIBLE, so unselected rows reserve no space for the mark.
            holder.getView<View>(R.id.iv_select).visibility = if(item.selected){ View.VISIBLE }else{ View.GONE }
        }
    }
}
