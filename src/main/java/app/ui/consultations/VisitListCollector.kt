package app.ui.consultations

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import net.lorvabex.professionals.models.ModelVisit

internal class VisitListCollector(
    private val holder: ConsultationsAdapter?,
    private val visits: PagingData<ModelVisit>
) {
    suspend fun run() {
        // With no adapter the call does nothing; submitData suspends while the adapter consumes
        // the visits.
        holder?.let { adapter ->
            adapter.submitData(visits)
        }
    }

    /** [run] as a coroutine block, for the consultations data binding to launch from Java. */
    val block: suspend CoroutineScope.() -> Unit = { run() }
}
