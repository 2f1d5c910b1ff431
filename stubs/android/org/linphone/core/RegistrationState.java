// Stand-in for the linphone SDK's org.linphone.core.RegistrationState (native SDK, not served).
package org.linphone.core;

public enum RegistrationState {
    None, Progress, Ok, Cleared, Failed, Refreshing
}
