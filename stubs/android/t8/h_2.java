// Stand-in for Firebase Functions' FirebaseFunctions under an obfuscated name: c is its context provider; the callables
// are the FirebaseFunctions stand-in's.
package t8;

import com.google.firebase.functions.FirebaseFunctions;

public class h_2 extends FirebaseFunctions {
    public final c_2 c = new c_2();
}
