// Stand-in for the linphone SDK's org.linphone.core.Account (native SDK, not served).
package org.linphone.core;

/** One SIP account made from its params; its state follows the core's registration. */
public class Account {
    private final AccountParams params;
    RegistrationState state = RegistrationState.None;

    Account(AccountParams params) {
        this.params = params;
    }

    public AccountParams getParams() {
        return params;
    }

    public RegistrationState getState() {
        return state;
    }
}
