/*
 * Base class for view-binding fragments that take part in Hilt injection. It wraps the host
 * context in a Hilt FragmentContextWrapper and creates the FragmentComponentManager lazily under
 * double-checked locking. It injects once, on the first attach, by casting the component to
 * HiltInjector. Layout inflaters and the default ViewModel factory also go through Hilt, so
 * inflated views and ViewModels reach the fragment's component. getContext hands out the wrapper
 * only once the base fragment has a context or a wrapper already exists.
 */
package app.consultation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import api2.BaseFragmentNewViewBinding;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<E extends ViewBinding> extends BaseFragmentNewViewBinding<E> implements GeneratedComponentManager {
    /**
     * Created once on attach and reused, so each caller gets the same wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so that the double-checked lock in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Both onAttach overloads run during one attach, and this flag limits injection to one time.
     */
    public boolean injected = false;

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // This reads super.getContext, because the overridden getContext calls back into this
            // method.
            Context context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltSnackbarKt = this.componentContext;
        // When a wrapper already exists, it must belong to this same activity. Re-attaching to
        // another activity makes checkState throw IllegalStateException.
        Preconditions.checkState(hiltSnackbarKt == null || FragmentComponentManager.findActivity(hiltSnackbarKt) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((HiltInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment is unattached and no wrapper has been made yet.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context lets views inflated by this fragment reach its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // super.onAttach(context) also calls the onAttach(Activity) overload when the host is an
        // activity, so injection may already be done by this point.
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((HiltInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the base factory so that ViewModels marked for Hilt are built from the
        // component, and others fall back to the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
