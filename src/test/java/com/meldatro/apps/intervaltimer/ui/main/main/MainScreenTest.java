/*
 * Drives the main screen of saved timers under Robolectric against a real Room database file. Rows
 * are stored through the DAO and MainActivity is launched. The tests then tap, long-press and star
 * rows and check the list, the database, the dialogs and the intents started. The database
 * singleton is closed, cleared and its file deleted before and after every test, so each test
 * starts from an empty store. waitFor polls the main looper because the stored list is read off
 * the main thread and merged into the adapter on it. The last two tests build a row holder and the
 * toolbar directly, without launching the activity.
 */
package com.meldatro.apps.intervaltimer.ui.main.main;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.meldatro.apps.intervaltimer.R;
import com.meldatro.apps.intervaltimer.custom.adapter.CustomMultiItemAdapter;
import com.meldatro.apps.intervaltimer.custom.toolbar.CustomToolbar;
import com.meldatro.apps.intervaltimer.room.database.DatabaseManager;
import com.meldatro.apps.intervaltimer.ui.main.timer.TimerInputFragment;
import com.meldatro.apps.intervaltimer.ui.setting.SettingActivity;
import com.meldatro.apps.intervaltimer.ui.timer.TimeTimerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.databinding.ItemBinding;
import app.databinding.MainBindingImpl;
import app.timer.TimerDao;
import app.timer.entity.TimerInfo;
import app.ui.interval.IntervalViewHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's list of saved timers, its rows, buttons and toolbar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by launch and read by the tests that inspect the current fragment.
     */
    private MainActivity activity;

    @Before
    public void resetDatabase() {
        // Cleaning up before each test as well clears a database left by an earlier test that
        // stopped before its own cleanup.
        closeDatabase();
    }

    @After
    public void closeDatabase() {
        // Close before deleting the file, and clear the singleton so the closed instance is not
        // handed out again.
        if (DatabaseManager.getInstance() != null) DatabaseManager.getInstance().close();
        DatabaseManager.setInstance(null);
        app.deleteDatabase("interval-timer.db");
    }

    private TimerDao dao() {
        // Looked up on each call rather than kept in a field, since the database instance is
        // cleared between tests.
        return DatabaseManager.getDatabase(app).timerDao();
    }

    /**
     * Writes one timer and returns its row id. Ready gets the given seconds, work the given
     * minutes, and rest one second more than ready. So store("Alpha", 1, 5, 3, 0, 1000) shows
     * Ready 00:05, Work 01:00, Rest 00:06 and Sets 3.
     */
    private long store(String name, int minute, int second, int sets, long favorite, long createdAt) {
        TimerInfo info = new TimerInfo();
        info.setName(name);
        info.setReadySecond(second);
        info.setWorkMinute(minute);
        info.setRestSecond(second + 1);
        info.setSetCount(sets);
        info.setFavorite(favorite);
        info.setCreateAt(new Date(createdAt));
        return dao().insert(info);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 s, each running the main looper so results posted
        // from background threads arrive. The final assert fails the test with a message rather
        // than letting it continue.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private MainBindingImpl launch(int rows) throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainBindingImpl binding = (MainBindingImpl) ((MainFragment) activity.currentFragment()).getBinding();
        // Waits until the adapter holds the expected count and the last row has a bound view
        // holder, so row can look up any position afterwards. With zero rows only the count is
        // checked.
        waitFor(() -> binding.recyclerView.getAdapter().getItemCount() == rows
                && (rows == 0 || binding.recyclerView.findViewHolderForAdapterPosition(rows - 1) != null));
        return binding;
    }

    private static ItemBinding row(MainBindingImpl binding, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // make sure the row is bound first.
        return ((IntervalViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position)).getBinding();
    }

    private static List<Long> shownIds(MainBindingImpl binding) {
        // The ids are copied out because the view model keeps refilling this same list.
        List<Object> items = ((CustomMultiItemAdapter) binding.recyclerView.getAdapter()).getItems();
        List<Long> ids = new ArrayList<>();
        synchronized (items) { // the view model refills it under this lock
            for (Object item : items) ids.add(((TimerInfo) item).getRowId());
        }
        return ids;
    }

    private List<Long> storedIds() {
        List<Long> ids = new ArrayList<>();
        // The DAO's order is the order the screen is expected to show.
        for (Object item : dao().getTimerListInfo()) ids.add(((TimerInfo) item).getRowId());
        return ids;
    }

    /** Long-presses the row's content and checks the menu offers edit and delete; picks [index]. */
    private void pickFromRowMenu(MainBindingImpl binding, int position, int index) throws InterruptedException {
        row(binding, position).contentLayout.performLongClick();
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = DialogListExtKt.getRecyclerView(menu);
        // The menu's rows bind after the dialog shows; waiting for the second one means both
        // entries can be read.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(String.valueOf(((TextView) list.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(com.afollestad.materialdialogs.R.id.md_title)).getText()));
        }
        assertEquals(Arrays.asList("Edit", "Delete"), texts);
        // Index 0 is Edit and 1 is Delete, as the assertion above fixes. Idling afterwards lets
        // the click's result run.
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyListShowsEmptyState_menuOpensSettings_fabOpensEmptyInput() throws Exception {
        MainBindingImpl binding = launch(0);
        // The empty state shows buttonRow; once timers are stored it is GONE, as the next test
        // checks.
        waitFor(() -> binding.buttonRow.getVisibility() == View.VISIBLE);

        binding.menuButton.performClick();
        // Returns the intent recorded when the menu button started an activity, and removes it
        // from the shadow's queue.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

        binding.fab.performClick();
        // The fragment swap is not immediate and its binding may still be null, so the test waits
        // for both.
        waitFor(() -> activity.currentFragment() instanceof TimerInputFragment
                && ((TimerInputFragment) activity.currentFragment()).getBinding() != null);
        TimerInputFragment input = (TimerInputFragment) activity.currentFragment();
        // A new timer opens the input without a TIMER_INFO argument, so the name field starts
        // empty.
        assertTrue(input.getArguments() == null || !input.getArguments().containsKey("TIMER_INFO"));
        assertEquals("", String.valueOf(input.getBinding().inputField.getText()));
    }

    @Test
    public void storedTimersShowInDaoOrder_tapOpensTimerScreen() throws Exception {
        // Only Charlie has a nonzero favorite; creation times rise from Alpha to Charlie.
        long alpha = store("Alpha", 1, 5, 3, 0, 1000);
        long bravo = store("Bravo", 2, 6, 4, 0, 2000);
        long charlie = store("Charlie", 3, 7, 5, 9, 3000);
        MainBindingImpl binding = launch(3);

        assertEquals(View.GONE, binding.buttonRow.getVisibility());
        // Charlie's favorite puts it first, and Alpha and Bravo follow in the order they were
        // created.
        assertEquals(Arrays.asList(charlie, alpha, bravo), storedIds());
        assertEquals(storedIds(), shownIds(binding));
        // Each row follows store's pattern. For example, Charlie with minute 3, second 7 and 5
        // sets shows Ready 00:07, Work 03:00, Rest 00:08 and Sets 5.
        String[][] expected = {
                {"Charlie", "Ready : 00:07", "Work : 03:00", "Rest : 00:08", "Sets : 5"},
                {"Alpha", "Ready : 00:05", "Work : 01:00", "Rest : 00:06", "Sets : 3"},
                {"Bravo", "Ready : 00:06", "Work : 02:00", "Rest : 00:07", "Sets : 4"}};
        for (int i = 0; i < 3; i++) {
            ItemBinding row = row(binding, i);
            assertEquals(Arrays.asList(expected[i]), Arrays.asList(String.valueOf(row.nameText.getText()),
                    String.valueOf(row.readyTimeText.getText()), String.valueOf(row.workTimeText.getText()),
                    String.valueOf(row.restTimeText.getText()), String.valueOf(row.setCountText.getText())));
            // Only the first row, Charlie, shows its star selected.
            assertEquals(i == 0, row.favoriteCheck.isSelected());
        }

        // Tapping Alpha's row content starts TimeTimerActivity with Alpha as TIMER_INFO.
        // TIME_TIMER is read with default true, so the assert needs the extra to be present and
        // false.
        row(binding, 1).contentLayout.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TimeTimerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(alpha, intent.getParcelableExtra("TIMER_INFO", TimerInfo.class).getRowId());
        assertFalse(intent.getBooleanExtra("TIME_TIMER", true));
    }

    @Test
    public void starStoresFavouriteAndMovesRowUp() throws Exception {
        store("A", 1, 1, 1, 0, 1000);
        store("B", 1, 1, 1, 0, 2000);
        long c = store("C", 1, 1, 1, 0, 3000);
        MainBindingImpl binding = launch(3);
        // With no favorites the rows keep creation order, so C sits last.
        assertFalse(row(binding, 2).favoriteCheck.isSelected());

        List<Long> shown = shownIds(binding);
        row(binding, 2).favoriteCheck.performClick();
        Thread.sleep(500); // the stored list is read again off the main thread ...
        assertEquals(shown, shownIds(binding)); // ... and merged into the rows only on it
        // Waits until C has moved to the top with its star shown selected. The Long from the list
        // is unboxed, so == compares values.
        waitFor(() -> shownIds(binding).get(0) == c && row(binding, 0) != null
                && row(binding, 0).favoriteCheck.isSelected());
        // The row first in DAO order now has a nonzero favorite stored.
        assertNotEquals(0L, ((TimerInfo) dao().getTimerListInfo().get(0)).getFavorite());
        assertEquals("C", String.valueOf(row(binding, 0).nameText.getText()));
    }

    @Test
    public void longPressOffersEditAndDelete_editOpensFilledInput() throws Exception {
        store("A", 1, 1, 1, 0, 1000);
        long b = store("Bravo", 2, 3, 4, 0, 2000);
        MainBindingImpl binding = launch(2);

        // Chooses Edit on the second row, Bravo.
        pickFromRowMenu(binding, 1, 0);
        waitFor(() -> activity.currentFragment() instanceof TimerInputFragment
                && ((TimerInputFragment) activity.currentFragment()).getBinding() != null);
        TimerInputFragment input = (TimerInputFragment) activity.currentFragment();
        // The input fragment receives Bravo's TimerInfo as its TIMER_INFO argument.
        assertEquals(b, input.getArguments().getParcelable("TIMER_INFO", TimerInfo.class).getRowId());
        assertEquals("Bravo", String.valueOf(input.getBinding().inputField.getText()));
        // secondInputField shows 4, which is Bravo's set count from store.
        assertEquals("4", String.valueOf(input.getBinding().secondInputField.getText()));
    }

    @Test
    public void deleteAsksThenRemovesRowFromDatabaseAndList() throws Exception {
        long a = store("A", 1, 1, 1, 0, 1000);
        long b = store("B", 1, 1, 1, 0, 2000);
        long c = store("C", 1, 1, 1, 0, 3000);
        MainBindingImpl binding = launch(3);

        // Chooses Delete on the second row, B, which first opens a confirmation dialog.
        pickFromRowMenu(binding, 1, 1);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Nothing is removed until the positive button is pressed.
        assertEquals(3, storedIds().size());
        DialogActionExtKt.getActionButton((MaterialDialog) ask, WhichButton.POSITIVE).performClick();
        // B leaves both the database and the adapter, and A and C keep their order.
        waitFor(() -> storedIds().size() == 2 && binding.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList(a, c), storedIds());
        assertEquals(Arrays.asList(a, c), shownIds(binding));
    }

    @Test
    public void rowTimeTextHasHoursOnlyWhenSetAndEmptyNameShowsDash() {
        ContextThemeWrapper context = new ContextThemeWrapper(app, R.style.AppTheme);
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        // The holder is created straight from an adapter with no items and bound by hand.
        CustomMultiItemAdapter adapter = new CustomMultiItemAdapter(null);
        parent.setAdapter(adapter);
        // View type 0 gives the IntervalViewHolder used for timer rows.
        IntervalViewHolder holder = (IntervalViewHolder) adapter.onCreateViewHolder(parent, 0);

        TimerInfo noName = new TimerInfo();
        noName.setReadySecond(5);
        noName.setWorkHour(1);
        noName.setWorkMinute(2);
        noName.setWorkSecond(3);
        noName.setRestSecond(10);
        // A null name shows as "-". Times show hours only when the hour is nonzero: work 1 h 2 min
        // 3 s shows 01:02:03, while ready 5 s shows 00:05.
        holder.bindItem(noName);
        ItemBinding row = holder.getBinding();
        assertEquals("-", String.valueOf(row.nameText.getText()));
        assertEquals("Ready : 00:05", String.valueOf(row.readyTimeText.getText()));
        assertEquals("Work : 01:02:03", String.valueOf(row.workTimeText.getText()));
        assertEquals("Rest : 00:10", String.valueOf(row.restTimeText.getText()));

        TimerInfo emptyName = new TimerInfo();
        // An empty name shows as "-" as well.
        emptyName.setName("");
        // An hour with nothing else still shows the hour part, so ready 2 h shows 02:00:00, and
        // rest 1 h 1 s shows 01:00:01.
        emptyName.setReadyHour(2);
        emptyName.setWorkMinute(1);
        emptyName.setRestHour(1);
        emptyName.setRestSecond(1);
        holder.bindItem(emptyName);
        assertEquals("-", String.valueOf(row.nameText.getText()));
        assertEquals("Ready : 02:00:00", String.valueOf(row.readyTimeText.getText()));
        assertEquals("Work : 01:00", String.valueOf(row.workTimeText.getText()));
        assertEquals("Rest : 01:00:01", String.valueOf(row.restTimeText.getText()));
    }

    @Test
    public void toolbarInflatesWithoutAttributeAndBackListenerReachesNavigationButton() {
        ContextThemeWrapper context = new ContextThemeWrapper(app, R.style.AppTheme);
        // Without attributes the toolbar uses the back drawable.
        CustomToolbar plain = new CustomToolbar(context, null);
        assertEquals(R.drawable.back, plain.getBackKeyResId());

        // Setting backButtonBackground to "close" picks the close drawable.
        CustomToolbar close = new CustomToolbar(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.backButtonBackground, "close").build());
        assertEquals(R.drawable.close, close.getBackKeyResId());

        View[] clicked = new View[1];
        // Enabling home-as-up makes the toolbar add its navigation ImageButton, which is then
        // found by scanning the toolbar's children.
        close.setDisplayHomeAsUpEnabled(true);
        close.setOnBackClickListener(v -> clicked[0] = v);
        ImageButton navigation = null;
        for (int i = 0; i < close.getChildCount(); i++) {
            if (close.getChildAt(i) instanceof ImageButton) navigation = (ImageButton) close.getChildAt(i);
        }
        assertNotNull(navigation);
        navigation.performClick();
        // The listener receives the navigation button itself as the clicked view.
        assertSame(navigation, clicked[0]);
    }
}
