/*
 * Runs TimeTimerService in real time with a one-second work segment and two sets, then watches
 * what it does from outside. It observes values posted to the shared TimerViewModel, the ringtone,
 * the notification with id 1 and the vibrator. The test creates the service, swaps in a recording
 * ringtone and sends the start action by hand. It then polls the main looper until both the view
 * model and the notification report the finish.
 */
package com.meldatro.apps.intervaltimer.services.timer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.Ringtone;
import android.os.Looper;
import android.os.Vibrator;
import androidx.core.content.ContextCompat;
import app.timer.entity.TimerInfo;
import com.meldatro.apps.intervaltimer.R;
import common.utils.PrefUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import viewmodel.TimerViewModel;

/** The segment and set rules of TimeTimerService, on real time with 1 s segments. */
@RunWith(RobolectricTestRunner.class)
public class TimeTimerServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<TimeTimerService> controller;

    private Notification notification() {
        // The timer's notification is the one posted with id 1; the shadow returns whatever was
        // last posted under that id.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
    }

    private String text() {
        // String.valueOf turns a missing text into "null", so a startsWith check fails instead of
        // throwing.
        return String.valueOf(notification().extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @After
    public void stopService() {
        if (controller != null) controller.destroy(); // its timer thread would tick on into the next test
    }

    /** Zero-length ready and rest are left out, so each set is one work segment; IS_VIBRATE off. */
    @Test
    public void skipsEmptySegmentsCountsSetsAndStaysStillWithVibrateOff() throws Exception {
        // With IS_VIBRATE false the vibrator must stay unused, which the last three asserts check.
        PrefUtils.INSTANCE.putBoolean(app, "IS_VIBRATE", false);
        TimerInfo info = new TimerInfo();
        info.setWorkSecond(1);
        info.setSetCount(2);
        // The view model comes from Koin, the same instance the service posts to, so observers
        // here see the service's updates.
        TimerViewModel vm = KoinJavaComponent.get(TimerViewModel.class);
        List<Integer> types = new ArrayList<>(), sets = new ArrayList<>();
        // observeForever needs no lifecycle owner and records every value delivered on the main
        // looper, in order.
        vm.getCurrentTimerTypeIndex().observeForever(types::add);
        vm.getSetCountValue().observeForever(sets::add);

        Intent start = new Intent(app, TimeTimerService.class)
                .setAction("com.meldatro.apps.intervaltimer.TIME_TIMER_START_ACTION").putExtra("TIMER_INFO", info);
        // Only create runs here. The start command is sent by hand after the ringtone is replaced,
        // so the recording ringtone is in place before the timer starts.
        controller = Robolectric.buildService(TimeTimerService.class, start).create();
        TimeTimerService service = controller.get();
        boolean[] rang = {false};
        // The subclass only records that play was called.
        service.setRingtone(new Ringtone(app, true) { @Override public void play() { rang[0] = true; } });
        service.onStartCommand(start, 0, 1);
        // Polls up to 600 times at 50 ms, about 30 s, running the main looper each round so values
        // posted from the timer thread are delivered. It stops once both the finish flag and the
        // finished notification are seen.
        for (int i = 0; i < 600 && !(vm.isFinish().getValue() && text().startsWith("Finished : ")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(vm.isFinish().getValue());
        assertEquals(Collections.singleton(0), new HashSet<>(types)); // only the work segment, set after set
        // With setCount 2 the set counter arrives as 0, 1, then 2.
        assertEquals(Arrays.asList(0, 1, 2), sets);
        assertTrue(rang[0]);
        assertTrue(text().startsWith("Finished : "));
        // The finished notification takes the color R.color.end.
        assertEquals(ContextCompat.getColor(app, R.color.end), notification().color);
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        assertNull(shadowOf(vibrator).getPattern());
    }
}
