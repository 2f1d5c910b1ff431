/*
 * Runs the login flow's startup and deep-link routing. initViews chooses Firebase options for the
 * current AppConfig environment, initializes or replaces the default Firebase app according to
 * stored flags, and requests the messaging token. onResume asks once per intent for a pending
 * dynamic link and passes its URI to performDynamicAndAppLinkOperation. That method stores the
 * link, copies its utm and role parameters into fields, and decides whether to call
 * routeAfterLogin. routeToScreen turns the stored user and navTarget into a fragment to add or
 * replace, and onBackPressed decides when the last entry may be popped or the activity finished.
 */
package net.lorvabex.professionals.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging

import galteren.FcmTokenListener
import galteren.InjectableLoginActivity

import app.auth.AuthenticationFragment
import app.common.CommonUtil.decodeBase64
import app.core.AppConfig
import app.core.PreferenceStore
import app.otp.SimpleLoginVerificationFragment
import app.signup.OtpFragment
import app.signup.SignInFragment
import app.signup.SignUpFragment
import app.signup.SplashFragment

import net.lorvabex.professionals.R

import java.util.concurrent.Executors

class LoginActivity : InjectableLoginActivity() {

    /**
     * Screen code from the "aa" extra; it is "AG" when the extra or the whole extras bundle is
     * missing. routeToScreen switches on it, and deep-link handling may reset it to "AG".
     */
    private var navTarget: String? = null

    override fun initViews() {
        // update environment
        AppConfig.getInstance().updateEnvironment(this)

        // A failure while storing the flag is swallowed, so the rest of startup still runs.
        try {
            PreferenceStore.setStoredFlag(this, true)
        } catch (e: Exception) {
        }

        val extras = intent.extras
        navTarget = extras?.getString("aa", "AG")
            ?: "AG"

        // Any environment other than DEV or LIVE gets the UAT options, and only LIVE sets a
        // database URL. The options take effect only where an app is initialized below.
        val firebaseOptions = when (AppConfig.getInstance().environment) {
            AppConfig.Environment.DEV -> {
                FirebaseOptions.Builder()
                    .setApplicationId("YOUR_DEV_APPLICATION_ID")
                    .setApiKey("QUj8ULG3SCAAvjRACLzgsQX3ANbHL5icyZqXwvHlEKBkyl6ZJDKC".decodeBase64())
                    .setStorageBucket("dev-bucket.example")
                    .setProjectId("YOUR_DEV_PROJECT_ID")
                    .build()
                    .also { Log.e("Q#_FIREBASE", "Firebase initialized in DEV") }
            }
            AppConfig.Environment.LIVE -> {
                FirebaseOptions.Builder()
                    .setApplicationId("YOUR_LIVE_APPLICATION_ID")
                    .setApiKey("QUz1VRV5MuI8D94pXqsYGAqGGUyqJvrqPRWFIGtIKqRzgntuS9Xe".decodeBase64())
                    .setDatabaseUrl("https://live-database.example")
                    .setStorageBucket("live-bucket.example")
                    .setProjectId("YOUR_LIVE_PROJECT_ID")
                    .build()
                    .also { Log.e("Q#_FIREBASE", "Firebase initialized in LIVE") }
            }
            else -> {
                FirebaseOptions.Builder()
                    .setApplicationId("YOUR_UAT_APPLICATION_ID")
                    .setApiKey("QUf7RIL9SrZjWcabrMBCfps3a4eKfPr1JAIiXBnrDVpMXLCIWdT4".decodeBase64())
                    .setStorageBucket("uat-bucket.example")
                    .setProjectId("YOUR_UAT_PROJECT_ID")
                    .build()
                    .also { Log.e("Q#_FIREBASE", "Firebase initialized in UAT") }
            }
        }

        initInstallStateUpdateListener(findViewById(R.id.fragment_container))

        // Branches on whether any Firebase app already exists in this process.
        if (FirebaseApp.getApps(baseContext).size > 0) {
            Log.d("Q#_FIREBASE", "Size greater")
            // Replaces the app when stored "difo" is false and "sschg" is true, or in any non-LIVE
            // environment. In DEV, for example, an existing default app is always recreated with
            // the DEV options. In LIVE, any other flag combination keeps the existing app.
            if ((!getSharedPreferences("A", Context.MODE_PRIVATE).getBoolean("difo", true) &&
                    getSharedPreferences("A", Context.MODE_PRIVATE).getBoolean("sschg", false)) ||
                AppConfig.getInstance().environment != AppConfig.Environment.LIVE
            ) {
                Log.d("Q#_FIREBASE", "not first open")
                // Only the app with the default name is replaced; if none has that name, this
                // branch initializes nothing and requests no token.
                for (firebaseApp in FirebaseApp.getApps(this)) {
                    if (firebaseApp.name == FirebaseApp.DEFAULT_APP_NAME) {
                        Log.d("Q#_FIREBASE", "Delete: Found")
                        // Deleted first because Firebase refuses to initialize a second app with a
                        // name already in use.
                        firebaseApp.delete()
                        FirebaseApp.initializeApp(this, firebaseOptions)
                        fetchFcmToken()
                        break
                    }
                }
                // Stores the negation of the current "sschg" value.
                PreferenceStore.setSchgFlag(this, !getSharedPreferences("A", Context.MODE_PRIVATE).getBoolean(
                    "sschg", false))
            } else {
                // Keeps the existing app, requests the token and calls setDifoDisabled.
                Log.d("Q#_FIREBASE", "First open")
                fetchFcmToken()
                PreferenceStore.setDifoDisabled(this)
            }

        } else {
            Log.d("Q#_FIREBASE", "Size lesser")
            // No app exists yet, so the environment options become the default app.
            FirebaseApp.initializeApp(this, firebaseOptions)
            fetchFcmToken()
        }
        PreferenceStore.setSchgFlag(this, false)
    }

    @SuppressLint("MissingPermission")
    private fun fetchFcmToken() {
        // The token arrives asynchronously at FcmTokenListener, which is given this activity; a
        // default Firebase app must already be initialized for getInstance to succeed.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(this))
    }

    override fun getLayoutResId(): Int = R.layout.activity_login

    /**
     * Set by routeToScreen: 1 for a stored user whose role is non-null and not "patient", 2 for a
     * patient or a null role, and -1 when no user is stored.
     */
    private var userType = 0

    /**
     * Recomputes userType on every call, then acts on navTarget. For example, with navTarget
     * "deep_link_web_view" and a stored doctor, userType is 1, so navTarget becomes "AG" and the
     * splash screen replaces the current fragment; with no stored user nothing is shown.
     */
    private fun routeToScreen() {
        userType = if (PreferenceStore.getUser(this) != null) {
            val userRole = PreferenceStore.getUser(this).userRole
            if (userRole != null && userRole != "patient") {
                1
            } else {
                2
            }
        } else {
            -1
        }

        if (navTarget != null) {
            // "A" adds the authentication fragment under tag "AF", which onBackPressed looks up.
            // "D" reads the stored user's phone, so it needs a stored user. "T" and unknown codes
            // show nothing.
            when (navTarget) {
                "A" -> {
                    addFragmentDelayed(
                        AuthenticationFragment(),
                        "AF"
                    )
                }
                "AG" -> {
                    replaceFragmentDelayed(
                        SplashFragment.newInstance(),
                        "AG"
                    )
                }
                "deep_link_web_view" -> {
                    if (userType != -1) {
                        navTarget = "AG"
                        replaceFragmentDelayed(
                            SplashFragment.newInstance(),
                            "AG"
                        )
                    }
                }
                "D" -> {
                    addFragmentDelayed(
                        OtpFragment.newInstance(userType, PreferenceStore.getUser(this).phone),
                        "AG"
                    )
                }
                "T" -> {
                }
            }
        }
    }


    /**
     * Shared entry point the deep-link branches use to rerun routeToScreen with the current
     * navTarget.
     */
    fun routeAfterLogin() {
        val callingIntent = intent
        routeToScreen()

    }

    /**
     * Intent whose dynamic link was last requested; compared by identity, not by contents.
     */
    private var handledLinkIntent: Intent? = null

    override fun onResume() {
        super.onResume()
        Log.d("CalledOnResume", "onResume: ")
        // Each intent's pending link is handled only once while the activity is on screen.
        if (intent === handledLinkIntent) return
        // Recorded before the asynchronous lookup, so a resume during the lookup does not start a
        // second one for the same intent.
        handledLinkIntent = intent
        // The lookup is asynchronous, and only a successful result carrying link data reaches the
        // handler; failures have no listener.
        FirebaseDynamicLinks
            .getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    performDynamicAndAppLinkOperation(pendingDynamicLinkData.link)
                }
            }
    }

    /**
     * Branches are checked in order, so the first match wins. Any exception, including a null uri
     * reaching the !!, ends in the catch, which calls routeAfterLogin. For example, utm_source
     * "social_media" with campaign "doctor_list" routes, while campaign "specialty" does nothing.
     */
    fun performDynamicAndAppLinkOperation(uri: Uri?) {
        Log.d("displayFlashBanner", "performDynamicAndAppLinkOperation: called")
        try {
            Log.d("Q#_deep_link", "$uri")

            // A missing parameter yields null, which none of the string comparisons below match.
            utmSource = uri!!.getQueryParameter("utm_source")
            val utmMedium = uri.getQueryParameter("utm_medium")
            utmCampaign = uri.getQueryParameter("utm_campaign")
            deepLinkRole = uri.getQueryParameter("role")
            deepLinkIdentifier = uri.getQueryParameter("identifier")
            utmContent = uri.getQueryParameter("utm_content")
            val utmTerm = uri.getQueryParameter("utm_term")

            // The full link is saved to preferences before any branch runs.
            PreferenceStore.putValue(this, uri.toString(), "PL", "dnml")

            // For this source, with no stored user, navTarget is reset to "AG" and the splash is
            // shown. A stored user whose role equals the link's role is left in place, and any
            // other stored user is routed.
            if (utmSource == "banglalink") {
                Log.d("LoginActivity", "Outside: ")
                if (PreferenceStore.getUser(this) == null) {
                    Log.d("LoginActivity", "Not loggedIn ")
                    navTarget = "AG"
                    routeToScreen()
                } else {
                    if (deepLinkRole == PreferenceStore.getUser(this).userRole) {
                        Log.d("LoginActivity", "LoggedIn and Patient")
                    } else {
                        Log.d("LoginActivity", "LoggedIn and Doctor")
                        routeAfterLogin()
                    }
                }
            } else if (PreferenceStore.getUser(this) != null && ((deepLinkRole == PreferenceStore.getUser(this).userRole && utmCampaign == "referral" && utmContent == null) || (deepLinkRole == PreferenceStore.getUser(this).userRole && utmCampaign == "order_medicine"))) {
                // Referral and medicine order links need no routing here
            } else if ((utmSource == "doctime" || utmSource == "offline") && utmCampaign == "membership") {
                // With an identifier, a missing user is routed at once; without one, navTarget is
                // first reset to "AG" so the splash is shown. In both cases a stored user with the
                // link's role is left where they are.
                Log.d("LoginActivity", "performDynamicLinkOperation: " + deepLinkIdentifier + "")
                if (deepLinkIdentifier != null) {
                    if (PreferenceStore.getUser(this) == null) {
                        routeAfterLogin()
                    } else {
                        if (deepLinkRole == PreferenceStore.getUser(this).userRole) {
                            Log.d("LoginActivity", "LoggedIn and Patient")
                        } else {
                            Log.d("LoginActivity", "LoggedIn and Doctor")
                            routeAfterLogin()
                        }
                    }
                } else {
                    if (PreferenceStore.getUser(this) == null) {
                        Log.d("LoginActivity", "Not loggedIn ")
                        navTarget = "AG"
                        routeToScreen()
                    } else {
                        if (deepLinkRole == PreferenceStore.getUser(this).userRole) {
                            Log.d("LoginActivity", "LoggedIn and Patient")
                        } else {
                            Log.d("LoginActivity", "LoggedIn and Doctor")
                            routeAfterLogin()
                        }
                    }
                }
            } else if (utmSource == "doctime" && utmCampaign == "diagnostic_order" && deepLinkRole == PreferenceStore.getUser(this).userRole) {
                // Diagnostic order links need no routing here
            } else if (utmSource == "social_media") {
                // Every listed campaign except "specialty" routes, and an unlisted campaign does
                // nothing.
                when (utmCampaign) {
                    "patient_registration" -> {
                        routeAfterLogin()
                    }
                    "doctor_list" -> {
                        PreferenceStore.getUser(this)
                        routeAfterLogin()
                    }
                    "covid_antigen" -> {
                        PreferenceStore.getUser(this)
                        routeAfterLogin()
                    }
                    "covid_pcr" -> {
                        PreferenceStore.getUser(this)
                        routeAfterLogin()
                    }
                    "specialty" -> {
                    }
                }
            } else if (utmCampaign == "diagnostic_package" || utmCampaign == "diagnostic-package") {
                // Diagnostic package links need no routing here
            } else {
                // A link that matches none of the earlier rules is always routed.
                routeAfterLogin()
            }


        } catch (e: Exception) {
            // Any exception while parsing or branching falls back to routing.
            routeAfterLogin()
        }
    }


    /**
     * Link parameters are kept as fields; utmCampaign and deepLinkIdentifier are public, so other
     * classes can read them after a link is handled.
     */
    private var utmSource: String? = null
    var utmCampaign: String? = null
    private var deepLinkRole: String? = null
    private var utmContent: String? = null
    var deepLinkIdentifier: String? = null

    override fun onBackPressed() {
        // Applies only with one or zero back-stack entries. A visible sign-in, sign-up,
        // authentication or verification fragment gets the default back behaviour; otherwise the
        // activity finishes when no user is stored, and the press is ignored when one is. Deeper
        // stacks always use the default.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            val signInFragment = supportFragmentManager.findFragmentByTag("A") as SignInFragment?
            val signUpFragment = supportFragmentManager.findFragmentByTag("C") as SignUpFragment?
            val authFragment =
                supportFragmentManager.findFragmentByTag("AF") as AuthenticationFragment?
            val otpFragment =
                supportFragmentManager.findFragmentByTag("AFV") as SimpleLoginVerificationFragment?

            when {
                ((signInFragment != null) && signInFragment.isVisible) || ((signUpFragment != null) && signUpFragment.isVisible) ||
                        ((signUpFragment != null) && signUpFragment.isVisible) || ((authFragment != null) && authFragment.isVisible) ||
                        ((otpFragment != null) && otpFragment.isVisible) -> super.onBackPressed()
                PreferenceStore.getUser(applicationContext) == null -> finish()
            }
        } else {
            super.onBackPressed()
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locale is applied after super.onCreate on every creation of the activity.
        PreferenceStore.setLocale(this)
    }

    companion object {
    }


    /**
     * A single-thread executor, exposed as a plain Java field.
     */
    @JvmField
    val executor = Executors.newSingleThreadExecutor()
    private val checkedInstallReferrerKey = "checkedInstallReferrer"
}
