/*
 * Binds the outgoing-call panel's picture, name, info text and cancel image to fields. A caller
 * either inflates the layout through this class or binds a root it inflated elsewhere. bind looks
 * up the four children by id in a fixed order and fails on the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lorvabex.professionals.R;

/**
 * View binding for the outgoing-call panel (layout layout_calling): the patient's picture, name
 * and info line, and the cancel button.
 */
public final class LayoutCallingBinding implements ViewBinding {

    /**
     * Public as well as returned by getRoot, so callers reach the same root either way.
     */
    public final ConstraintLayout rootView;
    public final ImageView ivProfilePic;
    public final TextView tvName;
    public final TextView tvPatientInfo;
    public final ImageView btnCallCancel;

    public LayoutCallingBinding(ConstraintLayout rootView, ImageView ivProfilePic, TextView tvName,
            TextView tvPatientInfo, ImageView btnCallCancel) {
        this.rootView = rootView;
        this.ivProfilePic = ivProfilePic;
        this.tvName = tvName;
        this.tvPatientInfo = tvPatientInfo;
        this.btnCallCancel = btnCallCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutCallingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCallingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the panel's root itself; when attachToParent is
        // set, addView attaches that root afterwards.
        View root = inflater.inflate(R.layout.layout_calling, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCallingBinding bind(View rootView) {
        int id;
        // A null lookup breaks out with id still naming the view that failed. Reaching the end of
        // the block without a break means all four views were found.
        missingId: {
            id = R.id.iv_profile_pic;
            ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePic == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_patient_info;
            TextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPatientInfo == null) {
                break missingId;
            }

            id = R.id.btn_call_cancel;
            ImageView btnCallCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCallCancel == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutCallingBinding((ConstraintLayout) rootView, ivProfilePic, tvName,
                    tvPatientInfo, btnCallCancel);
        }
        // Example: with tv_name absent, iv_profile_pic is found, id becomes tv_name, and the
        // exception reads "Missing required view with ID: " followed by package:id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
