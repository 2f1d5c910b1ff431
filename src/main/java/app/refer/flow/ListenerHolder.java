package app.refer.flow;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerHolder extends DoctorsViewModel {
	/**
	 * Adds nothing beyond the non-null application check.
	 */
	public ListenerHolder(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
	}
}
