/*
 * Carries one call-state change from the linphone Core: the core, the call, its new state and a
 * message. equals and hashCode use all four fields, so two events match only when every field
 * matches.
 */
package app.call.model;

import kotlin.jvm.internal.Intrinsics;

import org.linphone.core.Call;
import org.linphone.core.Core;

public final class CallStateEvent {
	public Core core;
	public Call call;
	public Call.State state;
	public String message;

	/**
	 * core, call and message must be non-null or construction throws; state alone may be null, and
	 * equals and hashCode allow for that.
	 */
	public CallStateEvent(Core core, Call call, Call.State state, String message) {
		Intrinsics.checkNotNullParameter(core, "core");
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(message, "message");
		this.core = core;
		this.call = call;
		this.state = state;
		this.message = message;
	}

	@Override
	public final String toString() {
		return "ModelCallStatusResponse(core=" + this.core + ", call=" + this.call + ", state=" + this.state + ", message=" + this.message + ')';
	}

	@Override
	public final boolean equals(Object o) {
		// The same reference returns true at once, without comparing fields.
		if (this != o) {
			if (o instanceof CallStateEvent) {
				CallStateEvent other = (CallStateEvent) o;
				if (!Intrinsics.areEqual(this.core, other.core)) {
					return false;
				}

				if (!Intrinsics.areEqual(this.call, other.call)) {
					return false;
				}

				if (!Intrinsics.areEqual(this.state, other.state)) {
					return false;
				}

				if (!Intrinsics.areEqual(this.message, other.message)) {
					return false;
				}

				return true;
			}

			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// Computes ((core*31 + call)*31 + state)*31 + message, where a null state counts as 0 and
		// int overflow wraps.
		int coreHash = this.core.hashCode() * 31;
		int hash = this.call.hashCode() + coreHash;
		hash = (hash * 31 + (this.state == null ? 0 : this.state.hashCode())) * 31;
		return hash + this.message.hashCode();
	}
}
