/*
 * Finds a stored phone number for a role and opens the dialer with it. The lookup runs on the
 * caller's dispatcher. It falls back to the support-number string when the stored number is null
 * or empty. The dial intent is started on the main dispatcher.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import database.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.R

object PhoneCallCoroutine {
    /**
     * Throws inside the outer try when context is null, so a null context dials nothing and the
     * error is logged.
     */
    suspend fun run(context: Context?, role: Int) {
        try {
            // Constructed before the static DatabaseProvider.database is read on the next lines.
            DatabaseProvider(context!!)
            val type = com.google.android.gms.internal.auth.a_2.a(role)
            var mobile: String? = DatabaseProvider.database!!.locationDao().findByType(type).value

            withContext(Dispatchers.Main) {
                val localMobNumber = when {
                    mobile.isNullOrEmpty() -> {
                        mobile = context.getString(R.string.label_support_number)
                        mobile
                    }
                    else -> mobile
                }!!
                try {
                    context.startActivity(
                        Intent(Intent.ACTION_DIAL).apply {
                            // ACTION_DIAL only fills in the dialer and does not place the call, so
                            // it needs no call permission.
                            data = Uri.parse("tel:$localMobNumber")
                        }
                    )
                } catch (e: Exception) {
                    // For example, this catches the case where no app handles the dial intent.
                    e.printStackTrace()
                    Log.e("Q#_", e.toString())
                }
            }
        } catch (error: Exception) {
            // Lookup or dial failures are logged.
            Log.e("Q#_", error.toString(), error)
        }
    }
}
