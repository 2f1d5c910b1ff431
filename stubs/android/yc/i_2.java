// Stand-in for Kotlin's kotlin.jvm.internal.Lambda under an obfuscated name: the constructor takes the arity.
package yc;

import kotlin.jvm.internal.Lambda;

public abstract class i_2 extends Lambda<Object> {
    public i_2(int arity) {
        super(arity);
    }
}
