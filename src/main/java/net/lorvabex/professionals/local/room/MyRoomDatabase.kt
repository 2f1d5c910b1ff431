/*
 * Defines the app's Room database, with abstract accessors that Room implements for each DAO, one
 * migration from version 1 to 2, and a process-wide singleton. Callers go through getDatabase,
 * which builds the database once under a lock and registers SliderIntervalMigration. When no
 * migration path exists it recreates the tables. Main-thread queries are allowed, and each call
 * opens the writable database before returning.
 */
package net.lorvabex.professionals.local.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import appointment.AppointmentDao
import cleanup.MediaDao
import app.database.AppSettingsDao
import app.database.BankAccountServiceTypeDao
import app.database.ClinicTypeDao
import app.database.CountryDao
import app.database.DegreeDao
import app.database.DistrictDao
import app.database.DoctorTitleDao
import app.database.FilterOptionDao
import app.database.GenderDao
import app.database.LeadSourceDao
import app.database.LimitsOnConsultingFeesDao
import app.database.MaritalStatusDao
import app.database.MedicineTypeDao
import app.database.NamedEntityDao
import app.database.OrderByDao
import app.database.PatientTitleDao
import app.database.PaymentAbleServiceDao
import app.database.PaymentDao
import app.database.PhoneNumberDao
import app.database.RelationshipDao
import app.database.ServiceDao
import app.database.SpecialityDao
import app.database.SpecialityProofTypeDao
import app.database.SubDistrictDao
import app.database.SubscriptionPlanTargetedGroupDao
import app.database.SymptomDao
import app.database.VideoDao
import app.database.VisitReasonDao
import app.database.VisitTypeDao
import app.data.VisitDao
import search.SearchHistoryDao

abstract class MyRoomDatabase : app.tasks.q_2() {

    /**
     * The return type, not the method name, decides which DAO the caller gets.
     */
    abstract fun scheduleDao(): NamedEntityDao

    abstract fun appointmentDao(): AppointmentDao

    abstract fun settingsDao(): FilterOptionDao

    abstract fun profileDao(): GenderDao

    abstract fun reviewDao(): LeadSourceDao

    abstract fun favouriteDao(): LimitsOnConsultingFeesDao

    abstract fun searchHistoryDao(): SearchHistoryDao

    abstract fun sliderDao(): MaritalStatusDao

    abstract fun chatDao(): MedicineTypeDao

    abstract fun cachedDoctorDao(): OrderByDao

    abstract fun feeDao(): PatientTitleDao

    abstract fun symptomDao(): PaymentAbleServiceDao

    abstract fun prescriptionDao(): PaymentDao

    abstract fun locationDao(): PhoneNumberDao

    abstract fun addressDao(): RelationshipDao

    abstract fun legalDao(): ServiceDao

    abstract fun languageDao(): SpecialityDao

    abstract fun specialityProofTypeDao(): SpecialityProofTypeDao

    abstract fun hospitalDao(): SubDistrictDao

    abstract fun qualificationDao(): SubscriptionPlanTargetedGroupDao

    abstract fun availabilityDao(): SymptomDao

    abstract fun notificationDao(): VideoDao

    abstract fun paymentDao(): VisitReasonDao

    abstract fun cartDao(): VisitTypeDao

    abstract fun syncDao(): VisitDao

    abstract fun tokenDao(): AppSettingsDao

    abstract fun userDao(): BankAccountServiceTypeDao

    abstract fun visitDao(): ClinicTypeDao

    abstract fun reportDao(): CountryDao

    abstract fun mediaDao(): MediaDao

    abstract fun draftDao(): DegreeDao

    abstract fun bookmarkDao(): DistrictDao

    abstract fun versionDao(): DoctorTitleDao


    /**
     * Adds a nullable INTEGER column to app_settings, so existing rows get NULL. Room runs it when
     * a version-1 database is opened as version 2.
     */
    class SliderIntervalMigration : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE app_settings ADD COLUMN sliderIntervalTimeInSeconds INTEGER"
            )
        }
    }


    companion object {
        /**
         * Volatile makes the assignment visible to other threads, so the unlocked first check sees
         * a fully built instance.
         */
        @kotlin.jvm.Volatile
        private var INSTANCE: MyRoomDatabase? = null

        fun getDatabase(context: Context): MyRoomDatabase {
            if (INSTANCE == null) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building a database.
                synchronized(this) {
                    if (INSTANCE == null) {
                        // Destructive fallback drops all data only on upgrades with no registered
                        // migration; the 1-to-2 path is covered, so that upgrade keeps data.
                        INSTANCE =
                            Room.databaseBuilder(context, MyRoomDatabase::class.java, "doctime_professionals")
                                .addMigrations(SliderIntervalMigration())
                                .fallbackToDestructiveMigration()
                                .allowMainThreadQueries()
                                .build()
                    }
                }
            }
            // Forces the database to open
            INSTANCE?.openHelper?.writableDatabase
            // This is non-null because the block above assigns it whenever it was null, and the
            // same instance goes to every caller.
            return INSTANCE!!
        }
    }
}
