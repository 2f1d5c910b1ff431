/*
 * Holds a constraint-layout root and its single checkbox so callers reach both through one object;
 * getRoot hands that same root to anything that works with ViewBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckableItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialCheckBox checkBox;

  public CheckableItemBinding(ConstraintLayout rootView,
      MaterialCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
