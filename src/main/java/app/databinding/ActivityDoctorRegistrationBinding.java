/*
 * Wraps an inflated activity_doctor_registration layout as its root, a fragment container, a
 * footer text and a nested binding for the top layout. Both inflate overloads inflate the layout
 * and pass its root to bind, which resolves each child by id without a null check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.lorvabex.professionals.R;

/**
 * View binding for layout activity_doctor_registration (the registration wizard's host).
 */
public final class ActivityDoctorRegistrationBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout fragmentContainer;

    public final LayoutRegistrationTopBinding topLayout;

    public final TextView txtFooter;

    public ActivityDoctorRegistrationBinding(ConstraintLayout rootView, FrameLayout fragmentContainer,
            LayoutRegistrationTopBinding topLayout, TextView txtFooter) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.topLayout = topLayout;
        this.txtFooter = txtFooter;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDoctorRegistrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDoctorRegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attach set to false, so the root can take its
        // layout params from it. The root is then added only when attachToParent is true, and a
        // true value needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_doctor_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDoctorRegistrationBinding bind(View root) {
        // The top_layout view is handed to LayoutRegistrationTopBinding.bind, so its children are
        // bound through that nested binding and not here.
        return new ActivityDoctorRegistrationBinding((ConstraintLayout) root,
                (FrameLayout) root.findViewById(R.id.fragment_container),
                LayoutRegistrationTopBinding.bind(root.findViewById(R.id.top_layout)),
                (TextView) root.findViewById(R.id.txt_footer));
    }
}
