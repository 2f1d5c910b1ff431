/*
 * Declares twenty-nine delete methods, one per cached reference table, each taking no arguments
 * and returning nothing, so a caller learns nothing of how many rows went.
 */
package cleanup;

/**
 * Empties one cached reference table at a time, before configs/fields refills it.
 */
public interface MediaDao {
    void deleteBankAccountServiceTypes();

    void deleteClinicTypes();

    void deleteDegrees();

    void deleteDistricts();

    void deleteDoctorTitles();

    void deleteFilterOptions();

    void deleteGenders();

    void deleteLeadSources();

    void deleteMedicineTypes();

    void deleteOrderBy();

    void deletePatientTitles();

    void deletePayments();

    void deletePhoneNumbers();

    void deleteRelationships();

    void deleteServices();

    void deleteSpecialities();

    void deleteSpecialityProofTypes();

    void deleteSubscriptionPlanTargetedGroups();

    void deleteVideos();

    void deleteVisitReasons();

    void deleteVisitTypes();

    /**
     * From here on the tables are not in alphabetical order; the declaration order sets no order
     * in which the deletes must run.
     */
    void deleteMaritalStatuses();

    void deleteSubDistricts();

    void deleteCountries();

    void deleteAppSettings();

    void deletePaymentAbleServices();

    void deleteSymptoms();

    void deleteLimitsOnConsultingFees();

    void deleteDoctorTypes();
}
