package app.auth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine body that runs the screen's initListeners again (lead sources and listeners):
 * hands on to AuthenticationFragment.initListeners, on the main thread since it sets views up.
 * Launched with CoroutineLauncher.launch.
 */
public final class AuthenticationInitCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    private final AuthenticationFragment fragment;

    public AuthenticationInitCoroutine(AuthenticationFragment fragment, Continuation<?> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return BuildersKt.withContext(Dispatchers.getMain(), new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(CoroutineScope mainScope, Continuation<? super Unit> mainContinuation) {
                return AuthenticationFragment.initListeners(fragment, mainContinuation);
            }
        }, continuation);
    }
}
