/*
 * Assigns MaterialDialogSpinner's view fields from source. Each id is looked up with findViewById
 * and cast to the field's type through castView, while empView takes the found View as is.
 * findViewById returns null for an id not found under source, and that null is what castView
 * receives.
 */
package net.lorvabex.professionals.customs;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;

import net.lorvabex.professionals.R;

public final class MaterialDialogSpinner_ViewBinding implements Unbinder {
  public MaterialDialogSpinner_ViewBinding(MaterialDialogSpinner target, View source) {
    View view;
    view = source.findViewById(R.id.cl_root);
    target.clRoot = viewbinding.ViewBindingUtils.castView(view, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    view = source.findViewById(R.id.til);
    target.textInputLayout = viewbinding.ViewBindingUtils.castView(view, R.id.til, "field 'textInputLayout'", TextInputLayout.class);
    view = source.findViewById(R.id.tv_ac);
    target.spinner = viewbinding.ViewBindingUtils.castView(view, R.id.tv_ac, "field 'spinner'", AppCompatAutoCompleteTextView.class);
    view = source.findViewById(R.id.hidden_spinner);
    target.hiddenSpinner = viewbinding.ViewBindingUtils.castView(view, R.id.hidden_spinner, "field 'hiddenSpinner'", SmartMaterialSpinner.class);
    view = source.findViewById(R.id.empty_view);
    target.empView = view;
  }

  /**
   * Leaves every field set.
   */
  @Override
  public void unbind() {
  }
}
