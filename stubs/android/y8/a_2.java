// Stand-in for Firebase's inject.Deferred under an obfuscated name; a_3 is its DeferredHandler, i(provider) is handle.
package y8;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public interface a_2 extends Deferred<Object> {

    interface a_3 extends Deferred.DeferredHandler<Object> {
        void i(b_2 provider);

        @Override
        default void handle(Provider<Object> provider) {
            i(provider instanceof b_2 ? (b_2) provider : provider::get);
        }
    }
}
