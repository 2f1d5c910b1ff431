/*
 * Continuation wrapper that resumes its delegate within the delegate's thread context elements.
 * When the continuation's interceptor is not a BaseDispatcher, the constructor also saves a
 * context and old value for this thread. afterResume restores and consumes that saved state on
 * resume, and clearStateIfPresent lets code that owns the resume drop it first.
 */
package eventloop;

public final class UndispatchedCoroutine<T> extends app.buffers.ContinuationBase<T> {
    /**
     * Per-thread pair of a context and the thread-context value to restore; null when nothing is
     * pending.
     */
    public ThreadLocal<core.Pair<coroutines.CoroutineCtx, Object>> threadLocalState;

    public UndispatchedCoroutine(coroutines.CoroutineCtx context, coroutines.Continuation2<? super T> uCont) {
        // Adds ContextKey.INSTANCE when the context lacks it, so the element is always present.
        super(context.get(ContextKey.INSTANCE) == null ? context.plus(ContextKey.INSTANCE) : context, uCont);
        this.threadLocalState = new ThreadLocal<>();
        // With a BaseDispatcher as interceptor, no thread state is saved and afterResume has
        // nothing extra to restore.
        if (uCont.getContext().get(coroutines.Interceptor.Key.INSTANCE) instanceof BaseDispatcher) {
            return;
        }
        // Updates the thread context and puts it back at once, keeping only the returned old value
        // for afterResume to restore later.
        Object oldValue = app.buffers.ThreadContext.updateThreadContext(context, null);
        app.buffers.ThreadContext.restoreThreadContext(context, oldValue);
        this.threadLocalState.set(new core.Pair<>(context, oldValue));
    }

    @Override
    public final void afterResume(Object state) {
        core.Pair<coroutines.CoroutineCtx, Object> threadLocalPair = this.threadLocalState.get();
        // A pending pair is restored once and then removed, so a second resume on this thread does
        // not restore again.
        if (threadLocalPair != null) {
            app.buffers.ThreadContext.restoreThreadContext((coroutines.CoroutineCtx) threadLocalPair.first, threadLocalPair.second);
            this.threadLocalState.set(null);
        }
        Object state2 = app.filters.CoroutineLauncher.unwrap(state);
        coroutines.Continuation2<T> continuation2 = this.delegate;
        coroutines.CoroutineCtx context = continuation2.getContext();
        Object oldValue = app.buffers.ThreadContext.updateThreadContext(context, null);
        UndispatchedCoroutine coroutine = null;
        // Only when thread elements were actually installed is an undispatched coroutine looked
        // up, and it may be null.
        if (oldValue != app.buffers.ThreadContext.NO_THREAD_ELEMENTS) {
            coroutine = BankSelectListener.updateUndispatched(continuation2, context, oldValue);
        }
        try {
            this.delegate.resumeWith(state2);
        } finally {
            // Restores unless a coroutine was found whose saved state was already gone. If that
            // state was still pending, it is cleared here and the restore still happens.
            if (coroutine == null || coroutine.clearStateIfPresent()) {
                app.buffers.ThreadContext.restoreThreadContext(context, oldValue);
            }
        }
    }

    /**
     * Returns true and clears the pending pair only if one was set on this thread; otherwise it
     * returns false.
     */
    public final boolean clearStateIfPresent() {
        if (this.threadLocalState.get() == null) {
            return false;
        }
        this.threadLocalState.set(null);
        return true;
    }
}
