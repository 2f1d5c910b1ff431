/*
 * Abstract base for data-binding bottom-sheet fragments that wires Hilt injection by hand. On
 * attach it wraps the host context in a Hilt fragment context, lazily builds a
 * FragmentComponentManager under double-checked locking, and injects once through the component
 * cast to FragmentInjector. getContext, the layout inflater and the ViewModel factory all route
 * through the same Hilt wrappers. Because both attach paths cast this to ScreenFragment, a
 * subclass of any other type fails with ClassCastException.
 */
package testpackages.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import api2.BaseBindingBottomSheet;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseBindingHiltFragment<T extends ViewDataBinding> extends BaseBindingBottomSheet<T> implements GeneratedComponentManager<Object> {
    /**
     * Built from the base context on first need and reused after that; onAttach compares its
     * activity with later attaches.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile so that a manager published inside the lock is seen fully built by threads that
     * skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so it runs once even when both onAttach overloads fire for one attach, as
     * the androidx Fragment does by calling onAttach(Activity) from onAttach(Context).
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // A wrapper is built only once, so later calls keep returning the first one.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, when there is neither a base context nor a wrapper, null is returned as a
        // plain Fragment would; otherwise the Hilt wrapper is returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-injected ViewModels can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists, and the second, inside the lock,
        // stops two threads from each creating one.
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean isSameActivity = true;
        // Passes when no wrapper exists yet or the wrapper's activity is the one now attaching; a
        // different activity makes checkState throw IllegalStateException.
        if (!(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity)) {
            isSameActivity = false;
        }
        Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The generated component performs the member injection.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ScreenFragment fragment = (ScreenFragment) this;
            // Member injection happens here, before any subclass code that relies on injected
            // fields.
            injector.injectScreenFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper creation must come before generatedComponent, whose manager is built against
        // this fragment's context.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ScreenFragment fragment = (ScreenFragment) this;
            injector.injectScreenFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater so views inflated by this fragment get the Hilt context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
