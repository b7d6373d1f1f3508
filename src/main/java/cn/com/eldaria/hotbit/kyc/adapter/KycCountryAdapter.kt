/*
 * Fills each row of a country list: the base adapter calls convert per item, and convert puts the
 * country's localized name into tv_country.
 */
package cn.com.eldaria.hotbit.kyc.adapter

import android.content.Context
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter
import cn.com.eldaria.hotbit.kyc.bean.KycCountry

class KycCountryAdapter(context: Context, layoutId: Int = R.layout.item_kyc_country_adapter) :
    AbsRecyclerViewAdapter<KycCountry>(context, layoutId) {

    override fun convert(holder: RecyclerViewHolder?, item: KycCountry?, position: Int) {
        holder?.setText(R.id.tv_country, item?.getLocalizedName())
    }
}
