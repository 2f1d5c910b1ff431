package app.di.hilt;

import components.ActivityRetainedComponent;

import generated.GeneratedComponent;

/**
 * Retained component contract. It exposes the ActivityRetainedLifecycle and the activity builder.
 */
public abstract class ActivityRetainedComponentBase implements
        ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        GeneratedComponent {
}
