/*
 * Binds the views of the profile picture upload layout from a root the caller has already
 * inflated. bind first looks up all sixteen child views, then walks them in the same order with a
 * zero sentinel to pick the first one that came back null. In that case it throws a
 * NullPointerException naming that resource. Only when every lookup succeeded does it cast the
 * root to ConstraintLayout and pass all views to the constructor, which stores them unchanged in
 * public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lorvabex.professionals.R;

/**
 * View binding for the profile picture upload screen (layout fragment_upload_profile_picture);
 * every listed view is required.
 */
public final class FragmentUploadProfilePictureBinding implements ViewBinding {

    /**
     * The inflated root itself, not found by id; getRoot returns it typed as View.
     */
    public final ConstraintLayout rootView;

    public final Button btnBackToQueue;

    public final Button btnUploadProfilePicture;

    public final ConstraintLayout clPhotoExample;

    public final ImageView imgBack;

    public final LinearLayout llDisclaimer;

    public final LinearLayout llSkip;

    public final TextView txtClearlyVisible;

    public final TextView txtDisclaimer;

    public final TextView txtDone;

    public final TextView txtOutlookStuffs;

    public final TextView txtPrescriptionIsNotRequired;

    public final TextView txtSkip;

    public final TextView txtThisWillBeVisible;

    public final TextView txtTitleExampleHint;

    public final TextView txtUploadYourProfilePicture;

    public final TextView txtYouAreAlmost;

    /**
     * Stores the references as given, without checks. Within this file only bind calls it, and
     * only after every view has been found.
     */
    public FragmentUploadProfilePictureBinding(ConstraintLayout rootView,
            Button btnBackToQueue,
            Button btnUploadProfilePicture,
            ConstraintLayout clPhotoExample,
            ImageView imgBack,
            LinearLayout llDisclaimer,
            LinearLayout llSkip,
            TextView txtClearlyVisible,
            TextView txtDisclaimer,
            TextView txtDone,
            TextView txtOutlookStuffs,
            TextView txtPrescriptionIsNotRequired,
            TextView txtSkip,
            TextView txtThisWillBeVisible,
            TextView txtTitleExampleHint,
            TextView txtUploadYourProfilePicture,
            TextView txtYouAreAlmost) {
        this.rootView = rootView;
        this.btnBackToQueue = btnBackToQueue;
        this.btnUploadProfilePicture = btnUploadProfilePicture;
        this.clPhotoExample = clPhotoExample;
        this.imgBack = imgBack;
        this.llDisclaimer = llDisclaimer;
        this.llSkip = llSkip;
        this.txtClearlyVisible = txtClearlyVisible;
        this.txtDisclaimer = txtDisclaimer;
        this.txtDone = txtDone;
        this.txtOutlookStuffs = txtOutlookStuffs;
        this.txtPrescriptionIsNotRequired = txtPrescriptionIsNotRequired;
        this.txtSkip = txtSkip;
        this.txtThisWillBeVisible = txtThisWillBeVisible;
        this.txtTitleExampleHint = txtTitleExampleHint;
        this.txtUploadYourProfilePicture = txtUploadYourProfilePicture;
        this.txtYouAreAlmost = txtYouAreAlmost;
    }

    /**
     * Returns the same root object that was passed to bind.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * root must contain all sixteen ids. The method either returns a binding whose every field is
     * non-null or throws.
     */
    public static FragmentUploadProfilePictureBinding bind(View root) {
        // All sixteen lookups run before any check, so every id is searched even when an earlier
        // view is already missing.
        Button btnBackToQueue = ViewBindings.findChildViewById(root, R.id.btn_back_to_queue);
        Button btnUploadProfilePicture = ViewBindings.findChildViewById(root, R.id.btn_upload_profile_picture);
        ConstraintLayout clPhotoExample = ViewBindings.findChildViewById(root, R.id.cl_photo_example);
        ImageView imgBack = ViewBindings.findChildViewById(root, R.id.img_back);
        LinearLayout llDisclaimer = ViewBindings.findChildViewById(root, R.id.ll_disclaimer);
        LinearLayout llSkip = ViewBindings.findChildViewById(root, R.id.ll_skip);
        TextView txtClearlyVisible = ViewBindings.findChildViewById(root, R.id.txt_clearly_visible);
        TextView txtDisclaimer = ViewBindings.findChildViewById(root, R.id.txt_disclaimer);
        TextView txtDone = ViewBindings.findChildViewById(root, R.id.txt_done);
        TextView txtOutlookStuffs = ViewBindings.findChildViewById(root, R.id.txt_outlook_stuffs);
        TextView txtPrescriptionIsNotRequired = ViewBindings.findChildViewById(root, R.id.txt_prescription_is_not_required);
        TextView txtSkip = ViewBindings.findChildViewById(root, R.id.txt_skip);
        TextView txtThisWillBeVisible = ViewBindings.findChildViewById(root, R.id.txt_this_will_be_visible);
        TextView txtTitleExampleHint = ViewBindings.findChildViewById(root, R.id.txt_title_example_hint);
        TextView txtUploadYourProfilePicture = ViewBindings.findChildViewById(root, R.id.txt_upload_your_profile_picture);
        TextView txtYouAreAlmost = ViewBindings.findChildViewById(root, R.id.txt_you_are_almost);
        // Zero means no view is missing yet. Android resource ids are never zero, so the sentinel
        // cannot clash with a real id.
        int missingId = 0;
        // The missingId == 0 guard on each test keeps the first missing id. For example, if
        // img_back and txt_skip are both absent, the first three tests leave zero and the img_back
        // test sets it. The txt_skip test then does nothing because missingId is no longer zero,
        // so the error names img_back.
        if (missingId == 0 && btnBackToQueue == null) missingId = R.id.btn_back_to_queue;
        if (missingId == 0 && btnUploadProfilePicture == null) missingId = R.id.btn_upload_profile_picture;
        if (missingId == 0 && clPhotoExample == null) missingId = R.id.cl_photo_example;
        if (missingId == 0 && imgBack == null) missingId = R.id.img_back;
        if (missingId == 0 && llDisclaimer == null) missingId = R.id.ll_disclaimer;
        if (missingId == 0 && llSkip == null) missingId = R.id.ll_skip;
        if (missingId == 0 && txtClearlyVisible == null) missingId = R.id.txt_clearly_visible;
        if (missingId == 0 && txtDisclaimer == null) missingId = R.id.txt_disclaimer;
        if (missingId == 0 && txtDone == null) missingId = R.id.txt_done;
        if (missingId == 0 && txtOutlookStuffs == null) missingId = R.id.txt_outlook_stuffs;
        if (missingId == 0 && txtPrescriptionIsNotRequired == null) missingId = R.id.txt_prescription_is_not_required;
        if (missingId == 0 && txtSkip == null) missingId = R.id.txt_skip;
        if (missingId == 0 && txtThisWillBeVisible == null) missingId = R.id.txt_this_will_be_visible;
        if (missingId == 0 && txtTitleExampleHint == null) missingId = R.id.txt_title_example_hint;
        if (missingId == 0 && txtUploadYourProfilePicture == null) missingId = R.id.txt_upload_your_profile_picture;
        if (missingId == 0 && txtYouAreAlmost == null) missingId = R.id.txt_you_are_almost;
        // getResourceName turns the numeric id into the resource name shown in the message.
        if (missingId != 0) {
            // Names the first view the layout lacks, in the order looked up.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
        // after the null checks, so a missing view is reported first.
        return new FragmentUploadProfilePictureBinding((ConstraintLayout) root, btnBackToQueue, btnUploadProfilePicture, clPhotoExample, imgBack, llDisclaimer, llSkip, txtClearlyVisible, txtDisclaimer, txtDone, txtOutlookStuffs, txtPrescriptionIsNotRequired, txtSkip, txtThisWillBeVisible, txtTitleExampleHint, txtUploadYourProfilePicture, txtYouAreAlmost);
    }
}
