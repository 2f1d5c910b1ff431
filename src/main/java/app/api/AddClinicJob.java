/*
 * Holds one clinic form's values from construction until the launched coroutine calls invoke.
 * invoke passes them unchanged, with the coroutine's continuation, to the Kotlin suspend function,
 * where the request and the callback's reply take place.
 */
package app.api;

import api2.BaseApiClient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that adds (or, with add false, updates) a doctor's clinic: hands its values on
 * to the suspend function AddClinicJob (AddClinicJob.kt). Launched with CoroutineLauncher.launch.
 */
public final class AddClinicJob implements Function2<Object, Continuation<? super Unit>, Object> {
    private final DoctorApi2 presenter;
    private final String subDistrict;
    private final String district;
    private final String name;
    private final String houseNo;
    private final String roadNo;
    /**
     * Chooses between adding a new clinic (true) and updating the clinic named by clinicId
     * (false); both values travel on untouched.
     */
    private final boolean add;
    private final int clinicId;
    private final BaseApiClient.ApiCallback callback;

    public AddClinicJob(DoctorApi2 presenter, String subDistrict, String district, String name, String houseNo,
            String roadNo, boolean add, int clinicId, BaseApiClient.ApiCallback callback, Continuation<?> completion) {
        this.presenter = presenter;
        this.subDistrict = subDistrict;
        this.district = district;
        this.name = name;
        this.houseNo = houseNo;
        this.roadNo = roadNo;
        this.add = add;
        this.clinicId = clinicId;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // Returns what the suspend function returns: its result when it finishes at once, or the
        // coroutine suspension marker while it waits, so the coroutine machinery can resume it
        // later.
        return AddClinicJobKt.AddClinicJob(presenter, subDistrict, district, name, houseNo, roadNo, add, clinicId,
                callback, continuation);
    }
}
