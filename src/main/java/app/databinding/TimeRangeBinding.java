/*
 * Binds a begin-time and an end-time text pair under a constraint-layout root. bind requires both
 * tv_bn and tv_en and otherwise throws with the missing view's resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.lorvabex.professionals.R;

import androidx.viewbinding.ViewBinding;

public final class TimeRangeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView beginTimeView;

  public final TextView endTimeView;

  public TimeRangeBinding(ConstraintLayout rootView,
      TextView beginTimeView, TextView endTimeView) {
    this.rootView = rootView;
    this.beginTimeView = beginTimeView;
    this.endTimeView = endTimeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TimeRangeBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before any id is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_bn;
      TextView beginTimeView = (TextView) com.bumptech.glide.e_2.i(rootView, id);
      if (beginTimeView == null) {
        break missingId;
      }

      // id is updated before each lookup so the throw below names the view whose lookup came back
      // null.
      id = R.id.tv_en;
      TextView endTimeView = (TextView) com.bumptech.glide.e_2.i(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      return new TimeRangeBinding(root, beginTimeView, endTimeView);
    }
    // Converting the id to its resource name gives a readable message; for example, a missing
    // end-time view is reported as tv_en rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
