/*
 * Inflates fragment_specialty_selection and binds its back button, list, search box and title,
 * failing at once when any of them is absent. bind tries the four ids in a fixed order inside a
 * labeled block. Each step records its id before searching, so the first null breaks out with that
 * id, and the code after the block turns it into an error naming the resource. Only when all four
 * are found does the block return a binding, with the root cast to ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * View binding for picking a specialty to add: a search box over the list of specialties.
 */
public final class FragmentSpecialtySelectionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView titleView;

    public FragmentSpecialtySelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull RecyclerView recyclerView, @NonNull EditText searchInput, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpecialtySelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root itself when asked, so a true
        // attachToParent needs a non-null parent; either way the views pass through bind's checks.
        View root = inflater.inflate(R.layout.fragment_specialty_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpecialtySelectionBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                // Leaves the block with id still R.id.back_button, and the later lookups are
                // skipped. For example, if only search_input is absent, back_button and
                // recycler_view are found and the error names search_input.
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_input;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new FragmentSpecialtySelectionBinding((ConstraintLayout) rootView, backButton, recyclerView, searchInput, titleView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
