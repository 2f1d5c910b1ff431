package app.refer.flow;

import android.app.Application;

import checks.Preconditions2;

/**
 * Adds no state or behaviour of its own; DoctorsViewModel extends it.
 */
public class ReferralBaseViewModel extends ReferralViewModel {
	public ReferralBaseViewModel(Application application) {
		Preconditions2.checkNotNullParameter(application, "application");
		super(application);
	}
}
