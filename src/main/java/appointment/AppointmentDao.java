package appointment;

import java.util.List;

import net.lorvabex.professionals.models.legals.ModelLegal;

/**
 * Access to the stored legal documents, all of them or one by name.
 */
public interface AppointmentDao {
    ModelLegal findByName(String name);

    List<ModelLegal> getAll();

    void insert(final List<ModelLegal> items);
}
