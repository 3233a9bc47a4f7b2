/*
 * Keeps a KRecyclerView's empty view in step with its adapter by checking the item count again
 * after every kind of change notification. It does nothing while the recycler view has no empty
 * data set.
 */
package recyclerobserver

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.intervaltimer.custom.recyclerview.KRecyclerView

/** On every adapter change, shows the recycler view's empty view when the adapter has no item and hides it otherwise. */
class RecyclerDataObserver(private val recyclerView: KRecyclerView) : RecyclerView.AdapterDataObserver() {

    /**
     * The count is read fresh each time, and a missing adapter counts as 0. A removal that leaves
     * no item shows the view, and the next insertion hides it.
     */
    private fun updateEmptyView() {
        val emptyView = recyclerView.recyclerEmptyData?.emptyView ?: return
        val isEmpty = (recyclerView.adapter?.itemCount ?: 0) == 0
        emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    override fun onChanged() = updateEmptyView()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = updateEmptyView()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = updateEmptyView()
}
