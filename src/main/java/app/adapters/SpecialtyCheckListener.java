/*
 * Forwards a checkbox change to the VetSpecialtyAdapter's selection callback, passing the row's
 * specialty, the new checked state and the position captured when the row was bound. The adapter
 * attaches a new instance on each bind only after setting the box's state, so rebinding does not
 * fire it.
 */
package app.adapters;

import android.widget.CompoundButton;

import net.lorvabex.professionals.models.ModelSpecialtyProof;

public final class SpecialtyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VetSpecialtyAdapter adapter;
    public final ModelSpecialtyProof specialty;
    public final int position;

    public SpecialtyCheckListener(VetSpecialtyAdapter adapter, ModelSpecialtyProof specialty, int position) {
        this.adapter = adapter;
        this.specialty = specialty;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        VetSpecialtyAdapter adapter = this.adapter;
        ModelSpecialtyProof specialty = this.specialty;
        int position = this.position;
        // Runs on every user change. The item's own selection is not updated here, so the
        // callback's owner decides whether to set it.
        adapter.selectionCallback.invoke(specialty, checked, position);
    }
}
