// Stand-in for Firebase App Check's AppCheckTokenResult under an obfuscated name (App Check is not served): a() is
// getError, b() is getToken.
package s7;

public interface a_2 {
    Exception a();

    String b();
}
