/*
 * Lists required documents as SNSStepView rows, all in the INIT state. Each row's title and
 * subtitle come from the document type, and its start icon is loaded by the key
 * "DocType/<typeName>". Rows get no click handling.
 */
package com.ixrevan.sns.presentation.adapters.documents

import android.view.View
import android.view.ViewGroup
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerViewHolder
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.SNSStepView
import com.ixrevan.sns.core.widget.setSnsStepState

internal class SNSRequireDocumentsAdapter : SNSBaseRecyclerAdapter<Document, SNSRequireDocumentsAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions whose getItem returns null are left unbound.
        getItem(position)?.let { holder.bind(it, itemCount) }
    }

    /**
     * A nested rather than inner class, since binding needs no adapter state.
     */
    internal class ViewHolder(itemView: View) : SNSBaseRecyclerViewHolder<Document>(itemView) {

        override fun bind(item: Document, itemCount: Int) {
            val t = item.type
            val view = itemView as? SNSStepView
            view?.apply {

                title = t.getTitle(context)
                subtitle = t.getSubtitle(context)
                // When no iconHandler is set, this yields null and the row has no start icon.
                iconStart = SNSMobileSDK.iconHandler?.loadIcon(context, "DocType/${item.type.typeName}")

                setSnsStepState(SNSStepState.INIT)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SNSStepView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                // The view is registered with actionResultHandler once, at creation, not on each
                // rebind.
                SNSMobileSDK.actionResultHandler?.attachView(this)
            }
        )
    }

}
