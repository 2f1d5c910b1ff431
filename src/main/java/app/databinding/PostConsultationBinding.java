/*
 * Inflates fragment_post_consultation, or binds a view inflated from it, and collects 28 required
 * child views under a ConstraintLayout root: the patient header, prescription option panels, the
 * not-answered actions, buttons and texts. bind looks them up by id one after another in a labeled
 * block; the first one missing stops the search and becomes a NullPointerException naming its id,
 * so a binding returned by bind never has a null field. The constructor also fills two alias
 * fields from existing views, and the root is offered through both getRoot and b, so the binding
 * can be passed wherever either interface is taken.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;
import net.lorvabex.professionals.R;

/**
 * View binding for the screen after a consultation: the patient header, the prescription choices (write, photo, upload, not required), the not-answered actions and the withdrawal-details prompt.
 */
public final class PostConsultationBinding implements ViewBinding, y1.a_2 {

    /**
     * Private; reached through getRoot or b, which return the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnAddLater and btnAddWithdrawDetails are Button fields found by id; no listener is set in
     * this class, so click handling belongs to the code holding the binding.
     */
    @NonNull
    public final Button btnAddLater;

    @NonNull
    public final Button btnAddWithdrawDetails;

    @NonNull
    public final ConstraintLayout clCallBackAgain;

    @NonNull
    public final ConstraintLayout clCallDirectly;

    @NonNull
    public final ConstraintLayout clEPrescriptionOnly;

    /**
     * clNotAnsweredLayout, clPatientNotAnswering, clCallBackAgain and clCallDirectly are separate
     * containers; bind requires each one, even if a screen state never shows some of them.
     */
    @NonNull
    public final ConstraintLayout clNotAnsweredLayout;

    @NonNull
    public final ConstraintLayout clPatientNotAnswering;

    @NonNull
    public final ConstraintLayout clPhotoPrescription;

    @NonNull
    public final ConstraintLayout clPrescriptionBoth;

    /**
     * All prescription option layouts are bound together; this class sets no visibility, so which
     * panels show is up to the code using the binding.
     */
    @NonNull
    public final ConstraintLayout clPrescriptionLayout;

    @NonNull
    public final ConstraintLayout clPrescriptionNotRequired;

    @NonNull
    public final ConstraintLayout clUploadPrescription;

    @NonNull
    public final ConstraintLayout clUploadPrescriptionOnly;

    @NonNull
    public final ConstraintLayout clWriteEPrescription;

    @NonNull
    public final ConstraintLayout container;

    /**
     * overlayView and popupView are typed as plain View, so any widget class under their ids binds
     * without a cast failure.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final View popupView;

    /**
     * icVideo is an ImageView; any ImageView subclass under ic_video passes the assignment cast.
     */
    @NonNull
    public final ImageView icVideo;

    /**
     * Typed as the library CircleImageView, so the layout's img_patient must be that class or a
     * subclass.
     */
    @NonNull
    public final CircleImageView imgPatient;

    /**
     * llUploadLater is a LinearLayout; a different container class under ll_upload_later would
     * throw ClassCastException during bind.
     */
    @NonNull
    public final LinearLayout llUploadLater;

    @NonNull
    public final TextView tvWrite;

    @NonNull
    public final TextView tvWriteOnly;

    @NonNull
    public final TextView txtConfirm;

    @NonNull
    public final TextView txtNotNow;

    @NonNull
    public final TextView txtOthers;

    @NonNull
    public final TextView txtPatientName;

    /**
     * txtPatientName2 is a separate view from txtPatientName; only the first gets the
     * tvPatientName alias.
     */
    @NonNull
    public final TextView txtPatientName2;

    @NonNull
    public final TextView txtReportIssue;

    /** txtPatientName under the name the patient-info callback uses (CallbackRouter). */
    @NonNull
    public final TextView tvPatientName;

    /** txtOthers (the gender, age and weight line) under the name the patient-info callback uses. */
    @NonNull
    public final TextView tvPatientInfo;

    /**
     * Takes the root and 28 views; the two alias fields are not parameters but are copied from
     * txtPatientName and txtOthers, so each alias and its source refer to the same view.
     */
    public PostConsultationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddLater, @NonNull Button btnAddWithdrawDetails, @NonNull ConstraintLayout clCallBackAgain, @NonNull ConstraintLayout clCallDirectly, @NonNull ConstraintLayout clEPrescriptionOnly, @NonNull ConstraintLayout clNotAnsweredLayout, @NonNull ConstraintLayout clPatientNotAnswering, @NonNull ConstraintLayout clPhotoPrescription, @NonNull ConstraintLayout clPrescriptionBoth, @NonNull ConstraintLayout clPrescriptionLayout, @NonNull ConstraintLayout clPrescriptionNotRequired, @NonNull ConstraintLayout clUploadPrescription, @NonNull ConstraintLayout clUploadPrescriptionOnly, @NonNull ConstraintLayout clWriteEPrescription, @NonNull ConstraintLayout container, @NonNull View overlayView, @NonNull View popupView, @NonNull ImageView icVideo, @NonNull CircleImageView imgPatient, @NonNull LinearLayout llUploadLater, @NonNull TextView tvWrite, @NonNull TextView tvWriteOnly, @NonNull TextView txtConfirm, @NonNull TextView txtNotNow, @NonNull TextView txtOthers, @NonNull TextView txtPatientName, @NonNull TextView txtPatientName2, @NonNull TextView txtReportIssue) {
        this.rootView = rootView;
        this.btnAddLater = btnAddLater;
        this.btnAddWithdrawDetails = btnAddWithdrawDetails;
        this.clCallBackAgain = clCallBackAgain;
        this.clCallDirectly = clCallDirectly;
        this.clEPrescriptionOnly = clEPrescriptionOnly;
        this.clNotAnsweredLayout = clNotAnsweredLayout;
        this.clPatientNotAnswering = clPatientNotAnswering;
        this.clPhotoPrescription = clPhotoPrescription;
        this.clPrescriptionBoth = clPrescriptionBoth;
        this.clPrescriptionLayout = clPrescriptionLayout;
        this.clPrescriptionNotRequired = clPrescriptionNotRequired;
        this.clUploadPrescription = clUploadPrescription;
        this.clUploadPrescriptionOnly = clUploadPrescriptionOnly;
        this.clWriteEPrescription = clWriteEPrescription;
        this.container = container;
        this.overlayView = overlayView;
        this.popupView = popupView;
        this.icVideo = icVideo;
        this.imgPatient = imgPatient;
        this.llUploadLater = llUploadLater;
        this.tvWrite = tvWrite;
        this.tvWriteOnly = tvWriteOnly;
        this.txtConfirm = txtConfirm;
        this.txtNotNow = txtNotNow;
        this.txtOthers = txtOthers;
        this.txtPatientName = txtPatientName;
        this.txtPatientName2 = txtPatientName2;
        this.txtReportIssue = txtReportIssue;
        // Same object, not a copy: text set through tvPatientName shows in txtPatientName, and a
        // change made through either name is seen through both.
        this.tvPatientName = txtPatientName;
        this.tvPatientInfo = txtOthers;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** getRoot() under the name of the binding type ScopedInjectableFragment takes (y1.a_2). */
    @Override
    public View b() {
        // Returns rootView as a View, the same object getRoot gives, so callers of either method
        // see one root.
        return rootView;
    }

    @NonNull
    public static PostConsultationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; the root is attached by hand below when
        // asked, so bind always gets the inflated view and a null parent works only with
        // attachToParent false.
        View root = inflater.inflate(R.layout.fragment_post_consultation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostConsultationBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        missingId: {
            // Lookups run in the order written; if btn_add_later and txt_report_issue are both
            // absent, the error names btn_add_later, the first lookup, and the other 27 never run.
            id = R.id.btn_add_later;
            Button btnAddLater = ViewBindings.findChildViewById(rootView, id);
            if (btnAddLater == null) {
                break missingId;
            }

            id = R.id.btn_add_withdraw_details;
            Button btnAddWithdrawDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnAddWithdrawDetails == null) {
                break missingId;
            }

            id = R.id.cl_call_back_again;
            ConstraintLayout clCallBackAgain = ViewBindings.findChildViewById(rootView, id);
            if (clCallBackAgain == null) {
                break missingId;
            }

            id = R.id.cl_call_directly;
            ConstraintLayout clCallDirectly = ViewBindings.findChildViewById(rootView, id);
            if (clCallDirectly == null) {
                break missingId;
            }

            id = R.id.cl_e_prescription_only;
            ConstraintLayout clEPrescriptionOnly = ViewBindings.findChildViewById(rootView, id);
            if (clEPrescriptionOnly == null) {
                break missingId;
            }

            id = R.id.cl_not_answered_layout;
            ConstraintLayout clNotAnsweredLayout = ViewBindings.findChildViewById(rootView, id);
            if (clNotAnsweredLayout == null) {
                break missingId;
            }

            id = R.id.cl_patient_not_answering;
            ConstraintLayout clPatientNotAnswering = ViewBindings.findChildViewById(rootView, id);
            if (clPatientNotAnswering == null) {
                break missingId;
            }

            id = R.id.cl_photo_prescription;
            ConstraintLayout clPhotoPrescription = ViewBindings.findChildViewById(rootView, id);
            if (clPhotoPrescription == null) {
                break missingId;
            }

            id = R.id.cl_prescription_both;
            ConstraintLayout clPrescriptionBoth = ViewBindings.findChildViewById(rootView, id);
            if (clPrescriptionBoth == null) {
                break missingId;
            }

            id = R.id.cl_prescription_layout;
            ConstraintLayout clPrescriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (clPrescriptionLayout == null) {
                break missingId;
            }

            id = R.id.cl_prescription_not_required;
            ConstraintLayout clPrescriptionNotRequired = ViewBindings.findChildViewById(rootView, id);
            if (clPrescriptionNotRequired == null) {
                break missingId;
            }

            id = R.id.cl_upload_prescription;
            ConstraintLayout clUploadPrescription = ViewBindings.findChildViewById(rootView, id);
            if (clUploadPrescription == null) {
                break missingId;
            }

            id = R.id.cl_upload_prescription_only;
            ConstraintLayout clUploadPrescriptionOnly = ViewBindings.findChildViewById(rootView, id);
            if (clUploadPrescriptionOnly == null) {
                break missingId;
            }

            id = R.id.cl_write_e_prescription;
            ConstraintLayout clWriteEPrescription = ViewBindings.findChildViewById(rootView, id);
            if (clWriteEPrescription == null) {
                break missingId;
            }

            // Another layout here also uses the container id; the lookup searches only below this
            // root, so the two do not clash.
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Found as a plain View: only absence can fail this step, never the view's class.
            id = R.id.overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.popup_view;
            View popupView = ViewBindings.findChildViewById(rootView, id);
            if (popupView == null) {
                break missingId;
            }

            // ic_video is looked up after popup_view, out of alphabetical order, so with several
            // views absent the error follows this written order.
            id = R.id.ic_video;
            ImageView icVideo = ViewBindings.findChildViewById(rootView, id);
            if (icVideo == null) {
                break missingId;
            }

            // The generic lookup casts to CircleImageView on assignment, so a plain ImageView
            // under img_patient throws ClassCastException here instead of the missing-view error.
            id = R.id.img_patient;
            CircleImageView imgPatient = ViewBindings.findChildViewById(rootView, id);
            if (imgPatient == null) {
                break missingId;
            }

            id = R.id.ll_upload_later;
            LinearLayout llUploadLater = ViewBindings.findChildViewById(rootView, id);
            if (llUploadLater == null) {
                break missingId;
            }

            id = R.id.tv_write;
            TextView tvWrite = ViewBindings.findChildViewById(rootView, id);
            if (tvWrite == null) {
                break missingId;
            }

            id = R.id.tv_write_only;
            TextView tvWriteOnly = ViewBindings.findChildViewById(rootView, id);
            if (tvWriteOnly == null) {
                break missingId;
            }

            id = R.id.txt_confirm;
            TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirm == null) {
                break missingId;
            }

            id = R.id.txt_not_now;
            TextView txtNotNow = ViewBindings.findChildViewById(rootView, id);
            if (txtNotNow == null) {
                break missingId;
            }

            // This view is later stored twice, as txtOthers and as the tvPatientInfo alias.
            id = R.id.txt_others;
            TextView txtOthers = ViewBindings.findChildViewById(rootView, id);
            if (txtOthers == null) {
                break missingId;
            }

            // Stored twice as well, as txtPatientName and tvPatientName; txt_patient_name2 below
            // is a different view.
            id = R.id.txt_patient_name;
            TextView txtPatientName = ViewBindings.findChildViewById(rootView, id);
            if (txtPatientName == null) {
                break missingId;
            }

            id = R.id.txt_patient_name2;
            TextView txtPatientName2 = ViewBindings.findChildViewById(rootView, id);
            if (txtPatientName2 == null) {
                break missingId;
            }

            // Last lookup: once txt_report_issue is found, every field has a non-null view.
            id = R.id.txt_report_issue;
            TextView txtReportIssue = ViewBindings.findChildViewById(rootView, id);
            if (txtReportIssue == null) {
                break missingId;
            }

            // Reached only when all 28 lookups succeed; the root cast throws ClassCastException if
            // fragment_post_consultation's root is not a ConstraintLayout.
            return new PostConsultationBinding((ConstraintLayout) rootView, btnAddLater, btnAddWithdrawDetails, clCallBackAgain, clCallDirectly, clEPrescriptionOnly, clNotAnsweredLayout, clPatientNotAnswering, clPhotoPrescription, clPrescriptionBoth, clPrescriptionLayout, clPrescriptionNotRequired, clUploadPrescription, clUploadPrescriptionOnly, clWriteEPrescription, container, overlayView, popupView, icVideo, imgPatient, llUploadLater, tvWrite, tvWriteOnly, txtConfirm, txtNotNow, txtOthers, txtPatientName, txtPatientName2, txtReportIssue);
        }
        // getResourceName maps the failed int id to its package:type/entry name, which the message
        // then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
