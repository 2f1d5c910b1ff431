/*
 * Builds a ReferralRequests from the ReferralApi Retrofit service. Each public method creates one
 * API call and passes it to its own helper in that object, so each kind of request has its own
 * helper and its own result.
 */
package app.refer.flow;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

import data.ReferralApi;

import net.lorvabex.professionals.eprescription.models.ModelReferPatientRequestBody;
import net.lorvabex.professionals.eprescription.models.ModelRemoveRefer;
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper;
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;

import requests.ReferralRequests;

public class ReferralViewModel extends AndroidViewModel {
	public final ReferralRequests repository;

	/**
	 * Sends the refer request through referHelper.
	 */
	public final void referPatient(ModelReferPatientRequestBody body) {
		ReferralRequests requests = this.repository;
		((NetworkRequestHelper) requests.referHelper).execute(((ReferralApi) requests.api).referPatient(body));
	}

	/**
	 * Sends the refer-removal request through removeReferHelper.
	 */
	public final void removeRefer(ModelRemoveRefer body) {
		ReferralRequests requests = this.repository;
		((NetworkRequestHelper) requests.removeReferHelper).execute(((ReferralApi) requests.api).removeRefer(body));
	}

	/**
	 * Builds the call with the patient id and visit id in the given order, then runs it through
	 * referWithVisitHelper.
	 */
	public final void referPatientWithVisit(String patientId, String visitId, ModelReferPatientRequestBody body) {
		ReferralRequests requests = this.repository;
		((NetworkRequestHelper) requests.referWithVisitHelper).execute(((ReferralApi) requests.api).referPatientWithVisit(patientId, visitId, body));
	}

	public ReferralViewModel(Application application) {
		super(application);
		// This check runs only after super has already used the application.
		Intrinsics.checkNotNullParameter(application, "application");
		Object api = RetroFitInstance.Companion.getInstance(application).create(ReferralApi.class);
		Intrinsics.checkNotNullExpressionValue(api, "RetroFitInstance.instanc\u2026scriptionApi::class.java)");
		this.repository = new ReferralRequests((ReferralApi) api, application);
	}
}
