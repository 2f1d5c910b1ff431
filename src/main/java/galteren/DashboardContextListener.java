/*
 * Injects a DashboardActivity's dependencies once, when its context becomes available, by getting
 * the activity's Hilt component and calling onRefresh on it.
 */
package galteren;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

public final class DashboardContextListener implements OnContextAvailableListener {
  public final InjectableDashboardActivity owner;

  public DashboardContextListener(InjectableDashboardActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The owner's injected flag limits this to the first time the context becomes available.
    if (!owner.injected) {
      owner.injected = true;
      // generatedComponent builds the component on its first call.
      RefreshListener injector = (RefreshListener) owner.generatedComponent();
      // the cast checks that the owner is a DashboardActivity
      DashboardActivity activity = (DashboardActivity) owner;
      injector.onRefresh();
    }
  }
}
