/*
 * Binds ReferToFragment's refer-section views on top of the advice-section binding. It wires five
 * tap targets to fragment methods through debounced listeners. Most fields use plain findViewById
 * and can end up null when the layout lacks that view. The click targets use findRequiredView and
 * must exist.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;

import net.lorvabex.professionals.R;

import butterknife.internal.Utils;

public class ReferToFragment_ViewBinding extends NewEPrescriptionAdvice_ViewBinding {

    public ReferToFragment_ViewBinding(ReferToFragment target, View source) {
        // Runs first, so inherited fields from the advice and earlier sections are bound before
        // the refer views.
        super(target, source);
        // This is an optional binding: findViewById gives null when the view is absent, and that
        // null is stored, so the fragment must null-check these fields.
        target.containerReferTo = Utils.castView(source.findViewById(R.id.container_refer_to), R.id.container_refer_to, "field 'containerReferTo'", ConstraintLayout.class);
        target.groupReferNow = Utils.castView(source.findViewById(R.id.group_refer_now), R.id.group_refer_now, "field 'groupReferNow'", Group.class);
        // The same required view serves both as the btnAddRefer field and as the click target for
        // addRefer.
        View view = Utils.findRequiredView(source, R.id.add_refer, "method 'addRefer'");
        target.btnAddRefer = Utils.castView(view, R.id.add_refer, "field 'btnAddRefer'", TextView.class);
        view.setOnClickListener(new AddReferClickListener(target));
        target.tvLabelThisPatientIsBeingReferredTo = Utils.castView(source.findViewById(R.id.tv_label_this_patient_is_being_referred_to), R.id.tv_label_this_patient_is_being_referred_to, "field 'tvLabelThisPatientIsBeingReferredTo'", TextView.class);
        // The view variable is reused here: the close icon is stored in ivClose and given a
        // listener that calls onCloseClicked.
        view = Utils.findRequiredView(source, R.id.iv_close_small, "method 'onCloseClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close_small, "field 'ivClose'", ImageView.class);
        view.setOnClickListener(new CloseClickListener(target));
        // Some field names differ from their ids; for example, groupReferToOtherDoc comes from
        // group_doctor_hospital_name. Search by id when changing the layout.
        target.groupReferToOtherDoc = Utils.castView(source.findViewById(R.id.group_doctor_hospital_name), R.id.group_doctor_hospital_name, "field 'groupReferToOtherDoc'", Group.class);
        target.groupReferToDoctimeDoc = Utils.castView(source.findViewById(R.id.group_refer_to_doctime_doc), R.id.group_refer_to_doctime_doc, "field 'groupReferToDoctimeDoc'", Group.class);
        target.groupNote = Utils.castView(source.findViewById(R.id.group_note_for_doctor), R.id.group_note_for_doctor, "field 'groupNote'", Group.class);
        target.ivDoctor = Utils.castView(source.findViewById(R.id.iv_doctor), R.id.iv_doctor, "field 'ivDoctor'", ShapeableImageView.class);
        target.tvDoctorName = Utils.castView(source.findViewById(R.id.tv_referred_doctor_name), R.id.tv_referred_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvDocSpecialty = Utils.castView(source.findViewById(R.id.tv_specialty), R.id.tv_specialty, "field 'tvDocSpecialty'", TextView.class);
        target.etReferNote = Utils.castView(source.findViewById(R.id.et_note_for_doctor), R.id.et_note_for_doctor, "field 'etReferNote'", EditText.class);
        target.etDoctorHospitalName = Utils.castView(source.findViewById(R.id.et_doctor_hospital_name), R.id.et_doctor_hospital_name, "field 'etDoctorHospitalName'", EditText.class);
        target.tvNote = Utils.castView(source.findViewById(R.id.tv_note), R.id.tv_note, "field 'tvNote'", TextView.class);

        // ── Department-refer views ────────────────────────────────────────────────
        target.tvDepartmentTitle  = Utils.castView(source.findViewById(R.id.tvDepartmentTitle),  R.id.tvDepartmentTitle,  "field 'tvDepartmentTitle'",  TextView.class);
        target.tvDepartmentNote   = Utils.castView(source.findViewById(R.id.tvDepartmentNote),   R.id.tvDepartmentNote,   "field 'tvDepartmentNote'",   TextView.class);
        target.ivDepartment       = Utils.castView(source.findViewById(R.id.ivDepartment),       R.id.ivDepartment,       "field 'ivDepartment'",       ShapeableImageView.class);
        // groupDepartment is read from groupReferDepartment. Like the other department views, it
        // may be null.
        target.groupDepartment    = Utils.castView(source.findViewById(R.id.groupReferDepartment), R.id.groupReferDepartment,"field 'groupDepartment'",   Group.class);

        // The last three targets are required but not kept as fields. Each listener holds the
        // fragment and calls referNowClicked, removeRefer or removeDepartmentRefer.
        view = Utils.findRequiredView(source, R.id.btn_refer_now, "method 'referNowClicked'");
        view.setOnClickListener(new ReferNowClickListener(target));

        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'removeRefer'");
        view.setOnClickListener(new RemoveReferClickListener(target));

        view = Utils.findRequiredView(source, R.id.ivDepartmentDelete, "method 'removeDepartmentRefer'");
        view.setOnClickListener(new RemoveDepartmentReferClickListener(target));
    }
}
