/*
 * Holds a constraint-layout root with a title text and a divider; the divider is typed as plain
 * View, so anything beyond View methods needs a cast.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View dividerView;

  public final TextView titleView;

  public ItemCardBinding(ConstraintLayout rootView, TextView titleView,
      View dividerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
