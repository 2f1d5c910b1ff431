// Stand-in for Firebase components' value Provider under the name the dispatchers use.
package inject;

import com.google.firebase.inject.Provider;

public interface ResponseEvent extends Provider<Object> {
}
