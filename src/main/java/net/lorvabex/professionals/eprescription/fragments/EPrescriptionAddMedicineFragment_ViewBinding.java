/*
 * Binds twenty-three views from the add-medicine layout to fields of
 * EPrescriptionAddMedicineFragment. They include the selected-medicine panels, the search box, the
 * frequency and instruction lists, the drug detail labels, six duration radio buttons with their
 * day, week and month selectors, the add button and the scroll view. Six views get debounced click
 * listeners that call fragment methods. The back image and the layout_scroll_view container get
 * only a listener and have no field. unbind nulls each bound field and throws on a second call.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener;
import binding.ViewBindingUtils;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;

public class EPrescriptionAddMedicineFragment_ViewBinding implements Unbinder {
  private EPrescriptionAddMedicineFragment target;

  public EPrescriptionAddMedicineFragment_ViewBinding(EPrescriptionAddMedicineFragment ePrescriptionAddMedicineFragment, View view) {
    this.target = ePrescriptionAddMedicineFragment;
    // castView checks that the found view is of the stated class; a mismatch or a missing id fails
    // at once, and the error carries the quoted description.
    ePrescriptionAddMedicineFragment.clSelectedMedicine = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.cl_selected_medicine, "field 'clSelectedMedicine'"), R.id.cl_selected_medicine, "field 'clSelectedMedicine'", ConstraintLayout.class);
    ePrescriptionAddMedicineFragment.clMedicineTakeInfo = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.cl_medicine_take_info, "field 'clMedicineTakeInfo'"), R.id.cl_medicine_take_info, "field 'clMedicineTakeInfo'", ConstraintLayout.class);
    ePrescriptionAddMedicineFragment.etMedicine = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.et_medicine, "field 'etMedicine'"), R.id.et_medicine, "field 'etMedicine'", EditText.class);

    // The two lists are only bound here; no adapter or layout manager is set in this class.
    ePrescriptionAddMedicineFragment.rvFrequency = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.rv_frequency, "field 'rvFrequency'"), R.id.rv_frequency, "field 'rvFrequency'", RecyclerView.class);
    ePrescriptionAddMedicineFragment.rv_instruction = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.rv_instruction, "field 'rv_instruction'"), R.id.rv_instruction, "field 'rv_instruction'", RecyclerView.class);
    ePrescriptionAddMedicineFragment.tvBrandName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.tv_brand_name, "field 'tvBrandName'"), R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);

    // The generic label and the info icon below both call showGenericInfoDialog, so either tap
    // opens the same dialog.
    View findRequiredView = ViewBindingUtils.findRequiredView(view, R.id.tv_generic, "field 'tvGeneric' and method 'showGenericInfoDialog'");
    ePrescriptionAddMedicineFragment.tvGeneric = ViewBindingUtils.castView(findRequiredView, R.id.tv_generic, "field 'tvGeneric'", TextView.class);
    findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        ePrescriptionAddMedicineFragment.showGenericInfoDialog();
      }
    });

    ePrescriptionAddMedicineFragment.tvDosageForm = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.tv_dosage_form, "field 'tvDosageForm'"), R.id.tv_dosage_form, "field 'tvDosageForm'", TextView.class);
    ePrescriptionAddMedicineFragment.tvCompanyName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.tv_company_name, "field 'tvCompanyName'"), R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    ePrescriptionAddMedicineFragment.ivMedType = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.iv_med_type, "field 'ivMedType'"), R.id.iv_med_type, "field 'ivMedType'", ImageView.class);

    // This view is bound both as a field and as a click target, so one lookup serves both.
    View findRequiredView2 = ViewBindingUtils.findRequiredView(view, R.id.iv_generic_info, "field 'ivGenericInfo' and method 'showGenericInfoDialog'");
    ePrescriptionAddMedicineFragment.ivGenericInfo = ViewBindingUtils.castView(findRequiredView2, R.id.iv_generic_info, "field 'ivGenericInfo'", ImageView.class);
    findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        ePrescriptionAddMedicineFragment.showGenericInfoDialog();
      }
    });

    // The edit icon calls editSelectedMedicineSearch. Like the other handlers, it captures the
    // constructor argument, not target.
    View findRequiredView3 = ViewBindingUtils.findRequiredView(view, R.id.iv_edit, "field 'ivEdit' and method 'editSelectedMedicineSearch'");
    ePrescriptionAddMedicineFragment.ivEdit = ViewBindingUtils.castView(findRequiredView3, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        ePrescriptionAddMedicineFragment.editSelectedMedicineSearch();
      }
    });

    // The six radio buttons are bound without listeners in this class.
    ePrescriptionAddMedicineFragment.rbOnce = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.rb_once, "field 'rbOnce'"), R.id.rb_once, "field 'rbOnce'", AppCompatRadioButton.class);
    ePrescriptionAddMedicineFragment.rbDays = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.rb_days, "field 'rbDays'"), R.id.rb_days, "field 'rbDays'", AppCompatRadioButton.class);
    ePrescriptionAddMedicineFragment.rbWeeks = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.rb_weeks, "field 'rbWeeks'"), R.id.rb_weeks, "field 'rbWeeks'", AppCompatRadioButton.class);
    ePrescriptionAddMedicineFragment.rbMonths = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.rb_months, "field 'rbMonths'"), R.id.rb_months, "field 'rbMonths'", AppCompatRadioButton.class);
    ePrescriptionAddMedicineFragment.rbContinue = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.rb_continue, "field 'rbContinue'"), R.id.rb_continue, "field 'rbContinue'", AppCompatRadioButton.class);
    ePrescriptionAddMedicineFragment.rbNotApplicable = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.rb_not_applicable, "field 'rbNotApplicable'"), R.id.rb_not_applicable, "field 'rbNotApplicable'", AppCompatRadioButton.class);
    // The duration selectors are bound as plain TextViews; no click handling is attached to them
    // here.
    ePrescriptionAddMedicineFragment.daysSelector = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.days_selector, "field 'daysSelector'"), R.id.days_selector, "field 'daysSelector'", TextView.class);
    ePrescriptionAddMedicineFragment.monthsSelector = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.months_selector, "field 'monthsSelector'"), R.id.months_selector, "field 'monthsSelector'", TextView.class);

    ePrescriptionAddMedicineFragment.weeksSelector = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.weeks_selector, "field 'weeksSelector'"), R.id.weeks_selector, "field 'weeksSelector'", TextView.class);
    // RxDialogFragment's binding also uses the btn_add_medicine id and a handler named
    // onAddMedicineClick, on its own fragment.
    View findRequiredView4 = ViewBindingUtils.findRequiredView(view, R.id.btn_add_medicine, "field 'btn_add_medicine' and method 'onAddMedicineClick'");
    ePrescriptionAddMedicineFragment.btn_add_medicine = ViewBindingUtils.castView(findRequiredView4, R.id.btn_add_medicine, "field 'btn_add_medicine'", Button.class);
    findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        ePrescriptionAddMedicineFragment.onAddMedicineClick();
      }
    });

    // The scroll view is the last field bound; the two bindings below set up clicks only.
    ePrescriptionAddMedicineFragment.scrollView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);

    // Utils.findRequiredView is used for views that need only a listener, so unbind has no field
    // to clear for them.
    Utils.findRequiredView(view, R.id.img_back_button, "method 'onClickImgBackButton'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        ePrescriptionAddMedicineFragment.onClickImgBackButton();
      }
    });

    // A tap anywhere on the layout_scroll_view container calls onClickClMedicineTakeInfo.
    Utils.findRequiredView(view, R.id.layout_scroll_view, "method 'onClickClMedicineTakeInfo'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        ePrescriptionAddMedicineFragment.onClickClMedicineTakeInfo();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields below be cleared after this.target has been reset.
    EPrescriptionAddMedicineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Each field assigned in the constructor is cleared here. A view bound above without a
    // matching line here stays referenced by the fragment after unbind.
    target.clSelectedMedicine = null;
    target.clMedicineTakeInfo = null;
    target.etMedicine = null;
    target.rvFrequency = null;
    target.rv_instruction = null;
    target.tvBrandName = null;
    target.tvGeneric = null;
    target.tvDosageForm = null;
    target.tvCompanyName = null;
    target.ivMedType = null;
    target.ivGenericInfo = null;
    target.ivEdit = null;
    target.rbOnce = null;
    target.rbDays = null;
    target.rbWeeks = null;
    target.rbMonths = null;
    target.rbContinue = null;
    target.rbNotApplicable = null;
    target.daysSelector = null;
    target.monthsSelector = null;
    target.weeksSelector = null;
    target.btn_add_medicine = null;
    target.scrollView = null;
  }
}
