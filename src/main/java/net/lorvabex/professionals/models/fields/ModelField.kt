package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import api.models.DoctorType
import api.models.LimitsOnConsultingFees
import api.models.PaymentAbleServices
import api.models.Specialities
import api.models.Symptoms
import j9.b_2

@Keep
data class ModelField(
    @b_2("bank_account_service_types")
    val bankAccountServiceTypes: List<BankAccountServiceType>?,
    @b_2("clinic_types")
    val clinicTypes: List<ClinicType>?,
    @b_2("countries")
    val countries: List<Country>?,
    @b_2("degrees")
    val degrees: List<Degree>?,
    @b_2("districts")
    val districts: List<District>?,
    @b_2("doctor_titles")
    val doctorTitles: List<DoctorTitle>?,
    @b_2("filter_options")
    val filterOptions: List<FilterOption>?,
    @b_2("genders")
    val genders: List<Gender>?,
    @b_2("lead_sources")
    val leadSources: List<LeadSource>?,
    @b_2("medicine_types")
    val medicineTypes: List<MedicineType>?,
    @b_2("order_by")
    val orderBy: List<OrderBy>?,
    @b_2("patient_titles")
    val patientTitles: List<PatientTitle>?,
    @b_2("payments")
    val payments: List<Payment>?,
    @b_2("phone_numbers")
    val phoneNumbers: List<PhoneNumber>?,
    @b_2("relationships")
    val relationships: List<Relationship>?,
    @b_2("services")
    val services: List<Service>?,
    @b_2("specialities")
    val specialities: List<Specialities>?,
    @b_2("speciality_proof_types")
    val specialityProofTypes: List<SpecialityProofType>?,
    @b_2("sub_districts")
    val subDistricts: List<SubDistrict>?,
    @b_2("subscription_plan_targeted_group")
    val subscriptionPlanTargetedGroup: List<SubscriptionPlanTargetedGroup>?,
    @b_2("videos")
    val videos: List<Video>?,
    @b_2("visit_reasons")
    val visitReasons: List<VisitReason>?,
    @b_2("visit_types")
    val visitTypes: List<VisitType>?,
    @b_2("marital_status")
    val maritalStatus: List<MaritalStatus>?,
    @b_2("app_settings")
    val appSettings: AppSettings,
    @b_2("paymentable_services")
    val paymentAbleServices: List<PaymentAbleServices>,
    @b_2("symptoms")
    val symptoms: List<Symptoms>,
    @b_2("limits_on_consulting_fees")
    val limitsOnConsultingFees: List<LimitsOnConsultingFees>,
    @b_2("doctor_types")
    val doctorTypes: List<DoctorType>
)
