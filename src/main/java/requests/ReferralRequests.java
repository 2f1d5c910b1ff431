package requests;

import android.app.Application;

import data.ReferralApi;

import models.ApiResponse;

import net.lorvabex.professionals.eprescription.models.ModelReferPatientResponse;
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper;

/**
 * The referral API with one request helper per call, so the screen observes the answers of
 * referring, removing a referral and updating one apart.
 */
public final class ReferralRequests {
    public final ReferralApi api;
    public final NetworkRequestHelper<ModelReferPatientResponse> referHelper;
    public final NetworkRequestHelper<ApiResponse> removeReferHelper;
    public final NetworkRequestHelper<ModelReferPatientResponse> referWithVisitHelper;

    public ReferralRequests(ReferralApi api, Application application) {
        this.api = api;
        this.referHelper = new NetworkRequestHelper<>(application);
        this.removeReferHelper = new NetworkRequestHelper<>(application);
        this.referWithVisitHelper = new NetworkRequestHelper<>(application);
    }
}
