package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.PhoneNumber;

/**
 * Access to stored phone numbers (support lines ...) by name.
 */
public interface PhoneNumberDao {
    PhoneNumber findByName(String name);

    /** The number stored under the name of a support line's type (PhoneCallCoroutine's lookup). */
    default PhoneNumber findByType(String type) {
        return findByName(type);
    }

    void insert(final List<PhoneNumber> items);
}
