// Stand-in for Crashlytics' DisabledBreadcrumbSource under an obfuscated name: handlers given to a() go to the library's.
package b8;

import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

public class c_2 extends DisabledBreadcrumbSource implements b_2 {
    @Override
    public void a(BreadcrumbHandler handler) {
        registerBreadcrumbHandler(handler);
    }
}
