package callbacks;

import flags.IndicationFlag;

import net.lorvabex.professionals.eprescription.models.Indication;

/**
 * Told when an indication row of the prescription lists is tapped to be added or removed. The
 * adapters call the method of the section they serve, by their selection mode: 1 chief
 * complaints, 2 diagnosis, 3 investigations, 4 advice. Each section overrides its own method; a
 * listener that does not hold a section ignores its taps.
 */
public interface IndicationCallback {
    default void onIndicationFlag(Indication indication, IndicationFlag flag) {
    }

    default void onIndicationAction(Indication indication, IndicationFlag flag) {
    }

    default void onInvestigationFlag(Indication indication, IndicationFlag flag) {
    }

    default void onIndicationFlag2(Indication indication, IndicationFlag flag) {
    }

    /**
     * A tap on a row itself rather than on its add or remove control.
     */
    default void onIndicationClicked(Indication indication, IndicationFlag flag) {
    }
}
