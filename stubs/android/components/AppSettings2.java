// Stand-in for Firebase components' OptionalProvider (package-private in the library): delegate is the value's provider,
// EMPTY until provided; pendingHandler the handler waiting for it.
package components;

import com.google.firebase.inject.Provider;

import inject.ResponseSource;

public class AppSettings2 {
    public volatile Provider<Object> delegate = ProviderDefaults.EMPTY;
    public ResponseSource.Handler pendingHandler;
}
