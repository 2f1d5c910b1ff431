/*
 * Declares sub-district queries by district id or by name, plus a batch insert. The district-id
 * lookups accept a null id.
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.SubDistrict;

public interface SubDistrictDao {
    List<SubDistrict> getByDistrictId(Integer districtId);

    List<String> getNamesByDistrictId(Integer districtId);

    SubDistrict findByName(String name);

    void insert(final List<SubDistrict> items);
}
