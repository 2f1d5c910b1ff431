/*
 * Binds NewEPrescriptionRx's views by id after the superclass binding has run. It routes taps on
 * the enter-medicine view to onClickEnterMedicine through a debounced listener.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.lorvabex.professionals.R;

import butterknife.internal.Utils;

public class NewEPrescriptionRx_ViewBinding extends NewEPrescriptionDiagnosis_ViewBinding {
    public NewEPrescriptionRx_ViewBinding(NewEPrescriptionRx target, View source) {
        super(target, source);

        // findRequiredView throws if the id is missing from the layout, so every view bound here
        // must exist. castView also checks the view's type.
        target.rvRx = Utils.castView(Utils.findRequiredView(source, R.id.rv_rx, "field 'rvRx'"), R.id.rv_rx, "field 'rvRx'", RecyclerView.class);
        target.containerRx = Utils.castView(Utils.findRequiredView(source, R.id.containerRx, "field 'containerRx'"), R.id.containerRx, "field 'containerRx'", ConstraintLayout.class);
        target.incRx = Utils.findRequiredView(source, R.id.inc_rx, "field 'incRx'");
        target.tvNoMedicineAdded = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_medicine_added, "field 'tvNoMedicineAdded'"), R.id.tv_no_medicine_added, "field 'tvNoMedicineAdded'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_enter_medicine, "method 'onClickEnterMedicine'");
        // This view is not stored in a field; only its listener refers back to the fragment.
        view.setOnClickListener(new EnterMedicineClickListener(target));
        target.clRootRx = Utils.castView(Utils.findRequiredView(source, R.id.cl_root_rx, "field 'clRootRx'"), R.id.cl_root_rx,"field 'clRootRx'",ConstraintLayout.class);
    }
}
