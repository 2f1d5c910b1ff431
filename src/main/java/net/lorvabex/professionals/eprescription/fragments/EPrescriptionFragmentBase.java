/*
 * Gives the NewEPrescriptionRx fragment Hilt component plumbing: a lazily created
 * FragmentComponentManager, a fragment context wrapper used by getContext, a wrapped layout
 * inflater, and Hilt's view-model factory. On the first attach through either onAttach overload,
 * the generated component is cast to InvestigationListener and handed this fragment. The injected
 * flag keeps that to one call per instance.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.patient.dialog.InvestigationListener;

public abstract class EPrescriptionFragmentBase extends net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionRx implements GeneratedComponentManager<Object> {

    /**
     * The wrapper is created from the host context on attach or on the first getContext call and
     * then reused; onGetLayoutInflater builds its own wrapper each time instead.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();


    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: componentManager is volatile, so once it is set the
        // unlocked check suffices, and the lock lets only one thread create it.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built from the superclass context, so this must run after
            // super.onAttach has supplied one.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }


    @Override
    public final Context getContext() {
        // Returns null only when nothing has attached yet; once a wrapper exists it is returned
        // even if the superclass context is gone.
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
            ((InvestigationListener) generatedComponent())
            .onInvestigationSelected((NewEPrescriptionInvestigation) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Fails with this message when an earlier attach wrapped a different activity, as when the
        // fragment instance outlives its activity.
        Preconditions.checkState(
        wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((InvestigationListener) generatedComponent())
            .onInvestigationSelected((NewEPrescriptionInvestigation) this);
        }
    }
}
