/*
 * Performs one-time injection for a DoctorRegistrationActivity when its context becomes available.
 * It gets the owner's Hilt component, marks the owner as injected and calls onReload on the
 * component.
 */
package galteren;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity;

public final class DoctorRegistrationContextListener implements OnContextAvailableListener {
  public final InjectableDoctorRegistrationActivity owner;

  public DoctorRegistrationContextListener(InjectableDoctorRegistrationActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag is checked and set before the component is built, so a later context callback does
    // nothing.
    if (!owner.injected) {
      owner.injected = true;
      ReloadListener injector = (ReloadListener) owner.generatedComponent();
      // the cast checks that the owner is a DoctorRegistrationActivity
      DoctorRegistrationActivity activity = (DoctorRegistrationActivity) owner;
      injector.onReload();
    }
  }
}
