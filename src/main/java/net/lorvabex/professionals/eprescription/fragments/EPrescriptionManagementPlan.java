/*
 * Shows a prescription's management plan section, switching between an "add" group and a details
 * group that renders the plan's HTML content. The current plan is held in managementPlan. It is
 * set from the first element of a JSON array, or from EventBus events for an added, updated or
 * deleted plan, and each change is followed by updateUI. Both adding and editing post a holder
 * carrying a new add-plan fragment rather than showing it here. The event handlers only receive
 * events between onStart and onStop, while this object is registered with the default EventBus.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.core.PreferenceStore;

import holders.AddManagementPlanFragmentHolder;
import holders.ManagementPlanDeleteEvent;
import holders.ManagementPlanHolder;
import holders.ManagementPlanWrapper;


import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.ModelManagementPlan;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public abstract class EPrescriptionManagementPlan extends NewEPrescriptionCommon {
    @BindView(R.id.cl_root_management_plan)
    public ConstraintLayout clRootManagementPlan;
    @BindView(R.id.container_management_plan)
    public ConstraintLayout containerManagementPlan;
    @BindView(R.id.tv_management)
    public TextView tvManagement;
    @BindView(R.id.tv_no_management_plan_added)
    public TextView tvNoManagementPlanAdded;
    @BindView(R.id.tv_management_plan_data)
    public TextView tvManagementPlanData;
    @BindView(R.id.group_management_plan_details)
    public Group grpManagementPlanDetails;
    @BindView(R.id.group_add_management_plan)
    public Group grpAddManagementPlan;
    /**
     * Null means no plan exists. The value is passed to the add-plan fragment so editing starts
     * from the current plan.
     */
    public ModelManagementPlan managementPlan;

    /**
     * Builds the add-plan fragment with the current reference and plan, then posts it for a
     * subscriber to display. The edit button does the same.
     */
    public final void openAddManagementPlan() {
        EPrescriptionAddManagementPlanFragment managementPlanFragment = EPrescriptionAddManagementPlanFragment.newInstance(prescriptionRef, managementPlan);
        EventBus.getDefault().post(new AddManagementPlanFragmentHolder(managementPlanFragment));
    }

    public final void updateUI(ModelManagementPlan managementPlan) {

        // With no plan, the add group is shown and the details group is hidden. Otherwise the
        // reverse happens and the content is rendered.
        if (managementPlan == null) {
            Log.d("Q#_EPMP", "updateUI: called");
            grpAddManagementPlan.setVisibility(View.VISIBLE);
            grpManagementPlanDetails.setVisibility(View.GONE);

        } else {
            Log.d("Q#_EPMP", "updateUI: else called");
            grpAddManagementPlan.setVisibility(View.GONE);
            grpManagementPlanDetails.setVisibility(View.VISIBLE);
            // The two-argument Html.fromHtml exists only from API 24 (N), so older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvManagementPlanData.setText(Html.fromHtml(managementPlan.getContent(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvManagementPlanData.setText(Html.fromHtml(managementPlan.getContent()));
            }
        }
    }

    public final void parseManagementPlanArray(JSONArray managementPlanArray) {

        Log.d("Q#_EPMP", "parseComplainArray: called");
        ModelManagementPlan responseObject;
        try {
            // Only element 0 is parsed and any further elements are ignored. An empty array makes
            // getJSONObject(0) throw JSONException, which leaves the plan null and shows the add
            // group.
            responseObject = PreferenceStore.getJsonMapper().fromJson(managementPlanArray.getJSONObject(0).toString(), ModelManagementPlan.class);
        } catch (JSONException e) {
            responseObject = null;
            e.printStackTrace();
        }

        managementPlan = responseObject;
        updateUI(managementPlan);
    }


    @OnClick(R.id.iv_edit_management_plna)
    public void onEditManagementPlanClicked() {
        EPrescriptionAddManagementPlanFragment managementPlanFragment = EPrescriptionAddManagementPlanFragment.newInstance(prescriptionRef, managementPlan);
        EventBus.getDefault().post(new AddManagementPlanFragmentHolder(managementPlanFragment));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMPlanAddedEvent(ManagementPlanHolder managementPlanHolder) {
        this.managementPlan = managementPlanHolder.managementPlan;
        updateUI(managementPlan);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMPlanDeleteEvent(ManagementPlanDeleteEvent manamgnenePlanDeleteEvent) {
        // Any delete event clears the plan, without checking which plan was deleted.
        this.managementPlan = null;
        updateUI(managementPlan);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMPlanUpdateEvent(ManagementPlanWrapper managementPlanWrapper) {
        this.managementPlan = managementPlanWrapper.managementPlan;
        updateUI(managementPlan);
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop tie event delivery to the started state.
        // Events posted while stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.tv_management)
    public void onTvManagementPlanClicked() {
        // Without a prescription reference, pendingAction is recorded and initializePrescription
        // is started instead of opening the add screen. With a reference, the add screen opens at
        // once.
        if (hasNoPrescriptionRef()) {
            Log.d("Q#_EPMP", "onTvManagementPlanClicked: isNeedToInitPrescription:true");
            pendingAction = 9;
            initializePrescription(this);
        } else {
            openAddManagementPlan();
        }

    }

}
