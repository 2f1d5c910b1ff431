/*
 * Adds Hilt dependency injection to a view-binding fragment. It wraps the base context in a Hilt
 * fragment context wrapper, lazily builds a single component manager per fragment, and runs
 * injection on the first attach only. getContext and onGetLayoutInflater both return the wrapped
 * context, so inflated views and context lookups reach the fragment's component. The default
 * ViewModel factory is routed through Hilt's fragment factory.
 */
package patientqueue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import api2.BaseFragmentNewViewBinding;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment<E extends ViewBinding> extends BaseFragmentNewViewBinding<E> implements GeneratedComponentManager {
    /**
     * Created on first need and then kept. onAttach checks that any later attach uses the same
     * activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Guards against injecting twice, since either onAttach overload can run and both attempt
     * injection.
     */
    public boolean injected = false;

    /**
     * Volatile, so a manager built on one thread is seen fully built by others. componentLock
     * makes sure only one manager is ever created.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach there is neither a base context nor a wrapper, so null is returned. Once a
        // wrapper exists, it keeps being returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is rebuilt over a wrapped context, so views it inflates can reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper already bound to a different activity means the fragment was kept across
        // activities, and the state check then fails with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component is cast to Reloadable, and its reload call is the injection step run
            // once per fragment.
            Reloadable injector = (Reloadable) generatedComponent();
            PatientQueueFragment fragment = (PatientQueueFragment) this;
            injector.reload();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Reloadable injector = (Reloadable) generatedComponent();
            PatientQueueFragment fragment = (PatientQueueFragment) this;
            injector.reload();
        }
    }
}
