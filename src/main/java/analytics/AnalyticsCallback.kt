package analytics

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import net.lorvabex.professionals.service.AnalyticsWorker

/**
 * Banner view tracking for the home and queue screens, sent to the server's analytics endpoint by
 * AnalyticsWorker.
 */
object AnalyticsCallback {

    /**
     * Records that the banner with this id (of the given analytics type) was shown: queues one
     * AnalyticsWorker job with the action "view". An id that is not a number queues nothing.
     */
    @JvmStatic
    fun track(context: Context, id: String, type: String?) {
        val analyticAbleId = id.toIntOrNull() ?: return
        val input = workDataOf(
            "analyticAbleId" to analyticAbleId,
            "analyticAbleType" to type,
            "action" to "view"
        )
        WorkManager.getInstance(context)
            .enqueue(OneTimeWorkRequestBuilder<AnalyticsWorker>().setInputData(input).build())
    }
}
