/*
 * Applies a system config bean to the home header and project fields, calling
 * updateMaintenanceState first whether or not the bean is null. If the header binding exists, the
 * activity icon is shown with a language-specific image and a click handler, or hidden when there
 * is no activity. The more list is shown with filtered items, or hidden when empty. Project maps
 * are then set or cleared by the open flag.
 */
package cn.com.eldaria.hotbit.fragment

import android.view.View
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.SysConfigBean
import cn.com.eldaria.hotbit.common.link.image.ApiConfig
import cn.com.eldaria.hotbit.util.AppPrefs
import com.bumptech.glide.Glide

internal fun HomeFragment.applyHomeConfigCoroutine(bean: SysConfigBean?) {
    updateMaintenanceState()
    bean?.appHomeConfig?.also { config ->
        headBinding?.also {
            val homeActivity = config.activity
            if (homeActivity == null) {
                // Visibility is written only when it differs from the current value, so repeated
                // config updates leave an unchanged view alone.
                if (it.activityIcon.visibility != View.GONE) it.activityIcon.visibility =
                    View.GONE
            } else {
                if (it.activityIcon.visibility != View.VISIBLE) it.activityIcon.visibility =
                    View.VISIBLE
                // The icon address is looked up by the current language; a missing key gives null,
                // and the default icon is used as both placeholder and error image.
                Glide.with(mainActivity!!.applicationContext)
                    .load(
                        ApiConfig.resolveImageUrl(homeActivity.iconAddr[AppPrefs.getLanguage()] as String?)
                    )
                    .placeholder(R.drawable.default_icon_activity)
                    .error(R.drawable.default_icon_activity)
                    .into(it.activityIcon)
                it.activityIcon.setOnClickListener {
                    handleMoreItem(homeActivity)
                }
            }

            config.more.also homeMore@{ homeMore ->
                if (!homeMore.isNullOrEmpty()) {
                    if (it.moreRecyclerView.visibility != View.VISIBLE)
                        it.moreRecyclerView.visibility = View.VISIBLE
                    // Items of type 2 are dropped, so types [1, 2, 3] show [1, 3]; the list stays
                    // visible even if filtering leaves it empty.
                    moreAdapter?.setData(homeMore.filter { moreItem -> moreItem.type != 2 })
                } else {
                    if (it.moreRecyclerView.visibility != View.GONE)
                        it.moreRecyclerView.visibility = View.GONE
                }
            }
        }


    }
    bean?.appNewProjects?.also { project ->
        if (project.isOpen) {
            // Both maps are set together when the project is open and both cleared when it is
            // closed.
            projectItemAlt = project.addMap
            projectItem = project.clearMap
        } else {
            projectItemAlt = null
            projectItem = null
        }
    }
}
