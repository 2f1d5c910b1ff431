package listeners;

import android.view.View;

import app.adapters3.ValueSelectionAdapter;
import net.lorvabex.professionals.eprescription.models.ValueSelection;

/**
 * kind 1: a tap on a value of ValueSelectionAdapter, handed to the medicine form as the chosen
 * frequency (selection mode 5) or instruction (selection mode 6).
 */
public final class ValueClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public ValueClickListener(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 1) {
            ValueSelectionAdapter adapter = (ValueSelectionAdapter) this.owner;
            ValueSelection value = (ValueSelection) this.item;
            if (adapter.selectionMode == 5) {
                adapter.listener.onFrequencySelected(value);
            } else if (adapter.selectionMode == 6) {
                adapter.listener.onInstructionSelected(value);
            }
        }
    }
}
