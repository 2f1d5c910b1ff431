/*
 * Exposes an already-inflated FrameLayout as a binding whose loading container is the root view
 * itself, with no child lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout layout_queue_loading (the queue's loading indicator).
 */
public final class LayoutQueueLoadingBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final FrameLayout loadingContainer;

    public LayoutQueueLoadingBinding(FrameLayout rootView, FrameLayout loadingContainer) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
    }

    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutQueueLoadingBinding bind(View root) {
        FrameLayout container = (FrameLayout) root;
        // Both fields get the same view, so hiding loadingContainer hides the whole bound root.
        return new LayoutQueueLoadingBinding(container, container);
    }
}
