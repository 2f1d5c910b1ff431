/*
 * Declares reading and storing of one AppSettings record.
 */
package app.database;

import net.lorvabex.professionals.models.fields.AppSettings;

public interface AppSettingsDao {


    AppSettings getSettings();


    void insertSettings(AppSettings appSettings);
}
