// Stand-in for Firebase components' LazySet (package-private in the library) under the name the dispatchers use:
// providers wait in providers until values exists, then each provider's value is added to values.
package components;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.firebase.inject.Provider;

public final class LazyCollection {
    public volatile Set<Object> values;
    public final Set<Provider> providers = ConcurrentHashMap.newKeySet();
}
