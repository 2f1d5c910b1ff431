/*
 * Groups a constraint-layout root with a title and a subtitle text view; the constructor takes the
 * title before the subtitle, the reverse of the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DoctorHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView subtitleView;

  public final TextView titleView;

  public DoctorHeaderBinding(ConstraintLayout rootView, TextView titleView,
      TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
