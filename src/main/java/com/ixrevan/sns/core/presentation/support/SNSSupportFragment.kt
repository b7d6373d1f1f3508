package com.ixrevan.sns.core.presentation.support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.getLocalizedString
import com.ixrevan.sns.core.data.model.SNSSupportItem
import com.ixrevan.sns.core.widget.SNSSupportItemView

/**
 * Lists the support contacts the SDK was given (or the integration's support e-mail); a tap
 * writes an e-mail, opens the link, or runs the item's own callback.
 */
class SNSSupportFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        SNSMobileSDK.supportItems.orEmpty().forEach { item ->
            list.addView(SNSSupportItemView(context).apply {
                title = context.getLocalizedString(item.titleResId)
                subtitle = context.getLocalizedString(item.subtitleResId)
                iconStart = item.iconDrawable ?: item.iconName?.let { SNSMobileSDK.iconHandler.loadIcon(context, it) }
                setOnClickListener { open(item) }
            })
        }
        return ScrollView(context).apply { addView(list) }
    }

    private fun open(item: SNSSupportItem) {
        when (item.type) {
            SNSSupportItem.SupportItemType.Email ->
                try {
                    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${item.value}")))
                } catch (e: ActivityNotFoundException) {
                    // No app on the device can send e-mail.
                }
            SNSSupportItem.SupportItemType.Url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.value)))
            SNSSupportItem.SupportItemType.Custom -> item.onClick?.invoke(item)
        }
    }

    companion object {
        fun newInstance(): SNSSupportFragment = SNSSupportFragment()
    }
}
