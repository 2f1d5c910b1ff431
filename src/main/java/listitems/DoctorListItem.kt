package listitems

import net.lorvabex.professionals.models.ModelDoctor

/**
 * One row of the paged doctor search for referral: a doctor, or a header (with its count) set
 * in front of the specialist and the experienced doctors.
 */
sealed class DoctorListItem {

    data class DoctorItem(@JvmField val doctor: ModelDoctor) : DoctorListItem()

    data class HeaderItem(@JvmField val count: Int, @JvmField val type: String) : DoctorListItem()
}
