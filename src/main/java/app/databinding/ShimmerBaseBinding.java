/*
 * Common data-binding base for shimmer layouts; it reserves zero observable field slots, so
 * subclasses track no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerBaseBinding extends ViewDataBinding {

  public static final int INCLUDED_VIEW_COUNT = 0;

  public ShimmerBaseBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
