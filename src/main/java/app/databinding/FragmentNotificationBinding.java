/*
 * Wraps fragment_notification, whose only looked-up view is txt_no_notification, under a
 * ConstraintLayout root. inflate builds the tree, and bind finds that view or throws.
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
 * Notifications screen: the message that there is nothing to show.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView txtNoNotification;

  public FragmentNotificationBinding(ConstraintLayout rootView, TextView txtNoNotification) {
    this.rootView = rootView;
    this.txtNoNotification = txtNoNotification;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a parent and is not
   * added anywhere; the caller places it.
   */
  public static FragmentNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  public static FragmentNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static FragmentNotificationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.txt_no_notification;
      TextView txtNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNoNotification == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, txtNoNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
