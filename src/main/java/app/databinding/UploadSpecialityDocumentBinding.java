/*
 * Binds the views of the fragment_upload_speciality_document layout. inflate builds the layout and
 * passes its root to bind. bind finds each required child by id, wraps the included upload box in
 * a binding of its own, and hands everything to the constructor. The first view that cannot be
 * found stops bind with an error naming its id, so a finished binding has every field filled. The
 * root, unlike the other fields, is private and reached only through getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.LayoutUploadAttachmentBinding;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialSpinner;
import net.lorvabex.professionals.utilities.pdfviewer.CustomPdfView;

/**
 * View binding for the specialty proof upload: the specialty with its status, the document type picker, the upload box and the picked image or PDF.
 */
public final class UploadSpecialityDocumentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final MaterialSpinner documentType;

    @NonNull
    public final ImageView im;

    @NonNull
    public final ImageView medIcon;

    @NonNull
    public final CustomPdfView pdfView;

    @NonNull
    public final ConstraintLayout reUploadLayout;

    @NonNull
    public final ConstraintLayout reasonLayout;

    @NonNull
    public final TextView reasonSubtitle;

    @NonNull
    public final ImageView selectedImage;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView titleView;

    /**
     * A nested binding rather than a view: callers reach the upload box's inner views through it;
     * it is built from the view found under R.id.upload_attachment.
     */
    @NonNull
    public final LayoutUploadAttachmentBinding uploadAttachmentBinding;

    /**
     * A ConstraintLayout Group: setting its visibility sets that of every view it references in
     * the layout, so one call shows or hides them together.
     */
    @NonNull
    public final Group uploadGroup;

    @NonNull
    public final TextView uploadInstruction;

    /**
     * Stores each argument without checks; the non-null guarantee comes from bind, which calls
     * this only after every lookup has succeeded.
     */
    public UploadSpecialityDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull MaterialSpinner documentType, @NonNull ImageView im, @NonNull ImageView medIcon, @NonNull CustomPdfView pdfView, @NonNull ConstraintLayout reUploadLayout, @NonNull ConstraintLayout reasonLayout, @NonNull TextView reasonSubtitle, @NonNull ImageView selectedImage, @NonNull TextView statusView, @NonNull Button submitButton, @NonNull TextView titleView, @NonNull LayoutUploadAttachmentBinding uploadAttachmentBinding, @NonNull Group uploadGroup, @NonNull TextView uploadInstruction) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.documentType = documentType;
        this.im = im;
        this.medIcon = medIcon;
        this.pdfView = pdfView;
        this.reUploadLayout = reUploadLayout;
        this.reasonLayout = reasonLayout;
        this.reasonSubtitle = reasonSubtitle;
        this.selectedImage = selectedImage;
        this.statusView = statusView;
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.uploadAttachmentBinding = uploadAttachmentBinding;
        this.uploadGroup = uploadGroup;
        this.uploadInstruction = uploadInstruction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadSpecialityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadSpecialityDocumentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the layout's root rather than the parent; a
        // given parent still supplies the layout params, and the view is attached by hand below.
        View root = inflater.inflate(R.layout.fragment_upload_speciality_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadSpecialityDocumentBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        // Any failed lookup breaks out of this block to the error code after it; the return inside
        // is reached only when every view is found.
        missingId: {
            id = R.id.back_button;
            // Lookups go in a fixed order and stop at the first missing view, so the error names
            // only that one and views after it are not checked.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.document_type;
            // findChildViewById is generic and its result is typed by the declared variable, so a
            // view of another class under this id fails with a ClassCastException rather than the
            // missing-id error.
            MaterialSpinner documentType = ViewBindings.findChildViewById(rootView, id);
            if (documentType == null) {
                break missingId;
            }

            id = R.id.im;
            ImageView im = ViewBindings.findChildViewById(rootView, id);
            if (im == null) {
                break missingId;
            }

            id = R.id.med_icon;
            ImageView medIcon = ViewBindings.findChildViewById(rootView, id);
            if (medIcon == null) {
                break missingId;
            }

            id = R.id.pdf_view;
            CustomPdfView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.re_upload_layout;
            ConstraintLayout reUploadLayout = ViewBindings.findChildViewById(rootView, id);
            if (reUploadLayout == null) {
                break missingId;
            }

            id = R.id.reason_layout;
            ConstraintLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (reasonLayout == null) {
                break missingId;
            }

            id = R.id.reason_subtitle;
            TextView reasonSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (reasonSubtitle == null) {
                break missingId;
            }

            id = R.id.selected_image;
            ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
            if (selectedImage == null) {
                break missingId;
            }

            id = R.id.status_view;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.upload_attachment;
            // The included layout is found as a plain View and given to
            // LayoutUploadAttachmentBinding.bind to build the nested binding; any check of the
            // views inside it is left to that call.
            View uploadAttachmentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (uploadAttachmentBindingView == null) {
                break missingId;
            }
            LayoutUploadAttachmentBinding uploadAttachmentBinding = LayoutUploadAttachmentBinding.bind(uploadAttachmentBindingView);

            id = R.id.upload_group;
            Group uploadGroup = ViewBindings.findChildViewById(rootView, id);
            if (uploadGroup == null) {
                break missingId;
            }

            id = R.id.upload_instruction;
            TextView uploadInstruction = ViewBindings.findChildViewById(rootView, id);
            if (uploadInstruction == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout.
            return new UploadSpecialityDocumentBinding((ConstraintLayout) rootView, backButton, documentType, im, medIcon, pdfView, reUploadLayout, reasonLayout, reasonSubtitle, selectedImage, statusView, submitButton, titleView, uploadAttachmentBinding, uploadGroup, uploadInstruction);
        }
        // The id left from the failed lookup becomes its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
