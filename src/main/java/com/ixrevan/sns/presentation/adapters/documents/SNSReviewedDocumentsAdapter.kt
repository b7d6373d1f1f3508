/*
 * Lists reviewed documents as clickable SNSStepView rows whose state, subtitle and end icon follow
 * the review outcome. A document still under review is PENDING with a submitted subtitle. Green is
 * APPROVED with no subtitle. Red is REJECTED with the reviewer comment and an open icon. Any other
 * outcome is REJECTED with a not-submitted subtitle.
 */
package com.ixrevan.sns.presentation.adapters.documents

import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.localize
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.ReviewAnswerType
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerViewHolder
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.SNSStepView
import com.ixrevan.sns.core.widget.setSnsStepState

internal class SNSReviewedDocumentsAdapter(
    private val onItemClick: (Document) -> Unit
) : SNSBaseRecyclerAdapter<Document, SNSReviewedDocumentsAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    /**
     * Inner so it can reach onItemClick.
     */
    internal inner class ViewHolder(itemView: View) : SNSBaseRecyclerViewHolder<Document>(itemView) {

        override fun bind(item: Document, itemCount: Int) {
            (itemView as? SNSStepView)?.apply {
                setSnsStepState(
                    if (item.isReviewing) {
                        SNSStepState.PENDING
                    } else {
                        // Both a missing review and an unmatched answer fall into else, so they
                        // show as REJECTED too.
                        when (item.review?.answer) {
                            ReviewAnswerType.Red -> SNSStepState.REJECTED
                            ReviewAnswerType.Green -> SNSStepState.APPROVED
                            else -> SNSStepState.REJECTED
                        }
                    }
                )

                iconStart = SNSMobileSDK.iconHandler?.loadIcon(context, "DocType/${item.type.typeName}")

                if (item.isReviewing) {
                    subtitle = localize(context, R.string.sns_iddoc_status_submitted)
                } else {
                    // Recycled views may still carry an end icon from a Red row, so it is cleared
                    // before the answer is checked.
                    iconEnd = null

                    when (item.review?.answer) {
                        ReviewAnswerType.Green -> {
                            subtitle = null
                        }

                        ReviewAnswerType.Red -> {
                            // The trailing newlines are cut, then outer whitespace is trimmed, so
                            // "  Blurry photo\n\n" shows as "Blurry photo"; with no comment the
                            // subtitle is null.
                            subtitle = item.review?.comment?.trimEnd('\n')?.trim()
                            iconEnd = ResourcesCompat.getDrawable(
                                context.resources,
                                R.drawable.sns_ic_step_open,
                                context.theme
                            )
                        }

                        else -> {
                            subtitle = localize(context, R.string.sns_iddoc_status_notSubmitted)
                        }
                    }
                }

                title = item.type.getTitle(context)
            }

            // Set on every bind, replacing the last listener, so a click reports the document now
            // bound rather than the one first shown in this view.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SNSStepView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                SNSMobileSDK.actionResultHandler?.attachView(this)
            }
        )
    }
}
