package net.lorvabex.professionals.models.fields

import androidx.annotation.Keep
import j9.b_2

@Keep
class SubDistrict {
    var id: Int? = null

    @b_2("name")
    var name: String? = null

    /**
     * districtId can link this row to a District entry. Any of these fields may be null if its key
     * is missing.
     */
    @b_2("district_id")
    var districtId: Int? = null

    @b_2("value")
    var value: Int? = null
}
