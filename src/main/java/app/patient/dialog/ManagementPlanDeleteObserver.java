/*
 * Observes the result of deleting a management plan and uses the status code from
 * ArrayUtils.statusOf to control the fragment's loading window. On success it posts an empty
 * ManagementPlanDeleteEvent, without looking at the response data, and pops the fragment's back
 * stack. Codes 1, 3 and 4 log and dismiss the loading window. Codes outside 0 to 4 do nothing.
 */
package app.patient.dialog;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import api2.BaseFragment;
import holders.ManagementPlanDeleteEvent;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddManagementPlanFragment;
import resource.ApiResource;
import arrays.ArrayUtils;

public final class ManagementPlanDeleteObserver implements androidx.lifecycle.Observer {
    public final EPrescriptionAddManagementPlanFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ApiResource resource = (ApiResource) o;
        int code = ArrayUtils.statusOf(resource.status);
        if (code != 0) {
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            // Unknown codes return without touching the loading window.
                            return;
                        }
                    } else {
                        Log.d("EPAMP", "onChanged: network error");
                        BaseFragment fragment = this.fragment;
                        int flag = EPrescriptionAddManagementPlanFragment.DEFAULT_FLAG;
                        fragment.dismissLoadingSafely();
                    }
                    Log.d("EPAMP", "onChanged: session expire error");
                    BaseFragment fragment = this.fragment;
                    int flag = EPrescriptionAddManagementPlanFragment.DEFAULT_FLAG;
                    fragment.dismissLoadingSafely();
                } else {
                    // Code 2 (the request running) shows the Loading window that the answers close.
                    BaseFragment fragment = this.fragment;
                    int flag = EPrescriptionAddManagementPlanFragment.DEFAULT_FLAG;
                    fragment.showLoading();
                }
            } else {
                // Code 1 logs the server message and stays on the screen, leaving the plan in
                // place.
                Log.d("EPAMP", new StringBuilder("error:$ ").append(resource.message).toString());
                BaseFragment fragment = this.fragment;
                int flag = EPrescriptionAddManagementPlanFragment.DEFAULT_FLAG;
                fragment.dismissLoadingSafely();
            }
        } else {
            Log.d("EPAMP", "onChanged: observeDeleteManagementPlan success called");
            // The event has no payload, so subscribers learn only that a delete succeeded.
            EventBus.getDefault().post(new ManagementPlanDeleteEvent());
            // Skipped when the fragment is already detached and has no fragment manager.
            if (this.fragment.getFragmentManager() != null) {
                this.fragment.getFragmentManager().popBackStack();
            }
            BaseFragment fragment = this.fragment;
            int flag = EPrescriptionAddManagementPlanFragment.DEFAULT_FLAG;
            fragment.dismissLoadingSafely();
        }
    }

    public ManagementPlanDeleteObserver(EPrescriptionAddManagementPlanFragment fragment) {
        this.fragment = fragment;
    }
}
