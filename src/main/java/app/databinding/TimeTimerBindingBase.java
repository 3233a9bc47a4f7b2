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
  public timer.IntervalViewModel mTimerViewModel;

  /**
   * Read when a button is clicked, and while it is null clicks are ignored.
   */
  public TimeTimerActivity mActivity;

  public final AppCompatImageView timerImageView;

  public final ConstraintLayout timerLayout;

  public final AppCompatImageButton exitButton;

  public final TextView leftSubStateText;

  public final TextView rightSubStateText;

  public final ConstraintLayout bottomLayout;

  public final LinearLayout leftCard;

  public final LinearLayout rightCard;

  public final TextView leftTitleText;

  public final TextView rightTitleText;

  public final LinearLayout leftStateRow;

  public final LinearLayout rightStateRow;

  public final TextView leftStateText;

  public final TextView rightStateText;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageButton rotateButton;

  public final TextView leftFooterText;

  public final TextView rightFooterText;

  public final ProgressBar progressBar;

  public final TextView totalText;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final AppCompatImageButton startPauseButton;

  public final AppCompatImageButton timeStopButton;

  public final AppCompatImageButton textVisibleButton;

  /**
   * Typed as a plain View, so only View members such as setOnClickListener are used on it.
   */
  public final View timeFullScreenButton;

  public final LinearLayout leftValueRow;

  public final LinearLayout rightValueRow;

  public final TextView leftValueText;

  public final TextView rightValueText;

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
    this.timerLayout = timerLayout;
    this.exitButton = exitButton;
    this.leftSubStateText = leftSubStateText;
    this.rightSubStateText = rightSubStateText;
    this.bottomLayout = bottomLayout;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.leftTitleText = leftTitleText;
    this.rightTitleText = rightTitleText;
    this.leftStateRow = leftStateRow;
    this.rightStateRow = rightStateRow;
    this.leftStateText = leftStateText;
    this.rightStateText = rightStateText;
    this.rootLayout = rootLayout;
    this.rotateButton = rotateButton;
    this.leftFooterText = leftFooterText;
    this.rightFooterText = rightFooterText;
    this.progressBar = progressBar;
    this.totalText = totalText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.startPauseButton = startPauseButton;
    this.timeStopButton = timeStopButton;
    this.textVisibleButton = textVisibleButton;
    this.timeFullScreenButton = timeFullScreenButton;
    this.leftValueRow = leftValueRow;
    this.rightValueRow = rightValueRow;
    this.leftValueText = leftValueText;
    this.rightValueText = rightValueText;
  }
}
