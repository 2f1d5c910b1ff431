package net.lorvabex.professionals.ui.activities

import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApplicationPresenter
import app.api.AuthApi
import app.api.DoctorApi2
import app.audiocall.ClickHandler
import app.core.AppConstants
import app.core.PreferenceStore
import app.databinding.ActivityDashboardBinding
import app.doctor.home.DoctorHomeFragment
import app.profile.edit.MoreFragment
import app.ui.consultations.DoctorConsultationFragment
import app.review.ReviewManager
import app.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PresenceChannel
import com.pusher.client.connection.ConnectionState
import com.pusher.client.util.HttpChannelAuthorizer
import common.ContextHolder
import dialogs.BannerDialogFragment
import dialogs.Dialogs
import dialogs.LegalsDialog
import dialogs.LoadingDialog
import dialogs.PrivacyPolicyBottomSheet
import events.QueueAction
import galteren.DashboardInitCoroutine
import galteren.DashboardReceiver
import galteren.DashboardSocketListener
import galteren.DashboardTaskRunnable
import galteren.DashboardViewModel
import galteren.InjectableDashboardActivity
import galteren.LocaleTextCacheContinuation
import galteren.LogoutListener
import galteren.ProgressDismissListener
import galteren.AppRestartListener
import galteren.UserProfileCallback
import galteren.VatPercentageContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import listeners.ActionListener
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.AgreedLegal
import net.lorvabex.professionals.models.ModelBanner
import net.lorvabex.professionals.models.ModelButton
import net.lorvabex.professionals.models.ModelDoctor
import net.lorvabex.professionals.models.ModelQueue
import net.lorvabex.professionals.models.ModelVisit
import net.lorvabex.professionals.ui.fragments.doctor.ProfileDashboardFragment
import org.json.JSONObject
import patientqueue.PatientQueueFragment

/**
 * The doctor's main screen after login: hosts the patient queue (X), home (W) and profile (AR)
 * tabs and the more menu (M) in fragment_container, keeps the realtime queue channel (Pusher
 * presence-doctor-queue-{userId}) and the session upkeep (profile, legal versions, fields and
 * legals renewal, logout).
 */
class DashboardActivity() : InjectableDashboardActivity<ActivityDashboardBinding>(),
    Dialogs.DialogCallback, PrivacyPolicyBottomSheet.Callbacks, Parcelable {

    // Views bound by ButterKnife (DashboardActivity_ViewBinding)
    @JvmField var rootLayout: ConstraintLayout? = null
    @JvmField var dashboardRoot: ConstraintLayout? = null
    @JvmField var alertLayout: ConstraintLayout? = null
    @JvmField var docTimeServices: ConstraintLayout? = null
    @JvmField var bottomNav: LinearLayout? = null
    @JvmField var bottomNavActiveBar: LinearLayout? = null
    @JvmField var container: FrameLayout? = null
    @JvmField var imgBackButton: ImageView? = null
    @JvmField var imgItem1: ImageView? = null
    @JvmField var imgItem2: ImageView? = null
    @JvmField var imgItem3: ImageView? = null
    @JvmField var imgItem4: ImageView? = null
    @JvmField var imgItem5: ImageView? = null
    @JvmField var imgUser: ImageView? = null
    @JvmField var centerTitle: TextView? = null
    @JvmField var subscriptionTitle: TextView? = null
    @JvmField var shade: ImageView? = null
    @JvmField var txtTitle: TextView? = null
    @JvmField var txtAlertMessage: TextView? = null
    @JvmField var rvOtherServices: RecyclerView? = null

    @JvmField val logTag = "DashboardActivity"
    @JvmField var rootConstraints: ConstraintSet? = null
    lateinit var dashboardViewModel: DashboardViewModel

    // Realtime
    @JvmField var pusher: Pusher? = null
    @JvmField var queueChannel: PresenceChannel? = null
    @JvmField var queue: ModelQueue? = null
    /** Id of the last visit announced, so one visit is announced once. */
    @JvmField var spareCount = 0
    /** The new-patient sound (null where the platform has no player for it). */
    @JvmField var alertPlayer: MediaPlayer? = null
    private var receiver: DashboardReceiver? = null

    // Session state
    @JvmField var visit: ModelVisit? = null
    @JvmField var doctor: ModelDoctor? = null
    @JvmField var doctorProfession: String? = null
    @JvmField var hasCallExtra = false
    @JvmField var initialScreen: String? = null
    /** 1 for a doctor (extra "h"). */
    @JvmField var userMode = 1

    // Dialogs
    @JvmField var loadingDialog: LoadingDialog? = null
    @JvmField var logoutDialog: AlertDialog? = null
    @JvmField var bottomSheet: BottomSheetDialogFragment? = null
    @JvmField var legalDialogLabels: Map<String, String> = HashMap()
    @JvmField var termsChanged: Boolean? = false
    @JvmField var privacyChanged: Boolean? = false
    @JvmField var agreedLegals: ArrayList<AgreedLegal>? = null
    @JvmField var exitPending = false

    // Texts (notification body and the localized labels, see LocaleTextCacheContinuation)
    @JvmField var body: String? = null
    @JvmField var lastTitle: String? = null
    @JvmField var lastBody: String? = null
    @JvmField var lastSubtitle: String? = null
    @JvmField var lastAction: String? = null
    @JvmField var pendingTitle: String? = null
    @JvmField var pendingBody: String? = null
    @JvmField var pendingAction: String? = null
    @JvmField var headerText: String? = null
    @JvmField var exitMessage: String? = null
    @JvmField var logoutLabel: String? = null
    @JvmField var logoutMessage: String? = null
    @JvmField var cancelLabel: String? = null
    @JvmField var loadingLabel: String? = null
    @JvmField var acceptLabel: String? = null
    @JvmField var legalUpdateLabel: String? = null
    @JvmField var termsUpdateLabel: String? = null
    @JvmField var privacyUpdateLabel: String? = null
    @JvmField var privacyTermsMessage: String? = null
    @JvmField var termsMessage: String? = null
    @JvmField var privacyMessage: String? = null
    @JvmField var homeLabel: String? = null
    @JvmField var historyLabel: String? = null
    @JvmField var findDoctorLabel: String? = null
    @JvmField var subscriptionLabel: String? = null
    @JvmField var moreLabel: String? = null
    @JvmField var congratsLabel: String? = null
    @JvmField var promoLabel: String? = null
    @JvmField var balanceLabel: String? = null
    @JvmField var checkBalanceLabel: String? = null

    constructor(parcel: Parcel) : this() {
        initialScreen = parcel.readString()
        userMode = parcel.readInt()
    }

    override fun createBinding(): ActivityDashboardBinding = ActivityDashboardBinding.inflate(layoutInflater)

    override fun initViews() {
        userMode = intent.getIntExtra("h", 1)
        initialScreen = intent.getStringExtra("dashboard_activity_initial_screen")
        hasCallExtra = intent.hasExtra("fvid")
        doctorProfession = intent.getStringExtra("doctor_profession")
        body = intent.getStringExtra("body")

        dashboardViewModel = ViewModelProvider(this)[DashboardViewModel::class.java]
        rootConstraints = ConstraintSet().also { it.clone(dashboardRoot) }
        alertPlayer = MediaPlayer.create(this, R.raw.incoming_ringtone)
        binding.clItem3.setOnClickListener(ClickHandler(this, 9))

        // An admin notification that arrives in the foreground comes as local broadcast "b"; it is
        // shown here as one opened from the tray is (showAdminNotification).
        receiver = DashboardReceiver(this)
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver!!, IntentFilter("b"))

        lifecycleScope.launch { DashboardInitCoroutine(this@DashboardActivity).run() }
        getUserProfile()
        // A notification opened with a title shows its alert once the screen is up.
        if (intent.getStringExtra("title") != null) {
            Handler(Looper.getMainLooper()).post { showAdminNotification(intent) }
        }
        // The in-app review prompt, when the review counters are due (DashboardTaskRunnable kind 2).
        ReviewManager.getInstance(this)
        Handler(Looper.getMainLooper()).post(DashboardTaskRunnable(this, 2))
    }

    /**
     * An admin notification (extras of NotificationMessagingService: title, body, preferred_action
     * and its ban_id or btn_* values): a banner one opens the banner (banners/{id}) in
     * BannerDialogFragment, a button one the dialog with that button (which acts on btn_ac_key and
     * btn_ac_val as a banner's button does), any other its title and body.
     */
    fun showAdminNotification(data: Intent) {
        val title = data.getStringExtra("title")
        val text = data.getStringExtra("body")
        when (data.getStringExtra("preferred_action")) {
            "banner" -> BannerDialogFragment(null, null, null, null, title, text, ActionListener { _, _, dialog -> openBanner(dialog.banner) }, true, true, null,
                data.getIntExtra("ban_id", 0), true).show(supportFragmentManager, "banner_dialog")
            "button-action" -> BannerDialogFragment(data.getStringExtra("btn_txt"), null,
                data.getStringExtra("btn_bg_col")?.let { android.graphics.Color.parseColor(it) },
                data.getStringExtra("btn_txt_col")?.let { android.graphics.Color.parseColor(it) },
                title, text, ActionListener { _, _, _ -> openBanner(ModelBanner(button = ModelButton(data.getStringExtra("btn_ac_key"),
                    data.getStringExtra("btn_ac_val"), null, null, null))) }, false, true, null, null, false).show(supportFragmentManager, "banner_dialog")
            else -> Dialogs.showBasicDialog(this, title, text, 104, 13, this)
        }
    }

    /**
     * The banner dialog's button, as a carousel banner's click (BannerEventHandler): a banner with an
     * action key opens what ContextHolder resolves for it, or shows its message.
     */
    fun openBanner(banner: ModelBanner?) {
        if (banner == null || banner.button?.actionKey.isNullOrEmpty()) return
        when (val action = ContextHolder(this).fetch(banner)) {
            is QueueAction.Navigate -> startActivity(action.intent)
            is QueueAction.ShowMessage -> ToastUtils.showErrorToast(this, getString(action.messageRes))
        }
    }

    override fun onLocaleReady() {
        lifecycleScope.launch(Dispatchers.IO) {
            (LocaleTextCacheContinuation(this@DashboardActivity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    /** GET doctors: the profile picks the start screen (UserProfileCallback). */
    fun getUserProfile() {
        val api = DoctorApi2.getInstance(this)
        api.updateContext(this)
        api.fetchProfile(PreferenceStore.getUser(this)?.userRole ?: "doctor", UserProfileCallback(this))
    }

    // ---- Top bar and bottom navigation ----

    fun prepareTopBar() {
        binding.topBar.visibility = View.VISIBLE
        centerTitle?.visibility = View.VISIBLE
        imgUser?.visibility = View.VISIBLE
    }

    fun hideToolbar() {
        binding.topBar.visibility = View.GONE
    }

    fun showBottomNavLayout() {
        rootLayout?.visibility = View.VISIBLE
    }

    fun hideBottomNav() {
        rootLayout?.visibility = View.GONE
    }

    fun hideBottomNavigation() = hideBottomNav()

    fun disableBackButton() {
        imgBackButton?.visibility = View.GONE
    }

    /** Shows a tab's fragment and marks its item as the active one. */
    private fun showTab(tag: String, item: ImageView?) {
        val fragment: Fragment = when (tag) {
            "W" -> DoctorHomeFragment.newInstance()
            "AR" -> ProfileDashboardFragment.newInstance()
            "M" -> MoreFragment()
            "H" -> DoctorConsultationFragment()
            else -> PatientQueueFragment.factory.newInstance()
        }
        initialScreen = tag
        for (icon in listOf(imgItem1, imgItem2, imgItem3, imgItem4, imgItem5)) {
            icon?.alpha = if (icon === item) 1f else 0.5f
        }
        showFragmentDelayed(fragment, tag)
    }

    fun openPatientQueueTab() = showTab("X", imgItem3)

    fun onCLickItem1() = showTab("W", imgItem1)

    /** The second item is the consultation history (the "label_history" tab the locale texts name). */
    fun onCLickItem2() = showTab("H", imgItem2)

    fun onCLickItem4() = showTab("AR", imgItem4)

    fun onCLickItem5() = onMenuButtonClicked()

    fun onClickUserImage() = showTab("AR", imgItem4)

    fun onClickBackButton() = onBackPressed()

    /** The menu (more) item: the more menu (MoreFragment) with the account, payment and legal rows. */
    fun onMenuButtonClicked() = showTab("M", imgItem5)

    fun recreateFragment() {
        val tag = initialScreen ?: "X"
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            supportFragmentManager.beginTransaction().detach(fragment).commitNow()
            supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        }
    }

    fun navigateBackFromDoctorProfile() {
        supportFragmentManager.popBackStack()
        prepareTopBar()
        showBottomNavLayout()
    }

    /** After the e-prescription is sent: back to the queue with the bars shown. */
    fun onPrescriptionSubmitted() {
        supportFragmentManager.popBackStack()
        prepareTopBar()
        showBottomNavLayout()
        openPatientQueueTab()
    }

    /** The prescription preview takes the whole screen. */
    fun prepareForPreview() {
        hideToolbar()
        hideBottomNav()
    }

    fun onPreviewOpened() {
        disableBackButton()
    }

    // ---- Alerts ----

    fun showAlertBanner() {
        alertLayout?.visibility = View.VISIBLE
    }

    fun onClickPatientAlertLayout() {
        alertLayout?.visibility = View.GONE
        openPatientQueueTab()
    }

    /** The "prescription will be uploaded later" alert. */
    fun runDeferredTask() {
        runOnUiThread(DashboardTaskRunnable(this, 0))
    }

    // ---- Realtime (Pusher) ----

    /** Builds and connects the Pusher client once; its host and key are the realtime settings. */
    fun setupPusher() {
        if (pusher != null) return
        val authorizer = HttpChannelAuthorizer(AppConstants.baseUrl + "broadcasting/auth")
        authorizer.setHeaders(
            mapOf(
                "Authorization" to (PreferenceStore.getAuthToken(this) ?: ""),
                "Accept" to "application/json"
            )
        )
        val options = PusherOptions()
            .setHost(getString(R.string.pusher_host_dashboard))
            .setWsPort(resources.getInteger(R.integer.pusher_port_dashboard))
            .setUseTLS(false)
            .setChannelAuthorizer(authorizer)
        pusher = Pusher(getString(R.string.pusher_key_dashboard), options).also {
            it.connect(ConnectionListener(), ConnectionState.ALL)
        }
    }

    /** Subscribes the doctor's queue presence channel; the queue tab binds its events to it. */
    fun subscribeDoctorQueue(userId: Int) {
        val name = "presence-doctor-queue-$userId"
        queueChannel = pusher?.getPresenceChannel(name) ?: pusher?.subscribePresence(name)
    }

    fun unsubscribeChannels() {
        val channel = queueChannel
        if (channel != null) pusher?.unsubscribe(channel.name)
        queueChannel = null
        pusher?.disconnect()
        pusher = null
    }

    // ---- Legals, fields and session ----

    fun dismissBottomSheet() {
        bottomSheet?.dismissAllowingStateLoss()
        bottomSheet = null
    }

    /** Shows the pending legal sheet unless it is already shown or the screen is going. */
    fun showPendingSheetIfIdle() {
        val sheet = bottomSheet ?: return
        if (!isFinishing && !sheet.isAdded && !supportFragmentManager.isStateSaved) {
            sheet.show(supportFragmentManager, "privacy_policy_bottom_sheet")
        }
    }

    /** Fetches the fields again; success renews the legals (DashboardSocketListener). */
    fun renewFields() {
        ApplicationPresenter.getInstance(this)!!.getFieldsData(DashboardSocketListener(this))
    }

    /** Fetches the legals again; success restarts the dashboard (AppRestartListener). */
    fun renewLegals() {
        loadingDialog = LoadingDialog(this, false, loadingLabel ?: getString(R.string.label_loading))
        loadingDialog!!.show()
        ApplicationPresenter.getInstance(this)!!.getLegalsData(AppRestartListener(this))
    }

    /**
     * The changed-legals sheet: confirm agrees to the current legals (POST configs/legals) and goes
     * on, logout logs out, the links open the legal text.
     */
    override fun onActionSelected(action: PrivacyPolicyBottomSheet.ConsentAction) {
        when (action) {
            PrivacyPolicyBottomSheet.ConsentAction.CONFIRM -> {
                bottomSheet?.dismissAllowingStateLoss()
                loadingDialog = LoadingDialog(this, false, loadingLabel ?: getString(R.string.label_loading))
                loadingDialog!!.show()
                ApplicationPresenter.getInstance(this)!!.agreeLegals(userMode, ProgressDismissListener(this))
            }
            PrivacyPolicyBottomSheet.ConsentAction.LOGOUT -> {
                dismissBottomSheet()
                logoutAndBackToLogin2()
            }
            else -> {
                val legals = LegalsDialog()
                val args = android.os.Bundle()
                args.putInt("l", if (action == PrivacyPolicyBottomSheet.ConsentAction.PRIVACY_POLICY) 2 else 0)
                legals.arguments = args
                supportFragmentManager.beginTransaction().add(legals, "fragment_legals_dialog")
                    .addToBackStack("fragment_legals_dialog").commitAllowingStateLoss()
            }
        }
    }

    /** POST logout, then back to login (LogoutListener). */
    fun logoutAndBackToLogin2() {
        if (AuthApi.instance == null) AuthApi.instance = AuthApi(this)
        AuthApi.instance!!.updateContext(this)
        AuthApi.instance!!.logout(LogoutListener(this))
    }

    // ---- Back and dialogs ----

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
            return
        }
        // Back twice within 2 s leaves the app.
        if (exitPending) {
            finish()
            return
        }
        exitPending = true
        ToastUtils.showWarningToast(this, exitMessage ?: getString(R.string.message_press_back_again_to_exit_dashboard))
        Handler(Looper.getMainLooper()).postDelayed(DashboardTaskRunnable(this, 1), 2000L)
    }

    /** The doctor and prescription alerts' button leads to the patient queue. */
    override fun onPrimaryClick(position: Int) {
        openPatientQueueTab()
    }

    override fun onSecondaryClick(position: Int) {}

    override fun onDestroy() {
        receiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        unsubscribeChannels()
        alertPlayer?.release()
        super.onDestroy()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(initialScreen)
        parcel.writeInt(userMode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DashboardActivity> {
        override fun createFromParcel(parcel: Parcel): DashboardActivity = DashboardActivity(parcel)

        override fun newArray(size: Int): Array<DashboardActivity?> = arrayOfNulls(size)

        /** Loads the dashboard's localized labels (DashboardInitCoroutine). */
        @JvmStatic
        suspend fun fetchTrimmedText(activity: DashboardActivity) {
            withContext(Dispatchers.IO) {
                (LocaleTextCacheContinuation(activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
        }

        /** The VAT percentage of the stored payment settings ("" when absent). */
        @JvmStatic
        suspend fun getPaymentValue(activity: DashboardActivity): String {
            val value = Ref.ObjectRef<String>()
            value.element = ""
            withContext(Dispatchers.IO, VatPercentageContinuation(value, activity, null) as suspend CoroutineScope.() -> Unit)
            return value.element
        }

        /** The labels are in: the legal sheet gets its texts. */
        @JvmStatic
        fun onLocaleTextsLoaded(activity: DashboardActivity) {
            val labels = HashMap<String, String>()
            activity.logoutLabel?.let { labels["btn_logout"] = it }
            activity.acceptLabel?.let { labels["btn_accept"] = it }
            activity.legalUpdateLabel?.let { labels["label_we_ve_updated_our_legal_terms_amp_privacy_policy"] = it }
            activity.termsUpdateLabel?.let { labels["label_we_ve_updated_our_terms_amp_conditions"] = it }
            activity.privacyUpdateLabel?.let { labels["label_we_ve_updated_our_privacy_policy"] = it }
            activity.privacyTermsMessage?.let { labels["message_privacy_policy_terms_and_conditions_update_dialog"] = it }
            activity.termsMessage?.let { labels["message_terms_and_conditions_update_dialog"] = it }
            activity.privacyMessage?.let { labels["message_privacy_policy_update_dialog"] = it }
            activity.legalDialogLabels = labels
        }

        /**
         * An approved doctor's profile: the doctor record with its specialities is kept as the
         * stored doctor ("B"/"e", PreferenceStore.getDoctor).
         */
        @JvmStatic
        fun parseSpecialties(activity: DashboardActivity, response: JSONObject) {
            val doctor = PreferenceStore.getJsonMapper().fromJson(
                response.getJSONObject("user").getJSONObject("doctor").toString(), ModelDoctor::class.java
            )
            Log.d(activity.logTag, "parseSpecialties: " + doctor.specialityNames?.joinToString())
            PreferenceStore.putValue(activity.applicationContext, doctor, "B", "e")
        }
    }
}
