/*
 * row_patient is turned into typed fields in two ways. inflate creates the row and hands it to
 * bind. bind looks up each required child by id in a fixed order; when all are present it passes
 * them to the constructor, which keeps them as public fields. Ten looked-up views are not stored:
 * cl_buttons, cl_consultation_type, img_online, img_video, tv_documents, tv_photos, txt_call,
 * txt_paid, txt_problem and view_problem. The layout must still contain them, though callers can
 * only reach them through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import net.lorvabex.professionals.R;

/**
 * A patient waiting in the queue: number, photo, name and details, call, chat and prescription
 * buttons, and the expandable problem and attachments part.
 */
public final class RowPatientBinding implements ViewBinding {
  /**
   * rootView is private and exposed only through getRoot. bind casts it to ConstraintLayout, so
   * the layout's root must be one.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clAttachments;

  public final ConstraintLayout clDetailsPart;

  public final ConstraintLayout clHeaderPart;

  /**
   * groupProblem is a ConstraintLayout Group, so changing its visibility changes every view it
   * references together.
   */
  public final Group groupProblem;

  public final ImageView imgChat;

  public final ImageView imgEPrep;

  public final ImageView imgExpand;

  /**
   * bind's lookup returns whatever type the call site expects. If the layout held a plain
   * ImageView under img_patient, bind would fail with ClassCastException at that assignment, not
   * with the missing-view message.
   */
  public final ShapeableImageView imgPatient;

  public final ImageView imgPremiumBadge;

  public final ImageView imgRx;

  public final LinearLayout llCall;

  public final LinearLayout llPdfs;

  public final LinearLayout llPhotos;

  public final RecyclerView rvAttachments;

  public final RecyclerView rvPdfAttachments;

  public final View separatorLine;

  public final TextView tvAppointmentTime;

  public final TextView txt1;

  public final TextView txtFollowUp;

  public final TextView txtPatientDetails;

  public final TextView txtPatientName;

  public final TextView txtProblemDescription;

  /**
   * Stores the views as given with no checks; bind does the null checks before calling it.
   */
  public RowPatientBinding(ConstraintLayout rootView, ConstraintLayout clAttachments, ConstraintLayout clDetailsPart, ConstraintLayout clHeaderPart, Group groupProblem, ImageView imgChat, ImageView imgEPrep, ImageView imgExpand, ShapeableImageView imgPatient, ImageView imgPremiumBadge, ImageView imgRx, LinearLayout llCall, LinearLayout llPdfs, LinearLayout llPhotos, RecyclerView rvAttachments, RecyclerView rvPdfAttachments, View separatorLine, TextView tvAppointmentTime, TextView txt1, TextView txtFollowUp, TextView txtPatientDetails, TextView txtPatientName, TextView txtProblemDescription) {
    this.rootView = rootView;
    this.clAttachments = clAttachments;
    this.clDetailsPart = clDetailsPart;
    this.clHeaderPart = clHeaderPart;
    this.groupProblem = groupProblem;
    this.imgChat = imgChat;
    this.imgEPrep = imgEPrep;
    this.imgExpand = imgExpand;
    this.imgPatient = imgPatient;
    this.imgPremiumBadge = imgPremiumBadge;
    this.imgRx = imgRx;
    this.llCall = llCall;
    this.llPdfs = llPdfs;
    this.llPhotos = llPhotos;
    this.rvAttachments = rvAttachments;
    this.rvPdfAttachments = rvPdfAttachments;
    this.separatorLine = separatorLine;
    this.tvAppointmentTime = tvAppointmentTime;
    this.txt1 = txt1;
    this.txtFollowUp = txtFollowUp;
    this.txtPatientDetails = txtPatientDetails;
    this.txtPatientName = txtPatientName;
    this.txtProblemDescription = txtProblemDescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params from the XML root are not applied, and the view is
   * never attached.
   */
  public static RowPatientBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false; a given parent only supplies layout params. When
   * attachToParent is true, the row is added explicitly afterwards. A null parent with
   * attachToParent true throws NullPointerException at addView.
   */
  public static RowPatientBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static RowPatientBinding bind(View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The code after the block turns it into a name.
    int id;
    // Each lookup sets id first, then breaks out of missingId on null. The return inside the block
    // is reached only when all 32 lookups found a view.
    missingId: {
      id = R.id.cl_attachments;
      // Lookups run in alphabetical order of resource name, and that order decides the error. For
      // example, if both img_video and txt_paid are missing, img_video is the one reported.
      ConstraintLayout clAttachments = ViewBindings.findChildViewById(rootView, id);
      if (clAttachments == null) {
        break missingId;
      }

      id = R.id.cl_buttons;
      // cl_buttons is required but not kept: binding fails without it, yet no field exposes it.
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.cl_consultation_type;
      ConstraintLayout clConsultationType = ViewBindings.findChildViewById(rootView, id);
      if (clConsultationType == null) {
        break missingId;
      }

      id = R.id.cl_details_part;
      ConstraintLayout clDetailsPart = ViewBindings.findChildViewById(rootView, id);
      if (clDetailsPart == null) {
        break missingId;
      }

      id = R.id.cl_header_part;
      ConstraintLayout clHeaderPart = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderPart == null) {
        break missingId;
      }

      id = R.id.group_problem;
      Group groupProblem = ViewBindings.findChildViewById(rootView, id);
      if (groupProblem == null) {
        break missingId;
      }

      id = R.id.img_chat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.img_e_prep;
      ImageView imgEPrep = ViewBindings.findChildViewById(rootView, id);
      if (imgEPrep == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_online;
      // img_online here and img_video below are checked and then dropped; code that needs them
      // must look them up on getRoot itself.
      ImageView imgOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnline == null) {
        break missingId;
      }

      id = R.id.img_patient;
      ShapeableImageView imgPatient = ViewBindings.findChildViewById(rootView, id);
      if (imgPatient == null) {
        break missingId;
      }

      id = R.id.img_premium_badge;
      ImageView imgPremiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumBadge == null) {
        break missingId;
      }

      id = R.id.img_rx;
      ImageView imgRx = ViewBindings.findChildViewById(rootView, id);
      if (imgRx == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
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

      id = R.id.separator_line;
      // separator_line is typed as a plain View, so any view class in the layout satisfies it.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_appointment_time;
      TextView tvAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tv_documents;
      TextView tvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvDocuments == null) {
        break missingId;
      }

      id = R.id.tv_photos;
      TextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      id = R.id.txt_1;
      // txt_1 is kept as field txt1; the field names drop underscores and capitalise the letter
      // that follows.
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_call;
      TextView txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      id = R.id.txt_follow_up;
      TextView txtFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowUp == null) {
        break missingId;
      }

      id = R.id.txt_paid;
      TextView txtPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtPaid == null) {
        break missingId;
      }

      id = R.id.txt_patient_details;
      TextView txtPatientDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientDetails == null) {
        break missingId;
      }

      id = R.id.txt_patient_name;
      TextView txtPatientName = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientName == null) {
        break missingId;
      }

      id = R.id.txt_problem;
      // txt_problem and view_problem are required here but not stored; only txtProblemDescription
      // and groupProblem reach callers.
      TextView txtProblem = ViewBindings.findChildViewById(rootView, id);
      if (txtProblem == null) {
        break missingId;
      }

      id = R.id.txt_problem_description;
      TextView txtProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtProblemDescription == null) {
        break missingId;
      }

      id = R.id.view_problem;
      View viewProblem = ViewBindings.findChildViewById(rootView, id);
      if (viewProblem == null) {
        break missingId;
      }

      // Only the 22 views named in the constructor survive; the other ten lookups served as
      // existence checks. The ConstraintLayout cast throws ClassCastException if the root is any
      // other type.
      return new RowPatientBinding((ConstraintLayout) rootView, clAttachments, clDetailsPart, clHeaderPart, groupProblem, imgChat, imgEPrep, imgExpand, imgPatient, imgPremiumBadge, imgRx, llCall, llPdfs, llPhotos, rvAttachments, rvPdfAttachments, separatorLine, tvAppointmentTime, txt1, txtFollowUp, txtPatientDetails, txtPatientName, txtProblemDescription);
    }
    // Runs only after a break. getResourceName returns the full name in the form package:id/entry,
    // so a missing txt_paid produces a message ending in id/txt_paid.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it returns a complete binding or throws this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
