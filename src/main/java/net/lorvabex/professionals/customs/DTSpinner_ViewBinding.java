/*
 * Fills DTSpinner's three @BindView fields. For each id it calls findRequiredView on the source
 * view, casts the result to the field's type with castView and assigns it to the target; the id
 * and the field description go with each call. unbind does nothing, so the fields keep their
 * views.
 */
package net.lorvabex.professionals.customs;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.lorvabex.professionals.R;

public class DTSpinner_ViewBinding implements Unbinder {
  public DTSpinner_ViewBinding(DTSpinner target, View source) {
    target.rootLayout = viewbinding.ViewBindingUtils.castView(viewbinding.ViewBindingUtils.findRequiredView(source, R.id.nav_root_layout, "field 'rootLayout'"), R.id.nav_root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.spinner = viewbinding.ViewBindingUtils.castView(viewbinding.ViewBindingUtils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", MaterialBetterSpinner.class);
    target.imgError = viewbinding.ViewBindingUtils.castView(viewbinding.ViewBindingUtils.findRequiredView(source, R.id.img_error, "field 'imgError'"), R.id.img_error, "field 'imgError'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
