package services;

import net.lorvabex.professionals.eprescription.models.ModelDoctorPermissionsResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * E-prescription settings of the doctor's account: which prescription types (sections) the
 * prescription screen offers, as the permissions its observer (FragmentObserver kind 3) reads.
 */
public interface EPrescriptionService {
    @GET("eprescription/prescription-types")
    Call<ModelDoctorPermissionsResponse> getPrescriptionTypes();
}
