/*
 * Comparator that sorts specialties whose isSpecialist() equals 1 ahead of all others.
 */
package app.investigation;

import java.util.Comparator;

import net.lorvabex.professionals.models.ModelSpecialty;

// Orders specialists before non-specialists
public final class SpecialtyComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // The arguments are swapped so true sorts first. With o1=1 and o2=0,
        // Boolean.compare(false, true) gives -1, so o1 comes first.
        return Boolean.compare(Integer.valueOf(1).equals(((ModelSpecialty) o2).isSpecialist()), Integer.valueOf(1).equals(((ModelSpecialty) o1).isSpecialist()));
    }
}
