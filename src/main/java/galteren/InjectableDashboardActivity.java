/*
 * Base class for a view-binding activity that builds its Hilt component lazily and injects once.
 * The constructor registers a DashboardContextListener, which calls generatedComponent when the
 * context is available and sets the injected flag. ViewModels are created through Hilt's factory,
 * which wraps the default one.
 */
package galteren;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import api2.BaseBindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
/**
 * Base Activity class that uses Hilt to inject required dependencies.
 */
public abstract class InjectableDashboardActivity<T extends ViewBinding> extends BaseBindingActivity<T> implements GeneratedComponentManager {
  /**
   * Volatile, so a manager published inside the lock is seen by the unlocked first check on other
   * threads.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  /**
   * Read and set by DashboardContextListener so that injection happens only once per instance.
   */
  public boolean injected = false;

  public InjectableDashboardActivity() {
    addOnContextAvailableListener(new DashboardContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: only the first caller creates the manager, and later callers skip
    // the lock.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so Hilt ViewModels can be created alongside plain ones.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
