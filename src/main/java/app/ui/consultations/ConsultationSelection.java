/*
 * A type for the consultation a user picked. Its one variant wraps the chosen visit and compares
 * equal to another selection of an equal visit.
 */
package app.ui.consultations;

import androidx.annotation.NonNull;

import java.util.Objects;

import net.lorvabex.professionals.models.ModelVisit;

public interface ConsultationSelection {

    /**
     * Equality and hashing both delegate to the wrapped visit, so two selections of equal visits
     * are interchangeable as map keys or in state comparisons.
     */
    public static final class SelectedConsultations implements ConsultationSelection {
        public final ModelVisit visit;

        public SelectedConsultations(final ModelVisit visit) {
            this.visit = visit;
        }

        @NonNull
        @Override
        public String toString() {
            return "SelectedConsultations(visit=" + this.visit + ')';
        }


        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;

            if (!(other instanceof SelectedConsultations))
                return false;

            SelectedConsultations that = (SelectedConsultations) other;

            return Objects.equals(this.visit, that.visit);
        }

        @Override
        public int hashCode() {
            // Consistent with equals: equal visits give equal hash codes.
            return visit.hashCode();
        }
    }

}
