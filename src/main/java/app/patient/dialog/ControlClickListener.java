/*
 * Handles two call-screen buttons with one listener type, chosen by kind. A kind of 0 runs the
 * tab's primary action, and any other value toggles microphone mute. Muting keeps the flag, the
 * mic icon and the call Core in step.
 */
package app.patient.dialog;

import android.view.View;

import net.lorvabex.professionals.R;

import app.databinding.CallLayoutBinding;
import galteren.DashboardViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.linphone.core.Core;

public final class ControlClickListener implements View.OnClickListener {
    public final int kind;
    public final EPrescriptionTabFragment tab;

    public ControlClickListener(EPrescriptionTabFragment tab, int val) {
        this.kind = val;
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                tab.onPrimaryActionClick();
                return;
            }
            default: {
                // Toggle the mute flag and update the mic icon accordingly
                if (tab.isMicMuted ^= true) {
                    CallLayoutBinding binding = (CallLayoutBinding) tab.binding;
                    // Throws a NullPointerException if the tab's binding is null.
                    Intrinsics.checkNotNull(binding);
                    binding.ivMic.setImageResource(R.drawable.ic_mic_off);
                } else {
                    CallLayoutBinding binding = (CallLayoutBinding) tab.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.ivMic.setImageResource(R.drawable.ic_mic_on);
                }
                DashboardViewModel callManager = tab.callViewModel;
                // Without a view model or a Core, only the flag and the icon change, and the
                // microphone itself is left as it is.
                if (callManager != null) {
                    boolean muted = tab.isMicMuted;
                    Core core = callManager.core;
                    if (core != null) {
                        core.setMicEnabled(!muted);
                    }
                }
                return;
            }
        }
    }
}
