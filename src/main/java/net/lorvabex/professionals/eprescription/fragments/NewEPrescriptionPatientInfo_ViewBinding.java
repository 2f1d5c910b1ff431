package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.lorvabex.professionals.R;

import p2.c_2;

/**
 * Binds patient-info views and click handlers on top of the management-plan binding.
 */
public class NewEPrescriptionPatientInfo_ViewBinding extends EPrescriptionManagementPlan_ViewBinding {
    public NewEPrescriptionPatientInfo_ViewBinding(NewEPrescriptionPatientInfo target, View source) {
        super(target, source);

        // The layout id is ivPatent while the field is ivPatient. The names differ, but this line
        // maps one to the other.
        target.ivPatient = c_2.a(c_2.b(source, R.id.ivPatent, "field 'ivPatient'"), R.id.ivPatent, "field 'ivPatient'", ImageView.class);
        target.tvPatientName = c_2.a(c_2.b(source, R.id.tvPatientName, "field 'tvPatientName'"), R.id.tvPatientName, "field 'tvPatientName'", TextView.class);
        target.tvPatientDetails = c_2.a(c_2.b(source, R.id.tvPatientDetails, "field 'tvPatientDetails'"), R.id.tvPatientDetails, "field 'tvPatientDetails'", TextView.class);
        View view;
        view = c_2.b(source, R.id.btn_edit_patient_info, "field 'btnEditPatientInfo' and method 'clickUpdatePatientInfo'");
        target.btnEditPatientInfo = c_2.a(view, R.id.btn_edit_patient_info, "field 'btnEditPatientInfo'", ImageView.class);
        view.setOnClickListener(new EditPatientInfoClickListener(target));
        // The incorrect-patient view only gets a click handler and is never stored in a field.
        view = c_2.b(source, R.id.tvIncorrectPatient, "method 'clickEvents'");
        view.setOnClickListener(new IncorrectPatientClickListener(target));
    }
}
