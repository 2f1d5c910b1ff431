/*
 * Binds the advice section's views. After the parent binding has run, it finds each advice view by
 * id in source, casts it to the field's type and assigns it to target, then attaches
 * AddAdviceClickListener to the add icon in place of the @OnClick annotation.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.lorvabex.professionals.R;

import butterknife.internal.Utils;

public class NewEPrescriptionAdvice_ViewBinding extends NewEPrescriptionInvestigation_ViewBinding {
  public NewEPrescriptionAdvice_ViewBinding(NewEPrescriptionAdvice target, View source) {
    // The parent binding runs first, so the inherited fields are set before this section's fields.
    super(target,source);
    target.rootAdvice = Utils.castView(Utils.findRequiredView(source, R.id.cl_root_advice, "field 'rootAdvice'"), R.id.cl_root_advice, "field 'rootAdvice'", ConstraintLayout.class);
    target.containerAdvice = Utils.castView(Utils.findRequiredView(source, R.id.container_advice, "field 'containerAdvice'"), R.id.container_advice, "field 'containerAdvice'", ConstraintLayout.class);
    target.incAdvice = Utils.findRequiredView(source, R.id.inc_advice, "field 'incAdvice'");
    target.rvAdvice = Utils.castView(Utils.findRequiredView(source, R.id.rv_advice, "field 'rvAdvice'"), R.id.rv_advice, "field 'rvAdvice'", RecyclerView.class);
    target.tvNoAdviceAdded = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_advice_added, "field 'tvNoAdviceAdded'"), R.id.tv_no_advice_added, "field 'tvNoAdviceAdded'", TextView.class);
    View view;
    // The add icon is looked up once and used for both the field and the click listener.
    // ButterKnife's Utils fails with the given description when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_add_advice, "field 'ivAddAdvice' and method 'addAdviceClicked'");
    target.ivAddAdvice = Utils.castView(view, R.id.iv_add_advice, "field 'ivAddAdvice'", ImageView.class);
    view.setOnClickListener(new AddAdviceClickListener(target));
  }
}
