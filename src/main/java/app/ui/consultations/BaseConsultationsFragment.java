/*
 * A base for the consultation screen's fragment that wires it into Hilt-style dependency injection
 * by hand. On first attach it wraps the host context in a fragment context wrapper and builds the
 * component manager lazily. It then calls the injector exactly once, guarded by the injected flag.
 * Both getContext and the layout inflater return the wrapped context, so views and view models
 * resolve dependencies through the fragment's component.
 */
package app.ui.consultations;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import api2.BaseBindingFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import net.lorvabex.professionals.R;

public abstract class BaseConsultationsFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Created on first attach from the raw context and kept for the fragment's lifetime;
     * getContext returns it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Guards injection so that either onAttach overload, or a repeated attach, injects only once.
     */
    public boolean injected = false;

    public final Object componentLock = new Object();

    public volatile FragmentComponentManager componentManager;

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment's component instead of the activity's
        // plain inflater context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only before the first attach; afterwards it returns the wrapper, even once
        // super.getContext() is null again.
        if (super.getContext() == null && contextWrapper == null)
            return null;

        initContextWrapper();

        return contextWrapper;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A fragment that already has a wrapper may re-attach only to the same activity; a
        // different activity fails this check with IllegalStateException.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        if (!injected) {
            injected = true;
            ConsultationsInjector injector = (ConsultationsInjector) generatedComponent();
            // This cast throws ClassCastException for any subclass other than
            // DoctorConsultationFragment.
            DoctorConsultationFragment fragment = (DoctorConsultationFragment) this;
            injector.injectDoctorConsultationFragment();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ConsultationsInjector injector = (ConsultationsInjector) generatedComponent();
            DoctorConsultationFragment fragment = (DoctorConsultationFragment) this;
            injector.injectDoctorConsultationFragment();
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels requested by this fragment are created
        // through the injection setup.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock, with the volatile field, so concurrent
        // callers share one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null)
                    componentManager = new FragmentComponentManager(this);

            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Uses super.getContext() because this class's getContext calls initContextWrapper, and
        // calling it here would recurse.
        if (contextWrapper == null)
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this);
    }

    public BaseConsultationsFragment() {
        // Every subclass inflates the doctor consultation layout.
        super(R.layout.fragment_doctor_consultation);
    }
}
