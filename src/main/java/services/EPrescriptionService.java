package services;

import net.lorvabex.professionals.eprescription.models.config.ModelEHRConfigResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * E-prescription settings of the doctor's account: which prescription types (sections) the
 * prescription screen offers.
 */
public interface EPrescriptionService {
    @GET("ehr/configs")
    Call<ModelEHRConfigResponse> getPrescriptionTypes();
}
