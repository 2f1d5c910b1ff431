package app.consultation2

import net.lorvabex.professionals.customs.MaterialSpinner
import net.lorvabex.professionals.models.Address

// The clinic form's names for the parts of a clinic's address as the server sends them.

/** The road number ("road_no"), or "" when there is none. */
val Address.road: String
    get() = roadNo?.toString() ?: ""

/** The house number ("house_no"), or "" when there is none. */
val Address.house: String
    get() = houseNo?.toString() ?: ""

/** The area ("thana") the clinic lies in. */
val Address.subDistrict: String?
    get() = thana

/** Shows [value] in the spinner's field without filtering its list; null shows nothing. */
fun MaterialSpinner.setText(value: CharSequence?) {
    text = value ?: ""
}
