/*
 * Forwards each edit of a search field to the owning fragment's department adapter, which filters
 * its specialties by the current text. Only onTextChanged acts; the other two callbacks only check
 * their argument for null.
 */
package app.patient.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters3.DepartmentAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TextChangeForwarder implements TextWatcher {
    /**
     * Fragment whose adapter field is read on every change, so an adapter replaced later is picked
     * up.
     */
    public final SpecialistByDepartmentFragment owner;

    public TextChangeForwarder(SpecialistByDepartmentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        // If the adapter is still null, checkNotNull throws NullPointerException, which is caught,
        // so typing before the adapter exists is silently ignored.
        try {
            DepartmentAdapter specialtyAdapter = owner.adapter;
            Intrinsics.checkNotNull(specialtyAdapter);
            specialtyAdapter.filterSpecialties(charSequence.toString());
        } catch (NullPointerException ignored) {
        }
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }
}
