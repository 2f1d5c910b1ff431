package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.Service;

/**
 * Access to stored services (ePrescription, upload_prescription ...) by name.
 */
public interface ServiceDao {
    void insertAll(List<Service> services);

    Service findByName(String name);
}
