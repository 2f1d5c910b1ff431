/*
 * Reads the install referrer once the referrer client connects, parses its utm parameters and
 * records them for analytics. On a successful setup, handleReferrer splits the referrer string
 * into key/value pairs. A campaign starting with enterprise_invitation logs an enterprise event
 * carrying its token. Any other campaign is saved in preferences as a CampaignInfo and logged as a
 * campaign event. After that, the "R"/"r" preference flag is set to false and the connection is
 * ended. Other response codes do nothing.
 */
package galteren

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import app.common.AnalyticsLogger
import app.core.AppConstants
import app.core.PreferenceStore
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import net.lorvabex.professionals.ui.activities.LoginActivity
import java.util.HashMap
import java.util.regex.Pattern
import app.model.CampaignInfo

class InstallReferrerListener(
    private val client: InstallReferrerClient,
    private val activity: LoginActivity
) : InstallReferrerStateListener {

    @SuppressLint("ApplySharedPref")
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Only OK proceeds, so the unsupported and unavailable cases neither end the connection
        // nor touch the flag.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    handleReferrer()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    // Returning here skips setting the checked flag; the connection is still
                    // ended.
                    client.endConnection()
                    return
                }
                // The referrer is checked: the flag the login-time check reads ("R"/"r") is cleared.
                PreferenceStore.putValue(activity, false, "R", "r")
                client.endConnection()
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {}
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {}
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}

    @Throws(RemoteException::class)
    private fun handleReferrer() {
        val response = client.installReferrer
        val referrerUrl = response.installReferrer
        // A null or empty referrer returns early without error, so the caller still clears the
        // flag and ends the connection.
        if (referrerUrl == null || referrerUrl == "") return

        Log.e("Q#_deep_link", "referrerUrl: $referrerUrl")

        // Replace "=" with "&" using regex
        val referrerWithAnd = Pattern.compile("=")
            .matcher(referrerUrl)
            .replaceAll("&")

        // Because every "=" became "&", splitting yields alternating keys and values, so
        // "utm_source=a&utm_campaign=b" gives [utm_source, a, utm_campaign, b].
        val params = HashMap<String, String>()
        val parts = referrerWithAnd.split("&").toTypedArray()
        var i = 0
        while (i < parts.size) {
            try {
                // With an odd part count the last key has no value; the index error is caught and
                // printed, and that key is dropped. A repeated key keeps its later value.
                params[parts[i]] = parts[i + 1]
            } catch (e: Exception) {
                e.printStackTrace()
            }
            i += 2
        }

        val campaign = params["utm_campaign"]
        if (campaign != null && campaign.isNotEmpty()) {
            Log.e("Q#_deep_link", "campaign: $campaign")

            // The prefix test ignores case, so "Enterprise_Invitation_x" also takes this branch.
            if (campaign.startsWith("enterprise_invitation", ignoreCase = true)) {
                val token = params["utm_token"]

                val bundle = Bundle()
                bundle.putString("token", token)
                bundle.putString("campaign", campaign)
                AnalyticsLogger.logEvent(activity, AppConstants.enterpriseInstallEvent, bundle)

                Log.e("Q#_deep_link", "inside enterprise invitation, token: $token")

            } else {
                val source = params["utm_source"]
                val campaignid = params["utm_campaignid"]
                val adgroupid = params["utm_adgroupid"]
                val keyword = params["utm_keyword"]

                val campaignObj = CampaignInfo().apply {
                    this.source = source
                    this.campaign = campaign
                    this.campaignId = campaignid
                    this.adGroupId = adgroupid
                    this.keyword = keyword
                }

                // The keyword is saved with the campaign object but is not put into the event
                // bundle.
                val bundle = Bundle()
                bundle.putString("source", campaignObj.source)
                bundle.putString("campaign", campaignObj.campaign)
                bundle.putString("campaignid", campaignObj.campaignId)
                bundle.putString("adgroupid", campaignObj.adGroupId)

                PreferenceStore.putValue(activity, campaignObj, "B", "install_referrer")
                AnalyticsLogger.logEvent(activity, AppConstants.campaignInstallEvent, bundle)
            }

        } else {
            Log.e("Q#_deep_link", "campaign null")
            // Without a campaign the flag is cleared here, and the caller then sets it to false
            // again.
            PreferenceStore.putValue(activity, false, "R", "r")
        }
    }
}
