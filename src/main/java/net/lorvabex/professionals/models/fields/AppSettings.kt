/*
 * Holds app-wide settings that Gson reads from JSON, binding each field to a snake_case key
 * through SerializedName on the backing field. Every property is a var, and all but id are
 * nullable, so a key missing from the JSON leaves its property null.
 */
package net.lorvabex.professionals.models.fields

import api.models.AvailableDoctors
import api.models.ColorCodes
import api.models.DefaultHome
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Keep stops code shrinking from removing or renaming this class, whose fields Gson reaches by
 * reflection.
 */
@Keep
data class AppSettings(
    var id: Int,
    @field:SerializedName("available_doctors")
    var availableDoctors: AvailableDoctors?,
    @field:SerializedName("bl_subscription_visibility")
    var blSubscriptionVisibility: Int?,
    @field:SerializedName("color_codes")
    var colorCodes: ColorCodes?,
    @field:SerializedName("default_home")
    var defaultHome: DefaultHome?,
    @field:SerializedName("diagnostic_max_discount")
    var diagnosticMaxDiscount: Int?,
    @field:SerializedName("online_pharmacy_max_discount")
    var onlinePharmacyMaxDiscount: Int?,
    @field:SerializedName("payment_gateways")
    var paymentGateways: List<String>?,
    @field:SerializedName("sms_service")
    var smsService: String?,
    @field:SerializedName("video_consultations_images")
    var videoConsultationsImages: List<String>?,
    @field:SerializedName("professional_slider_interval_time_in_ms")
    var sliderIntervalTimeInSeconds: Long?
)
