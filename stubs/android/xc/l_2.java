// Stand-in for Kotlin's kotlin.jvm.functions.Function1 under an obfuscated name.
package xc;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
}
