/*
 * Finds cl_root, til and tv_ac under source with findViewById and casts them through castView into
 * clRoot, textInputLayout and spinner. empty_view is stored in empView without a cast. A null
 * result from findViewById is passed straight on, and unbind is empty.
 */
package net.lorvabex.professionals.customs;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import net.lorvabex.professionals.R;

public final class MaterialSpinner_ViewBinding implements Unbinder {
  public MaterialSpinner_ViewBinding(MaterialSpinner target, View source) {
    int initFlag = viewbinding.ViewBindingUtils.initFlag;
    View view;
    view = source.findViewById(R.id.cl_root);
    target.clRoot = viewbinding.ViewBindingUtils.castView(view, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    view = source.findViewById(R.id.til);
    target.textInputLayout = viewbinding.ViewBindingUtils.castView(view, R.id.til, "field 'textInputLayout'", TextInputLayout.class);
    view = source.findViewById(R.id.tv_ac);
    target.spinner = viewbinding.ViewBindingUtils.castView(view, R.id.tv_ac, "field 'spinner'", AppCompatAutoCompleteTextView.class);
    view = source.findViewById(R.id.empty_view);
    target.empView = view;
  }

  @Override
  public void unbind() {
  }
}
