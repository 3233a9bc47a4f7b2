/*
 * Holds, besides its view, the parent, context and adapter a row needs. Each is set after
 * construction through its setter and read through a nullable property, so a subclass sees null
 * for any one the adapter never set. Subclasses supply bind for one item.
 */
package app.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.intervaltimer.custom.adapter.CustomMultiItemAdapter

/**
 * A row of a CustomMultiItemAdapter list: knows its parent, its context and its adapter, and binds
 * one item.
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private var mParent: ViewGroup? = null
    private var mContext: Context? = null
    private var mItemAdapter: CustomMultiItemAdapter? = null

    val parent: ViewGroup? get() = mParent
    val context: Context? get() = mContext
    val itemAdapter: CustomMultiItemAdapter? get() = mItemAdapter

    fun setParent(parent: ViewGroup) {
        mParent = parent
    }

    fun setContext(context: Context) {
        mContext = context
    }

    fun setItemAdapter(itemAdapter: CustomMultiItemAdapter) {
        mItemAdapter = itemAdapter
    }

    abstract fun bind(item: Any)
}
