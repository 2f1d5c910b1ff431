/*
 * Declares storing countries, reading all of them or only their names, and finding one by name.
 */
package app.database;

import java.util.List;

import net.lorvabex.professionals.models.fields.Country;

public interface CountryDao {

    void insertAll(List<Country> countries);

    List<Country> getAllCountries();

    List<String> getCountryNames();

    Country findByName(String itemName);
}
