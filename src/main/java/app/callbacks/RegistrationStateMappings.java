package app.callbacks;

import org.linphone.core.RegistrationState;

/**
 * The switch map the SIP registration observers read: each state's case number, 1 progress,
 * 2 registered, 3 failed, 4 cleared, 5 none; a state with no case (refreshing) is 0.
 */
public final class RegistrationStateMappings {
    public final int[] $SwitchMap$org$linphone$core$RegistrationState = new int[RegistrationState.values().length];

    public RegistrationStateMappings() {
        $SwitchMap$org$linphone$core$RegistrationState[RegistrationState.Progress.ordinal()] = 1;
        $SwitchMap$org$linphone$core$RegistrationState[RegistrationState.Ok.ordinal()] = 2;
        $SwitchMap$org$linphone$core$RegistrationState[RegistrationState.Failed.ordinal()] = 3;
        $SwitchMap$org$linphone$core$RegistrationState[RegistrationState.Cleared.ordinal()] = 4;
        $SwitchMap$org$linphone$core$RegistrationState[RegistrationState.None.ordinal()] = 5;
    }
}
