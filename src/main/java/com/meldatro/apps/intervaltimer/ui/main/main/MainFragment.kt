/*
 * Fills the list once in onInitView and again each time the input screen sends back a fragment
 * result. Each reload reads the database on the IO dispatcher, then switches to the main thread to
 * hand the rows to the view model and redraw. Layout clicks reach the onClick methods through
 * binding variable 2, which BaseFragment sets to this fragment. The view model decides the list's
 * contents; this fragment only supplies the adapter's list and the database rows.
 */
package com.meldatro.apps.intervaltimer.ui.main.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.BaseMainBinding
import app.databinding.MainBindingImpl
import app.timer.entity.TimerInfo
import base.BaseFragment
import com.meldatro.apps.intervaltimer.R
import com.meldatro.apps.intervaltimer.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.intervaltimer.room.database.DatabaseManager
import com.meldatro.apps.intervaltimer.ui.setting.SettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recyclerdata.RecyclerEmptyData
import viewmodel.IntervalViewModel

/**
 * The main screen: the list of saved timers, in the DAO's order, with the empty-state row while
 * there is none. The fab and the empty-state row open the input screen for a new timer, the menu
 * button the settings.
 */
class MainFragment : BaseFragment<BaseMainBinding, IntervalViewModel>(R.layout.main, IntervalViewModel::class) {

    override fun onInitView(savedInstanceState: Bundle?) {
        // The input screen reports a save (or a leave) under these keys.
        setFragmentResultListener("REQUEST_TIMER_INPUT") { _, _ -> refreshList() }
        // Either result only triggers a reload; the bundle is not read, so what changed is taken
        // from the database.
        setFragmentResultListener("REQUEST_TIMER_EDIT") { _, _ -> refreshList() }

        // The empty-state row (buttonRow) is a view only MainBindingImpl holds.
        (binding as? MainBindingImpl)?.buttonRow?.let { binding?.recyclerView?.setRecyclerEmptyData(RecyclerEmptyData(it)) }
        // The adapter gets the view model as its row listener, so row taps go to the view model,
        // not to this fragment.
        binding?.recyclerView?.adapter = CustomMultiItemAdapter(viewModel)

        refreshList()
    }

    /** Reads the stored timers again and shows them. */
    fun refreshList() {
        val context = context ?: return
        // Launched in the fragment's lifecycle scope, so the read is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val timerInfoList = DatabaseManager.getDatabase(context)?.timerDao()?.getTimerListInfo()
            withContext(Dispatchers.Main) {
                // The view may have been destroyed while the query ran; then binding is null and
                // this reload is dropped.
                val adapter = binding?.recyclerView?.adapter as? CustomMultiItemAdapter ?: return@withContext
                adapter.getItems()?.let { viewModel?.updateList(it, timerInfoList) }
                // A full redraw, since no per-row change is computed here.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /** Opens the input screen: for [timerInfo] when given, for a new timer otherwise. */
    fun showEditor(timerInfo: TimerInfo?) {
        val args = Bundle()
        timerInfo?.let { args.putParcelable("TIMER_INFO", it) }
        findNavController().navigate(R.id.action_main_to_timer_input, args)
    }

    // Click handlers of the main layout (MainBindingImpl), named by what they do.

    /** leftButton, the fab, and the empty-state row and its saveButton: a new timer. */
    fun onClickAddTimer(view: View) {
        showEditor(null)
    }

    /** backButton and rightButton: leaves the screen, as the back key does. */
    fun onClickClose(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** menuButton: the settings screen. */
    fun onClickSetting(view: View) {
        startActivity(Intent(requireContext(), SettingActivity::class.java))
    }
}
