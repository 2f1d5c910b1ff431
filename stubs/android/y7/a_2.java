// Stand-in for Crashlytics' AnalyticsDeferredProxy under an obfuscated name (the library keeps its fields private): b is the
// event logger, c the breadcrumb source (disabled until analytics is there), d the breadcrumb handlers registered meanwhile.
package y7;

import java.util.ArrayList;
import java.util.List;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

public class a_2 {
    public volatile a8.a_2 b;
    public volatile b8.b_2 c = new b8.c_2();
    public final List<BreadcrumbHandler> d = new ArrayList<>();
}
