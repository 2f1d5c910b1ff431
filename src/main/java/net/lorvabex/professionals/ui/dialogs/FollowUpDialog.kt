/*
 * Fills a full-screen dialog about one follow-up visit, showing the doctor and patient, a title
 * and description, a primary action and an ignore button. The caller puts the visit, an upcoming
 * flag and a Serializable click listener into the arguments Bundle under the keys "v", "t" and
 * "l", and setupViews reads all three before it fills any view. Each text first looks for a
 * non-empty entry in strings and otherwise falls back to the bundled resource. The text also
 * depends on whether the visit is upcoming or past, whether the doctor is online and the doctor's
 * gender. For a past visit the due date is the prescription upload date plus the follow-up window.
 */
package net.lorvabex.professionals.ui.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import api2.BaseDialogFragmentWithPermissions
import app.common.CommonUtil
import app.common.DateTimeUtil
import app.common.LocaleUtils
import app.common.TextFormatter
import avatar.LetterAvatar
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import de.hdodenhof.circleimageview.CircleImageView
import java.io.Serializable
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelVisit

@SuppressLint("NonConstantResourceId")
class FollowUpDialog : BaseDialogFragmentWithPermissions() {
    /**
     * Set from the "v" argument in setupViews, and used with !! from then on, including in
     * onClickPrimary.
     */
    var followUp: ModelVisit? = null
    /**
     * True selects the "you have a follow-up" texts, and false selects the "you had a follow-up"
     * texts with a computed date.
     */
    var isUpcoming = false
    /**
     * Must be Serializable so it can travel inside the arguments Bundle under "l".
     */
    lateinit var listener: OnClickListener

    @BindView(R.id.img_primary_button)
    internal lateinit var imgPrimary: ImageView

    @BindView(R.id.ll_primary)
    internal lateinit var llPrimary: LinearLayout

    @BindView(R.id.txt_primary_button)
    internal lateinit var tvPrimary: TextView

    @BindView(R.id.tv_description)
    internal lateinit var tvDescription: TextView

    @BindView(R.id.img_online)
    internal lateinit var imgOnline: ImageView

    @BindView(R.id.tv_doctor_is_offline)
    internal lateinit var tvDoctorOffline: TextView

    @BindView(R.id.txt_doctor_name)
    internal lateinit var tvDoctor: TextView

    @BindView(R.id.txt_patient_name)
    internal lateinit var tvPatient: TextView

    @BindView(R.id.txt_degree)
    internal lateinit var tvDegree: TextView

    @BindView(R.id.txt_specialty)
    internal lateinit var tvSpecialty: TextView

    @BindView(R.id.img_doctor)
    internal lateinit var imgDoctor: CircleImageView

    @BindView(R.id.img_patient)
    internal lateinit var imgPatient: CircleImageView

    /**
     * Maps a view id to the view found for it, so findCachedView searches the hierarchy only once
     * per id.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Optional text overrides keyed by name. Plain labels are cast to CharSequence and format
     * templates to String, and each template is filled by LocaleUtils.formatPlaceholders with an
     * argument array.
     */
    val strings = HashMap<String, Any>()

    /**
     * Works through the title, the description, the doctor block, the patient block and then the
     * primary button styling.
     */
    override fun setupViews() {
        followUp = arguments?.getSerializable("v") as ModelVisit
        isUpcoming = arguments?.getBoolean("t") as Boolean
        listener = arguments?.getSerializable("l") as OnClickListener
        if (followUp == null) return
        if (isUpcoming) {
            (findCachedView(R.id.tv_title) as TextView).apply {
                // An override that is null or empty counts as missing, so the bundled resource is
                // used instead.
                text = if ((strings["label_you_have_a_follow_up"] as CharSequence?).isNullOrEmpty())
                    activity?.getString(R.string.label_you_have_follow_up) else
                    strings["label_you_have_a_follow_up"] as CharSequence?
            }
            if (followUp!!.doctor.isOnline == 1) {
                // The comparison ignores case. Any value other than "male" picks the "she" label.
                if (followUp!!.doctor.gender.lowercase() == "male") {
                    descriptionView().apply {
                        text = if ((strings["fmt_you_have_follow_up_with_your_doctor"] as CharSequence?).isNullOrEmpty())
                            activity?.getString(R.string.fmt_you_have_follow_up_with_your_doctor, getString(R.string.label_he)) else
                            LocaleUtils.formatPlaceholders(strings["fmt_you_have_follow_up_with_your_doctor"] as String,arrayOf<Any?>(strings["label_he"]))
                    }
                } else {
                    descriptionView().apply {
                        text = if ((strings["fmt_you_have_follow_up_with_your_doctor"] as CharSequence?).isNullOrEmpty())
                            activity?.getString(R.string.fmt_you_have_follow_up_with_your_doctor, getString(R.string.label_she)) else
                            LocaleUtils.formatPlaceholders(strings["fmt_you_have_follow_up_with_your_doctor"] as String,arrayOf<Any?>(strings["label_she"]))
                    }
                }
            } else {
                // An offline doctor gets one fixed message with no pronoun.
                descriptionView().apply {
                    text = if ((strings["label_you_have_follow_up_with_your_doctor_offline"] as CharSequence?).isNullOrEmpty())
                        (activity?.getString(R.string.label_you_have_follow_up_with_your_doctor_offline)) else
                        strings["label_you_have_follow_up_with_your_doctor_offline"] as CharSequence?
                }
            }
        } else {
            (findCachedView(R.id.tv_title) as TextView).apply {
                text = if ((strings["label_you_had_a_follow_up"] as CharSequence?).isNullOrEmpty())
                    (activity?.getString(R.string.you_had_follow_up)) else
                    strings["label_you_had_a_follow_up"] as CharSequence?
            }
            // Keeps the text before the first space, dropping the time part of the upload
            // timestamp.
            val prescriptionUploadedAt = followUp?.prescriptionUploadedDate?.let { uploadedAt ->
                val index: Int = uploadedAt.indexOf(" ")
                uploadedAt.substring(0, index)

            }
            Log.e("Q#_DATE", "prescriptionUploadedAt: $prescriptionUploadedAt")
            // The number of days added to the upload date.
            val followUpDays = followUp?.followUpWithinDay!!
            // Follow-up date is the prescription upload date plus the follow-up window
            var date = DateTimeUtil.getYear(prescriptionUploadedAt) + "/" + DateTimeUtil.zeroPad(
                DateTimeUtil.getMonthNumber(prescriptionUploadedAt)
            ) + "/" + DateTimeUtil.zeroPad(DateTimeUtil.getDay(prescriptionUploadedAt))
            Log.e("Q#_DATE", "Followup modified date: $date")
            // The pattern matches the slash-separated string built just above, so parse can read
            // it.
            val sdf: DateFormat = SimpleDateFormat("yyyy/MM/dd")
            date = try {
                val endDate = sdf.parse(date)
                val endCal = Calendar.getInstance()
                if (endDate != null) endCal.time = endDate
                // Calendar carries overflow into the next month and year. For example, day 28 of a
                // 30-day month plus 7 days gives day 5 of the next month.
                endCal.add(Calendar.DATE, followUpDays)
                // Calendar.MONTH is zero-based, so 1 is added to print January as 01.
                endCal[Calendar.YEAR].toString() + "-" + DateTimeUtil.toTwoDigits(endCal[Calendar.MONTH] + 1) + "-" + DateTimeUtil.toTwoDigits(endCal[Calendar.DATE])
            } catch (ex: ParseException) {
                ex.printStackTrace()
                ""
            }

            // Rebuilds the dashed date with the day and month padded to two digits.
            val tempDay = DateTimeUtil.toTwoDigits(Integer.parseInt(DateTimeUtil.getDay(date)))
            val tempMonth = DateTimeUtil.zeroPad(DateTimeUtil.getMonthNumber(date))
            date = DateTimeUtil.getYear(date) + "-" + tempMonth + "-" + tempDay
            Log.e("Q#_DATE", "date: $date")

            // Turns the numeric date into a month name, the day and the year, as in "<month> 5,
            // <year>", which then fills the description template.
            date = DateTimeUtil.getMonthName(Integer.parseInt(DateTimeUtil.getMonthNumber(date))) + " " + DateTimeUtil.getDay(
                date
            ) + ", " + DateTimeUtil.getYear(date)

            if (followUp!!.doctor.isOnline == 1) {
                if (followUp!!.doctor.gender.lowercase() == "male") {
                    descriptionView().apply {
                        text = if ((strings["fmt_you_had_a_follow_up_with_your_doctor_online"] as CharSequence?).isNullOrEmpty())
                            // This template takes two arguments, the date first and the pronoun
                            // second, in both the resource and the override form.
                            activity?.getString(R.string.fmt_you_had_a_follow_up_with_your_doctor_online, date, getString(R.string.label_he))
                        else
                            LocaleUtils.formatPlaceholders(strings["fmt_you_had_a_follow_up_with_your_doctor_online"] as String,arrayOf<Any?>(date,strings["label_he"]))
                    }
                } else {
                    descriptionView().apply {
                        text = if ((strings["fmt_you_had_a_follow_up_with_your_doctor_online"] as CharSequence?).isNullOrEmpty())
                            activity?.getString(R.string.fmt_you_had_a_follow_up_with_your_doctor_online, date, getString(R.string.label_she)) else
                            LocaleUtils.formatPlaceholders(strings["fmt_you_had_a_follow_up_with_your_doctor_online"] as String,arrayOf<Any?>(date,strings["label_she"]))
                    }
                }
            } else {
                // Offline doctors get a template that takes only the date.
                descriptionView().apply {
                    text = (if ((strings["fmt_you_had_a_follow_up_with_your_doctor"] as CharSequence?).isNullOrEmpty())
                        activity?.getString(R.string.fmt_you_had_a_follow_up_with_your_doctor, date) else
                        LocaleUtils.formatPlaceholders(strings["fmt_you_had_a_follow_up_with_your_doctor"] as String,arrayOf<Any?>(date))) }
            }
        }
        // The doctor block is filled the same way whether the visit is upcoming or past.
        tvDoctor.text = followUp!!.doctor.name
        val specialties: MutableList<String?> = ArrayList(followUp!!.doctor.specialties.size)
        for (constant in followUp!!.doctor.specialties) {
            specialties.add(constant.professionName)
        }
        // Joins the names with a bare comma, so two specialties show as "A,B".
        tvSpecialty.text = TextUtils.join(",", specialties)
        if (followUp!!.doctor != null) {
            activity?.let {
                val imgUrl = followUp!!.doctor.photo
                // The letter avatar built from the doctor's name is the placeholder while Glide
                // loads the photo.
                val bitmapDrawable = LetterAvatar.createDefaultLetterIcon(
                    it,
                    CommonUtil.toRoleName(followUp!!.doctor.name, 3)!!
                )
                // Exceptions thrown while setting up the Glide load are only printed, so the
                // dialog still shows.
                try {
                    Glide.with(it)
                        .load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(bitmapDrawable)
                        .into(imgDoctor)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else imgDoctor.setImageDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_user) })
        // When there are no degree names, tvDegree keeps whatever text the layout gives it.
        if (followUp!!.doctor.degreeNames.isNotEmpty()) {
            val degrees: MutableList<String> = ArrayList(
                followUp!!.doctor.degreeNames.size
            )
            for (constant in followUp!!.doctor.degreeNames) {
                degrees.add(constant)
            }
            tvDegree.text = TextUtils.join(",", degrees)
        }
        // With the age label "Age" and an age of 30 this shows "Name (Age: 30Y)".
        tvPatient.text = followUp!!.name + " (" + activity?.getString(R.string.age) + ": " + followUp!!.age + "Y)"
        // Without a patient photo the generic user icon is shown instead of a letter avatar.
        if (followUp!!.photo != null) {
            activity?.let {
                val imgUrl = followUp!!.photo
                val bitmapDrawable = LetterAvatar.createDefaultLetterIcon(
                    it,
                    CommonUtil.toRoleName(followUp!!.name, 2)!!
                )
                try {
                    Glide.with(it)
                        .load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(bitmapDrawable)
                        .into(imgPatient)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else {
            imgPatient.setImageDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_user) })
        }
        // An online doctor gets a video icon, a "see doctor now" label and a green tint. An
        // offline doctor gets the offline label, a notification icon, "notify me" and a blue tint.
        if (followUp!!.doctor.isOnline == 1) {
            tvDoctorOffline.visibility = View.GONE
            imgOnline.setImageDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_online_border_white) })
            imgPrimary.setImageDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_video) })
            tvPrimary.text = activity?.getString(R.string.btn_see_doctor_now)
            // Tints the background drawable of the primary button container.
            TextFormatter.tintDrawable(activity, llPrimary.background, R.color.color_green)
        } else {
            tvDoctorOffline.visibility = View.VISIBLE
            imgOnline.setImageDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_offline) })
            imgPrimary.setImageDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_notification_set) })
            tvPrimary.text = activity?.getString(R.string.notify_me)
            TextFormatter.tintDrawable(activity, llPrimary.background, R.color.color_blue_ribbon)
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.ll_primary)
    fun onClickPrimary() {
        // The dialog is dismissed before the listener runs, so the listener's action happens after
        // it closes.
        dismiss()
        val clickListener = listener
        // fails fast when the visit or its doctor is missing
        followUp!!.doctor.isOnline
        clickListener.onClickPrimary()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A translucent theme without a title bar, applied in onCreate before the dialog's window
        // is created.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun loadData() {
    }

    /**
     * Looks in the cache first and only then searches the fragment's view, storing any hit under
     * the id.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // The result is cached under the given id. It returns null when the fragment has no
            // view yet.
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    /**
     * Every description branch in setupViews writes through this accessor.
     */
    fun descriptionView(): TextView {
        return (tvDescription)
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.btn_ignore)
    fun onClickIgnore() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views from a destroyed hierarchy must not come back from findCachedView when the view is
        // recreated.
        viewCache.clear()
    }

    /**
     * Empties the same cache that findCachedView fills.
     */
    override fun clearCache() {
        viewCache.clear()
    }

    override fun getLayoutId(): Int
        = R.layout.dialog_follow_up

    /**
     * Extends Serializable so an implementation can be put into the dialog's arguments.
     */
    interface OnClickListener : Serializable {
        fun onClickPrimary()
    }

}
