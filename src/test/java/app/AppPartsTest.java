/*
 * Robolectric tests for four parts that no screen reaches: an enum-backed list, the provider of
 * the app's running processes, a dialog that follows its activity, and three data-binding classes.
 * Each test builds its input on the test application or a MainActivity controller, drives the part
 * directly or through lifecycle steps, and checks what comes out. The binding test inspects public
 * view fields by reflection, so it covers whatever views each binding class declares.
 */
package app;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.DialogBindingImpl;
import app.databinding.ItemBindingImpl;
import app.databinding.NativeAdBindingImpl;
import app.dialog.ActivityDialog;
import app.dialog.DialogError;
import app.enums.EnumEntriesList;
import app.process.ProcessInfoProvider;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails;
import com.meldatro.apps.intervaltimer.R;
import com.meldatro.apps.intervaltimer.ui.main.main.MainActivity;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Parts that no screen uses: enum list, process details, activity dialog, bindings. */
@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {
    /**
     * The test application, whose uid, process name and resources the process and binding tests
     * read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void enumEntriesListAnswersByOrdinal() {
        // TimeUnit serves only as a ready-made enum, so positions in the list equal ordinals:
        // SECONDS sits at index TimeUnit.SECONDS.ordinal().
        EnumEntriesList list = new EnumEntriesList(TimeUnit.values());

        assertEquals(TimeUnit.values().length, list.size());
        assertSame(TimeUnit.SECONDS, list.get(TimeUnit.SECONDS.ordinal()));
        assertTrue(list.contains(TimeUnit.HOURS));
        assertEquals(TimeUnit.HOURS.ordinal(), list.indexOf(TimeUnit.HOURS));
        assertEquals(TimeUnit.HOURS.ordinal(), list.lastIndexOf(TimeUnit.HOURS));
        // A constant of another enum has an ordinal here too, but is not this list's entry.
        assertFalse(list.contains(DayOfWeek.TUESDAY));
        // indexOf and lastIndexOf agree with contains and give -1 for the foreign constant.
        assertEquals(-1, list.indexOf(DayOfWeek.TUESDAY));
        assertEquals(-1, list.lastIndexOf(DayOfWeek.TUESDAY));
    }

    @Test
    public void runningProcessesAreTheAppsOwnWithTheCurrentOneMarked() {
        int uid = context.getApplicationInfo().uid;
        String main = context.getApplicationInfo().processName;
        // Two processes carry the app's uid, one of them with this process's pid. The third has
        // another name and uid and must be left out.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(
                process(main, android.os.Process.myPid(), uid),
                process(main + ":remote", 4242, uid),
                process("com.example.other", 4343, uid + 1)));

        List<?> processes = ProcessInfoProvider.INSTANCE.getRunningProcesses(context);

        // Only the two processes of the app remain, in the order the activity manager lists them.
        assertEquals(2, processes.size());
        ProcessDetails first = (ProcessDetails) processes.get(0);
        ProcessDetails second = (ProcessDetails) processes.get(1);
        assertEquals(main, first.getProcessName());
        assertEquals(android.os.Process.myPid(), first.getPid());
        assertEquals(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, first.getImportance());
        // Only the entry with the main name and this pid is marked as the default; the ":remote"
        // one is not.
        assertTrue(first.isDefaultProcess());
        assertEquals(main + ":remote", second.getProcessName());
        assertEquals(4242, second.getPid());
        assertFalse(second.isDefaultProcess());
    }

    private static ActivityManager.RunningAppProcessInfo process(String name, int pid, int uid) {
        // uid and importance are public fields that this constructor does not set, so they are
        // assigned after it.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(name, pid, null);
        info.uid = uid;
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        return info;
    }

    @Test
    public void activityDialogFollowsARotationAndFailsWhenTheActivityEnds() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = controller.get();
        Dialog dialog = new Dialog(first);
        List<android.app.Activity> movedTo = new ArrayList<>();
        List<DialogError> errors = new ArrayList<>();
        // movedTo records each activity the dialog is handed to, and errors records each
        // DialogError reported. The error lambda returns Unit.INSTANCE, as its Kotlin function
        // type requires.
        new ActivityDialog(first, dialog, movedTo::add, error -> {
            errors.add(error);
            return Unit.INSTANCE;
        }).show();
        assertTrue(dialog.isShowing());

        Configuration rotated = new Configuration(first.getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // A landscape configuration change makes the controller recreate MainActivity, and the
        // dialog must follow without an error.
        controller.configurationChange(rotated);
        MainActivity second = controller.get();

        assertTrue(second != first);
        assertEquals(Collections.singletonList(second), movedTo);
        assertSame(second, dialog.getOwnerActivity());
        assertTrue(dialog.isShowing());
        assertTrue(errors.isEmpty());

        second.finish();
        // finish before destroy makes this end final rather than a recreation. That is the case in
        // which the dialog closes and reports one error.
        controller.pause().stop().destroy();

        assertFalse(dialog.isShowing());
        assertEquals(1, errors.size());
        assertEquals(3, errors.get(0).getCode());
        assertEquals("Activity is destroyed.", errors.get(0).getMessage());
    }

    @Test
    public void layoutsInflateIntoTheirBindingsWithEveryViewSet() throws Exception {
        // Wraps the application context in AppTheme, so the layouts resolve their theme attributes
        // while inflating.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme));
        assertAllViewsSet(DataBindingUtil.inflate(inflater, R.layout.dialog_input, null, false), DialogBindingImpl.class);
        assertAllViewsSet(DataBindingUtil.inflate(inflater, R.layout.native_ad, null, false), NativeAdBindingImpl.class);
        assertAllViewsSet(DataBindingUtil.inflate(inflater, R.layout.item_image, null, false), ItemBindingImpl.class);
    }

    /** Every public view field of the binding holds a view of the layout, each a different one. */
    private static void assertAllViewsSet(ViewDataBinding binding, Class<?> bindingClass) throws Exception {
        assertSame(bindingClass, binding.getClass());
        // Keyed by identity, so two fields that hold one view count once, even if views override
        // equals.
        Map<Object, Boolean> views = new IdentityHashMap<>();
        int fields = 0;
        // getFields returns only public fields, so private fields of the binding are not checked.
        for (Field field : bindingClass.getFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                Object view = field.get(binding);
                assertNotNull(bindingClass.getSimpleName() + "." + field.getName(), view);
                views.put(view, true);
                fields++;
            }
        }
        assertTrue(fields > 0);
        // Equal counts mean no view is held by two fields. A mismatch names the binding in the
        // message.
        assertEquals(bindingClass.getSimpleName() + ": fields sharing a view", fields, views.size());
        // The root must be one of the fields, so a binding without a public field for its root
        // fails here.
        assertTrue(views.containsKey(binding.getRoot()));
    }
}
