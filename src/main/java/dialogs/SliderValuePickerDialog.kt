/*
 * Shows a dialog where a whole number is picked, either on a NumberPicker or from six preset
 * options, and reports the choice through a serializable callback taken from the fragment
 * arguments. setupViews reads the arguments, fills listData according to the header text, labels
 * the six radio buttons, sets the picker range and checks the option matching the incoming
 * duration. The picker and the radio group stay in step both ways: checking an option moves the
 * picker, and moving the picker onto a preset checks its option. In that second case
 * suppressCallback keeps the check from being reported to the listener. Cancel and okay both
 * report the picker value and dismiss.
 */
package dialogs

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.widget.RadioButton
import api2.BaseDialogFragmentWithPermissions
import app.common.CommonUtil
import app.common.ViewUtils.dpToPx
import java.io.Serializable
import android.widget.NumberPicker
import android.widget.TextView
import net.lorvabex.professionals.R
import net.lorvabex.professionals.customs.MultiRowRadioGroup

class SliderValuePickerDialog : BaseDialogFragmentWithPermissions(), MultiRowRadioGroup.OnCheckedIdChangeListener {

    /**
     * Copied from the "selected" argument and passed back unchanged in every callback; nothing in
     * the dialog edits it.
     */
    private var selectedValue = 0
    /** selectedValue as a plain field, under the name the Java click handlers read; set with it. */
    @JvmField
    var pickerType = 0
    var duration: String? = ""
    /**
     * Upper bound for the picker: 60 unless the "max" argument replaces it.
     */
    private var max:Int? = 60
    /**
     * Extends Serializable so callers can place the listener in the arguments Bundle, where
     * setupViews reads it back with getSerializable.
     */
    interface OnClickListener:Serializable {
        fun onValuePicked(
            action: ClickAction,
            value:Int,
            duration:String
        )
    }
    lateinit var listener: OnClickListener

    enum class ClickAction {
        OKAY,
        CANCEL
    }

    var header: String? = ""
    override fun getLayoutId() = R.layout.dialog_slider_value_picker
    override fun setupViews() {
        // Requires the arguments to hold a "listener" entry of this type, since the cast throws
        // otherwise.
        listener = arguments?.getSerializable("listener") as OnClickListener
        selectedValue = arguments?.getInt("selected",0)!!
        pickerType = selectedValue
        duration = arguments?.getString("duration")
        header = arguments?.getString("header")
        // Falls back to the field default when "max" is missing, so the picker range stays above
        // its minimum of 1.
        max = arguments?.getInt("max", max!!)
        title.text = header.toString()

        listData = ArrayList()

        // The header must equal one of these literal strings to get presets. For any other header,
        // listData stays empty, setOptionLabels is not called and the options keep their layout
        // text.
        when(header){
            "Select number of days" -> {
                listData.add("3")
                listData.add("5")
                listData.add("7")
                listData.add("10")
                listData.add("14")
                listData.add("15")


                setOptionLabels(requireContext().getString(R.string.days))
            }

            "Select number of weeks" -> {
                listData.add("1")
                listData.add("2")
                listData.add("3")
                listData.add("4")
                listData.add("5")
                listData.add("7")


                setOptionLabels(requireContext().getString(R.string.weeks))
            }

            "Select number of months" -> {
                listData.add("1")
                listData.add("2")
                listData.add("3")
                listData.add("4")
                listData.add("5")
                listData.add("6")

                setOptionLabels(requireContext().getString(R.string.months))
            }

        }
        

        numberPicker.minValue  =1
        numberPicker.maxValue  =max!!

        if(!duration.isNullOrEmpty()){
            // duration must parse as an integer. The loop then checks the preset equal to it: with
            // the weeks list and "4", the picker shows 4 and the loop stops at index 3, checking
            // rb_4; with "6", no preset matches and no option is checked.
            numberPicker.value  = duration!!.toInt()


            for (i in listData.indices) {
                if(listData[i].toInt() == duration!!.toInt()){
                    when(i){
                        0 -> {
                            rb_1.isChecked = true
                        }
                        1->{
                            rb_2.isChecked = true
                        }
                        2-> {
                            rb_3.isChecked = true
                        }
                            3->{
                                rb_4.isChecked = true
                            }
                        4->{
                            rb_5.isChecked = true
                        }

                        5->{
                            rb_6.isChecked = true
                        }



                    }

                    break
                }
            }


        }


        // selectionDividerHeight exists only from API 29 on, so older versions go through
        // CommonUtil.setDividerHeight with the same 1 dp.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            numberPicker.selectionDividerHeight = dpToPx(1)
        } else {
            CommonUtil.setDividerHeight(numberPicker, dpToPx(1))
        }




        cancel.setOnClickListener {
            // Cancel still reports the current picker value, tagged CANCEL.
            listener.onValuePicked(ClickAction.CANCEL, selectedValue, numberPicker.value.toString())
            dismiss()
        }
        okay.setOnClickListener {
            listener.onValuePicked(ClickAction.OKAY, selectedValue, numberPicker.value.toString())
            dismiss()
        }
        // Registered after the initial option is checked above, so that pre-selection happens
        // before this dialog listens for checks.
        rg_options.setOnCheckedChangeListener(this)


        numberPicker.setOnValueChangedListener { _, _, newValue ->
            // mirror the picked value on the matching option without notifying the listener
            val index = listData.indexOf(newValue.toString())
            // Only presets have an option. A value not in listData gives -1 and leaves the options
            // unchanged; under days, moving the picker to 7 gives index 2 and checks rb_3.
            if (index in 0..5) {
                val option = listOf(rb_1, rb_2, rb_3, rb_4, rb_5, rb_6)[index]
                if (!option.isChecked) {
                    suppressCallback = true
                    option.isChecked = true
                }
            }
        }

    }
    /**
     * Six preset values as strings, index-aligned with rb_1 to rb_6 and assigned in setupViews
     * before any other use.
     */
    lateinit var listData:ArrayList<String>

    /**
     * Each getter looks its view up again on every access and needs the fragment's view to exist.
     */
    private val title get() = requireView().findViewById<TextView>(R.id.title)
    private val numberPicker get() = requireView().findViewById<NumberPicker>(R.id.numberPicker)
    private val cancel get() = requireView().findViewById<TextView>(R.id.cancel)
    private val okay get() = requireView().findViewById<TextView>(R.id.okay)
    private val rg_options get() = requireView().findViewById<MultiRowRadioGroup>(R.id.rg_options)
    private val rb_1 get() = requireView().findViewById<RadioButton>(R.id.rb_1)
    private val rb_2 get() = requireView().findViewById<RadioButton>(R.id.rb_2)
    private val rb_3 get() = requireView().findViewById<RadioButton>(R.id.rb_3)
    private val rb_4 get() = requireView().findViewById<RadioButton>(R.id.rb_4)
    private val rb_5 get() = requireView().findViewById<RadioButton>(R.id.rb_5)
    private val rb_6 get() = requireView().findViewById<RadioButton>(R.id.rb_6)

    @SuppressLint("SetTextI18n")
    private fun setOptionLabels(label: String) {
        if(label == requireContext().getString(R.string.days)){
            rb_1.text ="${listData[0]} $label"
        }else if(label == requireContext().getString(R.string.weeks)){
            rb_1.text ="${listData[0]} ${requireContext().getString(R.string.week)}"
        }else if(label == requireContext().getString(R.string.months)){
            rb_1.text ="${listData[0]} ${requireContext().getString(R.string.month)}"
        }

        rb_2.text = "${listData[1]} $label"
        rb_3.text = "${listData[2]} $label"
        rb_4.text = "${listData[3]} $label"
        rb_5.text = "${listData[4]} $label"
        rb_6.text = "${listData[5]} $label"
    }

    /**
     * Raised by the picker listener just before it checks an option, so that the resulting
     * onCheckedIdChanged skips the callback; that call clears it again.
     */
    @JvmField var suppressCallback = false
    /**
     * Moves the picker to the checked option's preset, then reports OKAY without dismissing. Under
     * days, checking rb_2 sets the picker to 5 and calls onValuePicked(OKAY, selectedValue, "5").
     */
    override fun onCheckedIdChanged(group: MultiRowRadioGroup?, selectedId: Int) {
        (group?.findViewById<RadioButton>(selectedId))?.let {
            when{
                it == rb_1-> {
                    if(rb_1.isChecked){
                        numberPicker.value = listData[0].toInt()
                    }
                }

                it == rb_2-> {
                    if(rb_2.isChecked){
                        numberPicker.value = listData[1].toInt()

                    }
                }

                it == rb_3-> {
                    if(rb_3.isChecked){
                        numberPicker.value = listData[2].toInt()

                    }
                }

                it == rb_4-> {
                    if(rb_4.isChecked){
                        numberPicker.value = listData[3].toInt()

                    }
                }

                it == rb_5-> {
                    if(rb_5.isChecked){
                        numberPicker.value = listData[4].toInt()

                    }
                }

                it == rb_6-> {
                    if(rb_6.isChecked){
                        numberPicker.value = listData[5].toInt()

                    }
                }

            }


            if(!suppressCallback) {
                listener.onValuePicked(
                    ClickAction.OKAY,
                    selectedValue,
                    numberPicker.value.toString()
                )
            }else{
                suppressCallback = false
            }

        }


    }

    /**
     * setStyle only takes effect before the dialog is created, so it is set here rather than in
     * setupViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,android.R.style.Theme_Translucent_NoTitleBar)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        rootView = null
    }

    /**
     * Nothing to fetch, because all input comes from the arguments read in setupViews.
     */
    override fun loadData() {
    }

}
