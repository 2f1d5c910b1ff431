package preferences

import android.content.Context
import database.DatabaseProvider

/**
 * The fee percentages the server sends with its payment settings, read from the local database.
 * Each read queries Room, so callers read them off the main thread.
 */
class AppPreferences(context: Context) {

    private val provider = DatabaseProvider(context)

    /** The platform charge in percent, or "" when the setting has not been stored. */
    val platformCharge: String
        get() = provider.getPayment("platform_charge_percentage")?.value ?: ""

    /** The VAT in percent, or "" when the setting has not been stored. */
    val vatPercent: String
        get() = provider.getPayment("vat_percentage")?.value ?: ""
}
