/*
 * Reads every stored setting into its row when the screen is created and writes each change back
 * through PrefUtils at once, with no save step. Switch rows share toggle. List rows open a
 * single-choice MaterialDialog that stores the pick on tap, because waitForPositiveButton is
 * false. THEME and LANGUAGE are read again by the Application at process start, so these choices
 * last across restarts; applyLanguage is shared with it.
 */
package com.meldatro.apps.intervaltimer.ui.setting

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import app.databinding.SettingBindingBase
import base.BaseActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.android.billingclient.BillingService
import com.meldatro.apps.intervaltimer.R
import com.meldatro.apps.intervaltimer.ui.webview.WebViewActivity
import common.utils.CommonUtils
import common.utils.PrefUtils
import common.utils.VersionUtils
import navigation.AppNavigator
import setting.SettingViewModel
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The settings screen. Each row stores the preference that the timer screen and the timer service
 * read; theme and language are applied as soon as they are chosen.
 */
class SettingActivity : BaseActivity<SettingBindingBase, SettingViewModel>(R.layout.setting, SettingViewModel::class) {

    /**
     * Registered as a field initialiser because activity result launchers must be registered
     * before the activity is started.
     */
    private val ringtonePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("DEPRECATION")
        val uri = result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
        // Cancelling the picker, or a result without a URI, keeps the stored sound.
        if (result.resultCode == RESULT_OK && uri != null) {
            PrefUtils.INSTANCE.putString(this, "ALARM_SOUND_URI", uri.toString())
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // The language row shows AppNavigator's display language, read from the app's preferences.
        AppNavigator.init(this)
        binding.settingToolbar.setDisplayHomeAsUpEnabled(true)
        // The back icon finishes this activity directly rather than going through the back
        // dispatcher.
        binding.settingToolbar.setOnBackClickListener { finish() }

        val prefs = PrefUtils.INSTANCE
        // Each switch is on when its key has never been written.
        binding.timerTimeShowSwitch.isChecked = prefs.getBoolean(this, "IS_TIMER_TIME_SHOW", true)
        binding.keepScreenOnSwitch.isChecked = prefs.getBoolean(this, "IS_KEEP_SCREEN_ON", true)
        binding.pipModeSwitch.isChecked = prefs.getBoolean(this, "IS_PIP_MODE", true)
        binding.vibrateSwitch.isChecked = prefs.getBoolean(this, "IS_VIBRATE", true)

        // Stored as a fraction, 1.0 being full volume; the slider is given the same value
        // unscaled.
        val volume = prefs.getFloat(this, "ALARM_SOUND_VOLUME", 1.0f)
        binding.intervalSlider.value = volume
        showVolume(volume)
        // The listener is added after the initial value is set, so loading the stored volume does
        // not write it back.
        binding.intervalSlider.addOnChangeListener { _, value, _ ->
            prefs.putFloat(this, "ALARM_SOUND_VOLUME", value)
            showVolume(value)
        }

        val theme = prefs.getInt(this, "THEME", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // THEME_MODES turns the stored night mode into its item position; for example,
        // MODE_NIGHT_YES is index 2, the third theme item.
        viewModel.setThemeText(resources.getStringArray(R.array.setting_theme_items)[THEME_MODES.indexOf(theme)])
    }

    private fun showVolume(volume: Float) {
        // Shown as a whole percentage: 0.456 becomes 45.6 and rounds to 46.
        binding.summaryText.text = getString(R.string.setting_alarm_volume_value, (volume * 100).roundToInt())
    }

    /** Flips the row's switch and stores its new state under key. */
    private fun toggle(switch: SwitchCompat, key: String) {
        // The switch is read after it is flipped, so the stored value matches what is shown.
        switch.isChecked = !switch.isChecked
        PrefUtils.INSTANCE.putBoolean(this, key, switch.isChecked)
    }

    fun onClickRemoveAds(view: View) {
        // remove_ads is written only when purchase returns true; otherwise it stays as it was and
        // the unpaid message is shown.
        if (BillingService.purchase("remove_ads")) {
            PrefUtils.INSTANCE.putBoolean(this, "remove_ads", true)
            CommonUtils.showToast(this, getString(R.string.setting_remove_ads_done))
        } else {
            CommonUtils.showToast(this, getString(R.string.setting_remove_ads_unpaid))
        }
    }

    fun onClickTimerDirection(view: View) {
        // 0, the first item, when nothing is stored; the picked index is stored as it is, so the
        // order of setting_timer_direction_items fixes what each stored number means.
        val direction = PrefUtils.INSTANCE.getInt(this, "TIMER_DIRECTION", 0)
        MaterialDialog(this).show {
            title(R.string.setting_timer_direction)
            listItemsSingleChoice(R.array.setting_timer_direction_items, initialSelection = direction,
                waitForPositiveButton = false) { _, index, _ ->
                PrefUtils.INSTANCE.putInt(this@SettingActivity, "TIMER_DIRECTION", index)
            }
        }
    }

    fun onClickTimerTimeShow(view: View) {
        toggle(binding.timerTimeShowSwitch, "IS_TIMER_TIME_SHOW")
    }

    fun onClickKeepScreenOn(view: View) {
        toggle(binding.keepScreenOnSwitch, "IS_KEEP_SCREEN_ON")
    }

    fun onClickPipMode(view: View) {
        toggle(binding.pipModeSwitch, "IS_PIP_MODE")
    }

    fun onClickAlarmSound(view: View) {
        // Nothing stored means the default ringtone, as in TimeTimerService.
        val current = PrefUtils.INSTANCE.getString(this, "ALARM_SOUND_URI", Settings.System.DEFAULT_RINGTONE_URI.toString())
        // Opens on the current sound, lists alarm sounds only and has no silent entry; the result
        // arrives in ringtonePicker.
        ringtonePicker.launch(Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(R.string.setting_alarm_sound))
            .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(current))
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false))
    }

    fun onClickVibrate(view: View) {
        toggle(binding.vibrateSwitch, "IS_VIBRATE")
    }

    fun onClickTheme(view: View) {
        val theme = PrefUtils.INSTANCE.getInt(this, "THEME", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        MaterialDialog(this).show {
            title(R.string.setting_theme)
            listItemsSingleChoice(R.array.setting_theme_items, initialSelection = THEME_MODES.indexOf(theme),
                waitForPositiveButton = false) { _, index, text ->
                PrefUtils.INSTANCE.putInt(this@SettingActivity, "THEME", THEME_MODES[index])
                viewModel.setThemeText(text.toString())
                // AppCompat recreates running activities whose night mode changes, this one
                // included.
                AppCompatDelegate.setDefaultNightMode(THEME_MODES[index])
            }
        }
    }

    fun onClickLanguage(view: View) {
        val language = PrefUtils.INSTANCE.getString(this, "LANGUAGE", "")
        // Each language is named in its own language, so "en" shows as English whatever the
        // current locale; the empty tag shows the system-language string.
        val names = LANGUAGE_TAGS.map { tag ->
            if (tag.isEmpty()) getString(R.string.setting_language_system)
            else Locale.forLanguageTag(tag).let { it.getDisplayLanguage(it) }
        }
        MaterialDialog(this).show {
            title(R.string.setting_language)
            listItemsSingleChoice(items = names, initialSelection = LANGUAGE_TAGS.indexOf(language),
                waitForPositiveButton = false) { _, index, _ ->
                PrefUtils.INSTANCE.putString(this@SettingActivity, "LANGUAGE", LANGUAGE_TAGS[index])
                applyLanguage(this@SettingActivity, LANGUAGE_TAGS[index])
                // Rebuilds this screen so its texts are loaded again after the locale change.
                recreate()
            }
        }
    }

    fun onClickMoreApps(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.setting_more_apps_url))))
    }

    fun onClickRating(view: View) {
        // The store page address is formatted with this app's package name.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.setting_store_page_url, packageName))))
    }

    fun onClickShare(view: View) {
        // ACTION_SEND lets the user choose any app that accepts plain text.
        startActivity(Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.setting_share_text, getString(R.string.app_name),
                getString(R.string.setting_store_page_url, packageName))))
    }

    fun onClickSendEmail(view: View) {
        // SENDTO with a mailto URI limits the choice to mail apps; the subject carries the app
        // name and version name.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.setting_email_address)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.setting_email_subject, getString(R.string.app_name),
                VersionUtils.getVersionName(this))))
    }

    fun onClickBlog(view: View) {
        openWebPage(R.string.setting_blog, R.string.setting_blog_url)
    }

    fun onClickPrivacyPolicy(view: View) {
        openWebPage(R.string.setting_privacy_policy, R.string.setting_privacy_policy_url)
    }

    /**
     * Both pages open inside the app, in WebViewActivity, under the given title.
     */
    private fun openWebPage(titleRes: Int, urlRes: Int) {
        startActivity(Intent(this, WebViewActivity::class.java)
            .putExtra(WebViewActivity.EXTRA_TITLE, getString(titleRes))
            .putExtra(WebViewActivity.EXTRA_URL, getString(urlRes)))
    }

    companion object {
        /** The stored THEME values, in the order of R.array.setting_theme_items. */
        private val THEME_MODES = intArrayOf(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES)

        /** The stored LANGUAGE values on offer; "" follows the system. */
        private val LANGUAGE_TAGS = listOf("", "en", "ko")

        /** Shows the app's resources in the language of tag ("" = the system's). */
        @JvmStatic
        fun applyLanguage(context: Context, tag: String) {
            // An empty tag takes the device's first locale from the system resources, which ignore
            // the app's override.
            val locale = if (tag.isEmpty()) Resources.getSystem().configuration.locales[0] else Locale.forLanguageTag(tag)
            // Changes the application context's resources, so every later lookup through that
            // context uses the new locale, not only lookups from this activity.
            val resources = context.applicationContext.resources
            // Works on a copy, so the live configuration is changed only through
            // updateConfiguration.
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
