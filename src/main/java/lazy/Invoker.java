/*
 * Function1 that casts its argument to d_2.f_2 and returns the result of invoking its b.
 */
package lazy;

import kotlin.jvm.functions.Function1;

public final class Invoker implements Function1 {
    @Override
    public final Object invoke(Object object) {
        return ((d_2.f_2) object).b.invoke();
    }
}
