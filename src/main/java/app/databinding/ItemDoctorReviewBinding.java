/*
 * Binds one patient review row. inflate builds it, and bind checks eight ids in order, throwing a
 * NullPointerException with the resource name of the first missing one. The six content views
 * become fields named by role rather than by id: iv_patient is patientImage, rb_rating is
 * ratingBar, and the tv_ ids drop their prefix. The root is reachable both through getRoot and
 * through the public root field, which hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import net.lorvabex.professionals.R;

/**
 * A patient's review of the doctor: photo, name, rating, time and text.
 */
public final class ItemDoctorReviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /** The root layout as a field, under the name the adapters read. */
  public final ConstraintLayout root;

  public final ShapeableImageView patientImage;

  /**
   * RatingBar from rb_rating, separate from the TextView rating from tv_rating; bind sets no value
   * on either.
   */
  public final RatingBar ratingBar;

  public final TextView description;

  public final TextView name;

  public final TextView rating;

  public final TextView time;

  public ItemDoctorReviewBinding(ConstraintLayout rootView, ShapeableImageView patientImage, RatingBar ratingBar, TextView description, TextView name, TextView rating, TextView time) {
    this.rootView = rootView;
    // Both fields are final and get the same argument, so root always equals getRoot().
    this.root = rootView;
    this.patientImage = patientImage;
    this.ratingBar = ratingBar;
    this.description = description;
    this.name = name;
    this.rating = rating;
    this.time = time;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDoctorReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDoctorReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doctor_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static ItemDoctorReviewBinding bind(View rootView) {
    int id;
    missingId: {
      // cl_content and v_divider must be present for bind to succeed, though neither becomes a
      // field.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Assigning to ShapeableImageView casts the found view, so the layout must declare that
      // Material class or a subclass at iv_patient, or ClassCastException is thrown.
      id = R.id.iv_patient;
      ShapeableImageView patientImage = ViewBindings.findChildViewById(rootView, id);
      if (patientImage == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemDoctorReviewBinding((ConstraintLayout) rootView, patientImage, ratingBar, description, name, rating, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
