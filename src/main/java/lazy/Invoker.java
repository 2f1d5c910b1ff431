package lazy;

/**
 * Runs the function held in field b of the d_2.f_2 it is given.
 */
public final class Invoker implements xc.l_2 {
    @Override
    public final Object invoke(Object object) {
        // A ClassCastException is thrown for any argument that is not a d_2.f_2.
        return ((d_2.f_2) object).b.invoke();
    }
}
