/*
 * Click handler for the call screen of EPrescriptionTabFragment, where the action number picks the
 * job. Action 0 goes back. Any other value moves call audio to another output through the Linphone
 * Core held by the fragment's callViewModel, then sets the speaker button icon to match. The
 * current output type is read from the core's current call. One device from core.getAudioDevices()
 * is then chosen and set on that call, and the chosen type drives the icon.
 */
package app.patient.dialog;


import android.util.Log;
import android.view.View;

import galteren.DashboardViewModel;
import app.databinding.CallLayoutBinding;
import net.lorvabex.professionals.R;

import org.linphone.core.AudioDevice;
import org.linphone.core.Call;
import org.linphone.core.Core;
import kotlin.jvm.internal.Intrinsics;

public final class AudioRouteClickListener implements View.OnClickListener {
    /**
     * 0 means back navigation; every other value runs the audio toggle.
     */
    public final int action;
    public final EPrescriptionTabFragment fragment;

    public AudioRouteClickListener(EPrescriptionTabFragment ePrescriptionTabFragment, int i) {
        this.action = i;
        this.fragment = ePrescriptionTabFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EPrescriptionTabFragment this$0 = this.fragment;
                EPrescriptionTabFragment.Factory2 factory2 = EPrescriptionTabFragment.Factory;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A fragment opened from an audio call leaves through handleBack; otherwise the
                // parent fragment manager's back stack is popped.
                if (this$0.fromAudioCall) {
                    this$0.handleBack();
                    return;
                } else {
                    this$0.getParentFragmentManager().popBackStack();
                    return;
                }
            default:
                EPrescriptionTabFragment this$02 = this.fragment;
                EPrescriptionTabFragment.Factory2 factory22 = EPrescriptionTabFragment.Factory;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                DashboardViewModel dashboardViewModel = this$02.callViewModel;
                // Stays null when there is no view model, and in that case no icon is changed.
                AudioDevice.Type type = null;
                if (dashboardViewModel != null) {
                    Core core = dashboardViewModel.core;
                    Call currentCall;
                    AudioDevice outputAudioDevice = null;
                    // With no core or no current call the output stays unknown, which counts as
                    // not being on the speaker.
                    if (!(core == null || (currentCall = core.getCurrentCall()) == null)) {
                        outputAudioDevice = currentCall.getOutputAudioDevice();
                    }
                    if (outputAudioDevice != null) {
                        type = outputAudioDevice.getType();
                    }
                    // speakerOn picks the target: from the speaker the earpiece is wanted, from
                    // anything else the speaker is wanted, and a Bluetooth device is accepted in
                    // either case.
                    boolean speakerOn = type == AudioDevice.Type.Speaker;
                    Core core2 = dashboardViewModel.core;
                    // Switches to the first matching device; without a match the speaker is assumed.
                    routed:
                    {
                        if (core2 != null) {
                            AudioDevice[] audioDevices = core2.getAudioDevices();
                            Intrinsics.checkNotNullExpressionValue(audioDevices, "audioDevices");
                            int length = audioDevices.length;
                            for (int i3 = 0; i3 < length; i3++) {
                                AudioDevice audioDevice = audioDevices[i3];
                                Log.d(dashboardViewModel.tag, new StringBuilder("toggleSpeaker: ").append(audioDevice.getType()).toString());
                                // Devices are tried in the core's order, and the first one that
                                // passes any of the three checks wins. For example, on the speaker
                                // with devices [Bluetooth, Earpiece, Speaker], index 0 passes the
                                // Bluetooth check, so audio moves to Bluetooth rather than to the
                                // earpiece.
                                if (speakerOn && audioDevice.getType() == AudioDevice.Type.Earpiece) {
                                    Call currentCall2 = core2.getCurrentCall();
                                    if (currentCall2 != null) {
                                        currentCall2.setOutputAudioDevice(audioDevice);
                                    }
                                    AudioDevice.Type type2 = audioDevice.getType();
                                    Intrinsics.checkNotNullExpressionValue(type2, "audioDevice.type");
                                    type = type2;
                                    break routed;
                                }
                                if (!speakerOn && audioDevice.getType() == AudioDevice.Type.Speaker) {
                                    Call currentCall4 = core2.getCurrentCall();
                                    if (currentCall4 != null) {
                                        currentCall4.setOutputAudioDevice(audioDevice);
                                    }
                                    AudioDevice.Type type4 = audioDevice.getType();
                                    Intrinsics.checkNotNullExpressionValue(type4, "audioDevice.type");
                                    type = type4;
                                    break routed;
                                }
                                if (audioDevice.getType() == AudioDevice.Type.Bluetooth) {
                                    Call currentCall3 = core2.getCurrentCall();
                                    if (currentCall3 != null) {
                                        currentCall3.setOutputAudioDevice(audioDevice);
                                    }
                                    AudioDevice.Type type3 = audioDevice.getType();
                                    Intrinsics.checkNotNullExpressionValue(type3, "audioDevice.type");
                                    type = type3;
                                    break routed;
                                }
                            }
                        }
                        // Reached only when there is no core or no device matched; no output is
                        // set on the call, and only the icon shows the speaker.
                        type = AudioDevice.Type.Speaker;
                    }
                }
                // The icon follows the type chosen above, not a fresh read of the call's output.
                if (type == AudioDevice.Type.Speaker) {
                    ((CallLayoutBinding) this$02.binding).speakerButton.setImageResource(R.drawable.loud_speaker);
                    return;
                } else if (type == AudioDevice.Type.Earpiece) {
                    ((CallLayoutBinding) this$02.binding).speakerButton.setImageResource(R.drawable.phone_speaker);
                    return;
                } else if (type == AudioDevice.Type.Bluetooth) {
                    ((CallLayoutBinding) this$02.binding).speakerButton.setImageResource(R.drawable.ic_bluetooth);
                    return;
                } else {
                    // Any other type, or null when there is no view model, leaves the icon as it
                    // was.
                    return;
                }
        }
    }
}
