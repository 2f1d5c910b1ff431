/*
 * Supplies visits as a flow of paging data for a query that may be null.
 */
package domain

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.lorvabex.professionals.models.ModelVisit

interface DoctorConsultationsRepository {
    fun getConsultations(query: String?): Flow<PagingData<ModelVisit>>
}
