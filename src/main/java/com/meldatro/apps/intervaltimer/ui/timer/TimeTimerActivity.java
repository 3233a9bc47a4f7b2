/*
 * Runs the interval timer screen for one TimerInfo, which onCreated reads from the launch intent.
 * Start, pause and stop commands go to TimeTimerService as intents that carry that TimerInfo.
 * IntervalViewModel LiveData drives the screen: observers registered in observeViewModel redraw
 * the countdown, dial, set count and segment views, and apply full screen, orientation and
 * time-text visibility. In picture-in-picture the same controls become RemoteActions that
 * broadcast to TimeTimerBroadCastReceiver, rebuilt whenever state, remaining time or segment
 * changes. Preferences hold the orientation, time-text, PIP and keep-screen-on choices. The fields
 * timerInfo, isPipMode and isTimeTimerNotification are shared across all these paths.
 */
package com.meldatro.apps.intervaltimer.ui.timer;

import android.Manifest;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Rational;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import base.BaseActivity;

import com.meldatro.apps.intervaltimer.R;
import com.meldatro.apps.intervaltimer.broadcastreceiver.TimeTimerBroadCastReceiver;
import com.meldatro.apps.intervaltimer.services.timer.TimeTimerService;
import com.meldatro.apps.intervaltimer.ui.main.main.MainActivity;

import common.utils.PrefUtils;

import app.databinding.TimeTimerBindingBase;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import log.AppLog;

import app.timer.entity.TimerInfo;

import navigation.AppNavigator;

import com.afollestad.materialdialogs.MaterialDialog;

import viewmodel.IntervalViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 인터벌 타이머 실행 화면.
 * 타이머 서비스 제어와 PIP 모드를 처리한다.
 */
public final class TimeTimerActivity extends BaseActivity<TimeTimerBindingBase, IntervalViewModel> {

    /**********************************************************************************************
     * 필드
     **********************************************************************************************/

    public TimerInfo timerInfo = null;

    /**
     * Mirrors the last value passed to onPipModeChanged. The state, time and segment observers
     * read it to decide whether the picture-in-picture params must be rebuilt.
     */
    public boolean isPipMode = false;
    /**
     * When true, finishActivity opens MainActivity instead of just finishing. It is set from the
     * "TIME_TIMER" extra in onCreated and onNewIntent, and forced to true when the activity leaves
     * picture-in-picture.
     */
    public boolean isTimeTimerNotification = false;

    /**
     * Enabled from construction and registered in onCreated against this activity's lifecycle.
     * With timer state 0 the screen closes at once; any other state, including one never set, asks
     * for confirmation first.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            AppLog.INSTANCE.log("onBackPressedCallback");

            Integer currentState = getViewModel().getTimerState().getValue();
            // A null state fails the "== 0" test, so an unset state still leads to the dialog
            // rather than closing silently.
            if (currentState == null || currentState.intValue() != 0) {
                MaterialDialog dialog = new MaterialDialog(TimeTimerActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
                // 타이머 종료 여부 확인
                dialog.message(R.string.finish_confirm1, null, null);
                dialog.positiveButton(R.string.finish, null, new Function1<MaterialDialog, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog dialogBuilder) {
                        Intrinsics.checkNotNullParameter(dialogBuilder, "it");
                        // Passing null makes onClickTimeStop send the stop action straight away,
                        // without its own confirmation, because this dialog has already asked.
                        onClickTimeStop(null);
                        finishActivity();

                        return Unit.INSTANCE;
                    }
                });
                dialog.negativeButton(android.R.string.cancel, null, null);

                // The neutral button exists only while the PIP preference is on (default true). It
                // leaves the timer running and moves the user to the home screen instead of
                // closing it.
                if (PrefUtils.INSTANCE.getBoolean(TimeTimerActivity.this, "IS_PIP_MODE", true)) {
                    dialog.neutralButton(R.string.pip_mode, null, new Function1<MaterialDialog, Unit>() {
                        @Override
                        public Unit invoke(MaterialDialog dialogBuilder) {
                            Intrinsics.checkNotNullParameter(dialogBuilder, "it");

                            // A MAIN intent with the HOME category and NEW_TASK brings up the
                            // launcher, which sends this activity to the background.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                            return Unit.INSTANCE;
                        }
                    });
                }
                dialog.show();
            } else {
                finishActivity();
            }
        }
    };

    /**
     * The layout and the view-model class are handed to BaseActivity, which supplies getBinding
     * and getViewModel to every method here.
     */
    public TimeTimerActivity() {
        super(R.layout.time_timer, Reflection.getOrCreateKotlinClass(IntervalViewModel.class));
    }

    /**********************************************************************************************
     * 화면 설정
     **********************************************************************************************/
    private void initView() {}

    private void initData() {}

    /**
     * Fills the ready, work, rest and set-count labels in both the app and PIP layouts. It then
     * pushes orientation, time-text visibility and non-fullscreen into the view model and resets
     * the timer UI. timerInfo must be non-null: updateTimerSettings dereferences it directly, and
     * each checkNotNull on an hour throws on null.
     */
    private final void updateTimeTexts() {
        updateTimerSettings();

        StringBuilder readyTimeText = new StringBuilder();
        readyTimeText.append(getString(R.string.ready_time))
                .append(" : ");

        // Example: ready 0 h 1 m 5 s gives "01:05", and with hour 2 the three-part format below
        // gives "02:01:05". Fields are printed as stored, so a minute value above 59 is not
        // carried into hours.
        String readyTime = String.format("%02d:%02d",
                timerInfo != null ? timerInfo.getReadyMinute() : null,
                timerInfo != null ? timerInfo.getReadySecond() : null);

        // Only the hour decides the format; a zero hour keeps the shorter mm:ss form.
        Integer readyHour = timerInfo != null ? timerInfo.getReadyHour() : null;
        Intrinsics.checkNotNull(readyHour);
        if (readyHour > 0) {
            readyTime = String.format("%02d:%02d:%02d",
                    timerInfo != null ? timerInfo.getReadyHour() : null,
                    timerInfo != null ? timerInfo.getReadyMinute() : null,
                    timerInfo != null ? timerInfo.getReadySecond() : null);
        }
        readyTimeText.append(readyTime);

        // The same text goes into the app-mode and PIP views, so switching layouts needs no
        // refresh.
        getBinding().readyTimeTv.setText(readyTimeText.toString());
        getBinding().readyTimeTvPip.setText(readyTimeText.toString());

        StringBuilder workTimeText = new StringBuilder();
        workTimeText.append(getString(R.string.work_time))
                .append(" : ");

        String workTime = String.format("%02d:%02d",
                timerInfo != null ? timerInfo.getWorkMinute() : null,
                timerInfo != null ? timerInfo.getWorkSecond() : null);

        Integer workHour = timerInfo != null ? timerInfo.getWorkHour() : null;
        Intrinsics.checkNotNull(workHour);
        if (workHour > 0) {
            workTime = String.format("%02d:%02d:%02d",
                    timerInfo != null ? timerInfo.getWorkHour() : null,
                    timerInfo != null ? timerInfo.getWorkMinute() : null,
                    timerInfo != null ? timerInfo.getWorkSecond() : null);
        }

        workTimeText.append(workTime);

        getBinding().workTimeTv.setText(workTimeText.toString());
        getBinding().workTimeTvPip.setText(workTimeText.toString());

        StringBuilder restTimeText = new StringBuilder();
        restTimeText.append(getString(R.string.rest_time))
                .append(" : ");

        String restTime = String.format("%02d:%02d",
                timerInfo != null ? timerInfo.getRestMinute() : null,
                timerInfo != null ? timerInfo.getRestSecond() : null);

        Integer restHour = timerInfo != null ? timerInfo.getRestHour() : null;
        Intrinsics.checkNotNull(restHour);
        if (restHour > 0) {
            restTime = String.format("%02d:%02d:%02d",
                    timerInfo != null ? timerInfo.getRestHour() : null,
                    timerInfo != null ? timerInfo.getRestMinute() : null,
                    timerInfo != null ? timerInfo.getRestSecond() : null);
        }
        restTimeText.append(restTime);

        getBinding().restTimeTv.setText(restTimeText.toString());
        getBinding().restTimeTvPip.setText(restTimeText.toString());

        StringBuilder setCountText = new StringBuilder();
        setCountText.append(getString(R.string.d_set))
                .append(" : ");

        // The view model's set count comes before the slash and timerInfo's set count after it,
        // for example "<label> : 2/5". updateTimerSettings treats these two values being equal as
        // all sets finished.
        setCountText.append(getViewModel().getSetCountState().getValue())
                .append("/");

        setCountText.append(PrefUtils.INSTANCE.formatCount(timerInfo != null ? timerInfo.getSetCount() : null));

        getBinding().setCountTv.setText(setCountText.toString());
        getBinding().setCountTvPip.setText(setCountText.toString());

        // The preference values are handed to the view model, and the observers from
        // observeViewModel apply them. applyOrientation and applyTimeTextVisibility then write the
        // values back under the same keys.
        boolean isOrientation = PrefUtils.INSTANCE.getBoolean(this, "IS_ORIENTATION", true);
        getViewModel().setOrientation(isOrientation);

        boolean isTimeTextShow = PrefUtils.INSTANCE.getBoolean(this, "IS_TIMER_TIME_SHOW", true);
        getViewModel().setTimeTextVisible(isTimeTextShow);

        // Starting out of fullscreen keeps the control layout visible until the user or PIP
        // changes it.
        getViewModel().setFullScreen(false);

        initTimerUi();

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so the request is skipped
        // on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission();
        }
    }

    /**
     * The preference defaults to true, so the screen stays on unless the user has turned this off;
     * onPostCreated calls it.
     */
    private final void applyKeepScreenOn() {
        if (PrefUtils.INSTANCE.getBoolean(this, "IS_KEEP_SCREEN_ON", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**********************************************************************************************
     * Observer 등록
     **********************************************************************************************/

    private final void observeViewModel() {
        // Each observer is tied to this activity's lifecycle and calls a static handler, passing
        // the activity explicitly. onCreated must call this before updateTimeTexts so the values
        // set there reach these handlers.
        getViewModel().getFullScreenState().observe(this, (isFullScreen) -> applyFullScreenState(this, isFullScreen));
        getViewModel().getOrientationState().observe(this, (isOrientation) -> applyOrientation(this, isOrientation));
        getViewModel().getTimeTextVisibleState().observe(this, (isVisible) -> applyTimeTextVisibility(this, isVisible));
        getViewModel().getTimerState().observe(this, (state) -> onTimerStateChanged(this, state));
        getViewModel().getRemainingTimeState().observe(this, (time) -> onRemainingTimeChanged(this, time));
        getViewModel().getTimerTypeState().observe(this, (type) -> onTimerTypeChanged(this, type));
        getViewModel().getSetCountState().observe(this, (count) -> onCountChanged(this, count));
    }

    /**
     * Full screen hides the control layout. The button's selected flag is kept as the inverse of
     * isFullScreen, which onClickFullScreen relies on when it toggles.
     */
    public static final void applyFullScreenState(TimeTimerActivity activity, boolean isFullScreen) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (isFullScreen) {
            activity.getBinding().controlLayout.setVisibility(View.GONE);
            activity.getBinding().fullScreenBtn.setSelected(false);
        } else {
            activity.getBinding().controlLayout.setVisibility(View.VISIBLE);
            activity.getBinding().fullScreenBtn.setSelected(true);
        }
    }

    /**
     * Saves the choice under IS_ORIENTATION so the next launch starts with it. It then locks the
     * sensor orientation and restyles the progress view to match.
     */
    public static final void applyOrientation(TimeTimerActivity activity, boolean isOrientation) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        AppLog.INSTANCE.log("isOrientation : " + isOrientation);

        PrefUtils.INSTANCE.putBoolean(activity, "IS_ORIENTATION", isOrientation);
        // A TIMER_DIRECTION of 0 leaves the progress view unmirrored; any other value mirrors it.
        int timerDirection = PrefUtils.INSTANCE.getInt(activity, "TIMER_DIRECTION", 0);

        if (isOrientation) {
            // Portrait uses landscape_progress1 turned -90°, so mirroring is done on the Y axis.
            // The landscape branch below uses radial_progress3 turned -180° and mirrors on X
            // instead.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            activity.getBinding().timeProgress.setProgressDrawable(activity.getDrawable(R.drawable.landscape_progress1));
            activity.getBinding().timeProgress.setRotation(-90.0f);
            if (timerDirection == 0) {
                activity.getBinding().timeProgress.setScaleX(1.0f);
                activity.getBinding().timeProgress.setScaleY(1.0f);
            } else {
                activity.getBinding().timeProgress.setScaleX(1.0f);
                activity.getBinding().timeProgress.setScaleY(-1.0f);
            }
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            activity.getBinding().timeProgress.setProgressDrawable(activity.getDrawable(R.drawable.radial_progress3));
            activity.getBinding().timeProgress.setRotation(-180.0f);
            if (timerDirection == 0) {
                activity.getBinding().timeProgress.setScaleX(1.0f);
                activity.getBinding().timeProgress.setScaleY(1.0f);
            } else {
                activity.getBinding().timeProgress.setScaleX(-1.0f);
                activity.getBinding().timeProgress.setScaleY(1.0f);
            }
        }
        // rotateBtn is selected in landscape. onClickRotate passes this flag on to the view model.
        activity.getBinding().rotateBtn.setSelected(!isOrientation);
    }

    public static final void applyTimeTextVisibility(TimeTimerActivity activity, boolean isVisible) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        AppLog.INSTANCE.log("isVisible : " + isVisible);

        // Saved so that onPipModeChanged, and the next launch, can restore the user's choice.
        PrefUtils.INSTANCE.putBoolean(activity, "IS_TIMER_TIME_SHOW", isVisible);
        if (isVisible) {
            activity.getBinding().timeTv.setVisibility(View.VISIBLE);
        } else {
            activity.getBinding().timeTv.setVisibility(View.GONE);
        }

        // Selected while the time text is hidden. onClickTimeTextVisibleInvisible passes this flag
        // on.
        activity.getBinding().timeVisibleBtn.setSelected(!isVisible);
    }

    public static final void onTimerStateChanged(TimeTimerActivity activity, int state) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        AppLog.INSTANCE.log("타이머 상태 : " + state);

        // Keeps the start/pause button's selected look in step with the new state.
        activity.updateStartPauseButton();

        // In PIP the offered RemoteActions depend on the state (pause or resume), so the params
        // are rebuilt on every change. The SDK check is needed because PictureInPictureParams
        // exists only from API 26.
        if (activity.isPipMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.buildPipParams();
        }
    }

    /**
     * Runs on every remaining-time update and redraws the time text and progress. In PIP it also
     * rebuilds the params, which refreshes the TimerInfo carried by the PendingIntents. Reaching 0
     * is only logged here; moving to the next segment is handled through onTimerTypeChanged.
     */
    public static final void onRemainingTimeChanged(TimeTimerActivity activity, long time) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        AppLog.INSTANCE.log("remainingTime : " + time);

        activity.updateTimeText();

        if (activity.isPipMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.buildPipParams();
        }

        if (time == 0) {
            AppLog.INSTANCE.log("타이머 종료 : " + time);
        }
    }

    /**
     * The text and PIP params are refreshed first. updateTimerSettings then recolours the dial,
     * resets progress and the remaining and total time to the new segment's full duration, and
     * swaps the visible segment view.
     */
    public static final void onTimerTypeChanged(TimeTimerActivity activity, int typeIndex) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        AppLog.INSTANCE.log("currentTimerTypeIndex :: " + typeIndex);

        activity.updateTimeText();

        if (activity.isPipMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.buildPipParams();
        }

        activity.updateTimerSettings();
    }

    /**
     * Uses the same label format as updateTimeTexts, but with the count emitted by the view model.
     * It then reruns updateTimerSettings so the end-of-sets view appears once the count reaches
     * the total.
     */
    public static final void onCountChanged(TimeTimerActivity activity, int count) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        StringBuilder setCountText = new StringBuilder();
        setCountText.append(activity.getString(R.string.d_set))
                .append(" : ");
        setCountText.append(count)
                .append("/");

        setCountText.append(PrefUtils.INSTANCE.formatCount(activity.timerInfo != null ? activity.timerInfo.getSetCount() : null));

        activity.getBinding().setCountTv.setText(setCountText.toString());
        activity.getBinding().setCountTvPip.setText(setCountText.toString());

        activity.updateTimerSettings();
    }

    /**
     * Both paths close this screen. When the activity was opened from the notification, or has
     * returned from PIP, MainActivity is opened as well instead of only finishing.
     */
    public final void finishActivity() {
        AppLog.INSTANCE.log("activityFinish isTimeTimerNotification : " + isTimeTimerNotification);
        AppLog.INSTANCE.log("activityFinish isTaskRoot : " + isTaskRoot());

        if (isTimeTimerNotification) {
            openMainActivity();
        } else {
            finish();
            // A zero enter and exit animation removes the closing transition.
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Both listener callbacks are empty, so the timer behaves the same whether or not
     * notifications are granted.
     */
    public final void requestNotificationPermission() {
        PermissionListener permissionCallback = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onPermissionDenied(List deniedPermissions) {
            }
        };

        String[] permissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};
        TedPermission.Builder permissionBuilder = TedPermission.create().setPermissionListener(permissionCallback);
        permissionBuilder.setDeniedMessage(R.string.permission_post_notification);
        permissionBuilder.setPermissions(permissions).check();
    }

    /**
     * Immersive-sticky hides the status and navigation bars while laying content out as if they
     * were absent. onWindowFocusChanged reapplies it each time focus returns.
     */
    public final void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    /**
     * Sets the progress maximum to the full duration of the current segment. Only in state 0 are
     * the view model's remaining and total time, and the progress, reset to that duration; in
     * other states the running values are kept. Example: a 30 000 ms segment in state 0 sets max,
     * progress, remaining, total and display time all to 30000.
     */
    public final void initTimerUi() {
        AppLog.INSTANCE.log("viewModel.timerState.value : " + getViewModel().getTimerState().getValue());

        // Without timerInfo the duration is 0, which leaves the progress maximum at 0.
        long remainingTime = timerInfo != null ? timerInfo.getDurationMillis(getViewModel().getTimerTypeState().getValue()) : 0L;

        AppLog.INSTANCE.log("initTimerUI - remainingTime : " + remainingTime);
        getBinding().timeProgress.setMax((int) remainingTime);

        Integer currentState = getViewModel().getTimerState().getValue();
        if (currentState != null && currentState.intValue() == 0) {
            // A zero duration skips overwriting remaining and total time, but the state and
            // display time below are still set.
            if (remainingTime != 0L) {
                getViewModel().setRemainingTime(remainingTime);
                getViewModel().setTotalTime(remainingTime);
                getBinding().timeProgress.setProgress((int) remainingTime);
            }
            getViewModel().setTimerState(0);
            getViewModel().setDisplayTime(remainingTime);
        }

        updateStartPauseButton();
    }

    public final boolean isPipMode() {
        return isPipMode;
    }

    /**
     * onUserLeaveHint calls this. It enters PIP only when the preference allows it, the API is 26
     * or higher and the state is 2. Otherwise the activity simply goes to the background.
     */
    public final void minimizeToPip() {
        AppLog.INSTANCE.log("minimize");

        if (PrefUtils.INSTANCE.getBoolean(this, "IS_PIP_MODE", true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Integer currentState = getViewModel().getTimerState().getValue();
                if (currentState != null && currentState.intValue() == 2) {
                    enterPictureInPictureMode(buildPipParams());
                }
            }
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and removes the
     * activities above it instead of stacking a new copy. overridePendingTransition follows both
     * startActivity and finish, so neither change animates.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Swaps between the app and PIP layouts. Entering PIP forces fullscreen and a radial dial
     * whatever the orientation setting. Leaving PIP rebuilds the dial from orientationState and
     * restores time-text visibility from preferences.
     */
    public final void onPipModeChanged(boolean isPipMode) {
        this.isPipMode = isPipMode;

        if (isPipMode) { // PIP 모드로 진입할때
            AppLog.INSTANCE.log("pip 모드");

            getBinding().appModeLayout.setVisibility(View.GONE);
            getBinding().pipModeLayout.setVisibility(View.VISIBLE);
            // Through applyFullScreenState this hides controlLayout inside the PIP window.
            getViewModel().setFullScreen(true);

            View timeTextView = getBinding().timeTv;
            Intrinsics.checkNotNullExpressionValue(timeTextView, "timeTv");
            PrefUtils.Store prefUtils = PrefUtils.INSTANCE;
            // Inside the small PIP window the time text gets only 10 dp of padding; on return it
            // gets 90 dp.
            int padding = prefUtils.dpToPx(this, 10.0F);
            timeTextView.setPadding(padding, padding, padding, padding);

            getBinding().timeProgress.setProgressDrawable(getDrawable(R.drawable.radial_progress3));
            getBinding().timeProgress.setRotation(-180.0F);

            int timerDirection = prefUtils.getInt(this, "TIMER_DIRECTION", 0);
            if (timerDirection == 0) {
                getBinding().timeProgress.setScaleX(1.0F);
                getBinding().timeProgress.setScaleY(1.0F);
            } else {
                this.getBinding().timeProgress.setScaleX(-1.0F);
                this.getBinding().timeProgress.setScaleY(1.0F);
            }

            // PIP always shows the time text, without storing that in IS_TIMER_TIME_SHOW, which
            // is read again when leaving PIP below.
            getBinding().timeTv.setVisibility(View.VISIBLE);
        } else {  // 앱모드로 진입할 때
            AppLog.INSTANCE.log("앱 활성 모드");

            getBinding().appModeLayout.setVisibility(View.VISIBLE);
            getBinding().pipModeLayout.setVisibility(View.GONE);
            getViewModel().setFullScreen(false);

            View timeTextView = getBinding().timeTv;
            Intrinsics.checkNotNullExpressionValue(timeTextView, "timeTv");
            PrefUtils.Store prefUtils = PrefUtils.INSTANCE;
            int padding = prefUtils.dpToPx(this, 90.0F);
            timeTextView.setPadding(padding, padding, padding, padding);

            int direction = prefUtils.getInt(this, "TIMER_DIRECTION", 0);
            // areEqual treats null as different from false, so an orientation state never set gets
            // the portrait styling. These branches repeat applyOrientation's styling without
            // changing the requested orientation or the preference.
            if (Intrinsics.areEqual(getViewModel().getOrientationState().getValue(), false)) {
                getBinding().timeProgress.setProgressDrawable(getDrawable(R.drawable.radial_progress3));
                getBinding().timeProgress.setRotation(-180.0F);
                if (direction == 0) {
                    getBinding().timeProgress.setScaleX(1.0F);
                    getBinding().timeProgress.setScaleY(1.0F);
                } else {
                    getBinding().timeProgress.setScaleX(-1.0F);
                    getBinding().timeProgress.setScaleY(1.0F);
                }
            } else {
                getBinding().timeProgress.setProgressDrawable(getDrawable(R.drawable.landscape_progress1));
                getBinding().timeProgress.setRotation(-90.0F);
                if (direction == 0) {
                    getBinding().timeProgress.setScaleX(1.0F);
                    getBinding().timeProgress.setScaleY(1.0F);
                } else {
                    getBinding().timeProgress.setScaleX(1.0F);
                    getBinding().timeProgress.setScaleY(-1.0F);
                }
            }

            // Sent through the view model so the time-text observer restores the stored choice
            // that the PIP branch overrode.
            boolean isShowTime = prefUtils.getBoolean(this, "IS_TIMER_TIME_SHOW", true);
            getViewModel().setTimeTextVisible(isShowTime);

            // From here on, finishActivity routes to MainActivity rather than only finishing.
            isTimeTimerNotification = true;
        }
    }

    public final void setTimeTimerNotification(boolean isTimeTimerNotification) {
        this.isTimeTimerNotification = isTimeTimerNotification;
    }

    /**
     * Derives the dial colour, progress range, remaining time and visible segment view from the
     * current segment and set count. It reads timerInfo without a null check, so timerInfo must
     * already be set.
     */
    public final void updateTimerSettings() {
        AppLog.INSTANCE.log("settingTimer");

        // The list is indexed by timer type: 0 picks the ready colour, 1 work and 2 rest. Any type
        // outside 0..2 makes get throw IndexOutOfBoundsException.
        List<Integer> dialColors = CollectionsKt.arrayListOf(new Integer[]{ContextCompat.getColor(this, R.color.ready), ContextCompat.getColor(this, R.color.work), ContextCompat.getColor(this, R.color.rest)});
        // The type state chooses a segment, and the first element of that segment is the timer
        // type used for the colour and view choice.
        int timerType = timerInfo.getSegments().get(getViewModel().getTimerTypeState().getValue()).get(0);

        AppLog.INSTANCE.log("timerType::: " + timerType);

        int colorSetToUse = dialColors.get(timerType);
        AppLog.INSTANCE.log("mTimerInfo?.setCount::: " + (timerInfo != null ? Integer.valueOf(timerInfo.getSetCount()) : null));
        AppLog.INSTANCE.log(" viewModel.setCountValue.value::: " + getViewModel().getSetCountState().getValue());
        // If the view model's set count equals timerInfo's set count, all sets are done. The dial
        // then takes the end colour, and the same test below zeroes the time and shows the end
        // views.
        if (Intrinsics.areEqual(timerInfo != null ? Integer.valueOf(timerInfo.getSetCount()) : null, getViewModel().getSetCountState().getValue())) {
            colorSetToUse = ContextCompat.getColor(this, R.color.end);
        }

        // Example: the opaque colour 0xFF3366CC gives "ff3366cc". Removing the first two
        // characters leaves "3366cc", and the track colour becomes "#803366cc".
        String argbHex = Integer.toHexString(colorSetToUse);

        // 알파 바이트를 떼어내고 반투명(0x80) 배경색을 만든다
        String rgbHex = StringsKt.removeRange(argbHex, 0, 2).toString();
        String backgroundColorHex = String.format("#80%s", rgbHex);
        int colorSetToUseBackground = Color.parseColor(backgroundColorHex);

        getBinding().timeProgress.setProgressBackgroundTintList(ColorStateList.valueOf(colorSetToUseBackground));
        getBinding().timeProgress.setProgressTintList(ColorStateList.valueOf(colorSetToUse));

        long remainingTime = this.timerInfo != null ? this.timerInfo.getDurationMillis(getViewModel().getTimerTypeState().getValue()) : 0L;
        AppLog.INSTANCE.log("initTimerUI - remainingTime : " + remainingTime);

        // When finished, 0 replaces the full duration, so max, progress, remaining, total and
        // display time all drop to 0.
        long timeValue = Intrinsics.areEqual(timerInfo != null ? Integer.valueOf(timerInfo.getSetCount()) : null, getViewModel().getSetCountState().getValue()) ? 0L : remainingTime;

        getBinding().timeProgress.setMax((int) timeValue);
        getViewModel().setRemainingTime(timeValue);
        getViewModel().setTotalTime(timeValue);
        getBinding().timeProgress.setProgress((int) timeValue);
        getViewModel().setDisplayTime(timeValue);

        // 모든 세트가 끝나면 종료 뷰를, 아니면 현재 구간의 뷰를 표시
        if (Intrinsics.areEqual(timerInfo != null ? Integer.valueOf(timerInfo.getSetCount()) : null, getViewModel().getSetCountState().getValue())) {
            getBinding().readyView.setVisibility(View.GONE);
            getBinding().workView.setVisibility(View.GONE);
            getBinding().restView.setVisibility(View.GONE);
            getBinding().endView.setVisibility(View.VISIBLE);
            getBinding().readyViewPip.setVisibility(View.GONE);
            getBinding().workViewPip.setVisibility(View.GONE);
            getBinding().restViewPip.setVisibility(View.GONE);
            getBinding().endViewPip.setVisibility(View.VISIBLE);
        } else {
            // For each type, exactly one of the ready, work and rest views becomes visible,
            // together with its PIP copy.
            if (timerType != 0) {
                if (timerType != 1) {
                    if (timerType == 2) {
                        getBinding().readyView.setVisibility(View.GONE);
                        getBinding().readyViewPip.setVisibility(View.GONE);
                        getBinding().workView.setVisibility(View.GONE);
                        getBinding().workViewPip.setVisibility(View.GONE);
                        getBinding().restView.setVisibility(View.VISIBLE);
                        getBinding().restViewPip.setVisibility(View.VISIBLE);
                        getBinding().endView.setVisibility(View.GONE);
                        getBinding().endViewPip.setVisibility(View.GONE);
                    }
                } else {
                    getBinding().readyView.setVisibility(View.GONE);
                    getBinding().readyViewPip.setVisibility(View.GONE);
                    getBinding().workView.setVisibility(View.VISIBLE);
                    getBinding().workViewPip.setVisibility(View.VISIBLE);
                    getBinding().restView.setVisibility(View.GONE);
                    getBinding().restViewPip.setVisibility(View.GONE);
                    getBinding().endView.setVisibility(View.GONE);
                    getBinding().endViewPip.setVisibility(View.GONE);
                }
            } else {
                getBinding().readyView.setVisibility(View.VISIBLE);
                getBinding().readyViewPip.setVisibility(View.VISIBLE);
                getBinding().workView.setVisibility(View.GONE);
                getBinding().workViewPip.setVisibility(View.GONE);
                getBinding().restView.setVisibility(View.GONE);
                getBinding().restViewPip.setVisibility(View.GONE);
                getBinding().endView.setVisibility(View.GONE);
                getBinding().endViewPip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The button is selected only in state 2; states 0 and 1 clear it. Any other value leaves it
     * unchanged, and a null state throws on intValue.
     */
    public final void updateStartPauseButton() {
        int timerState = this.getViewModel().getTimerState().getValue().intValue();
        switch (timerState) {
            case 2:
                this.getBinding().startPauseBtn.setSelected(true);
                break;
            case 1:
                this.getBinding().startPauseBtn.setSelected(false);
                break;
            case 0:
                this.getBinding().startPauseBtn.setSelected(false);
                break;
        }
    }

    /**
     * Rounds the remaining milliseconds to the nearest whole second before splitting them, so text
     * and progress move in one-second steps. Example: 3 725 400 ms rounds to 3725 s, giving 1 h,
     * 62−60 = 2 min and 3725−3720 = 5 s, shown as "01:02:05". 61 499 ms shows as "01:01", and a
     * null value counts as 0, giving "00:00".
     */
    public final void updateTimeText() {
        Long remainingValue = this.getViewModel().getRemainingTimeState().getValue();
        long timeMilliseconds = Math.round((remainingValue == null ? 0L : remainingValue) * 0.001d) * 1000L;
        // A negative time keeps a leading "-" and formats the absolute value. Example: −1500 ms
        // rounds to −1 s, since Math.round(−1.5) is −1, and shows as "-00:01".
        String sign = timeMilliseconds < 0L ? "-" : "";
        long absMilliseconds = Math.abs(timeMilliseconds);
        // Each unit subtracts the whole amount of the next larger unit, so hours wrap at 24: 25 h
        // shows as "01".
        long hours = TimeUnit.MILLISECONDS.toHours(absMilliseconds)
                - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(absMilliseconds));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(absMilliseconds)
                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(absMilliseconds));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(absMilliseconds)
                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(absMilliseconds));

        String timeText;
        if (hours > 0L) {
            timeText = String.format("%s%02d:%02d:%02d", sign, hours, minutes, seconds);
        } else {
            timeText = String.format("%s%02d:%02d", sign, minutes, seconds);
        }

        this.getBinding().timeTv.setText(timeText);
        AppLog.INSTANCE.log("TIME : " + timeText + "(" + timeMilliseconds + ")");
        // Progress is the rounded time and max is the current segment's full duration, so the dial
        // empties as time runs down.
        this.getBinding().timeProgress.setProgress((int) timeMilliseconds);
        this.getBinding().timeProgress.setMax((int) (this.timerInfo != null ? this.timerInfo.getDurationMillis(this.getViewModel().getTimerTypeState().getValue()) : 0L));
    }

    /**
     * Builds the PIP controls as broadcasts to TimeTimerBroadCastReceiver that carry the current
     * TimerInfo. It applies them to the window and returns them for enterPictureInPictureMode.
     * Every caller checks for API 26 first, which RemoteAction and these params need.
     */
    public final PictureInPictureParams buildPipParams() {
        Intent pauseIntent = new Intent(this, TimeTimerBroadCastReceiver.class);
        pauseIntent.setAction("com.meldatro.apps.intervaltimer.TIME_TIMER_PAUSE_ACTION");
        pauseIntent.putExtra("TIMER_INFO", this.timerInfo);
        Intent resumeIntent = new Intent(this, TimeTimerBroadCastReceiver.class);
        resumeIntent.setAction("com.meldatro.apps.intervaltimer.TIME_TIMER_RESUME_ACTION");
        resumeIntent.putExtra("TIMER_INFO", this.timerInfo);
        Intent restartIntent = new Intent(this, TimeTimerBroadCastReceiver.class);
        restartIntent.setAction("com.meldatro.apps.intervaltimer.TIME_TIMER_RESTART_ACTION");
        restartIntent.putExtra("TIMER_INFO", this.timerInfo);
        Intent stopIntent = new Intent(this, TimeTimerBroadCastReceiver.class);
        stopIntent.setAction("com.meldatro.apps.intervaltimer.TIME_TIMER_STOP_ACTION");
        stopIntent.putExtra("TIMER_INFO", this.timerInfo);
        // Request codes 1 to 4 keep the PendingIntents apart. FLAG_UPDATE_CURRENT replaces the
        // extras of an existing one with the latest TimerInfo, and FLAG_IMMUTABLE is required for
        // PendingIntents from API 31.
        PendingIntent piPauseIntent = PendingIntent.getBroadcast(this, 1, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent piResumeIntent = PendingIntent.getBroadcast(this, 2, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent.getBroadcast(this, 3, restartIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent piStopIntent = PendingIntent.getBroadcast(this, 4, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ArrayList<RemoteAction> actions = new ArrayList<>();
        Long remainingTime = this.getViewModel().getRemainingTimeState().getValue();
        // A remaining time that was never set throws here.
        Intrinsics.checkNotNull(remainingTime);
        // Both outer branches build the same pairs: state 2 gets pause and stop, and any other or
        // null state gets resume and stop. The remaining time does not change which actions are
        // offered.
        if (remainingTime > 0L) {
            Integer currentState = this.getViewModel().getTimerState().getValue();
            if (currentState == null || currentState.intValue() != 2) {
                RemoteAction resumeAction = new RemoteAction(Icon.createWithResource(this, R.drawable.ic_resume), this.getString(R.string.resume), this.getString(R.string.resume), piResumeIntent);
                RemoteAction stopAction = new RemoteAction(Icon.createWithResource(this, R.drawable.ic_stop), this.getString(R.string.stop), this.getString(R.string.stop), piStopIntent);
                actions.add(resumeAction);
                actions.add(stopAction);
            } else {
                RemoteAction pauseAction = new RemoteAction(Icon.createWithResource(this, R.drawable.ic_pause), this.getString(R.string.timer_pause), this.getString(R.string.timer_pause), piPauseIntent);
                RemoteAction stopAction = new RemoteAction(Icon.createWithResource(this, R.drawable.ic_stop), this.getString(R.string.stop), this.getString(R.string.stop), piStopIntent);
                actions.add(pauseAction);
                actions.add(stopAction);
            }
        } else {
            Integer currentState = this.getViewModel().getTimerState().getValue();
            if (currentState == null || currentState.intValue() != 2) {
                RemoteAction resumeAction = new RemoteAction(Icon.createWithResource(this, R.drawable.ic_resume), this.getString(R.string.resume), this.getString(R.string.resume), piResumeIntent);
                RemoteAction stopAction = new RemoteAction(Icon.createWithResource(this, R.drawable.ic_stop), this.getString(R.string.stop), this.getString(R.string.stop), piStopIntent);
                actions.add(resumeAction);
                actions.add(stopAction);
            } else {
                RemoteAction pauseAction = new RemoteAction(Icon.createWithResource(this, R.drawable.ic_pause), this.getString(R.string.timer_pause), this.getString(R.string.timer_pause), piPauseIntent);
                RemoteAction stopAction = new RemoteAction(Icon.createWithResource(this, R.drawable.ic_stop), this.getString(R.string.stop), this.getString(R.string.stop), piStopIntent);
                actions.add(pauseAction);
                actions.add(stopAction);
            }
        }

        // The window uses a fixed 16:9 ratio; seamless resizing is turned on only from API 31,
        // where the setter exists.
        PictureInPictureParams.Builder paramsBuilder = new PictureInPictureParams.Builder().setActions(actions).setAspectRatio(new Rational(16, 9));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            paramsBuilder.setSeamlessResizeEnabled(true);
        }
        PictureInPictureParams params = paramsBuilder.build();
        this.setPictureInPictureParams(params);
        return params;
    }

    /**
     * The on-screen exit button goes through the same confirmation path as the system back
     * gesture.
     */
    public final void onClickExit(View view) {
        backPressedCallback.handleOnBackPressed();
    }

    /**
     * Toggles the button first, then asks for fullscreen when the button is now unselected.
     * Example: selected (controls shown), click, unselected, fullscreen true, controls hidden.
     */
    public final void onClickFullScreen(View view) {
        view.setSelected(!view.isSelected());
        getViewModel().setFullScreen(!view.isSelected());
    }

    /**
     * Passes the selected flag, which applyOrientation keeps as the inverse of the current
     * orientation value.
     */
    public final void onClickRotate(View view) {
        getViewModel().updateOrientation(view.isSelected());
    }

    /**
     * Passes the flag that applyTimeTextVisibility keeps as the inverse of the current visibility.
     */
    public final void onClickTimeTextVisibleInvisible(View view) {
        getViewModel().updateTimeTextVisible(view.isSelected());
    }

    /**
     * Sends TimeTimerService a command intent carrying timerInfo: pause in state 2, start in any
     * other or null state. From API 26 the service is started with startForegroundService.
     */
    public final void onClickTimeStartPause(View v) {
        Intent intent = new Intent(this, TimeTimerService.class);
        intent.putExtra("TIMER_INFO", timerInfo);

        Integer currentState = getViewModel().getTimerState().getValue();
        if (currentState != null && currentState.intValue() == 2) {
            intent.setAction("com.meldatro.apps.intervaltimer.TIME_TIMER_PAUSE_ACTION");
        } else {
            intent.setAction("com.meldatro.apps.intervaltimer.TIME_TIMER_START_ACTION");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * A null view means the caller has already confirmed, so stop is sent at once. From a button,
     * the confirmation dialog appears only in state 1 or 2; state 0 or null does nothing.
     */
    public final void onClickTimeStop(View view) {
        Intent intent;
        if (view == null) {
            intent = new Intent(this, TimeTimerService.class);
            intent.putExtra("TIMER_INFO", timerInfo);
            intent.setAction("com.meldatro.apps.intervaltimer.TIME_TIMER_STOP_ACTION");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }

        } else {
            Integer currentState = getViewModel().getTimerState().getValue();
            if (currentState != null && (currentState.intValue() == 2 || currentState.intValue() == 1)) {
                MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
                dialog.message(R.string.timer_stop_which, null, null);

                // A local function object for the stop button. The arity 1 given to Lambda matches
                // Function1's single argument, and invoke hands off to onConfirm and then returns
                // Unit.
                class StopConfirmListener extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
                    StopConfirmListener() {
                        super(1);
                    }

                    public final void onConfirm(MaterialDialog dialog) {
                        Intrinsics.checkNotNullParameter(dialog, "it");

                        Intent intent = new Intent(TimeTimerActivity.this, TimeTimerService.class);
                        intent.putExtra("TIMER_INFO", TimeTimerActivity.this.timerInfo);
                        intent.setAction("com.meldatro.apps.intervaltimer.TIME_TIMER_STOP_ACTION");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            TimeTimerActivity.this.startForegroundService(intent);
                        } else {
                            TimeTimerActivity.this.startService(intent);
                        }
                    }

                    @Override
                    public Unit invoke(MaterialDialog dialog) {
                        this.onConfirm(dialog);
                        return Unit.INSTANCE;
                    }
                }

                dialog.positiveButton(R.string.stop, null, new StopConfirmListener());
                dialog.negativeButton(android.R.string.cancel, null, null);
                dialog.show();
            }
        }

    }

    /**
     * Only logs the new orientation; super keeps the default handling.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        AppLog.INSTANCE.log("newConfig.orientation : " + newConfig.orientation);
    }

    /**
     * Only refreshes the notification flag. timerInfo is read in onCreated alone, so a TIMER_INFO
     * extra in a new intent is not picked up here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLog.INSTANCE.log("onNewIntent");

        // 알람 알림창에서 켰을때
        if (intent != null && intent.hasExtra("TIME_TIMER") == true) {
            isTimeTimerNotification = intent != null ? intent.getBooleanExtra("TIME_TIMER", false) : false;
        } else {
            isTimeTimerNotification = false;
        }

        AppLog.INSTANCE.log("isTimeTimerNotification : " + isTimeTimerNotification);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so the view model is registered only while the
        // activity is resumed.
        getViewModel().unregister();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        AppLog.INSTANCE.log("onPictureInPictureModeChanged : " + isInPictureInPictureMode);
        // Keeps isPipMode and the two layouts in step with the system's PIP state.
        onPipModeChanged(isInPictureInPictureMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().register();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        AppLog.INSTANCE.log("onUserLeaveHint");
        // When the user leaves the screen, for example with Home, the timer tries to shrink into
        // PIP rather than just going to the background.
        minimizeToPip();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system bars can come back while focus is elsewhere, so immersion is reapplied each
        // time focus returns.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    /**
     * Order matters: timerInfo is read from the intent, then the notification flag and back
     * callback are set, then the observers are registered. updateTimeTexts comes last because it
     * needs both timerInfo and the observers.
     */
    @Override
    public void onCreated(Bundle savedInstanceState) {

        AppNavigator.INSTANCE.init(this);

        Intent intent = getIntent();
        // Without a TIMER_INFO extra, timerInfo stays null and updateTimeTexts below will throw.
        if (intent != null && intent.hasExtra("TIMER_INFO") == true) {
            TimerInfo timerInfoExtra;
            if (intent != null) {
                Parcelable parcelableExtra;
                // The typed getParcelableExtra exists only from API 33; older versions use the
                // untyped call and check the type with instanceof.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    parcelableExtra = intent.getParcelableExtra("TIMER_INFO", TimerInfo.class);
                } else {
                    parcelableExtra = intent.getParcelableExtra("TIMER_INFO");
                }

                // A parcelable of any other type leaves timerInfo null.
                timerInfoExtra = parcelableExtra instanceof TimerInfo ? (TimerInfo) parcelableExtra : null;
            } else {
                timerInfoExtra = null;
            }
            this.timerInfo = timerInfoExtra;

            AppLog.INSTANCE.log("mTimerInfo : " + timerInfo);

            if (timerInfo != null) {
                // Segments of at least 1 s, the declared default written out for Java.
                timerInfo.updateSegments(1);
            }
        }

        // 알람 알림창에서 켰을때
        if (intent != null && intent.hasExtra("TIME_TIMER") == true) {
            isTimeTimerNotification = intent != null ? intent.getBooleanExtra("TIME_TIMER", false) : false;
        } else {
            isTimeTimerNotification = false;
        }

        AppLog.INSTANCE.log("isTimeTimerNotification : " + isTimeTimerNotification);

        // 뒤로가기 콜백 추가
        this.getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        initData();
        initView();

        observeViewModel();
        updateTimeTexts();
    }

    @Override
    public void onPostCreated(Bundle savedInstanceState) {
        // Applies the keep-screen-on preference to this activity's window.
        applyKeepScreenOn();
    }
}
