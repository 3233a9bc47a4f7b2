/*
 * Holds the rows in a plain mutable list that callers fill through getItems and then announce with
 * the notify calls. Every row uses the same view type, so onCreateViewHolder never looks at
 * viewType.
 */
package com.meldatro.apps.intervaltimer.custom.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.ui.interval.IintervalViewModel
import app.ui.interval.IntervalViewHolder

/**
 * The list of saved timers: one IntervalViewHolder row per item. The listener (the screen's view
 * model) is handed to every row.
 */
class CustomMultiItemAdapter(private val listener: IintervalViewModel?) : RecyclerView.Adapter<BaseViewHolder>() {

    /** Told when a row's outer layout is long-pressed. */
    interface SelectionsCallback {
        fun onItemLongClick(holder: BaseViewHolder)
    }

    var selectionsCallback: SelectionsCallback? = null

    private val items: MutableList<Any?> = mutableListOf()

    /**
     * Returns the live list, not a copy, so changes made through it are seen by the next bind.
     */
    fun getItems(): MutableList<Any?>? = items

    /** Removes the holder's row; [offset] is added to the holder's position to find its item. */
    fun removeItem(holder: BaseViewHolder, offset: Int) {
        val position = holder.bindingAdapterPosition + offset
        // A holder that is no longer bound reports NO_POSITION (-1), which with a zero offset
        // falls outside the indices, so nothing is removed. For example, position 2 with offset -1
        // removes item 1.
        if (position in items.indices) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        IntervalViewHolder.create(parent, listener)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position]!!)
    }

    override fun getItemCount(): Int = items.size
}
