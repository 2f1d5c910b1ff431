/*
 * Gives a view-binding fragment Hilt-style setup. A lazily built context wrapper is returned by
 * getContext, a component manager is created once under a lock, and a one-time injection step runs
 * from whichever onAttach overload fires first. The injected flag guards that step, so a later
 * attach does not refresh again. The Activity overload also checks that a re-attach uses the same
 * activity as the existing wrapper. Injection casts the component to Reloadable and calls refresh,
 * and it casts this to SpecialistByDepartmentFragment, so any other subclass fails that cast on
 * attach.
 */
package app.patient.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import api2.BaseFragmentNewViewBinding;
import components.ComponentProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import injection.Preconditions2;
import viewmodels.ViewModelFactories;
import androidx.viewbinding.ViewBinding;

/**
 * Hilt fragment base: wraps the context and injects the fragment once on attach.
 */
public abstract class HiltDialogFragmentBase<E extends ViewBinding> extends BaseFragmentNewViewBinding<E> implements ComponentProvider {
    /**
     * Created on first need by initContextWrapper and then kept for the life of the instance.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection runs, so injection happens once per instance even though both onAttach
     * overloads attempt it.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unsynchronized read skips the lock once the manager exists. The second read inside
        // the lock stops two threads from each creating one.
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
        // Returns null only when there is no base context and no wrapper was ever made; once a
        // wrapper exists, it is returned even after detach.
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
            Reloadable reloadable = (Reloadable) generatedComponent();
            SpecialistByDepartmentFragment fragment = (SpecialistByDepartmentFragment) this;
            reloadable.refresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater request builds a fresh wrapper around the inflater rather than reusing
        // contextWrapper.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // When a wrapper already exists, the new activity must be the one that wrapper resolves
        // to; otherwise the check fails with this message.
        Preconditions2.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            Reloadable reloadable = (Reloadable) generatedComponent();
            SpecialistByDepartmentFragment fragment = (SpecialistByDepartmentFragment) this;
            reloadable.refresh();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models requested by this fragment are created through
        // ViewModelFactories.
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
