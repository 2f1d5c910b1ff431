/*
 * Adds Hilt injection to the doctor home fragment on top of a view-binding base. A component
 * manager is built lazily under a lock, and the fragment context and layout inflater are wrapped
 * by Hilt's context wrapper. Member injection runs once, on the first onAttach of either overload.
 * The injected flag and contextWrapper are shared by both onAttach overloads and getContext.
 */
package app.doctor.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import api2.BaseFragmentNewViewBinding;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment<E extends ViewBinding> extends BaseFragmentNewViewBinding<E> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Volatile, so the double-checked lock in generatedComponent hands other threads a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    /** The view binding under the name the home screen uses; set from onCreateView on. */
    public final E getVb() {
        return getBinding();
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and later calls keep the first one, which is why the Activity
        // onAttach checks that the activity has not changed.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // The second check under the lock stops two threads from each creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach both are null and null is returned, as for a plain Fragment;
        // after that the wrapper is returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The casts require the component to implement Injectable and this object to be a
            // DoctorHomeFragment; any other subclass fails with ClassCastException.
            Injectable injectable = (Injectable) generatedComponent();
            DoctorHomeFragment fragment = (DoctorHomeFragment) this;
            injectable.injectDoctorHomeFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // as with a retained fragment reattached elsewhere.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Injectable injectable = (Injectable) generatedComponent();
            DoctorHomeFragment fragment = (DoctorHomeFragment) this;
            injectable.injectDoctorHomeFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
