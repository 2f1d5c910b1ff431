// Stand-in for the linphone SDK's org.linphone.core.CallLog (native SDK, not served).
package org.linphone.core;

/** How a call ended and how long it lasted. */
public class CallLog {
    Call.Status status = Call.Status.Success;
    long startedAt;
    long connectedAt;
    long endedAt;
    /** The SIP Call-ID of the call. */
    final String callId = java.util.UUID.randomUUID().toString();

    public String getCallId() {
        return callId;
    }

    public Call.Status getStatus() {
        return status;
    }

    /** Seconds from connection to end; 0 if the call never connected. */
    public int getDuration() {
        if (connectedAt == 0) return 0;
        long end = endedAt != 0 ? endedAt : System.currentTimeMillis();
        return (int) ((end - connectedAt) / 1000);
    }
}
