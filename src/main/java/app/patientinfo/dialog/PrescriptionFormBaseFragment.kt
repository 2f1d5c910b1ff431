/*
 * Base fragment for the prescription form. It holds the values being entered for a drug (name,
 * detail, prescription, instruction, frequency and duration) and shares RecyclerView setup with
 * the field subclasses. It keeps prescription and the host activity in plain fields under the
 * names the Java callbacks read. updateAddButtonState enables the add-medicine button only when
 * the required fields are filled. Every view lookup goes through requireView, so these methods
 * must be called only while the view exists.
 */
package app.patientinfo.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api2.BaseDialogFragmentWithPermissions
import app.listeners.ValueSelectionListener
import net.lorvabex.professionals.R
import net.lorvabex.professionals.eprescription.models.DrugDetail
import net.lorvabex.professionals.eprescription.models.Rx

abstract class PrescriptionFormBaseFragment : BaseDialogFragmentWithPermissions(), ValueSelectionListener {

    /**
     * Replaced on every setupRecyclerView call, so it holds the manager of the most recently
     * set-up list.
     */
    lateinit var layoutManager: LinearLayoutManager

    @JvmField
    var drugName: String? = null
    var drugDetail: DrugDetail? = null
    /**
     * The setter copies the value into rx. Writing rx directly does not update this property.
     */
    var prescription: Rx? = null
        set(value) {
            field = value
            rx = value
        }

    /** [prescription] as a plain field, under the name the Java callbacks read (fragment.rx). */
    @JvmField
    var rx: Rx? = null

    /** The host activity as a plain field, under the name the Java callbacks read (fragment.activity); set in onAttach. */
    @JvmField
    var activity: FragmentActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned here so that it is not null from attach onward.
        activity = mActivity
    }

    var instruction: String? = null

    var frequency: String? = null

    var duration: String? = null
    var durationPeriod: String? = null

    /** [findViewCached] under the name the Java listeners call it by. */
    fun findCachedView(id: Int): View? = findViewCached(id)

    fun setupRecyclerView(view: RecyclerView) {
        layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        view.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            layoutManager = this@PrescriptionFormBaseFragment.layoutManager
        }
    }

    /**
     * With buy true (the default), frequency and duration must be non-blank, duration must not be
     * exactly "0", and a period must be checked. For example, a duration of "0" keeps the button
     * disabled. With false or null, only frequency and a checked period are needed.
     */
    fun updateAddButtonState(buy: Boolean? = true) {

        if (buy == true) {
            val isEnabled = requireView().findViewById<EditText>(R.id.et_frequency).text.toString().trim().isNotEmpty() &&
                    requireView().findViewById<EditText>(R.id.et_duration).text.toString().trim().isNotEmpty() &&
                    requireView().findViewById<EditText>(R.id.et_duration).text.toString().let { it.isNotEmpty() && it != "0" } &&
                    requireView().findViewById<RadioGroup>(R.id.rg_duration_period).checkedRadioButtonId != -1
            requireView().findViewById<Button>(R.id.btn_add_medicine).isEnabled = isEnabled

        } else {
            val isEnabled = requireView().findViewById<EditText>(R.id.et_frequency).text.toString().trim().isNotEmpty() &&
                    requireView().findViewById<RadioGroup>(R.id.rg_duration_period).checkedRadioButtonId != -1
            requireView().findViewById<Button>(R.id.btn_add_medicine).isEnabled = isEnabled
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
