/*
 * Wraps the fragment's context in a Hilt fragment context wrapper, builds the component manager
 * lazily, and injects the fragment once on its first attach. getContext, onGetLayoutInflater and
 * both onAttach overloads all go through the wrapper, so inflated views and context lookups reach
 * the fragment component. ViewModels are created by Hilt's fragment factory, which delegates to
 * the superclass factory. Injection casts this to SimpleLoginVerificationFragment, so any subclass
 * must be one.
 */
package app.otp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import api2.BaseFragmentNewViewBinding;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<E extends ViewBinding> extends BaseFragmentNewViewBinding<E> implements GeneratedComponentManager {

    /**
     * Stays null until the first ensureContextWrapper call, then is reused for the fragment's
     * lifetime.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the double-checked locking in generatedComponent never hands out a partly
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads, so inject runs at most once even when both are called.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads super.getContext() because this.getContext() calls back into this method.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, when no wrapper exists yet, returns null rather than wrapping a null base
        // context; once a wrapper exists it is returned even if the base context is gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).inject((SimpleLoginVerificationFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Re-wraps the inflater's context so that views inflated by this fragment can reach the
        // fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // The first attach, when there is no wrapper, always passes; a later attach must target
        // the same activity that the existing wrapper resolves to.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).inject((SimpleLoginVerificationFragment)this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
