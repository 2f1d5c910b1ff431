/*
 * Handles the server's fee answer for a ConsultationFragment. onSuccess2 parses the JSON data and
 * copies the standard and follow-up fees, discounts, consultation minutes, follow-up days and
 * discount expiry into the fragment's fields. It then shows, fills or hides the matching inputs
 * based on those stored values. The fragment's fields are both the target and the state the later
 * checks read, so the order of assignments matters. A failure answer only shows its message as an
 * error toast.
 */
package app.consultation2

import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import api2.BaseApiClient
import app.common.DateTimeUtil
import app.common.TextFormatter
import app.util.ToastUtils
import net.lorvabex.professionals.R
import org.json.JSONException
import org.json.JSONObject

class FeeResponseCallback(private val clinic: ConsultationFragment) :
    BaseApiClient.ApiCallback {
    /**
     * A JSONException from a missing key read with getInt or getString ends the whole update at
     * that point, and any fields and views already changed keep their new values.
     */
    override fun onSuccess2(message: String, data: String) {
        try {
            val dataObject = JSONObject(data)
            // optDouble returns -1.0 for a missing or non-numeric key, and that passes this check,
            // so the field is set to the -1.0 marker that later checks test for; only a number
            // below -1, such as -2.5, leaves the old value.
            if (dataObject.optDouble("standard_fee_with_vat", -1.0) >= -1) {
                clinic.standardFeeWithVat = dataObject.optDouble("standard_fee_with_vat", -1.0)
            }
            if (dataObject.optDouble("standard_fee_discount_with_vat", -1.0) >= -1) {
                clinic.standardFeeDiscount =
                    dataObject.optDouble("standard_fee_discount_with_vat", -1.0)
            }
            // getInt throws if the key is missing, so unlike the fee fields there is no -1
            // fallback here.
            if (dataObject.getInt("average_consultation_minutes") >= -1) {
                clinic.averageConsultationMinutes =
                    dataObject.getInt("average_consultation_minutes")
            }
            // -1.0 means there is no standard fee, and the input is not touched; any other value,
            // such as 500.0, is written through TextFormatter.formatDecimal.
            if (clinic.standardFeeWithVat != -1.0) {
                (clinic.binding.standardFeeInput.input as AutoCompleteTextView).setText(
                    TextFormatter.formatDecimal(
                        clinic.standardFeeWithVat
                    )
                )
            }
            if (clinic.averageConsultationMinutes != -1) {
                // For example, 15 minutes gives "15 " followed by the consultation_minutes string.
                clinic.binding.averageMinutesText.text =
                    clinic.averageConsultationMinutes.toString() + " " + clinic.getString(R.string.consultation_minutes)
            }

            if (dataObject.optDouble("follow_up_fee_with_vat", -1.0) >= -1) {
                // Stored as the Double's string form, so 300.0 becomes "300.0" and a missing key
                // becomes "-1.0".
                clinic.followUpFee = dataObject.optDouble("follow_up_fee_with_vat", -1.0).toString()
            }
            // A JSON null reads back as the text "null" through getString, so this test skips it
            // before getInt, which would throw on null.
            if ((dataObject.getString("follow_up_within_day") != "null")) {
                if (dataObject.getInt("follow_up_within_day") >= -1) {
                    clinic.followUpWithinDay = dataObject.getInt("follow_up_within_day")
                }
            }
            if (dataObject.optDouble("follow_up_fee_discount_with_vat", -1.0) >= -1) {
                clinic.followUpFeeDiscount =
                    dataObject.optDouble("follow_up_fee_discount_with_vat", -1.0)
            }
            // Read with getString, so a JSON null is stored as the text "null" and a missing key
            // throws.
            clinic.standardFeeDiscountExpire =
                dataObject.getString("standard_fee_discount_expire")
            //set follow up fees and discount
            if (clinic.followUpFee!!.toDouble() > -1) {
                // Reached only when the stored fee parses above -1, so the "-1.0" from a missing
                // key takes the hide branch below.
                val followUpInput =
                    clinic.binding.followUpFeeInput.input as AutoCompleteTextView
                followUpInput.setText(
                    TextFormatter.formatDecimal(
                        clinic.followUpFee!!.toDouble()
                    )
                )
                // If follow-up days exist, show them
                if (clinic.followUpWithinDay != -1) {
                    // A value of -1 means no follow-up window was given, and the text is left as
                    // it was.
                    clinic.binding.followUpWithinDayText.text = DateTimeUtil.formatElapsed(
                            clinic.followUpWithinDay
                        )
                            .toString()
                }
                //show follow-up views
                clinic.binding.discountContainer.visibility = View.VISIBLE
                clinic.binding.followUpDiscountInput.root.visibility =
                    View.VISIBLE

                clinic.binding.followUpFeeInput.root.visibility = View.VISIBLE
                clinic.binding.followUpWithinDayText.visibility = View.VISIBLE

                clinic.binding.followUpWithinDayLayout.visibility = View.VISIBLE
                clinic.binding.followUpDiscountLayout.visibility = View.VISIBLE
                // discountEnabled records whether the follow-up fee and discount views are shown.
                clinic.discountEnabled = true
            } else {
                // Hide all related fields
                clinic.binding.discountContainer.visibility = View.GONE
                clinic.binding.followUpFeeInput.root.visibility = View.GONE
                clinic.binding.followUpWithinDayText.visibility = View.GONE
                clinic.binding.followUpDiscountInput.root.visibility = View.GONE
                clinic.binding.followUpWithinDayLayout.visibility = View.GONE
                clinic.binding.followUpDiscountLayout.visibility = View.GONE
                clinic.discountEnabled = false
            }
            // A discount of 0.0 is still written into the input; only the -1.0 marker is skipped.
            if (clinic.standardFeeDiscount >= 0.0) {
                (clinic.binding.standardDiscountInput.input as AutoCompleteTextView).setText(
                    TextFormatter.formatDecimal(
                        clinic.standardFeeDiscount
                    )
                )
            }
            if (clinic.followUpFeeDiscount >= 0.0) {
                (clinic.binding.followUpDiscountInput.input as AutoCompleteTextView).setText(
                    TextFormatter.formatDecimal(
                        clinic.followUpFeeDiscount
                    )
                )
            }

            // When an earlier date other than empty or "null" is held and the discount is
            // positive, selectedDate is replaced by the stored expiry text.
            if (!clinic.selectedDate.isEmpty() && clinic.selectedDate != "null") {
                if (clinic.standardFeeDiscount > 0.0) {
                    clinic.selectedDate = clinic.standardFeeDiscountExpire
                    clinic.hasDiscountPeriod = true
                    clinic.binding.expiryLabel.visibility = View.VISIBLE
                    clinic.binding.expiryContainer.visibility = View.VISIBLE
                    clinic.binding.expiryDateContainer.visibility = View.VISIBLE
                    Log.d(
                        "ConsultationFragment",
                        "onSuccess: " + clinic.selectedDate
                    )
                    clinic.binding.expiryDateText.text =
                        DateTimeUtil.formatFullDate(
                            clinic.selectedDate,
                            clinic.context
                        )
                    clinic.discountExpireDate = clinic.selectedDate
                    if (clinic.standardFeeDiscount != -1.0) {
                        clinic.binding.expiryContainer.visibility = View.VISIBLE
                    }
                }
            }
            // ✅ Show the date text on the UI
            if (dataObject.get("standard_fee_discount_expire").toString() != "null") {
                // JSONObject.NULL prints as "null", so this block runs only for a real expiry
                // value, which then overrides selectedDate and discountExpireDate whatever the
                // block above set.
                clinic.binding.expiryContainer.visibility = View.VISIBLE
                clinic.binding.expiryLabel.visibility = View.VISIBLE
                clinic.hasDiscountPeriod = true
                clinic.discountExpireDate = dataObject
                    .getString("standard_fee_discount_expire")
                clinic.selectedDate = clinic.discountExpireDate as String
                clinic.binding.expiryDateText.text =
                    DateTimeUtil.formatFullDate(
                        clinic.discountExpireDate,
                        clinic.context
                    )
                clinic.binding.expiryDateContainer.visibility = View.VISIBLE
            }
        } catch (e: JSONException) {
            // Parse errors are only printed: no toast is shown and the remaining fields are not
            // updated.
            e.printStackTrace()
        }
    }

    override fun onFailure(message: String, error: String) {
        // Shows the server's message as an error toast.
        ToastUtils.showError(clinic.context, message)
    }
}
