// Stand-in for the FCM steps that the dispatchers inline under obfuscated names and the library keeps package-private
// (FirebaseMessaging's a() is blockingGetToken; e9.i0_2 is TopicsSubscriber): in the library's package, they hand on to it.
package com.google.firebase.messaging;

import java.io.IOException;

public final class FirebaseMessagingInternals {
    private FirebaseMessagingInternals() {
    }

    /** The token, fetched or read from the store, waiting for it. */
    public static String blockingGetToken(FirebaseMessaging messaging) throws IOException {
        return messaging.blockingGetToken();
    }

    /** With auto-init on, starts a topics sync when operations are pending and none is running. */
    public static void startTopicsSyncIfNecessary(FirebaseMessaging messaging, Object topicsSubscriber) {
        if (messaging.isAutoInitEnabled()) {
            ((TopicsSubscriber) topicsSubscriber).startTopicsSyncIfNecessary();
        }
    }
}
