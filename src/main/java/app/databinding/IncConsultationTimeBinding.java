/*
 * Holds typed references to the consultation hours block: an instant and a scheduled section, each
 * made of a Group, a RecyclerView and a heading TextView. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up the six ids in turn and builds the binding only
 * when all are found; otherwise it throws a NullPointerException naming the first missing id.
 * Callers then read the public fields and place the ConstraintLayout from getRoot in their
 * hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * View binding for the consultation hours block of the doctor profile's info tab (layout
 * inc_consultation_time, included as inc_consultation_time).
 */
public final class IncConsultationTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view the group
   * references; grpScheduled works the same way for the scheduled section.
   */
  @NonNull
  public final Group grpInstant;

  @NonNull
  public final Group grpScheduled;

  /**
   * No adapter or layout manager is set here, so both RecyclerViews come back empty and the caller
   * must configure them.
   */
  @NonNull
  public final RecyclerView rvInstantConsultationTime;

  @NonNull
  public final RecyclerView rvScheduledConsultationTime;

  @NonNull
  public final TextView tvInstantConsultationTime;

  @NonNull
  public final TextView tvScheduledConsultationTime;

  public IncConsultationTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group grpInstant,
      @NonNull Group grpScheduled,
      @NonNull RecyclerView rvInstantConsultationTime,
      @NonNull RecyclerView rvScheduledConsultationTime,
      @NonNull TextView tvInstantConsultationTime,
      @NonNull TextView tvScheduledConsultationTime) {
    this.rootView = rootView;
    this.grpInstant = grpInstant;
    this.grpScheduled = grpScheduled;
    this.rvInstantConsultationTime = rvInstantConsultationTime;
    this.rvScheduledConsultationTime = rvScheduledConsultationTime;
    this.tvInstantConsultationTime = tvInstantConsultationTime;
    this.tvScheduledConsultationTime = tvScheduledConsultationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncConsultationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to build LayoutParams from, so layout attributes on the
    // layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncConsultationTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent,
    // while a non-null parent still supplies LayoutParams; attaching is done by hand below.
    View root = inflater.inflate(R.layout.inc_consultation_time, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncConsultationTimeBinding bind(@NonNull View rootView) {
    // The ids of the views this binding needs; the first one missing is reported.
    int id;
    // Any failed lookup breaks out of this labelled block past the return, leaving id set to the
    // view that was not found.
    missingId: {
      id = R.id.grp_instant;
      Group grpInstant = ViewBindings.findChildViewById(rootView, id);
      if (grpInstant == null) {
        break missingId;
      }

      id = R.id.grp_scheduled;
      Group grpScheduled = ViewBindings.findChildViewById(rootView, id);
      if (grpScheduled == null) {
        break missingId;
      }

      id = R.id.rv_instant_consultation_time;
      RecyclerView rvInstantConsultationTime = ViewBindings.findChildViewById(rootView, id);
      if (rvInstantConsultationTime == null) {
        break missingId;
      }

      id = R.id.rv_scheduled_consultation_time;
      RecyclerView rvScheduledConsultationTime = ViewBindings.findChildViewById(rootView, id);
      if (rvScheduledConsultationTime == null) {
        break missingId;
      }

      id = R.id.tv_instant_consultation_time;
      TextView tvInstantConsultationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantConsultationTime == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_consultation_time;
      TextView tvScheduledConsultationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledConsultationTime == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new IncConsultationTimeBinding((ConstraintLayout) rootView, grpInstant, grpScheduled, rvInstantConsultationTime, rvScheduledConsultationTime, tvInstantConsultationTime, tvScheduledConsultationTime);
    }
    // getResourceName gives the package:type/entry form, so if only grp_scheduled is absent the
    // message ends in id/grp_scheduled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
