// Stand-in for kotlin.jvm.internal.Intrinsics under the name AppComponent uses (checkNotNull(value, expression) = checkNotNullExpressionValue); AppComponent also news it as a module placeholder.
package preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions2 {
    public Preconditions2() {
    }

    public static void checkNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
