/*
 * Binds the fragment_specialty_proofs layout and exposes its add-more container, back button, list
 * and title as typed fields. inflate inflates the layout and passes its root to bind, which looks
 * up each child by id and throws on the first one it cannot find. rootView is private and is
 * reached through getRoot.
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
 * View binding for the doctor's specialties and their proofs: the list and the control that adds more specialties.
 */
public final class AddMoreBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout addMore;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    public AddMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout addMore, @NonNull ImageView backButton, @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.addMore = addMore;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddMoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without being attached, so it gets the parent's
        // layout params, and addView attaches it only when asked; a true attachToParent needs a
        // non-null parent. There is no one-argument overload, so callers always pass the parent
        // and the flag.
        View root = inflater.inflate(R.layout.fragment_specialty_proofs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddMoreBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        // Lookups run in the order add_more, back_button, recycler_view, title_view, and the first
        // null jumps past the return to the throw. For example, a layout lacking both back_button
        // and title_view is reported as missing only back_button.
        missingId: {
            id = R.id.add_more;
            ConstraintLayout addMore = ViewBindings.findChildViewById(rootView, id);
            if (addMore == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // This is reached only when all four children are found. The root itself is cast here,
            // so a root that is not a ConstraintLayout throws ClassCastException.
            return new AddMoreBinding((ConstraintLayout) rootView, addMore, backButton, recyclerView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
