package app.consultation2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that reloads the clinic form's sub-districts: hands on to the suspend function
 * ClinicLoadCoroutine (ClinicLoadCoroutine.kt). Launched with CoroutineLauncher.launch.
 */
public final class ClinicLoadCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    private final ClinicFragment clinicFragment;

    public ClinicLoadCoroutine(ClinicFragment clinicFragment, Continuation<?> completion) {
        this.clinicFragment = clinicFragment;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ClinicLoadCoroutineKt.ClinicLoadCoroutine(clinicFragment, continuation);
    }
}
