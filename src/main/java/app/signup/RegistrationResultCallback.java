/*
 * Handles the result of a sign-up request for SignUpFragment. On success it makes sure the shared
 * ApplicationPresenter exists and uses the fragment's context, and sends the legal-agreement call,
 * whose result goes to PhoneVerificationCallback. When both an install referrer and a user are
 * stored, it also logs a campaign registration event. On failure it shows the message as a toast
 * and hands the JSON error body to the contact, email, nid and registration number inputs.
 */
package app.signup;

import android.content.Context;
import android.os.Bundle;

import app.util.ToastUtils;
import app.api.ApplicationPresenter;
import app.common.AnalyticsLogger;
import api2.BaseApiClient;
import net.lorvabex.professionals.models.ModelUser;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppConstants;
import app.core.PreferenceStore;
import app.databinding.CountryCodeBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.model.CampaignInfo;

public final class RegistrationResultCallback implements BaseApiClient.ApiCallback {
	
	public RegistrationResultCallback(SignUpFragment fragment) {
		this.fragment = fragment;
	}

	public final SignUpFragment fragment;
	
	@Override
	public final void onSuccess(String message, String data) {
		Intrinsics.checkNotNullParameter(message, "message");
		Intrinsics.checkNotNullParameter(data, "data");
		Context context = this.fragment.context;
		Intrinsics.checkNotNull(context);
		// Double-checked lock: the inner check stops a thread that waited on the lock from
		// replacing an instance another thread has just created.
		if (ApplicationPresenter.instance == null) {
			synchronized (ApplicationPresenter.class) {
				if (ApplicationPresenter.instance == null) {
					ApplicationPresenter.instance = new ApplicationPresenter(context);
				}
			}
		}
		BaseApiClient apiClient = ApplicationPresenter.instance;
		Intrinsics.checkNotNull(apiClient);
		// An instance created earlier may hold another context, so it is pointed at this
		// fragment's context before use.
		apiClient.updateContext(context);
		ApplicationPresenter presenter = ApplicationPresenter.instance;
		Intrinsics.checkNotNull(presenter);
		presenter.agreeLegals(this.fragment.userType, new PhoneVerificationCallback(this.fragment));

		// The event is logged only when both the referrer and the user are stored; if either is
		// null nothing is logged.
		if (PreferenceStore.getInstallReferrer(this.fragment.context) != null) {
			if (PreferenceStore.getUser(this.fragment.context) != null) {
				CampaignInfo campaignInfo = PreferenceStore.getInstallReferrer(this.fragment.context);
				ModelUser user = PreferenceStore.getUser(this.fragment.context);
				Bundle params = new Bundle();
				StringBuilder builder = new StringBuilder();
				// Appending to a StringBuilder turns userId into its string form for the bundle.
				params.putString("userid", builder.append(user.userId).toString());
				params.putString("email", user.email);
				params.putString("role", user.userRole);
				params.putString("source", campaignInfo.source);
				params.putString("campaign", campaignInfo.campaign);
				params.putString("campaignid", campaignInfo.campaignId);
				params.putString("adgroupid", campaignInfo.adGroupId);
				AnalyticsLogger.logEvent(this.fragment.context, AppConstants.campaignRegistrationEvent, params);
			}
		}
	}

	@Override
	public final void onFailure(String message, String error) {
		Intrinsics.checkNotNullParameter(message, "message");
		Intrinsics.checkNotNullParameter(error, "error");
		// The toast comes first, so the user still sees the message even when the error body
		// cannot be parsed.
		ToastUtils.showErrorToast(this.fragment.getContext(), message);
		try {
			// If the error is not valid JSON, the JSONException is caught and printed, and no
			// input gets an error.
			JSONObject jsonObj = new JSONObject(error);

			// The binding is re-read and null-checked before each input. A null binding throws
			// NullPointerException, which the JSONException handler does not catch.
			ViewBinding viewBinding = this.fragment.binding;
			Intrinsics.checkNotNull(viewBinding);
			CountryCodeBinding countryCodeBinding = (CountryCodeBinding) viewBinding;
			// Each input gets the parsed object and the server key it reads its error from:
			// contact_no, email, nid_no and reg_no.
			countryCodeBinding.contactNo.setError(jsonObj, "contact_no");

			viewBinding = this.fragment.binding;
			Intrinsics.checkNotNull(viewBinding);
			countryCodeBinding = (CountryCodeBinding) viewBinding;
			countryCodeBinding.email.setError(jsonObj, "email");

			viewBinding = this.fragment.binding;
			Intrinsics.checkNotNull(viewBinding);
			countryCodeBinding = (CountryCodeBinding) viewBinding;
			countryCodeBinding.nid.setError(jsonObj, "nid_no");

			viewBinding = this.fragment.binding;
			Intrinsics.checkNotNull(viewBinding);
			countryCodeBinding = (CountryCodeBinding) viewBinding;
			countryCodeBinding.regNo.setError(jsonObj, "reg_no");
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
