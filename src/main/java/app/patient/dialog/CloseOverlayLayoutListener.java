/*
 * On each global layout pass, a new DraggableTouchListener is attached to the closeOverlay view,
 * built from the call container's current width and height. Running after layout matters because
 * views report a width and height of zero before they are measured. Each pass replaces the
 * listener, so a resized container gives the listener fresh sizes.
 */
package app.patient.dialog;


import android.view.ViewTreeObserver;

import agora.videocall.DraggableTouchListener;
import api2.BaseFragmentNewViewBinding;
import app.databinding.CallLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CloseOverlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EPrescriptionTabFragment fragment;

    public CloseOverlayLayoutListener(EPrescriptionTabFragment ePrescriptionTabFragment) {
        this.fragment = ePrescriptionTabFragment;
    }

    @Override
    public final void onGlobalLayout() {
        BaseFragmentNewViewBinding this$0 = this.fragment;
        EPrescriptionTabFragment.Factory2 factory2 = EPrescriptionTabFragment.Factory;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((CallLayoutBinding) this$0.binding).closeOverlay.setOnTouchListener(new DraggableTouchListener(((CallLayoutBinding) this$0.binding).callContainer.getWidth(), ((CallLayoutBinding) this$0.binding).callContainer.getHeight()));
    }
}
