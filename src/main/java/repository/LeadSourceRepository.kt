package repository

import android.content.Context
import net.lorvabex.professionals.local.room.MyRoomDatabase

/**
 * Lead sources ("how did you hear about us") stored with the remote fields.
 */
class LeadSourceRepository(private val context: Context) {

    /** Names of the stored lead sources; runs a Room query, so call it off the main thread. */
    fun getLeadSources(): List<String> =
        MyRoomDatabase.getDatabase(context.applicationContext).reviewDao().getNames()
}
