/*
 * Injects a LoginActivity once, when its context becomes available. It asks the owner for its Hilt
 * component and calls onDone on it.
 */
package galteren;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import net.lorvabex.professionals.ui.activities.LoginActivity;

public final class LoginContextListener implements OnContextAvailableListener {
  public final InjectableLoginActivity owner;

  public LoginContextListener(InjectableLoginActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The injected flag makes any repeated context callback a no-op.
    if (!owner.injected) {
      owner.injected = true;
      DashboardCallback injector = (DashboardCallback) owner.generatedComponent();
      // the cast checks that the owner is a LoginActivity
      LoginActivity activity = (LoginActivity) owner;
      injector.onDone();
    }
  }
}
