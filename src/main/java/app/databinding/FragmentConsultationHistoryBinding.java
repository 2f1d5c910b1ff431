/*
 * Gives the consultation history screen typed access to the views of its layout, so screen code
 * reads fields instead of looking up ids again. Control runs from inflate, which builds the view
 * tree from R.layout.fragment_consultation_history and can add it to a parent, into bind. bind
 * looks up each required id under the given root, stops at the first one that comes back null and
 * throws, and otherwise passes the found views to the constructor. The constructor only stores
 * references in final fields, so each field is set once and keeps that view for the binding's
 * lifetime. The included doctor card is exposed through its own binding object rather than as
 * separate fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;
import net.lorvabex.professionals.R;

/**
 * Consultation history screen: the selected visit's details, its attachments and prescription, and
 * the list of all visits with the same patient.
 */
public final class FragmentConsultationHistoryBinding implements ViewBinding {
  /**
   * Top node of the inflated tree, returned by getRoot(). bind fills it by casting the view it was
   * given to ConstraintLayout, so a layout whose root has another type fails there with
   * ClassCastException rather than with the missing-view error.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clConsultationList;

  /**
   * bind passes the root view here as well, so clRoot and getRoot() refer to the same
   * ConstraintLayout object.
   */
  public final ConstraintLayout clRoot;

  public final ImageView imgBackButton;

  public final LinearLayout llAttachments;

  public final LinearLayout llPdfs;

  public final LinearLayout llPhotos;

  /**
   * Held as a ConstraintLayout, so the view found under R.id.ll_view_prescription has to be of
   * that class. The generic lookup result is cast on assignment, and a different type throws
   * ClassCastException inside bind.
   */
  public final ConstraintLayout llViewPrescription;

  public final View problemSeparator;

  public final RecyclerView rvAttachments;

  /**
   * This is one of three RecyclerViews here, each found under its own id. No adapter or layout
   * manager is set in this class, so the screen code has to supply them before the lists show
   * anything.
   */
  public final RecyclerView rvConsultations;

  public final RecyclerView rvPdfAttachments;

  public final NestedScrollView scrollView;

  public final TextView txtAmount;

  public final TextView txtAmountValue;

  public final TextView txtAttachments;

  public final TextView txtConsultationDate;

  public final TextView txtConsultationId;

  public final TextView txtConsultationIdValue;

  public final TextView txtConsultationInfo;

  public final TextView txtConsultationType;

  public final TextView txtConsultationTypeValue;

  public final TextView txtDate;

  public final TextView txtDateValue;

  public final TextView txtDocuments;

  public final TextView txtDownloadPrescription;

  public final TextView txtInvoice;

  public final TextView txtListOfAllConsultations;

  public final TextView txtMainReasons;

  public final TextView txtPhotos;

  public final TextView txtPrescription;

  public final TextView txtProblemValue;

  public final TextView txtProblems;

  public final TextView txtReason;

  public final TextView txtStatus;

  public final TextView txtStatusValue;

  public final TextView txtTapHereToDownload;

  public final TextView txtTapHereToGetInvoice;

  public final TextView txtTitle;

  public final View view6;

  /**
   * Binding of the included doctor card, built in bind from the view found under
   * R.id.view_doctor_profile. The card's inner views are reached through this object, not through
   * fields of this class.
   */
  public final DoctorCardBinding viewDoctorProfile;

  /**
   * Stores each argument in the field of the same name, with no checks. bind is the caller that
   * makes sure no argument is null. A direct call with null arguments leaves fields that fail only
   * when they are first used.
   */
  public FragmentConsultationHistoryBinding(ConstraintLayout rootView, ConstraintLayout clConsultationList, ConstraintLayout clRoot, ImageView imgBackButton, LinearLayout llAttachments, LinearLayout llPdfs, LinearLayout llPhotos, ConstraintLayout llViewPrescription, View problemSeparator, RecyclerView rvAttachments, RecyclerView rvConsultations, RecyclerView rvPdfAttachments, NestedScrollView scrollView, TextView txtAmount, TextView txtAmountValue, TextView txtAttachments, TextView txtConsultationDate, TextView txtConsultationId, TextView txtConsultationIdValue, TextView txtConsultationInfo, TextView txtConsultationType, TextView txtConsultationTypeValue, TextView txtDate, TextView txtDateValue, TextView txtDocuments, TextView txtDownloadPrescription, TextView txtInvoice, TextView txtListOfAllConsultations, TextView txtMainReasons, TextView txtPhotos, TextView txtPrescription, TextView txtProblemValue, TextView txtProblems, TextView txtReason, TextView txtStatus, TextView txtStatusValue, TextView txtTapHereToDownload, TextView txtTapHereToGetInvoice, TextView txtTitle, View view6, DoctorCardBinding viewDoctorProfile) {
    this.rootView = rootView;
    this.clConsultationList = clConsultationList;
    this.clRoot = clRoot;
    this.imgBackButton = imgBackButton;
    this.llAttachments = llAttachments;
    this.llPdfs = llPdfs;
    this.llPhotos = llPhotos;
    this.llViewPrescription = llViewPrescription;
    this.problemSeparator = problemSeparator;
    this.rvAttachments = rvAttachments;
    this.rvConsultations = rvConsultations;
    this.rvPdfAttachments = rvPdfAttachments;
    this.scrollView = scrollView;
    this.txtAmount = txtAmount;
    this.txtAmountValue = txtAmountValue;
    this.txtAttachments = txtAttachments;
    this.txtConsultationDate = txtConsultationDate;
    this.txtConsultationId = txtConsultationId;
    this.txtConsultationIdValue = txtConsultationIdValue;
    this.txtConsultationInfo = txtConsultationInfo;
    this.txtConsultationType = txtConsultationType;
    this.txtConsultationTypeValue = txtConsultationTypeValue;
    this.txtDate = txtDate;
    this.txtDateValue = txtDateValue;
    this.txtDocuments = txtDocuments;
    this.txtDownloadPrescription = txtDownloadPrescription;
    this.txtInvoice = txtInvoice;
    this.txtListOfAllConsultations = txtListOfAllConsultations;
    this.txtMainReasons = txtMainReasons;
    this.txtPhotos = txtPhotos;
    this.txtPrescription = txtPrescription;
    this.txtProblemValue = txtProblemValue;
    this.txtProblems = txtProblems;
    this.txtReason = txtReason;
    this.txtStatus = txtStatus;
    this.txtStatusValue = txtStatusValue;
    this.txtTapHereToDownload = txtTapHereToDownload;
    this.txtTapHereToGetInvoice = txtTapHereToGetInvoice;
    this.txtTitle = txtTitle;
    this.view6 = view6;
    this.viewDoctorProfile = viewDoctorProfile;
  }

  /**
   * Part of the ViewBinding contract. It returns the same object on every call, the one fixed at
   * construction.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Variant with no parent. The layout is inflated without a container, so the root's layout_*
   * attributes are not turned into layout params and nothing is attached. The caller adds
   * getRoot() to a hierarchy itself.
   */
  public static FragmentConsultationHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so that it can build layout params for the root.
   * Attachment is done separately below. When attachToParent is true the parent must be non-null,
   * because addView is called on it.
   */
  public static FragmentConsultationHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root. With true it
    // would return the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_consultation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing view therefore throws while the new tree is already
    // attached to the parent.
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static FragmentConsultationHistoryBinding bind(View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null. That id is the one the error message names.
    int id;
    // The block can only be left in two ways: the return at its end, or a break. A break falls
    // through to the throw below, so control never reaches the code after the block with a partly
    // built binding.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest is reported. For example, if both txt_date and txt_title are
      // absent, the message names txt_date, because that lookup comes first.
      id = R.id.cl_consultation_info;
      ConstraintLayout clConsultationInfo = ViewBindings.findChildViewById(rootView, id);
      if (clConsultationInfo == null) {
        break missingId;
      }

      id = R.id.cl_consultation_list;
      ConstraintLayout clConsultationList = ViewBindings.findChildViewById(rootView, id);
      if (clConsultationList == null) {
        break missingId;
      }

      id = R.id.cl_scroll_root;
      ConstraintLayout clScrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (clScrollRoot == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_visit_info;
      ConstraintLayout clVisitInfo = ViewBindings.findChildViewById(rootView, id);
      if (clVisitInfo == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.img_appointment_edit;
      ImageView imgAppointmentEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgAppointmentEdit == null) {
        break missingId;
      }

      id = R.id.img_back_button;
      ImageView imgBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imgBackButton == null) {
        break missingId;
      }

      id = R.id.img_patient;
      CircleImageView imgPatient = ViewBindings.findChildViewById(rootView, id);
      if (imgPatient == null) {
        break missingId;
      }

      id = R.id.img_rx;
      ImageView imgRx = ViewBindings.findChildViewById(rootView, id);
      if (imgRx == null) {
        break missingId;
      }

      id = R.id.line_0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_attachments;
      LinearLayout llAttachments = ViewBindings.findChildViewById(rootView, id);
      if (llAttachments == null) {
        break missingId;
      }

      id = R.id.ll_consultation_list;
      LinearLayout llConsultationList = ViewBindings.findChildViewById(rootView, id);
      if (llConsultationList == null) {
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

      id = R.id.ll_view_prescription;
      ConstraintLayout llViewPrescription = ViewBindings.findChildViewById(rootView, id);
      if (llViewPrescription == null) {
        break missingId;
      }

      id = R.id.problem_separator;
      View problemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (problemSeparator == null) {
        break missingId;
      }

      id = R.id.rv_attachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.rv_consultations;
      RecyclerView rvConsultations = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultations == null) {
        break missingId;
      }

      id = R.id.rv_pdf_attachments;
      RecyclerView rvPdfAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvPdfAttachments == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_amount_value;
      TextView txtAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountValue == null) {
        break missingId;
      }

      id = R.id.txt_attachments;
      TextView txtAttachments = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachments == null) {
        break missingId;
      }

      id = R.id.txt_consultation_date;
      TextView txtConsultationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtConsultationDate == null) {
        break missingId;
      }

      id = R.id.txt_consultation_id;
      TextView txtConsultationId = ViewBindings.findChildViewById(rootView, id);
      if (txtConsultationId == null) {
        break missingId;
      }

      id = R.id.txt_consultation_id_value;
      TextView txtConsultationIdValue = ViewBindings.findChildViewById(rootView, id);
      if (txtConsultationIdValue == null) {
        break missingId;
      }

      id = R.id.txt_consultation_info;
      TextView txtConsultationInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtConsultationInfo == null) {
        break missingId;
      }

      id = R.id.txt_consultation_type;
      TextView txtConsultationType = ViewBindings.findChildViewById(rootView, id);
      if (txtConsultationType == null) {
        break missingId;
      }

      id = R.id.txt_consultation_type_value;
      TextView txtConsultationTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtConsultationTypeValue == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_value;
      TextView txtDateValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDateValue == null) {
        break missingId;
      }

      id = R.id.txt_documents;
      TextView txtDocuments = ViewBindings.findChildViewById(rootView, id);
      if (txtDocuments == null) {
        break missingId;
      }

      id = R.id.txt_download_prescription;
      TextView txtDownloadPrescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadPrescription == null) {
        break missingId;
      }

      id = R.id.txt_invoice;
      TextView txtInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoice == null) {
        break missingId;
      }

      id = R.id.txt_list_of_all_consultations;
      TextView txtListOfAllConsultations = ViewBindings.findChildViewById(rootView, id);
      if (txtListOfAllConsultations == null) {
        break missingId;
      }

      id = R.id.txt_main_reasons;
      TextView txtMainReasons = ViewBindings.findChildViewById(rootView, id);
      if (txtMainReasons == null) {
        break missingId;
      }

      id = R.id.txt_patient;
      TextView txtPatient = ViewBindings.findChildViewById(rootView, id);
      if (txtPatient == null) {
        break missingId;
      }

      id = R.id.txt_patient_information;
      TextView txtPatientInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientInformation == null) {
        break missingId;
      }

      id = R.id.txt_photos;
      TextView txtPhotos = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotos == null) {
        break missingId;
      }

      id = R.id.txt_prescription;
      TextView txtPrescription = ViewBindings.findChildViewById(rootView, id);
      if (txtPrescription == null) {
        break missingId;
      }

      id = R.id.txt_problem_value;
      TextView txtProblemValue = ViewBindings.findChildViewById(rootView, id);
      if (txtProblemValue == null) {
        break missingId;
      }

      id = R.id.txt_problems;
      TextView txtProblems = ViewBindings.findChildViewById(rootView, id);
      if (txtProblems == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_status_value;
      TextView txtStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusValue == null) {
        break missingId;
      }

      id = R.id.txt_tap_here_to_download;
      TextView txtTapHereToDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtTapHereToDownload == null) {
        break missingId;
      }

      id = R.id.txt_tap_here_to_get_invoice;
      TextView txtTapHereToGetInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtTapHereToGetInvoice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_doctor_profile;
      // The include is found as a plain View first. The null check here covers only the include's
      // root, and the views inside it are left to DoctorCardBinding.bind.
      View viewDoctorProfileView = ViewBindings.findChildViewById(rootView, id);
      if (viewDoctorProfileView == null) {
        break missingId;
      }
      // The nested bind runs only after every lookup of this layout has succeeded.
      // viewDoctorProfile is therefore built only on the success path.
      DoctorCardBinding viewDoctorProfile = DoctorCardBinding.bind(viewDoctorProfileView);

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as the run of TextViews, so swapping two of them compiles but wires a field to
      // the wrong view.
      return new FragmentConsultationHistoryBinding((ConstraintLayout) rootView, clConsultationList, (ConstraintLayout) rootView, imgBackButton, llAttachments, llPdfs, llPhotos, llViewPrescription, problemSeparator, rvAttachments, rvConsultations, rvPdfAttachments, scrollView, txtAmount, txtAmountValue, txtAttachments, txtConsultationDate, txtConsultationId, txtConsultationIdValue, txtConsultationInfo, txtConsultationType, txtConsultationTypeValue, txtDate, txtDateValue, txtDocuments, txtDownloadPrescription, txtInvoice, txtListOfAllConsultations, txtMainReasons, txtPhotos, txtPrescription, txtProblemValue, txtProblems, txtReason, txtStatus, txtStatusValue, txtTapHereToDownload, txtTapHereToGetInvoice, txtTitle, view6, viewDoctorProfile);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, for example one ending in id/txt_date, so the message names the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it stops screen setup at once. Callers of either inflate see
    // it too, because inflate ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
