/*
 * Inflates fragment_prescription_pending and binds five of its child views to typed fields: the
 * back icon, the online badge, the user photo, the list and the title. inflate creates the layout
 * and hands its root to bind, which looks each id up in turn and passes the views, with the root,
 * to the constructor. The binding only holds references and sets up no listeners or adapters.
 * Callers fill the header and the list through the public fields after binding.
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
 * View binding for the pending prescriptions list, with the doctor's photo and online badge in the header.
 */
public final class PrescriptionPendingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView onlineImage;

    @NonNull
    public final CircleImageView userImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    public PrescriptionPendingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull ImageView onlineImage, @NonNull CircleImageView userImage, @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.onlineImage = onlineImage;
        this.userImage = userImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrescriptionPendingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from returning the parent, so bind always receives
        // the inflated root; the parent, when given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_prescription_pending, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation gives the same placement as attachToRoot true
            // while the method still returns a binding for the new root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionPendingBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        missingId: {
            id = R.id.img_back_button;
            // findChildViewById searches below the root, so the root view itself never matches one
            // of these ids.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.img_online;
            ImageView onlineImage = ViewBindings.findChildViewById(rootView, id);
            if (onlineImage == null) {
                break missingId;
            }

            id = R.id.img_user;
            CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            id = R.id.rv_pending_pres;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The layout's top element must be a ConstraintLayout, or this cast throws
            // ClassCastException after all five lookups have succeeded.
            return new PrescriptionPendingBinding((ConstraintLayout) rootView, backButton, onlineImage, userImage, recyclerView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName yields the full package:type/entry name, such as the one ending in
        // id/img_user, rather than the raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
