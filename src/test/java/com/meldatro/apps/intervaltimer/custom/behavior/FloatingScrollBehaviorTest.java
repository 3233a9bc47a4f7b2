/*
 * Checks that a FloatingActionButton with FloatingScrollBehavior hides when content scrolls down
 * and shows again when it scrolls up. The test builds a CoordinatorLayout holding a tall
 * NestedScrollView and the button, and makes it the activity's content. It then feeds nested
 * scroll events through scroll and lets the main looper run with settle after each step.
 */
package com.meldatro.apps.intervaltimer.custom.behavior;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meldatro.apps.intervaltimer.ui.main.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A fab with FloatingScrollBehavior in a CoordinatorLayout follows the nested scrolls of its content. */
@RunWith(RobolectricTestRunner.class)
public class FloatingScrollBehaviorTest {

    @Test
    public void scrollDownHidesTheButtonAndScrollUpShowsIt() {
        // The activity serves only as context and window for the hand-built layout.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        NestedScrollView content = new NestedScrollView(activity);
        TextView text = new TextView(activity);
        // A 5000 px tall child gives the scroll view something to scroll.
        text.setHeight(5000);
        content.addView(text);
        coordinator.addView(content, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FloatingActionButton fab = new FloatingActionButton(activity);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setBehavior(new FloatingScrollBehavior());
        coordinator.addView(fab, params);
        // Setting it as content attaches the layout so it is measured and laid out before any
        // scroll is sent.
        activity.setContentView(coordinator);
        settle();

        // A positive dy is a downward scroll.
        scroll(content, 40);
        // Hidden as INVISIBLE, not GONE, so the coordinator still passes it the next scroll.
        assertEquals(View.INVISIBLE, fab.getVisibility());

        scroll(content, -40);
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    /**
     * Runs one touch scroll as start, dispatch and stop. dy is passed as the consumed vertical
     * distance with nothing left unconsumed, and the coordinator hands it to the behavior.
     */
    private static void scroll(NestedScrollView content, int dy) {
        content.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        content.dispatchNestedScroll(0, dy, 0, 0, null, ViewCompat.TYPE_TOUCH);
        content.stopNestedScroll(ViewCompat.TYPE_TOUCH);
        settle();
    }

    /**
     * Advances the paused main looper's clock by one second, so posted work and any hide or show
     * animation finish before visibility is read.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
