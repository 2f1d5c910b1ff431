/*
 * Turns Play Core install-state updates into a prompt on a BaseBindingActivity. When the reported
 * status is 11, it shows a snackbar whose RESTART action hands the activity to a ClickHandler with
 * code 2. Every other status is ignored, so nothing is shown while a download is still running.
 */
package api2;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;

import net.lorvabex.professionals.R;

import app.audiocall.ClickHandler;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class ActivityInstallStateListener implements InstallStateUpdatedListener {

  /**
   * The activity that owns the snackbar; both its content view and its resources are read from it.
   */
  public final BaseBindingActivity activity;

  @Override
  public final void onStateUpdate(InstallState installState) {
    AppCompatActivity baseActivity = activity;
    InstallState installState2 = (InstallState) installState;

    // 11: the update has been downloaded
    if (installState2.installStatus() == 11) {
      // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until the action is tapped or
      // the bar is dismissed. It anchors on the root of the content view.
      Snackbar snackbar = Snackbar.make((android.view.View) baseActivity.findViewById(android.R.id.content).getRootView(), "An update has just been downloaded.", -2);
      snackbar.setAction("RESTART",
        new ClickHandler(baseActivity, 2));
      snackbar.setActionTextColor(baseActivity.getResources().getColor(R.color.color_blue));
      snackbar.show();
    }
  }

  public ActivityInstallStateListener(BaseBindingActivity activity) { this.activity = activity;
  }
}
