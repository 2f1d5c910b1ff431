/*
 * Keeps one degree form's values in final fields until the launched coroutine calls invoke. invoke
 * forwards them, in the suspend function's parameter order, along with the coroutine's own
 * continuation, to the Kotlin suspend function that makes the request and reports to the callback.
 */
package app.api;

import api2.BaseApiClient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that adds (or, with add false, updates) a doctor's degree: hands its values on
 * to the suspend function AddDegreeJob (AddDegreeJob.kt). Launched with CoroutineLauncher.launch.
 */
public final class AddDegreeJob implements Function2<Object, Continuation<? super Unit>, Object> {
    private final DoctorApi2 presenter;
    private final String degree;
    private final String duration;
    private final String institute;
    private final String country;
    private final String specialization;
    private final String passing;
    /**
     * With add false, the same fields describe the degree named by id rather than a new one; id is
     * passed on unchanged either way.
     */
    private final boolean add;
    private final int id;
    private final BaseApiClient.ApiCallback callback;

    public AddDegreeJob(DoctorApi2 presenter, String degree, String duration, String institute, String country,
            String specialization, String passing, boolean add, int id, BaseApiClient.ApiCallback callback,
            Continuation<?> completion) {
        this.presenter = presenter;
        this.degree = degree;
        this.duration = duration;
        this.institute = institute;
        this.country = country;
        this.specialization = specialization;
        this.passing = passing;
        this.add = add;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The suspend function's return value, a result or the suspension marker, goes straight
        // back to the coroutine machinery. Because the fields are final, invoking the same
        // instance again sends the same degree values a second time.
        return AddDegreeJobKt.AddDegreeJob(presenter, degree, duration, institute, country, specialization, passing,
                add, id, callback, continuation);
    }
}
