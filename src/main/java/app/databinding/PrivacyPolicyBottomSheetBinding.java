/*
 * Inflates bottom_sheet_privacy_policy and binds its four child views, the header and info texts
 * and the confirm and logout buttons, to final fields. Both inflate overloads end in bind, which
 * either returns a complete binding or throws. The binding holds no listeners, so the caller wires
 * up the two buttons.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * Bottom sheet announcing updated legal terms or privacy policy, with accept and logout buttons.
 */
public final class PrivacyPolicyBottomSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView header;

  public final TextView info;

  public final Button confirm;

  public final Button logout;

  public PrivacyPolicyBottomSheetBinding(LinearLayout rootView, TextView header, TextView info, Button confirm, Button logout) {
    this.rootView = rootView;
    this.header = header;
    this.info = info;
    this.confirm = confirm;
    this.logout = logout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PrivacyPolicyBottomSheetBinding inflate(LayoutInflater inflater) {
    // With a null parent LayoutInflater builds no layout params for the root, so its layout_width
    // and layout_height take effect only once it is placed in a container.
    return inflate(inflater, null, false);
  }

  public static PrivacyPolicyBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static PrivacyPolicyBottomSheetBinding bind(View rootView) {
    int id;
    // The first missing id ends the search: if both info and logout are absent, the error names
    // info and logout is never looked up.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // Needs the layout's top element to be a LinearLayout, or this cast throws
      // ClassCastException.
      return new PrivacyPolicyBottomSheetBinding((LinearLayout) rootView, header, info, confirm, logout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
