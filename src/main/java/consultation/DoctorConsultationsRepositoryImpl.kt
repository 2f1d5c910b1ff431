/*
 * Each getConsultations call builds a new Pager. Paging invokes its factory for a fresh
 * DoctorConsultationsDataSource every time the data is invalidated, each built with the same
 * query. flowOn moves all that upstream loading onto the injected dispatcher.
 */
package consultation

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.ApiInterface
import consultations.paging.DoctorConsultationsDataSource
import domain.DoctorConsultationsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import net.lorvabex.professionals.models.ModelVisit

/**
 * Pages the doctor's recent visits through DoctorConsultationsDataSource, off the main thread.
 */
class DoctorConsultationsRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val apiInterface: ApiInterface
) : DoctorConsultationsRepository {

    /**
     * With pageSize 15, Paging's default initial load is three pages, 45 items; later loads ask
     * for 15. A null query goes through unchanged.
     */
    override fun getConsultations(query: String?): Flow<PagingData<ModelVisit>> =
        Pager(PagingConfig(pageSize = 15)) { DoctorConsultationsDataSource(apiInterface, query) }
            .flow
            .flowOn(dispatcher)
}
