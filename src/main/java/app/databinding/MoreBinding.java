/*
 * Inflates fragment_more, or binds a view already inflated from it, and collects five required
 * child views under a ConstraintLayout root. bind looks each child up by id in a fixed order; the
 * first one not found stops the search and becomes a NullPointerException naming that id, so a
 * binding returned by bind never has a null field. The root stays private and is reached through
 * getRoot.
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
import de.hdodenhof.circleimageview.CircleImageView;
import net.lorvabex.professionals.R;

/**
 * View binding for the more menu: the profile header with its edit and logout buttons above the menu list.
 */
public final class MoreBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgButtonLogout;

    @NonNull
    public final CircleImageView imgProfile;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtEditProfile;

    @NonNull
    public final TextView txtName;

    public MoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgButtonLogout, @NonNull CircleImageView imgProfile, @NonNull RecyclerView recyclerView, @NonNull TextView txtEditProfile, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.imgButtonLogout = imgButtonLogout;
        this.imgProfile = imgProfile;
        this.recyclerView = recyclerView;
        this.txtEditProfile = txtEditProfile;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done below so the root given
        // to bind is the inflated view whatever attachToParent says.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        // Order matters for the error only: if both img_profile and txt_name are absent, the
        // message names img_profile, since it is looked up first and the later lookups never run.
        missingId: {
            id = R.id.img_button_logout;
            ImageView imgButtonLogout = ViewBindings.findChildViewById(rootView, id);
            if (imgButtonLogout == null) {
                break missingId;
            }

            id = R.id.img_profile;
            // The found view must be a CircleImageView; another class under img_profile throws
            // ClassCastException at this assignment rather than the missing-view error.
            CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txt_edit_profile;
            TextView txtEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (txtEditProfile == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root cast throws if fragment_more's
            // root is not a ConstraintLayout.
            return new MoreBinding((ConstraintLayout) rootView, imgButtonLogout, imgProfile, recyclerView, txtEditProfile, txtName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
