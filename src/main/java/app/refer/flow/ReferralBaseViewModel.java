/*
 * Adds nothing to ReferralViewModel except a non-null check of the application after the super
 * call.
 */
package app.refer.flow;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public class ReferralBaseViewModel extends ReferralViewModel {
	public ReferralBaseViewModel(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
	}
}
