/*
 * Singleton predicate that returns Boolean true when it.U0().v() of the given j1_2 is a w0_2 whose
 * b_5() is a v0_2; a null result gives false.
 */
package app.filters;

import cf.j1_2;

import nd.h_2;
import nd.v0_2;
import nd.w0_2;

import kotlin.jvm.functions.Function1;

import app.collections.i_2;

public  final class NestedTypeFilter extends i_2 implements Function1 {
    public static final NestedTypeFilter INSTANCE = new NestedTypeFilter();

    public NestedTypeFilter() {
        super(1);
    }

    public final Object invoke(Object value) {
        j1_2 it = (j1_2) value;
        h_2 descriptor = it.U0().v();
        return descriptor != null && descriptor instanceof w0_2 && ((w0_2) descriptor).b_5() instanceof v0_2;
    }
}
