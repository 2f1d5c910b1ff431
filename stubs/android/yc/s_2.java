// Stand-in for Kotlin's Ref.BooleanRef under an obfuscated name (BooleanRef is final): f is its element.
package yc;

public final class s_2 {
    public boolean f;
}
