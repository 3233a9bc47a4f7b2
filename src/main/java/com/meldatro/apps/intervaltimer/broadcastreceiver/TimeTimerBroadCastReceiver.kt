/*
 * Keeps no state of its own. It copies the action and every extra into a service intent, so the
 * service sees the same request it would get if called directly.
 */
package com.meldatro.apps.intervaltimer.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.meldatro.apps.intervaltimer.services.timer.TimeTimerService

/**
 * Takes the pause, resume, restart and stop actions of the timer notification and of the
 * picture-in-picture window, and passes each, with its TIMER_INFO, on to TimeTimerService.
 */
class TimeTimerBroadCastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored.
        when (intent.action) {
            "com.meldatro.apps.intervaltimer.TIME_TIMER_PAUSE_ACTION",
            "com.meldatro.apps.intervaltimer.TIME_TIMER_RESUME_ACTION",
            "com.meldatro.apps.intervaltimer.TIME_TIMER_RESTART_ACTION",
            "com.meldatro.apps.intervaltimer.TIME_TIMER_STOP_ACTION" -> {
                // The service is already running when these actions are shown, so a plain start
                // reaches it; only its own start action has to promise a foreground notification.
                val serviceIntent = Intent(context, TimeTimerService::class.java)
                serviceIntent.action = intent.action
                // Every extra is copied, TIMER_INFO included, so the service is told which timer
                // is meant.
                serviceIntent.putExtras(intent)
                context.startService(serviceIntent)
            }
        }
    }
}
