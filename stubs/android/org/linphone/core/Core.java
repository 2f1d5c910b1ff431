// Stand-in for the linphone SDK's org.linphone.core.Core (native SDK, not served).
package org.linphone.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The SIP core. Without a SIP network here, start() registers each account whose credentials
 * (AuthInfo for its identity) were added, and fails the others; an outgoing call goes through
 * OutgoingInit, OutgoingProgress and OutgoingRinging, then Connected and StreamsRunning when the callee
 * answers (after stub.sip.answerMillis, 5 s unless set; negative: it rings until it is terminated).
 * Listeners are called on the main thread, as the SDK does from its iterate loop.
 */
public class Core {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Config config = new Config();
    private final List<CoreListener> listeners = new ArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<AuthInfo> authInfos = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    /**
     * Three fixed devices, unlike the SDK, which lists the phone's real sound cards; no Bluetooth,
     * headset or USB route ever appears.
     */
    private final AudioDevice[] audioDevices = {
            new AudioDevice("Microphone", "Built-in microphone", AudioDevice.Type.Microphone),
            new AudioDevice("Earpiece", "Earpiece", AudioDevice.Type.Earpiece),
            new AudioDevice("Speaker", "Speaker", AudioDevice.Type.Speaker)
    };
    private Account defaultAccount;
    private Call currentCall;
    private AudioDevice inputAudioDevice = audioDevices[0];
    private AudioDevice outputAudioDevice = audioDevices[1];
    private AudioDevice defaultInputAudioDevice = audioDevices[0];
    private AudioDevice defaultOutputAudioDevice = audioDevices[1];
    private String playbackDevice;
    private String captureDevice;
    private boolean echoCancellationEnabled;
    private boolean echoLimiterEnabled;
    private boolean micEnabled = true;
    private boolean started;

    Core(Context context) {
        this.context = context;
    }

    public Config getConfig() {
        return config;
    }

    public void addListener(CoreListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(CoreListener listener) {
        listeners.remove(listener);
    }

    public AccountParams createAccountParams() {
        return new AccountParams();
    }

    public Account createAccount(AccountParams params) {
        return new Account(params);
    }

    public void addAuthInfo(AuthInfo info) {
        if (info != null) authInfos.add(info);
    }

    public int addAccount(Account account) {
        if (account == null || accounts.contains(account)) return -1;
        accounts.add(account);
        if (started) register(account);
        return 0;
    }

    public void setDefaultAccount(Account account) {
        defaultAccount = account;
    }

    public Account getDefaultAccount() {
        return defaultAccount;
    }

    public int start() {
        if (started) return 0;
        started = true;
        for (Account account : new ArrayList<>(accounts)) register(account);
        return 0;
    }

    /** Ends the calls and clears the registrations. */
    public void stop() {
        if (!started) return;
        for (Call call : new ArrayList<>(calls)) call.terminate();
        for (Account account : accounts) {
            if (account.state == RegistrationState.Ok) {
                account.state = RegistrationState.Cleared;
                notifyRegistration(account, RegistrationState.Cleared, "Unregistration done");
            }
        }
        started = false;
    }

    /**
     * No server is asked: a non-empty password for the identity's username, and for its domain
     * when the AuthInfo names one, gives Ok, so a wrong password still registers.
     */
    private void register(Account account) {
        AccountParams params = account.getParams();
        if (!params.isRegisterEnabled()) return;
        account.state = RegistrationState.Progress;
        notifyRegistration(account, RegistrationState.Progress, "Registration in progress");
        Address identity = params.getIdentityAddress();
        boolean known = false;
        if (identity != null && params.getServerAddress() != null) {
            for (AuthInfo info : authInfos) {
                if (info.getUsername() != null && info.getUsername().equals(identity.getUsername())
                        && info.getPassword() != null && !info.getPassword().isEmpty()
                        && (info.getDomain() == null || info.getDomain().equals(identity.getDomain()))) {
                    known = true;
                    break;
                }
            }
        }
        account.state = known ? RegistrationState.Ok : RegistrationState.Failed;
        notifyRegistration(account, account.state, known ? "Registration successful" : "Unauthorized");
    }

    public CallParams createCallParams(Call call) {
        CallParams params = new CallParams();
        if (call != null && call.getParams() != null) {
            params.setMediaEncryption(call.getParams().getMediaEncryption());
        }
        return params;
    }

    /** Calls the address; null when the core is not started or no account is registered. */
    public Call inviteAddressWithParams(Address address, CallParams params) {
        if (!started || address == null) return null;
        Account account = defaultAccount != null ? defaultAccount : (accounts.isEmpty() ? null : accounts.get(0));
        if (account == null || account.state != RegistrationState.Ok) return null;
        Call call = new Call(this, address, params != null ? params : new CallParams(), defaultOutputAudioDevice);
        calls.add(call);
        currentCall = call;
        changeCallState(call, Call.State.OutgoingInit, "Starting outgoing call");
        changeCallState(call, Call.State.OutgoingProgress, "Outgoing call in progress");
        changeCallState(call, Call.State.OutgoingRinging, "Remote ringing");
        // The callee answers after the ring time (milliseconds, -Dstub.sip.answerMillis; negative: never).
        long answerMillis = Long.getLong("stub.sip.answerMillis", 5000);
        if (answerMillis >= 0) {
            main.postDelayed(() -> {
                if (call.state != Call.State.OutgoingRinging) return;
                changeCallState(call, Call.State.Connected, "Connected");
                // The media streams start a moment after the answer.
                main.postDelayed(() -> {
                    if (call.state == Call.State.Connected) changeCallState(call, Call.State.StreamsRunning, "Streams running");
                }, 200);
            }, answerMillis);
        }
        return call;
    }

    void changeCallState(Call call, Call.State state, String message) {
        call.state = state;
        if (state == Call.State.Connected) call.connected();
        if (state == Call.State.Released) {
            calls.remove(call);
            if (currentCall == call) currentCall = null;
        }
        for (CoreListener listener : new ArrayList<>(listeners)) {
            // The callback is posted, not run here, so by the time it runs getState() may already
            // show a later state; terminate() sets End and Released back to back.
            main.post(() -> listener.onCallStateChanged(this, call, state, message));
        }
    }

    private void notifyRegistration(Account account, RegistrationState state, String message) {
        for (CoreListener listener : new ArrayList<>(listeners)) {
            main.post(() -> listener.onAccountRegistrationStateChanged(this, account, state, message));
        }
    }

    public Call getCurrentCall() {
        return currentCall;
    }

    public Call[] getCalls() {
        return calls.toArray(new Call[0]);
    }

    public int getCallsNb() {
        return calls.size();
    }

    public AudioDevice[] getAudioDevices() {
        return audioDevices.clone();
    }

    /**
     * Only stored: in this stub, playback, capture and echo settings route no sound and process
     * nothing.
     */
    public void setPlaybackDevice(String id) {
        playbackDevice = id;
    }

    public void setCaptureDevice(String id) {
        captureDevice = id;
    }

    public void setEchoCancellationEnabled(boolean enabled) {
        echoCancellationEnabled = enabled;
    }

    public void setEchoLimiterEnabled(boolean enabled) {
        echoLimiterEnabled = enabled;
    }

    public void setInputAudioDevice(AudioDevice device) {
        if (device != null) inputAudioDevice = device;
    }

    /**
     * Besides the core's own route, this also moves the current call's output, so a later call
     * still starts on the default output device.
     */
    public void setOutputAudioDevice(AudioDevice device) {
        if (device != null) {
            outputAudioDevice = device;
            if (currentCall != null) currentCall.setOutputAudioDevice(device);
        }
    }

    public void setDefaultInputAudioDevice(AudioDevice device) {
        if (device != null) defaultInputAudioDevice = device;
    }

    public void setDefaultOutputAudioDevice(AudioDevice device) {
        if (device != null) defaultOutputAudioDevice = device;
    }

    public AudioDevice getOutputAudioDevice() {
        return outputAudioDevice;
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public void setMicEnabled(boolean enabled) {
        micEnabled = enabled;
    }
}
