/*
 * Binds the doctor-profile info tab's view tree to typed fields. inflate builds the tree from
 * fragment_dp_info and hands its root to bind. bind looks up each required child by id, binds the
 * two included sections through their own binding classes, and passes everything to the
 * constructor. A missing view stops bind with a NullPointerException naming that id, so a binding
 * built through bind holds every field. The public constructor lets a caller assemble one from
 * views it already has, and it skips those checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.IncConsultationInfoBinding;
import app.databinding.IncConsultationTimeBinding;
import net.lorvabex.professionals.R;

/**
 * View binding for the doctor profile's info tab (layout fragment_dp_info). DoctorInfoFragment
 * builds it itself through the public constructor.
 */
public final class DpInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group grpBio;

  @NonNull
  public final IncConsultationInfoBinding incConsultationInfo;

  @NonNull
  public final IncConsultationTimeBinding incConsultationTime;

  @NonNull
  public final TextView tvAtAGlance;

  @NonNull
  public final TextView tvDoctorBio;

  @NonNull
  public final TextView tvDoctorBioTitle;

  /**
   * Takes views that have already been found and checks none of them, so a caller using it
   * directly must itself supply the non-null views the annotations ask for.
   */
  public DpInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group grpBio,
      @NonNull IncConsultationInfoBinding incConsultationInfo,
      @NonNull IncConsultationTimeBinding incConsultationTime,
      @NonNull TextView tvAtAGlance,
      @NonNull TextView tvDoctorBio,
      @NonNull TextView tvDoctorBioTitle) {
    this.rootView = rootView;
    this.grpBio = grpBio;
    this.incConsultationInfo = incConsultationInfo;
    this.incConsultationTime = incConsultationTime;
    this.tvAtAGlance = tvAtAGlance;
    this.tvDoctorBio = tvDoctorBio;
    this.tvDoctorBioTitle = tvDoctorBioTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DpInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets parent only supply layout parameters. The root is
    // added below only when asked, and then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_dp_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DpInfoBinding bind(@NonNull View rootView) {
    // The ids of the views this binding needs; the first one missing is reported.
    int id;
    // Each step first stores the id it is about to look up. When a lookup returns null, the break
    // leaves id naming exactly that view for the message after the block.
    missingId: {
      id = R.id.grp_bio;
      Group grpBio = ViewBindings.findChildViewById(rootView, id);
      if (grpBio == null) {
        break missingId;
      }

      id = R.id.inc_consultation_info;
      View incConsultationInfo = ViewBindings.findChildViewById(rootView, id);
      if (incConsultationInfo == null) {
        break missingId;
      }
      // The include's own bind checks the views inside it and throws in the same way if one of
      // them is missing.
      IncConsultationInfoBinding binding_incConsultationInfo = IncConsultationInfoBinding.bind(incConsultationInfo);

      id = R.id.inc_consultation_time;
      View incConsultationTime = ViewBindings.findChildViewById(rootView, id);
      if (incConsultationTime == null) {
        break missingId;
      }
      IncConsultationTimeBinding binding_incConsultationTime = IncConsultationTimeBinding.bind(incConsultationTime);

      id = R.id.tv_at_a_glance;
      TextView tvAtAGlance = ViewBindings.findChildViewById(rootView, id);
      if (tvAtAGlance == null) {
        break missingId;
      }

      id = R.id.tv_doctor_bio;
      TextView tvDoctorBio = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorBio == null) {
        break missingId;
      }

      id = R.id.tv_doctor_bio_title;
      TextView tvDoctorBioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorBioTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DpInfoBinding((ConstraintLayout) rootView, grpBio, binding_incConsultationInfo, binding_incConsultationTime, tvAtAGlance, tvDoctorBio, tvDoctorBioTitle);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing tv_doctor_bio
    // is reported with the id entry tv_doctor_bio at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
