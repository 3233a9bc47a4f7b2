/*
 * Robolectric tests of the running timer screen together with TimeTimerService, on real time with
 * segments of a few seconds. open launches TimeTimerActivity with a TimerInfo that sets only
 * seconds and a set count. Robolectric only records started-service intents, so after each control
 * that sends a command a test calls deliver to pass it to a single service instance. Activity and
 * service share the TimerViewModel resolved from Koin, which the tests read for the run state and
 * the segment. An @After hook destroys the service so its ticking does not run into the next test.
 */
package com.meldatro.apps.intervaltimer.ui.timer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.Ringtone;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import androidx.core.content.ContextCompat;
import app.timer.entity.TimerInfo;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.meldatro.apps.intervaltimer.R;
import com.meldatro.apps.intervaltimer.services.timer.TimeTimerService;
import common.utils.PrefUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import viewmodel.TimerViewModel;

/** The timer screen with its service, run on real time with short segments. */
@RunWith(RobolectricTestRunner.class)
public class TimeTimerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced by each open call; userLeaving in the PIP test goes through it.
     */
    private ActivityController<TimeTimerActivity> controller;
    /**
     * Created lazily by the first deliver and reused for every later command, so all commands
     * reach one instance.
     */
    private ServiceController<TimeTimerService> service;
    /**
     * Incremented on each delivery, so every onStartCommand receives a new start id.
     */
    private int startId = 1;

    private TimeTimerActivity open(int ready, int work, int rest, int sets) {
        TimerInfo info = new TimerInfo();
        info.setName("Test");
        // Only the seconds and the set count are set; hours and minutes stay at whatever TimerInfo
        // starts with.
        info.setReadySecond(ready); info.setWorkSecond(work); info.setRestSecond(rest); info.setSetCount(sets);
        // The permission library's content provider is registered before every launch.
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        controller = Robolectric.buildActivity(TimeTimerActivity.class,
                new Intent(app, TimeTimerActivity.class).putExtra("TIMER_INFO", info)).setup();
        return controller.get();
    }

    private static void idle(long ms) throws InterruptedException {
        // Sleeps in 50 ms steps from 0 to ms inclusive, so idle(0) is a single 50 ms step and
        // idle(1500) is 31 steps.
        for (long t = 0; t <= ms; t += 50) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 600 steps of about 50 ms each gives the condition roughly thirty seconds before
        // the assert fails.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) idle(0);
        assertTrue(done.getAsBoolean());
    }

    /** Hands the next command that was sent to TimeTimerService to the one service instance. */
    private TimeTimerService deliver() {
        // Runs posted main-thread work first, so a command sent from a posted callback is already
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull(intent);
        // Robolectric's create does not pass the intent on, which is why onStartCommand is called
        // explicitly for every command, the first one included.
        if (service == null) service = Robolectric.buildService(TimeTimerService.class, intent).create();
        service.get().onStartCommand(intent, 0, startId++);
        return service.get();
    }

    private static int state() {
        // In these tests 2 follows start, 1 follows pause and 0 follows stop; the value is
        // unboxed, so a null state would throw.
        return KoinJavaComponent.<TimerViewModel>get(TimerViewModel.class).getTimerState().getValue();
    }

    private Notification notification() {
        // The timer notification has id 1; this returns null once it is cancelled.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
    }

    private int colour(int id) { return ContextCompat.getColor(app, id); }

    @After
    public void stopService() {
        if (service != null) service.destroy(); // its timer thread would tick on into the next test
    }

    @Test
    public void opensWithItsTimesAndSetCount() {
        TimeTimerActivity a = open(3, 5, 3, 2);
        assertEquals("Ready : 00:03", a.getBinding().readyTimeTv.getText().toString());
        assertEquals("Work : 00:05", a.getBinding().workTimeTv.getText().toString());
        assertEquals("Rest : 00:03", a.getBinding().restTimeTv.getText().toString());
        assertEquals("Set : 0/2", a.getBinding().setCountTv.getText().toString());
        // The big time shows the first segment, ready for 3 s, before anything runs.
        assertEquals("00:03", a.getBinding().timeTv.getText().toString());
        assertEquals(View.VISIBLE, a.getBinding().readyView.getVisibility());
    }

    /** The dial and the shown label follow the segment type; all sets done shows the end. */
    @Test
    public void dialColourAndLabelFollowTheSegmentType() {
        TimeTimerActivity a = open(3, 5, 3, 2);
        TimerViewModel vm = KoinJavaComponent.get(TimerViewModel.class);
        int[] colours = {colour(R.color.ready), colour(R.color.work), colour(R.color.rest)};
        View[] labels = {a.getBinding().readyView, a.getBinding().workView, a.getBinding().restView};
        String[] times = {"00:03", "00:05", "00:03"};
        for (int type = 0; type < 3; type++) {
            // Setting the segment on the view model directly updates the dial tint, the visible
            // label and the time without running the service.
            vm.setCurrentTimerTypeIndex(type);
            assertEquals(colours[type], a.getBinding().timeProgress.getProgressTintList().getDefaultColor());
            assertEquals(View.VISIBLE, labels[type].getVisibility());
            assertEquals(times[type], a.getBinding().timeTv.getText().toString());
        }
        // After the loop the segment is rest, so the ready label has gone.
        assertEquals(View.GONE, a.getBinding().readyView.getVisibility());
        // A set count equal to the total of 2 switches to the end colour and the end label.
        vm.setSetCountValue(2);
        assertEquals(colour(R.color.end), a.getBinding().timeProgress.getProgressTintList().getDefaultColor());
        assertEquals(View.VISIBLE, a.getBinding().endView.getVisibility());
        assertEquals("Set : 2/2", a.getBinding().setCountTv.getText().toString());
    }

    @Test
    public void runsReadyWorkRestForEachSetThenRingsAndVibrates() throws Exception {
        // With 1 s per segment and 2 sets the whole run lasts about six seconds.
        TimeTimerActivity a = open(1, 1, 1, 2);
        TimerViewModel vm = KoinJavaComponent.get(TimerViewModel.class);
        List<Integer> types = new ArrayList<>(), sets = new ArrayList<>();
        // observeForever first delivers the current value and then every change, so both lists
        // start with the initial 0.
        vm.getCurrentTimerTypeIndex().observeForever(types::add);
        vm.getSetCountValue().observeForever(sets::add);
        boolean[] rang = {false};
        a.getBinding().startPauseBtn.performClick();
        TimeTimerService s = deliver();
        // Swapped in right after the service starts and well before the first 1 s segment ends, so
        // the finish plays the recording ringtone.
        s.setRingtone(new Ringtone(app, true) { @Override public void play() { rang[0] = true; } });
        Notification foreground = shadowOf(s).getLastForegroundNotification();
        assertEquals("INTERVAL_TIMER_RUNNING", foreground.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("INTERVAL_TIMER_FINISH"));
        waitFor(() -> vm.isFinish().getValue());
        // The types go ready, work, rest for each of the two sets, and the set count rises 0, 1,
        // 2.
        assertEquals(Arrays.asList(0, 1, 2, 0, 1, 2), types);
        assertEquals(Arrays.asList(0, 1, 2), sets);
        assertTrue(rang[0]);
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        // At the finish the vibrator runs the pattern 0, 500, 1000 with repeat index 0.
        assertArrayEquals(new long[]{0, 500, 1000}, shadowOf(vibrator).getPattern());
        assertEquals(0, shadowOf(vibrator).getRepeat());
        assertEquals("Set : 2/2", a.getBinding().setCountTv.getText().toString());
        assertEquals(View.VISIBLE, a.getBinding().endView.getVisibility());
    }

    @Test
    public void pausesAndResumesFromButtonAndNotificationAndStopAsksThenResets() throws Exception {
        TimeTimerActivity a = open(3, 5, 3, 2);
        a.getBinding().startPauseBtn.performClick();
        deliver();
        waitFor(() -> state() == 2);
        assertTrue(a.getBinding().startPauseBtn.isSelected());
        // Once running, the 3 s ready segment counts down to 00:02.
        waitFor(() -> a.getBinding().timeTv.getText().toString().equals("00:02"));

        a.getBinding().startPauseBtn.performClick();
        deliver();
        waitFor(() -> state() == 1);
        assertFalse(a.getBinding().startPauseBtn.isSelected());
        // While paused, a 1.5 s wait leaves the time at 00:02 and the notification's first action
        // reads "Start".
        idle(1500);
        assertEquals("00:02", a.getBinding().timeTv.getText().toString());
        assertEquals("Start", notification().actions[0].title.toString());

        // The notification action sends its own command, which still needs deliver; it resumes the
        // run and its title switches back to "Pause".
        notification().actions[0].actionIntent.send();
        deliver();
        waitFor(() -> state() == 2);
        assertEquals("Pause", notification().actions[0].title.toString());
        waitFor(() -> a.getBinding().timeTv.getText().toString().equals("00:01"));
        notification().actions[0].actionIntent.send();
        deliver();
        waitFor(() -> state() == 1);

        a.getBinding().timeStopButton.performClick();
        // Stop first asks in a dialog, and no command is sent before the user confirms.
        assertNull(shadowOf(app).peekNextStartedService());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        // Confirming sends the stop command, which resets the time to the 3 s ready segment,
        // cancels the notification and makes the service stop itself.
        TimeTimerService s = deliver();
        waitFor(() -> state() == 0);
        assertEquals("00:03", a.getBinding().timeTv.getText().toString());
        assertEquals(View.VISIBLE, a.getBinding().readyView.getVisibility());
        assertNull(notification());
        assertTrue(shadowOf(s).isStoppedBySelf());
    }

    @Test
    public void rotateFullScreenAndHideTimeChangeScreenAndPreferences() {
        TimeTimerActivity a = open(3, 5, 3, 2);
        // The activity starts in sensor portrait; the rotate button switches to landscape and
        // stores IS_ORIENTATION false.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, a.getRequestedOrientation());
        a.getBinding().rotateBtn.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        assertFalse(PrefUtils.INSTANCE.getBoolean(app, "IS_ORIENTATION", true));
        a.getBinding().timeVisibleBtn.performClick();
        assertEquals(View.GONE, a.getBinding().timeTv.getVisibility());
        assertFalse(PrefUtils.INSTANCE.getBoolean(app, "IS_TIMER_TIME_SHOW", true));
        a.getBinding().fullScreenBtn.performClick();
        assertEquals(View.GONE, a.getBinding().controlLayout.getVisibility());
        a.getBinding().fullScreenBtn.performClick();
        assertEquals(View.VISIBLE, a.getBinding().controlLayout.getVisibility());
        // Entering PIP shows the time even though it was hidden, and leaving PIP restores the
        // user's hidden choice.
        a.onPictureInPictureModeChanged(true, a.getResources().getConfiguration()); // PIP shows the time ...
        assertEquals(View.VISIBLE, a.getBinding().timeTv.getVisibility());
        a.onPictureInPictureModeChanged(false, a.getResources().getConfiguration()); // ... and keeps the choice
        assertEquals(View.GONE, a.getBinding().timeTv.getVisibility());

        // A second open reads back the stored orientation and hidden-time choices; the two taps
        // then flip both, and IS_ORIENTATION is stored true.
        TimeTimerActivity again = open(3, 5, 3, 2); // the stored choices come back
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, again.getRequestedOrientation());
        assertEquals(View.GONE, again.getBinding().timeTv.getVisibility());
        again.getBinding().rotateBtn.performClick();
        again.getBinding().timeVisibleBtn.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, again.getRequestedOrientation());
        assertEquals(View.VISIBLE, again.getBinding().timeTv.getVisibility());
        assertTrue(PrefUtils.INSTANCE.getBoolean(app, "IS_ORIENTATION", false));

        again.getOnBackPressedDispatcher().onBackPressed(); // not running: leaves without asking
        assertTrue(again.isFinishing());
    }

    @Test
    public void leavingWhileRunningGoesToPipAndBackAsks() throws Exception {
        TimeTimerActivity a = open(3, 5, 3, 2);
        a.getBinding().startPauseBtn.performClick();
        deliver();
        waitFor(() -> state() == 2);

        // With PIP turned off, leaving does not enter PIP, and the back dialog offers only leave
        // and cancel.
        PrefUtils.INSTANCE.putBoolean(app, "IS_PIP_MODE", false);
        controller.userLeaving();
        assertFalse(a.isInPictureInPictureMode());
        a.getOnBackPressedDispatcher().onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertFalse(DialogActionExtKt.hasActionButton(dialog, WhichButton.NEUTRAL));
        // NEGATIVE closes the dialog and keeps the timer screen open.
        DialogActionExtKt.getActionButton(dialog, WhichButton.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());

        PrefUtils.INSTANCE.putBoolean(app, "IS_PIP_MODE", true);
        // With IS_PIP_MODE on, userLeaving enters PIP, and the mode change swaps the app layout
        // for the PIP layout.
        controller.userLeaving();
        assertTrue(a.isInPictureInPictureMode());
        a.onPictureInPictureModeChanged(true, a.getResources().getConfiguration());
        assertEquals(View.VISIBLE, a.getBinding().pipModeLayout.getVisibility());
        assertEquals(View.GONE, a.getBinding().appModeLayout.getVisibility());

        a.getOnBackPressedDispatcher().onBackPressed();
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Picture-in-picture", DialogActionExtKt.getActionButton(dialog, WhichButton.NEUTRAL).getText().toString());
        // Earlier started activities are cleared, so the next one read is the home intent the
        // NEUTRAL button starts.
        shadowOf(app).clearNextStartedActivities();
        DialogActionExtKt.getActionButton(dialog, WhichButton.NEUTRAL).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        a.getOnBackPressedDispatcher().onBackPressed();
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // POSITIVE sends the stop action to the service and finishes the activity, and state 0
        // confirms that the stop took effect.
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        assertEquals("com.meldatro.apps.intervaltimer.TIME_TIMER_STOP_ACTION", shadowOf(app).peekNextStartedService().getAction());
        deliver();
        waitFor(() -> state() == 0);
        assertTrue(a.isFinishing());
    }
}
