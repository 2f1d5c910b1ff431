/*
 * Lets the user choose a duration in days on a NumberPicker, optionally through nine preset radio
 * buttons, and reports the choice to a Serializable PickerListener as text such as "2 Weeks".
 * setupViews reads every argument, builds the presets, seeds the picker from the "duration"
 * argument and wires the buttons. toDays turns a count plus unit text into days, and
 * formatDuration turns days back into text. Okay reports and dismisses; tapping a preset reports
 * at once unless ignoreNextChange suppresses that one report.
 */
package dialogs

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import api2.BaseDialogFragmentWithPermissions
import app.common.CommonUtil
import app.common.ViewUtils
import java.io.Serializable
import java.util.Locale
import net.lorvabex.professionals.R
import net.lorvabex.professionals.customs.MultiRowRadioGroup

class SliderValuePickerDialog2 : BaseDialogFragmentWithPermissions(), MultiRowRadioGroup.OnCheckedIdChangeListener {

    /** findViewCached under the name the picker's listeners use. */
    fun findCachedView(id: Int): View? = findViewCached(id)

    lateinit var listener: PickerListener
    private var selected: Int = INITIAL_VALUE
    /**
     * One-shot flag: when true, the next onCheckedIdChanged still moves the picker but skips the
     * listener call, then clears the flag.
     */
    @JvmField var ignoreNextChange = false
    /**
     * Preset counts, parallel by index to unitLabels; filled only for the days header, otherwise
     * left empty.
     */
    lateinit var listData: ArrayList<String>
    private var duration: String? = ""
    private var header: String? = ""
    /**
     * Unit text per preset index; paired with listData this gives 1 Day, 3 Days, 1 Week, 2 Weeks,
     * 3 Weeks, 1 Month, 2 Months, 3 Months, 4 Months, which toDays turns into 1, 3, 7, 14, 21, 30,
     * 60, 90 and 120 days.
     */
    private val unitLabels = arrayOf("Day","Days","Week","Weeks","Weeks","Month","Months","Months","Months").asList()
    /**
     * Upper bound of the picker; 120 equals the largest preset, 4 Months.
     */
    private var maxValue : Int? = 120


    enum class Action{
        OKAY, CANCEL
    }
    companion object {
        const val INITIAL_VALUE = 0
        /** INITIAL_VALUE, under the name the Java click handlers read. */
        const val DEFAULT_VALUE = INITIAL_VALUE
    }

    override fun getLayoutId(): Int = R.layout.dialog_slider_value_picker

    override fun clearCache() {}

    override fun setupViews() {
        // The "listener" argument must hold a PickerListener, or the cast fails; the !! on the
        // next line throws when the fragment has no arguments at all.
        listener = arguments?.getSerializable("listener") as PickerListener
        selected = arguments?.getInt("selected", INITIAL_VALUE)!!
        duration = arguments?.getString("duration")

        header = arguments?.getString("header")

        // Falls back to the field default when "max" is absent, so the picker range does not
        // shrink to 0..0. It is null only when there are no arguments.
        maxValue = arguments?.getInt("max", maxValue!!)

        requireView().findViewById<TextView>(R.id.title).text = header.toString()
        listData = arrayListOf()

        // Presets are built only when the header equals this exact text, trailing space included;
        // rb_7 to rb_9 are made visible only here.
        if(header == "Select number of days "){
            requireView().findViewById<RadioButton>(R.id.rb_7).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_8).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_9).visibility = View.VISIBLE


            //init data
            listData.add("1")
            listData.add("3")
            listData.add("1")
            listData.add("2")
            listData.add("3")
            listData.add("1")
            listData.add("2")
            listData.add("3")
            listData.add("4")

            val display = unitLabels
            // Each label joins count and unit, so index 3 reads "2 Weeks"; onCheckedIdChanged
            // later reads this label back to find the unit.
            requireView().findViewById<RadioButton>(R.id.rb_1).text = "${listData[0]} ${display[0]}"
            requireView().findViewById<RadioButton>(R.id.rb_2).text = "${listData[1]} ${display[1]}"
            requireView().findViewById<RadioButton>(R.id.rb_3).text = "${listData[2]} ${display[2]}"
            requireView().findViewById<RadioButton>(R.id.rb_4).text = "${listData[3]} ${display[3]}"
            requireView().findViewById<RadioButton>(R.id.rb_5).text = "${listData[4]} ${display[4]}"
            requireView().findViewById<RadioButton>(R.id.rb_6).text = "${listData[5]} ${display[5]}"
            requireView().findViewById<RadioButton>(R.id.rb_7).text = "${listData[6]} ${display[6]}"
            requireView().findViewById<RadioButton>(R.id.rb_8).text =  "${listData[7]} ${display[7]}"
            requireView().findViewById<RadioButton>(R.id.rb_9).text = "${listData[8]} ${display[8]}"

        }


        // set the min and max value for Days
        requireView().findViewById<NumberPicker>(R.id.numberPicker).minValue = 0
        // The range starts at 0, so Okay can report formatDuration(0), which is "0 Weeks".
        requireView().findViewById<NumberPicker>(R.id.numberPicker).maxValue = maxValue!!



        // Initialize the NumberPicker with the given duration and check the matching option
        if (!duration.isNullOrEmpty()) {
            // Only the first word is parsed as the count, while the whole text selects the unit:
            // "3 Weeks" gives toDays(3, "3 Weeks") = 21. A first word that is not an integer
            // throws NumberFormatException.
            Log.d("ValuePicker", "init: ${toDays(duration!!.split(" ")[0].toInt(), duration!!)}")
            requireView().findViewById<NumberPicker>(R.id.numberPicker).value = toDays(duration!!.split(" ")[0].toInt(), duration!!)

            // Checks the first preset whose day total equals the picker value; continuing the
            // example, 21 matches index 4 ("3" with "Weeks"), so rb_5 is checked. With an empty
            // listData nothing is checked.
            for (i in listData.indices) {
                val x = listData[i]
                val matchedDays = toDays(x.toInt(), unitLabels[i])
                if (matchedDays == requireView().findViewById<NumberPicker>(R.id.numberPicker).value) {
                    when (i) {
                        0 -> requireView().findViewById<RadioButton>(R.id.rb_1).isChecked = true
                        1 -> requireView().findViewById<RadioButton>(R.id.rb_2).isChecked = true
                        2 -> requireView().findViewById<RadioButton>(R.id.rb_3).isChecked = true
                        3 -> requireView().findViewById<RadioButton>(R.id.rb_4).isChecked = true
                        4 -> requireView().findViewById<RadioButton>(R.id.rb_5).isChecked = true
                        5 -> requireView().findViewById<RadioButton>(R.id.rb_6).isChecked = true
                        6 -> requireView().findViewById<RadioButton>(R.id.rb_7).isChecked = true
                        7 -> requireView().findViewById<RadioButton>(R.id.rb_8).isChecked = true
                        8 -> requireView().findViewById<RadioButton>(R.id.rb_9).isChecked = true
                    }
                    break
                }
            }
        }



        // selectionDividerHeight exists from API 29; older versions go through
        // CommonUtil.setDividerHeight. Both paths get 1dp converted to pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requireView().findViewById<NumberPicker>(R.id.numberPicker).selectionDividerHeight = ViewUtils.dpToPx(1)
        } else {
            CommonUtil.setDividerHeight(requireView().findViewById<NumberPicker>(R.id.numberPicker), ViewUtils.dpToPx(1))
        }


        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            this.dismiss()
        }

        requireView().findViewById<TextView>(R.id.okay).setOnClickListener {
            // Reports the picker value, not the checked preset, so a scrolled value of 10 reaches
            // the listener as "10 Days".
            listener.onValueSelected(Action.OKAY, formatDuration(requireView().findViewById<NumberPicker>(R.id.numberPicker).value))
            this.dismiss()
        }

        // This dialog starts listening for preset changes only after the preselection above has
        // been made.
        requireView().findViewById<MultiRowRadioGroup>(R.id.rg_options).setOnCheckedChangeListener(this)
        // Scrolling the picker changes the value that Okay reports.
        requireView().findViewById<NumberPicker>(R.id.numberPicker).setOnValueChangedListener { _, _, newVal ->
            Log.d("ValuePicker", "picked: ${formatDuration(newVal)}")
        }


    }

    /**
     * Converts a count and any text holding its unit into days by a case-insensitive substring
     * test: "week" multiplies by 7, "month" by 30, and anything else counts as days. "week" is
     * tested first, so text containing both words counts as weeks; toDays(2, "2 Months") is 60.
     */
    fun toDays(selectedUnit: Int, inputString: String): Int {
        Log.d("SliderValuePicker", "generateDays: ${inputString}")
        val converted = when {
            inputString.lowercase(Locale.ROOT).contains("week") -> {
                Log.d("SliderValuePicker", "Week found")
                selectedUnit * 7
            }
            inputString.lowercase(Locale.ROOT).contains("month") -> {
                Log.d("SliderValuePicker", "Month found")
                (selectedUnit * 30 ) // Assuming months have 30 days
            }
            else -> {
                Log.d("SliderValuePicker", "Days found")
                selectedUnit }// default
        }
        return converted
    }

    /**
     * Inverse of toDays, trying weeks, then months, then days, so a total divisible by both 7 and
     * 30 comes out in weeks: 14 gives "2 Weeks", 60 gives "2 Months", 210 gives "30 Weeks" and 5
     * gives "5 Days". Only a count of exactly 1 takes the singular unit.
     */
    fun formatDuration(numberOfDays: Int): String {
        return when {
            numberOfDays % 7 == 0 -> { // Check if it's a multiple of 7 (weeks)
                val weeks = numberOfDays / 7
                if (weeks == 1) "$weeks Week" else "$weeks Weeks"
            }
            numberOfDays % 30 == 0 -> { // Check if it's a multiple of 30 (months)
                val months = numberOfDays / 30
                if (months == 1) "$months Month" else "$months Months"
            }
            else -> {
                val suffix = if (numberOfDays == 1) "Day" else "Days"
                "$numberOfDays $suffix"
            }
        }
    }

    /**
     * Finds the newly checked button in the group and compares it by identity with rb_1 to rb_9.
     * The matching branch sets the picker to that preset's days, taking the count from listData
     * and the unit from the button's own label. A checkedId with no button in the group does
     * nothing.
     */
    override fun onCheckedIdChanged(group: MultiRowRadioGroup?, checkedId: Int) {
        group?.findViewById<RadioButton>(checkedId)?.let { checked ->
            when (checked) {
                requireView().findViewById<RadioButton>(R.id.rb_1) -> {
                    if(requireView().findViewById<RadioButton>(R.id.rb_1).isChecked){
                        // The isChecked test skips the update when the matched button is not
                        // checked.
                        requireView().findViewById<NumberPicker>(R.id.numberPicker).value = toDays(listData[0].toInt(), requireView().findViewById<RadioButton>(R.id.rb_1).text.toString())
                    }

                }
                requireView().findViewById<RadioButton>(R.id.rb_2) -> {
                    if(requireView().findViewById<RadioButton>(R.id.rb_2).isChecked){
                        requireView().findViewById<NumberPicker>(R.id.numberPicker).value = toDays(listData[1].toInt(), requireView().findViewById<RadioButton>(R.id.rb_2).text.toString())
                    }

                }
                requireView().findViewById<RadioButton>(R.id.rb_3) -> {
                    if(requireView().findViewById<RadioButton>(R.id.rb_3).isChecked){
                        requireView().findViewById<NumberPicker>(R.id.numberPicker).value = toDays(listData[2].toInt(), requireView().findViewById<RadioButton>(R.id.rb_3).text.toString())
                    }

                }
                requireView().findViewById<RadioButton>(R.id.rb_4) -> {
                    if(requireView().findViewById<RadioButton>(R.id.rb_4).isChecked){
                        requireView().findViewById<NumberPicker>(R.id.numberPicker).value = toDays(listData[3].toInt(), requireView().findViewById<RadioButton>(R.id.rb_4).text.toString())
                    }

                }
                requireView().findViewById<RadioButton>(R.id.rb_5) -> {
                    if(requireView().findViewById<RadioButton>(R.id.rb_5).isChecked){
                        requireView().findViewById<NumberPicker>(R.id.numberPicker).value = toDays(listData[4].toInt(), requireView().findViewById<RadioButton>(R.id.rb_5).text.toString())
                    }

                }
                requireView().findViewById<RadioButton>(R.id.rb_6) -> {
                    if(requireView().findViewById<RadioButton>(R.id.rb_6).isChecked){
                        requireView().findViewById<NumberPicker>(R.id.numberPicker).value = toDays(listData[5].toInt(), requireView().findViewById<RadioButton>(R.id.rb_6).text.toString())
                    }

                }
                requireView().findViewById<RadioButton>(R.id.rb_7) -> {
                    if(requireView().findViewById<RadioButton>(R.id.rb_7).isChecked){
                        requireView().findViewById<NumberPicker>(R.id.numberPicker).value = toDays(listData[6].toInt(), requireView().findViewById<RadioButton>(R.id.rb_7).text.toString())
                    }

                }
                requireView().findViewById<RadioButton>(R.id.rb_8) -> {
                    if(requireView().findViewById<RadioButton>(R.id.rb_8).isChecked){
                        requireView().findViewById<NumberPicker>(R.id.numberPicker).value = toDays(listData[7].toInt(), requireView().findViewById<RadioButton>(R.id.rb_8).text.toString())
                    }

                }
                requireView().findViewById<RadioButton>(R.id.rb_9) -> {
                    if(requireView().findViewById<RadioButton>(R.id.rb_9).isChecked){
                        requireView().findViewById<NumberPicker>(R.id.numberPicker).value = toDays(listData[8].toInt(), requireView().findViewById<RadioButton>(R.id.rb_9).text.toString())
                    }

                }

            }

            // The report uses Action.OKAY but does not dismiss, so the dialog stays open after
            // each preset tap. When ignoreNextChange is set, this one report is dropped and the
            // flag is reset.
            if (!ignoreNextChange) {
                listener.onValueSelected(Action.OKAY, formatDuration(requireView().findViewById<NumberPicker>(R.id.numberPicker).value))
            } else {
                ignoreNextChange = false
            }
        }
    }

    /**
     * The listener travels in the arguments Bundle, so it has to be Serializable; it receives an
     * Action and the text from formatDuration.
     */
    interface PickerListener : Serializable {
        fun onValueSelected(action: Action, value: String)
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadData() {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sets the base class's rootView to null once the base dismissal handling has run.
        rootView = null
    }
}
