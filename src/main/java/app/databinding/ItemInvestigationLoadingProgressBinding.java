/*
 * Binds the footer row of a paged list that reports load state through an error message, a
 * progress bar and a retry button. inflate always takes a parent argument and passes the root to
 * bind. bind checks four ids in order and throws a NullPointerException naming the first missing
 * one. The divider is required but not kept, and the root field is public, so it can be read
 * directly as well as through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import net.lorvabex.professionals.R;

/**
 * Binding of item_investigation_loading_progress: the load-state footer of a paged list, with an
 * error message, a progress bar and a retry button.
 */
public final class ItemInvestigationLoadingProgressBinding implements ViewBinding {
    /**
     * Public, so callers may read it directly; it is the same object getRoot returns.
     */
    public final ConstraintLayout rootView;
    public final MaterialTextView errorMsg;
    public final ProgressBar progressBar;
    public final TextView retryButton;

    public ItemInvestigationLoadingProgressBinding(ConstraintLayout rootView, MaterialTextView errorMsg,
                                                   ProgressBar progressBar, TextView retryButton) {
        this.rootView = rootView;
        this.errorMsg = errorMsg;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload: callers pass the parent themselves, and attachToParent true needs
     * a non-null one.
     */
    public static ItemInvestigationLoadingProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_investigation_loading_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemInvestigationLoadingProgressBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.error_msg;
            MaterialTextView errorMsg = ViewBindings.findChildViewById(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }
            // hr_divider must be present for bind to succeed but is not kept.
            id = R.id.hr_divider;
            View hrDivider = ViewBindings.findChildViewById(rootView, id);
            if (hrDivider == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.retry_button;
            TextView retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a ConstraintLayout.
            return new ItemInvestigationLoadingProgressBinding((ConstraintLayout) rootView, errorMsg, progressBar, retryButton);
        }
        // id holds the first id whose lookup failed.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
