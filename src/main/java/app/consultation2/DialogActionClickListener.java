/*
 * Runs one of three DoctorApi2 calls when a dialog button is pressed, chosen by kind. Kind 0
 * treats fragment and target as DoctorClinicFragment and Clinic, kind 1 as
 * DoctorExperienceFragment and PrescriptionModel, and any other kind as
 * ProfessionalQualificationFragment and DegreeModel. Each branch sends the target's id with a
 * callback bound to that same fragment, which then reports the result there. The creator must pair
 * kind with matching fragment and target types, or the casts throw ClassCastException when the
 * button is pressed.
 */
package app.consultation2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.api.DoctorApi2;

import kotlin.jvm.internal.Intrinsics;

import entities.Clinic;
import entities.DegreeModel;
import entities.PrescriptionModel;

import java.util.Objects;

import net.lorvabex.professionals.ui.fragments.doctor_registration.DoctorClinicFragment;
import net.lorvabex.professionals.ui.fragments.doctor_registration.DoctorExperienceFragment;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick and fixes which types fragment and target must have.
     */
    public final int kind;
    public final Fragment fragment;
    /**
     * The record whose id is sent to the API, and its type depends on kind.
     */
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                DoctorClinicFragment doctorClinicFragment = (DoctorClinicFragment) fragment;
                Clinic clinic = (Clinic) target;
                // A null fragment throws NullPointerException here, before any request is made.
                Objects.requireNonNull(doctorClinicFragment);
                DoctorApi2.getInstance(doctorClinicFragment.context).fetchClinic(clinic.id, new DoctorClinicCallback(doctorClinicFragment));
                return;
            case 1:
                DoctorExperienceFragment doctorExperienceFragment = (DoctorExperienceFragment) fragment;
                PrescriptionModel prescriptionModel = (PrescriptionModel) target;
                Objects.requireNonNull(doctorExperienceFragment);
                DoctorApi2.getInstance(doctorExperienceFragment.context).fetchExperience(prescriptionModel.id, new DoctorExperienceCallback(doctorExperienceFragment));
                return;
            // This branch covers every kind other than 0 and 1, for example 2 or -1.
            default:
                ProfessionalQualificationFragment professionalQualificationFragment = (ProfessionalQualificationFragment) fragment;
                DegreeModel degreeModel = (DegreeModel) target;
                Intrinsics.checkNotNullParameter(professionalQualificationFragment, "this$0");
                Context context = professionalQualificationFragment.getFragmentContext();
                // A fragment with no context, such as one already detached, throws
                // NullPointerException here and no request is sent.
                Intrinsics.checkNotNull(context);
                DoctorApi2.getInstance(context).fetchDegree(degreeModel.id, new ProfessionalQualificationCallback(professionalQualificationFragment));
        }
    }

    /**
     * The arguments come in the order fragment, target, kind, which is not the order of the
     * fields.
     */
    public DialogActionClickListener(Fragment fragment, Object obj, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.target = obj;
    }
}
