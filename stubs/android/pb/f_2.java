// Stand-in for retrofit2's RxJava2CallAdapterFactory under the name the code uses: hands every return type on to it, and
// gives API methods declared to return rb.i_2 (the code's name for Single) the Single it makes, as an rb.i_2.
package pb;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class f_2 extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.create();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Other types go straight to RxJava2CallAdapterFactory, which returns null for types it
        // does not handle, so Retrofit then tries the next factory.
        if (getRawType(returnType) != rb.i_2.class) {
            return rx.get(returnType, annotations, retrofit);
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("rb.i_2 return type must be parameterized as rb.i_2<Foo>");
        }
        Type[] arguments = ((ParameterizedType) returnType).getActualTypeArguments();
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Object> single = (CallAdapter<Object, Object>) rx.get(new SingleOf(arguments), annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return single.responseType();
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object adapt(Call<Object> call) {
                return new AsI2<>((Single<Object>) single.adapt(call));
            }
        };
    }

    /** Single<T> for the T of the declared rb.i_2<T>. */
    private static final class SingleOf implements ParameterizedType {
        private final Type[] arguments;

        SingleOf(Type[] arguments) {
            this.arguments = arguments;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return arguments.clone();
        }

        @Override
        public Type getRawType() {
            return Single.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }

    private static final class AsI2<T> extends rb.i_2<T> {
        private final Single<T> single;

        AsI2(Single<T> single) {
            this.single = single;
        }

        @Override
        protected void subscribeActual(SingleObserver<? super T> observer) {
            single.subscribe(observer);
        }
    }
}
