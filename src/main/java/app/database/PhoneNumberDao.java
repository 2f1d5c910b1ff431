package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.PhoneNumber;

/**
 * Access to stored phone numbers (support lines ...) by name.
 */
public interface PhoneNumberDao {
    PhoneNumber findByName(String name);

    void insert(final List<PhoneNumber> items);
}
