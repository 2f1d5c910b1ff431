package app.di.hilt;

import galteren.DashboardCallback;
import galteren.RefreshListener;
import galteren.ReloadListener;

import generated.GeneratedComponent;

import viewmodels.ViewModelFactories;

/**
 * Activity-level component. It supplies the view model factory and the refresh, reload and
 * dashboard callbacks.
 */
public abstract class ActivityComponentBase implements ViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.f_2.a_2,
        GeneratedComponent,
        RefreshListener,
        ReloadListener,
        DashboardCallback {
}
