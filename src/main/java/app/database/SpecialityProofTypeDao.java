/*
 * Declares a batch insert and a full listing for speciality proof types.
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.SpecialityProofType;

public interface SpecialityProofTypeDao {
    void insert(List<SpecialityProofType> specialityProofTypes);

    List<SpecialityProofType> getAll();
}
