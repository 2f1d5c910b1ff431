package app.refer.repository;

import android.app.Application;

import net.lorvabex.professionals.models.ModelPatientResponse;
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper;
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorsApi;

/**
 * The patient-info update dialog's view of data.PatientInfoRepository, which extends it: the
 * doctors API and the request that sends the visit patient's updated details.
 */
public class PatientInfoRepository {
    public final DoctorsApi apiService;
    public final NetworkRequestHelper<ModelPatientResponse> updateRequest;

    public PatientInfoRepository(DoctorsApi api, Application application) {
        this.apiService = api;
        this.updateRequest = new NetworkRequestHelper<>(application);
    }
}
