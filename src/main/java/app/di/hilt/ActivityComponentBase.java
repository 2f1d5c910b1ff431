/*
 * Declares the abstract activity component type: Hilt's ActivityComponent, the entry points for
 * view model factories and fragment component builders, and three app callback interfaces, all of
 * which ActivityCImpl implements.
 */
package app.di.hilt;

import galteren.DashboardCallback;
import galteren.RefreshListener;
import galteren.ReloadListener;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;


public abstract class ActivityComponentBase implements ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        RefreshListener,
        ReloadListener,
        DashboardCallback {
}
