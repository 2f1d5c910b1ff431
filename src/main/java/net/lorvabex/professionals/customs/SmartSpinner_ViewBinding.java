/*
 * Fills SmartSpinner's rootLayout, spinner and imgError. Each id is found under source with
 * findRequiredView, cast to the field type by castView and assigned to the target. SmartSpinner's
 * constructor binds nothing itself, so these assignments are what make its methods usable. unbind
 * is empty, so the views stay referenced.
 */
package net.lorvabex.professionals.customs;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.lorvabex.professionals.R;

public class SmartSpinner_ViewBinding implements Unbinder {
  public SmartSpinner_ViewBinding(SmartSpinner target, View source) {
    target.rootLayout = viewbinding.ViewBindingUtils.castView(viewbinding.ViewBindingUtils.findRequiredView(source, R.id.nav_root_layout, "field 'rootLayout'"), R.id.nav_root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.spinner = viewbinding.ViewBindingUtils.castView(viewbinding.ViewBindingUtils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", MaterialBetterSpinner.class);
    target.imgError = viewbinding.ViewBindingUtils.castView(viewbinding.ViewBindingUtils.findRequiredView(source, R.id.img_error, "field 'imgError'"), R.id.img_error, "field 'imgError'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
