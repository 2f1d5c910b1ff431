/*
 * Wraps the three views of fragment_edit_bio, a save button, a bio text box and a back image,
 * under a ConstraintLayout root. inflate builds the tree, and bind checks each id in turn and
 * throws with the name of the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * View binding for the edit bio screen: the bio text box and its save button.
 */
public final class FragmentEditBioBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etBio;

    @NonNull
    public final ImageView imgBackButton;

    public FragmentEditBioBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave, @NonNull EditText etBio, @NonNull ImageView imgBackButton) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etBio = etBio;
        this.imgBackButton = imgBackButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, because the tree is added to it with
     * addView. When attachToParent is false, parent only supplies layout params.
     */
    @NonNull
    public static FragmentEditBioBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_bio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in the order btn_save, et_bio, img_back_button. A layout missing both et_bio and
     * img_back_button is reported as missing et_bio.
     */
    @NonNull
    public static FragmentEditBioBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.et_bio;
            EditText etBio = ViewBindings.findChildViewById(rootView, id);
            if (etBio == null) {
                break missingId;
            }

            id = R.id.img_back_button;
            ImageView imgBackButton = ViewBindings.findChildViewById(rootView, id);
            if (imgBackButton == null) {
                break missingId;
            }

            // The cast requires the root of fragment_edit_bio to be a ConstraintLayout; otherwise
            // it throws ClassCastException.
            return new FragmentEditBioBinding((ConstraintLayout) rootView, btnSave, etBio, imgBackButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
