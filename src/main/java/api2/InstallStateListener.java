/*
 * A Play Core install-state listener for BaseActivity. On status 11, the downloaded state, it logs
 * the event and asks the activity to show its restart snackbar on the stored view. Other states
 * are ignored.
 */
package api2;

import android.util.Log;
import android.view.View;

import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {

  public final BaseActivity activity;
  /**
   * The view the snackbar anchors to; it is fixed when the listener is created.
   */
  public final View view;

  public InstallStateListener(BaseActivity activity, View view) { this.activity = activity;
    this.view = view;
  }

  @Override
  public final void onStateUpdate(InstallState installState) {
    BaseActivity baseActivity = activity;
    View view = this.view;
    InstallState state = (InstallState) installState;
    if (state.installStatus() == 11) {
      Log.d("Q#_BaseActivity", "Update Downloaded");
      baseActivity
        .popupSnackbarForCompleteUpdate(view);
      return;
    }
  }
}
