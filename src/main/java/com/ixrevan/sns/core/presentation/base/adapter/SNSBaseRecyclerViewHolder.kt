package com.ixrevan.sns.core.presentation.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder that draws one item; itemCount is the size of the list the item is in.
 */
abstract class SNSBaseRecyclerViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T, itemCount: Int = 0)
}
