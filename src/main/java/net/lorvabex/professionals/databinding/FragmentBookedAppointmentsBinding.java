/*
 * Binds layout fragment_booked_appointments to its root ConstraintLayout, back button, title,
 * search box and appointment list. inflate creates the view tree and hands it to bind, which finds
 * the four views in a fixed order and either builds the binding or throws for the first one that
 * is absent. The root is private and is reached only through getRoot.
 */
package net.lorvabex.professionals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * Booked appointments screen: title, back button, search box and the list.
 */
public final class FragmentBookedAppointmentsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgBackButton;

  public final TextView txtTitle;

  public final EditText etSearch;

  public final RecyclerView rvAppointments;

  /**
   * The constructor is public, so a caller can build the binding from its own views and skip the
   * null checks bind makes.
   */
  public FragmentBookedAppointmentsBinding(ConstraintLayout rootView, ImageView imgBackButton, TextView txtTitle, EditText etSearch, RecyclerView rvAppointments) {
    this.rootView = rootView;
    this.imgBackButton = imgBackButton;
    this.txtTitle = txtTitle;
    this.etSearch = etSearch;
    this.rvAppointments = rvAppointments;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBookedAppointmentsBinding inflate(LayoutInflater inflater) {
    // Gives an unattached root, because the parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  public static FragmentBookedAppointmentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and only then adds the root when asked; a true flag with
    // a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_booked_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static FragmentBookedAppointmentsBinding bind(View rootView) {
    // Updated before each lookup, so once the block is left it holds the id of the view that was
    // not found.
    int id;
    missingId: {
      // The lookups run back button, title, search box, list; when several views are missing, only
      // the first in this order is reported.
      id = R.id.img_back_button;
      ImageView imgBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imgBackButton == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_appointments;
      RecyclerView rvAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointments == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new FragmentBookedAppointmentsBinding((ConstraintLayout) rootView, imgBackButton, txtTitle, etSearch, rvAppointments);
    }
    // getResourceName gives the id in its "package:type/entry" form, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
