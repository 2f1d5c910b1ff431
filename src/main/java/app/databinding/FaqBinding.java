/*
 * Binds the FAQ screen's layout, fragment_faq: a back-button image, a title and the question list,
 * all under a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind
 * checks each of the three ids in turn and throws naming the first one that is absent. The public
 * constructor accepts views found elsewhere without those checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * View binding for the FAQ screen: a title and the list of questions.
 */
public final class FaqBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBackButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtTitle;

    public FaqBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBackButton, @NonNull RecyclerView recyclerView, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgBackButton = imgBackButton;
        this.recyclerView = recyclerView;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists. The layout is inflated unattached, and when
     * attachToParent is true, parent must be non-null for addView.
     */
    @NonNull
    public static FaqBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        missingId: {
            id = R.id.img_back_button;
            ImageView imgBackButton = ViewBindings.findChildViewById(rootView, id);
            if (imgBackButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The cast needs the layout's root to be
            // a ConstraintLayout.
            return new FaqBinding((ConstraintLayout) rootView, imgBackButton, recyclerView, txtTitle);
        }
        // id still holds the id of the lookup that failed, so its resource name goes into the
        // message. For example, if only the list is missing, the message names R.id.recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
