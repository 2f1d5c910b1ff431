/*
 * Singleton predicate that returns Boolean true when it.U0().v() of the given j1_2 is either a
 * v0_2 or a w0_2, and false otherwise, including for null.
 */
package app.filters;

import cf.j1_2;

import nd.h_2;
import nd.v0_2;
import nd.w0_2;

import kotlin.jvm.functions.Function1;

import app.collections.i_2;

public  final class TypeFilter extends i_2 implements Function1 {
    public static final TypeFilter INSTANCE = new TypeFilter();

    public TypeFilter() {
        super(1);
    }

    public final Object invoke(Object value) {
        j1_2 it = (j1_2) value;
        h_2 descriptor = it.U0().v();
        return descriptor != null && (descriptor instanceof v0_2 || descriptor instanceof w0_2);
    }
}
