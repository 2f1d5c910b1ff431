package app.patient.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters3.DepartmentAdapter;

import checks.Preconditions2;

public final class TextChangeForwarder implements TextWatcher {
    public final SpecialistByDepartmentFragment owner;

    public TextChangeForwarder(SpecialistByDepartmentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Preconditions2.checkParameter(charSequence, "charSequence");
        try {
            DepartmentAdapter specialtyAdapter = owner.adapter;
            Preconditions2.checkNotNull(specialtyAdapter);
            specialtyAdapter.filterSpecialties(charSequence.toString());
        } catch (NullPointerException ignored) {
        }
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Preconditions2.checkParameter(charSequence, "charSequence");
    }

    @Override public void afterTextChanged(Editable editable) {
        Preconditions2.checkParameter(editable, "editable");
    }
}
