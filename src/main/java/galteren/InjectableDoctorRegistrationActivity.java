/*
 * Base class for the registration screen's view-binding activity. It creates its Hilt component
 * manager on demand and, through a DoctorRegistrationContextListener added in the constructor,
 * injects exactly once when the context becomes available. ViewModel lookups go through Hilt's
 * factory, which wraps the inherited one.
 */
package galteren;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

import api2.BaseBindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
/**
 * Base Activity class that uses Hilt to inject required dependencies.
 */
public abstract class InjectableDoctorRegistrationActivity<T extends ViewBinding> extends BaseBindingActivity<T> implements GeneratedComponentManager {
  /**
   * Marked volatile so that the unlocked null check sees a manager assigned under the lock by
   * another thread.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  /**
   * DoctorRegistrationContextListener sets this flag so that later context callbacks skip
   * injection.
   */
  public boolean injected = false;

  public InjectableDoctorRegistrationActivity() {
    // Registered during construction so that it is in place before the context becomes available.
    addOnContextAvailableListener(new DoctorRegistrationContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The second null check inside the lock stops two threads from each creating a manager.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
