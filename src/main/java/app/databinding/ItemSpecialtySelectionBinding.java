/*
 * Binds one specialty tile: an icon and a title framed by a horizontal and a vertical divider.
 * inflate builds the tile, and bind checks four ids in order, throwing a NullPointerException with
 * the resource name of the first missing one. Only the horizontal divider is kept as a field; the
 * vertical one must exist but is dropped. The root is exposed twice, through getRoot and through
 * the public root field, both the same object.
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
import net.lorvabex.professionals.R;

/**
 * A selectable specialty tile: its icon and title between grid dividers.
 */
public final class ItemSpecialtySelectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /** The root layout as a field, under the name the adapters read. */
  public final ConstraintLayout root;

  /**
   * Kept as a plain View, so only View methods such as visibility are available without a cast.
   */
  public final View dividerHorizontal;

  public final ImageView imSpecialty;

  public final TextView title;

  public ItemSpecialtySelectionBinding(ConstraintLayout rootView, View dividerHorizontal, ImageView imSpecialty, TextView title) {
    this.rootView = rootView;
    // Same object as rootView; both are final, so root always equals getRoot().
    this.root = rootView;
    this.dividerHorizontal = dividerHorizontal;
    this.imSpecialty = imSpecialty;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSpecialtySelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSpecialtySelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_specialty_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static ItemSpecialtySelectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      // divider_vertical must exist for bind to succeed but is dropped afterwards.
      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.im_specialty;
      ImageView imSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (imSpecialty == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemSpecialtySelectionBinding((ConstraintLayout) rootView, dividerHorizontal, imSpecialty, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
