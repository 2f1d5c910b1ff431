// Stand-in for Firebase App Check's InteropAppCheckTokenProvider under an obfuscated name (App Check is not served):
// a() registers the provider's token listener.
package t7;

public interface a_2 {
    void a();
}
