// Stand-in for io.reactivex.functions.Function under the name the code uses.
package ub;

import io.reactivex.functions.Function;

public interface c_2<T, R> extends Function<T, R> {
}
