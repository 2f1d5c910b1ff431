/*
 * Runs the splash screen: it checks the server's data version and app update state, waits out a
 * short countdown, then routes the user onward. Three volatile flags mark the update check, the
 * field data and the countdown as done, and checkBeforeLoadNextScreen acts only once all three are
 * true. An atomic guard lets only the first such call navigate. When the stored data version
 * differs from the server's, or local rows are missing, the stored version is replaced, search
 * history is cleared and localisation is fetched again. The fragment also carries one boolean
 * through parcelling.
 */
package app.signup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dialogs.Dialogs
import api2.BaseBindingFragment2
import api2.BaseApiClient
import app.api.ApplicationPresenter
import app.api.DataVersionResponseHandler
import app.api.LocalisationResponseHandler
import app.auth.AuthenticationFragment
import app.common.AnalyticsLogger
import app.common.AppComponentProvider
import app.core.AppConstants
import app.core.PreferenceStore
import database.DatabaseProvider
import app.databinding.FragmentSplashBinding
import app.helpers.ErrorRunnable
import app.update.AppUpdateSuccessListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.models.AppVersions
import net.lorvabex.professionals.ui.activities.DashboardActivity
import net.lorvabex.professionals.ui.activities.LoginActivity
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements Dialogs.DialogCallback so the update dialog shown from onActivityResult reports its
 * buttons back to onPrimaryClick and onSecondaryClick.
 */
@SuppressLint("LogNotTimber", "NonConstantResourceId")
class SplashFragment() :
    BaseBindingFragment2<FragmentSplashBinding>(), Parcelable, Serializable,
    Dialogs.DialogCallback {
    /**
     * Gate for leaving the splash. It can be called many times from different paths, and each
     * early return leaves things unchanged until the last flag is set.
     */
    fun checkBeforeLoadNextScreen() {
        if (!updateFinished || !fieldsFinished || !countDownFinished) {
            return
        }
        // Only the first caller to find all flags true flips this guard from false to true. Later
        // callers return here, so the next screen is opened once.
        if (!nextScreenStarted.compareAndSet(false, true)) {
            return
        }
        // The block waits until the fragment is resumed, so navigation never runs while the screen
        // is in the background.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                // The Room read runs on the IO dispatcher because database access is not allowed
                // on the main thread.
                val myToken = DatabaseProvider(mContext!!).database!!.tokenDao().getSettings()

                val mList: List<String>? = myToken.videoConsultationsImages
                if (mList != null) {
                    try {
                        // One entry is picked at random by shuffling the index list and taking its
                        // head. For example, with three images the indices [0,1,2] may shuffle to
                        // [2,0,1], and mList[2] is stored under "B"/"dvci".
                        val arrOfNum = mList.indices.toMutableList()
                        arrOfNum.shuffle()
                        Log.d("MyError", "defaultHome: " + arrOfNum[0])
                        PreferenceStore.putValue(
                            mContext,
                            mList[arrOfNum[0]],
                            "B",
                            "dvci"
                        )
                    } catch (e: java.lang.Exception) {
                        // An empty list makes arrOfNum[0] throw. That exception is caught here and
                        // only logged, so navigation still goes ahead.
                        Log.d("MyError", "gotoNextScreens: ${e.localizedMessage}")
                    }
                }

                withContext(Dispatchers.Main) {
                    // The Loading window that the countdown showed while waiting closes as the
                    // splash moves on.
                    hideLoading()
                    // A stored user whose role is exactly "doctor" goes to DashboardActivity. Any
                    // other role, or no stored user, gets AuthenticationFragment under the tag
                    // "AF".
                    if (PreferenceStore.getUser(mContext) != null) {
                        if (PreferenceStore.getUser(mContext)!!.userRole == "doctor") {
                            // The activity is cast to LoginActivity to reach
                            // startActivityWithExtras. The null check skips navigation if the
                            // fragment has already been detached.
                            if (activity != null) {
                                (activity as LoginActivity?)?.startActivityWithExtras(
                                    DashboardActivity::class.java, 1,
                                    "dashboard_activity_initial_screen", "X"
                                )
                            }
                        } else {
                            // This branch covers a logged-in user whose role is not "doctor".
                            replaceFragment(AuthenticationFragment(), "AF")
                        }
                    } else {
                        replaceFragment(AuthenticationFragment(), "AF")
                    }
                }
            }
        }
    }

    /**
     * Called when a splash request fails, with the step that failed and the server message.
     */
    @SuppressLint("CommitPrefEdits", "ApplySharedPref")
    fun reportError(step: Step, msg: String) {

        //update value in shared preference to NULL
        PreferenceStore.putValue(mContext, null, "A", "b")

        // The error is shown through ErrorRunnable on the UI thread, and only while an activity is
        // still attached.
        if (activity != null) {
            requireActivity().runOnUiThread(ErrorRunnable(this, msg, step, 5))
        }
    }

    var title = "Localisation"

    /**
     * Asks the update manager for current update info. The result arrives asynchronously: success
     * goes to AppUpdateSuccessListener together with the server's version data, and failure goes
     * to AppUpdateListener.
     */
    private fun checkAppUpdate(appVersions: AppVersions?) {
        // Creates instance of the manager.
        val appUpdateManager = AppComponentProvider.getInstance(mContext!!)

        // Task that resolves to the current update info.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Only exceptions thrown while registering listeners reach the caller's catch. A failed
        // task goes to the failure listener instead.
        appUpdateInfoTask.addOnSuccessListener(AppUpdateSuccessListener(this,appVersions,appUpdateManager))
            .addOnFailureListener(AppUpdateListener(this))
    }

    /**
     * Started from onAttach. Fetches the server data version and optional app version info, then
     * decides whether cached data can be reused or must be downloaded again.
     */
    @SuppressLint("CommitPrefEdits")
    fun fetchDataVersion() {
        val applicationPresenter =
            ApplicationPresenter.getInstance(mContext!!)!!
        applicationPresenter.updateContext(mContext!!)
        val presenter = ApplicationPresenter.instance
        if (presenter != null) {
            val callback = object : BaseApiClient.ApiCallback {
                override fun onSuccess2(msg: String, s: String) {
                    try {
                        val json = JSONObject(s)
                        // getString throws JSONException when data_version is absent, which sends
                        // the flow to reportError with Step.VERSION.
                        val dataVersion = json.getString("data_version")

                        if (json.has("app_versions")) {
                            // Stored in the field so onActivityResult can later read
                            // androidLatestVersion when a flexible update is cancelled.
                            appVersions =
                                PreferenceStore.getJsonMapper().fromJson(
                                    json["app_versions"].toString(),
                                    AppVersions::class.java
                                )
                            try {
                                checkAppUpdate(appVersions)
                            } catch (e :java.lang.Exception){
                                // If the update check cannot even start, it is treated as finished
                                // so the splash is not blocked.
                                updateFinished = true

                                try {
                                    // The first key set includes user details. The !! throws when
                                    // no user is stored, and the fallback below then records the
                                    // same state without them.
                                    val patientsData = PreferenceStore.getUser(mContext)
                                    val properties = CustomKeysAndValues.Builder()
                                        .putString("email", patientsData!!.email)
                                        .putString("phone", patientsData.phone)
                                        .putString("patientPersonId", "" + patientsData.patientPersonId)
                                        .putString("userId", "" + patientsData.userId)
                                        .putString("reason", "" + e.localizedMessage)
                                        .putBoolean("isAdded", isAdded)
                                        .putBoolean("isDetached", isDetached)
                                        .putBoolean("hasUpdateFinished", updateFinished)
                                        .putBoolean("hasFieldsFinished", fieldsFinished)
                                        .putBoolean("hasCountDownFinished", countDownFinished)
                                        .build()
                                    FirebaseCrashlytics.getInstance().setCustomKeys(properties)
                                } catch (e2: java.lang.Exception) {
                                    val properties = CustomKeysAndValues.Builder()
                                        .putString("reason", "" + e2.localizedMessage)
                                        .putBoolean("isAdded", isAdded)
                                        .putBoolean("isDetached", isDetached)
                                        .putBoolean("hasUpdateFinished", updateFinished)
                                        .putBoolean("hasFieldsFinished", fieldsFinished)
                                        .putBoolean("hasCountDownFinished", countDownFinished)
                                        .build()
                                    FirebaseCrashlytics.getInstance().setCustomKeys(properties)
                                }
                                checkBeforeLoadNextScreen()
                            }
                        }

                        val provider = DatabaseProvider(mContext!!)
                        // Runs on Main and switches to IO only for the read, so the version
                        // comparison and flag updates happen on the main thread.
                        lifecycleScope.launch(Dispatchers.Main) {
                            val localLegalData = withContext(Dispatchers.IO){
                                // The !! throws if the DAO returns null. An empty list instead
                                // fails the isNullOrEmpty check and forces a refetch.
                                provider.database!!.appointmentDao().getAll()!!
                            }
                            // Cached data is reused only when the stored key is present, equals
                            // the server's data_version, and the appointment table has rows. For
                            // example, stored "12" with server "12" and rows present sets
                            // fieldsFinished; stored "11" refetches.
                            if (PreferenceStore.getSessionKey(mContext) != null && (dataVersion == PreferenceStore.getSessionKey(
                                    mContext
                                )) && !localLegalData.isNullOrEmpty()
                            ) {
                                fieldsFinished = true
                                checkBeforeLoadNextScreen()
                            } else {
                                Log.e(
                                    "Q#_",
                                    "Version: " + PreferenceStore.getSessionKey(mContext)
                                )

                                // Saves the new data version first, so the next launch compares
                                // against it.
                                PreferenceStore.putValue(
                                    mContext, dataVersion,
                                    "A", "b"
                                )

                                withContext(Dispatchers.IO) {
                                    // Clears stale search history on IO, then hops back to Main
                                    // because fetchLocalisation starts UI-bound network work.
                                    DatabaseProvider(mContext!!).database!!.searchHistoryDao().deleteAll()
                                    withContext(Dispatchers.Main) {
                                        fetchLocalisation()
                                    }
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // The msg given to onSuccess2 is passed on, not the JSON error text.
                        reportError(Step.VERSION, msg)
                        e.printStackTrace()
                    }
                }

                override fun onFailure(msg: String, err: String) {
                    reportError(Step.VERSION, msg)
                }
            }

            // API base URL without its last character
            val baseUrl = AppConstants.baseUrl.substring(0, AppConstants.baseUrl.length - 1)
            // The base URL has its trailing "/" cut off and "/request_api_version" is joined to it.
            // The GET hands the whole reply (data_version and app_versions) to the callback.
            presenter.sendSilentRequest(
                "$baseUrl/request_api_version",
                "request_api_version",
                presenter.buildHeaders(mContext!!),
                DataVersionResponseHandler(callback)
            )
        }
    }

    /**
     * Requests field data. AuthSuccessCallback receives this fragment so it can act on the result.
     */
    fun fetchFields() {
        Log.d("Fields", ": "+Thread.currentThread())

        val provider = ApplicationPresenter.getInstance(mContext!!)!!
        provider.updateContext(mContext!!)
        ApplicationPresenter.instance?.getFieldsData(AuthSuccessCallback(this))
    }

    /**
     * Requests legal data through LegalsCallback, which receives this fragment.
     */
    fun fetchLegals() {
        val provider = ApplicationPresenter.getInstance(mContext!!)!!
        provider.updateContext(mContext!!)
        ApplicationPresenter.instance?.getLegalsData(LegalsCallback(this))
    }

    /**
     * Sends the localisation request to the "locale/" endpoint. LocalisationResponseHandler passes
     * the reply to SplashLocalisationCallback, which holds this fragment.
     */
    fun fetchLocalisation() {
        val provider = ApplicationPresenter.getInstance(mContext!!)!!
        provider.updateContext(mContext!!)
        val presenter = ApplicationPresenter.instance
        if (presenter != null) {
            val localisationCallback = SplashLocalisationCallback(this)
            presenter.sendRequest(
                presenter.buildUrl("locale/"),
                0,
                "LOC",
                presenter.buildHeaders(mContext!!),
                false,
                LocalisationResponseHandler(localisationCallback)
            )
        }
    }

    @JvmField
    @Volatile
    var updateFinished = false
    @JvmField
    @Volatile
    var fieldsFinished = false
    @JvmField
    @Volatile
    var countDownFinished = false

    /**
     * Atomic so the check and set in checkBeforeLoadNextScreen happen as one step, even if two
     * threads reach it together.
     */
    private val nextScreenStarted = AtomicBoolean(false)

    /**
     * Excluded from Java serialization. It is cancelled and cleared in onDestroyView.
     */
    @Transient
    private var splashTimer: Timer? = null

    private var appVersions: AppVersions? = null

    /**
     * Set from outside this file. When non-null it is unregistered in onStop.
     */
    @JvmField
    var appUpdateListener: FlexibleUpdateListener? = null

    override fun initViews() {
        val ctx = mContext

        // Analytics is wrapped so that any failure there cannot stop the splash from starting its
        // timer.
        try {
            val patientsData = PreferenceStore.getUser(ctx)
            val bundle = Bundle()
            // Patient_Id and Page are added only when a user is stored. Otherwise page_view is
            // logged with an empty bundle.
            if (PreferenceStore.getUser(ctx) != null) {
                bundle.putString("Patient_Id", "${patientsData!!.patientPersonId}")
                bundle.putString("Page", "dpro_session_start")
            }
            AnalyticsLogger.logEvent(ctx,"page_view", bundle)
        } catch (_: Exception) {
        }

        // Keep the splash screen up for a short while before moving on
        val timer = Timer()
        splashTimer = timer
        // ResumeTimerTask runs once after 2800 ms on the Timer's own background thread, not the
        // main thread.
        timer.schedule(ResumeTimerTask(this), 2800)
        // BackgroundAnimatorListener receives the splash animation's lifecycle events and holds
        // this fragment.
        binding.splashAnimation.addAnimatorListener(BackgroundAnimatorListener(this))

        binding.txtVersion.text = "v0.1.26"
    }

    override fun createBinding(): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(layoutInflater)
    }

    /**
     * The secondary dialog button closes this activity and all activities below it in the same
     * task.
     */
    override fun onSecondaryClick(code: Int) {
        requireActivity().finishAffinity()
    }

    /**
     * The primary dialog button requests update info again and hands a successful result to
     * AppUpdateListener.
     */
    override fun onPrimaryClick(code: Int) {
        val appUpdateInfo = AppComponentProvider.getInstance(mContext!!).appUpdateInfo
        appUpdateInfo.addOnSuccessListener(AppUpdateListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.d("OnActivityResultCalled", "onActivityResult: ")

        when (requestCode) {
            // Immediate update flow
            5050 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Log.d("Q#_BaseActivity", "Immediate Update success")
                    }
                    Activity.RESULT_CANCELED -> {
                        Log.d("Q#_BaseActivity", "Immediate Update cancelled")
                        // After a cancelled immediate update the dialog is shown again with this
                        // fragment as its callback, and updateFinished stays false, so the splash
                        // cannot move on.
                        Dialogs.showBasicDialog(mContext!!,"App Update", "A new version of CareLink is available on the Playstore. You must update to the latest version to continue uninterrupted service and a smooth user experience.",105,23,this)
                    }
                    else -> {
                        Log.d("Q#_BaseActivity", "Immediate Update Failed")
                    }
                }
            }
            // Flexible update flow
            5051 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Log.d("Q#_BaseActivity", "Flexible Update success")
                    }
                    Activity.RESULT_CANCELED -> {
                        Log.d("Q#_BaseActivity", "Flexible Update cancelled")
                        // Stores the latest Android version from the server under "A"/"au". This
                        // needs appVersions, which fetchDataVersion set from app_versions.
                        PreferenceStore.putValue(
                            mContext!!,
                            appVersions!!.androidLatestVersion,
                            "A",
                            "au"
                        )

                        // A cancelled flexible update still counts as done, so startup continues.
                        updateFinished = true
                        checkBeforeLoadNextScreen()
                    }
                    else -> {
                        Log.d("Q#_BaseActivity", "Flexible Update Failed")
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The data-version request starts as soon as the fragment is attached, before its views
        // exist, so it runs alongside the countdown.
        fetchDataVersion()
    }

    override fun onDestroyView() {
        // Cancelling stops a pending ResumeTimerTask from firing after the view is gone.
        splashTimer?.cancel()
        splashTimer = null
        super.onDestroyView()
    }

    override fun onStop() {
        if(appUpdateListener!=null){
            // The update manager drops this listener when the fragment stops, so it no longer
            // receives update events while stopped.
            AppComponentProvider.getInstance(mContext!!).unregisterListener(appUpdateListener!!)
        }
        super.onStop()
    }

    private var restored = false

    constructor(parcel: Parcel) : this() {
        // Reads the single byte written by writeToParcel, where any non-zero value means true.
        restored = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the restored flag is written, as 1 or 0.
        parcel.writeByte(if (restored) 1 else 0)
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel holds no file descriptors.
        return 0
    }

    /**
     * The companion is named CREATOR so the JVM class gets the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<SplashFragment> {
        fun newInstance(): SplashFragment = SplashFragment()

        override fun createFromParcel(parcel: Parcel): SplashFragment {
            return SplashFragment(parcel)
        }

        override fun newArray(size: Int): Array<SplashFragment?> {
            // Parcelable arrays start filled with nulls for the framework to populate.
            return arrayOfNulls(size)
        }
    }

    /**
     * Tags which startup request failed when reportError is called. Only VERSION is passed within
     * this file.
     */
    enum class Step {
        VERSION, FIELDS, LEGALS, LOCALISATION
    }
}

/** The database the provider opened, read through a provider made for that purpose. */
private val DatabaseProvider.database: net.lorvabex.professionals.local.room.MyRoomDatabase?
    get() = DatabaseProvider.database
