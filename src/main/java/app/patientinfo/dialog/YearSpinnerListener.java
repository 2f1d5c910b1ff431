/*
 * An item-click listener for two screens, selected by mode. Mode 0 stores the clicked sub-option
 * in the patient-info view model and copies it to subDistrict. Any other mode reads the year from
 * a withdraw screen's spinner and requests that year's withdraws through DoctorApi. The response
 * is routed to a PaymentsCallback bound to that fragment.
 */
package app.patientinfo.dialog;


import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import api2.BaseApiClient;

import app.api.DoctorApi;

import app.api.ForwardingCallback1;

import app.doctor.callbacks.PaymentsCallback;

import app.refer.flow.PatientInfoViewModel;

import net.lorvabex.professionals.ui.fragments.doctor.WithdrawFragment;
import kotlin.jvm.internal.Intrinsics;

public final class YearSpinnerListener implements AdapterView.OnItemClickListener {

    public final Fragment fragment;
    public final int mode;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                DialogUpdatePatientInfo this$0 = (DialogUpdatePatientInfo) fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PatientInfoViewModel viewModel = this$0.getViewModel();
                // The position is bounded by the size of subOptions. A click past its end leaves
                // both selectedSubOption and subDistrict unchanged.
                if (!viewModel.options.isEmpty() && position < viewModel.subOptions.size()) {
                    viewModel.selectedSubOption = viewModel.subOptions.get(position);
                    // The submit sends subDistrict, so the choice is handed on to it.
                    viewModel.subDistrict = viewModel.selectedSubOption;
                }
                return;
            default:
                WithdrawFragment fragment1 = (WithdrawFragment) fragment;
                // parseInt throws NumberFormatException if the spinner text is not a whole number,
                // so this branch relies on the spinner holding only year values.
                fragment1.selectedYear = Integer.parseInt(fragment1.spinnerYear.getText().toString());
                BaseApiClient instance = DoctorApi.getInstance(fragment1.context);
                int year = fragment1.selectedYear;
                PaymentsCallback paymentLogis = new PaymentsCallback(fragment1);
                // The year is appended as plain text after the built base path, rather than being
                // passed through buildUrl.
                String url = instance.buildUrl("doctors/withdraws?year=") + year;
                // The request carries the headers built from the client's context. Its result
                // reaches PaymentsCallback through a ForwardingCallback1 wrapper.
                instance.sendStringRequest(url, 0, "CP", instance.buildHeaders(instance.getContext()), true, new ForwardingCallback1(paymentLogis));
                return;
        }
    }

    public YearSpinnerListener(Fragment fragment, int mode) {

        this.mode = mode;
        this.fragment = fragment;
    }


}
