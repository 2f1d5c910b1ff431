/*
 * Abstract view model component type with Hilt's view-model map entry point; ViewModelCImpl
 * supplies that map through getHiltViewModelMap.
 */
package app.di.hilt;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;


public abstract class ViewModelComponentBase implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
}
