/*
 * Runs once per process, before any activity, service or receiver is created. So the night mode,
 * the resource locale and the Koin graph are in place before any screen reads them. Every
 * component that injects TimerViewModel gets the one instance made by appModule.
 */
package com.meldatro.apps.intervaltimer

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.meldatro.apps.intervaltimer.ui.setting.SettingActivity
import common.utils.PrefUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import viewmodel.TimerViewModel

/**
 * Applies the stored theme and language, starts Koin with the timer state that the service and the screens share, and creates the
 * notification channels that TimeTimerService posts to.
 */
class IntervalTimerApplication : Application() {

    val appModule = module {
        // single makes one TimerViewModel for the whole Koin context, created on first request.
        single { TimerViewModel() }
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(PrefUtils.INSTANCE.getInt(this, "THEME", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM))
        // An empty tag makes applyLanguage use the system locale.
        SettingActivity.applyLanguage(this, PrefUtils.INSTANCE.getString(this, "LANGUAGE", ""))
        // A new Application in the same process (as in tests) starts with fresh state.
        stopKoin()
        startKoin {
            androidContext(this@IntervalTimerApplication)
            modules(appModule)
        }
        createNotificationChannels()
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from API 26; older versions post without them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = getSystemService(NotificationManager::class.java)!!
        // The running channel is low importance, so its updates make no sound; the finish channel
        // is high importance, so it sounds and may peek on screen.
        manager.createNotificationChannel(NotificationChannel("INTERVAL_TIMER_RUNNING",
            getString(R.string.channel_timer_running), NotificationManager.IMPORTANCE_LOW))
        manager.createNotificationChannel(NotificationChannel("INTERVAL_TIMER_FINISH",
            getString(R.string.channel_timer_finish), NotificationManager.IMPORTANCE_HIGH))
    }
}
