package consultationusecases

import domain.DoctorConsultationsRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Gives the consultations screen its paged visits repository.
 */
class DoctorConsultationsUseCase(
    val dispatcher: CoroutineDispatcher,
    val consultationRepository: DoctorConsultationsRepository
)
