/*
 * Runnable with two tasks chosen by action code: action 0 renders the elapsed-seconds counter as
 * the call duration text and is posted each second by CallTimerTask, and any other action leaves
 * the Agora channel.
 */
package agora.videocall;

import android.widget.TextView;

import java.util.Arrays;
import java.util.Objects;

import agora.helper.AgoraHelper;

import app.databinding.HomeLayoutBinding;

public final class TimerTextUpdater implements Runnable {
    public final int action;
    public final AgoraVideoCallFragment fragment;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                {
                    androidx.viewbinding.ViewBinding binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    TextView noteText = ((HomeLayoutBinding) binding).noteText;
                    UserRoleViewModel viewModel = fragment.getViewModel();
                    int callStatus = fragment.callStatus;
                    Objects.requireNonNull(viewModel);
                    // split the elapsed seconds into hours, minutes and seconds
                    int hours = callStatus / 3600;
                    // For callStatus 3725: hours is 1, remainder is 125, minutes is 2, and seconds
                    // is 125 minus 120, which is 5.
                    int remainder = callStatus - hours * 3600;
                    int minutes = remainder / 60;
                    int[] parts = {hours, minutes, remainder - minutes * 60};
                    String text;
                    // Under an hour shows minutes and seconds only, so 125 becomes "02 : 05"; from
                    // an hour on, hours come first separated by a space, so 3725 becomes "01 02 :
                    // 05".
                    if (parts[0] == 0) {
                        // Arrays.copyOf with the same length just yields a fresh argument array
                        // for format.
                        text = String.format("%02d : %02d",
                                Arrays.copyOf(new Object[]{Integer.valueOf(parts[1]), Integer.valueOf(parts[2])}, 2));
                    } else {
                        text = String.format("%02d %02d : %02d",
                                Arrays.copyOf(new Object[]{Integer.valueOf(parts[0]), Integer.valueOf(parts[1]),
                                Integer.valueOf(parts[2])}, 3));
                    }
                    noteText.setText(text);
                    return;
                }
            default:
                {
                    AgoraHelper agoraManager = fragment.agoraManager;
                    if (agoraManager != null) {
                        agoraManager.leaveChannel();
                    }
                    return;
                }
        }
    }

    public TimerTextUpdater(AgoraVideoCallFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
