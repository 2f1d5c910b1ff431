/*
 * Base fragment that connects Hilt dependency injection to a view-binding fragment. Every context
 * and layout inflater it hands out is wrapped through FragmentComponentManager. The component
 * manager is created lazily under double-checked locking. On the first attach, the generated
 * component is cast to RegistrationLoader and load() is called once, guarded by the injected flag.
 * Both onAttach overloads do the same work, so injection happens whichever overload the platform
 * calls.
 */
package app.consultation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import api2.BaseFragmentNewViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
/*       Hilt Fragment       */
public abstract class InjectableBaseFragment<E extends ViewBinding> extends BaseFragmentNewViewBinding<E> implements GeneratedComponentManager {
    /**
     * volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set before load(), so a second onAttach on the same instance does not inject again.
     */
    public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt over the Hilt-wrapped context, so views inflated through it see
        // the fragment's wrapped context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails when the fragment is reattached to a different activity than the one its cached
        // contextWrapper was built for, because that wrapper would still point at the old
        // activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((RegistrationLoader) generatedComponent()).load();
        }
    }


    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and no wrapper was ever built. Once the
        // wrapper exists, it is returned even after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((RegistrationLoader) generatedComponent()).load();
        }
    }

    /**
     * Creates the Hilt context wrapper around the base context on first use.
     */

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            // Built once from the base context present at that moment, and reused by every later
            // getContext and attach.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models for this fragment, with the platform's default factory as
        // the fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());    }
}
