/*
 * Binds the investigation section's views onto a NewEPrescriptionInvestigation after the parent
 * binding has bound its own fields. Each lookup uses findRequiredView, which throws when the id is
 * absent from source. Each cast uses castView, which throws when the view has a different type.
 * The add image is both stored as ivAddInvestigation and given an AddInvestigationClickListener,
 * which is how the fragment's @OnClick method runs.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import net.lorvabex.professionals.R;

import butterknife.internal.Utils;

public class NewEPrescriptionInvestigation_ViewBinding extends NewEPrescriptionRx_ViewBinding {
    public NewEPrescriptionInvestigation_ViewBinding(NewEPrescriptionInvestigation target, View source) {
        // The parent binding runs first, so the fields it binds are set before these.
        super(target, source);

        target.rootInvestigation = Utils.castView(Utils.findRequiredView(source, R.id.cl_root_investigation, "field 'rootInvestigation'"), R.id.cl_root_investigation, "field 'rootInvestigation'", ConstraintLayout.class);
        target.containerInvestigation = Utils.castView(Utils.findRequiredView(source, R.id.container_investigation, "field 'containerInvestigation'"), R.id.container_investigation, "field 'containerInvestigation'", ConstraintLayout.class);
        target.incInvestigation = Utils.findRequiredView(source, R.id.inc_investigation, "field 'incInvestigation'");
        target.rvInvestigation = Utils.castView(Utils.findRequiredView(source, R.id.rv_investigation, "field 'rvInvestigation'"), R.id.rv_investigation, "field 'rvInvestigation'", RecyclerView.class);
        target.tvNoInvestigationAdded = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_investigation_added, "field 'tvNoInvestigationAdded'"), R.id.tv_no_investigation_added, "field 'tvNoInvestigationAdded'", TextView.class);
        target.addEditNote = Utils.castView(Utils.findRequiredView(source, R.id.add_note, "field 'addEditNote'"), R.id.add_note, "field 'addEditNote'", TextView.class);
        target.editNote = Utils.castView(Utils.findRequiredView(source, R.id.edit_notes, "field 'editNote'"), R.id.edit_notes, "field 'editNote'", TextView.class);
        target.noteData = Utils.castView(Utils.findRequiredView(source, R.id.note_data, "field 'noteData'"), R.id.note_data, "field 'noteData'", TextView.class);
        View view;
        // The description names both the field and the method, so an error for a missing view
        // points at each.
        view = Utils.findRequiredView(source, R.id.iv_add_investigation, "field 'ivAddInvestigation' and method 'addInvestigationClicked'");
        target.ivAddInvestigation = Utils.castView(view, R.id.iv_add_investigation, "field 'ivAddInvestigation'", ImageView.class);
        // Routes taps on the add image to addInvestigationClicked through the debouncing listener.
        view.setOnClickListener(new AddInvestigationClickListener(target));
        target.groupNoteDetail = Utils.castView(Utils.findRequiredView(source, R.id.grp_note_detail, "field 'groupNoteDetail'"), R.id.grp_note_detail, "field 'groupNoteDetail'", Group.class);
    }
}
