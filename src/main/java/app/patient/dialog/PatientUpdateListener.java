/*
 * Takes patient updates for EPrescriptionTabFragment from two sources. As a LiveData Observer it
 * shows a changed patient's name in the call layout. As a FragmentResultListener it reads a
 * ModelPatient from the result bundle under key_patient and stores it on the fragment. During an
 * audio call it also copies name, photo, age and gender into the fragment's fields, then calls
 * showFloatingAudioCall, which runs after those fields are set.
 */
package app.patient.dialog;


import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import api2.BaseFragmentNewViewBinding;
import app.databinding.CallLayoutBinding;
import net.lorvabex.professionals.models.ModelPatient;
import kotlin.jvm.internal.Intrinsics;

public final class PatientUpdateListener implements Observer, FragmentResultListener {
    public final EPrescriptionTabFragment fragment;

    public PatientUpdateListener(EPrescriptionTabFragment ePrescriptionTabFragment) {
        this.fragment = ePrescriptionTabFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragmentNewViewBinding this$0 = this.fragment;
        ModelPatient patient = (ModelPatient) obj;
        EPrescriptionTabFragment.Factory2 factory2 = EPrescriptionTabFragment.Factory;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(patient, "patient");
        // A null name leaves the previous text in place.
        if (patient.name != null) {
            ((CallLayoutBinding) this$0.binding).patientNameText.setText(patient.name);
        }
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        EPrescriptionTabFragment this$0 = this.fragment;
        EPrescriptionTabFragment.Factory2 factory2 = EPrescriptionTabFragment.Factory;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A missing entry gives null, which is stored as the patient; in an audio call every
        // copied field then becomes null too.
        ModelPatient patient = (ModelPatient) bundle.getSerializable("key_patient");
        this$0.patient = patient;
        if (this$0.fromAudioCall) {
            this$0.patientName = patient != null ? patient.name : null;
            this$0.patientPhoto = patient != null ? patient.photo : null;
            this$0.patientAge = patient != null ? Integer.valueOf(patient.age) : null;
            ModelPatient modelPatient2 = this$0.patient;
            this$0.patientGender = modelPatient2 != null ? modelPatient2.gender : null;
            this$0.showFloatingAudioCall();
        }
    }
}
