/*
 * On each global layout pass, attaches a new DraggableTouchListener to scrimView, built from the
 * call container's current width and height, in the same way CloseOverlayLayoutListener does for
 * closeOverlay. Running after layout avoids the zero sizes views report before measurement, and
 * each pass passes in fresh sizes.
 */
package app.patient.dialog;


import android.view.ViewTreeObserver;

import agora.videocall.DraggableTouchListener;
import api2.BaseFragmentNewViewBinding;
import app.databinding.CallLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrimLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EPrescriptionTabFragment fragment;

    public ScrimLayoutListener(EPrescriptionTabFragment ePrescriptionTabFragment) {
        this.fragment = ePrescriptionTabFragment;
    }

    @Override
    public final void onGlobalLayout() {
        BaseFragmentNewViewBinding this$0 = this.fragment;
        EPrescriptionTabFragment.Factory2 factory2 = EPrescriptionTabFragment.Factory;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((CallLayoutBinding) this$0.binding).scrimView.setOnTouchListener(new DraggableTouchListener(((CallLayoutBinding) this$0.binding).callContainer.getWidth(), ((CallLayoutBinding) this$0.binding).callContainer.getHeight()));
    }
}
