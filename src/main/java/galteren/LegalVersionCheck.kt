/*
 * Compares the legal document versions stored in the local database with the versions the user
 * agreed to, read from the agreed_legals object of the supplied JSON. When either differs, it
 * shows a non-cancelable privacy/terms bottom sheet. run reads the terms version for the
 * activity's user mode (1 selects doctor terms, any other mode patient terms) and the privacy
 * version. checkLegals then rebuilds activity.agreedLegals from the JSON and sets the activity's
 * termsChanged and privacyChanged flags. Failures and missing versions are recorded as a
 * Crashlytics custom key instead of being thrown.
 */
package galteren

import android.os.Bundle
import android.util.Log
import app.core.PreferenceStore
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import database.DatabaseProvider
import dialogs.PrivacyPolicyBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.models.AgreedLegal
import net.lorvabex.professionals.ui.activities.DashboardActivity
import org.json.JSONObject

class LegalVersionCheck(
    private val activity: DashboardActivity,
    private val parentObject: JSONObject
) {
    suspend fun run() {
        var nullFound = false
        val dbHandler = DatabaseProvider(activity.applicationContext)
        try {
            val terms = dbHandler.getLegal(if (activity.userMode == 1) "terms_for_doctor" else "terms_for_patient").version
            val privacy = dbHandler.getLegal("privacy_policy").version
            // The literal string "null" counts as missing, just like null or empty.
            nullFound = terms.isNullOrEmpty() || terms == "null" || privacy.isNullOrEmpty() || privacy == "null"
            checkLegals(terms, privacy, nullFound)
        } catch (e: Exception) {
            // When nullFound is still false, as with a failure while reading the database or a
            // missing JSON key, both documents are marked as changed but no dialog is shown from
            // here.
            if (nullFound) {
                reportLegals("null found - ${e.localizedMessage}")
            } else {
                activity.termsChanged = true
                activity.privacyChanged = true
                Log.d(activity.logTag, parentObject.toString())
                Log.d(activity.logTag, "${e.localizedMessage}")
                reportLegals("${e.localizedMessage}")
            }
        }
    }

    private suspend fun checkLegals(terms: String?, privacy: String?, nullFound: Boolean) {
        // The list is replaced on each run and gets exactly two entries, terms first and then
        // privacy; a missing JSON key throws and is caught in run.
        activity.agreedLegals = ArrayList()
        val termsObj = if (activity.userMode == 1) {
            parentObject.getJSONObject("agreed_legals").getJSONObject("terms_for_doctor")
        } else {
            parentObject.getJSONObject("agreed_legals").getJSONObject("terms_for_patient")
        }

        activity.agreedLegals!!.add(
            PreferenceStore.getJsonMapper().fromJson(termsObj.toString(),AgreedLegal::class.java)
        )
        val privacyObj = parentObject.getJSONObject("agreed_legals").getJSONObject("privacy_policy")
        activity.agreedLegals!!.add(
            PreferenceStore.getJsonMapper().fromJson(privacyObj.toString(),AgreedLegal::class.java)
        )

        Log.d(activity.logTag, "Term: $terms Privacy: $privacy")
        Log.d(activity.logTag, "legals Size: ${activity.agreedLegals!!.size}")

        if (nullFound) {
            reportLegals("isNullFound"); return
        }
        val legals = activity.agreedLegals ?: run {
            reportLegals("legals == null"); return
        }

        // Destructuring takes the first two components of each AgreedLegal as its name and
        // version.
        for ((name, version) in legals) {
            Log.d(activity.logTag, "Name: $name Version: $version")
            // Patient terms are compared only for user mode 2, so a mode other than 1 or 2 never
            // flags the terms.
            if ((name == "terms_for_doctor" && activity.userMode == 1) ||
                (name == "terms_for_patient" && activity.userMode == 2)) {
                // Flags are only ever set to true here and never cleared, so a true value already
                // on the activity persists.
                if (terms != version) activity.termsChanged = true
            }
            if (name == "privacy_policy" && privacy != version) activity.privacyChanged = true
        }

        // Both flags are dereferenced with !!, so each must already be non-null on the activity,
        // and the sheet is built on the main dispatcher.
        if (activity.privacyChanged!! || activity.termsChanged!!) {
            withContext(Dispatchers.Main) {
                LegalsDialogShower(activity).show()
            }
        }
    }

    /**
     * Errors while setting the key are printed and swallowed, so reporting does not abort the
     * check.
     */
    private fun reportLegals(message: String) {
        try {
            val report = CustomKeysAndValues.Builder()
                .putString("legals", message)
                .build()
            FirebaseCrashlytics.getInstance().setCustomKeys(report)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the bottom sheet with the role and both change flags as arguments, attaches the
     * activity's labels, stores the sheet on the activity and asks the activity to show it.
     */
    class LegalsDialogShower(private val activity: DashboardActivity) {
        fun show() {
            val bundle = Bundle()
            val dialog = PrivacyPolicyBottomSheet()

            bundle.putInt("role", activity.userMode)
            bundle.putBoolean("privacy", activity.privacyChanged!!)
            bundle.putBoolean("terms", activity.termsChanged!!)
            dialog.arguments = bundle
            activity.bottomSheet = dialog
            dialog.translations = activity.legalDialogLabels
            activity.bottomSheet!!.isCancelable = false

            // This class never calls show on the dialog itself, so displaying it is left to the
            // activity.
            activity.showPendingSheetIfIdle()
        }
    }
}
