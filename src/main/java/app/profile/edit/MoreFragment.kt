/*
 * Shows the profile "More" screen: a header with the stored user's name and photo, and a vertical
 * menu whose rows depend on the user's role and stored doctor settings. The base class drives the
 * calls: createBinding inflates the layout, initViews caches translated labels in fields,
 * onViewReady fills the header, and onDataReady builds the items list that both MenuAdapter and
 * onItemSelected read by position. A tapped row's value code picks the screen to open through
 * showFragment or navigate. The language switch stores the other language and then starts a reload
 * through ApplicationPresenter, showing a blocking loading dialog.
 */
package app.profile.edit

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiType
import api2.BaseFragmentNewViewBinding
import app.adapters.MenuAdapter
import app.api.ApplicationPresenter
import app.common.CommonUtil
import app.core.AppConfig
import app.core.PreferenceStore
import app.databinding.MoreBinding
import app.earnings.EarningsFragment
import app.consultation.PatientProfileFragment
import app.doctor.callbacks.OtpVerificationFragment
import app.ui.clicks.DispatchClickListener
import auth.OtpVerifyFragment
import avatar.LetterAvatar
import clicks.ClickDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import extensions.navigate
import com.bumptech.glide.load.engine.DiskCacheStrategy
import data.MenuItem
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelUser
import net.lorvabex.professionals.ui.activities.DashboardActivity
import net.lorvabex.professionals.ui.fragments.doctor.ProfileDashboardFragment
import runnables.ApiResultRunnable
import ui.bookedappointments.BookedAppointmentsFragment
import androidx.viewbinding.ViewBinding
@SuppressLint("NonConstantResourceId")
class MoreFragment : BaseFragmentNewViewBinding<ViewBinding>(), MenuAdapter.MenuListener {

    /**
     * Like the other label fields, this starts empty, is set by initViews from translate, and is
     * read in onDataReady. An empty or null value there falls back to the bundled string resource.
     */
    var yourAccountLabel: String? = ""

    override fun onMoreClick() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
    }

    var profileDashboardLabel: String? = ""
    /**
     * Filled in onDataReady. The adapter shows it in list order, and onItemSelected uses the same
     * position to look up the tapped row, so both must see the same list.
     */
    private var items: ArrayList<MenuItem>? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: MenuAdapter? = null
    /**
     * Reloaded from PreferenceStore in onViewReady and again in onDataReady. "g" reads memberSince
     * from it.
     */
    private var user: ModelUser? = null
    var editProfileLabel = ""
    @JvmField var logoutTitle: kotlin.String? = ""
    var loadingLabel: String? = ""


    var changePasswordLabel: String? = ""
    var changeLanguageLabel: String? = ""
    var paymentHistoryLabel: String? = ""
    var paymentsLabel: String? = ""
    var myEarningLabel: String? = ""
    var withdrawDetailsLabel: String? = ""
    var addWithdrawDetailsLabel: String? = ""
    var legalsLabel: String? = ""
    var termsLabel: String? = ""
    var privacyLabel: String? = ""
    var faqLabel: String? = ""
    var aboutUsLabel: String? = ""
    var contactUsLabel: String? = ""
    @JvmField var logoutMessage: String? = ""
    @JvmField var cancelText: String? = ""


    // Hands an API result over to the UI thread while the fragment is still attached.
    fun postApiResult(apiType: ApiType, message: String) {
        // requireActivity throws when the fragment is detached, so the activity check makes a late
        // result a silent no-op instead of a crash.
        if (activity != null) {
            requireActivity().runOnUiThread(ApiResultRunnable(this, message, apiType))
        }
    }

    /**
     * The binding is returned as the generic ViewBinding, so onViewReady and onDataReady cast it
     * back to MoreBinding before using its views.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return MoreBinding.inflate(inflater, container, false)
    }

    /**
     * Must run before onDataReady for translated text to appear. Any label still empty at that
     * point is replaced by its string resource.
     */
    override fun initViews() {
        val doctimeBalanceLabel = translate("label_doctime_balance")
        editProfileLabel = translate("label_edit_profile")
        logoutTitle = translate("btn_logout")
        logoutMessage = translate("message_are_you_sure_logout")
        cancelText = translate("btn_cancel")
        val appNotificationsLabel = translate("label_app_notifications")
        yourAccountLabel = translate("label_your_account")
        profileDashboardLabel = translate("label_profile_dashboard")
        changePasswordLabel = translate("label_change_password")
        val setPasswordLabel = translate("label_set_password")
        val managePatientLabel = translate("label_manage_patient")
        val enterpriseHealthPlanLabel = translate("label_enterprise_health_plan")
        val favouriteDoctorLabel = translate("label_favourite_doctors")
        paymentsLabel = translate("payments")
        myEarningLabel = translate("label_my_earning")
        val myWithdrawLabel = translate("label_my_withdraw")
        val myWithdrawDetailLabel = translate("label_my_withdraw_details")
        withdrawDetailsLabel = translate("label_withdraw_details")
        addWithdrawDetailsLabel = translate("label_add_withdraw_details")
        paymentHistoryLabel = translate("label_payment_history")
        val doctimeBalanceLabel1 = translate("label_doctime_balance")
        val medicineLabel = translate("label_medicine")
        val medicineReminderLabel = translate("label_medicine_reminders")
        val medicineCalenderLabel = translate("label_medicine_calender")
        val diagnosticLabel = translate("label_diagnostic")
        val orderTestFromHomeLabel = translate("label_order_test_from_home")
        val pastTestReportsLabel = translate("label_test_reports")
        legalsLabel = translate("label_legals_and_support")
        termsLabel = translate("label_terms_and_condition")
        privacyLabel = translate("label_privacy_policy")
        val paymentTermLabel = translate("label_payment_terms")
        changeLanguageLabel = translate("label_change_language")
        faqLabel = translate("label_faq")
        aboutUsLabel = translate("label_about_us")
        contactUsLabel = translate("label_contact_us")
        val locationRequiredLabel = translate("label_we_require_location_permission")
        val appSettingsLabel = translate("btn_settings")
        val mapPermissionMissingLabel = translate("message_you_cant_make_map_requests")
        loadingLabel = translate("label_loading")

    }


    override fun onViewReady() {
        // Casting the activity to DashboardActivity assumes this fragment is only hosted there;
        // any other host throws ClassCastException.
        val binding = binding as MoreBinding
        if (activity != null) {
            (requireActivity() as DashboardActivity).prepareTopBar()
            (requireActivity() as DashboardActivity).hideBottomNav()
        }


        // With no stored user, the header name and photo stay as the layout defines them, but the
        // click listeners below are still attached.
        if (PreferenceStore.getUser(mContext) != null) {
            user = PreferenceStore.getUser(mContext)
            var documentName = user?.name
            // Example: a user with a null or empty name but a stored phone shows the phone in the
            // header instead.
            if (documentName.isNullOrEmpty()) documentName = user?.phone
            binding.txtName.text = documentName

            val view = binding.imgProfile
            // Safe only because the getUser check above found a stored user. The letter avatar is
            // the Glide placeholder shown until the photo loads, and it also stays when the photo
            // is null.
            val photo = user!!.photo
            val defaultIcon = LetterAvatar.createDefaultLetterIcon(
                mContext!!,
                CommonUtil.toRoleName(user?.name, 1)
            )
            // Any exception thrown while starting the Glide request is printed and ignored,
            // leaving the view as it was.
            try {
                Glide.with(mContext!!).load(photo).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(defaultIcon)
                    .into(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The numbers passed to the two click listeners tell the dispatchers which action to run
        // for the edit-profile text and the logout button.
        binding.txtEditProfile.setOnClickListener(ClickDispatcher(this, 24))
        binding.imgButtonLogout.setOnClickListener(DispatchClickListener(this, 25))
    }

    override fun onDataReady() {
        val binding = binding as MoreBinding
        user = PreferenceStore.getUser(mContext)
        items = ArrayList<MenuItem>()

        // Each title below follows the same rule: use the translated field if it is non-empty,
        // otherwise read the string resource. mContext must be non-null here, or the !! throws.
        val accountTitle = if (
            yourAccountLabel.isNullOrEmpty()) mContext!!.getString(R.string.label_your_account) else yourAccountLabel!!
        // The first row uses type 1 like the other heading rows but carries "v0.1.26" as its
        // value. onItemSelected has no branch for that value, so tapping it does nothing.
        items!!.add(
            MenuItem.Companion.create(
                1, accountTitle, "v0.1.26", null
            )
        )

        // For type-2 rows, the third argument is the code onItemSelected switches on and the
        // fourth is the icon name given to the adapter.
        val profileTitle = if (
            profileDashboardLabel.isNullOrEmpty()) mContext!!.getString(R.string.label_my_profile) else profileDashboardLabel!!
        items!!.add(
            MenuItem.Companion.create(
                2,
                profileTitle,
                "b",
                "ic_edit_profile"
            )
        )

        val changePassword = if (
            changePasswordLabel.isNullOrEmpty()) mContext!!.getString(R.string.label_change_password) else changePasswordLabel!!
        items!!.add(
            MenuItem.Companion.create(
                2,
                changePassword,
                "c",
                "ic_change_password"
            )
        )

        // The language row shows the English/Bangla switch instead of an icon (MenuAdapter, "f").
        val changeLanguage = if (
            changeLanguageLabel.isNullOrEmpty()) mContext!!.getString(R.string.label_change_language) else changeLanguageLabel!!
        items!!.add(MenuItem.Companion.create(2, changeLanguage, "f", "ic_language"))

        val paymentsTitle = if (
            paymentsLabel.isNullOrEmpty()) mContext!!.getString(R.string.payments) else paymentsLabel!!
        // Type-1 rows built with a null value match no branch in onItemSelected.
        items!!.add(MenuItem.Companion.create(1, paymentsTitle, null, null))

        val paymentHistory = if (
            paymentHistoryLabel.isNullOrEmpty()) mContext!!.getString(R.string.label_payment_history) else paymentHistoryLabel!!
        items!!.add(MenuItem.Companion.create(2, paymentHistory, "i", "ic_payment_history"))

        // The safe call means a missing AppConfig user counts as a non-doctor, so every
        // doctor-only row is skipped. Worked count: a non-doctor gets 13 rows; a doctor gets 15,
        // or 17 when visitingMethods contains "scheduled-virtual".
        if (AppConfig.getInstance().user?.userRole == "doctor") {
            val myEarnings = if (
                myEarningLabel.isNullOrEmpty()) mContext!!.getString(R.string.label_my_earning) else myEarningLabel!!
            items!!.add(
                MenuItem.Companion.create(
                    2,
                    myEarnings,
                    "g",
                    "ic_earning"
                )
            )

            // Both appointment rows use fixed English titles rather than translated labels.
            if (PreferenceStore.getDoctor(mContext!!).visitingMethods.contains("scheduled-virtual")) {
                items!!.add(
                    MenuItem.Companion.create(
                        2,
                        "Today's Appointments",
                        "ta",
                        "ic_todays_appointment"
                    )
                )
                items!!.add(
                    MenuItem.Companion.create(
                        2,
                        "Upcoming Appointments",
                        "mua",
                        "ic_upcoming_appointment1"
                    )
                )
            }

            // Comparing with true makes a null flag choose the "add" label. Both branches use code
            // "h", so only the title differs, and the same screen opens.
            if (AppConfig.getInstance().user?.isPaymentMethodAdded == true) {
                val updateWithdrawDetail = if (
                    withdrawDetailsLabel.isNullOrEmpty()) mContext!!.getString(R.string.label_update_withdraw_details) else withdrawDetailsLabel!!
                items!!.add(
                    MenuItem.Companion.create(
                        2,
                        updateWithdrawDetail,
                        "h",
                        "ic_withdraw"
                    )
                )
            } else {
                val addWithdrawDetail = if (
                    addWithdrawDetailsLabel.isNullOrEmpty()) mContext!!.getString(R.string.label_add_withdraw_details) else addWithdrawDetailsLabel!!
                items!!.add(
                    MenuItem.Companion.create(
                        2,
                        addWithdrawDetail,
                        "h",
                        "ic_withdraw"
                    )
                )
            }
        }

        val legals = if (
            legalsLabel.isNullOrEmpty()) mContext!!.getString(R.string.label_legals_and_support) else legalsLabel!!
        items!!.add(MenuItem.Companion.create(1, legals, null, null))

        val termsAndConditions = if (
            termsLabel.isNullOrEmpty()) mContext!!.getString(R.string.label_terms_and_condition) else termsLabel!!
        items!!.add(
            MenuItem.Companion.create(
                2,
                termsAndConditions,
                "d",
                "ic_terms_and_condition"
            )
        )

        val privacyPolicy = if (
            privacyLabel.isNullOrEmpty()) mContext!!.getString(R.string.label_privacy_policy) else privacyLabel!!
        items!!.add(
            MenuItem.Companion.create(
                2,
                privacyPolicy,
                "e",
                "ic_privacy_policy"
            )
        )


        val faq = if (
            faqLabel.isNullOrEmpty()) mContext!!.getString(R.string.label_faq) else faqLabel!!
        items!!.add(MenuItem.Companion.create(2, faq, "k", "ic_faq"))

        val aboutUs = if (
            aboutUsLabel.isNullOrEmpty()) mContext!!.getString(R.string.label_about_us) else aboutUsLabel!!
        items!!.add(MenuItem.Companion.create(
            2, aboutUs, "l", "ic_about_us"))

        val contactUs = if (
            contactUsLabel.isNullOrEmpty()) mContext!!.getString(R.string.label_contact_us) else contactUsLabel!!
        items!!.add(MenuItem.Companion.create(2, contactUs, "m", "ic_contact_us"))
        // The closing version row uses type 3 and the same "v0.1.26" text as the first row. It has
        // no branch in onItemSelected.
        items!!.add(
            MenuItem.Companion.create(
                3,
                "Version Code",
                "v0.1.26",
                null
            )
        )

        // The list is rebuilt on each onDataReady call, and a fresh adapter is attached with it,
        // so stale positions from an earlier list are not reused.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = MenuAdapter(mContext, this, items)
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)
        adapter!!.notifyDataSetChanged()
        // Set here, after initViews, so the translated edit-profile text replaces whatever the
        // layout holds.
        binding.txtEditProfile.setText(editProfileLabel)
    }


    fun showLoading2() {
        // Same empty-or-null fallback rule as the menu titles.
        val message = if (loadingLabel.isNullOrEmpty()) mContext!!.getString(R.string.label_loading) else loadingLabel!!
        // The dialog uses a full-screen translucent theme and cannot be cancelled by the user. It
        // is kept only in a local variable, and nothing in this class dismisses it.
        val loadingDialog = Dialog(mContext, android.R.style.Theme_Translucent)
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.setContentView(R.layout.dialog_loading)
        loadingDialog.setCancelable(false)
        val txtTitle = loadingDialog.findViewById<TextView>(R.id.txt_loading)
        val anim = loadingDialog.findViewById<LottieAnimationView>(R.id.lt_loading)
        txtTitle.text = message
        loadingDialog.show()
        // getInstance is given the context and then updated with it before the call goes through
        // ApplicationPresenter.instance. The fields result is delivered to ReloadCallback, which
        // holds this fragment.
        val presenter = ApplicationPresenter.getInstance(mContext!!)
        presenter!!.updateContext(mContext)
        ApplicationPresenter.instance?.fetchFields(ReloadCallback(this))
    }


    fun fetchConfig() {
        val presenter = ApplicationPresenter.getInstance(mContext!!)
        presenter!!.updateContext(mContext)
        // Same presenter setup as showLoading2, but it requests legals and hands the result to
        // RestartCallback without showing a dialog.
        ApplicationPresenter.instance?.fetchLegals(RestartCallback(this))
    }

    override fun onItemSelected(index: Int) {
        // items must already be built by onDataReady, or the !! throws. An index outside the list
        // throws IndexOutOfBoundsException.
        val menuItem = items!!.get(index)

        // Codes here must match the third argument passed to MenuItem.create in onDataReady. "j"
        // and "sp" are handled but never added to the list built there, so they are reachable
        // only if items is filled some other way.
        when (menuItem.value) {


            "b" -> {
                // Unlike onDataReady, this reads userRole without a safe call, so it depends on
                // AppConfig holding a user.
                if (AppConfig.getInstance().user.userRole == "doctor") {
                    showFragment(ProfileDashboardFragment.newInstance(), "AR")
                } else {
                    val bundle = Bundle()
                    val fragment: Fragment = PatientProfileFragment()
                    fragment.setArguments(bundle)
                    showFragment(fragment, "AQ")
                }
            }


            "c" -> {
                val bundle6 = Bundle()
                val fragment6: Fragment = ChangePasswordFragment()
                fragment6.setArguments(bundle6)
                showFragment(fragment6, "AT")
            }



            "d" -> {
                if (AppConfig.getInstance().user.userRole == "doctor") {
                    val bundle10 = Bundle()
                    val fragment10 = AppInfoFragment()
                    // Every AppInfoFragment row differs only by the int under key "l": terms
                    // passes 0 for doctors and 1 otherwise, privacy 2, "j" 3 or 4, and about-us 5.
                    // All of them share the tag "APPIN".
                    bundle10.putInt("l", 0)
                    fragment10.setArguments(bundle10)
                    showFragment(fragment10, "APPIN")
                } else {
                    val bundle10 = Bundle()
                    val fragment10: Fragment = AppInfoFragment()
                    bundle10.putInt("l", 1)
                    fragment10.setArguments(bundle10)
                    showFragment(fragment10, "APPIN")
                }
            }


            "e" -> {
                val bundle11 = Bundle()
                val fragment11: Fragment = AppInfoFragment()
                bundle11.putInt("l", 2)
                fragment11.setArguments(bundle11)
                showFragment(fragment11, "APPIN")
            }


            "g" -> {
                // memberSince comes from the user loaded in onDataReady and may be null when no
                // user is stored.
                navigate(EarningsFragment.newInstance(user?.memberSince), "AM", true)
            }


            "h" -> {
                // Reads the stored user again here rather than the user field, passing its phone
                // under "c" and the int 7 under "ff" to the OTP screen.
                val phone = PreferenceStore.getUser(mContext).phone
                val bundle6 = Bundle()
                val fragment6 = OtpVerificationFragment()
                bundle6.putString("c", phone)
                bundle6.putInt("ff", 7)
                fragment6.setArguments(bundle6)
                showFragment(fragment6, "BA")
            }


            "i" -> {
                val bundle8 = Bundle()
                val fragment8: Fragment = PaymentHistoryFragment()
                fragment8.setArguments(bundle8)
                showFragment(fragment8, "AO")
            }


            "j" -> {
                if (AppConfig.getInstance().user.userRole == "doctor") {
                    val bundle10 = Bundle()
                    val fragment10 = AppInfoFragment()
                    bundle10.putInt("l", 3)
                    fragment10.setArguments(bundle10)
                    showFragment(fragment10, "APPIN")
                } else {
                    val bundle10 = Bundle()
                    val fragment10: Fragment = AppInfoFragment()
                    bundle10.putInt("l", 4)
                    fragment10.setArguments(bundle10)
                    showFragment(fragment10, "APPIN")
                }
            }


            "k" -> {
                val bundle12 = Bundle()
                val fragment12: Fragment = FaqFragment()
                fragment12.setArguments(bundle12)
                showFragment(fragment12, "AI")
            }


            "l" -> {
                val bundle13 = Bundle()
                val fragment13: Fragment = AppInfoFragment()
                bundle13.putInt("l", 5)
                fragment13.setArguments(bundle13)
                showFragment(fragment13, "APPIN")
            }


            "m" -> {
                val bundle14 = Bundle()
                val fragment14: Fragment = ContactUsFragment()
                fragment14.setArguments(bundle14)
                showFragment(fragment14, "AJ")
            }

            "sp" -> {
                showFragment(OtpVerifyFragment(), "FSP")
            }

            "mua" -> {
                val myUpcomingAppointmentsFragment: Fragment =
                   BookedAppointmentsFragment()
                val bundle3 = Bundle()
                // Today's and upcoming appointments open the same BookedAppointmentsFragment. Only
                // the "iota" flag differs: true for "ta", false here. Both reuse the tag "AJ",
                // which the contact-us screen also uses.
                bundle3.putBoolean("iota", false)
                myUpcomingAppointmentsFragment.setArguments(bundle3)
                showFragment(myUpcomingAppointmentsFragment, "AJ")
            }


            "ta" -> {
                val todaysAppointmentsFragment: Fragment =
                    BookedAppointmentsFragment()
                val bundle3 = Bundle()
                bundle3.putBoolean("iota", true)
                todaysAppointmentsFragment.setArguments(bundle3)
                showFragment(todaysAppointmentsFragment, "AJ")
            }
        }
    }


    /**
     * The language switch: saves the other of English and Bangla as the app's language first, so
     * the reload started by showLoading2 fetches fields in that language.
     */
    override fun onCancel() {
        // The stored locale is read from store "H", key "LOC".
        val current = PreferenceStore.getValue(context, String::class.java, "H", "LOC")
        // Example: a stored "bn" becomes "en". Any other value, including "en" or nothing stored,
        // becomes "bn". The save happens before showLoading2 so the reload sees the new language.
        PreferenceStore.putValue(context, if (current == "bn") "en" else "bn", "H", "LOC")
        showLoading2()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object

}
