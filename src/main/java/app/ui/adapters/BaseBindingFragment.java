/*
 * Wires Hilt injection into a data-binding fragment. It creates the fragment component lazily
 * under a lock and wraps the host context and the layout inflater in a Hilt fragment context
 * wrapper. Both onAttach overloads build that wrapper before calling inject, and the injected flag
 * lets only the first call do the work. The default ViewModel factory is swapped for Hilt's, built
 * on the superclass factory.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


import net.lorvabex.professionals.R;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends api2.BaseBindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {


   public BaseBindingFragment() {
      // Every subclass passes the same fragment_earning_details layout to the superclass
      // constructor.
      super(R.layout.fragment_earning_details);
   }

   protected void inject() {
      if (!injected) {
         injected = true;
         // The generated component must implement FragmentInjector and this instance must be an
         // EarningDetailsFragment, or these casts throw ClassCastException.
         FragmentInjector injector = (FragmentInjector) generatedComponent();
         EarningDetailsFragment fragment = (EarningDetailsFragment) this;
         injector.inject();
      }
   }


   /**
    * It is volatile so that the double-checked null test in generatedComponent sees a fully built
    * manager without taking the lock on every call.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;

   public ViewComponentManager.FragmentContextWrapper contextWrapper;

   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized (lock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null only while there is neither a host context nor a wrapper. Once a wrapper
      // exists, it is returned even if the superclass context is null.
      if (super.getContext() == null && contextWrapper == null) {
         return null;
      }
      initContextWrapper();
      return contextWrapper;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);

      initContextWrapper();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return LayoutInflater.from(
              (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initContextWrapper() {
      // Built only once. Later calls keep the first wrapper, which is why onAttach(Activity)
      // checks that a second attach uses the same activity.
      if (contextWrapper == null) {
         Context context = super.getContext();
         contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);

      Context wrapperContext = contextWrapper;

      // A wrapper from an earlier attach must belong to this same activity. Attaching to a
      // different activity fails this state check with the message below.
      dagger.hilt.internal.Preconditions.checkState(
              wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments"
                      + " should not be retained.");

      initContextWrapper();
      inject();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
              this, super.getDefaultViewModelProviderFactory());
   }
}
