/*
 * Inflates the end-call confirmation layout and binds its cancel and end-call controls and two
 * label texts, throwing with the resource name of the first required view that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lorvabex.professionals.R;

public final class EndCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final Button endCallButton;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView endCallText;

  public EndCallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
      @NonNull Button endCallButton, @NonNull TextView confirmText,
      @NonNull TextView endCallText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.endCallButton = endCallButton;
    this.confirmText = confirmText;
    this.endCallText = endCallText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EndCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root layout params are not applied and the caller must
    // attach getRoot() to a container.
    View rootView = inflater.inflate(R.layout.layout_end_call, null, false);
    int id;
    missingId: {
      // btn_cancel is looked up as a TextView, so the view with that ID must be a TextView or a
      // subclass.
      id = R.id.btn_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.btn_end_call;
      Button endCallButton = ViewBindings.findChildViewById(rootView, id);
      if (endCallButton == null) {
        break missingId;
      }

      // The end-call image must exist for binding to succeed, though it is not kept in a field.
      id = R.id.iv_end_call;
      ImageView endCallImage = ViewBindings.findChildViewById(rootView, id);
      if (endCallImage == null) {
        break missingId;
      }

      id = R.id.tv_are_you_sure_label;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_end_call_label;
      TextView endCallText = ViewBindings.findChildViewById(rootView, id);
      if (endCallText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root must be a ConstraintLayout
      // for the cast.
      return new EndCallBinding((ConstraintLayout) rootView, cancelText, endCallButton,
          confirmText, endCallText);
    }
    // id still holds the ID whose lookup failed, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
