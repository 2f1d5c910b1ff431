/*
 * Callback contract for ImagePicker's launchers; CallbackAdapter calls launchIntent or
 * handleResult with an OK result's intent.
 */
package app.common;

import android.content.Intent;

public interface IntentHandler {
    void launchIntent(Intent intent);
    void dispatchIntent(Intent intent);
    void handleResult(Intent data);
}
