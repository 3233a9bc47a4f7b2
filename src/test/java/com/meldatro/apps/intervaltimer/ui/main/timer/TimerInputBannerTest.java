/*
 * Checks the banner on the timer input screen: a new user gets one AdView in the screen's
 * actionView container, and with the remove_ads preference set the container stays empty.
 * openInputScreenAdContainer launches MainActivity, taps the main fab, waits for
 * TimerInputFragment to become current and returns its container.
 */
package com.meldatro.apps.intervaltimer.ui.main.timer;

import android.content.Context;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.databinding.BaseMainBinding;
import app.databinding.BaseTimerInputBinding;

import com.google.android.gms.ads.AdView;
import com.meldatro.apps.intervaltimer.ui.main.main.MainActivity;
import com.meldatro.apps.intervaltimer.ui.main.main.MainFragment;

import common.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The input screen's banner, opened from the main screen's fab: shown unless ads were removed. */
@RunWith(RobolectricTestRunner.class)
public class TimerInputBannerTest {

    /** Launches the app, taps the fab and returns the input screen's ad container. */
    private static RelativeLayout openInputScreenAdContainer() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        BaseMainBinding main = ((MainFragment) activity.currentFragment()).getBinding();
        main.fab.performClick();
        Fragment fragment = null;
        // The switch to the input fragment is not immediate. The current fragment is checked up to
        // 100 times, about 2 s, with the main looper run between checks.
        for (int i = 0; i < 100 && !(fragment instanceof TimerInputFragment); i++) {
            idle();
            fragment = activity.currentFragment();
        }
        // If the input fragment never became current, this line throws and ends the test.
        BaseTimerInputBinding input = ((TimerInputFragment) fragment).getBinding();
        return input.actionView;
    }

    private static void idle() throws InterruptedException {
        // A short real sleep lets other threads post their work before the main looper's queue
        // runs.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newUserSeesTheBanner() throws Exception {
        RelativeLayout adContainer = openInputScreenAdContainer();

        // Exactly one child, and that child is the AdView.
        assertEquals(1, adContainer.getChildCount());
        assertTrue(adContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void noBannerOnceAdsAreRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Set before the activity launches, so ads are already marked removed when the input
        // screen builds.
        PrefUtils.INSTANCE.putBoolean(context, "remove_ads", true);

        assertEquals(0, openInputScreenAdContainer().getChildCount());
    }
}
