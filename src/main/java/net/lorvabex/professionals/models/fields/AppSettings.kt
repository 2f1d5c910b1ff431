package net.lorvabex.professionals.models.fields

import api.models.AvailableDoctors
import api.models.ColorCodes
import api.models.DefaultHome
import androidx.annotation.Keep
import json.JsonName

@Keep
data class AppSettings(
    var id: Int,
    @field:JsonName("available_doctors")
    var availableDoctors: AvailableDoctors?,
    @field:JsonName("bl_subscription_visibility")
    var blSubscriptionVisibility: Int?,
    @field:JsonName("color_codes")
    var colorCodes: ColorCodes?,
    @field:JsonName("default_home")
    var defaultHome: DefaultHome?,
    @field:JsonName("diagnostic_max_discount")
    var diagnosticMaxDiscount: Int?,
    @field:JsonName("online_pharmacy_max_discount")
    var onlinePharmacyMaxDiscount: Int?,
    @field:JsonName("payment_gateways")
    var paymentGateways: List<String>?,
    @field:JsonName("sms_service")
    var smsService: String?,
    @field:JsonName("video_consultations_images")
    var videoConsultationsImages: List<String>?,
    @field:JsonName("professional_slider_interval_time_in_ms")
    var sliderIntervalTimeInSeconds: Long?
)
