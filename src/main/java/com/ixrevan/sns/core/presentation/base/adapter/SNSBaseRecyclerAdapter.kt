package com.ixrevan.sns.core.presentation.base.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a replaceable list of items.
 */
abstract class SNSBaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private var items: List<T> = emptyList()

    /** Replaces the list; a null list empties it. */
    fun setItems(items: List<T>?) {
        this.items = items ?: emptyList()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size
}
