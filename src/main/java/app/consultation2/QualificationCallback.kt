/*
 * Redraws the host fragment's qualification list when an API call finishes. On a success with
 * non-empty data, it reads AppConfig.degrees, not the payload. If that list has entries, it
 * inflates one card per degree, attaches edit and delete listeners and enables the Next button. If
 * the list is empty, it shows the empty layout and disables Next. A success with empty data
 * changes nothing, and a failure shows an error toast.
 */
package app.consultation2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import net.lorvabex.professionals.R
import entities.DegreeModel
import api2.BaseApiClient
import handlers.DeleteClickListener
import app.adapters.MultiActionClickListener
import app.common.DateTimeUtil
import app.util.ToastUtils
import app.core.AppConfig

internal class QualificationCallback(
    private val host: ProfessionalQualificationFragment
) : BaseApiClient.ApiCallback {

    /**
     * The data string is only checked for emptiness; the cards come from AppConfig.degrees, which
     * must already be up to date.
     */
    override fun onSuccess2(message: String, data: String) {
        if (data.isNotEmpty()) {
            if (AppConfig.degrees.size > 0) {
                host.binding!!.layoutEmpty.visibility  = View.GONE
                host.binding!!.layoutQualifications.visibility = View.VISIBLE
                host.binding!!.btnNext.background = ContextCompat.getDrawable(host.mContext!!, R.drawable.bg_button_enable)
                host.binding!!.btnNext.isEnabled = true
                host.binding!!.btnNext.isClickable = true
                // Clears the old cards first, so that a repeated success does not add duplicates.
                host.binding!!.qualificationContainer.removeAllViews()
                for (i in 0 until AppConfig.degrees.size) {
                    val qualificationModel: DegreeModel = AppConfig.degrees[i]
                    val inflater =
                        host.mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // The card is inflated with no parent and is attached to the container at the
                    // end of the loop.
                    val cardQualification: View = inflater.inflate(R.layout.view_qualification_card, null)
                    val title: TextView = cardQualification.findViewById(R.id.txt_card_name)
                    val tvInstitute: TextView = cardQualification.findViewById(R.id.txt_first_field_name)
                    val tvInstituteValue: TextView = cardQualification.findViewById(R.id.txt_first_field_value)
                    val tvPassingYear: TextView = cardQualification.findViewById(R.id.txt_second_field_name)
                    val tvPassingYearValue: TextView = cardQualification.findViewById(R.id.txt_second_field_value)
                    val tvDuration: TextView = cardQualification.findViewById(R.id.txt_third_field_name)
                    val tvDurationValue: TextView = cardQualification.findViewById(R.id.txt_third_field_value)
                    val tvArea: TextView = cardQualification.findViewById(R.id.txt_fourth_field_name)
                    val tvAreaValue: TextView = cardQualification.findViewById(R.id.txt_fourth_field_value)
                    val tvRemark: TextView = cardQualification.findViewById(R.id.txt_fifth_field_name)
                    val tvRemarkValue: TextView = cardQualification.findViewById(R.id.txt_fifth_field_value)
                    val edit: ImageView = cardQualification.findViewById(R.id.img_edit)
                    val delete: ImageView = cardQualification.findViewById(R.id.img_delete)
                    // The row labels do not follow the variable names: row two is labelled
                    // institute location, row three passing year, row four duration and row five
                    // speciality.
                    tvInstitute.text = host.mContext!!.getString(R.string.hint_institute_name)
                    tvPassingYear.text = host.mContext!!.getString(R.string.hint_institute_location)
                    tvDuration.text = host.mContext!!.getString(R.string.hint_passing_year)
                    tvArea.text = host.mContext!!.getString(R.string.hint_duration)
                    tvRemark.text = host.mContext!!.getString(R.string.speciality)
                    title.text = qualificationModel.title
                    // A null institute leaves the layout's own text in place.
                    if (qualificationModel.institute != null) tvInstituteValue.text = qualificationModel.institute
                    val name = qualificationModel.instituteModel?.name
                    // When there is no institute model, or it has no name, the row shows the
                    // label_note_selected string.
                    if (qualificationModel.instituteModel == null
                        || name == null
                    ) tvPassingYearValue.text = host.getString(R.string.label_note_selected) else tvPassingYearValue.text = name
                    // A passingYear of -1 leaves the row at the layout's own text.
                    if (qualificationModel.passingYear != -1) tvDurationValue.text = qualificationModel.passingYear.toString()
                    tvAreaValue.text = DateTimeUtil.formatExperienceYears(qualificationModel.duration)
                    // Both remark rows are shown only when the remark and its text are non-null;
                    // otherwise both are set to GONE.
                    if (qualificationModel.remark != null
                        && qualificationModel.remark!!.text != null
                    ) {
                        tvRemark.visibility = View.VISIBLE
                        tvRemarkValue.visibility = View.VISIBLE
                        tvRemarkValue.text = qualificationModel.remark!!.text
                    } else {
                        tvRemark.visibility = View.GONE
                        tvRemarkValue.visibility = View.GONE
                    }
                    // Edit gets the card's index i with code 4, while delete gets the DegreeModel
                    // itself with code 6.
                    edit.setOnClickListener(MultiActionClickListener(host, i,4))
                    delete.setOnClickListener(DeleteClickListener(host, qualificationModel, 6))
                    host.binding!!.qualificationContainer.addView(cardQualification)
                    host.binding!!.qualificationContainer.requestFocus()
                }
            } else {
                // The degrees list is empty, so the empty state is shown and Next cannot be
                // pressed.
                host.binding!!.layoutEmpty.visibility = View.VISIBLE
                host.binding!!.layoutQualifications.visibility  = View.GONE
                host.binding!!.btnNext.background = ContextCompat.getDrawable(
                    host.mContext!!,
                    R.drawable.bg_disable_button
                )
                host.binding!!.btnNext.isEnabled = false
                host.binding!!.btnNext.isClickable = false
            }
        }
    }

    override fun onFailure(message: String, error: String) {
        // Only the message is shown; the error string is ignored.
        ToastUtils.showError(host.mContext, message)
    }
}
