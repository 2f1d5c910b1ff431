// Stand-in for the linphone SDK's org.linphone.core.Call (native SDK, not served).
package org.linphone.core;

/** One call of the core: its state, audio route and log. */
public class Call {
    public enum State {
        Idle, IncomingReceived, PushIncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging,
        OutgoingEarlyMedia, Connected, StreamsRunning, Pausing, Paused, Resuming, Referred, Error, End,
        PausedByRemote, UpdatedByRemote, IncomingEarlyMedia, Updating, Released, EarlyUpdatedByRemote,
        EarlyUpdating
    }

    public enum Status {
        Success, Aborted, Missed, Declined, EarlyAborted, AcceptedElsewhere, DeclinedElsewhere
    }

    private final Core core;
    private final Address remoteAddress;
    private final CallParams params;
    private final CallLog callLog = new CallLog();
    private AudioDevice outputAudioDevice;
    State state = State.Idle;

    Call(Core core, Address remoteAddress, CallParams params, AudioDevice outputAudioDevice) {
        this.core = core;
        this.remoteAddress = remoteAddress;
        this.params = params;
        this.outputAudioDevice = outputAudioDevice;
        callLog.startedAt = System.currentTimeMillis();
    }

    public Core getCore() {
        return core;
    }

    public Address getRemoteAddress() {
        return remoteAddress;
    }

    public CallParams getParams() {
        return params;
    }

    public State getState() {
        return state;
    }

    public CallLog getCallLog() {
        return callLog;
    }

    public AudioDevice getOutputAudioDevice() {
        return outputAudioDevice;
    }

    public void setOutputAudioDevice(AudioDevice device) {
        if (device != null) outputAudioDevice = device;
    }

    /** Ends the call: End, then Released, reported to the core's listeners. */
    public int terminate() {
        if (state == State.End || state == State.Released) return -1;
        callLog.endedAt = System.currentTimeMillis();
        // Only the time of connection decides the status: a call that never connected is Aborted,
        // and a connected one keeps Success.
        if (callLog.connectedAt == 0) callLog.status = Status.Aborted;
        // Both End and Released are set at once, with no SIP exchange with the far end, and
        // Released drops the call from the core's list before any listener has run.
        core.changeCallState(this, State.End, "Call terminated");
        core.changeCallState(this, State.Released, "Call released");
        return 0;
    }

    void connected() {
        callLog.connectedAt = System.currentTimeMillis();
    }
}
