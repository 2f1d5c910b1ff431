/*
 * Clears the app's cached reference tables one at a time. The constructor wraps a fixed DELETE for
 * each table in a SharedSQLiteStatement, and each public method hands its wrapper to the private
 * delete helper, which acquires the compiled statement, runs it in its own transaction and gives
 * it back. Calls are independent and may come in any order; clearing one table touches no other,
 * so emptying them all takes one call per method. All of them share the one RoomDatabase, whose
 * transaction and threading rules apply to every call.
 */
package app.cleanup;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cleanup.MediaDao;

/**
 * Room DAO that deletes every row of one reference table per call; each DELETE statement is
 * compiled once and shared.
 */
public final class TableCleaner implements MediaDao {
    /**
     * Every statement below is bound to this database, and delete opens its transactions on it, so
     * both must be the same instance.
     */
    public final RoomDatabase database;
    /**
     * One prepared wrapper per table, built once in the constructor and reused by every later call
     * of the matching method.
     */
    public final SharedSQLiteStatement deleteBankAccountServiceTypesStatement;
    public final SharedSQLiteStatement deleteClinicTypesStatement;
    public final SharedSQLiteStatement deleteDegreesStatement;
    public final SharedSQLiteStatement deleteDistrictsStatement;
    public final SharedSQLiteStatement deleteDoctorTitlesStatement;
    public final SharedSQLiteStatement deleteFilterOptionsStatement;
    public final SharedSQLiteStatement deleteGendersStatement;
    public final SharedSQLiteStatement deleteLeadSourcesStatement;
    public final SharedSQLiteStatement deleteMedicineTypesStatement;
    public final SharedSQLiteStatement deleteOrderByStatement;
    public final SharedSQLiteStatement deletePatientTitlesStatement;
    public final SharedSQLiteStatement deletePaymentsStatement;
    public final SharedSQLiteStatement deletePhoneNumbersStatement;
    public final SharedSQLiteStatement deleteRelationshipsStatement;
    public final SharedSQLiteStatement deleteServicesStatement;
    public final SharedSQLiteStatement deleteSpecialitiesStatement;
    public final SharedSQLiteStatement deleteSpecialityProofTypesStatement;
    public final SharedSQLiteStatement deleteSubscriptionPlanTargetedGroupsStatement;
    public final SharedSQLiteStatement deleteVideosStatement;
    public final SharedSQLiteStatement deleteVisitReasonsStatement;
    public final SharedSQLiteStatement deleteVisitTypesStatement;
    public final SharedSQLiteStatement deleteMaritalStatusesStatement;
    public final SharedSQLiteStatement deleteSubDistrictsStatement;
    public final SharedSQLiteStatement deleteCountriesStatement;
    public final SharedSQLiteStatement deleteAppSettingsStatement;
    public final SharedSQLiteStatement deletePaymentAbleServicesStatement;
    public final SharedSQLiteStatement deleteSymptomsStatement;
    public final SharedSQLiteStatement deleteLimitsOnConsultingFeesStatement;
    public final SharedSQLiteStatement deleteDoctorTypesStatement;

    /**
     * Only builds the wrappers; no SQL is compiled and no table is touched until a method first
     * acquires its statement.
     */
    public TableCleaner(RoomDatabase database) {
        this.database = database;
        this.deleteBankAccountServiceTypesStatement = statement(database, "DELETE FROM `bank_account_service_type`");
        this.deleteClinicTypesStatement = statement(database, "DELETE FROM `clinic_type`");
        this.deleteDegreesStatement = statement(database, "DELETE FROM `degree`");
        this.deleteDistrictsStatement = statement(database, "DELETE FROM `district`");
        this.deleteDoctorTitlesStatement = statement(database, "DELETE FROM `doctor_title`");
        this.deleteFilterOptionsStatement = statement(database, "DELETE FROM `filter_option`");
        this.deleteGendersStatement = statement(database, "DELETE FROM `gender`");
        this.deleteLeadSourcesStatement = statement(database, "DELETE FROM `lead_source`");
        this.deleteMedicineTypesStatement = statement(database, "DELETE FROM `medicine_type`");
        this.deleteOrderByStatement = statement(database, "DELETE FROM `order_by`");
        this.deletePatientTitlesStatement = statement(database, "DELETE FROM `patient_title`");
        this.deletePaymentsStatement = statement(database, "DELETE FROM `payment`");
        this.deletePhoneNumbersStatement = statement(database, "DELETE FROM `phone_number`");
        this.deleteRelationshipsStatement = statement(database, "DELETE FROM `relationship`");
        this.deleteServicesStatement = statement(database, "DELETE FROM `service`");
        this.deleteSpecialitiesStatement = statement(database, "DELETE FROM `specialities`");
        this.deleteSpecialityProofTypesStatement = statement(database, "DELETE FROM `specialty_proof_type`");
        // Table names do not always echo method names, as here and with `specialty_proof_type` and
        // `specialities`. Renaming a method leaves its SQL as it is, and renaming a table means
        // changing its string here.
        this.deleteSubscriptionPlanTargetedGroupsStatement = statement(database, "DELETE FROM `subscription_target_plan_group`");
        this.deleteVideosStatement = statement(database, "DELETE FROM `video`");
        this.deleteVisitReasonsStatement = statement(database, "DELETE FROM `visit_reason`");
        this.deleteVisitTypesStatement = statement(database, "DELETE FROM `visit_type`");
        this.deleteMaritalStatusesStatement = statement(database, "DELETE FROM `marital_status`");
        this.deleteSubDistrictsStatement = statement(database, "DELETE FROM `sub_district`");
        this.deleteCountriesStatement = statement(database, "DELETE FROM `country`");
        this.deleteAppSettingsStatement = statement(database, "DELETE FROM `app_settings`");
        this.deletePaymentAbleServicesStatement = statement(database, "DELETE FROM `PaymentAbleServices`");
        this.deleteSymptomsStatement = statement(database, "DELETE FROM `Symptoms`");
        this.deleteLimitsOnConsultingFeesStatement = statement(database, "DELETE FROM `LimitsOnConsultingFees`");
        this.deleteDoctorTypesStatement = statement(database, "DELETE FROM `DoctorType`");
    }

    /**
     * The anonymous subclass returns the same fixed SQL on every createQuery call;
     * SharedSQLiteStatement compiles it on first acquire and keeps it for reuse.
     */
    private static SharedSQLiteStatement statement(RoomDatabase database, final String sql) {
        return new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    // Runs one shared DELETE inside a transaction and hands the statement back for reuse.
    private void delete(SharedSQLiteStatement shared) {
        // Room rejects the call when the current thread is running a suspending coroutine
        // transaction; the check happens before any statement is taken.
        this.database.assertNotSuspendingTransaction();
        // Hands out the cached compiled statement when it is free, and otherwise compiles a fresh
        // one, so a concurrent call on another thread never shares it.
        final SupportSQLiteStatement stmt = shared.acquire();
        // Room's beginTransaction also rejects the main thread unless the database allows
        // main-thread queries, so callers run these methods off it.
        this.database.beginTransaction();
        try {
            // The count of removed rows is discarded, and an already empty table deletes 0 rows
            // without error. For example, with 3 gender rows, deleteGenders removes all 3 and
            // leaves the empty table in place.
            stmt.executeUpdateDelete();
            // Marks the work for commit. If executeUpdateDelete throws, this line is skipped, so
            // endTransaction rolls the DELETE back and the exception reaches the caller.
            this.database.setTransactionSuccessful();
        } finally {
            // In finally so the transaction always closes, by commit or rollback. Release follows,
            // so the statement returns to its wrapper even after a failure and the next call
            // reuses it instead of compiling again.
            this.database.endTransaction();
            shared.release(stmt);
        }
    }

    @Override
    public void deleteBankAccountServiceTypes() {
        // Like every method below, a single call of delete with this table's wrapper; nothing is
        // returned and every row goes, with no filter.
        delete(this.deleteBankAccountServiceTypesStatement);
    }

    @Override
    public void deleteClinicTypes() {
        delete(this.deleteClinicTypesStatement);
    }

    @Override
    public void deleteDegrees() {
        delete(this.deleteDegreesStatement);
    }

    @Override
    public void deleteDistricts() {
        delete(this.deleteDistrictsStatement);
    }

    @Override
    public void deleteDoctorTitles() {
        delete(this.deleteDoctorTitlesStatement);
    }

    @Override
    public void deleteFilterOptions() {
        delete(this.deleteFilterOptionsStatement);
    }

    @Override
    public void deleteGenders() {
        delete(this.deleteGendersStatement);
    }

    @Override
    public void deleteLeadSources() {
        delete(this.deleteLeadSourcesStatement);
    }

    @Override
    public void deleteMedicineTypes() {
        delete(this.deleteMedicineTypesStatement);
    }

    @Override
    public void deleteOrderBy() {
        delete(this.deleteOrderByStatement);
    }

    @Override
    public void deletePatientTitles() {
        delete(this.deletePatientTitlesStatement);
    }

    @Override
    public void deletePayments() {
        delete(this.deletePaymentsStatement);
    }

    @Override
    public void deletePhoneNumbers() {
        delete(this.deletePhoneNumbersStatement);
    }

    @Override
    public void deleteRelationships() {
        delete(this.deleteRelationshipsStatement);
    }

    @Override
    public void deleteServices() {
        delete(this.deleteServicesStatement);
    }

    @Override
    public void deleteSpecialities() {
        delete(this.deleteSpecialitiesStatement);
    }

    @Override
    public void deleteSpecialityProofTypes() {
        delete(this.deleteSpecialityProofTypesStatement);
    }

    @Override
    public void deleteSubscriptionPlanTargetedGroups() {
        delete(this.deleteSubscriptionPlanTargetedGroupsStatement);
    }

    @Override
    public void deleteVideos() {
        delete(this.deleteVideosStatement);
    }

    @Override
    public void deleteVisitReasons() {
        delete(this.deleteVisitReasonsStatement);
    }

    @Override
    public void deleteVisitTypes() {
        delete(this.deleteVisitTypesStatement);
    }

    @Override
    public void deleteMaritalStatuses() {
        delete(this.deleteMaritalStatusesStatement);
    }

    @Override
    public void deleteSubDistricts() {
        // Clears sub_district only; districts stay until deleteDistricts runs, and the two may run
        // in either order.
        delete(this.deleteSubDistrictsStatement);
    }

    @Override
    public void deleteCountries() {
        delete(this.deleteCountriesStatement);
    }

    @Override
    public void deleteAppSettings() {
        delete(this.deleteAppSettingsStatement);
    }

    @Override
    public void deletePaymentAbleServices() {
        delete(this.deletePaymentAbleServicesStatement);
    }

    @Override
    public void deleteSymptoms() {
        delete(this.deleteSymptomsStatement);
    }

    @Override
    public void deleteLimitsOnConsultingFees() {
        delete(this.deleteLimitsOnConsultingFeesStatement);
    }

    @Override
    public void deleteDoctorTypes() {
        // Adding a table takes a field, a statement line in the constructor and a method like this
        // one.
        delete(this.deleteDoctorTypesStatement);
    }
}
