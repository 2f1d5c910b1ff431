/*
 * Builds the app's dependency component through ApplicationComponentManager and runs its
 * initializer before Application.onCreate.
 */
package app.di.hilt;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import net.lorvabex.professionals.app.DocTimeApp;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // componentManager calls this supplier to build the component, handing it this
            // application through ApplicationContextModule.
            return new AppComponent(new ApplicationContextModule(BaseApplication.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        Initializer injector = (Initializer) componentManager.generatedComponent();
        // Any subclass that is not a DocTimeApp fails here with ClassCastException.
        DocTimeApp app = (DocTimeApp) this;
        injector.initialize();
        super.onCreate();
    }
}
