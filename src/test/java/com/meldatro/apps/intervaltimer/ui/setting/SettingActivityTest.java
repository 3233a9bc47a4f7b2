/*
 * Robolectric tests of the settings screen and of the web page it opens, each opening
 * SettingActivity with an intent and idling the main looper. The tests tap rows, sliders and
 * dialog items, then check both the bound views and the SharedPreferences file named after the
 * package with "_preferences", which is where the screen stores its choices. setUp marks the
 * "remove_ads" purchase as unpaid, and tearDown resets process-wide state, the night mode and the
 * database, that a test may have changed.
 */
package com.meldatro.apps.intervaltimer.ui.setting;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SettingBindingImpl;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.android.billingclient.BillingService;
import com.meldatro.apps.intervaltimer.R;
import com.meldatro.apps.intervaltimer.room.database.DatabaseManager;
import com.meldatro.apps.intervaltimer.services.timer.TimeTimerService;
import com.meldatro.apps.intervaltimer.ui.main.main.MainActivity;
import com.meldatro.apps.intervaltimer.ui.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen and the web page it opens, used as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The same preference file the screen and the timer service read, so tests can preload
        // values and check what was written.
        prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // Keeps the purchase state unpaid for every test, which removeAdsWhileUnpaidStoresNothing
        // depends on.
        BillingService.setPaid("remove_ads", false);
    }

    @After
    public void tearDown() {
        // The default night mode is static and would otherwise carry a theme chosen here into
        // later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // The MainActivity opened in the first test may open the database, so the singleton and
        // file are dropped here.
        DatabaseManager.setInstance(null);
        app.deleteDatabase("interval-timer.db");
    }

    private static void idle() {
        // Ten passes drain work that posts further work, such as a dialog list laying out its
        // items.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static SettingActivity open(Intent intent) {
        // setup() runs create, start and resume, so the bindings are filled in when open returns.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private SettingActivity open() {
        return open(new Intent(app, SettingActivity.class));
    }

    @Test
    public void opensFromMainScreenShowingVersionThemeLanguageAndStoredSwitches() {
        // Preferences are written before any screen exists, so the settings screen must show them
        // on first bind rather than only after a change.
        prefs.edit().putBoolean("IS_TIMER_TIME_SHOW", false).putBoolean("IS_KEEP_SCREEN_ON", true)
                .putBoolean("IS_PIP_MODE", false).putBoolean("IS_VIBRATE", true)
                .putInt("THEME", AppCompatDelegate.MODE_NIGHT_YES).putString("LANGUAGE", "ko").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ArrayList<View> found = new ArrayList<>();
        // The settings entry on the main screen is found by its content description, and exactly
        // one view must match.
        main.getWindow().getDecorView().findViewsWithText(found, main.getString(R.string.main_settings),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        found.get(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());

        // Reusing the intent that MainActivity actually started opens settings the way the app
        // does, with the same extras.
        SettingActivity settings = open(intent);
        assertEquals("ver 1.0.0", settings.getBinding().versionText.getText().toString());
        // THEME stored as MODE_NIGHT_YES is shown as "Dark".
        assertEquals("Dark", settings.getBinding().themeValueText.getText().toString());
        assertEquals("한국어", impl(settings).languageValueText.getText().toString());
        // Each switch mirrors its stored boolean, which is the opposite of what a default would
        // give for some of them.
        assertFalse(settings.getBinding().timerTimeShowSwitch.isChecked());
        assertTrue(settings.getBinding().keepScreenOnSwitch.isChecked());
        assertFalse(settings.getBinding().pipModeSwitch.isChecked());
        assertTrue(settings.getBinding().vibrateSwitch.isChecked());
    }

    private static SettingBindingImpl impl(SettingActivity settings) {
        // A cast to the generated implementation, used for the fields these tests reach through
        // it.
        return (SettingBindingImpl) settings.getBinding();
    }

    @Test
    public void vibrateRowFlipsTheSettingTheTimerServiceReads() throws Exception {
        SettingActivity settings = open();
        // A real service instance is created so that its private vibrateFor can be called through
        // reflection and read the preference as it does while a timer runs.
        TimeTimerService service = Robolectric.buildService(TimeTimerService.class).create().get();
        Method vibrateFor = TimeTimerService.class.getDeclaredMethod("vibrateFor", long.class);
        vibrateFor.setAccessible(true);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        // Tapping the row, not the switch, flips both the switch and IS_VIBRATE; starting from
        // checked, the first tap turns vibration off.
        settings.getBinding().vibrateRow.performClick();
        assertFalse(settings.getBinding().vibrateSwitch.isChecked());
        assertFalse(prefs.getBoolean("IS_VIBRATE", true));
        vibrateFor.invoke(service, 1000L);
        // After the first tap vibrateFor leaves the vibrator idle; after the second tap it
        // vibrates.
        assertFalse(shadowOf(vibrator).isVibrating());

        settings.getBinding().vibrateRow.performClick();
        assertTrue(settings.getBinding().vibrateSwitch.isChecked());
        assertTrue(prefs.getBoolean("IS_VIBRATE", false));
        vibrateFor.invoke(service, 1000L);
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void volumeSliderStoresTheAlarmVolume() {
        SettingActivity settings = open();
        // With no stored volume the slider starts at full, 1.0.
        assertEquals(1.0f, settings.getBinding().intervalSlider.getValue(), 0f);
        settings.getBinding().intervalSlider.setValue(0.4f);
        assertEquals(0.4f, prefs.getFloat("ALARM_SOUND_VOLUME", 1.0f), 0.0001f);
        // The summary shows the fraction as a percentage: 0.4 becomes "40%".
        assertEquals("40%", settings.getBinding().summaryText.getText().toString());
    }

    @Test
    public void choosingAThemeStoresItAndShowsItsName() {
        SettingActivity settings = open();
        assertEquals("System default", settings.getBinding().themeValueText.getText().toString());
        impl(settings).themeRow.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Idling lets the dialog's RecyclerView lay out, so findViewHolderForAdapterPosition has
        // items to return.
        idle();
        RecyclerView list = DialogListExtKt.getRecyclerView(dialog);
        // Position 1 in the theme list is the light choice, which is stored as MODE_NIGHT_NO,
        // labelled "Light" and applied as the process-wide default.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, prefs.getInt("THEME", -1));
        assertEquals("Light", settings.getBinding().themeValueText.getText().toString());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void alarmSoundStoresOnlyAPickedRingtone() {
        SettingActivity settings = open();
        impl(settings).alarmSoundRow.performClick();
        // Tapping the row opens the system ringtone picker, and the test answers it in place of
        // the picker.
        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Uri tone = Uri.parse("content://media/internal/audio/media/7");
        Intent picked = new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone);

        // A cancelled result stores nothing even when it carries a picked URI, and an OK result
        // without the extra stores nothing either.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_CANCELED, picked);
        assertFalse(prefs.contains("ALARM_SOUND_URI"));
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent());
        assertFalse(prefs.contains("ALARM_SOUND_URI"));
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, picked);
        // Only an OK result that carries a picked URI stores that URI's string form.
        assertEquals(tone.toString(), prefs.getString("ALARM_SOUND_URI", null));
    }

    @Test
    public void privacyPolicyOpensItsPageAndCloseReturns() {
        SettingActivity settings = open();
        impl(settings).privacyPolicyText.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        // The intent the settings screen started is used to open the page, so the URL and title
        // come from that intent.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        idle();
        WebView webView = page.getBinding().webView;
        assertEquals(settings.getString(R.string.setting_privacy_policy_url), shadowOf(webView).getLastLoadedUrl());
        assertEquals("Privacy policy", page.getBinding().titleText.getText().toString());
        // Close finishes only the page, leaving the settings screen underneath it running.
        closeButton(page).performClick();
        assertTrue(page.isFinishing());
        assertFalse(settings.isFinishing());
    }

    private static View closeButton(WebViewActivity page) {
        ArrayList<View> found = new ArrayList<>();
        // The close control is found by its content description, and exactly one view must match.
        page.getWindow().getDecorView().findViewsWithText(found, page.getString(R.string.web_view_close),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void removeAdsWhileUnpaidStoresNothing() {
        SettingActivity settings = open();
        impl(settings).removeAdsText.performClick();
        assertFalse(prefs.contains("remove_ads"));
        // While unpaid, the tap only shows the unpaid toast and writes no "remove_ads" key.
        assertEquals(settings.getString(R.string.setting_remove_ads_unpaid), ShadowToast.getTextOfLatestToast());
    }
}
