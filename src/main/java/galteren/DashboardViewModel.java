/*
 * Holds one Linphone Core for the dashboard, registers a SIP account built from user input, and
 * republishes the core's registration and call-state callbacks as LiveData for the UI.
 * performLogin stops and replaces any earlier core, checks the trimmed inputs, then adds
 * credentials, account and listener before starting the core. The audio-routing and hang-up
 * methods act on whichever core the last login created, and do nothing while it is null.
 * elapsedSeconds is shared with ElapsedTimer, which advances it each tick, while resetTimer and
 * onCleared cancel the timer. onCleared detaches the listener and stops the core so its callbacks
 * stop posting here.
 */
package galteren;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import app.call.model.CallStateEvent;
import app.call.model.EndCall;
import app.call.model.RegistrationEvent;

import org.linphone.core.Account;
import org.linphone.core.AccountParams;
import org.linphone.core.Address;
import org.linphone.core.AudioDevice;
import org.linphone.core.AuthInfo;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;

public final class DashboardViewModel extends androidx.lifecycle.AndroidViewModel {

    public final String tag = DashboardViewModel.class.getSimpleName();

    /**
     * Null until the first performLogin; each later login stops this core and assigns a new one,
     * so a reference held elsewhere can point at a stopped core.
     */
    public Core core;

    /**
     * Starts with a fresh EndCall so an observer receives a non-null value as soon as it
     * subscribes.
     */
    public androidx.lifecycle.MutableLiveData<EndCall> loginState = new androidx.lifecycle.MutableLiveData<EndCall>(new EndCall());

    /**
     * When set, cancelled by resetTimer and onCleared; elapsedSeconds is the counter ElapsedTimer
     * advances and resetTimer sets back to zero.
     */
    public ElapsedTimer timer;
    public long elapsedSeconds;

    /**
     * Result type posted to loginError when performLogin rejects one of its inputs.
     */
    public abstract static class LoginResult {
        public static final class Failure extends LoginResult {
            public Failure(String message) {

            }
        }
    }

    public final androidx.lifecycle.MutableLiveData<Long> elapsedTime = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<LoginResult> loginError = new androidx.lifecycle.MutableLiveData<>();

    public final androidx.lifecycle.MutableLiveData<RegistrationEvent> registrationState = new androidx.lifecycle.MutableLiveData<>();
    /**
     * postValue hands the null to the main thread later, so observers must treat null as "no
     * pending event"; if several posts land before delivery, only the last reaches observers.
     */
    public void clearRegistrationState() {
        registrationState.postValue(null);
    }

    public final androidx.lifecycle.MutableLiveData<CallStateEvent> callState = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Same null-clearing rule as clearRegistrationState, for call-state events.
     */
    public void clearCallState() {
        callState.postValue(null);
    }

    public void performLogin(
            String username,
            String password,
            String domain,
            TransportType transportType
    ) {
        // The old core is detached and stopped first, so a second login does not leave two cores
        // both posting into this model's LiveData.
        if (core != null) {
            core.removeListener(coreListener);
            core.stop();
        }
        // The new core is created before the inputs are checked, so a rejected login still leaves
        // core pointing at a core that was never started.
        core = Factory.instance().createCore(null, null, getApplication());
        // Runs on the fresh core before any account or call exists, so any effect depends on the
        // devices the core already reports.
        routeToBluetooth();
        // Trimming is used only for the emptiness check; the untrimmed strings go into the
        // credentials and SIP addresses, so " bob " passes and is used with its spaces. A null
        // argument throws NullPointerException here.
        CharSequence trimmedUsername = username.trim();
        if (trimmedUsername.toString().length() == 0) {
            // Checks run in the order user name, password, domain; the first empty one posts a
            // single Failure and returns before any account is added or the core is started.
            loginError.postValue(new LoginResult.Failure( "Invalid user name"));
            return;
        }

        CharSequence trimmedPassword = password.trim();
        if (trimmedPassword.toString().length() == 0) {
            loginError.postValue(new LoginResult.Failure( "Invalid password"));
            return;
        }

        CharSequence trimmedDomain = domain.trim();
        if (trimmedDomain.toString().length() == 0) {
            loginError.postValue(new LoginResult.Failure( "Invalid domain"));
            return;
        }

        // Only the user name, password and domain are supplied; every other slot is null.
        AuthInfo authInfo = Factory.instance().createAuthInfo(
                username,
                null,
                password,
                null,
                null,
                domain,
                null
        );

        if (core != null) {
            Core currentCore = core;
            AccountParams accountParams = currentCore.createAccountParams();

            Address identityAddress = Factory.instance().createAddress("sip:" + username + "@" + domain);
            accountParams.setIdentityAddress(identityAddress);

            // The server is the bare domain, for example "sip:example.org"; the transport is set
            // only when createAddress returned an address, and even a null address is handed to
            // setServerAddress.
            Address serverAddress = Factory.instance().createAddress("sip:" + domain);
            if (serverAddress != null) {
                serverAddress.setTransport(transportType);
            }
            accountParams.setServerAddress(serverAddress);

            // With registration on, start() begins registering, and each state change reaches
            // onAccountRegistrationStateChanged.
            accountParams.setRegisterEnabled(true);

            Account account = currentCore.createAccount(accountParams);

            // Credentials are added before the account so they are already present when it
            // registers.
            currentCore.addAuthInfo(authInfo);
            currentCore.addAccount(account);

            currentCore.getConfig().setBool("video", "auto_resize_preview_to_keep_ratio", true);
            currentCore.setDefaultAccount(account);
            // The listener is attached before start() so the earliest registration states are not
            // missed.
            currentCore.addListener(coreListener);
            Log.d("PQF", "performLogin: ");
            currentCore.start();
        }
    }


    /**
     * Makes the first Bluetooth device in getAudioDevices the playback, capture, input, output and
     * default device, and enables echo cancellation and the echo limiter. Returns true only when
     * one was found; with no core or no Bluetooth device nothing changes and it returns false.
     */
    public boolean routeToBluetooth() {
        boolean bluetoothConnected = false;
        if (core != null) {
            Core currentCore = core;
            Call currentCall = currentCore.getCurrentCall();
            AudioDevice currentAudioDevice = currentCall != null ? currentCall.getOutputAudioDevice() : null;

            AudioDevice[] audioDevices = currentCore.getAudioDevices();
            int length = audioDevices.length;

            int i = 0;
            AudioDevice audioDevice = null;
            // Linear search: stops on the first Bluetooth entry, or leaves audioDevice null once
            // every index has been checked.
            while (true) {
                if (i >= length) {
                    audioDevice = null;
                    break;
                }
                audioDevice = audioDevices[i];
                boolean isBluetooth = audioDevice.getType() == AudioDevice.Type.Bluetooth;

                if (isBluetooth) {
                    break;
                }
                i++;
            }

            AudioDevice audioDevice1 = audioDevice;
            if (audioDevice != null) {

                currentCore.setPlaybackDevice(audioDevice.getId());
                currentCore.setCaptureDevice(audioDevice.getId());
                currentCore.setEchoCancellationEnabled(true);
                currentCore.setEchoLimiterEnabled(true);

                currentCore.setInputAudioDevice(audioDevice);
                currentCore.setOutputAudioDevice(audioDevice);
                core.setDefaultInputAudioDevice(audioDevice1);
                currentCore.setDefaultOutputAudioDevice(audioDevice1);
                bluetoothConnected = true;
                Log.d(tag, "isBluetoothConnected: " + audioDevice.getDeviceName());
            }

        }// end of if core != null

        return bluetoothConnected;
    }

    /**
     * Switches the current call's output: on the speaker it looks for an earpiece, otherwise for a
     * speaker, but a Bluetooth device earlier in the list wins. For example, off speaker with
     * devices [Earpiece, Bluetooth, Speaker], Bluetooth is chosen. The first match ends the method
     * even when there is no call to change.
     */
    public void routeAudioOutput() {

        Core core2 = core;
        // Null-guarded at each step, so no current call or no output device gives false.
        boolean isSpeakerEnabled = (core2 != null ? core2.getCurrentCall() : null) != null &&
                (core2 != null && core2.getCurrentCall() != null ? core2.getCurrentCall().getOutputAudioDevice() : null) != null &&
                (core2 != null && core2.getCurrentCall() != null ? core2.getCurrentCall().getOutputAudioDevice() : null).getType() == AudioDevice.Type.Speaker;

        if (core != null) {

            Core currentCore = core;
            AudioDevice[] audioDevices = currentCore.getAudioDevices();
            int length = audioDevices.length;

            int i = 0;
            while (i < length) {
                AudioDevice device = audioDevices[i];
                if (isSpeakerEnabled && device.getType() == AudioDevice.Type.Earpiece) {
                    Call currentCall = currentCore.getCurrentCall();
                    if (currentCall != null) {
                        currentCall.setOutputAudioDevice(device);
                        return;
                    }
                    return;
                } else if (isSpeakerEnabled && device.getType() == AudioDevice.Type.Earpiece) {
                    Call currentCall2 = currentCore.getCurrentCall();
                    if (currentCall2 != null) {
                        currentCall2.setOutputAudioDevice(device);
                        return;
                    }
                    return;
                } else if (!isSpeakerEnabled && device.getType() == AudioDevice.Type.Speaker) {
                    Call currentCall3 = currentCore.getCurrentCall();
                    if (currentCall3 != null) {
                        currentCall3.setOutputAudioDevice(device);
                        return;
                    }
                    return;
                } else if (device.getType() == AudioDevice.Type.Bluetooth) {
                    Call currentCall4 = currentCore.getCurrentCall();
                    if (currentCall4 != null) {
                        currentCall4.setOutputAudioDevice(device);
                        return;
                    }
                    return;
                } else {
                    i++;
                }
            }
        }
    }

    /**
     * Cancels any timer and posts 0 so the shown duration resets; the timer field itself is left
     * as it is.
     */
    public void resetTimer() {
        CountDownTimer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.elapsedSeconds = 0L;
        this.elapsedTime.postValue(0L);
    }

    /**
     * Stops reacting to the registration that opened a call: the last registration event is
     * cleared, so observers do not handle it again.
     */
    public void stop() {
        clearRegistrationState();
    }

    /** Forgets the last call before a new one is placed: its state and its timer. */
    public void resetCallInfo() {
        clearCallState();
        resetTimer();
    }

    /**
     * Ends the current call, or else the first entry of getCalls(), so a call is ended even when
     * none is current; returns early when the core has no calls.
     */
    public void hangUp() {

        if (core != null) {
            Core currentCore = core;

            if (currentCore.getCallsNb() == 0) {
                return;
            } else {

                Call currentCall;
                if (currentCore.getCurrentCall() != null) {
                    currentCall = currentCore.getCurrentCall();
                } else {
                    Call[] calls = currentCore.getCalls();
                    currentCall = calls[0];
                }

                if (currentCall != null) {
                    currentCall.terminate();
                }
            }
        }
    }

    /**
     * Terminates only the current call; unlike hangUp, it does nothing when calls exist but none
     * is current.
     */
    public void endCall() {
        Call currentCall = null;
        if (core != null) {
            Core currentCore = core;
            if (currentCore != null) {
                currentCall = currentCore.getCurrentCall();
            }
            if (currentCall != null) {
                currentCall.terminate();
            }
        }
    }

    /**
     * One shared instance, added in performLogin and removed on replacement and in onCleared, so
     * removal matches the same object; postValue lets the callbacks post from any thread.
     */
    public final CoreListenerStub coreListener = new CoreListenerStub() {
        @Override
        public void onAccountRegistrationStateChanged(
                Core core,
                Account account,
                RegistrationState state,
                String message
        ) {
            registrationState.postValue(new RegistrationEvent( core,  account,  state,  message));
        }

        @Override
        public void onCallStateChanged(
                Core core,
                Call call,
                Call.State state,
                String message
        ) {
            // Guards a null state; String.valueOf then logs "null".
            String string = state != null ? state.name() : null;

            Log.d("SIPViewModel: ", String.valueOf(string));
            callState.postValue(new CallStateEvent( core,  call,  state,  message));
        }
    };

    /**
     * Cancels the timer and stops the core when the ViewModel is destroyed; the core field is not
     * nulled afterwards.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        CountDownTimer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        if (core != null) {
            core.removeListener(coreListener);
            core.stop();
        }
    }

    public DashboardViewModel(Application application) {
        super(application);
    }
}
