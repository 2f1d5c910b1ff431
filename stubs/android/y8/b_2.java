// Stand-in for Firebase's inject.Provider under an obfuscated name.
package y8;

import com.google.firebase.inject.Provider;

public interface b_2 extends Provider<Object> {
}
