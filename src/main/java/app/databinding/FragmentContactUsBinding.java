/*
 * Gives the contact form screen typed access to its layout views, and hands the form fields to the
 * ContactUsBinding base through the constructor. inflate builds the tree from
 * R.layout.fragment_contact_us, can attach it to a parent, and passes it to bind. bind finds each
 * required id under the root and either throws on the first missing one or constructs the binding.
 * getRoot() and b() both return the stored root, so code holding either type reaches the same
 * tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;

/**
 * View binding for the contact us form: name, email, subject and message fields, the support phone number and the submit button.
 */
public final class FragmentContactUsBinding extends ContactUsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextInputEditText etMessage;

    @NonNull
    public final ImageView imgBackButton;

    @NonNull
    public final MaterialEditText metEmail;

    @NonNull
    public final MaterialEditText metFirstName;

    @NonNull
    public final MaterialEditText metLastName;

    @NonNull
    public final MaterialEditText metSubject;

    @NonNull
    public final TextInputLayout tilMessage;

    @NonNull
    public final TextView txtIfYouHaveAnyQuestions;

    @NonNull
    public final TextView txtPhoneNumber;

    @NonNull
    public final TextView txtTitle;

    public FragmentContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit, @NonNull TextInputEditText etMessage, @NonNull ImageView imgBackButton, @NonNull MaterialEditText metEmail, @NonNull MaterialEditText metFirstName, @NonNull MaterialEditText metLastName, @NonNull MaterialEditText metSubject, @NonNull TextInputLayout tilMessage, @NonNull TextView txtIfYouHaveAnyQuestions, @NonNull TextView txtPhoneNumber, @NonNull TextView txtTitle) {
        // The base receives first name, last name, email, subject, message field and message
        // layout in that order, which differs from this constructor's parameter order. Swapping
        // two MaterialEditText arguments here would compile but give the base the wrong field.
        super(metFirstName, metLastName, metEmail, metSubject, etMessage, tilMessage);
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etMessage = etMessage;
        this.imgBackButton = imgBackButton;
        this.metEmail = metEmail;
        this.metFirstName = metFirstName;
        this.metLastName = metLastName;
        this.metSubject = metSubject;
        this.tilMessage = tilMessage;
        this.txtIfYouHaveAnyQuestions = txtIfYouHaveAnyQuestions;
        this.txtPhoneNumber = txtPhoneNumber;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object that b() returns, stored once in the constructor.
        return rootView;
    }

    /** getRoot() under the name of the binding type the click handlers hold it as (y1.a_2). */
    @Override
    public View b() {
        return rootView;
    }

    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws with the tree already attached to
        // the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentContactUsBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        missingId: {
            // Lookups stop at the first null in this order, starting with btn_submit, so when
            // several views are absent the error names the earliest of them.
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_message;
            TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.img_back_button;
            ImageView imgBackButton = ViewBindings.findChildViewById(rootView, id);
            if (imgBackButton == null) {
                break missingId;
            }

            id = R.id.met_email;
            MaterialEditText metEmail = ViewBindings.findChildViewById(rootView, id);
            if (metEmail == null) {
                break missingId;
            }

            id = R.id.met_first_name;
            MaterialEditText metFirstName = ViewBindings.findChildViewById(rootView, id);
            if (metFirstName == null) {
                break missingId;
            }

            id = R.id.met_last_name;
            MaterialEditText metLastName = ViewBindings.findChildViewById(rootView, id);
            if (metLastName == null) {
                break missingId;
            }

            id = R.id.met_subject;
            MaterialEditText metSubject = ViewBindings.findChildViewById(rootView, id);
            if (metSubject == null) {
                break missingId;
            }

            id = R.id.til_message;
            TextInputLayout tilMessage = ViewBindings.findChildViewById(rootView, id);
            if (tilMessage == null) {
                break missingId;
            }

            id = R.id.txt_if_you_have_any_questions;
            TextView txtIfYouHaveAnyQuestions = ViewBindings.findChildViewById(rootView, id);
            if (txtIfYouHaveAnyQuestions == null) {
                break missingId;
            }

            id = R.id.txt_phone_number;
            TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtPhoneNumber == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout here. A layout with a different root type fails
            // with ClassCastException instead of the missing-view error.
            return new FragmentContactUsBinding((ConstraintLayout) rootView, btnSubmit, etMessage, imgBackButton, metEmail, metFirstName, metLastName, metSubject, tilMessage, txtIfYouHaveAnyQuestions, txtPhoneNumber, txtTitle);
        }
        // Reached only by a break, with id still holding the lookup that failed. The message
        // carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
