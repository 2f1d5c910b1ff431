// Stand-in for Firebase Functions' HttpsCallableReference under the name CallbackRouter uses: the callable of that name.
package app.support;

import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableReference;

public final class CallableReference extends HttpsCallableReference {
    public CallableReference(FirebaseFunctions functions, String name) {
        super(functions, name);
    }
}
