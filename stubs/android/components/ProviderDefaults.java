// Stand-in for the defaults of Firebase components' OptionalProvider (package-private in the library): EMPTY is the
// provider that has nothing yet.
package components;

import com.google.firebase.inject.Provider;

public final class ProviderDefaults {
    private ProviderDefaults() {
    }

    public static final Provider<Object> EMPTY = () -> null;
}
