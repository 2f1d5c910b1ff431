/*
 * Inflates fragment_receive_call and binds six of its child views to public fields: an inner
 * layout, the caller's photo, three text lines and the video-call image. inflate feeds the new
 * root to bind. bind either returns a binding holding all six views or throws. The caller fills in
 * texts and images through the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;
import net.lorvabex.professionals.R;

/**
 * Incoming call screen: the caller's photo and name, the "is calling" lines and the answer button.
 */
public final class ReceiveCallBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout found among the root's descendants, so it is never the same object
   * as rootView.
   */
  public final ConstraintLayout layout;

  public final CircleImageView imgCallingDoctor;

  public final TextView txtCallingDoctorName;

  public final TextView txtDoctorIsCalling;

  public final TextView txtIsCallingYou;

  public final ImageView imgVideoCall;

  public ReceiveCallBinding(ConstraintLayout rootView, ConstraintLayout layout, CircleImageView imgCallingDoctor, TextView txtCallingDoctorName, TextView txtDoctorIsCalling, TextView txtIsCallingYou, ImageView imgVideoCall) {
    this.rootView = rootView;
    this.layout = layout;
    this.imgCallingDoctor = imgCallingDoctor;
    this.txtCallingDoctorName = txtCallingDoctorName;
    this.txtDoctorIsCalling = txtDoctorIsCalling;
    this.txtIsCallingYou = txtIsCallingYou;
    this.imgVideoCall = imgVideoCall;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReceiveCallBinding inflate(LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are not turned into layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  public static ReceiveCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, which bind needs; with true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_receive_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static ReceiveCallBinding bind(View rootView) {
    int id;
    // With the labeled block, a failed lookup skips the rest: if img_calling_doctor is missing,
    // the three text views and img_video_call are never searched for.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.img_calling_doctor;
      CircleImageView imgCallingDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgCallingDoctor == null) {
        break missingId;
      }

      id = R.id.txt_calling_doctor_name;
      TextView txtCallingDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (txtCallingDoctorName == null) {
        break missingId;
      }

      id = R.id.txt_doctor_is_calling;
      TextView txtDoctorIsCalling = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctorIsCalling == null) {
        break missingId;
      }

      id = R.id.txt_is_calling_you;
      TextView txtIsCallingYou = ViewBindings.findChildViewById(rootView, id);
      if (txtIsCallingYou == null) {
        break missingId;
      }

      id = R.id.img_video_call;
      ImageView imgVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCall == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ReceiveCallBinding((ConstraintLayout) rootView, layout, imgCallingDoctor, txtCallingDoctorName, txtDoctorIsCalling, txtIsCallingYou, imgVideoCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
