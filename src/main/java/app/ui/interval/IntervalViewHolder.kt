/*
 * Shows one saved interval timer as a RecyclerView row and runs its actions. create inflates the
 * item layout, and init ties the holder to the parent list and its CustomMultiItemAdapter.
 * bindItem stores the TimerInfo, sets the layout's binding variables, and formats the ready, work
 * and rest durations and the set count. A long click either passes the row to the adapter's
 * selection callback or opens a menu that leads to edit or delete. Database writes run on the IO
 * dispatcher before the adapter is updated on the main thread, and editing, starting and
 * refreshing go through MainActivity and MainFragment only when those are current.
 */
package app.ui.interval

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.meldatro.apps.intervaltimer.R
import navigation.AppNavigator
import com.meldatro.apps.intervaltimer.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.intervaltimer.room.database.DatabaseManager
import com.meldatro.apps.intervaltimer.ui.main.main.MainActivity
import com.meldatro.apps.intervaltimer.ui.main.main.MainFragment
import common.utils.CommonUtils
import common.utils.PrefUtils
import log.AppLog as Logger
import app.databinding.ItemBinding
import app.timer.entity.TimerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * parent must be a RecyclerView whose adapter is a CustomMultiItemAdapter, because init casts both
 * without checking.
 */
class IntervalViewHolder(parent: ViewGroup, view: View, binding: ViewDataBinding, listener: IintervalViewModel?) :
    BaseViewHolder(view), View.OnClickListener, View.OnLongClickListener {
    companion object {
        /**
         * The layout is inflated without being attached to parent, because the RecyclerView
         * attaches rows itself; the binding is passed on so the holder reuses it.
         */
        fun create(parent: ViewGroup, listener: IintervalViewModel?): IntervalViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item,
                parent,
                false
            )

            return IntervalViewHolder(parent, binding.root, binding, listener)
        }
    }

    /**
     * This casts to the layout's generated ItemBinding, so a holder built from any other layout
     * fails here at construction.
     */
    val binding: ItemBinding = binding as ItemBinding
    /**
     * bindItem sets this, and every action reads it, so each action works on the timer that was
     * bound last.
     */
    private var item: TimerInfo? = null
    private var listener: IintervalViewModel? = null

    init {
        this.listener = listener
        setParent(parent)
        setContext(parent.context)
        // The adapter is read once at construction, so the RecyclerView must already have its
        // adapter when rows are created.
        setItemAdapter((parent as RecyclerView).adapter as CustomMultiItemAdapter)

        initViews()
        // Both layouts share this holder as their listener, and onLongClick tells them apart by
        // view identity.
        bindLongClickListeners()
    }

    // 롱 클릭 리스너 바인딩
    private fun bindLongClickListeners() {
        binding?.itemLayout?.setOnLongClickListener(this)
        binding?.contentLayout?.setOnLongClickListener(this)
    }

    // View 초기화
    private fun initViews() {

    }

    // 데이터 바인딩
    override fun bind(item: Any) {
        // Any item the adapter hands in is cast to TimerInfo, so this holder only suits lists of
        // timers.
        bindItem(item as TimerInfo)
    }

    fun bindItem(item: TimerInfo?) {
        this.item = item

        // Data binding variable ids of the item layout
        binding?.setVariable(6, this.listener)
        binding?.setVariable(3, item)
        binding?.setVariable(5, this)
        // Pending bindings are applied now, so the texts set by hand below are written after the
        // binding's own updates.
        binding?.executePendingBindings()

        // A null or empty name shows as a dash.
        binding?.nameText?.text = if (!TextUtils.isEmpty(item?.name)) item?.name else "-"

        // The minute:second text is built first and is replaced by hour:minute:second only when
        // readyHour is above zero, e.g. 0 h 5 m 7 s gives 05:07, while 1 h 5 m 7 s gives 01:05:07.
        binding?.readyTimeText?.text =
            context?.getString(R.string.str_ready) + " : " + String.format(
                "%02d:%02d",
                item?.readyMinute,
                item?.readySecond

            ).let {
                if (item!!.readyHour!! > 0) {
                    String.format(
                        "%02d:%02d:%02d",
                        item?.readyHour,
                        item?.readyMinute,
                        item?.readySecond
                    )
                } else {
                    it
                }
            }

        // Same rule as the ready time, applied to the work fields.
        binding?.workTimeText?.text =
            context?.getString(R.string.str_work) + " : " + String.format(
                "%02d:%02d",
                item?.workMinute,
                item?.workSecond
            ).let {
                if (item!!.workHour!! > 0) {
                    String.format(
                        "%02d:%02d:%02d",
                        item?.workHour,
                        item?.workMinute,
                        item?.workSecond
                    )
                } else {
                    it
                }
            }

        // Same rule again for the rest fields, with the rest label in front.
        binding?.restTimeText?.text =
            context?.getString(R.string.str_rest) + " : " + String.format(
                "%02d:%02d",
                item?.restMinute,
                item?.restSecond
            ).let {
                if (item!!.restHour!! > 0) {
                    String.format("%02d:%02d:%02d", item?.restHour, item?.restMinute, item?.restSecond)
                } else {
                    it
                }
            }

        // The count text comes from PrefUtils.formatCount, with the set-count label in front.
        binding?.setCountText?.text =
            context?.getString(R.string.str_set_count) + " : " + PrefUtils.INSTANCE.formatCount(item!!.setCount!!)
    }

    /**
     * Only the positive button deletes. Cancel or a tap outside just closes the dialog, and the
     * view argument is not used.
     */
    fun showDeleteDialog(view: View) {
        context?.let { context ->
            MaterialDialog(context)
                .title(R.string.str_ask_to_delete)
                .cancelOnTouchOutside(true)
                .positiveButton(android.R.string.ok, click = {
                    CoroutineScope(Dispatchers.IO).launch {
                        // The row is deleted on an IO thread first, so the adapter removal and the
                        // fragment reload on the main thread happen after the deletion.
                        DatabaseManager.getDatabase(context)?.timerDao()?.delete(item!!)

                        withContext(Dispatchers.Main) {
                            itemAdapter?.removeItem(this@IntervalViewHolder, 0)

                            // The list is reloaded only if MainActivity is current and its current
                            // fragment is MainFragment. Otherwise only the adapter removal takes
                            // effect.
                            if (AppNavigator.getCurrentActivity() is MainActivity) {
                                val mainFragment = (AppNavigator.getCurrentActivity() as? MainActivity)?.currentFragment()
                                if (mainFragment is MainFragment) {
                                    mainFragment.refreshList()
                                }
                            }
                        }
                    }
                })
                .negativeButton(android.R.string.cancel)
                .show()
        }
    }

    fun showMessage(view: View) {
        // This reminds the user that the row's actions are reached by a long click.
        CommonUtils.showToast(context, context?.getString(R.string.str_message_to_long_click))
    }

    fun openEditor(view: View) {
        if (AppNavigator.getCurrentActivity() is MainActivity) {
            val mainFragment = (AppNavigator.getCurrentActivity() as? MainActivity)?.currentFragment()
            if (mainFragment is MainFragment) {
                // The bound item is passed as is, so the editor gets null if nothing has been
                // bound yet.
                mainFragment.showEditor(item)
            }
        }
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(view: View?): Boolean {
        // A long press on the outer layout starts selection through the adapter's callback, if one
        // is set. A long press on the inner content opens the action menu.
        if(view == binding?.itemLayout) {
            var itemAdapter = itemAdapter
            if(itemAdapter != null) {
                var callback = itemAdapter.selectionsCallback
                if(callback != null) {
                    callback.onItemLongClick(this)
                }
            }
        } else if(view == binding?.contentLayout) {
            context?.let { context ->
                MaterialDialog(context)
                    .listItems(R.array.arr_item) { dialog, index, text ->
                        Logger.log("index : %d, text : %s", index, text)

                        // Index 0 edits and index 1 deletes, and any other index does nothing.
                        // Neither method uses the view it is given.
                        when(index) {
                            0 -> openEditor(binding.editIb)
                            1 -> showDeleteDialog(binding.deleteIb)
                        }
                    }
                    .show()
            }
        }

        // The long click is consumed, so no regular click follows on release.
        return true
    }

    fun toggleCheck(view: View) {
        // The check view's selected state is flipped at once, before the database write finishes.
        binding.favoriteCheck.isSelected = !binding.favoriteCheck.isSelected

        // 0 is stored when the check is cleared, and the current time in milliseconds when it is
        // set.
        var favoriteTime = 0L
        if(binding.favoriteCheck.isSelected) {
            favoriteTime = System.currentTimeMillis()
        }

        CoroutineScope(Dispatchers.IO).launch {
            DatabaseManager.getDatabase(context)?.timerDao()?.updateFavorite(item?.rowId, favoriteTime)

            // The full list is reloaded after the update, and the listener merges it into the
            // adapter's items on the main thread, where the list reads them.
            val timerInfoList = DatabaseManager.getDatabase(context)?.timerDao()?.getTimerListInfo()

            withContext(Dispatchers.Main) {
                val items = itemAdapter?.getItems()

                if(items != null) {
                    // When the adapter has no item list, the merge is skipped, but the adapter is
                    // still told to redraw.
                    listener?.updateList(items, timerInfoList)
                }

                // This redraws every row, not just this one.
                itemAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The bound timer starts through MainActivity with false as the second argument, and nothing
     * happens when another activity is current.
     */
    fun startTimer(view: View) {
        if (AppNavigator.getCurrentActivity() is MainActivity) {
            (AppNavigator.getCurrentActivity() as? MainActivity)?.startTimer(item, false)
        }
    }
}
