package app.listeners;

import net.lorvabex.professionals.eprescription.models.ValueSelection;

/** Receives the value picked in a medicine form's list: an instruction or a frequency. */
public interface ValueSelectionListener {

    void onInstructionSelected(ValueSelection valueSelection);

    void onFrequencySelected(ValueSelection valueSelection);
}
