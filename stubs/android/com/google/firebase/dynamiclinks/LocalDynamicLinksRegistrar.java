// Stand-in for Firebase Dynamic Links, whose lookup needs Google Play services and Google's link service:
// registers a FirebaseDynamicLinks that reads the link the launching intent carries (an app link), if any.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

/** Listed in the manifest's ComponentDiscoveryService in place of the library's registrar. */
public final class LocalDynamicLinksRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseDynamicLinks.class)
                .factory(container -> new LocalDynamicLinks())
                .build());
    }

    static final class LocalDynamicLinks extends FirebaseDynamicLinks {
        /** The intent's data URI as the link; no link gives a null result, as the library does. */
        @Override
        public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
            return getDynamicLink(intent == null ? null : intent.getData());
        }

        @Override
        public Task<PendingDynamicLinkData> getDynamicLink(Uri link) {
            if (link == null) return Tasks.forResult(null);
            return Tasks.forResult(new PendingDynamicLinkData(link.toString(), 0, System.currentTimeMillis(), null) {
            });
        }

        @Override
        public DynamicLink.Builder createDynamicLink() {
            throw new UnsupportedOperationException("Building dynamic links needs Google's link service");
        }
    }
}
