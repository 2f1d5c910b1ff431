package app.refer.flow;

import android.app.Application;

import checks.Preconditions2;

public final class ListenerHolder extends DoctorsViewModel {
	/**
	 * Adds nothing beyond the non-null application check.
	 */
	public ListenerHolder(Application application) {
		Preconditions2.checkNotNullParameter(application, "application");
		super(application);
	}
}
