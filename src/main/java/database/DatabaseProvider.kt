package database

import android.content.Context
import cleanup.MediaDao
import net.lorvabex.professionals.local.room.MyRoomDatabase
import net.lorvabex.professionals.models.fields.District
import net.lorvabex.professionals.models.fields.Payment
import net.lorvabex.professionals.models.fields.Service
import net.lorvabex.professionals.models.fields.SubDistrict
import net.lorvabex.professionals.models.legals.ModelLegal

/**
 * Reads the locally cached server data (locale texts, legals, services, payments, districts and
 * sub-districts, doctor titles) from the app's Room database. Constructing one opens the shared
 * database and publishes it in [database].
 */
class DatabaseProvider(context: Context) {

    init {
        database = MyRoomDatabase.getDatabase(context)
    }

    /** The locale text stored under key, or null when there is none. */
    fun getText(key: String): String? = database!!.searchHistoryDao().findByKey(key)?.value

    /** getText under the name the dialog helpers use. */
    fun getString(key: String): String? = getText(key)

    fun getLegal(name: String): ModelLegal = database!!.appointmentDao().findByName(name)

    fun getService(name: String): Service? = database!!.legalDao().findByName(name)

    fun getPayment(name: String): Payment? = database!!.prescriptionDao().findByName(name)

    fun getDistricts(): List<District> = database!!.bookmarkDao().getAll()

    fun getDistrictNames(): List<String> = database!!.bookmarkDao().getNames()

    /** The id (value) of the district with that name, or null when none matches. */
    fun findDistrictId(name: String): Int? = database!!.bookmarkDao().findByName(name)?.value

    fun getSubDistricts(districtId: Int?): List<SubDistrict> = database!!.hospitalDao().getByDistrictId(districtId)

    fun findSubDistrict(name: String): SubDistrict = database!!.hospitalDao().findByName(name)

    fun getTitles(): List<String> = database!!.versionDao().getNames()

    companion object {
        /** Set by the first DatabaseProvider built; null until then. */
        @JvmField
        var database: MyRoomDatabase? = null

        /** [database] under the name the sync uses. */
        val dbs: MyRoomDatabase?
            get() = database

        /** Empties the cached reference tables, one table per call. */
        val dao: MediaDao?
            get() = database?.mediaDao()
    }
}
