/*
 * Binds the patient header views onto a NewEPrescriptionPatientInfo after the management-plan
 * parent binding, then attaches two click listeners. Each lookup throws if the id is missing, and
 * each cast lookup also throws if the view type differs.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.lorvabex.professionals.R;

import butterknife.internal.Utils;

public class NewEPrescriptionPatientInfo_ViewBinding extends EPrescriptionManagementPlan_ViewBinding {
    public NewEPrescriptionPatientInfo_ViewBinding(NewEPrescriptionPatientInfo target, View source) {
        super(target, source);

        target.ivPatient = Utils.castView(Utils.findRequiredView(source, R.id.ivPatent, "field 'ivPatient'"), R.id.ivPatent, "field 'ivPatient'", ImageView.class);
        target.tvPatientName = Utils.castView(Utils.findRequiredView(source, R.id.tvPatientName, "field 'tvPatientName'"), R.id.tvPatientName, "field 'tvPatientName'", TextView.class);
        target.tvPatientDetails = Utils.castView(Utils.findRequiredView(source, R.id.tvPatientDetails, "field 'tvPatientDetails'"), R.id.tvPatientDetails, "field 'tvPatientDetails'", TextView.class);
        View view;
        // The edit button is both stored as btnEditPatientInfo and wired to
        // clickUpdatePatientInfo.
        view = Utils.findRequiredView(source, R.id.btn_edit_patient_info, "field 'btnEditPatientInfo' and method 'clickUpdatePatientInfo'");
        target.btnEditPatientInfo = Utils.castView(view, R.id.btn_edit_patient_info, "field 'btnEditPatientInfo'", ImageView.class);
        view.setOnClickListener(new EditPatientInfoClickListener(target));
        // The incorrect-patient text only gets a listener that calls clickEvents; no field keeps
        // it.
        view = Utils.findRequiredView(source, R.id.tvIncorrectPatient, "method 'clickEvents'");
        view.setOnClickListener(new IncorrectPatientClickListener(target));
    }
}
