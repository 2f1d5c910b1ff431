/*
 * Shows a doctor's profile screen: consultation hours, fees with any struck-through earlier
 * amounts, patient count, join date, average consultation time, search code and bio, all read from
 * the ModelDoctor passed in through the fragment arguments. onCreate restores the doctor,
 * createBinding builds the view binding by hand, and the base class's hooks then run loadLabels
 * with applyLabels and, separately, bindData. The label fields loadLabels fills are used both by
 * applyLabels and, for the "and" word, by buildAvailabilitySlots. buildAvailabilitySlots turns raw
 * per-day schedules into rows of day ranges and joined time ranges that InstantSlotAdapter lists.
 */
package app.account

import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapters2.InstantSlotAdapter
import app.common.DateTimeUtil
import app.common.LocaleUtils
import app.common.TextBinder
import app.common.TextFormatter
import app.databinding.DpInfoBinding
import app.databinding.IncConsultationInfoBinding
import app.databinding.IncConsultationTimeBinding
import com.google.android.flexbox.FlexboxLayout
import consultation.ConsultationTime
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelDoctor
import net.lorvabex.professionals.models.appointment.ModelSchedule

class DoctorInfoFragment : BaseFragment<DpInfoBinding>() {

    companion object {
        /**
         * Stores the doctor as a Serializable under the key "doctor", which onCreate reads back
         * with the same key.
         */
        fun newInstance(doctor: ModelDoctor): DoctorInfoFragment {
            val fragment = DoctorInfoFragment()
            val bundle = Bundle()

            bundle.putSerializable("doctor", doctor)

            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Translated label texts, all null until loadLabels runs; each stays null if translate gives
     * null for its key.
     */
    private var atAGlanceLabel: String? = null
    private var instantConsultationTimeLabel: String? = null
    private var appointmentConsultationTimeLabel: String? = null
    private var consultationFeeLabel: String? = null
    private var inclVatLabel: String? = null
    private var followUpFeeLabel: String? = null
    private var patientAttendedLabel: String? = null
    private var joinedDoctimeLabel: String? = null
    private var avgConsultationTimeLabel: String? = null
    private var doctorCodeLabel: String? = null
    private var aboutDoctorLabel: String? = null
    private var andLabel: String? = null

    /**
     * Set only in onCreate from the arguments; when it is null, bindData still sets up both lists
     * but fills in no doctor data.
     */
    private var doctor : ModelDoctor? = null
    /**
     * Both adapters are recreated on every bindData call, replacing any earlier instances.
     */
    private var instantAdapter: InstantSlotAdapter? = null
    private var scheduledAdapter: InstantSlotAdapter? = null

    /**
     * Emptied in onDestroyView and clearCache.
     */
    private val viewCache: MutableMap<Any, Any> = LinkedHashMap()

    private fun t(key: String): String? = translate(key)

    // The base's hooks: the labels once the texts are loaded, the doctor's data once the view
    // exists.
    override fun onDataReady() {
        loadLabels()
        applyLabels()
    }

    override fun onViewReady() {
        bindData()
    }

    override fun initViews() {
    }

    /**
     * Fetches every label through translate; andLabel is not bound to a view here and is only read
     * when slot times are joined in buildAvailabilitySlots.
     */
    fun loadLabels() {
        atAGlanceLabel = t("label_at_a_glance")
        instantConsultationTimeLabel = t("label_instant_consultation_time")
        appointmentConsultationTimeLabel = t("label_appointment_consultation_time")
        consultationFeeLabel = t("label_consultation_fee")
        inclVatLabel = t("label_incl_vat_with_bracket")
        followUpFeeLabel = t("label_follow_up_fee")
        patientAttendedLabel = t("label_patient_attended")
        joinedDoctimeLabel = t("label_joined_doctime")
        avgConsultationTimeLabel = t("label_avg_consultation_time")
        doctorCodeLabel = t("label_doctor_code")
        aboutDoctorLabel = t("label_about_doctor")
        andLabel = t("label_and")
    }

    /**
     * Inflates the layout without attaching it and fills DpInfoBinding and its two nested bindings
     * by explicit ID lookups, so a layout that lacks any listed view fails here at creation with
     * the missing resource name instead of later during binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DpInfoBinding {
        val view = inflater.inflate(R.layout.fragment_dp_info, container, false)

        // Looks up a required view below the given parent, failing with the missing view's resource name
        fun <T : View> requireChild(parent: View, id: Int): T =
            parent.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // The bio group is passed to the binding so bindData can make it visible only when a bio
        // exists.
        val grpBio = requireChild<Group>(view, R.id.grp_bio)
        val consultationInfo = requireChild<ConstraintLayout>(view, R.id.inc_consultation_info)
        // These two children are looked up only so that their absence fails early; their results
        // are not passed into the binding.
        requireChild<FlexboxLayout>(consultationInfo, R.id.fl_followup)
        requireChild<Guideline>(consultationInfo, R.id.guideline)
        // Argument order must match the IncConsultationInfoBinding constructor, since all text
        // views share one type and a swapped pair would still compile.
        val consultationInfoBinding = IncConsultationInfoBinding(
            consultationInfo,
            requireChild(consultationInfo, R.id.tv_avg_consultation_time),
            requireChild(consultationInfo, R.id.tv_avg_consultation_time_title),
            requireChild(consultationInfo, R.id.tv_consultation_fee),
            requireChild(consultationInfo, R.id.tv_consultation_fee_previous),
            requireChild(consultationInfo, R.id.tv_consultation_fee_title),
            requireChild(consultationInfo, R.id.tv_consultation_fee_vat),
            requireChild(consultationInfo, R.id.tv_doctor_code),
            requireChild(consultationInfo, R.id.tv_doctor_code_title),
            requireChild(consultationInfo, R.id.tv_followup_fee),
            requireChild(consultationInfo, R.id.tv_followup_fee_previous),
            requireChild(consultationInfo, R.id.tv_followup_fee_title),
            requireChild(consultationInfo, R.id.tv_followup_fee_vat),
            requireChild(consultationInfo, R.id.tv_followup_within),
            requireChild(consultationInfo, R.id.tv_join_at),
            requireChild(consultationInfo, R.id.tv_join_at_title),
            requireChild(consultationInfo, R.id.tv_patient_attend),
            requireChild(consultationInfo, R.id.tv_patient_attend_title)
        )
        val consultationTime = requireChild<ConstraintLayout>(view, R.id.inc_consultation_time)
        val consultationTimeBinding = IncConsultationTimeBinding(
            consultationTime,
            requireChild(consultationTime, R.id.grp_instant),
            requireChild(consultationTime, R.id.grp_scheduled),
            requireChild(consultationTime, R.id.rv_instant_consultation_time),
            requireChild(consultationTime, R.id.rv_scheduled_consultation_time),
            requireChild(consultationTime, R.id.tv_instant_consultation_time),
            requireChild(consultationTime, R.id.tv_scheduled_consultation_time)
        )
        // The cast assumes the inflated root of fragment_dp_info is a ConstraintLayout; otherwise
        // a ClassCastException is thrown.
        return DpInfoBinding(
            view as ConstraintLayout,
            grpBio,
            consultationInfoBinding,
            consultationTimeBinding,
            requireChild(view, R.id.tv_at_a_glance),
            requireChild(view, R.id.tv_doctor_bio),
            requireChild(view, R.id.tv_doctor_bio_title)
        )
    }

    /**
     * Fills the consultation-time lists, the fee block, patient count, join date, average time,
     * doctor code and bio from the stored doctor, hiding sections that have no data.
     */
    fun bindData() {
        val binding = binding as DpInfoBinding

        // Each list uses a vertical LinearLayoutManager and starts empty until replaceItems is
        // called below.
        instantAdapter = InstantSlotAdapter()
        binding.incConsultationTime.rvInstantConsultationTime.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.incConsultationTime.rvInstantConsultationTime.adapter = instantAdapter

        // An empty map is created here and not kept
        if (instantAdapter != null)
            HashMap<Any, Any>()

        scheduledAdapter = InstantSlotAdapter()
        binding.incConsultationTime.rvScheduledConsultationTime.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.incConsultationTime.rvScheduledConsultationTime.adapter = scheduledAdapter

        // An empty map is created here and not kept
        if (scheduledAdapter != null)
            HashMap<Any, Any>()

        // Everything below runs only when onCreate found a ModelDoctor in the arguments.
        doctor?.let {
            val schedules = it.schedules
            // A null or empty schedule list hides the whole consultation-time block, so neither
            // group nor list is shown.
            if (schedules == null || schedules.isEmpty()) {
                binding.incConsultationTime.root.visibility = View.GONE
            } else {
                run {
                    // Only schedules whose visitingMethod equals "instant-virtual" go to the
                    // instant list and only "scheduled-virtual" to the scheduled list; any other
                    // method is ignored by both.
                    val instantList: MutableList<ModelSchedule> = ArrayList()
                    for (schedule in schedules!!) {
                        if (schedule.visitingMethod == "instant-virtual") {
                            instantList.add(schedule)
                        }
                    }
                    // A group with no matching schedules is hidden while the other may still show,
                    // e.g. only scheduled-virtual entries leave just the scheduled list visible.
                    if (instantList.isEmpty()) {
                        binding.incConsultationTime.grpInstant.visibility = View.GONE
                    } else {
                        val instantSlotList = buildAvailabilitySlots(instantList)
                        instantAdapter?.replaceItems(instantSlotList)
                    }
                }

                run {
                    val scheduledList: MutableList<ModelSchedule> = ArrayList()
                    for (schedule in schedules!!) {
                        if (schedule.visitingMethod == "scheduled-virtual") {
                            scheduledList.add(schedule)
                        }
                    }
                    if (scheduledList.isEmpty()) {
                        binding.incConsultationTime.grpScheduled.visibility = View.GONE
                    } else {
                        val scheduledSlotList = buildAvailabilitySlots(scheduledList)
                        scheduledAdapter?.replaceItems(scheduledSlotList)
                    }
                }
            }

            it.consultation?.let { consultation ->
                val fees = consultation.getConsultationFees(false)
                // fees[2] is shown struck through as the earlier consultation amount; the branches
                // below decide whether it stays visible.
                binding.incConsultationInfo.tvConsultationFeePrevious.text =
                    TextFormatter.formatAmount(
                        fees[2],
                        true,
                        language
                    )
                binding.incConsultationInfo.tvConsultationFeePrevious.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                // The earlier follow-up amount is always formatted from followUpFeeWithVat,
                // whichever branch fees[1] selects below.
                binding.incConsultationInfo.tvFollowupFeePrevious.text = TextFormatter.formatAmount(
                    consultation.followUpFeeWithVat,
                    true,
                    language
                )
                binding.incConsultationInfo.tvFollowupFeePrevious.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                // A followUpFeeWithVat of exactly -1 or 0 hides the struck-through follow-up
                // amount; the 1f branch below hides it as well.
                run {
                    val followUpFeeWithVat = consultation.followUpFeeWithVat
                    binding.incConsultationInfo.tvFollowupFeePrevious.visibility = if (followUpFeeWithVat == -1f || followUpFeeWithVat == 0f)
                        View.GONE else View.VISIBLE
                }

                // Starts as the formatted fees[0]; each branch below replaces it only when its own
                // follow-up condition holds, so otherwise the follow-up text shows this value.
                var followUpFee = TextFormatter.formatAmount(
                    fees[0],
                    true,
                    language
                )

                // fees[1] is compared exactly through Float.compareTo and selects one of four
                // branches; in this 2f branch the consultation fee reads label_free and the
                // earlier amount is hidden, and the follow-up becomes free with a within-days
                // label when followUpFeeWithVat is zero or more.
                if (fees[1].compareTo(2f) == 0) {
                    binding.incConsultationInfo.tvConsultationFee.text = requireContext().getString(R.string.label_free)
                    binding.incConsultationInfo.tvConsultationFeePrevious.visibility = View.GONE
                    if (consultation.followUpFeeWithVat >= 0) {
                        followUpFee = requireContext().getString(R.string.label_free)
                        binding.incConsultationInfo.tvFollowupWithin.text = TextFormatter.withinDaysLabel(
                            requireContext(),
                            language == "bn",
                            consultation.withinDuration
                        )
                        binding.incConsultationInfo.tvFollowupWithin.visibility = View.VISIBLE
                    }
                    binding.incConsultationInfo.tvFollowupFee.text = followUpFee
                } else if (fees[1].compareTo(4f) == 0) {
                    // The 4f branch also shows label_free for the consultation fee but leaves the
                    // struck-through earlier amount visible, and tests discountFollowUpFeeWithVat
                    // >= 0 instead of followUpFeeWithVat.
                    binding.incConsultationInfo.tvConsultationFee.text = requireContext().getString(R.string.label_free)
                    if (consultation.discountFollowUpFeeWithVat >= 0) {
                        followUpFee = requireContext().getString(R.string.label_free)
                        binding.incConsultationInfo.tvFollowupWithin.text = TextFormatter.withinDaysLabel(
                            requireContext(),
                            language == "bn",
                            consultation.withinDuration
                        )
                        binding.incConsultationInfo.tvFollowupWithin.visibility = View.VISIBLE
                    }
                    binding.incConsultationInfo.tvFollowupFee.text = followUpFee
                } else if (fees[1].compareTo(1f) == 0) {
                    // The 1f branch shows fees[0] with no earlier amount, and the follow-up shows
                    // followUpFeeWithVat only when strictly positive, e.g. 0 keeps the fees[0]
                    // text; the earlier follow-up amount is always hidden.
                    binding.incConsultationInfo.tvConsultationFee.text =
                        TextFormatter.formatAmount(
                            fees[0],
                            true,
                            language
                        )
                    binding.incConsultationInfo.tvConsultationFeePrevious.visibility = View.GONE
                    if (consultation.followUpFeeWithVat > 0) {
                        followUpFee =
                            TextFormatter.formatAmount(
                                consultation.followUpFeeWithVat,
                                true,
                                language
                            )
                        binding.incConsultationInfo.tvFollowupWithin.text = TextFormatter.withinDaysLabel(
                            requireContext(),
                            language == "bn",
                            consultation.withinDuration
                        )
                        binding.incConsultationInfo.tvFollowupWithin.visibility = View.VISIBLE
                    }
                    binding.incConsultationInfo.tvFollowupFee.text = followUpFee
                    binding.incConsultationInfo.tvFollowupFeePrevious.visibility = View.GONE
                } else {
                    // Any other fees[1] value shows fees[0] and keeps the earlier amount, and the
                    // follow-up uses discountFollowUpFeeWithVat when strictly positive;
                    // tvFollowupWithin is only ever made visible in this method, never hidden.
                    binding.incConsultationInfo.tvConsultationFee.text =
                        TextFormatter.formatAmount(
                            fees[0],
                            true,
                            language
                        )
                    if (consultation.discountFollowUpFeeWithVat > 0) {
                        followUpFee =
                            TextFormatter.formatAmount(
                                consultation.discountFollowUpFeeWithVat,
                                true,
                                language
                            )
                        binding.incConsultationInfo.tvFollowupWithin.text = TextFormatter.withinDaysLabel(
                            requireContext(),
                            language == "bn",
                            consultation.withinDuration
                        )
                        binding.incConsultationInfo.tvFollowupWithin.visibility = View.VISIBLE
                    }
                    binding.incConsultationInfo.tvFollowupFee.text = followUpFee
                }
            }

            // The count is converted with toBengaliDigits only when language is "bn"; other
            // languages show the plain toString digits.
            var patients = it.noOfPatientServed.toString()
            if (language == "bn") {
                patients = TextFormatter.toBengaliDigits(patients)
            }

            binding.incConsultationInfo.tvPatientAttend.text = patients

            // Keeps only the text before the first space of memberSince, e.g. "2020-01-05
            // 10:00:00" gives "2020-01-05", which is then formatted as a full date.
            val doctimeJoin = it.user.memberSince.substring(
                0,
                it.user.memberSince.indexOf(" ")
            )
            if (doctimeJoin.isNotEmpty()) {
                binding.incConsultationInfo.tvJoinAt.text = DateTimeUtil.formatFullDate(
                    doctimeJoin,
                    requireContext()
                )
            }

            // averageConsultationTime under 60 is shown as one number with a minute label: above 1
            // uses label_minutes, while 1, 0 or negative values use label_minute.
            run {
                val context = requireContext()
                val averageConsultationTime = it.consultation.averageConsultationTime
                val sb = StringBuilder()
                if (averageConsultationTime < 60) {
                    if (averageConsultationTime > 1) {
                        sb.append(LocaleUtils.localizeDigits(averageConsultationTime.toString(), language))
                        sb.append(" ")
                        sb.append(context.getString(R.string.label_minutes))
                    } else {
                        sb.append(LocaleUtils.localizeDigits(averageConsultationTime.toString(), language))
                        sb.append(" ")
                        sb.append(context.getString(R.string.label_minute))
                    }
                } else {
                    // From 60 up, the quotient by 60 gets an hour label and the remainder a minute
                    // label, e.g. 125 gives "2" label_hours, then "5" label_minutes; 60 gives "1"
                    // label_hour with nothing after, and 61 adds "1" label_minute.
                    val minutes = averageConsultationTime / 60
                    val seconds = averageConsultationTime % 60
                    if (minutes > 1) {
                        sb.append(LocaleUtils.localizeDigits(minutes.toString(), language))
                        sb.append(" ")
                        sb.append(context.getString(R.string.label_hours))
                    } else {
                        sb.append(LocaleUtils.localizeDigits(minutes.toString(), language))
                        sb.append(" ")
                        sb.append(context.getString(R.string.label_hour))
                    }
                    // The separating space is added only when a remainder follows, so whole hours
                    // end without a trailing space.
                    if (seconds > 0)
                        sb.append(" ")
                    if (seconds > 1) {
                        sb.append(LocaleUtils.localizeDigits(seconds.toString(), language))
                        sb.append(" ")
                        sb.append(context.getString(R.string.label_minutes))
                    } else if (seconds == 1) {
                        sb.append(LocaleUtils.localizeDigits(seconds.toString(), language))
                        sb.append(" ")
                        sb.append(context.getString(R.string.label_minute))
                    }
                }

                binding.incConsultationInfo.tvAvgConsultationTime.text = sb.toString()
            }

            // searchCode is assigned as-is, with no digit localisation.
            binding.incConsultationInfo.tvDoctorCode.text = it.user.searchCode

            // The bio group is only ever made visible here; with a null or empty bio it keeps
            // whatever visibility the layout gives it.
            if (!it.bio.isNullOrEmpty()) {
                binding.tvDoctorBio.text = it.bio
                binding.grpBio.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets every static title through TextBinder.setTextOrResource, passing the translated label
     * together with a matching string resource.
     */
    fun applyLabels() {
        val binding = binding as DpInfoBinding
        TextBinder.setTextOrResource(binding.tvAtAGlance, atAGlanceLabel, R.string.label_at_a_glance)
        TextBinder.setTextOrResource(binding.incConsultationTime.tvInstantConsultationTime, instantConsultationTimeLabel, R.string.label_instant_consultation_time)
        TextBinder.setTextOrResource(binding.incConsultationTime.tvScheduledConsultationTime, appointmentConsultationTimeLabel, R.string.label_appointment_consultation_time)
        TextBinder.setTextOrResource(binding.incConsultationInfo.tvConsultationFeeTitle, consultationFeeLabel, R.string.label_consultation_fee)
        TextBinder.setTextOrResource(binding.incConsultationInfo.tvConsultationFeeVat, inclVatLabel, R.string.label_incl_vat_with_bracket)
        TextBinder.setTextOrResource(binding.incConsultationInfo.tvFollowupFeeTitle, followUpFeeLabel, R.string.label_follow_up_fee)
        // The same inclVatLabel is used for both the consultation and the follow-up VAT captions.
        TextBinder.setTextOrResource(binding.incConsultationInfo.tvFollowupFeeVat, inclVatLabel, R.string.label_incl_vat_with_bracket)
        TextBinder.setTextOrResource(binding.incConsultationInfo.tvPatientAttendTitle, patientAttendedLabel, R.string.label_patient_attended)
        TextBinder.setTextOrResource(binding.incConsultationInfo.tvJoinAtTitle, joinedDoctimeLabel, R.string.label_joined_doctime)
        TextBinder.setTextOrResource(binding.incConsultationInfo.tvAvgConsultationTimeTitle, avgConsultationTimeLabel, R.string.label_avg_consultation_time)
        TextBinder.setTextOrResource(binding.incConsultationInfo.tvDoctorCodeTitle, doctorCodeLabel, R.string.label_doctor_code)
        TextBinder.setTextOrResource(binding.tvDoctorBioTitle, aboutDoctorLabel, R.string.label_about_doctor)

    }

    /**
     * Returns one ConsultationTime per distinct day label, in Saturday-to-Friday order, whose
     * value holds every time range for that label.
     */
    private fun buildAvailabilitySlots(schedules: MutableList<ModelSchedule>): ArrayList<ConsultationTime> {
        val context = requireContext()
        val availableSlot: MutableList<ModelSchedule> = ArrayList()
        val tempWeekdays = ArrayList<Int>()

        Log.d("DateTimeUtil", "" + schedules.size)

        // Builds tempWeekdays parallel to schedules, so tempWeekdays[k] is the weekday index of
        // schedules[k].
        for (j in schedules.indices) {
            // Days are matched against the English string resources; a day that matches none of
            // them gets -1 and is left out of the sorted list.
            if (schedules[j].day.equals(context.getString(R.string.day_sat))) {
                tempWeekdays.add(0)
            } else if (schedules[j].day.equals(context.getString(R.string.day_sun))) {
                tempWeekdays.add(1)
            } else if (schedules[j].day.equals(context.getString(R.string.day_mon))) {
                tempWeekdays.add(2)
            } else if (schedules[j].day.equals(context.getString(R.string.day_tue))) {
                tempWeekdays.add(3)
            } else if (schedules[j].day.equals(context.getString(R.string.day_wed))) {
                tempWeekdays.add(4)
            } else if (schedules[j].day.equals(context.getString(R.string.day_thu))) {
                tempWeekdays.add(5)
            } else if (schedules[j].day.equals(context.getString(R.string.day_fri))) {
                tempWeekdays.add(6)
            } else {
                tempWeekdays.add(-1)
            }
        }

        // Add sorted availabilities to 'availableSlot' list
        for (l in 0..6) { // For Sat-Fri
            // Scanning all indices once per weekday keeps the input order among schedules of the
            // same day, e.g. two Saturday entries stay in their original order ahead of any Sunday
            // entry.
            for (k in tempWeekdays.indices) {
                if (l == tempWeekdays[k]) {
                    availableSlot.add(schedules[k])
                }
            }
        }

        Log.d("DateTimeUtil", "" + availableSlot.size)

        // availableDays and availableTimes grow together, so index i in one always belongs with
        // index i in the other.
        val availableDays = ArrayList<String>()
        val availableTimes = ArrayList<String>()

        var day = ""
        var count = 0
        // Merges runs of consecutive slots with identical fromTime and toTime into one "first -
        // last" day label. E.g. Sat, Sun, Mon at 9-5 then Tue at 10-2: i=0 stores "Sat" and count
        // becomes 1, i=1 continues, i=2 adds "Sat - Mon" with 9-5, and i=3 adds "Tue".
        for (i in availableSlot.indices) {
            val prevSlot = availableSlot[i]
            // The last slot is compared with a default-constructed ModelSchedule instead of a real
            // neighbour.
            var nextSlot = ModelSchedule()
            if ((i + 1) < availableSlot.size) {
                nextSlot = availableSlot[i + 1]
            }
            // Only the first slot of a matching run sets day; later slots in the same run skip
            // everything through continue, so count stays 1 until the run ends.
            if (prevSlot.fromTime == nextSlot.fromTime && prevSlot.toTime == nextSlot.toTime) {
                day = if (count == 0) {
                    prevSlot.day ?: ""
                } else {
                    continue
                }
                count++
            } else {
                // Closing a run resets count and day so the next run starts fresh; a lone slot
                // adds just its own day.
                if (count > 0) {
                    availableDays.add("$day - " + prevSlot.day)
                    count = 0
                    day = ""
                } else {
                    availableDays.add(prevSlot.day ?: "")
                }
                availableTimes.add(
                    DateTimeUtil.formatTimeOfDay(
                        prevSlot.fromTime,
                        language == "bn"
                    ) + " - " +
                            DateTimeUtil.formatTimeOfDay(
                                prevSlot.toTime,
                                language == "bn"
                            )
                )
            }
        }

        // Aggregating schedules with the same day
        val schedules1: MutableMap<String, String> = LinkedHashMap()
        for (i in availableDays.indices) { // Iterating and adding unique day and time in the another set, converting non-unique days to unique one
            val day: String = availableDays[i]
            // Keys are the day labels built above, so a range such as "Sat - Mon" and a single
            // "Sat" are separate entries.
            if (schedules1.containsKey(day)) { // There's day which holds first time, now have to include the next time to the same day
                val time = schedules1[day]
                // Falls back to the label_and resource when andLabel is null or empty, e.g. before
                // loadLabels has run; Sat with 9-12 and then 2-5 becomes "9-12 <and> 2-5".
                schedules1[day] = "$time ${if (andLabel.isNullOrEmpty()) requireContext().getString(R.string.label_and) else andLabel} " + availableTimes[i]
            } else {
                schedules1[day] = availableTimes[i]
            }
        }

        val scheduleList: MutableList<ConsultationTime> = ArrayList()
        for ((key, value) in schedules1) {
            // Only for "bn", each English day name in the key is replaced by its Bengali resource,
            // so a range key has both of its days replaced.
            val translatedKey = if (language == "bn") {
                key.replace(
                    context.getString(R.string.day_sat).toRegex(),
                    context.getString(R.string.day_sat_bangla)
                )
                    .replace(
                        context.getString(R.string.day_sun).toRegex(),
                        context.getString(R.string.day_sun_bangla)
                    )
                    .replace(
                        context.getString(R.string.day_mon).toRegex(),
                        context.getString(R.string.day_mon_bangla)
                    )
                    .replace(
                        context.getString(R.string.day_tue).toRegex(),
                        context.getString(R.string.day_tue_bangla)
                    )
                    .replace(
                        context.getString(R.string.day_wed).toRegex(),
                        context.getString(R.string.day_wed_bangla)
                    )
                    .replace(
                        context.getString(R.string.day_thu).toRegex(),
                        context.getString(R.string.day_thu_bangla)
                    )
                    .replace(
                        context.getString(R.string.day_fri).toRegex(),
                        context.getString(R.string.day_fri_bangla)
                    )
            } else {
                key
            }
            scheduleList.add(ConsultationTime(translatedKey,value))
        }

        // scheduleList was created as an ArrayList, so this cast matches the declared return type.
        return scheduleList as ArrayList<ConsultationTime>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast leaves doctor null when the argument is missing or is not a
            // ModelDoctor.
            doctor = it!!.getSerializable("doctor") as? ModelDoctor
        }
    }

    /**
     * Requests a fresh layout pass of the root each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        (binding as DpInfoBinding).root.requestLayout()
    }

    /**
     * Clears viewCache once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Gives the base class a way to empty the same viewCache without destroying the view.
     */
    override fun clearCache() {
        viewCache.clear()
    }
}
