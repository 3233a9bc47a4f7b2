/*
 * AppNavigator is initialised before the layout holding the navigation host is set, so it is ready
 * before that host's fragments run. startTimer is the single path from here to the running-timer
 * screen.
 */
package com.meldatro.apps.intervaltimer.ui.main.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.timer.entity.TimerInfo
import com.meldatro.apps.intervaltimer.R
import com.meldatro.apps.intervaltimer.ui.timer.TimeTimerActivity
import navigation.AppNavigator

/**
 * The launcher: hosts the navigation between the timer list (MainFragment) and the timer input
 * screen (TimerInputFragment), and starts the running-timer screen.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppNavigator.init(this)
        setContentView(R.layout.activity_main)
    }

    /** The fragment the navigation host shows now. */
    fun currentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Opens the running-timer screen for [timerInfo]. [isTimeTimerNotification] is its TIME_TIMER
     * extra: true when closing that screen must come back here, as after a launch from the
     * notification.
     */
    fun startTimer(timerInfo: TimerInfo?, isTimeTimerNotification: Boolean) {
        // TimeTimerActivity reads both extras under these keys; TIMER_INFO is the same key the
        // receiver and showEditor use.
        val intent = Intent(this, TimeTimerActivity::class.java)
        intent.putExtra("TIMER_INFO", timerInfo)
        intent.putExtra("TIME_TIMER", isTimeTimerNotification)
        startActivity(intent)
    }
}
