/*
 * Binds the views of the fragment_prescription_options layout and hands the arrow image and the
 * problem-description layout to the ExpandableSectionBinding superclass. inflate builds the layout
 * and calls bind. bind finds the seventeen views under the root in a fixed order, throws on the
 * first one absent, and otherwise passes them all to the constructor. The constructor gives the
 * superclass its pair first, as Java requires, then fills its own final fields, which keep their
 * own references to those same two views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;
import net.lorvabex.professionals.R;

/**
 * View binding for choosing how to prescribe for a visit: the patient and problem summary, the attachments, and the write or upload choices.
 */
public final class FragmentPrescriptionOptionsBinding extends ExpandableSectionBinding implements ViewBinding {

    /**
     * The root given to bind, cast to ConstraintLayout; private and given out only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAttachments;

    @NonNull
    public final ConstraintLayout clPatientInfo;

    @NonNull
    public final ConstraintLayout clProblemDescription;

    @NonNull
    public final ConstraintLayout clUploadPrescription;

    @NonNull
    public final ConstraintLayout clWriteEPrescription;

    /**
     * The same view as the superclass constructor's first argument; clProblemDescription likewise
     * is the second.
     */
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed as CircleImageView, so a view of another type under iv_patient throws
     * ClassCastException when bind assigns it.
     */
    @NonNull
    public final CircleImageView ivPatient;

    @NonNull
    public final LinearLayout llPdfs;

    @NonNull
    public final LinearLayout llPhotos;

    @NonNull
    public final RecyclerView rvAttachments;

    @NonNull
    public final RecyclerView rvPdfAttachments;

    @NonNull
    public final TextView tvOthers;

    @NonNull
    public final TextView tvPatientName;

    @NonNull
    public final TextView tvProblem;

    @NonNull
    public final TextView tvProblemDescription;

    @NonNull
    public final TextView tvWriteEPrescription;

    /**
     * Stores references only; nothing is looked up or checked here, so whether the views are
     * present depends on bind.
     */
    public FragmentPrescriptionOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAttachments, @NonNull ConstraintLayout clPatientInfo, @NonNull ConstraintLayout clProblemDescription, @NonNull ConstraintLayout clUploadPrescription, @NonNull ConstraintLayout clWriteEPrescription, @NonNull ImageView ivArrow, @NonNull ImageView ivBack, @NonNull CircleImageView ivPatient, @NonNull LinearLayout llPdfs, @NonNull LinearLayout llPhotos, @NonNull RecyclerView rvAttachments, @NonNull RecyclerView rvPdfAttachments, @NonNull TextView tvOthers, @NonNull TextView tvPatientName, @NonNull TextView tvProblem, @NonNull TextView tvProblemDescription, @NonNull TextView tvWriteEPrescription) {
        // The patient section: the arrow and the problem description it expands and collapses.
        super(ivArrow, clProblemDescription);
        // Fields are assigned only after super returns, because the super call must be the first
        // statement; the superclass therefore gets the arguments, not these fields.
        this.rootView = rootView;
        this.clAttachments = clAttachments;
        this.clPatientInfo = clPatientInfo;
        this.clProblemDescription = clProblemDescription;
        this.clUploadPrescription = clUploadPrescription;
        this.clWriteEPrescription = clWriteEPrescription;
        this.ivArrow = ivArrow;
        this.ivBack = ivBack;
        this.ivPatient = ivPatient;
        this.llPdfs = llPdfs;
        this.llPhotos = llPhotos;
        this.rvAttachments = rvAttachments;
        this.rvPdfAttachments = rvPdfAttachments;
        this.tvOthers = tvOthers;
        this.tvPatientName = tvPatientName;
        this.tvProblem = tvProblem;
        this.tvProblemDescription = tvProblemDescription;
        this.tvWriteEPrescription = tvWriteEPrescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrescriptionOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so that inflate returns the layout's root, which bind needs; the
        // parent only supplies layout params for it.
        View root = inflater.inflate(R.layout.fragment_prescription_options, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in field order and stops at the first absent one. Example: without
     * cl_upload_prescription, the three lookups before it pass, id holds the upload id when the
     * null breaks out, and the exception names that resource; the thirteen lookups after it never
     * run.
     */
    @NonNull
    public static FragmentPrescriptionOptionsBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        // A break leaves this block with id still naming the missing view; the return at its end
        // is the only exit without an exception.
        missingId: {
            id = R.id.cl_attachments;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when the id has no match.
            ConstraintLayout clAttachments = ViewBindings.findChildViewById(rootView, id);
            if (clAttachments == null) {
                break missingId;
            }

            id = R.id.cl_patient_info;
            ConstraintLayout clPatientInfo = ViewBindings.findChildViewById(rootView, id);
            if (clPatientInfo == null) {
                break missingId;
            }

            id = R.id.cl_problem_description;
            ConstraintLayout clProblemDescription = ViewBindings.findChildViewById(rootView, id);
            if (clProblemDescription == null) {
                break missingId;
            }

            id = R.id.cl_upload_prescription;
            ConstraintLayout clUploadPrescription = ViewBindings.findChildViewById(rootView, id);
            if (clUploadPrescription == null) {
                break missingId;
            }

            id = R.id.cl_write_e_prescription;
            ConstraintLayout clWriteEPrescription = ViewBindings.findChildViewById(rootView, id);
            if (clWriteEPrescription == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            // Lookup order decides only which absent view is reported first; moving this lookup
            // would change that report, not which views are required.
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_patient;
            CircleImageView ivPatient = ViewBindings.findChildViewById(rootView, id);
            if (ivPatient == null) {
                break missingId;
            }

            id = R.id.ll_pdfs;
            LinearLayout llPdfs = ViewBindings.findChildViewById(rootView, id);
            if (llPdfs == null) {
                break missingId;
            }

            id = R.id.ll_photos;
            LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
            if (llPhotos == null) {
                break missingId;
            }

            id = R.id.rv_attachments;
            RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
            if (rvAttachments == null) {
                break missingId;
            }

            id = R.id.rv_pdf_attachments;
            RecyclerView rvPdfAttachments = ViewBindings.findChildViewById(rootView, id);
            if (rvPdfAttachments == null) {
                break missingId;
            }

            id = R.id.tv_others;
            TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
            if (tvOthers == null) {
                break missingId;
            }

            id = R.id.tv_patient_name;
            TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
            if (tvPatientName == null) {
                break missingId;
            }

            id = R.id.tv_problem;
            TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
            if (tvProblem == null) {
                break missingId;
            }

            id = R.id.tv_problem_description;
            TextView tvProblemDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvProblemDescription == null) {
                break missingId;
            }

            id = R.id.tv_write_e_prescription;
            TextView tvWriteEPrescription = ViewBindings.findChildViewById(rootView, id);
            if (tvWriteEPrescription == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // and it runs only after all seventeen lookups have passed.
            return new FragmentPrescriptionOptionsBinding((ConstraintLayout) rootView, clAttachments, clPatientInfo, clProblemDescription, clUploadPrescription, clWriteEPrescription, ivArrow, ivBack, ivPatient, llPdfs, llPhotos, rvAttachments, rvPdfAttachments, tvOthers, tvPatientName, tvProblem, tvProblemDescription, tvWriteEPrescription);
        }
        // getResourceName gives the id's package:type/entry name, so the message names the view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // bind is called from inflate too, so an incomplete layout makes inflate throw the same
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
