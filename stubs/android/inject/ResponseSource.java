// Stand-in for Firebase components' Deferred under the name the dispatchers use; Handler is its DeferredHandler.
package inject;

import com.google.firebase.inject.Deferred;

public interface ResponseSource extends Deferred<Object> {
    interface Handler extends Deferred.DeferredHandler<Object> {
    }
}
