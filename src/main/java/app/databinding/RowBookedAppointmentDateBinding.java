/*
 * Inflates row_booked_appointment_date and binds its one looked-up child, the date text, returning
 * a binding with that view or throwing with the name txt_date.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * The date header above a day's booked appointments.
 */
public final class RowBookedAppointmentDateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView txtDate;

  public RowBookedAppointmentDateBinding(ConstraintLayout rootView, TextView txtDate) {
    this.rootView = rootView;
    this.txtDate = txtDate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RowBookedAppointmentDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowBookedAppointmentDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the header's own root, not the parent; attaching, when
    // asked, happens right after.
    View root = inflater.inflate(R.layout.row_booked_appointment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static RowBookedAppointmentDateBinding bind(View rootView) {
    int id;
    // With a single lookup, the label still routes a missing txt_date to the shared error path
    // below.
    missingId: {
      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The header's top element must be a ConstraintLayout for this cast to succeed.
      return new RowBookedAppointmentDateBinding((ConstraintLayout) rootView, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
