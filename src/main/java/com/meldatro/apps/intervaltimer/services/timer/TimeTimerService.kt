/*
 * Runs an interval countdown as an Android service: intents handled in onStartCommand start,
 * pause, resume or stop it, and it steps through the segments of a TimerInfo, repeating them for a
 * number of sets. The state lives in an injected TimerViewModel: end time, remaining time, segment
 * index, completed set count, timer state and finish flag. Each change is also broadcast with
 * action TIME_TIMER. A java.util.Timer posts a tick to the main thread, which refreshes the
 * ongoing notification about once a second and calls updateTimerUi when a segment's end time
 * passes.
 */
package com.meldatro.apps.intervaltimer.services.timer

import app.timer.entity.TimerInfo

import com.meldatro.apps.intervaltimer.R
import com.meldatro.apps.intervaltimer.broadcastreceiver.TimeTimerBroadCastReceiver
import com.meldatro.apps.intervaltimer.ui.timer.TimeTimerActivity

import common.utils.CommonUtils
import common.utils.PrefUtils

import log.AppLog as Logger

import navigation.AppNavigator

import viewmodel.TimerViewModel

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.math.roundToLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject

class TimeTimerService : Service() {

    /**
     * Notification id 1 is shared by startForeground, notify and cancel, so every update replaces
     * the foreground notification instead of adding a second one.
     */
    lateinit var notificationManager: NotificationManager

    private var timerInfo: TimerInfo? = TimerInfo()
    var ringtone: Ringtone? = null
    var vibrator: Vibrator? = null
    /**
     * Non-null exactly while a countdown is scheduled; pauseTimer checks it before capturing the
     * remaining time, and startTimerTask schedules only when it is null.
     */
    var timer:Timer? = null

    var lastNotifyTime: Long = 0L
    /**
     * Time of the last one-second refresh; the tick compares against it so that remaining time and
     * notification are refreshed at most about once a second.
     */
    private var lastTickTime: Long = 0L

    /**
     * Injected through Koin; every step reads and writes end time, remaining time, segment index,
     * set count, finish flag and timer state here.
     */
    private val timerStateHolder: TimerViewModel by inject()

    /**
     * Only a running timer (state 2) gets its foreground notification back; a paused or stopped
     * timer stays in the background.
     */
    private fun moveToForeground() {
        val timerState = timerStateHolder.timerState.value ?: return
        if (timerState == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundTimer()
            }
        }


    }

    /**
     * stopForeground(true) also removes the notification posted under id 1.
     */
    private fun moveToBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true)
        }
    }

    /**
     * Android Q and later get the foreground service type passed explicitly as special use;
     * earlier versions use the two-argument form. With isTimerRestart false the notification has
     * no action buttons.
     */
    private fun startForegroundTimer(isTimerRestart:Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, buildNotification("INTERVAL_TIMER_RUNNING", isTimerRestart), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
        } else {
            startForeground(1, buildNotification("INTERVAL_TIMER_RUNNING", isTimerRestart));
        }
    }

    /**
     * Needs remainTime set first: the new end time is now plus the stored remaining time, so a
     * resume continues where the pause left off. Example: 17,600 ms left at the pause and a resume
     * at time T give an end time of T + 17,600. The end time is stored before the task starts
     * because every tick reads it with !!.
     */
    private fun startTimer() {
        Logger.d("startTimer")
        val currentTime = System.currentTimeMillis()
        sendEndTimeBroadcast("com.meldatro.apps.intervaltimer.TIME_TIMER", currentTime + timerStateHolder.remainTime.value!!)

        timerStateHolder.setFinish(false)

        // 타이머 시작
        startTimerTask()
        // State 2 is published last; buildNotification and moveToForeground treat 2 as running.
        sendTimeStateBroadcast("com.meldatro.apps.intervaltimer.TIME_TIMER", 2)
    }

    /**
     * Creates a Timer only when none exists, and callers that restart the countdown null the field
     * first; if one is still scheduled, this call cancels it and publishes state 0 instead.
     */
    private fun startTimerTask() {
        Logger.d("startTimerTask")

        if (timer == null) {
            Logger.d("timerTask == null")
            lastTickTime = System.currentTimeMillis()

            timer = Timer().apply {
                // Period 1 ms with no initial delay; each run posts to the main looper, so every
                // state read and write below happens on the main thread.
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        Handler(Looper.getMainLooper()).postDelayed({

                            // Throttle: the task fires every millisecond, but remaining time and
                            // notification change only after 1,000 ms have passed since the last
                            // refresh.
                            val diff = System.currentTimeMillis() - lastTickTime
                            if (diff >= 1000) {
                                val endTimeValue = timerStateHolder.endTime.value!!
                                // Remaining time comes from the wall clock against the fixed end
                                // time rather than being counted down, so late ticks do not add
                                // drift; it can go below zero after the end.
                                val remainingMillis = endTimeValue - System.currentTimeMillis()

                                timerStateHolder.setRemainTime(remainingMillis)
                                lastTickTime = System.currentTimeMillis()
                                // The first element of the current segment is its type, which
                                // picks both the notification label and its color.
                                var timerType = timerInfo?.segments!![timerStateHolder.currentTimerTypeIndex.value!!][0]
                                val timerAction: String
                                // At or past the end, type 3 is stored on timerInfo and used for
                                // the color, and the finish status gives the notification pause
                                // and stop buttons.
                                if (remainingMillis <= 0) {
                                    timerInfo?.timerType = 3
                                    timerType = timerInfo?.timerType!!
                                    timerAction = "INTERVAL_TIMER_FINISH"
                                } else {
                                    timerAction = "INTERVAL_TIMER_RUNNING"
                                }

                                updateNotification(timerAction, timerType = timerType)
                            }

                            // The finish flag is set once the last set completes, so from then on
                            // the end-time check no longer runs and the alarm starts only once.
                            val isFinishing = timerStateHolder.isFinish.value!!
                            if (!isFinishing) {
                                val endTimeValue = timerStateHolder.endTime.value!!
                                // End reached: updateTimerUi either starts the next segment or set
                                // with a new end time or, after the last segment of the last set,
                                // raises the completed count to the total.
                                if (endTimeValue <= System.currentTimeMillis()) {
                                    Logger.d("# 타이머 종료")
                                    Logger.d("# 타이머 종료 (endTime: $endTimeValue)/(currentTimeMillis: ${System.currentTimeMillis()})")

                                    updateTimerUi()

                                    // Example: setCount 3 with two sets done; when the third set's
                                    // last segment ends, updateTimerUi raises the count from 2 to
                                    // 3, which matches here and triggers the ringtone and
                                    // vibration.
                                    val totalSetCount = timerInfo?.setCount!!
                                    if (totalSetCount == timerStateHolder.setCountValue.value!!) {
                                        timerStateHolder.setFinish(true)

                                        playRingtone()
                                        vibrate()
                                    }
                                }
                            }

                        }, 0L)
                    }
                }, 0, 1);
            }


        } else {
            Logger.d("timerJob != null")
            cancelTimerJob(0)
        }
    }

    private fun scheduleNoOp() {
        Handler(Looper.getMainLooper()).postDelayed({

        }, 0L)
    }

    /**
     * Exceptions from the platform ringtone are printed and swallowed, so the surrounding stop or
     * pause still completes.
     */
    private fun stopRingtone() {
        try {
            ringtone?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pauseTimer() {
        Logger.d("pauseTimer")
        // A running timer keeps the time left at the pause itself, not at the last one-second tick.
        if (timer != null) timerStateHolder.setRemainTime(timerStateHolder.endTime.value!! - System.currentTimeMillis())
        // State 1 makes toggleStartPause skip initTimerUi on the next start, so startTimer reuses
        // the remaining time captured just above.
        cancelTimerJob(1)
    }

    /**
     * Order matters: the index is reset to 0 and cancelTimerJob(0) publishes state 0 before
     * initTimerUi runs, so initTimerUi's guard passes and the first segment's full duration
     * becomes the remaining time for the next start.
     */
    fun stopTimerAndService() {

        cancelTimerJob(0)

        timerStateHolder.setCurrentTimerTypeIndex(0)
        timerStateHolder.setSetCountValue(0)
        
        initTimerUi()

        stopRingtone()

        cancelVibration()

        // Same id as the foreground notification and its updates.
        notificationManager.cancel(1)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true)
        }

        // When the system then destroys the service, onDestroy calls this method again, so each
        // step here has to tolerate running twice.
        stopSelf()

        // A TimeTimerActivity in picture-in-picture mode is closed together with the service; a
        // full-screen one stays open.
        val topActivity = AppNavigator.getCurrentActivity()
        if(topActivity!=null && topActivity is TimeTimerActivity) {
            if (topActivity is TimeTimerActivity) {
                if (topActivity.isPipMode()) {
                    topActivity.setTimeTimerNotification(false)
                    topActivity.finishActivity()
                }
            }
        }
    }

    /**
     * timeState is both broadcast and stored: 0 on stop, 1 on pause. Cancelling also silences the
     * ringtone and vibration, so pausing or stopping during the finish alarm ends it.
     */
    private fun cancelTimerJob(timeState:Int) {
        Logger.d("timerJobCancel")
        sendTimeStateBroadcast("com.meldatro.apps.intervaltimer.TIME_TIMER", timeState)
        timer?.cancel()
        timer = null


        stopRingtone()

        cancelVibration()
    }

    /**
     * The toggle runs on the main thread and only when a TimerInfo is loaded; the IO dispatcher
     * only hosts the switch.
     */
    private fun launchSyncCoroutine() {
        CoroutineScope(Dispatchers.IO).launch {
            timerInfo?.let {
                withContext(Dispatchers.Main) {
                    toggleStartPause()
                }
                Unit
            }


        }
    }

    /**
     * Rounds to whole seconds before splitting, and drops the minus sign when the rounded value is
     * zero. Examples: -1,400 ms rounds to 1 s and gives -00:01; -400 ms rounds to 0 and gives
     * 00:00; 3,725,000 ms gives 01:02:05 with the label in front.
     */
    private fun formatRemainingTime(timeMillis: Long): String {
        var timerMillis = timeMillis
        val remainTimeSb = StringBuffer()

        val negative = if (timerMillis < 0) "-" else ""
        timerMillis = kotlin.math.abs(timerMillis)

        val timeSeconds = (timerMillis * 0.001).roundToLong()
        val timeMilliSeconds = timeSeconds * 1000L
        val sign = if (timeMilliSeconds == 0L) "" else negative

        // Hours are taken modulo a day and minutes and seconds modulo 60, so 25 hours displays as
        // 01.
        val timeHours = TimeUnit.MILLISECONDS.toHours(timeMilliSeconds) - TimeUnit.DAYS.toHours(
            TimeUnit.MILLISECONDS.toDays(timeMilliSeconds)
        )
        val timeMinutes = TimeUnit.MILLISECONDS.toMinutes(timeMilliSeconds) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(timeMilliSeconds)
        )
        val timeSecond = TimeUnit.MILLISECONDS.toSeconds(timeMilliSeconds) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(timeMilliSeconds)
        )

        val segmentType = timerInfo?.segments!![timerStateHolder.currentTimerTypeIndex.value!!][0]

        val hhmmss =
            if(timeHours>0L) {
                String.format("%s%02d:%02d:%02d", sign, timeHours, timeMinutes, timeSecond)
            } else {
                String.format("%s%02d:%02d", sign, timeMinutes, timeSecond)
            }

        // When the completed set count equals setCount, the label is the finish text; otherwise it
        // follows segment type 0, 1 or 2, and any other type gets no label.
        if(timerInfo?.setCount == timerStateHolder.setCountValue.value)
        {
            remainTimeSb.append(getString(R.string.fin) + " : ")
        } else {
            when(segmentType) {
                0 -> remainTimeSb.append(getString(R.string.readied) + " : ")
                1 -> remainTimeSb.append(getString(R.string.running) + " : ")
                2 -> remainTimeSb.append(getString(R.string.relax) + " : ")
            }
        }

        remainTimeSb.append(hhmmss)

        Logger.d("# TIME : $remainTimeSb($timeMillis)")

        return remainTimeSb.toString()
    }

    /**
     * A non-empty timeText replaces the formatted remaining time, and timerType -1 falls to the
     * default color. Updates always pass isTimerRestart true, so they carry action buttons.
     */
    fun updateNotification(timeStatus: String, timeText:String = "", timerType:Int = -1) {

        val notification = buildNotification(timeStatus, true, timeText, timerType)
        notificationManager.notify(1, notification)
    }

    /**
     * Single short vibration through CommonUtils, used as the segment and set transition cue;
     * skipped when the IS_VIBRATE preference is off, which defaults to on.
     */
    private fun vibrateFor(milliseconds: Long) {
        if(PrefUtils.INSTANCE.getBoolean(
                applicationContext,
                "IS_VIBRATE",
                true
            ))
            CommonUtils.vibrate(applicationContext, milliseconds)
    }

    private fun vibrate() {
        if(PrefUtils.INSTANCE.getBoolean(
                this,
                "IS_VIBRATE",
                true
            )
        ) {
            // Pattern: no delay, 500 ms on, 1,000 ms off; repeat index 0 loops it until
            // cancelVibration runs.
            val pattern = longArrayOf(0, 500, 1000)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffect.createWaveform(pattern, 0))
            } else {
                vibrator?.vibrate(pattern, 0)
            }
        }
    }

    private fun cancelVibration() {
        vibrator?.cancel()
    }

    /**
     * Each send helper both broadcasts the value and stores it in the view model, so broadcast
     * listeners and view model readers see the same value.
     */
    private fun sendEndTimeBroadcast(action:String, endTime:Long) {
        Intent(action).apply {
            putExtra("END_TIME", endTime)
        }.also {
            sendBroadcast(it)
            timerStateHolder.setEndTime(endTime)
        }
    }

    @Suppress("SameParameterValue")
    private fun sendRemainTimeBroadcast(action:String, remainTime:Long) {
        Intent(action).apply {
            putExtra("REMAIN_TIME", remainTime)
        }.also {
            sendBroadcast(it)
            timerStateHolder.setRemainTime(remainTime)
        }
    }

    /**
     * State 0 is sent on stop, 1 on pause and 2 on start or resume.
     */
    private fun sendTimeStateBroadcast(action:String, timeState:Int) {
        Intent(action).apply {
            putExtra("TIME_STATE", timeState)
        }.also {
            sendBroadcast(it)
            timerStateHolder.setTimerState(timeState)
        }
    }

    /**
     * On Android O and later timeStatus is also the channel id, so each status string passed in
     * has to match an existing notification channel.
     */
    private fun buildNotification(
        timeStatus: String,
        isTimerRestart: Boolean = false,
        timeText: String = "",
        timerType:Int = -1): Notification {

        lastNotifyTime = System.currentTimeMillis()

        var title = applicationContext.getString(R.string.app_name)

        val titleSb = StringBuffer()
        var timerTitle = applicationContext.getString(R.string.app_name)
        if (!timerInfo?.name.isNullOrEmpty()) {
            timerTitle = timerInfo?.name!!
        }
        titleSb.append(timerTitle)
        // Title example: timer name "Run" with 2 of 5 sets done reads "Run (<set label> : 2/5)";
        // the app name stands in when the name is empty, and the total is formatted by
        // PrefUtils.formatCount.
        titleSb.append(" (" + getString(R.string.set) + " : " + timerStateHolder.setCountValue.value)
        titleSb.append("/" + PrefUtils.INSTANCE.formatCount(timerInfo?.setCount!!) + ")")

        title = titleSb.toString()

        val remainingTime = timerStateHolder.remainTime.value ?: 0L

        var contentText = formatRemainingTime(remainingTime)
        if (timeText.isNotEmpty()) {
            contentText = timeText
        }

        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(contentText)

        val currentTime = System.currentTimeMillis()

        Intent(applicationContext, TimeTimerActivity::class.java).apply {
            putExtra("TIME_TIMER", true)
            timerInfo?.let { putExtra("TIMER_INFO", it) }
        }.let {
            // Tapping opens TimeTimerActivity with the current TimerInfo; FLAG_UPDATE_CURRENT
            // refreshes the extras of the pending intent kept under request code 1004.
            PendingIntent.getActivity(this, 1004, it,
                PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_IMMUTABLE))
        }.also { pendingIntent ->

            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationCompat.Builder(this, timeStatus)
            } else {
                NotificationCompat.Builder(this)
            }

            // Action buttons are attached only when isTimerRestart is true, so the first
            // foreground notification has none. Each is a broadcast to TimeTimerBroadCastReceiver
            // with its own action and request code carrying the current TimerInfo.
            if(isTimerRestart) {
                Intent(this, TimeTimerBroadCastReceiver::class.java).also {
                    it.action = "com.meldatro.apps.intervaltimer.TIME_TIMER_PAUSE_ACTION"
                    it.putExtra("TIMER_INFO", timerInfo)
                }.let {
                    PendingIntent.getBroadcast(
                        this, 1, it, PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_IMMUTABLE)
                    )
                }.also { pauseIntent ->
                    Intent(this, TimeTimerBroadCastReceiver::class.java).also {
                        it.action = "com.meldatro.apps.intervaltimer.TIME_TIMER_RESUME_ACTION"
                        it.putExtra("TIMER_INFO", timerInfo)
                    }.let {
                        PendingIntent.getBroadcast(
                            this, 2, it, PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_IMMUTABLE)
                        )
                    }.also { startIntent ->
                        Intent(this, TimeTimerBroadCastReceiver::class.java).also {
                            it.action = "com.meldatro.apps.intervaltimer.TIME_TIMER_RESTART_ACTION"
                            it.putExtra("TIMER_INFO", timerInfo)
                        }.let {
                            PendingIntent.getBroadcast(
                                this, 3, it, PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_IMMUTABLE)
                            )
                        }.also { _ ->
                            Intent(this, TimeTimerBroadCastReceiver::class.java).also {
                                it.action = "com.meldatro.apps.intervaltimer.TIME_TIMER_STOP_ACTION"
                                it.putExtra("TIMER_INFO", timerInfo)
                            }.let {
                                PendingIntent.getBroadcast(
                                    this, 4, it, PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_IMMUTABLE)
                                )

                            }.also { stopIntent ->
                                builder.clearActions()
                                // While running, the first button is pause in state 2 and start
                                // (resume) otherwise; the finish status always shows pause and
                                // stop.
                                if (timeStatus == "INTERVAL_TIMER_RUNNING") {
                                    if(timerStateHolder.timerState.value == 2) {
                                        builder.addAction(
                                            R.drawable.ic_pause, getString(R.string.pause), pauseIntent)
                                    } else {
                                        builder.addAction(
                                            R.drawable.ic_play, getString(R.string.start), startIntent)
                                    }

                                    builder.addAction(R.drawable.ic_stop, getString(R.string.stop), stopIntent)

                                } else {
                                    builder.addAction(
                                        R.drawable.ic_pause, getString(R.string.pause), pauseIntent)

                                    builder.addAction(R.drawable.ic_stop, getString(R.string.stop), stopIntent)
                                }
                            }
                        }
                    }
                }
            }

            // 타이머 종류별 알림 색상 리소스
            val timerTypeColor =
                when(timerType) {
                    // Color resource chosen by segment type, with 3 for a finished run; any other
                    // value, including the default -1, falls to the last entry.
                    0 -> 2131100522
                    1 -> 2131100602
                    2 -> 2131100539
                    3-> 2131100534
                    else -> 2131100514
                }

            // setOnlyAlertOnce keeps the once-a-second updates from alerting again, and setOngoing
            // with auto-cancel off keeps the user from dismissing it.
            return builder.setSmallIcon(2131231003)
                .setTicker(title)
                .setColorized(true)
                .setColor(ContextCompat.getColor(this, timerTypeColor))
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setStyle(bigTextStyle)
                .setShowWhen(true)
                .setWhen(currentTime)
                .setContentText(contentText)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setOnlyAlertOnce(true)
                .build()
        }
    }

    /**
     * Notification manager, ringtone and vibrator are resolved once per service instance, so the
     * alarm sound and volume preferences are read only at creation.
     */
    override fun onCreate() {
        super.onCreate()

        initNotificationManager()
        initRingtone()
        initVibrator()
    }

    override fun onDestroy() {
        stopTimerAndService()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * TIMER_INFO is read before dispatching, so every action below works on the TimerInfo just
     * sent; Android T uses the typed getParcelableExtra, and older versions cast.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

        try {
            intent.let {
                it.extras?.let {
                    if (intent.hasExtra("TIMER_INFO")) {
                        val timerInfoResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableExtra("TIMER_INFO", TimerInfo::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<Parcelable>("TIMER_INFO") as? TimerInfo
                        }
                        timerInfo = timerInfoResult
                        timerInfoResult?.noneZeroData()
                    }
                }
                if (it.action == "com.meldatro.apps.intervaltimer.TIME_TIMER_START_ACTION"){
                    Logger.d("Received Start Foreground Intent ")

                    // Goes foreground first; the start/pause toggle is posted to the main looper
                    // and runs through launchSyncCoroutine after this command returns.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundTimer()
                    }

                    Handler(Looper.getMainLooper()).post {
                        launchSyncCoroutine()
                    }

                } else if(it.action == "com.meldatro.apps.intervaltimer.TIME_TIMER_RESUME_ACTION") {
                    Logger.d("Received Resume Foreground Intent ")

                    // State 2 is published before the notification is built so it shows the pause
                    // button; startTimer then derives the new end time from the remaining time
                    // captured at the pause.
                    sendTimeStateBroadcast("com.meldatro.apps.intervaltimer.TIME_TIMER", 2)

                    var timerType = timerInfo?.segments!![timerStateHolder.currentTimerTypeIndex.value!!][0]

                    // With all sets done, type 3 overrides the segment type for the notification
                    // color.
                    if(timerInfo?.setCount == timerStateHolder.setCountValue.value) {
                        timerInfo?.timerType = 3
                        timerType = timerInfo?.timerType!!
                    }

                    updateNotification("INTERVAL_TIMER_RUNNING", timerType = timerType)

                    startTimer()
                } else if (it.action == "com.meldatro.apps.intervaltimer.TIME_TIMER_RESTART_ACTION") {
                    Logger.d("Received ReStart Foreground Intent ")

                } else if (it.action == "com.meldatro.apps.intervaltimer.TIME_TIMER_PAUSE_ACTION") {

                    // Pausing captures the remaining time and publishes state 1, so the refreshed
                    // notification shows start instead of pause.
                    pauseTimer()

                    var timerType = timerInfo?.segments!![timerStateHolder.currentTimerTypeIndex.value!!][0]

                    if(timerInfo?.setCount == timerStateHolder.setCountValue.value) {
                        timerInfo?.timerType = 3
                        timerType = timerInfo?.timerType!!
                    }

                    updateNotification("INTERVAL_TIMER_RUNNING", timerType = timerType)

                } else if (it.action == "com.meldatro.apps.intervaltimer.TIME_TIMER_STOP_ACTION") {
                    Logger.d("Received Stop Foreground Intent ")

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundTimer()
                    }

                    stopTimerAndService()
                } else if (it.action == "com.meldatro.apps.intervaltimer.TIME_TIMER_MOVE_TO_BACKGROUND_ACTION") {

                    // Drops foreground status and its notification while the countdown keeps
                    // running.
                    moveToBackground()
                } else if (it.action == "com.meldatro.apps.intervaltimer.TIME_TIMER_MOVE_TO_FOREGROUND_ACTION") {
                    moveToForeground()
                }
            }
        } catch(e: Exception) {
            // Any failure while handling a command, including a !! read of a missing TimerInfo
            // field, stops the timer and the service.
            e.printStackTrace()
            scheduleNoOp()
            stopTimerAndService()
        }

        // START_NOT_STICKY: if the process is killed, the system does not recreate the service, so
        // a running countdown is not restored.
        return START_NOT_STICKY
    }

    private fun initNotificationManager() {
        notificationManager = ContextCompat.getSystemService(this, NotificationManager::class.java) as NotificationManager
    }

    private fun initVibrator() {
        vibrator = applicationContext?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }

    private fun initTimerUi() {

        Logger.d("initTimerUI - timerState : ${timerStateHolder.timerState.value}")
        // 1. 현재 상태가 "실행 중" 또는 "일시정지"가 아닐 경우에만 초기화 (즉, "대기" 상태일 때만 초기화)
        if (timerStateHolder.timerState.value == 0) {
            // Full duration of the current segment; zero, from no TimerInfo or a zero-length
            // segment, leaves the previous remaining time in place.
            val remainingTime: Long = timerInfo?.getDurationMillis(timerStateHolder.currentTimerTypeIndex.value!!) ?: 0L
            Logger.d("initTimerUI - remainingTime : ${remainingTime}")
            if (remainingTime != 0L) {
                sendRemainTimeBroadcast("com.meldatro.apps.intervaltimer.TIME_TIMER", remainingTime)
            }
        }

        sendTimeStateBroadcast("com.meldatro.apps.intervaltimer.TIME_TIMER", 0) // 상태 브로드캐스트는 항상 전송
    }

    /**
     * Called once the current segment's end time passes. It starts the first segment of the next
     * set, starts the next segment of this set, or, after the last segment of the last set, only
     * raises the completed count so the tick finishes the run. Each restart cancels and nulls the
     * Timer so that startTimer schedules a fresh one with a new end time.
     */
    private fun updateTimerUi() {
        val timeListSize = timerInfo?.segments?.size!!
        Logger.d("# timeListSize : $timeListSize")

        // return@nextStep leaves only this run block, so the notification refresh after it still
        // runs for the new set.
        run nextStep@{
            // 1. 새로운 세트가 시작되는 조건 (마지막 구간 종료 후)
            // 현재 인덱스가 타임 리스트의 마지막 인덱스이고, 전체 세트 수가 아직 도달하지 않았을 때
            if (timerInfo?.setCount!! > timerStateHolder.setCountValue.value!! &&
                timeListSize - 1 == timerStateHolder.currentTimerTypeIndex.value!!) {

                Logger.d("# setCountValue : ${timerStateHolder.setCountValue.value!!}")
                Logger.d("## setCountValue : ${timerStateHolder.setCountValue.value!! + 1}")

                // 현재 세트 카운트 증가
                val nextSetCount = timerStateHolder.setCountValue.value!! + 1
                timerStateHolder.setSetCountValue(nextSetCount)

                Logger.d("### setCountValue : ${timerStateHolder.setCountValue.value!!}")

                vibrateFor(1000) // 새로운 세트 시작 알림 (진동)

                // 아직 목표 세트 수에 도달하지 않았다면 다음 세트 시작
                if (timerInfo?.setCount!! > timerStateHolder.setCountValue.value!!) {
                    timerStateHolder.setCurrentTimerTypeIndex(0) // 새로운 세트의 첫 번째 단계로 인덱스 초기화
                    // Nulled before startTimer so that startTimerTask creates a new Timer instead
                    // of taking its cancel branch.
                    timer?.cancel()
                    timer = null

                    val remainingTime: Long = timerInfo?.getDurationMillis(timerStateHolder.currentTimerTypeIndex.value!!) ?: 0L
                    Logger.d("initTimerUI - remainingTime : ${remainingTime}")
                    if (remainingTime != 0L) {
                        sendRemainTimeBroadcast("com.meldatro.apps.intervaltimer.TIME_TIMER", remainingTime)
                    }
                    sendRemainTimeBroadcast("com.meldatro.apps.intervaltimer.TIME_TIMER", remainingTime)
                    startTimer() // 타이머 재시작
                    return@nextStep
                }
            }

            // 2. 현재 세트 내에서 다음 세그먼트로 진행하는 조건
            // 아직 완료하지 않은 세트이고,
            // 현재 세그먼트 인덱스가 타임 리스트의 마지막 세그먼트보다 작을 때
            if (timerInfo?.setCount!! > timerStateHolder.setCountValue.value!! &&
                (timeListSize - 1 > timerStateHolder.currentTimerTypeIndex.value!!)) {
                vibrateFor(500) // 세그먼트 간 전환 알림 (진동)
                val nextType = timerStateHolder.currentTimerTypeIndex.value!! + 1
                timerStateHolder.setCurrentTimerTypeIndex(nextType)

                Logger.d("#. currentTimerTypeIndex : ${nextType}")

                timer?.cancel()
                timer = null

                val remainingTime: Long = timerInfo?.getDurationMillis(timerStateHolder.currentTimerTypeIndex.value!!) ?: 0L
                Logger.d("initTimerUI - remainingTime : ${remainingTime}")
                if (remainingTime != 0L) {
                    sendRemainTimeBroadcast("com.meldatro.apps.intervaltimer.TIME_TIMER", remainingTime)
                }
                sendRemainTimeBroadcast("com.meldatro.apps.intervaltimer.TIME_TIMER", remainingTime)
                startTimer() // 타이머 재시작

            }
        }

        // Read after the step above, so it reflects the new index.
        val segmentType = timerInfo?.segments!![timerStateHolder.currentTimerTypeIndex.value!!][0]

        // 현재 타이머 종류에 맞춰 알림 갱신
        // setCount와 setCountValue가 일치하지 않는다는 것은 아직 모든 세트를 진행 중임을 의미
        if (timerInfo?.setCount != timerStateHolder.setCountValue.value) {
            when (segmentType) {
                0 -> { // 준비 타이머
                    var readyTime = String.format("%02d:%02d", timerInfo?.readyMinute, timerInfo?.readySecond)
                    if (timerInfo?.readyHour!! > 0) {
                        readyTime = String.format("%02d:%02d:%02d", timerInfo?.readyHour, timerInfo?.readyMinute, timerInfo?.readySecond)
                    }
                    updateNotification("INTERVAL_TIMER_RUNNING",
                        "${getString(R.string.readied)} : $readyTime",
                        0
                    )
                }
                1 -> { // 운동 타이머
                    var workTime = String.format("%02d:%02d", timerInfo?.workMinute, timerInfo?.workSecond)
                    if (timerInfo?.workHour!! > 0) {
                        workTime = String.format("%02d:%02d:%02d", timerInfo?.workHour, timerInfo?.workMinute, timerInfo?.workSecond)
                    }
                    updateNotification("INTERVAL_TIMER_RUNNING",
                        "${getString(R.string.running)} : $workTime",
                        1
                    )
                }
                2 -> { // 휴식 타이머
                    var restTime = String.format("%02d:%02d", timerInfo?.restMinute, timerInfo?.restSecond)
                    if (timerInfo?.restHour!! > 0) {
                        restTime = String.format("%02d:%02d:%02d", timerInfo?.restHour, timerInfo?.restMinute, timerInfo?.restSecond)
                    }
                    updateNotification("INTERVAL_TIMER_RUNNING",
                        "${getString(R.string.relax)} : $restTime",
                        2
                    )
                }
            }
        }
    }

    /**
     * Running (2) pauses; stopped (0) resets to the current segment's full duration and then
     * starts; paused (1) starts straight from the remaining time captured at the pause.
     */
    private fun toggleStartPause() {

        Logger.d("onClickTimeStartPause : ${timerStateHolder.timerState.value}")
        if (timerStateHolder.timerState.value == 2) {
            Logger.d("일시정지")

            pauseTimer()

        } else {
            Logger.d("타이머 시작")

            if (timerStateHolder.timerState.value == 0) {
                initTimerUi()

                val remainingTime: Long = timerInfo?.getDurationMillis(timerStateHolder.currentTimerTypeIndex.value!!) ?: 0L
                sendRemainTimeBroadcast("com.meldatro.apps.intervaltimer.TIME_TIMER", remainingTime)

            }

            startTimer()

        }
    }

    /**
     * Plays the ringtone prepared in onCreate; a null ringtone plays nothing, and exceptions are
     * swallowed.
     */
    private fun playRingtone() {
        try {
            ringtone?.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initRingtone() {
        Logger.d("settingRingtone")
        try {
            // Falls back to the system default ringtone when no ALARM_SOUND_URI is stored; volume
            // defaults to 1.0.
            var alarmRingtoneUri = PrefUtils.INSTANCE.getString(this, "ALARM_SOUND_URI", Settings.System.DEFAULT_RINGTONE_URI.toString())
            var alarmVolume = PrefUtils.INSTANCE.getFloat(applicationContext, "ALARM_SOUND_VOLUME", 1.0f)

            ringtone = RingtoneManager.getRingtone(applicationContext, Uri.parse(alarmRingtoneUri))

            when {
                // Ringtone volume can only be set on Android P and later and the haptic generator
                // only on Android S and later; older versions keep their defaults.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    ringtone?.volume = alarmVolume
                }
            }
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    ringtone?.isHapticGeneratorEnabled = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
