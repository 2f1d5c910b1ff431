/*
 * Adds a repository built on the DoctorsApi Retrofit service to the referral view model chain, so
 * subclasses have both the referral requests and the doctor requests.
 */
package app.refer.flow;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import data.PatientInfoRepository;

import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorsApi;

public class DoctorsViewModel extends ReferralBaseViewModel {
	public final PatientInfoRepository doctorRepository;

	public DoctorsViewModel(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
		Object api = RetroFitInstance.Companion.getInstance(application).create(DoctorsApi.class);
		// Throws with this message if create returned null, before the repository is built.
		Intrinsics.checkNotNullExpressionValue(api, "RetroFitInstance.instanc\u2026e(DoctorsApi::class.java)");
		this.doctorRepository = new PatientInfoRepository((DoctorsApi) api, application);
	}
}
