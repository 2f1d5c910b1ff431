/*
 * Connects an ExperienceFragment to its inflated layout: the constructor looks up each required
 * view by id, casts it into the fragment's fields, and attaches click listeners that call the
 * fragment's handlers. Views that carry a listener are also kept in private fields so that unbind
 * can detach them later. unbind must run once the fragment's views are destroyed; it nulls the
 * fragment's view fields and removes every listener this binding set.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;


public class ExperienceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is non-null from construction until the first unbind.
   */
  private ExperienceFragment target;

  /**
   * Each of these six views holds a listener that references the target, so unbind detaches them;
   * otherwise the views would keep the fragment reachable.
   */
  private View viewImgBackButton;

  private View viewBtnSave;

  private View viewToLayout;

  private View viewFromLayout;

  private View viewCheckBox;

  private View viewCurrentlyWorking;

  /**
   * Every lookup uses findRequiredView, which throws IllegalStateException naming the quoted field
   * or method if the layout lacks the id. castView likewise throws if the view has another type,
   * so a layout change fails here at bind time.
   */
  public ExperienceFragment_ViewBinding(ExperienceFragment target, View source) {
    this.target = target;
    target.txtStep = Utils.castView(Utils.findRequiredView(source, R.id.txt_step, "field 'txtStep'"), R.id.txt_step, "field 'txtStep'", TextView.class);
    target.txtHeading = Utils.castView(Utils.findRequiredView(source, R.id.txt_heading, "field 'txtHeading'"), R.id.txt_heading, "field 'txtHeading'", TextView.class);
    target.txtFrom = Utils.castView(Utils.findRequiredView(source, R.id.txt_from, "field 'txtFrom'"), R.id.txt_from, "field 'txtFrom'", TextView.class);
    target.txtTo = Utils.castView(Utils.findRequiredView(source, R.id.txt_to, "field 'txtTo'"), R.id.txt_to, "field 'txtTo'", TextView.class);
    target.txtFloatingLabel1 = Utils.castView(Utils.findRequiredView(source, R.id.txt_floating_label_1, "field 'txtFloatingLabel1'"), R.id.txt_floating_label_1, "field 'txtFloatingLabel1'", TextView.class);
    target.txtFloatingLabel2 = Utils.castView(Utils.findRequiredView(source, R.id.txt_floating_label_2, "field 'txtFloatingLabel2'"), R.id.txt_floating_label_2, "field 'txtFloatingLabel2'", TextView.class);
    View view;
    // The view is stored before its listener is attached, and the same view both fills the field
    // and receives the click handler.
    view = Utils.findRequiredView(source, R.id.img_back_button, "field 'imgBackButton' and method 'onClickBackButton'");
    viewImgBackButton = view;
    target.imgBackButton = Utils.castView(view, R.id.img_back_button, "field 'imgBackButton'", ImageView.class);
    view.setOnClickListener(new BackButtonClickListener(target));
    target.etHospitalName = Utils.castView(Utils.findRequiredView(source, R.id.et_hospital_name, "field 'etHospitalName'"), R.id.et_hospital_name, "field 'etHospitalName'", MaterialEditText.class);
    target.etDesignation = Utils.castView(Utils.findRequiredView(source, R.id.et_designation, "field 'etDesignation'"), R.id.et_designation, "field 'etDesignation'", MaterialEditText.class);
    target.etDepartment = Utils.castView(Utils.findRequiredView(source, R.id.et_department, "field 'etDepartment'"), R.id.et_department, "field 'etDepartment'", MaterialEditText.class);
    target.imgTick = Utils.castView(Utils.findRequiredView(source, R.id.img_tick, "field 'imgTick'"), R.id.img_tick, "field 'imgTick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClickSave'");
    viewBtnSave = view;
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view.setOnClickListener(new SaveClickListener(target));
    view = Utils.findRequiredView(source, R.id.to_layout, "field 'toLayout' and method 'onClickTo'");
    viewToLayout = view;
    target.toLayout = Utils.castView(view, R.id.to_layout, "field 'toLayout'", ConstraintLayout.class);
    view.setOnClickListener(new ToLayoutClickListener(target));
    // from_layout, ll_check_box and txt_currently_working are only click targets: no fragment
    // field is set, but each view is still kept for unbind.
    view = Utils.findRequiredView(source, R.id.from_layout, "method 'onClickFrom'");
    viewFromLayout = view;
    view.setOnClickListener(new FromLayoutClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_check_box, "method 'onClickCheckBox'");
    viewCheckBox = view;
    view.setOnClickListener(new CheckBoxClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_currently_working, "method 'onClickCurrentlyWorking'");
    viewCurrentlyWorking = view;
    view.setOnClickListener(new CurrentlyWorkingClickListener(target));
  }

  /**
   * Clears the fields set on the target and the click listeners so the destroyed views can be freed.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExperienceFragment target = this.target;
    // A repeated unbind returns here because target was already cleared, so the fields below are
    // only touched on the first call.
    if (target == null) return;
    this.target = null;

    // Nulls only the fields this binding set; the fragment must not use them after unbind until a
    // new binding is made.
    target.txtStep = null;
    target.txtHeading = null;
    target.txtFrom = null;
    target.txtTo = null;
    target.txtFloatingLabel1 = null;
    target.txtFloatingLabel2 = null;
    target.imgBackButton = null;
    target.etHospitalName = null;
    target.etDesignation = null;
    target.etDepartment = null;
    target.imgTick = null;
    target.btnSave = null;
    target.toLayout = null;

    // Listeners are removed through the stored views rather than through the target's fields,
    // which also covers the three views that have no field.
    viewImgBackButton.setOnClickListener(null);
    viewImgBackButton = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewToLayout.setOnClickListener(null);
    viewToLayout = null;
    viewFromLayout.setOnClickListener(null);
    viewFromLayout = null;
    viewCheckBox.setOnClickListener(null);
    viewCheckBox = null;
    viewCurrentlyWorking.setOnClickListener(null);
    viewCurrentlyWorking = null;
  }
}
