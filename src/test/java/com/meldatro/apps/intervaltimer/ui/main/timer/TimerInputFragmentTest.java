/*
 * Robolectric tests that drive the timer input screen the way a user would, starting from
 * MainActivity's list. launch waits for MainFragment, openFromFab taps the floating button and
 * returns the input fragment's binding, and pick turns the picker dialog's wheels. Each test then
 * reads the stored rows straight from the DAO. The database singleton and file are reset around
 * every test, so each test starts with no rows. A save reaches the database even when the main
 * looper is not idled, so the helpers alternate short sleeps with looper idles until the UI has
 * caught up.
 */
package com.meldatro.apps.intervaltimer.ui.main.timer;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.meldatro.apps.intervaltimer.room.database.DatabaseManager;
import com.meldatro.apps.intervaltimer.ui.main.main.MainActivity;
import com.meldatro.apps.intervaltimer.ui.main.main.MainFragment;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.databinding.BaseTimerInputBinding;
import app.databinding.ItemBinding;
import app.timer.data.TimeData;
import app.timer.entity.TimerInfo;
import picker.NumberPickerListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The timer input screen, driven from the list in MainActivity, and the picker it opens. */
@RunWith(RobolectricTestRunner.class)
public class TimerInputFragmentTest {

    /**
     * Set by launch and used by rows as the context for DatabaseManager, and by the wait lambdas
     * to read the current fragment.
     */
    private MainActivity activity;

    @Before
    public void resetDb() {
        // Clearing the singleton makes the next getInstance open a new manager on the freshly
        // deleted file instead of reusing one from an earlier test.
        DatabaseManager.setInstance(null);
        RuntimeEnvironment.getApplication().deleteDatabase("interval-timer.db");
    }

    @After
    public void closeDb() {
        // Closes whatever instance the test opened and then drops it, so no later test is handed a
        // closed manager.
        if (DatabaseManager.getInstance() != null) DatabaseManager.getInstance().close();
        DatabaseManager.setInstance(null);
    }

    /**
     * Polls at most 400 times with 25 ms sleeps, about ten seconds, and idles the main looper each
     * round so results posted from background work reach the views. The final assert fails with
     * "timed out" if the condition never became true.
     */
    private static void waitUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Four rounds of a 25 ms sleep and an idle, about 100 ms, let follow-up posts such as a dialog
     * showing or a fragment transaction finish after a click.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 4; i++) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle(); }
    }

    private List<TimerInfo> rows() {
        // Reads the DAO directly rather than the list on screen, so the assertions check what was
        // really stored.
        return (List<TimerInfo>) DatabaseManager.getInstance(activity).getTimerDao().getTimerListInfo(1);
    }

    private MainActivity launch() throws Exception {
        // setup() carries the activity through create, start and resume, but the start destination
        // may arrive later, hence the wait for MainFragment.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> activity.currentFragment() instanceof MainFragment);
        settle();
        return activity;
    }

    private BaseTimerInputBinding openFromFab() throws Exception {
        ((MainFragment) activity.currentFragment()).getBinding().fab.performClick();
        waitUntil(() -> activity.currentFragment() instanceof TimerInputFragment);
        settle();
        return ((TimerInputFragment) activity.currentFragment()).getBinding();
    }

    /**
     * Depth-first and pre-order, so the root is included and matches come back in layout order;
     * pick relies on this order to treat the three wheels as hour, minute and second.
     */
    private static <T extends View> List<T> find(View v, Class<T> c, List<T> out) {
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), c, out);
        return out;
    }

    /**
     * Collects every TextView's text under root, so a test can check that a stored name shows up
     * in the list.
     */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : find(root, TextView.class, new ArrayList<>())) out.add(t.getText().toString());
        return out;
    }

    /** Opens the picker by tapping the time view, turns the three wheels and leaves with the given button. */
    private static void pick(View opener, WhichButton button, int h, int m, int s) throws Exception {
        opener.performClick();
        settle();
        // The tap on the time view shows a MaterialDialog, and getLatestDialog returns that most
        // recent one.
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The first NumberPickerListener inside the dialog holds the three NumberPickers, which
        // are taken in tree order.
        NumberPickerListener l = find(d.getWindow().getDecorView(), NumberPickerListener.class, new ArrayList<>()).get(0);
        List<NumberPicker> ps = find(l, NumberPicker.class, new ArrayList<>());
        int[] v = {h, m, s};
        for (int i = 0; i < 3; i++) {
            int old = ps.get(i).getValue();
            ps.get(i).setValue(v[i]); // setValue does not fire the listener
            // Calls the listener by hand with the old and new values so it records the change as a
            // real wheel turn would.
            l.onValueChange(ps.get(i), old, v[i]);
        }
        // POSITIVE writes the picked time into the screen; NEGATIVE leaves it alone, as
        // cancelInPickerLeavesTimesAlone checks.
        DialogActionExtKt.getActionButton(d, button).performClick();
        settle();
    }

    private static void pick(View opener, int h, int m, int s) throws Exception {
        pick(opener, WhichButton.POSITIVE, h, m, s);
    }

    private MaterialDialog pressBack() throws Exception {
        // Going through the dispatcher runs the fragment's own back callback, which may show the
        // leave dialog. The returned dialog is simply the latest one, so callers assert that it is
        // showing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void newTimerFromFabIsStoredAndListed() throws Exception {
        launch();
        BaseTimerInputBinding b = openFromFab();
        b.inputField.setText("Plank");
        pick(b.restTimeView, 0, 0, 10);   // the ready row
        pick(b.workTimeView, 0, 0, 40);
        pick(b.setsView, 0, 0, 20);       // the rest row
        // Each time reads mm:ss when its hour is zero, so 10, 40 and 20 seconds show as 00:10,
        // 00:40 and 00:20.
        assertEquals("00:10 00:40 00:20", b.restTimeView.getText() + " " + b.workTimeView.getText() + " " + b.setsView.getText());
        b.secondInputField.setText("3");
        b.doneView.performClick();
        // Waiting for "Plank" in the window's texts proves that the list on the main screen was
        // refreshed, not only that navigation happened.
        waitUntil(() -> activity.currentFragment() instanceof MainFragment && texts(activity.getWindow().getDecorView()).contains("Plank"));

        List<TimerInfo> rows = rows();
        assertEquals(1, rows.size());
        TimerInfo t = rows.get(0);
        assertEquals("Plank", t.getName());
        // The stored order is ready h/m/s, work h/m/s, rest h/m/s, then the set count parsed from
        // "3".
        assertArrayEquals(new int[]{0, 0, 10, 0, 0, 40, 0, 0, 20, 3}, new int[]{t.getReadyHour(), t.getReadyMinute(), t.getReadySecond(),
                t.getWorkHour(), t.getWorkMinute(), t.getWorkSecond(), t.getRestHour(), t.getRestMinute(), t.getRestSecond(), t.getSetCount()});
    }

    @Test
    public void leavingWhileTheSaveIsWrittenKeepsTheTimer() throws Exception {
        launch();
        BaseTimerInputBinding b = openFromFab();
        // Kept before Done is pressed, because navigateUp needs this fragment after the save has
        // already begun.
        TimerInputFragment input = (TimerInputFragment) activity.currentFragment();
        b.inputField.setText("Plank");
        pick(b.workTimeView, 0, 0, 40);
        // A one-element array lets the handler lambda record the throwable.
        Throwable[] crash = {null};
        // The previous handler is restored at the end so the catch-all does not leak into later
        // tests.
        Thread.UncaughtExceptionHandler given = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e); // a device would stop the app
        b.doneView.performClick();
        for (int i = 0; i < 400 && rows().isEmpty(); i++) Thread.sleep(25); // written, not yet answered on Main
        androidx.navigation.fragment.NavHostFragment.findNavController(input).navigateUp();
        // Forces the pop to happen now, before any idle delivers the save's answer to a fragment
        // that has already left.
        input.getParentFragmentManager().executePendingTransactions();
        waitUntil(() -> activity.currentFragment() instanceof MainFragment && texts(activity.getWindow().getDecorView()).contains("Plank"));
        settle();
        Thread.setDefaultUncaughtExceptionHandler(given);
        assertNull(crash[0]);
        // Exactly one row: leaving mid-save neither loses the timer nor stores it twice.
        assertEquals(1, rows().size());
    }

    @Test
    public void doneWithEveryTimeZeroSavesNothing() throws Exception {
        launch();
        BaseTimerInputBinding b = openFromFab();
        b.inputField.setText("Nothing");
        b.secondInputField.setText("3");
        b.doneView.performClick();
        settle();
        // The extra 300 ms would give a background save time to show up in rows() if one had been
        // started.
        Thread.sleep(300);
        settle();
        // With every time at zero, Done keeps the input screen open instead of returning to the
        // list.
        assertTrue(activity.currentFragment() instanceof TimerInputFragment);
        assertEquals(0, rows().size());
    }

    @Test
    public void emptyOrNonNumericSetCountIsStoredAsOne() throws Exception {
        launch();
        String[] inputs = {"", "abc"};
        for (int i = 0; i < inputs.length; i++) {
            BaseTimerInputBinding b = openFromFab();
            b.inputField.setText("t" + i);
            pick(b.workTimeView, 0, 0, 30);
            b.secondInputField.setText(inputs[i]);
            b.doneView.performClick();
            // Copied into an effectively final local so the lambda can compare against the
            // expected row count after each pass.
            int n = i + 1;
            waitUntil(() -> rows().size() == n && activity.currentFragment() instanceof MainFragment);
            // Both "" and "abc" end up with a set count of 1; the i-th row read back belongs to
            // the i-th pass.
            assertEquals("set count for \"" + inputs[i] + "\"", 1, rows().get(i).getSetCount());
        }
    }

    @Test
    public void editShowsStoredTimerAndDoneUpdatesThatRow() throws Exception {
        TimerInfo stored = new TimerInfo();
        stored.setName("Plank");
        stored.setReadySecond(10);
        stored.setWorkHour(1);
        stored.setWorkSecond(40);
        stored.setRestSecond(20);
        stored.setSetCount(3);
        // Inserted before launch so the list shows the row at startup, and its id is kept to prove
        // that the edit updates this same row.
        long id = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getTimerDao().insert(stored);
        launch();
        // findBinding on the "Plank" TextView returns the binding of the list item that contains
        // it, which gives access to that row's edit button.
        ItemBinding row = ItemBinding.class.cast(androidx.databinding.DataBindingUtil.findBinding(
                find(activity.getWindow().getDecorView(), TextView.class, new ArrayList<>()).stream()
                        .filter(t -> "Plank".contentEquals(t.getText())).findFirst().get()));
        row.editIb.performClick();
        waitUntil(() -> activity.currentFragment() instanceof TimerInputFragment);
        settle();
        BaseTimerInputBinding b = ((TimerInputFragment) activity.currentFragment()).getBinding();
        assertEquals("Plank", b.inputField.getText().toString());
        // The work time of 1 h 0 m 40 s is shown with its hour as 01:00:40, while the ready and
        // rest times without hours stay mm:ss.
        assertEquals("00:10 01:00:40 00:20", b.restTimeView.getText() + " " + b.workTimeView.getText() + " " + b.setsView.getText());
        assertEquals("3", b.secondInputField.getText().toString());

        pick(b.workTimeView, 0, 0, 50);
        b.doneView.performClick();
        // The wait also requires the work hour to drop to 0, because the row already exists before
        // the update lands.
        waitUntil(() -> activity.currentFragment() instanceof MainFragment && rows().get(0).getWorkHour() == 0);
        List<TimerInfo> rows = rows();
        assertEquals(1, rows.size());
        TimerInfo t = rows.get(0);
        // The same row id and a single row mean Done updated the row in place and did not insert a
        // copy.
        assertEquals(id, t.getRowId());
        assertEquals("Plank", t.getName());
        assertArrayEquals(new int[]{10, 0, 0, 50, 20, 3}, new int[]{t.getReadySecond(), t.getWorkHour(), t.getWorkMinute(), t.getWorkSecond(), t.getRestSecond(), t.getSetCount()});
    }

    @Test
    public void backWithUnsavedInputAsksLeaveCancelOrSave() throws Exception {
        launch();
        BaseTimerInputBinding b = openFromFab();
        b.inputField.setText("Plank");
        pick(b.workTimeView, 0, 0, 40);

        MaterialDialog d = pressBack();
        assertTrue(d.isShowing());
        // NEGATIVE closes the dialog and keeps the user on the input screen with the input intact.
        DialogActionExtKt.getActionButton(d, WhichButton.NEGATIVE).performClick(); // cancel
        settle();
        assertTrue(activity.currentFragment() instanceof TimerInputFragment);

        d = pressBack();
        assertTrue(d.isShowing());
        // NEUTRAL saves the input and returns to the list, exactly like Done.
        DialogActionExtKt.getActionButton(d, WhichButton.NEUTRAL).performClick(); // save
        waitUntil(() -> activity.currentFragment() instanceof MainFragment && rows().size() == 1);
        assertEquals("Plank", rows().get(0).getName());
        assertEquals(40, rows().get(0).getWorkSecond());
    }

    @Test
    public void backDialogLeaveAndSaveWithoutTimesStoreNothing() throws Exception {
        launch();
        // POSITIVE leaves without saving; NEUTRAL tries to save, but with every time at zero
        // nothing is stored, and the screen still returns to the list.
        WhichButton[] buttons = {WhichButton.POSITIVE, WhichButton.NEUTRAL}; // leave; save with every time zero
        for (WhichButton button : buttons) {
            BaseTimerInputBinding b = openFromFab();
            b.inputField.setText("Plank");
            DialogActionExtKt.getActionButton(pressBack(), button).performClick();
            waitUntil(() -> activity.currentFragment() instanceof MainFragment);
            settle();
            // The button name is the assert message, so a failure shows which choice stored a row.
            assertEquals(button.name(), 0, rows().size());
        }
    }

    @Test
    public void cancelInPickerLeavesTimesAlone() throws Exception {
        launch();
        BaseTimerInputBinding b = openFromFab();
        pick(b.workTimeView, 0, 0, 40);
        // Cancelling the picker with different values must neither change the 00:40 already shown
        // nor touch any other field.
        pick(b.workTimeView, WhichButton.NEGATIVE, 0, 2, 50);
        pick(b.restTimeView, WhichButton.NEGATIVE, 0, 0, 15);
        assertEquals("00:00 00:40", b.restTimeView.getText() + " " + b.workTimeView.getText());
        b.doneView.performClick();
        waitUntil(() -> rows().size() == 1);
        TimerInfo t = rows().get(0);
        // The stored row confirms that the cancelled 2 min 50 s and 15 s never reached the timer.
        assertArrayEquals(new int[]{0, 0, 40, 0}, new int[]{t.getReadySecond(), t.getWorkMinute(), t.getWorkSecond(), t.getRestSecond()});
    }

    @Test
    public void pickerStartsFromAndWritesOnlyTheFieldsItsTimerTypeNames() throws Exception {
        // Builds the listener directly with nine values, ready 1 to 3, work 4 to 6 and rest 7 to
        // 9, and a type from 0 to 3.
        for (int type = 0; type <= 3; type++) {
            TimeData given = new TimeData(1, 2, 3, 4, 5, 6, 7, 8, 9, type);
            NumberPickerListener l = new NumberPickerListener(RuntimeEnvironment.getApplication(), given);
            List<NumberPicker> ps = find(l, NumberPicker.class, new ArrayList<>());
            int[] start = new int[3];
            for (int i = 0; i < 3; i++) {
                start[i] = ps.get(i).getValue();
                // Turns wheel i to 11 + i, so the written triple is always 11, 12, 13.
                l.onValueChange(ps.get(i), start[i], 11 + i);
            }
            int[] all = {1, 2, 3, 4, 5, 6, 7, 8, 9};
            // Types 0 to 2 start the wheels from their own triple at index type*3; type 1, for
            // example, starts at 4, 5, 6. Type 3 starts all three wheels at 0.
            assertArrayEquals("start, type " + type, type == 3 ? new int[3] : new int[]{all[type * 3], all[type * 3 + 1], all[type * 3 + 2]}, start);
            int[] expected = all.clone();
            // For type 1 the result is 1, 2, 3, 11, 12, 13, 7, 8, 9; type 3 writes nothing, so all
            // nine values stay as given.
            if (type < 3) for (int i = 0; i < 3; i++) expected[type * 3 + i] = 11 + i;
            TimeData d = l.getMTimeData();
            assertArrayEquals("type " + type, expected, new int[]{d.getReadyHour(), d.getReadyMinute(), d.getReadySecond(),
                    d.getWorkHour(), d.getWorkMinute(), d.getWorkSecond(), d.getRestHour(), d.getRestMinute(), d.getRestSecond()});
            // The listener's changes never show up in the TimeData passed in; only getMTimeData
            // carries them.
            assertEquals("the given data stays as it was", new TimeData(1, 2, 3, 4, 5, 6, 7, 8, 9, type), given);
        }
    }
}
