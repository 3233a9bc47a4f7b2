package recyclerdata

import android.view.View

/** Empty state of a KRecyclerView: the view shown while its adapter has no item. */
class RecyclerEmptyData(val emptyView: View)
