/*
 * Shows one doctor's profile with its tabs, favourite toggle, sharing, booking and "see doctor
 * now" actions. onCreate reads the doctor id and view-as-doctor flag from the arguments, and
 * onViewReady uses both to load the details, wire the clicks and start observing the repository's
 * requests. initViews collects translated texts into the label fields, and onDataReady moves them
 * onto the views, the tab titles and labelMap. A null or empty label falls back to a bundled
 * string resource. The doctor field is shared by the share, see-now and booking actions, and each
 * treats null in its own way.
 */
package app.doctor.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import net.lorvabex.professionals.R
import app.databinding.FragmentDoctorProfileBinding
import net.lorvabex.professionals.ext.viewmodel.DoctorProfileViewModel
import net.lorvabex.professionals.models.ModelDoctor
import net.lorvabex.professionals.ui.activities.DashboardActivity
import app.adapters2.SpecialtyAdapter
import app.common.TextBinder

class DoctorProfileFragment : InjectableFragment<FragmentDoctorProfileBinding>() {

    private var profileTitle: String? = null
    @JvmField var trainingCoursesFormat: String? = null

    companion object {
        /**
         * Position 0 is the info tab, given the order of tabTitles built in onDataReady.
         */
        const val DEFAULT_TAB_INDEX = 0
        /** DEFAULT_TAB_INDEX under the name the favourite callback reads (CallbackRouter). */
        const val DEFAULT_STATE = DEFAULT_TAB_INDEX
    }

    /**
     * These nine texts are gathered into labelMap under their own translation keys in onDataReady.
     */
    private var hisConsultationTimeLabel: String? = null
    private var herConsultationTimeLabel: String? = null
    private var doctorsConsultationTimeLabel: String? = null
    private var notifyDoctorOnlineText: String? = null
    private var doctorOfflineLabel: String? = null
    private var consultantOfflineLabel: String? = null
    private var consultantsConsultationTimeLabel: String? = null
    private var notifyConsultantOnlineLabel: String? = null
    private var bmdcNumberLabel: String? = null

    /**
     * Bound to the matching views in onDataReady, each paired with a bundled string resource as
     * fallback.
     */
    private var totalExperienceLabel: String? = null
    private var totalRatingLabel: String? = null
    private var consultationFeeLabel: String? = null
    private var workingInLabel: String? = null
    private var availableForLabel: String? = null
    private var instantVideoCallLabel: String? = null
    private var onlineAppointmentLabel: String? = null
    private var seeDoctorNowLabel: String? = null
    private var bookOnlineAppointmentLabel: String? = null
    private var doctorOnlineAlertLabel: String? = null
    private var infoLabel: String? = null
    private var experiencesLabel: String? = null
    private var reviewsLabel: String? = null
    /**
     * Empty until onDataReady runs; afterwards it always holds exactly three titles in tab order.
     */
    @JvmField var tabTitles: Array<String> = emptyArray()
    /**
     * Null until onDataReady; its values may still be null or empty when a text has not loaded.
     */
    private var labelMap: Map<String, String?>? = null

    /**
     * Its "%s" is replaced by the doctor's name in onSeeDoctorNowClicked, for example "%s is
     * offline" with name "Ann" gives "Ann is offline".
     */
    private var doctorCurrentlyOfflineFormat: String? = null

    /**
     * When this is null, no details load and the favourite click does nothing.
     */
    @JvmField var doctorId: String? = null
    /**
     * Defaults to false when the argument is absent, since Bundle.getBoolean returns false for a
     * missing key.
     */
    @JvmField var viewAsDoctor: Boolean = false
    /**
     * The favouriteRequest observer draws the icon from this flag, not from the value the request
     * emits.
     */
    @JvmField var hasPendingUpdate: Boolean = false

    /**
     * Scoped to this fragment and created on first access, so it survives configuration changes
     * with the fragment.
     */
    val viewModel: DoctorProfileViewModel by viewModels()


    /**
     * While null, sharing and "see doctor now" return without acting, and booking passes null to
     * the schedules screen.
     */
    @JvmField var doctor: ModelDoctor? = null
    /**
     * Assigned in onViewReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loader: SpecialtyAdapter

    /** The translated text for key (empty until the texts have loaded). */
    private fun getLabel(key: String): String = translate(key)

    /** A translated label, or the bundled string resId when it is null or empty. */
    private fun getLabel(label: String?, resId: Int): String =
        if (label.isNullOrEmpty()) getString(resId) else label

    /**
     * Each keyed getLabel returns the translation for that key, which is empty until the texts
     * have loaded, so onDataReady falls back to resources for those left empty.
     */
    override fun initViews() {
        profileTitle = getLabel("label_profile")
        getLabel("label_online")
        getLabel("label_offline")
        totalExperienceLabel = getLabel("label_total_experience")
        totalRatingLabel = getLabel("label_total_rating")
        bmdcNumberLabel = getLabel("label_bmdc_number")
        consultationFeeLabel = getLabel("label_consultation_fee")
        workingInLabel = getLabel("label_working_in")
        availableForLabel = getLabel("label_available_for")
        instantVideoCallLabel = getLabel("label_instant_video_call")
        onlineAppointmentLabel = getLabel("label_online_appointment")
        seeDoctorNowLabel = getLabel("label_see_doctor_now")
        bookOnlineAppointmentLabel = getLabel("label_book_online_appointment")
        doctorOnlineAlertLabel = getLabel("label_doctor_online_alert_enabled")
        infoLabel = getLabel("label_info")
        experiencesLabel = getLabel("label_experiences")
        reviewsLabel = getLabel("label_reviews")
        trainingCoursesFormat = getLabel("fmt_training_courses")

        hisConsultationTimeLabel = getLabel("label_his_consultation_time_is")
        herConsultationTimeLabel = getLabel("label_her_consultation_time_is")
        doctorsConsultationTimeLabel = getLabel("label_doctors_consultation_time_is")
        notifyDoctorOnlineText = getLabel("dialog_notify_me_when_doctor_is_online")
        doctorOfflineLabel = getLabel("label_doctor_is_offline")
        consultantOfflineLabel = getLabel("label_consultant_is_offline")
        consultantsConsultationTimeLabel = getLabel("label_consultants_consultation_time_is")
        notifyConsultantOnlineLabel = getLabel("label_notify_me_when_consultant_is_online")

        doctorCurrentlyOfflineFormat = getLabel("fmt_doctor_is_currently_offline")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDoctorProfileBinding {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        return FragmentDoctorProfileBinding.inflate(inflater, container, false)
    }


    /**
     * Hides the bottom navigation first; the viewAsDoctor branch at the end shows it again, so
     * that order matters.
     */
    override fun onViewReady() {
        setupBaseViews()
        loader = SpecialtyAdapter()
        doctorId?.let { id ->
            viewModel.loadDoctorDetails(id)
        }

        val self = binding as FragmentDoctorProfileBinding
        self.ivBack.setOnClickListener {
            // Navigation goes back through the holder activity first, then the dashboard, and the
            // activity closes only when it is neither.
            if (requireActivity() is FragmentActivityHolder) {
                (requireActivity() as FragmentActivityHolder).handleBackNavigation()
            } else if (requireActivity() is DashboardActivity){
                (requireActivity() as DashboardActivity).navigateBackFromDoctorProfile()
            }else {
                requireActivity().finish()
            }
        }

        // The icon does not change here; it changes when favoriteRequest emits.
        self.ivFavorite.setOnClickListener {
            doctorId?.let { viewModel.toggleFavorite(it) }
        }

        self.ivShareProfile.setOnClickListener {
            shareDoctorProfile()
        }
        self.clSeeDoctor.setOnClickListener {
            onSeeDoctorNowClicked()
        }
        self.clBookForLater.setOnClickListener {
            // Opens the schedules screen above this one; back returns to the profile.
            addFragmentNow(DoctorSchedulesFragment.newInstance(doctor))
        }

        // Both buttons only close the dialog, since their callbacks are empty and AlertDialog
        // dismisses on any button.
        self.ivDoctor.setOnClickListener {
            val doctorOffline = getLabel(doctorOfflineLabel, R.string.label_is_offline)
            val previousHigher = getLabel("label_previous_higher")
            showInfoDialog(
                title = doctorOffline,
                message = previousHigher,
                rightButton = getLabel("label_pay_now"),
                leftButton = getLabel("label_cancel"),
                object : DialogListenerCallbacks {
                    override fun onLeftButtonClick() {
                    }

                    override fun onRightButtonClick() {
                    }
                }
            )
        }
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and the
        // fragment can be reused without duplicate observers.
        viewModel.repository.doctorDetailsRequest.liveData.observe(
            viewLifecycleOwner,
            DoctorDetailsObserver(this)
        )
        // The emitted value is ignored; only hasPendingUpdate decides which icon shows.
        viewModel.repository.favoriteRequest.liveData.observe(viewLifecycleOwner) {
            updateFavoriteIcon(hasPendingUpdate)
        }
        // Pages cannot be swiped by the user.
        self.viewPager.isUserInputEnabled = false
        // A doctor viewing their own profile gets no favourite or booking bar, and the dashboard's
        // navigation reappears, undoing setupBaseViews.
        if (viewAsDoctor) {
            self.ivFavorite.visibility = View.GONE
            self.clBottom.visibility = View.GONE
            if (requireActivity() is DashboardActivity) {
                (requireActivity() as DashboardActivity).showBottomNavLayout()
            }
        }
    }

    override fun onDataReady() {
        val self = binding as FragmentDoctorProfileBinding
        TextBinder.setTextOrResource(self.tvTitle, profileTitle, R.string.label_profile)
        TextBinder.setTextOrResource(
            self.tvTotalExpTitle, totalExperienceLabel, R.string.label_total_experience
        )
        TextBinder.setTextOrResource(
            self.tvTotalRatingTitle, totalRatingLabel, R.string.label_total_rating
        )
        TextBinder.setTextOrResource(
            self.tvConsultationFeeLabel, consultationFeeLabel, R.string.label_consultation_fee
        )
        TextBinder.setTextOrResource(
            self.tvBmdcNumberTitle, bmdcNumberLabel, R.string.label_bmdc_number
        )
        TextBinder.setTextOrResource(
            self.tvWorkingInTitle, workingInLabel, R.string.label_working_in
        )
        TextBinder.setTextOrResource(
            self.tvAvailableFor, availableForLabel, R.string.label_available_for
        )
        TextBinder.setTextOrResource(
            self.tvInstantVideoCall, instantVideoCallLabel, R.string.label_instant_video_call
        )
        TextBinder.setTextOrResource(
            self.tvOnlineAppointment, onlineAppointmentLabel, R.string.label_online_appointment
        )
        TextBinder.setTextOrResource(
            self.tvSeeDoctor, seeDoctorNowLabel, R.string.label_see_doctor_now
        )
        TextBinder.setTextOrResource(
            self.clBookForLater,
            bookOnlineAppointmentLabel,
            R.string.label_book_online_appointment
        )
        TextBinder.setTextOrResource(
            self.tvDoctorOnlineStatus,
            doctorOnlineAlertLabel,
            R.string.label_doctor_online_alert_enabled
        )
        // Array order fixes the tab positions: 0 info, 1 experiences, 2 reviews. A null or empty
        // label falls back to its string resource.
        tabTitles = arrayOf(
            getLabel(infoLabel, R.string.label_info),
            getLabel(experiencesLabel, R.string.label_experience),
            getLabel(reviewsLabel, R.string.label_reviews)
        )
        // The answer may have built the tabs before the titles were known.
        tabTitles.forEachIndexed { i, title -> self.tabLayout.getTabAt(i)?.text = title }
        // Keys match the translation keys used in initViews, so a lookup by key gives the text
        // loaded for it, possibly null.
        labelMap = mapOf(
            "label_his_consultation_time_is" to hisConsultationTimeLabel,
            "label_her_consultation_time_is" to herConsultationTimeLabel,
            "label_doctors_consultation_time_is" to doctorsConsultationTimeLabel,
            "dialog_notify_me_when_doctor_is_online" to notifyDoctorOnlineText,
            "label_doctor_is_offline" to doctorOfflineLabel,
            "label_consultant_is_offline" to consultantOfflineLabel,
            "label_consultants_consultation_time_is" to consultantsConsultationTimeLabel,
            "label_notify_me_when_consultant_is_online" to notifyConsultantOnlineLabel,
            "fmt_doctor_is_currently_offline" to doctorCurrentlyOfflineFormat
        )
    }


    /** [updateFavoriteIcon] under the name the favourite callback calls (CallbackRouter). */
    fun applyToggle(isFavorite: Boolean) = updateFavoriteIcon(isFavorite)

    /**
     * Filled heart when favourite, outline otherwise; needs an attached context because of
     * requireContext.
     */
    fun updateFavoriteIcon(isFavorite: Boolean) {
        val self = binding as FragmentDoctorProfileBinding
        if (isFavorite) {
            self.ivFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_love_filled
                )
            )
        } else {
            self.ivFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_love_stroke
                )
            )
        }
    }


    /**
     * Runs before the view exists, so doctorId and viewAsDoctor are set before onViewReady reads
     * them; without arguments both keep their defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            doctorId = bundle.getString("doctor_id")
            viewAsDoctor = bundle.getBoolean("view_as_doctor")
        }
    }

    /** The profile is a full screen: the dashboard's bottom navigation is hidden while it shows. */
    private fun setupBaseViews() {
        (activity as? DashboardActivity)?.hideBottomNav()
    }

    /** Shares the doctor's name, code and specialities as text through the chooser. */
    private fun shareDoctorProfile() {
        // With name "Ann", code "D12" and specialities [X, Y], the text is "Ann (D12)\nX, Y"; a
        // null name gives "(D12)" and an empty speciality list adds no newline.
        val shown = doctor ?: return
        val text = listOfNotNull(shown.name, shown.code?.let { "($it)" }).joinToString(" ") +
            (shown.specialityNames?.takeIf { it.isNotEmpty() }?.joinToString(", ", "\n") ?: "")
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(android.content.Intent.EXTRA_TEXT, text)
        }
        // The chooser title falls back to the bundled profile string when the translated title is
        // empty.
        startActivity(android.content.Intent.createChooser(intent, getLabel(profileTitle, R.string.label_profile)))
    }

    /**
     * "See doctor now": an offline doctor cannot be seen now, which the offline dialog says; an
     * online doctor's instant video call starts from the patient's queue, so the profile closes.
     */
    private fun onSeeDoctorNowClicked() {
        val shown = doctor ?: return
        // Any value other than 1, including null, counts as offline.
        if (shown.isOnline != 1) {
            val format = doctorCurrentlyOfflineFormat
            showInfoDialog(
                title = getLabel(doctorOfflineLabel, R.string.label_is_offline),
                message = if (format.isNullOrEmpty()) "" else format.replace("%s", shown.name ?: ""),
                rightButton = getLabel("label_ok"),
                leftButton = getLabel("label_cancel"),
                object : DialogListenerCallbacks {
                    override fun onLeftButtonClick() {}

                    override fun onRightButtonClick() {}
                }
            )
        } else {
            // Closes this profile and returns to the previous back-stack entry.
            parentFragmentManager.popBackStack()
        }
    }

    /** Shows the fragment above this one, in the activity's fragment container; back returns here. */
    private fun addFragmentNow(fragment: androidx.fragment.app.Fragment) {
        // commit is asynchronous, so the new fragment appears after the current main-thread work
        // finishes.
        parentFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /** An alert with the title, message and the two buttons (left: negative, right: positive). */
    private fun showInfoDialog(
        title: String,
        message: String,
        rightButton: String,
        leftButton: String,
        callbacks: DialogListenerCallbacks
    ) {
        // The right button is the positive one and the left the negative one, and either click
        // then runs its callback.
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(rightButton) { _, _ -> callbacks.onRightButtonClick() }
            .setNegativeButton(leftButton) { _, _ -> callbacks.onLeftButtonClick() }
            .show()
    }
}
