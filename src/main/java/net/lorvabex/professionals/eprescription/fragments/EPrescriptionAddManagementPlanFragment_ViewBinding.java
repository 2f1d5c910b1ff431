/*
 * Binds the management-plan fragment's four views to its public fields. It also routes taps on the
 * back image and the add button to the fragment's handlers through debounced listeners. Each view
 * is looked up in the given root and checked against its expected class, so a missing or mistyped
 * view fails at bind time with the field's description. unbind clears the fields so the fragment
 * no longer holds the views, and it throws if called twice.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener;
import binding.ViewBindingUtils;

import butterknife.Unbinder;

import jp.wasabeef.richeditor.RichEditor;

import net.lorvabex.professionals.R;

public class EPrescriptionAddManagementPlanFragment_ViewBinding implements Unbinder {
  private EPrescriptionAddManagementPlanFragment target;

  public EPrescriptionAddManagementPlanFragment_ViewBinding(EPrescriptionAddManagementPlanFragment ePrescriptionAddManagementPlanFragment, View view) {
    this.target = ePrescriptionAddManagementPlanFragment;
    // A single lookup serves both the field and the listener, and the description string names
    // both for the error message.
    View findRequiredView = ViewBindingUtils.findRequiredView(view, R.id.img_back_button, "field 'imgBackButton' and method 'onClickImgBackButton'");
    ePrescriptionAddManagementPlanFragment.imgBackButton = ViewBindingUtils.castView(findRequiredView, R.id.img_back_button, "field 'imgBackButton'", ImageView.class);
    findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        ePrescriptionAddManagementPlanFragment.onClickImgBackButton();
      }
    });

    View findRequiredView2 = ViewBindingUtils.findRequiredView(view, R.id.tv_add_management_plan, "field 'btnAddManagementPlan' and method 'onAddManagementButtonClicked'");
    ePrescriptionAddManagementPlanFragment.btnAddManagementPlan = ViewBindingUtils.castView(findRequiredView2, R.id.tv_add_management_plan, "field 'btnAddManagementPlan'", Button.class);
    findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        ePrescriptionAddManagementPlanFragment.onAddManagementButtonClicked();
      }
    });

    // The toolbar list and the editor are bound without listeners. The editor's changes are
    // handled by the text-change listener set in setupViews.
    ePrescriptionAddManagementPlanFragment.rvRichEditOption = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.rv_rich_text_option, "field 'rvRichEditOption'"), R.id.rv_rich_text_option, "field 'rvRichEditOption'", RecyclerView.class);
    ePrescriptionAddManagementPlanFragment.etManagementPlan = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.et_management_plan, "field 'etManagementPlan'"), R.id.et_management_plan, "field 'etManagementPlan'", RichEditor.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable so its fields can still be cleared after
    // this.target is reset.
    EPrescriptionAddManagementPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgBackButton = null;
    target.btnAddManagementPlan = null;
    target.rvRichEditOption = null;
    target.etManagementPlan = null;
  }
}
