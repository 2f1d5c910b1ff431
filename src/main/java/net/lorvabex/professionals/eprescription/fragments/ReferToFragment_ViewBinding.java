package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;

import net.lorvabex.professionals.R;

import p2.c_2;

/**
 * Binds the refer-to views on top of the advice bindings set up by the parent constructor.
 */
public class ReferToFragment_ViewBinding extends NewEPrescriptionAdvice_ViewBinding {

    public ReferToFragment_ViewBinding(ReferToFragment target, View source) {
        super(target, source);
        // These fields are read with findViewById and not checked for presence, so they may be
        // null when a layout leaves a view out; code using them has to allow for that.
        target.containerReferTo = c_2.a(source.findViewById(R.id.container_refer_to), R.id.container_refer_to, "field 'containerReferTo'", ConstraintLayout.class);
        target.groupReferNow = c_2.a(source.findViewById(R.id.group_refer_now), R.id.group_refer_now, "field 'groupReferNow'", Group.class);
        // Click targets use the checked lookup, so each of these views has to be in the layout.
        View view = c_2.b(source, R.id.add_refer, "method 'addRefer'");
        // The same view serves as both the btnAddRefer field and the addRefer click target.
        target.btnAddRefer = c_2.a(view, R.id.add_refer, "field 'btnAddRefer'", TextView.class);
        view.setOnClickListener(new AddReferClickListener(target));
        target.tvLabelThisPatientIsBeingReferredTo = c_2.a(source.findViewById(R.id.tv_label_this_patient_is_being_referred_to), R.id.tv_label_this_patient_is_being_referred_to, "field 'tvLabelThisPatientIsBeingReferredTo'", TextView.class);
        // view is reused for each click target, so each listener must be attached before the next
        // lookup.
        view = c_2.b(source, R.id.iv_close_small, "method 'onCloseClicked'");
        target.ivClose = c_2.a(view, R.id.iv_close_small, "field 'ivClose'", ImageView.class);
        view.setOnClickListener(new CloseClickListener(target));
        target.groupReferToOtherDoc = c_2.a(source.findViewById(R.id.group_doctor_hospital_name), R.id.group_doctor_hospital_name, "field 'groupReferToOtherDoc'", Group.class);
        target.groupReferToDoctimeDoc = c_2.a(source.findViewById(R.id.group_refer_to_doctime_doc), R.id.group_refer_to_doctime_doc, "field 'groupReferToDoctimeDoc'", Group.class);
        target.groupNote = c_2.a(source.findViewById(R.id.group_note_for_doctor), R.id.group_note_for_doctor, "field 'groupNote'", Group.class);
        target.ivDoctor = c_2.a(source.findViewById(R.id.iv_doctor), R.id.iv_doctor, "field 'ivDoctor'", ShapeableImageView.class);
        target.tvDoctorName = c_2.a(source.findViewById(R.id.tv_referred_doctor_name), R.id.tv_referred_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvDocSpecialty = c_2.a(source.findViewById(R.id.tv_specialty), R.id.tv_specialty, "field 'tvDocSpecialty'", TextView.class);
        target.etReferNote = c_2.a(source.findViewById(R.id.et_note_for_doctor), R.id.et_note_for_doctor, "field 'etReferNote'", EditText.class);
        target.etDoctorHospitalName = c_2.a(source.findViewById(R.id.et_doctor_hospital_name), R.id.et_doctor_hospital_name, "field 'etDoctorHospitalName'", EditText.class);
        target.tvNote = c_2.a(source.findViewById(R.id.tv_note), R.id.tv_note, "field 'tvNote'", TextView.class);

        // ── Department-refer views ────────────────────────────────────────────────
        target.tvDepartmentTitle  = c_2.a(source.findViewById(R.id.tvDepartmentTitle),  R.id.tvDepartmentTitle,  "field 'tvDepartmentTitle'",  TextView.class);
        target.tvDepartmentNote   = c_2.a(source.findViewById(R.id.tvDepartmentNote),   R.id.tvDepartmentNote,   "field 'tvDepartmentNote'",   TextView.class);
        target.ivDepartment       = c_2.a(source.findViewById(R.id.ivDepartment),       R.id.ivDepartment,       "field 'ivDepartment'",       ShapeableImageView.class);
        target.groupDepartment    = c_2.a(source.findViewById(R.id.groupReferDepartment), R.id.groupReferDepartment,"field 'groupDepartment'",   Group.class);

        // The refer-now button gets only a click handler and is not kept as a field.
        view = c_2.b(source, R.id.btn_refer_now, "method 'referNowClicked'");
        view.setOnClickListener(new ReferNowClickListener(target));

        view = c_2.b(source, R.id.iv_delete, "method 'removeRefer'");
        view.setOnClickListener(new RemoveReferClickListener(target));

        // Deleting a department referral has its own handler, separate from removeRefer.
        view = c_2.b(source, R.id.ivDepartmentDelete, "method 'removeDepartmentRefer'");
        view.setOnClickListener(new RemoveDepartmentReferClickListener(target));
    }
}
