package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.DoctorTitle;

/**
 * Access to stored doctor titles.
 */
public interface DoctorTitleDao {
    List<String> getNames();

    void insert(final List<DoctorTitle> items);
}
