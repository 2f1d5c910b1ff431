/*
 * On every global layout pass, reads the header layout's current width and height and installs a
 * new DraggableTouchListener built from them on the frame layout, replacing the previous one so
 * dragging always uses the latest header size.
 */
package agora.videocall;

import android.view.View;
import android.view.ViewTreeObserver;

import app.databinding.HomeLayoutBinding;

public final class TouchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AgoraVideoCallFragment fragment;

    @Override
    public final void onGlobalLayout() {
        AgoraVideoCallFragment fragment = this.fragment;
        androidx.viewbinding.ViewBinding binding = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        View frameLayout = ((HomeLayoutBinding) binding).frameLayout;
        androidx.viewbinding.ViewBinding widthBinding = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(widthBinding);
        // Sizes are read after layout because a view reports zero width and height until it has
        // been measured and laid out.
        int width = ((HomeLayoutBinding) widthBinding).headerLayout.getWidth();
        androidx.viewbinding.ViewBinding heightBinding = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(heightBinding);
        int height = ((HomeLayoutBinding) heightBinding).headerLayout.getHeight();
        frameLayout.setOnTouchListener(new DraggableTouchListener(width, height));
    }

    public TouchLayoutListener(AgoraVideoCallFragment fragment) {
        this.fragment = fragment;
    }
}
