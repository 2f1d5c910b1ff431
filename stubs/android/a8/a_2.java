// Stand-in for the Crashlytics analytics event callback under an obfuscated name (the merged ListenerAdapter implements it):
// h(params) takes one event's parameters.
package a8;

import android.os.Bundle;

public interface a_2 {
    void h(Bundle params);
}
