// Stand-in for io.reactivex.Single under the name the code uses: a Single, so each operator and call adapter of RxJava takes it.
package rb;

import io.reactivex.Single;

public abstract class i_2<T> extends Single<T> {
}
