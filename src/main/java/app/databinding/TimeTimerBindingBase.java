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

/**
 * Holds the timer screen's views and its two variables. The subclass passes each view from its
 * bindings array, mostly as paired left and right widgets.
 */
public abstract class TimeTimerBindingBase extends ViewDataBinding {
  /**
   * Stored only: no binding expression reads it, so setting it schedules no rebind.
   */
  public viewmodel.IntervalViewModel mTimerViewModel;

  /**
   * Read when a button is clicked, and while it is null clicks are ignored.
   */
  public TimeTimerActivity mActivity;

  public final AppCompatImageView timerImageView;

  public final ConstraintLayout controlLayout;

  public final AppCompatImageButton exitButton;

  public final TextView endView;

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

  public final LinearLayout appModeLayout;

  public final LinearLayout pipModeLayout;

  public final AppCompatImageButton startPauseBtn;

  public final AppCompatImageButton timeStopButton;

  public final AppCompatImageButton timeVisibleBtn;

  /**
   * Typed as a plain View, so only View members such as setOnClickListener are used on it.
   */
  public final View fullScreenBtn;

  public final LinearLayout workView;

  public final LinearLayout workViewPip;

  public final TextView workTimeTv;

  public final TextView workTimeTvPip;

  public TimeTimerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView timerImageView, ConstraintLayout timerLayout,
      AppCompatImageButton exitButton, TextView leftSubStateText, TextView rightSubStateText,
      ConstraintLayout bottomLayout, LinearLayout leftCard, LinearLayout rightCard,
      TextView leftTitleText, TextView rightTitleText, LinearLayout leftStateRow,
      LinearLayout rightStateRow, TextView leftStateText, TextView rightStateText,
      ConstraintLayout rootLayout, AppCompatImageButton rotateButton, TextView leftFooterText,
      TextView rightFooterText, ProgressBar progressBar, TextView totalText,
      LinearLayout leftPanel, LinearLayout rightPanel, AppCompatImageButton startPauseButton,
      AppCompatImageButton timeStopButton, AppCompatImageButton textVisibleButton,
      View timeFullScreenButton, LinearLayout leftValueRow, LinearLayout rightValueRow,
      TextView leftValueText, TextView rightValueText) {
    // Base setup runs first. Each final view field is assigned exactly once, in parameter order,
    // which the subclass must match position for position.
    super(_bindingComponent, _root, _localFieldCount);
    this.timerImageView = timerImageView;
    this.controlLayout = timerLayout;
    this.exitButton = exitButton;
    this.endView = leftSubStateText;
    this.endViewPip = rightSubStateText;
    this.bottomLayout = bottomLayout;
    this.readyView = leftCard;
    this.readyViewPip = rightCard;
    this.readyTimeTv = leftTitleText;
    this.readyTimeTvPip = rightTitleText;
    this.restView = leftStateRow;
    this.restViewPip = rightStateRow;
    this.restTimeTv = leftStateText;
    this.restTimeTvPip = rightStateText;
    this.rootLayout = rootLayout;
    this.rotateBtn = rotateButton;
    this.setCountTv = leftFooterText;
    this.setCountTvPip = rightFooterText;
    this.timeProgress = progressBar;
    this.timeTv = totalText;
    this.appModeLayout = leftPanel;
    this.pipModeLayout = rightPanel;
    this.startPauseBtn = startPauseButton;
    this.timeStopButton = timeStopButton;
    this.timeVisibleBtn = textVisibleButton;
    this.fullScreenBtn = timeFullScreenButton;
    this.workView = leftValueRow;
    this.workViewPip = rightValueRow;
    this.workTimeTv = leftValueText;
    this.workTimeTvPip = rightValueText;
  }
}
