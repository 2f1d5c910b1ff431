/*
 * Holds the reference data the app receives in one JSON payload: countries, districts,
 * specialities, payment options, visit types and similar choice lists, plus app settings. Gson
 * fills each property by reflection from the key named in its @SerializedName. ModelFieldsResponse
 * exposes the filled object through its data field.
 */
package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import api.models.DoctorType
import api.models.LimitsOnConsultingFees
import api.models.PaymentAbleServices
import api.models.Specialities
import api.models.Symptoms
import com.google.gson.annotations.SerializedName
@Keep
data class ModelField(
    @SerializedName("bank_account_service_types")
    val bankAccountServiceTypes: List<BankAccountServiceType>?,
    @SerializedName("clinic_types")
    val clinicTypes: List<ClinicType>?,
    @SerializedName("countries")
    val countries: List<Country>?,
    @SerializedName("degrees")
    val degrees: List<Degree>?,
    @SerializedName("districts")
    val districts: List<District>?,
    @SerializedName("doctor_titles")
    val doctorTitles: List<DoctorTitle>?,
    @SerializedName("filter_options")
    val filterOptions: List<FilterOption>?,
    @SerializedName("genders")
    val genders: List<Gender>?,
    @SerializedName("lead_sources")
    val leadSources: List<LeadSource>?,
    @SerializedName("medicine_types")
    val medicineTypes: List<MedicineType>?,
    @SerializedName("order_by")
    val orderBy: List<OrderBy>?,
    @SerializedName("patient_titles")
    val patientTitles: List<PatientTitle>?,
    @SerializedName("payments")
    val payments: List<Payment>?,
    @SerializedName("phone_numbers")
    val phoneNumbers: List<PhoneNumber>?,
    @SerializedName("relationships")
    val relationships: List<Relationship>?,
    @SerializedName("services")
    val services: List<Service>?,
    @SerializedName("specialities")
    val specialities: List<Specialities>?,
    @SerializedName("speciality_proof_types")
    val specialityProofTypes: List<SpecialityProofType>?,
    @SerializedName("sub_districts")
    val subDistricts: List<SubDistrict>?,
    @SerializedName("subscription_plan_targeted_group")
    val subscriptionPlanTargetedGroup: List<SubscriptionPlanTargetedGroup>?,
    @SerializedName("videos")
    val videos: List<Video>?,
    @SerializedName("visit_reasons")
    val visitReasons: List<VisitReason>?,
    @SerializedName("visit_types")
    val visitTypes: List<VisitType>?,
    @SerializedName("marital_status")
    val maritalStatus: List<MaritalStatus>?,
    @SerializedName("app_settings")
    val appSettings: AppSettings,
    @SerializedName("paymentable_services")
    val paymentAbleServices: List<PaymentAbleServices>,
    @SerializedName("symptoms")
    val symptoms: List<Symptoms>,
    @SerializedName("limits_on_consulting_fees")
    val limitsOnConsultingFees: List<LimitsOnConsultingFees>,
    @SerializedName("doctor_types")
    val doctorTypes: List<DoctorType>
)
