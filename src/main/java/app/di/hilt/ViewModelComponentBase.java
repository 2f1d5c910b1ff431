package app.di.hilt;

import generated.GeneratedComponent;

import viewmodels.ViewModelMaps;

/**
 * Supplies the view model provider map keyed by class name.
 */
public abstract class ViewModelComponentBase implements ViewModelMaps.MapEntryPoint,
        GeneratedComponent {
}
