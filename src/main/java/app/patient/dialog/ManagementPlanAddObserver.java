/*
 * Observes the result of adding a management plan and uses it to drive the fragment's loading
 * window. ArrayUtils.statusOf maps the status to a code. Going by the logs, 0 is success, 1 an
 * error with a message, 3 a network error and 4 a session expiry; other codes are ignored. On
 * success, a non-null plan is posted on the EventBus inside a ManagementPlanHolder and the back
 * stack is popped. Codes 0, 1, 3 and 4 all end by dismissing the loading window.
 */
package app.patient.dialog;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import api2.BaseFragment;
import holders.ManagementPlanHolder;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddManagementPlanFragment;
import net.lorvabex.professionals.eprescription.models.ModelManagementPlan;
import net.lorvabex.professionals.eprescription.models.ModelManagementPlanAddResponse;
import arrays.ArrayUtils;
import resource.ApiResource;

public final class ManagementPlanAddObserver implements androidx.lifecycle.Observer {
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
                            // Codes outside 0 to 4 leave the loading window as it is.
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
                // Code 1 logs the resource message and closes the loading window without leaving
                // the screen.
                Log.d("EPAMP", new StringBuilder("error:$ ").append(resource.message).toString());
                BaseFragment fragment = this.fragment;
                int flag = EPrescriptionAddManagementPlanFragment.DEFAULT_FLAG;
                fragment.dismissLoadingSafely();
            }
        } else {
            Log.d("EPAMP", "observeAddManagementPlan: success called");
            ModelManagementPlanAddResponse response = (ModelManagementPlanAddResponse) resource.data;
            // A null response or plan posts nothing and keeps the screen open, but loading is
            // still dismissed below.
            if (response != null) {
                ModelManagementPlan managementPlans = response.getManagementPlans();
                if (managementPlans != null) {
                    EventBus.getDefault().post(new ManagementPlanHolder(managementPlans));
                    // getFragmentManager returns null once the fragment is detached, and the pop
                    // is skipped in that case.
                    if (this.fragment.getFragmentManager() != null) {
                        this.fragment.getFragmentManager().popBackStack();
                    }
                }
            }
            // Dismissal runs whether or not a plan arrived.
            BaseFragment fragment = this.fragment;
            int flag = EPrescriptionAddManagementPlanFragment.DEFAULT_FLAG;
            fragment.dismissLoadingSafely();
        }
    }

    public ManagementPlanAddObserver(EPrescriptionAddManagementPlanFragment fragment) {
        this.fragment = fragment;
    }
}
