/*
 * Binds the chief-complaint section's views. After the parent binding runs, it finds each view by
 * id in source, casts it to the field's declared type and assigns it to target. It also attaches
 * AddComplaintClickListener to the add icon, which stands in for the @OnClick annotation on
 * addComplaintClicked.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.lorvabex.professionals.R;

import butterknife.internal.Utils;

public class NewEPrescriptionChiefComplaint_ViewBinding extends NewEPrescriptionPatientInfo_ViewBinding {
  public NewEPrescriptionChiefComplaint_ViewBinding(NewEPrescriptionChiefComplaint target, View source) {
    // The parent binding runs first, so the inherited fields are set before this section's fields.
    super(target,source);
    target.rootComplaint = Utils.castView(Utils.findRequiredView(source, R.id.cl_root_complaint, "field 'rootComplaint'"), R.id.cl_root_complaint, "field 'rootComplaint'", ConstraintLayout.class);
    target.containerChiefComplaint = Utils.castView(Utils.findRequiredView(source, R.id.container_chief_complaint, "field 'containerChiefComplaint'"), R.id.container_chief_complaint, "field 'containerChiefComplaint'", ConstraintLayout.class);
    target.rvChiefComplaint = Utils.castView(Utils.findRequiredView(source, R.id.rv_chief_complaint, "field 'rvChiefComplaint'"), R.id.rv_chief_complaint, "field 'rvChiefComplaint'", RecyclerView.class);
    View view;
    // The add icon is looked up once and used for both the ivAddComplaint field and the click
    // listener. A missing id makes ButterKnife's Utils fail with this description naming the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.iv_add_complaint, "field 'ivAddComplaint' and method 'addComplaintClicked'");
    target.ivAddComplaint = Utils.castView(view, R.id.iv_add_complaint, "field 'ivAddComplaint'", ImageView.class);
    view.setOnClickListener(new AddComplaintClickListener(target));
    target.tvChiefComplainLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_chief_complaints_label, "field 'tvChiefComplainLabel'"), R.id.tv_chief_complaints_label, "field 'tvChiefComplainLabel'", TextView.class);
    target.tvNoCcAdded = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_cc_added, "field 'tvNoCcAdded'"), R.id.tv_no_cc_added, "field 'tvNoCcAdded'", TextView.class);
    // The wrong-type case is handled the same way: castView fails with the field description when
    // the view is not an EditText.
    target.etChiefComplain = Utils.castView(Utils.findRequiredView(source, R.id.et_chief_complain, "field 'etChiefComplain'"), R.id.et_chief_complain, "field 'etChiefComplain'", EditText.class);
  }
}
