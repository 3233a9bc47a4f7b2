/*
 * Runs the screen for creating or editing an interval timer: a name, a set count, and ready, work
 * and rest durations. If the arguments hold a TimerInfo, its values fill the fields and timeData,
 * and it stays in timerInfo. The three picker dialogs replace timeData and refresh the matching
 * labels. saveTimer reads timeData and the set-count field, then updates the existing record or
 * inserts a new one on the IO dispatcher. After that it posts a fragment result under
 * REQUEST_TIMER_EDIT or REQUEST_TIMER_INPUT and navigates up. A back press opens a confirm dialog
 * that either leaves with a cancelled result or saves.
 */
package com.meldatro.apps.intervaltimer.ui.main.timer

import keyboard.KeyboardHelper
import keyboard.KeyboardHeightListener
import app.timer.data.TimeData
import app.databinding.BaseTimerInputBinding
import app.timer.entity.TimerInfo
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.meldatro.apps.intervaltimer.R
import com.meldatro.apps.intervaltimer.room.database.DatabaseManager
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import common.utils.CommonUtils
import common.utils.PrefUtils
import constants.BundleKeys
import extensions.toPlainText
import log.AppLog as Logger
import picker.NumberPickerListener
import viewmodel.IntervalViewModel
import base.BaseFragment
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own KeyboardHeightListener. The listener is attached in onResume and after the
 * keyboard helper is reset, and cleared in onPause.
 */
class TimerInputFragment : BaseFragment<BaseTimerInputBinding, IntervalViewModel>(R.layout.lay_timer_input, IntervalViewModel::class), KeyboardHeightListener {

    /**
     * Set only from the TIMER_INFO argument. When non-null, the screen is in edit mode: saveTimer
     * mutates and updates this instance, and results go under REQUEST_TIMER_EDIT with the timer
     * attached. When null, a new row is inserted and results go under REQUEST_TIMER_INPUT.
     */
    private var timerInfo: TimerInfo? = null
    /**
     * Holds the durations that saveTimer persists. It starts empty, is seeded from timerInfo in
     * edit mode, and is replaced by the picker's mTimeData each time a picker dialog is confirmed
     * with OK.
     */
    private var timeData: TimeData? = TimeData()
    private var keyboardHelper: KeyboardHelper? = null
    /**
     * At 0, a back press opens the save dialog. It is set to 1 on Main just before navigating up
     * after a save. From then on the still-enabled back callback consumes back presses without
     * doing anything.
     */
    private var pendingDialogState: Int = 0
    fun initViewModel() {}

    fun initUiLayout() {
    }

    fun initAnimations() {
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Passing the fragment as the lifecycle owner ties the callback to its lifecycle, so it
        // only intercepts back while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        arguments?.let { bundle ->
            // TIMER_INFO 키를 가지고 있을 때 발동
            if (bundle.containsKey("TIMER_INFO")) {
                // From API 33 the typed getParcelable overload is used. Older releases use the
                // deprecated untyped call with a safe cast, which yields null for any other
                // Parcelable type.
                timerInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("TIMER_INFO", TimerInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("TIMER_INFO") as? TimerInfo
                }
                Logger.log("mNoteInfo : $timerInfo")
                // Copies the stored durations into timeData, so the pickers open with them and
                // saveTimer writes them back unchanged unless a picker replaces them.
                timeData?.fromTimerInfo(timerInfo!!)

                binding?.inputField?.setText(timerInfo?.name)
                val editable = binding?.inputField?.text
                // Puts the cursor after the last character of the loaded name.
                Selection.setSelection(editable, editable?.length!!)

                val readyHour = timerInfo?.readyHour ?: 0
                val readyMinute = timerInfo?.readyMinute ?: 0
                val readySecond = timerInfo?.readySecond ?: 0
                // The hour part is dropped when it is zero or less. For example, 0 h 1 m 5 s shows
                // "01:05" and 1 h 2 m 3 s shows "01:02:03". This label, restTimeView, shows the
                // ready duration.
                binding?.restTimeView?.text = if (readyHour <= 0)
                    "%02d:%02d".format(readyMinute, readySecond)
                else
                    "%02d:%02d:%02d".format(readyHour, readyMinute, readySecond)

                val workHour = timerInfo?.workHour ?: 0
                val workMinute = timerInfo?.workMinute ?: 0
                val workSecond = timerInfo?.workSecond ?: 0
                binding?.workTimeView?.text = if (workHour <= 0)
                    "%02d:%02d".format(workMinute, workSecond)
                else
                    "%02d:%02d:%02d".format(workHour, workMinute, workSecond)

                val restHour = timerInfo?.restHour ?: 0
                val restMinute = timerInfo?.restMinute ?: 0
                val restSecond = timerInfo?.restSecond ?: 0
                // setsView shows the rest duration, with the same hour-dropping format as the
                // other two labels.
                binding?.setsView?.text = if (restHour <= 0)
                    "%02d:%02d".format(restMinute, restSecond)
                else
                    "%02d:%02d:%02d".format(restHour, restMinute, restSecond)
                // Shows the stored set count as formatted by PrefUtils.formatCount. saveTimer
                // later parses this same field back into a number.
                binding?.secondInputField?.setText(PrefUtils.INSTANCE.formatCount(timerInfo?.setCount!!))
            }
        }

        // These run after the arguments are applied. setupViews comes last, so its delayed cursor
        // move sees the loaded name.
        initViewModel()
        initUiLayout()
        initAnimations()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Reattaches the keyboard listener that onPause removed.
        keyboardHelper?.setListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard and detaches the listener, so no height callbacks arrive while the
        // screen is not in the foreground.
        CommonUtils.hideKeyboard(activity)
        keyboardHelper?.setListener(null)
    }

    override fun onDestroyView() {
        // The banner goes with the view; super drops the binding that holds it.
        (binding?.actionView?.getChildAt(0) as? AdView)?.destroy()
        super.onDestroyView()
        // Releases the keyboard helper after the view is gone. onResume can still call setListener
        // on this same instance if the fragment returns.
        keyboardHelper?.release()
    }

    override fun onKeyboardHeightChanged(keyboardHeight: Int, bottomHeight: Int) {
        Logger.log("onKeyboardHeightChanged height : $keyboardHeight")
        // A height of zero or less is treated as the keyboard having closed, and the keyboard is
        // then hidden explicitly.
        if(keyboardHeight <= 0) CommonUtils.hideKeyboard(requireContext())
    }

    private fun setupViews() {
        setupToolbar(binding?.toolbar, binding?.titleView)
        binding?.toolbar?.elevation = 0f

        // The remove_ads flag defaults to false, so the banner loads unless the preference is
        // stored as true.
        if(!PrefUtils.INSTANCE.getBoolean(context, "remove_ads", false)) {
            loadBannerAd()
        }

        attachFieldListeners()
        initKeyboardHelper()

        // The arrow visibility follows the scroll position. After this, a cursor move is posted
        // 200 ms later on the main looper. It only acts in edit mode.
        setupScrollListener()

        // 커서 위치 최적화
        Handler(Looper.getMainLooper()).postDelayed({ moveCursorToEnd() }, 200)
    }

    /**
     * Only the two focus listeners do any work here. The text watchers have empty bodies.
     */
    private fun attachFieldListeners() {
        binding?.inputField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding?.inputField?.setOnFocusChangeListener { v, hasFocus -> onNameFocusChanged(v, hasFocus) }

        binding?.secondInputField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding?.secondInputField?.setOnFocusChangeListener { v, hasFocus -> onSetCountFocusChanged(v, hasFocus) }
    }


    /**
     * Gaining focus requests a new layout pass for the name field. Losing focus calls clearFocus
     * on it.
     */
    private fun onNameFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding?.inputField?.requestLayout()
        } else {
            binding?.inputField?.clearFocus()
        }
    }

    /**
     * Same handling as onNameFocusChanged, applied to the set-count field.
     */
    private fun onSetCountFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding?.secondInputField?.requestLayout()
        } else {
            binding?.secondInputField?.clearFocus()
        }
    }

    private fun initKeyboardHelper() {
        keyboardHelper = KeyboardHelper(activity)
        // The reset and listener registration are posted to the main looper, so they run on a
        // later message, after setupViews has returned.
        Handler(Looper.getMainLooper()).post { refreshKeyboardHelper() }
    }

    private fun refreshKeyboardHelper() {
        // Resets the helper before attaching the listener, so measuring starts fresh with this
        // fragment as the receiver.
        keyboardHelper?.reset()
        keyboardHelper?.setListener(this@TimerInputFragment)
    }

    /**
     * Set callback for handling the back button press events.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // The dialog appears only while pendingDialogState is 0 and the fragment still has a
        // context. Otherwise the press is consumed and nothing happens.
        override fun handleOnBackPressed() {
            Logger.log("onBackPressedCallback")
            // Handle clean up and navigation if necessary.
            if (pendingDialogState == 0) {
                context?.let { it1 ->
                    MaterialDialog(it1).show {
                        message(R.string.timer_save_confirm_title)
                        // The positive button leaves without saving and sends RESULT_CANCELED. The
                        // negative button only dismisses the dialog.
                        positiveButton(R.string.timer_save_confirm_ok) { _ -> sendResultAndNavigateBack() }
                        negativeButton(android.R.string.cancel)
                        // The neutral button saves. With all durations at zero it leaves instead,
                        // because saveTimer would do nothing in that case and the screen would
                        // stay open.
                        neutralButton(R.string.timer_save_confirm_save) { _ ->
                            val readyHour: Int = timeData?.readyHour ?: 0
                            val readyMinute: Int = timeData?.readyMinute ?: 0
                            val readySecond: Int = timeData?.readySecond ?: 0

                            val workHour: Int = timeData?.workHour ?: 0
                            val workMinute: Int = timeData?.workMinute ?: 0
                            val workSecond: Int = timeData?.workSecond ?: 0

                            val restHour: Int = timeData?.restHour ?: 0
                            val restMinute: Int = timeData?.restMinute ?: 0
                            val restSecond: Int = timeData?.restSecond ?: 0

                            // Same nine-field check that saveTimer uses as its guard. For example,
                            // ready 0:00, work 0:00 and rest 0:00 all at zero leads to the
                            // cancelled result.
                            if (readyHour == 0 && readyMinute == 0 && readySecond == 0 && workHour == 0 && workMinute == 0 && workSecond == 0
                                && restHour == 0 && restMinute == 0 && restSecond == 0) {
                                sendResultAndNavigateBack()
                            } else {
                                // saveTimer does not read its View argument, so doneView is passed
                                // only to fill that parameter.
                                saveTimer(binding?.doneView!!)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun moveCursorToEnd() {
        // Only runs in edit mode. The name field holds loaded text only when a timer was passed
        // in.
        timerInfo?.let {
            val editable = binding?.inputField?.text
            Selection.setSelection(editable, editable?.length!!)
        }
    }

    private fun sendResultAndNavigateBack() {
        // The result code goes under BundleKeys.resultKey(). In edit mode the unchanged timerInfo
        // is attached and the key is REQUEST_TIMER_EDIT. Otherwise only the code is sent under
        // REQUEST_TIMER_INPUT.
        val bundle = Bundle().apply { putInt(BundleKeys.resultKey(), Activity.RESULT_CANCELED) }
        timerInfo?.let { timerInfo ->
            bundle.putParcelable("TIMER_INFO", timerInfo)
            setFragmentResult("REQUEST_TIMER_EDIT", bundle)
        } ?: run {
            setFragmentResult("REQUEST_TIMER_INPUT", bundle)
        }

        // Navigation runs for both result keys, after the result has been set.
        findNavController().navigateUp()
    }

    private fun setupScrollListener() {
        binding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            onScrollChanged(v, scrollY)
        })
    }

    private fun onScrollChanged(v: NestedScrollView, scrollY: Int) {
        // The threshold is strict: a scrollY of 301 shows the arrow, and 300 or less hides it.
        if(scrollY > 300) {
            binding?.arrowView?.setVisibleArrow(View.VISIBLE)
        } else {
            binding?.arrowView?.setVisibleArrow(View.GONE)
        }
    }


    private fun loadBannerAd() {
        context?.let {
            // Existing children are cleared first, so repeated calls leave a single banner in
            // actionView.
            binding?.actionView?.removeAllViews()
            val adView = AdView(it)
            adView.adListener = object: AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Logger.log("onAdClicked")
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Logger.log("onAdClosed")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Logger.log("onAdFailedToLoad")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Logger.log("onAdImpression")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Logger.log("onAdLoaded")
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Logger.log("onAdOpened")
                }
            }

            // The banner size comes from CommonUtils for the activity. The ad unit id is read from
            // the string resource named admob_banner_ad_unitId.
            adView.setAdSize(CommonUtils.getAdSize(requireActivity()))
            adView.adUnitId = CommonUtils.getStringByName(it, "admob_banner_ad_unitId")

            // Full width and wrapped height, centred in actionView, which onDestroyView later
            // reads back as its first child.
            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            binding?.actionView?.addView(adView, params)

            // The collapsible variant passes "collapsible" = "bottom" to the AdMob adapter as
            // network extras. Otherwise a plain request is built.
            if(CommonUtils.isCollapsibleBanner()) {
                val extras = Bundle()
                extras.putString("collapsible", "bottom")
                val bannerAdRequest = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
                adView.loadAd(bannerAdRequest)
            } else {
                val bannerAdRequest = AdRequest.Builder().build()
                adView.loadAd(bannerAdRequest)
            }
        }
    }

    fun saveTimer(v: View) {
        val content = binding?.inputField?.text.toString()

        val readyHour: Int = timeData?.readyHour ?: 0
        val readyMinute: Int = timeData?.readyMinute ?: 0
        val readySecond: Int = timeData?.readySecond ?: 0

        val workHour: Int = timeData?.workHour ?: 0
        val workMinute: Int = timeData?.workMinute ?: 0
        val workSecond: Int = timeData?.workSecond ?: 0

        val restHour: Int = timeData?.restHour ?: 0
        val restMinute: Int = timeData?.restMinute ?: 0
        val restSecond: Int = timeData?.restSecond ?: 0

        // Falls back to 1 whenever the text is null or fails to parse as an Int. For example, "12"
        // gives 12, while "", "abc" or "99999999999" (beyond Int range) give 1.
        val setCount: Int = binding?.secondInputField?.text?.let { it.toPlainText()?.toIntOrNull() } ?: 1

        // When all nine duration fields are zero, nothing is saved, no result is sent and the
        // screen stays open.
        if(readyHour != 0 || readyMinute != 0 || readySecond != 0
            || workHour != 0 || workMinute != 0 || workSecond != 0
            || restHour != 0 || restMinute != 0 || restSecond != 0
        ) {
            // The database write runs on the IO dispatcher, and the result and navigation are sent
            // afterwards on Main. If the context is already gone when the coroutine starts,
            // nothing is saved and nothing is navigated; if the screen was left during the write,
            // the write stands and nothing is sent.
            CoroutineScope(Dispatchers.IO).launch {
                if (context != null) {
                    // In edit mode the same instance held in timerInfo is changed in place. That
                    // is why the edit result sent later carries the new values.
                    timerInfo?.let { timerInfo ->
                        timerInfo.name = content
                        timerInfo.readyHour = readyHour
                        timerInfo.readyMinute = readyMinute
                        timerInfo.readySecond = readySecond

                        timerInfo.workHour = workHour
                        timerInfo.workMinute = workMinute
                        timerInfo.workSecond = workSecond

                        timerInfo.restHour = restHour
                        timerInfo.restMinute = restMinute
                        timerInfo.restSecond = restSecond
                        timerInfo.setCount = setCount

                        // Only updates stamp updateAt. New rows get whatever TimerInfo() sets by
                        // default.
                        timerInfo.updateAt = Date()
                        Logger.log("timerInfo : $timerInfo")
                        val db = DatabaseManager.getInstance(context)?.timerDao
                        db?.update(timerInfo)
                    } ?: run {
                        // The new row exists only inside this coroutine. timerInfo stays null, so
                        // the result that follows carries no timer.
                        val timerInfo = TimerInfo().apply {
                            this.name = content
                            this.readyHour = readyHour
                            this.readyMinute = readyMinute
                            this.readySecond = readySecond
                            this.workHour = workHour
                            this.workMinute = workMinute
                            this.workSecond = workSecond

                            this.restHour = restHour
                            this.restMinute = restMinute
                            this.restSecond = restSecond
                            this.setCount = setCount
                        }

                        Logger.log("timerInfo : $timerInfo")
                        val db = DatabaseManager.getInstance(context)?.timerDao
                        val id = db?.insert(timerInfo)
                        Logger.log("id : $id")
                    }

                    // The result and navigation must run on Main. isAdded guards against the
                    // fragment having been removed while the write ran.
                    withContext(Dispatchers.Main) {
                        if (!isAdded) return@withContext
                        pendingDialogState = 1
                        // Uses RESULT_OK with the same key scheme as sendResultAndNavigateBack.
                        val bundle = Bundle().apply { putInt(BundleKeys.resultKey(), Activity.RESULT_OK) }
                        timerInfo?.let { timerInfo ->
                            bundle.putParcelable("TIMER_INFO", timerInfo)
                            setFragmentResult("REQUEST_TIMER_EDIT", bundle)
                        } ?: run {
                            setFragmentResult("REQUEST_TIMER_INPUT", bundle)
                        }

                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    /**
     * The picker receives the current timeData instance together with the type set just before.
     */
    fun showWorkTimePicker(view: View) {
        // Type 1 is passed into the picker for this dialog. On OK, the picker's TimeData replaces
        // timeData and its work fields fill workTimeView.
        timeData?.timerType = 1

        val picker = NumberPickerListener(requireContext(), timeData)
        //show dialog
        MaterialDialog(requireContext()).show {
            title(R.string.timer_work_message)
            customView(view = picker, scrollable = true, horizontalPadding = true)
            positiveButton(android.R.string.ok) { dialog ->
                timeData = picker.mTimeData
                // The hour part is shown only when greater than zero. For example, 0 h 30 m 0 s
                // shows "30:00".
                binding?.workTimeView?.text = if (timeData?.workHour!! > 0)
                    "%02d:%02d:%02d".format(timeData?.workHour, timeData?.workMinute, timeData?.workSecond)
                else
                    "%02d:%02d".format(timeData?.workMinute, timeData?.workSecond)
            }
            // Cancel sets timerType to 3 and keeps the current timeData reference.
            negativeButton(android.R.string.cancel) { dialog ->
                timeData?.timerType = 3
            }
        }
    }

    fun showRestTimePicker(view: View) {
        // Type 2 is passed into the picker for this dialog. On OK, the rest fields of the returned
        // TimeData fill setsView.
        timeData?.timerType = 2

        val picker = NumberPickerListener(requireContext(), timeData)
        //show dialog
        MaterialDialog(requireContext()).show {
            title(R.string.temp_action_value_hint)
            customView(view = picker, scrollable = true, horizontalPadding = true)
            positiveButton(android.R.string.ok) { dialog ->
                timeData = picker.mTimeData

                // Rest durations go to setsView. For example, 1 h 0 m 15 s shows "01:00:15".
                binding?.setsView?.text = if (timeData?.restHour!! > 0)
                    "%02d:%02d:%02d".format(timeData?.restHour, timeData?.restMinute, timeData?.restSecond)
                else
                    "%02d:%02d".format(timeData?.restMinute, timeData?.restSecond)
            }
            // Cancel sets timerType to 3 and keeps the current timeData reference.
            negativeButton(android.R.string.cancel) { dialog ->
                timeData?.timerType = 3
            }
        }
    }

    fun showReadyTimePicker(view: View) {
        // Type 0 is passed into the picker for this dialog. On OK, the ready fields of the
        // returned TimeData fill restTimeView.
        timeData?.timerType = 0

        val picker = NumberPickerListener(requireContext(), timeData)
        //show dialog
        MaterialDialog(requireContext()).show {
            title(R.string.timer_rest_message)
            customView(view = picker, scrollable = true, horizontalPadding = true)
            positiveButton(android.R.string.ok) { dialog ->
                timeData = picker.mTimeData
                // Ready durations go to restTimeView. For example, 0 h 0 m 10 s shows "00:10".
                binding?.restTimeView?.text = if (timeData?.readyHour!! > 0)
                    "%02d:%02d:%02d".format(timeData?.readyHour, timeData?.readyMinute, timeData?.readySecond)
                else
                    "%02d:%02d".format(timeData?.readyMinute, timeData?.readySecond)
            }
            // Cancel sets timerType to 3 and keeps the current timeData reference.
            negativeButton(android.R.string.cancel) { dialog ->
                timeData?.timerType = 3
            }
        }
    }
}
