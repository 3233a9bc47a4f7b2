/*
 * Holds references to the timer screen's views, including paired plain and Pip-suffixed copies of
 * the ready, work, rest, end and set-count displays. It also holds the timer view model and
 * activity variables. The constructor builds the ViewDataBinding base first and then stores each
 * view it is handed, so the caller chooses which view fills each field. The view fields are final,
 * while the two variable fields stay mutable for the subclass setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.intervaltimer.ui.timer.TimeTimerActivity;

public abstract class TimeTimerBindingBase extends ViewDataBinding {
  public viewmodel.IntervalViewModel mTimerViewModel;

  /**
   * Target of the six button clicks. It is read at click time, so a null activity makes those
   * clicks do nothing.
   */
  public TimeTimerActivity mActivity;

  public final AppCompatImageView timerImageView;

  public final ConstraintLayout controlLayout;

  public final AppCompatImageButton exitButton;

  public final TextView endView;

  /**
   * Each Pip-suffixed field pairs with the plain field above it, so a display change that must
   * show in both layouts touches two views.
   */
  public final TextView endViewPip;

  public final ConstraintLayout bottomLayout;

  public final LinearLayout readyView;

  public final LinearLayout readyViewPip;

  public final TextView readyTimeTv;

  public final TextView readyTimeTvPip;

  public final LinearLayout restView;

  public final LinearLayout restViewPip;

  public final TextView restTimeTv;

  public final TextView restTimeTvPip;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageButton rotateBtn;

  public final TextView setCountTv;

  public final TextView setCountTvPip;

  public final ProgressBar timeProgress;

  public final TextView timeTv;

  /**
   * The two containers that hold the plain and Pip-suffixed display sets respectively.
   */
  public final LinearLayout appModeLayout;

  public final LinearLayout pipModeLayout;

  public final AppCompatImageButton startPauseBtn;

  public final AppCompatImageButton timeStopButton;

  public final AppCompatImageButton timeVisibleBtn;

  /**
   * Typed as plain View, so without a cast only View members such as setOnClickListener are
   * available on it.
   */
  public final View fullScreenBtn;

  public final LinearLayout workView;

  public final LinearLayout workViewPip;

  public final TextView workTimeTv;

  public final TextView workTimeTvPip;

  /**
   * _localFieldCount is the number of observable slots. The subclass passes 0 because it observes
   * nothing.
   */
  public TimeTimerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView timerImageView, ConstraintLayout controlLayout,
      AppCompatImageButton exitButton, TextView endView, TextView endViewPip,
      ConstraintLayout bottomLayout, LinearLayout readyView, LinearLayout readyViewPip,
      TextView readyTimeTv, TextView readyTimeTvPip, LinearLayout restView,
      LinearLayout restViewPip, TextView restTimeTv, TextView restTimeTvPip,
      ConstraintLayout rootLayout, AppCompatImageButton rotateBtn, TextView setCountTv,
      TextView setCountTvPip, ProgressBar timeProgress, TextView timeTv,
      LinearLayout appModeLayout, LinearLayout pipModeLayout, AppCompatImageButton startPauseBtn,
      AppCompatImageButton timeStopButton, AppCompatImageButton timeVisibleBtn,
      View fullScreenBtn, LinearLayout workView, LinearLayout workViewPip,
      TextView workTimeTv, TextView workTimeTvPip) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored exactly as passed. The order of the constructor parameters, not their
    // types alone, decides the field, because several share a type.
    this.timerImageView = timerImageView;
    this.controlLayout = controlLayout;
    this.exitButton = exitButton;
    this.endView = endView;
    this.endViewPip = endViewPip;
    this.bottomLayout = bottomLayout;
    this.readyView = readyView;
    this.readyViewPip = readyViewPip;
    this.readyTimeTv = readyTimeTv;
    this.readyTimeTvPip = readyTimeTvPip;
    this.restView = restView;
    this.restViewPip = restViewPip;
    this.restTimeTv = restTimeTv;
    this.restTimeTvPip = restTimeTvPip;
    this.rootLayout = rootLayout;
    this.rotateBtn = rotateBtn;
    this.setCountTv = setCountTv;
    this.setCountTvPip = setCountTvPip;
    this.timeProgress = timeProgress;
    this.timeTv = timeTv;
    this.appModeLayout = appModeLayout;
    this.pipModeLayout = pipModeLayout;
    this.startPauseBtn = startPauseBtn;
    this.timeStopButton = timeStopButton;
    this.timeVisibleBtn = timeVisibleBtn;
    this.fullScreenBtn = fullScreenBtn;
    this.workView = workView;
    this.workViewPip = workViewPip;
    this.workTimeTv = workTimeTv;
    this.workTimeTvPip = workTimeTvPip;
  }
}
