package app.doctor.callbacks;

import java.util.Comparator;

import net.lorvabex.professionals.models.ModelSpecialty;

/**
 * The type parameter is unused; ordering only depends on the specialist flag.
 */
public final class SpecialistFirstComparator<T> implements Comparator<ModelSpecialty> {
    // Arguments are swapped so that specialists sort before the rest.
    @Override
    public final int compare(ModelSpecialty first, ModelSpecialty second) {
        // With false ordered before true, swapping puts specialists first; e.g. (false, true)
        // gives a positive result, moving the specialist ahead.
        return kotlin.comparisons.ComparisonsKt.compareValues(second.isSpecialist(), first.isSpecialist());
    }
}
