/*
 * Holds direct references to the settings screen's views, plus the two binding variables the
 * subclass reads when it binds: the settings view model and the activity. The constructor builds
 * the ViewDataBinding base first and then stores each view it is handed, so the caller decides
 * which view lands in which field. The view fields are final and set once. The two variable fields
 * stay public and mutable so the subclass setters can replace them and then mark the binding
 * dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.intervaltimer.custom.toolbar.CustomToolbar;
import com.meldatro.apps.intervaltimer.ui.setting.SettingActivity;
import com.google.android.material.slider.Slider;

public abstract class SettingBindingBase extends ViewDataBinding {
  /**
   * Source of the theme text. When it is null, the subclass binds a null theme text instead of
   * failing.
   */
  public setting.SettingViewModel mViewModel;

  /**
   * Receives the clicks on the settings rows and texts. The subclass reads it only at click time,
   * so a null activity turns those clicks into no-ops.
   */
  public SettingActivity mActivity;

  public final TextView sliderTitleText;

  public final Slider intervalSlider;

  public final TextView summaryText;

  public final LinearLayout keepScreenOnRow;

  public final SwitchCompat keepScreenOnSwitch;

  public final LinearLayout pipModeRow;

  public final SwitchCompat pipModeSwitch;

  public final ConstraintLayout rootLayout;

  public final NestedScrollView scrollView;

  public final LinearLayout settingLayout;

  public final TextView themeValueText;

  public final TextView settingTitleText;

  public final LinearLayout timerTimeShowRow;

  public final SwitchCompat timerTimeShowSwitch;

  public final CustomToolbar settingToolbar;

  public final TextView titleText;

  public final LinearLayout bottomLayout;

  public final TextView versionText;

  public final LinearLayout vibrateRow;

  public final SwitchCompat vibrateSwitch;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The subclass passes
   * 1, for its single theme-text LiveData.
   */
  public SettingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sliderTitleText, Slider intervalSlider, TextView summaryText,
      LinearLayout keepScreenOnRow, SwitchCompat keepScreenOnSwitch, LinearLayout pipModeRow,
      SwitchCompat pipModeSwitch, ConstraintLayout rootLayout, NestedScrollView scrollView,
      LinearLayout settingLayout, TextView themeValueText, TextView settingTitleText,
      LinearLayout timerTimeShowRow, SwitchCompat timerTimeShowSwitch, CustomToolbar settingToolbar,
      TextView titleText, LinearLayout bottomLayout, TextView versionText,
      LinearLayout vibrateRow, SwitchCompat vibrateSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored exactly as passed. A view cast to the wrong binding index in the
    // subclass would land in the wrong field here with no check.
    this.sliderTitleText = sliderTitleText;
    this.intervalSlider = intervalSlider;
    this.summaryText = summaryText;
    this.keepScreenOnRow = keepScreenOnRow;
    this.keepScreenOnSwitch = keepScreenOnSwitch;
    this.pipModeRow = pipModeRow;
    this.pipModeSwitch = pipModeSwitch;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.settingLayout = settingLayout;
    this.themeValueText = themeValueText;
    this.settingTitleText = settingTitleText;
    this.timerTimeShowRow = timerTimeShowRow;
    this.timerTimeShowSwitch = timerTimeShowSwitch;
    this.settingToolbar = settingToolbar;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
    this.versionText = versionText;
    this.vibrateRow = vibrateRow;
    this.vibrateSwitch = vibrateSwitch;
  }
}
