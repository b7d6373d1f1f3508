/*
 * Lists documents awaiting submission as SNSStepView rows. isSubmitted sets both the subtitle and
 * the state: submitted documents show PENDING with a submitted subtitle, and others show INIT with
 * a not-submitted subtitle. Each row is titled by its document type and has a start icon loaded by
 * the key "DocType/<typeName>".
 */
package com.ixrevan.sns.presentation.adapters.documents

import android.view.View
import android.view.ViewGroup
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.localize
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerViewHolder
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.SNSStepView
import com.ixrevan.sns.core.widget.setSnsStepState

internal class SNSSubmittingDocumentsAdapter(
    private val onItemClick: (Document) -> Unit
) : SNSBaseRecyclerAdapter<Document, SNSSubmittingDocumentsAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    internal inner class ViewHolder(itemView: View) : SNSBaseRecyclerViewHolder<Document>(itemView) {

        override fun bind(item: Document, itemCount: Int) {
            val v = itemView as? SNSStepView
            v?.apply {
                title = item.type.getTitle(context)
                // The subtitle and the state below check the same flag, so they always agree.
                subtitle = localize(context, if (item.isSubmitted) R.string.sns_iddoc_status_submitted else R.string.sns_iddoc_status_notSubmitted)

                iconStart = SNSMobileSDK.iconHandler?.loadIcon(context, "DocType/${item.type.typeName}")
                setSnsStepState(if (item.isSubmitted) SNSStepState.PENDING else SNSStepState.INIT)
            }
        }

    }

    /**
     * Each row is a full-width, wrap-height SNSStepView created in code and registered with
     * actionResultHandler when present.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SNSStepView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                SNSMobileSDK.actionResultHandler?.attachView(this)
            }
        )
    }

}
