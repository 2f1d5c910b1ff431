package app.di.hilt;

import generated.GeneratedComponent;

/**
 * Base for the application-level component. It adds the Initializer hook.
 */
public abstract class ServiceComponentBase implements dagger.hilt.android.internal.managers.c_2.a_2,
        GeneratedComponent,
        Initializer {
}
