/*
 * Sends one analytics event, built from the job's input data, synchronously through the Retrofit
 * AnalyticsApi as a WorkManager job.
 */
package net.lorvabex.professionals.service

import analytics.AnalyticsRequest
import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance
import net.lorvabex.professionals.networking.retrofit_latest.api.AnalyticsApi

class AnalyticsWorker(private val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        var result = true

        // A missing analyticAbleId reads as 0, and a missing type or action stays null.
        val analyticsRequest = AnalyticsRequest(
                inputData.getInt("analyticAbleId", 0),
                inputData.getString("analyticAbleType"),
                inputData.getString("action"),
        )

        Log.d("MyWorker", "Worker Started ${analyticsRequest.action}")

        // The worker already runs off the main thread, so the call is made synchronously and its
        // outcome is known before the result is built.
        try {
            result = RetroFitInstance.getInstance(context).create(AnalyticsApi::class.java)
                    .sendAnalytics(analyticsRequest)
                    .execute()
                    .isSuccessful
        } catch (e: Exception) {
            result = false
        }

        // WorkManager always sees success, so the job is never retried. Whether the call succeeded
        // (false also after any exception) is only in the output under "key".
        val outputData1 = workDataOf("key" to result)
        return Result.success(outputData1)
    }
}
