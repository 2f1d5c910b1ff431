/*
 * Binds one row of row_booked_appointment to nineteen child views. The top area holds the patient
 * photo, premium badge, name, details, two creation-time texts, the online-appointment group and
 * the chat and expand icons. Below it come a separator and the bottom area with the problem, photo
 * and file sections and the last-prescription layout. inflate creates the row and passes its root
 * to bind, which resolves all nineteen ids before calling the constructor. The binding stores
 * references only, so the caller toggles the groups and fills the two lists through these fields.
 */
package app.databinding;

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
import de.hdodenhof.circleimageview.CircleImageView;
import net.lorvabex.professionals.R;

/**
 * A booked appointment row: patient, time, and the expandable problem, photos and files sections.
 */
public final class RowBookedAppointmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clTop;

  public final CircleImageView imgPatient;

  public final ImageView imgPremiumBadge;

  public final TextView txtPatientName;

  public final TextView txtPatientDetails;

  public final TextView txtCreatedAt;

  public final TextView txtCreatedAtWithIcon;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
   * hides all its member views at once; which views belong is set in the layout XML.
   */
  public final Group groupOnlineAppointment;

  public final ImageView imgChat;

  public final ImageView imgExpand;

  /**
   * Typed as a plain View, so only generic View operations such as visibility are available on it.
   */
  public final View separatorLine;

  public final ConstraintLayout clBottom;

  /**
   * Like the other Groups, changing its visibility changes each referenced view in one call, so
   * the problem section can be shown or hidden as a unit, independently of photos and files.
   */
  public final Group grpProblem;

  public final TextView txtProblem;

  public final Group grpPhotos;

  /**
   * The photos list and rvPdfAttachments are separate RecyclerViews, so each needs its own adapter
   * and layout manager from the caller before it shows anything.
   */
  public final RecyclerView rvAttachments;

  public final Group grpFiles;

  public final RecyclerView rvPdfAttachments;

  public final LinearLayout llLastPrescription;

  /**
   * Takes the nineteen views in the same order in which bind looks them up; arguments are stored
   * as given with no null checks, so a binding built here directly is only as complete as its
   * caller makes it.
   */
  public RowBookedAppointmentBinding(ConstraintLayout rootView, ConstraintLayout clTop, CircleImageView imgPatient, ImageView imgPremiumBadge, TextView txtPatientName, TextView txtPatientDetails, TextView txtCreatedAt, TextView txtCreatedAtWithIcon, Group groupOnlineAppointment, ImageView imgChat, ImageView imgExpand, View separatorLine, ConstraintLayout clBottom, Group grpProblem, TextView txtProblem, Group grpPhotos, RecyclerView rvAttachments, Group grpFiles, RecyclerView rvPdfAttachments, LinearLayout llLastPrescription) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.imgPatient = imgPatient;
    this.imgPremiumBadge = imgPremiumBadge;
    this.txtPatientName = txtPatientName;
    this.txtPatientDetails = txtPatientDetails;
    this.txtCreatedAt = txtCreatedAt;
    this.txtCreatedAtWithIcon = txtCreatedAtWithIcon;
    this.groupOnlineAppointment = groupOnlineAppointment;
    this.imgChat = imgChat;
    this.imgExpand = imgExpand;
    this.separatorLine = separatorLine;
    this.clBottom = clBottom;
    this.grpProblem = grpProblem;
    this.txtProblem = txtProblem;
    this.grpPhotos = grpPhotos;
    this.rvAttachments = rvAttachments;
    this.grpFiles = grpFiles;
    this.rvPdfAttachments = rvPdfAttachments;
    this.llLastPrescription = llLastPrescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RowBookedAppointmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowBookedAppointmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the row itself, while the parent, when given,
    // still supplies layout params so the row's XML width and height are kept.
    View root = inflater.inflate(R.layout.row_booked_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static RowBookedAppointmentBinding bind(View rootView) {
    int id;
    // Nineteen lookups run in constructor order and the first null breaks out; for example, a
    // layout lacking grp_photos fails after fourteen successful lookups and the message names
    // grp_photos.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.img_patient;
      CircleImageView imgPatient = ViewBindings.findChildViewById(rootView, id);
      if (imgPatient == null) {
        break missingId;
      }

      id = R.id.img_premium_badge;
      ImageView imgPremiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumBadge == null) {
        break missingId;
      }

      id = R.id.txt_patient_name;
      TextView txtPatientName = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientName == null) {
        break missingId;
      }

      id = R.id.txt_patient_details;
      TextView txtPatientDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientDetails == null) {
        break missingId;
      }

      id = R.id.txt_created_at;
      TextView txtCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedAt == null) {
        break missingId;
      }

      id = R.id.txt_created_at_with_icon;
      TextView txtCreatedAtWithIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedAtWithIcon == null) {
        break missingId;
      }

      id = R.id.group_online_appointment;
      Group groupOnlineAppointment = ViewBindings.findChildViewById(rootView, id);
      if (groupOnlineAppointment == null) {
        break missingId;
      }

      id = R.id.img_chat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.separator_line;
      // Found as a plain View, so a view of any class with this id passes the lookup.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.grp_problem;
      Group grpProblem = ViewBindings.findChildViewById(rootView, id);
      if (grpProblem == null) {
        break missingId;
      }

      id = R.id.txt_problem;
      TextView txtProblem = ViewBindings.findChildViewById(rootView, id);
      if (txtProblem == null) {
        break missingId;
      }

      id = R.id.grp_photos;
      Group grpPhotos = ViewBindings.findChildViewById(rootView, id);
      if (grpPhotos == null) {
        break missingId;
      }

      id = R.id.rv_attachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.grp_files;
      Group grpFiles = ViewBindings.findChildViewById(rootView, id);
      if (grpFiles == null) {
        break missingId;
      }

      id = R.id.rv_pdf_attachments;
      RecyclerView rvPdfAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvPdfAttachments == null) {
        break missingId;
      }

      id = R.id.ll_last_prescription;
      LinearLayout llLastPrescription = ViewBindings.findChildViewById(rootView, id);
      if (llLastPrescription == null) {
        break missingId;
      }

      // The row's top element must be a ConstraintLayout for this cast to succeed.
      return new RowBookedAppointmentBinding((ConstraintLayout) rootView, clTop, imgPatient, imgPremiumBadge, txtPatientName, txtPatientDetails, txtCreatedAt, txtCreatedAtWithIcon, groupOnlineAppointment, imgChat, imgExpand, separatorLine, clBottom, grpProblem, txtProblem, grpPhotos, rvAttachments, grpFiles, rvPdfAttachments, llLastPrescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
