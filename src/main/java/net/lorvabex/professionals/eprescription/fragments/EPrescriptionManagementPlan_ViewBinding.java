/*
 * Attaches the management plan views from a source view tree to the target's fields, after the
 * parent binding handles its own. Each findRequiredView throws if the id is absent, and castView
 * throws if the view has the wrong type, so the layout must hold every id used here. Two views
 * also get debounced click listeners that forward to the target's click methods.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import net.lorvabex.professionals.R;

import butterknife.internal.Utils;

public class EPrescriptionManagementPlan_ViewBinding extends NewEPrescriptionCommon_ViewBinding {
    public EPrescriptionManagementPlan_ViewBinding(EPrescriptionManagementPlan target, View source) {
        // The parent constructor runs first and binds the fields declared in
        // NewEPrescriptionCommon.
        super(target, source);

        target.clRootManagementPlan = Utils.castView(Utils.findRequiredView(source, R.id.cl_root_management_plan, "field 'clRootManagementPlan'"), R.id.cl_root_management_plan, "field 'clRootManagementPlan'", ConstraintLayout.class);
        target.containerManagementPlan = Utils.castView(Utils.findRequiredView(source, R.id.container_management_plan, "field 'containerManagementPlan'"), R.id.container_management_plan, "field 'containerManagementPlan'", ConstraintLayout.class);
        // The tv_management view is looked up once and used for both the field and the click
        // listener. The description names both so a lookup failure points at each use.
        View view = Utils.findRequiredView(source, R.id.tv_management, "field 'tvManagement' and method 'onTvManagementPlanClicked'");
        target.tvManagement = Utils.castView(view, R.id.tv_management, "field 'tvManagement'", TextView.class);
        view.setOnClickListener(new ManagementPlanTvClickListener(target));

        target.tvNoManagementPlanAdded = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_management_plan_added, "field 'tvNoManagementPlanAdded'"), R.id.tv_no_management_plan_added, "field 'tvNoManagementPlanAdded'", TextView.class);
        target.tvManagementPlanData = Utils.castView(Utils.findRequiredView(source, R.id.tv_management_plan_data, "field 'tvManagementPlanData'"), R.id.tv_management_plan_data, "field 'tvManagementPlanData'", TextView.class);
        target.grpManagementPlanDetails = Utils.castView(Utils.findRequiredView(source, R.id.group_management_plan_details, "field 'grpManagementPlanDetails'"), R.id.group_management_plan_details, "field 'grpManagementPlanDetails'", Group.class);
        target.grpAddManagementPlan = Utils.castView(Utils.findRequiredView(source, R.id.group_add_management_plan, "field 'grpAddManagementPlan'"), R.id.group_add_management_plan, "field 'grpAddManagementPlan'", Group.class);
        // Only a listener is attached to the edit icon; the view itself is not stored on the
        // target.
        Utils.findRequiredView(source, R.id.iv_edit_management_plna, "method 'onEditManagementPlanClicked'").setOnClickListener(new ManagementPlanEditClickListener(target));
    }

}
