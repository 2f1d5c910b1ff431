// Stand-in for Crashlytics' BreadcrumbHandler under an obfuscated name.
package b8;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

public interface a_2 extends BreadcrumbHandler {
}
