package app.refer.flow;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.eprescription.models.ModelDoctorPermissionsResponse;
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper;
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;

import network.RequestPair;

import services.EPrescriptionService;

public final class ListenerHolder extends DoctorsViewModel {
	/**
	 * The e-prescription screen's prescription-types request: the service (first) and the helper
	 * that runs it and posts the result (second).
	 */
	public final RequestPair<EPrescriptionService, NetworkRequestHelper<ModelDoctorPermissionsResponse>> requestPair;

	/**
	 * Besides the non-null application check, builds the prescription-types request pair.
	 */
	public ListenerHolder(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
		this.requestPair = new RequestPair<>(RetroFitInstance.Companion.getInstance(application).create(EPrescriptionService.class),
				new NetworkRequestHelper<>(application));
	}
}
