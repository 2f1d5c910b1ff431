/*
 * Carries one account registration change from the linphone Core: the core, the account, its
 * registration state and a message. equals and hashCode compare every field, so two events that
 * differ only in their message are unequal.
 */
package app.call.model;

import kotlin.jvm.internal.Intrinsics;

import org.linphone.core.Account;
import org.linphone.core.Core;
import org.linphone.core.RegistrationState;

public final class RegistrationEvent {
	public Core core;
	public Account account;
	public RegistrationState state;
	public String message;

	/**
	 * core, account and message are checked non-null before any field is set; state may be null.
	 */
	public RegistrationEvent(Core core, Account account, RegistrationState state, String message) {
		Intrinsics.checkNotNullParameter(core, "core");
		Intrinsics.checkNotNullParameter(account, "account");
		Intrinsics.checkNotNullParameter(message, "message");
		this.core = core;
		this.account = account;
		this.state = state;
		this.message = message;
	}

	@Override
	public final String toString() {
		// The printed name is ModelRegistrationResponse, so logs show that name rather than the
		// class name.
		return "ModelRegistrationResponse(core=" + this.core + ", account=" + this.account + ", state=" + this.state + ", message=" + this.message + ')';
	}

	@Override
	public final boolean equals(Object o) {
		if (this != o) {
			if (o instanceof RegistrationEvent) {
				RegistrationEvent other = (RegistrationEvent) o;
				if (!Intrinsics.areEqual(this.core, other.core)) {
					return false;
				}

				if (!Intrinsics.areEqual(this.account, other.account)) {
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
		// Computes ((core*31 + account)*31 + state)*31 + message, where a null state counts as 0
		// and int overflow wraps.
		int coreHash = this.core.hashCode() * 31;
		int hash = this.account.hashCode() + coreHash;
		hash = (hash * 31 + (this.state == null ? 0 : this.state.hashCode())) * 31;
		return hash + this.message.hashCode();
	}
}
