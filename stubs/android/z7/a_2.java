// Stand-in for Crashlytics' CrashlyticsNativeComponent under an obfuscated name.
package z7;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;

public interface a_2 extends CrashlyticsNativeComponent {
}
