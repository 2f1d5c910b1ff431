/*
 * Base coroutine dispatcher that registers in a context under the interceptor key. It wraps
 * continuations in DispatchedContinuation2 so that resumed work reaches a subclass's dispatch. It
 * answers context lookups for the plain interceptor key and for KEY, whose cast accepts only
 * BaseDispatcher elements. dispatch is the one abstract method; isDispatchNeeded and dispatchYield
 * are overridable defaults.
 */
package eventloop;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDispatcher extends coroutines.AbstractElement implements coroutines.Interceptor {
    /**
     * Built over the interceptor key with DispatcherCast, so a lookup with KEY on a context
     * returns this dispatcher as a BaseDispatcher.
     */
    public static final Key KEY = new Key();

    @Override
    public final <T> coroutines.Continuation2<T> interceptContinuation(coroutines.Continuation2<? super T> continuation) {
        return new app.buffers.DispatchedContinuation2<>(this, continuation);
    }

    /**
     * Expects a continuation made by interceptContinuation above; anything else fails the cast.
     */
    @Override
    public final void releaseInterceptedContinuation(coroutines.Continuation2<?> continuation) {
        ((app.buffers.DispatchedContinuation2) continuation).release();
    }

    public boolean isDispatchNeeded(coroutines.CoroutineCtx context) {
        // True for every dispatcher except ImmediateDispatcher instances.
        return !(this instanceof ImmediateDispatcher);
    }

    public void dispatchYield(coroutines.CoroutineCtx context, Runnable block) {
        // By default a yield is dispatched like any other block; subclasses may override this.
        dispatch(context, block);
    }

    public abstract void dispatch(coroutines.CoroutineCtx context, Runnable block);

    @Override
    public final <E extends coroutines.CoroutineCtx.Element> E get(coroutines.CoroutineCtx.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        coroutines.CoroutineCtx.Element element = null;
        // An AbstractKey matches when it is this element's own key or has that key as its base;
        // the key's cast then decides. For example, get(KEY) runs DispatcherCast on this and
        // returns this dispatcher. A non-matching AbstractKey gives null.
        if (key instanceof coroutines.AbstractKey) {
            coroutines.AbstractKey abstractKey = (coroutines.AbstractKey) key;
            coroutines.CoroutineCtx.Key thisKey = getKey();
            Intrinsics.checkNotNullParameter(thisKey, "key");
            if (thisKey == abstractKey || abstractKey.baseKey == thisKey) {
                coroutines.CoroutineCtx.Element result = (coroutines.CoroutineCtx.Element) abstractKey.safeCast.invoke(this);
                // A cast result that is not a context element becomes null.
                return (E) ((coroutines.CoroutineCtx.Element) (!(result instanceof coroutines.CoroutineCtx.Element) ? null : result));
            }
            return null;
        }
        // A plain key matches only the interceptor key itself; any other key gives null.
        if (coroutines.Interceptor.Key.INSTANCE == key) {
            element = this;
        }
        return (E) element;
    }

    @Override
    public final coroutines.CoroutineCtx minusKey(coroutines.CoroutineCtx.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof coroutines.AbstractKey) {
            coroutines.AbstractKey abstractKey = (coroutines.AbstractKey) key;
            coroutines.CoroutineCtx.Key thisKey = getKey();
            Intrinsics.checkNotNullParameter(thisKey, "key");
            // Removal happens only when the key matches and its cast accepts this element;
            // otherwise the context is returned unchanged.
            if ((thisKey != abstractKey && abstractKey.baseKey != thisKey) || ((coroutines.CoroutineCtx.Element) abstractKey.safeCast.invoke(this)) == null) {
                return this;
            }
        } else {
            if (coroutines.Interceptor.Key.INSTANCE == key) {
                // This dispatcher is the single element here, so removing it leaves the empty
                // context.
                return coroutines.EmptyCtx.INSTANCE;
            }
            return this;
        }
        return coroutines.EmptyCtx.INSTANCE;
    }

    @Override
    public String toString() {
        // Prints the simple class name, "@", and the hex address from CallFragment.hexAddress.
        return getClass().getSimpleName() + "@" + CallFragment.hexAddress(this);
    }

    public static final class Key extends coroutines.AbstractKey<coroutines.Interceptor, BaseDispatcher> {
        public Key() {
            super(coroutines.Interceptor.Key.INSTANCE, DispatcherCast.INSTANCE);
        }

        /**
         * The cast used by KEY: it returns the element if it is a BaseDispatcher and null
         * otherwise.
         */
        public static final class DispatcherCast extends app.collections.Lambda implements functions.Transform {
            public static final DispatcherCast INSTANCE = new DispatcherCast();

            public DispatcherCast() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                coroutines.CoroutineCtx.Element it = (coroutines.CoroutineCtx.Element) obj;
                return it instanceof BaseDispatcher ? (BaseDispatcher) it : null;
            }
        }
    }

    public BaseDispatcher() {
        // Registers this element under the interceptor key.
        super(coroutines.Interceptor.Key.INSTANCE);
    }
}
