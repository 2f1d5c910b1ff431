/*
 * Binds the about and legal page, fragment_app_info: a back-button image, a title and a WebView
 * under a ConstraintLayout root. inflate builds the tree unattached, and bind resolves the three
 * ids, throwing a NullPointerException that names the first missing one. The public constructor
 * takes views directly, without checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * View binding for the legal and about page: back button, title and the web view that shows the stored content.
 */
public final class FragmentAppInfoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBackButton;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final WebView webView;

    public FragmentAppInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBackButton, @NonNull TextView txtTitle, @NonNull WebView webView) {
        this.rootView = rootView;
        this.imgBackButton = imgBackButton;
        this.txtTitle = txtTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so parent only shapes the layout
        // parameters. The explicit addView below needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_app_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppInfoBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        // Lookups run in the order back button, title, web view, and a missing view is reported in
        // that same order.
        missingId: {
            id = R.id.img_back_button;
            ImageView imgBackButton = ViewBindings.findChildViewById(rootView, id);
            if (imgBackButton == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new FragmentAppInfoBinding((ConstraintLayout) rootView, imgBackButton, txtTitle, webView);
        }
        // If, say, web_view is absent, id holds R.id.web_view when the break fires, and that
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
