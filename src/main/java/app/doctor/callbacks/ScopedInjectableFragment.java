/*
 * Base fragment for bindings of type y1.a_2 that hooks the fragment into Hilt. The component
 * manager is created on first demand and shared. A context wrapper is made once and returned from
 * getContext and used for inflation. On attach, the component is cast to ReadyListener and onReady
 * is called to trigger injection. The injected flag and the shared wrapper make the two onAttach
 * overloads agree, so onReady fires once per instance. The default ViewModel factory is replaced
 * by Hilt's fragment factory built around the inherited one.
 */
package app.doctor.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import api2.BaseFragmentNewViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ScopedInjectableFragment<E extends y1.a_2>
        extends BaseFragmentNewViewBinding<E> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * The volatile field and the lock make generatedComponent's double check build at most one
     * FragmentComponentManager, even when the first calls come from several threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Views inflated by this fragment see the Hilt-aware context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }


    @Override
    public final Context getContext() {
        // Null is returned only before attach, while neither a base context nor a wrapper exists.
        // After that the cached wrapper is returned, and it is made here if needed.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // onAttach(Context) in androidx can call onAttach(Activity) itself, and the flag stops the
        // second path from calling onReady again.
        if (!injected) {
            injected = true;
            ((ReadyListener) generatedComponent()).onReady();
        }
    }

    /**
     * Lazily wraps the base context of this fragment for Hilt.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // The fragment must not be attached again to a different activity.
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Reattaching to another activity fails here. checkState throws IllegalStateException
        // unless no wrapper exists yet or the wrapper resolves to this same activity.
        boolean hasWrapper = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(
                hasWrapper,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ReadyListener) generatedComponent()).onReady();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
