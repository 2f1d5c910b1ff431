// Stand-in for Crashlytics' BreadcrumbSource under an obfuscated name: a(handler) is registerBreadcrumbHandler.
package b8;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

public interface b_2 extends BreadcrumbSource {
    void a(BreadcrumbHandler handler);

    @Override
    default void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        a(handler instanceof BreadcrumbHandler ? (BreadcrumbHandler) handler : handler::handleBreadcrumb);
    }
}
