package data;

import android.app.Application;

import models.ApiResponse;

import net.lorvabex.professionals.eprescription.models.config.ModelEHRConfigResponse;
import net.lorvabex.professionals.models.ModelPatientResponse;
import profiles.ModelOperatingProfilesResponse;
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper;
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorsApi;

/**
 * The doctors API with a request helper for each call the patient screens observe: whether the
 * visit may switch to another patient profile, and the EHR configs (professions and the like).
 */
public final class PatientInfoRepository extends app.refer.repository.PatientInfoRepository {
    public final DoctorsApi api;
    public final NetworkRequestHelper<ApiResponse> visitHelper;
    public final NetworkRequestHelper<ModelEHRConfigResponse> configHelper;
    /** The add-patient dialog's request (a new family member) and the switch sheet's calls. */
    public final NetworkRequestHelper<ModelPatientResponse> status;
    public final NetworkRequestHelper<ModelOperatingProfilesResponse> patients;
    public final NetworkRequestHelper<ModelPatientResponse> patientUpdate;
    public final NetworkRequestHelper<ApiResponse> statuses;
    /** The switch sheet's name for patientUpdate (apiService and updateRequest come from the base). */
    public final NetworkRequestHelper<ModelPatientResponse> executor;

    public PatientInfoRepository(DoctorsApi api, Application application) {
        super(api, application);
        this.api = api;
        this.visitHelper = new NetworkRequestHelper<>(application);
        this.configHelper = new NetworkRequestHelper<>(application);
        this.status = new NetworkRequestHelper<>(application);
        this.patients = new NetworkRequestHelper<>(application);
        this.patientUpdate = new NetworkRequestHelper<>(application);
        // The switch sheet observes the eligibility check under this name; it is visitHelper.
        this.statuses = this.visitHelper;
        this.executor = this.patientUpdate;
    }
}
