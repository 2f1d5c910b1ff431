/*
 * Gives typed access to one specialty proof row. inflate builds the row from its layout and passes
 * the root to bind. bind requires nineteen ids to resolve in a fixed order before it builds the
 * binding, and names the first that fails in a NullPointerException. Nine of those views are kept
 * as fields; the guidelines, R.id.icon, the button title views and the other locals are checked
 * for presence only. Several field names differ from their ids: deleteButton is R.id.delete,
 * reasonLayout is R.id.ll_reason and medIcon is R.id.med_icon.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * A specialty proof row: icon, title and subtitle, status, the reason it was refused, and the
 * upload, view and delete actions.
 */
public final class ItemAreaOfExpertiseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.delete; field names in this binding do not always match ids.
   */
  public final ImageButton deleteButton;

  public final LinearLayout reasonLayout;

  /**
   * Bound to R.id.med_icon; the separate R.id.icon view is only checked for in bind.
   */
  public final ImageView medIcon;

  public final TextView reasonSubtitle;

  public final TextView status;

  public final TextView subtitle;

  public final TextView title;

  public final LinearLayout upload;

  public final LinearLayout viewDocument;

  public ItemAreaOfExpertiseBinding(ConstraintLayout rootView, ImageButton deleteButton, LinearLayout reasonLayout, ImageView medIcon, TextView reasonSubtitle, TextView status, TextView subtitle, TextView title, LinearLayout upload, LinearLayout viewDocument) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.reasonLayout = reasonLayout;
    this.medIcon = medIcon;
    this.reasonSubtitle = reasonSubtitle;
    this.status = status;
    this.subtitle = subtitle;
    this.title = title;
    this.upload = upload;
    this.viewDocument = viewDocument;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAreaOfExpertiseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAreaOfExpertiseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row's own root is returned; for a RecyclerView row
    // attachToParent must also be false, since RecyclerView adds item views itself.
    View root = inflater.inflate(R.layout.item_area_of_expertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static ItemAreaOfExpertiseBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the message names when several are absent: with both
      // delete and status missing, the error reports delete, which is checked first.
      id = R.id.button_title;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      // Looked up only to prove it exists; no field keeps it, yet its absence still fails the
      // bind. The same holds for every local below that is not passed to the constructor.
      id = R.id.center_guide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.flex_name;
      View flexName = ViewBindings.findChildViewById(rootView, id);
      if (flexName == null) {
        break missingId;
      }

      id = R.id.gd_left;
      Guideline gdLeft = ViewBindings.findChildViewById(rootView, id);
      if (gdLeft == null) {
        break missingId;
      }

      id = R.id.gd_right;
      Guideline gdRight = ViewBindings.findChildViewById(rootView, id);
      if (gdRight == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.med_icon;
      ImageView medIcon = ViewBindings.findChildViewById(rootView, id);
      if (medIcon == null) {
        break missingId;
      }

      id = R.id.reason_subtitle;
      TextView reasonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonSubtitle == null) {
        break missingId;
      }

      id = R.id.reason_title;
      TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload;
      LinearLayout upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_button_title;
      View viewButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonTitle == null) {
        break missingId;
      }

      id = R.id.view_document;
      LinearLayout viewDocument = ViewBindings.findChildViewById(rootView, id);
      if (viewDocument == null) {
        break missingId;
      }

      id = R.id.view_icon;
      View viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // Only the nine kept views go to the constructor; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemAreaOfExpertiseBinding((ConstraintLayout) rootView, deleteButton, reasonLayout, medIcon, reasonSubtitle, status, subtitle, title, upload, viewDocument);
    }
    // id still holds the last lookup tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
