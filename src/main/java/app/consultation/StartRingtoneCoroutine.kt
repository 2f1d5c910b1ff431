/*
 * Suspends forty seconds, stops the fragment's ringtone, then creates R if still added.
 */
package app.consultation

import kotlinx.coroutines.delay

suspend fun startRingtoneCoroutine(fragment: ReceiveCallFragment) {
    delay(40000)
    fragment.stopRingtone2()
    if (fragment.isAdded) {
        net.lorvabex.professionals.R()
    }

}
