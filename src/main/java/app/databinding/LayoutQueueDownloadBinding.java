/*
 * Wraps an already-inflated view as a binding: the root must be a FrameLayout, and its button is
 * looked up by the btn_download id so callers reach both through fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import net.lorvabex.professionals.R;

/**
 * View binding for layout layout_queue_download (the queue's download button).
 */
public final class LayoutQueueDownloadBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final Button btnDownload;

    public LayoutQueueDownloadBinding(FrameLayout rootView, Button btnDownload) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
    }

    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutQueueDownloadBinding bind(View root) {
        // findViewById is not checked here, so btnDownload is null when no btn_download view
        // exists under root.
        return new LayoutQueueDownloadBinding((FrameLayout) root, (Button) root.findViewById(R.id.btn_download));
    }
}
