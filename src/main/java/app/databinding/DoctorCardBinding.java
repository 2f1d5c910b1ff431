/*
 * Wraps an inflated doctor card. bind looks up eleven ids on the root one at a time, and as soon
 * as a lookup yields null it throws with that id's resource name. If none is null, it builds the
 * binding from the root and the found views. The constructor also fills two extra fields:
 * imgDoctor is the avatar again, and reviewCount comes from its own findViewById on the root.
 * Callers using either name therefore see the same views as the main fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lorvabex.professionals.R;

import androidx.viewbinding.ViewBinding;

public final class DoctorCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView chatIcon;

  public final ConstraintLayout cardLayout;

  public final CircleImageView doctorAvatar;

  public final TextView doctorName;

  public final ImageView onlineIcon;

  public final TextView ratingPoints;

  public final RatingBar ratingBar;

  public final TextView specialtyText;

  /** The avatar under the name the visit screens use. */
  public final CircleImageView imgDoctor;

  /** The review count next to the rating, shown or hidden by the screen. */
  public final TextView reviewCount;

  public DoctorCardBinding(ConstraintLayout rootView, ImageView chatIcon,
      CircleImageView doctorAvatar, ImageView onlineIcon,
      RatingBar ratingBar, ConstraintLayout cardLayout,
      TextView doctorName, TextView ratingPoints,
      TextView specialtyText) {
    this.rootView = rootView;
    this.chatIcon = chatIcon;
    this.doctorAvatar = doctorAvatar;
    this.onlineIcon = onlineIcon;
    this.ratingBar = ratingBar;
    this.cardLayout = cardLayout;
    this.doctorName = doctorName;
    this.ratingPoints = ratingPoints;
    this.specialtyText = specialtyText;
    // imgDoctor and doctorAvatar hold the same object, so loading an image through either name
    // changes the one avatar view.
    this.imgDoctor = doctorAvatar;
    // reviewCount is looked up on the root rather than passed in, so a binding built directly with
    // a root that lacks txt_review_count gets null here.
    this.reviewCount = rootView.findViewById(R.id.txt_review_count);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DoctorCardBinding bind(View rootView) {
    // id always holds the id currently being checked, so when a lookup breaks out of the block the
    // error below names exactly that view.
    int id;
    // Each break jumps past the return straight to the throw; a root reaches the constructor only
    // when all eleven lookups were non-null.
    missingId: {
      id = R.id.btn_holder;
      LinearLayout btnHolder = (LinearLayout) com.bumptech.glide.e_2.i(rootView, id);
      if (btnHolder == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = (ImageView) com.bumptech.glide.e_2.i(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_chat;
      ImageView chatIcon = (ImageView) com.bumptech.glide.e_2.i(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.img_doctor;
      CircleImageView doctorAvatar = (CircleImageView) com.bumptech.glide.e_2.i(rootView, id);
      if (doctorAvatar == null) {
        break missingId;
      }

      id = R.id.img_online;
      ImageView onlineIcon = (ImageView) com.bumptech.glide.e_2.i(rootView, id);
      if (onlineIcon == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) com.bumptech.glide.e_2.i(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.root_card;
      ConstraintLayout cardLayout = (ConstraintLayout) com.bumptech.glide.e_2.i(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.txt_doctor_name;
      TextView doctorName = (TextView) com.bumptech.glide.e_2.i(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.txt_rating_point;
      TextView ratingPoints = (TextView) com.bumptech.glide.e_2.i(rootView, id);
      if (ratingPoints == null) {
        break missingId;
      }

      id = R.id.txt_review_count;
      TextView txtReviewCount = (TextView) com.bumptech.glide.e_2.i(rootView, id);
      if (txtReviewCount == null) {
        break missingId;
      }

      id = R.id.txt_specialty;
      TextView specialtyText = (TextView) com.bumptech.glide.e_2.i(rootView, id);
      if (specialtyText == null) {
        break missingId;
      }

      // The cast needs the passed root itself to be a ConstraintLayout; any other root type fails
      // here with ClassCastException even after every lookup passed.
      return new DoctorCardBinding((ConstraintLayout) rootView, chatIcon, doctorAvatar, onlineIcon,
          ratingBar, cardLayout, doctorName, ratingPoints, specialtyText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing img_chat
    // is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
