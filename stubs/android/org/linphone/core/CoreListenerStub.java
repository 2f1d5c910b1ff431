// Stand-in for the linphone SDK's org.linphone.core.CoreListenerStub (native SDK, not served).
package org.linphone.core;

/** A CoreListener whose callbacks do nothing until overridden. */
public class CoreListenerStub implements CoreListener {
    @Override
    public void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message) {
    }

    @Override
    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
    }
}
