// Stand-in for kotlin.LazyKt.lazy(mode, initializer) under the name the decompiled code uses: the mode comes as LazyThreadSafetyMode's ordinal plus one (1 synchronized, 2 publication, 3 none).
package k9;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class d_2 {
    private d_2() {
    }

    public static <T> Lazy<T> a(int mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }
}
