/*
 * Reads the stored AppSettings through tokenDao().getSettings() and parses its two
 * maximum-discount values as integers; as a suspend function it must be called from a coroutine.
 */
package app.consultation

import net.lorvabex.professionals.local.room.MyRoomDatabase
import net.lorvabex.professionals.models.fields.AppSettings
import database.DatabaseProvider

suspend fun ConsultationHistoryFragment.getAppSettingsData() {
    DatabaseProvider(mContext!!)
    val dbInstance: MyRoomDatabase = DatabaseProvider.database!!

    val appSettings: AppSettings = dbInstance.tokenDao().getSettings()
    val onlinePharmacyDiscount = appSettings.onlinePharmacyMaxDiscount.toString()
    // Empty text skips parsing; non-numeric text makes Integer.parseInt throw
    // NumberFormatException out of this function.
    if (onlinePharmacyDiscount.toString().isNotEmpty()) {
        Integer.parseInt(onlinePharmacyDiscount)
    }

    val diagnosticDiscount = appSettings.diagnosticMaxDiscount.toString()
    if (diagnosticDiscount.toString().isNotEmpty()) {
        Integer.parseInt(diagnosticDiscount)
    }
}
