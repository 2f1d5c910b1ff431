package agora.videocall

import app.common.CommonUtil
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Started when the patient drops out of the call (not by leaving it): waits for the patient to
 * come back, and if they have not joined again by then, offers the retry/cancel choice.
 */
class UserOfflineJob(
    private val fragment: AgoraVideoCallFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(RECONNECT_WAIT_MILLIS)
        val binding = fragment.binding
        if (!fragment.isActive && fragment.isAdded && binding != null) {
            CommonUtil.show(binding.cancelLayout)
        }
    }

    companion object {
        const val RECONNECT_WAIT_MILLIS = 15_000L
    }
}
