/*
 * Provides the Hilt-style base for a view-binding fragment. It builds a context wrapper through
 * FragmentComponentManager.createContextWrapper and hands that wrapper out from getContext. It
 * also creates a component manager once under a lock and injects the fragment once, from whichever
 * onAttach overload fires first. Injection casts the component to ReferPatientFragmentInjector and
 * calls injectReferPatientFragment, and it casts this to ReferPatientFragment, so a different
 * subclass fails that cast on attach. View models come from Hilt's default fragment factory
 * wrapped around the inherited one.
 */
package app.patient.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import api2.BaseFragmentNewViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;

/**
 * Hilt fragment base: wraps the context and injects the fragment once on attach.
 */
public abstract class HiltFragmentBase<E extends ViewBinding> extends BaseFragmentNewViewBinding<E> implements GeneratedComponentManager {
    /**
     * Created on first need by initContextWrapper; after that, getContext always returns this same
     * object.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation below publishes a fully built manager across
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flips to true before injection, so a second attach, through either overload, skips it.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer read avoids the lock after creation, and the inner
        // read stops a second manager being made by a racing thread.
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
    public final Context getContext() {
        // Null is returned only when the fragment has no base context and no wrapper was ever
        // built.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The generated component must implement ReferPatientFragmentInjector, or this cast
            // throws ClassCastException.
            ReferPatientFragmentInjector injector = (ReferPatientFragmentInjector) generatedComponent();
            ReferPatientFragment fragment = (ReferPatientFragment) this;
            injector.injectReferPatientFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made around each inflater, separate from the contextWrapper field.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity than the one behind the existing wrapper fails with
        // IllegalStateException and this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ReferPatientFragmentInjector injector = (ReferPatientFragmentInjector) generatedComponent();
            ReferPatientFragment fragment = (ReferPatientFragment) this;
            injector.injectReferPatientFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory takes the inherited default factory and wraps it for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
