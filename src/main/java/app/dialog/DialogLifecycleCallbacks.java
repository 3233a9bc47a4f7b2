package app.dialog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Ties one ActivityDialog to the activity it is shown on, so the dialog can move to a recreated
 * activity or fail when its activity goes away.
 */
public final class DialogLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
  public final ActivityDialog dialog;

  public final Activity activity;

  public DialogLifecycleCallbacks(ActivityDialog dialog, Activity activity) {
    this.dialog = dialog;
    this.activity = activity;
  }

  public static void unregisterCallbacks(DialogLifecycleCallbacks callbacks) {
    callbacks.unregister();
  }

  @Override
  public final void onActivityCreated(Activity createdActivity, Bundle savedInstanceState) {
    // Nothing to move when the dialog is gone or not marked as showing.
    if (ActivityDialog.getDialog(dialog) == null || !dialog.isShowing) {
      return;
    }

    ActivityDialog.getDialog(dialog).setOwnerActivity(createdActivity);

    // Pass the new activity to the listener
    if (ActivityDialog.getActivityListener(dialog) != null) {
      ActivityDialog.getActivityListener(dialog).setActivity(createdActivity);
    }

    // Take the callbacks registered for the previous activity
    DialogLifecycleCallbacks delegateCallbacks =
        ActivityDialog.getCallbacksReference(dialog).getAndSet(null);

    // getAndSet(null) hands the stored callbacks to one caller only; if they were already taken,
    // no new registration is made here, but the dialog is still shown.
    if (delegateCallbacks != null) {
      // Unregister previous callbacks
      delegateCallbacks.unregister();
      // Create a callbacks for a new activity
      delegateCallbacks = new DialogLifecycleCallbacks(dialog, createdActivity);
      // Register for new callbacks
      ActivityDialog.getApplication(dialog).registerActivityLifecycleCallbacks(delegateCallbacks);
      // Store them as the current callbacks
      ActivityDialog.getCallbacksReference(dialog).set(delegateCallbacks);
    }

    // Show the dialog if it is still there
    if (ActivityDialog.getDialog(dialog) != null) {
      ActivityDialog.getDialog(dialog).show();
    }
  }

  @Override
  public final void onActivityStarted(Activity startedActivity) {
  }

  @Override
  public final void onActivityResumed(Activity resumedActivity) {
  }

  @Override
  public final void onActivityPaused(Activity pausedActivity) {
  }

  @Override
  public final void onActivityStopped(Activity stoppedActivity) {
  }

  @Override
  public final void onActivitySaveInstanceState(Activity savedActivity, Bundle bundle) {
  }

  @Override
  public final void onActivityDestroyed(Activity destroyedActivity) {
    // Callbacks are registered on the Application, so every activity's destruction arrives here.
    if (destroyedActivity != activity) {
      // Ignore other activity destroyed
      return;
    }

    // Check if it is going to be recreated
    if (destroyedActivity.isChangingConfigurations()) {
      // On a configuration change the dialog is only dismissed and the return skips fail(), so
      // onActivityCreated can show it again on the recreated activity.
      if (dialog.isShowing && ActivityDialog.getDialog(dialog) != null) {
        // Do not cancel, but just dismiss current dialog
        ActivityDialog.getDialog(dialog).dismiss();
        return;
      }
    }

    // Indicate that dialog is cancel when the activity is closed
    dialog.fail(new DialogError(3, "Activity is destroyed."));
  }

  public final void unregister() {
    ActivityDialog.getApplication(dialog).unregisterActivityLifecycleCallbacks(this);
  }
}
