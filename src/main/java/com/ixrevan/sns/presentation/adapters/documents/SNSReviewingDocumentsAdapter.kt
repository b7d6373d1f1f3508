/*
 * Lists documents under review as SNSStepView rows. Each row is in the PENDING state, is titled by
 * its document type, carries a reviewing subtitle and has a start icon loaded by the key
 * "DocType/<typeName>". Rows get no click handling.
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

internal class SNSReviewingDocumentsAdapter : SNSBaseRecyclerAdapter<Document, SNSReviewingDocumentsAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, itemCount) }
    }

    /**
     * A nested class, since binding uses only the item and its view.
     */
    internal class ViewHolder(itemView: View) : SNSBaseRecyclerViewHolder<Document>(itemView) {

        override fun bind(item: Document, itemCount: Int) {
            (itemView as? SNSStepView)?.apply {
                iconStart = SNSMobileSDK.iconHandler?.loadIcon(context, "DocType/${item.type.typeName}")
                setSnsStepState(SNSStepState.PENDING)

                title = item.type.getTitle(context)
                subtitle = localize(context, R.string.sns_iddoc_status_reviewing)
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
