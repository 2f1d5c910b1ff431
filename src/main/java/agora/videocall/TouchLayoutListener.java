package agora.videocall;

import android.view.View;
import android.view.ViewTreeObserver;

import app.databinding.HomeLayoutBinding;

/**
 * Waits for layout because header width and height are zero before the first layout pass.
 */
public final class TouchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AgoraVideoCallFragment fragment;

    @Override
    public final void onGlobalLayout() {
        AgoraVideoCallFragment fragment = this.fragment;
        y1.a_2 binding = fragment.binding;
        y3.b_2.j(binding);
        View frameLayout = ((HomeLayoutBinding) binding).frameLayout;
        y1.a_2 widthBinding = fragment.binding;
        y3.b_2.j(widthBinding);
        int width = ((HomeLayoutBinding) widthBinding).headerLayout.getWidth();
        y1.a_2 heightBinding = fragment.binding;
        y3.b_2.j(heightBinding);
        int height = ((HomeLayoutBinding) heightBinding).headerLayout.getHeight();
        // The drag listener is replaced on every layout pass, using the current header size.
        frameLayout.setOnTouchListener(new DraggableTouchListener(width, height));
    }

    public TouchLayoutListener(AgoraVideoCallFragment fragment) {
        this.fragment = fragment;
    }
}
