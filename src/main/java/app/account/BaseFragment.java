/*
 * Same Hilt wiring as the other view-binding bases, but for DoctorInfoFragment. On attach it makes
 * one context wrapper from the host context. On the first attach it gets the fragment component,
 * built once under a lock, as an OtpEntryPoint and calls onReady. The wrapper then stands in for
 * the context everywhere: getContext, inflated views and the view-model factory all use it.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseFragment<E extends androidx.viewbinding.ViewBinding> extends api2.BaseFragmentNewViewBinding<E> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Stays null until attach supplies a host context; it is created once and reused after that.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that a manager published inside the lock is seen fully built by threads that
     * skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time onReady call shared by both onAttach overloads.
     */
    public boolean injected;
    public final Object lock;

    public BaseFragment() {
        this.lock = new Object();
        this.injected = false;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test avoids locking after the first call, and the inner test
        // stops a second manager being built in a race.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while no host context and no wrapper exist. Otherwise the wrapper is
        // created if needed and returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt's fragment factory rather than replacing it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Only the first attach calls onReady; the flag is set first, so a second attach does
        // nothing here.
        if (!this.injected) {
            this.injected = true;
            OtpEntryPoint otpEntryPoint = (OtpEntryPoint) generatedComponent();
            // The concrete subclass must be DoctorInfoFragment, or this cast throws
            // ClassCastException on first attach.
            DoctorInfoFragment fragment = (DoctorInfoFragment) this;
            otpEntryPoint.onReady();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so that views inflated for this fragment see the
        // fragment-scoped context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // When a wrapper already exists, the activity being attached must be the one it was built
        // from; otherwise the state check fails.
        dagger.hilt.internal.Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            OtpEntryPoint otpEntryPoint = (OtpEntryPoint) generatedComponent();
            DoctorInfoFragment fragment = (DoctorInfoFragment) this;
            otpEntryPoint.onReady();
        }
    }
}
