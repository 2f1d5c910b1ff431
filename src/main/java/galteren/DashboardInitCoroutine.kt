/*
 * Runs DashboardActivity.fetchTrimmedText for the given activity from a suspending call.
 */
package galteren

import net.lorvabex.professionals.ui.activities.DashboardActivity

class DashboardInitCoroutine(private val activity: DashboardActivity) {
    suspend fun run() {
        DashboardActivity.fetchTrimmedText(activity)
    }
}
