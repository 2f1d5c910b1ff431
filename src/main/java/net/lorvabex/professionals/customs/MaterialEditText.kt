/*
 * Wraps an outer text input layout and its edit field behind one view that forms configure by
 * method calls. The constructor inflates the layout, keeps the binding and attaches a text watcher
 * and a focus dispatcher to the field. Every later method reads or writes either binding.card
 * (hint, error, end icon) or binding.label (the edit field). Errors arrive as a plain string or as
 * the first message under a JSON key, and both paths clear the error when there is nothing to
 * show.
 */
package net.lorvabex.professionals.customs

import android.content.Context
import android.text.InputFilter
import android.text.Selection
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.HintTextStyler
import app.databinding.LayoutMaterialEditTextBinding as CardLayoutBinding
import app.listeners.EditTextWatcher
import app.listeners.FocusChangeDispatcher
import com.google.android.material.textfield.TextInputLayout
import net.lorvabex.professionals.R
import org.json.JSONException
import org.json.JSONObject
import input.InputType
import android.text.InputType as TextInputType

class MaterialEditText : ConstraintLayout {
    @Volatile
    lateinit var binding: CardLayoutBinding
    @JvmField
    var tooltipApplied = false


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes this layout's single child and can be handed to the binding.
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_material_edit_text, this, false)
        addView(itemView)
        binding = CardLayoutBinding.bind(itemView)
        binding.label.addTextChangedListener(EditTextWatcher(this))
        binding.label.onFocusChangeListener = FocusChangeDispatcher(this, 0)
    }

    /** [setErrorMessage] under the name the Java click handlers call. */
    fun setError(error: String?) = setErrorMessage(error)

    /**
     * A null or empty message clears the error and also turns error display off, which drops the
     * space reserved for it. A non-empty message is shown, and focus moves to the layout so the
     * user sees it.
     */
    fun setErrorMessage(error: String?) {
        if (error != null && !error.isEmpty()) {
            binding.card.error = error
            binding.card.requestFocus()
        } else {
            binding.card.error = null
            binding.card.isErrorEnabled = false
        }
    }

    /**
     * The password toggle icon is only ever added here, so a later call with another format keeps
     * it. Mandatory hints get " *" appended through HintTextStyler, and other hints are set as
     * given.
     */
    fun applyDigitHint(hint: String?, isMandatory: Boolean, digitFormat: InputType) {
        if (digitFormat == InputType.DIGIT_PASSWORD) {
            binding.card.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        }
        setDigit(digitFormat)
        if (isMandatory) {
            HintTextStyler.setHintWithColor(hint, binding.card, " *")
        } else {
            binding.card.hint = hint
        }
    }

    fun setLocaleHint(hint: String?) {
        if (hint != null && !hint.isEmpty()) {
            binding.card.hint = hint
        }
    }

    /** [setErrorFromJson] under the name the sign-up form's error handler uses. */
    fun setError(json: JSONObject, key: String) = setErrorFromJson(json, key)

    /** [setErrorFromJson] under the name the form callbacks use. */
    fun setJsonError(json: JSONObject, key: String) = setErrorFromJson(json, key)

    /**
     * Expects an array of messages under key and shows its first element on the edit field, e.g.
     * {"email":["Invalid","Too long"]} with key email shows Invalid. An empty key, an absent key,
     * a value that is not an array, or an empty array all end in the cleared state.
     */
    fun setErrorFromJson(json: JSONObject, key: String) {
        if (!key.isEmpty()) {
            if (json.has(key)) {
                try {
                    binding.label.error = json.getJSONArray(key).getString(0)
                    binding.card.requestFocus()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    binding.label.error = null
                    binding.card.isErrorEnabled = false
                }
            } else {
                binding.label.error = null
                binding.card.isErrorEnabled = false
            }
        } else {
            binding.label.error = null
            binding.card.isErrorEnabled = false
        }
    }

    /**
     * Formats with an empty value string change nothing. Ordinals 0 to 2 use setRawInputType,
     * which leaves the field's key listener in place, while 3 and 5 assign inputType outright.
     */
    fun setDigit(digitEnum: InputType) {
        Log.v("digit_enum", "${binding.label.id} - ${digitEnum.value}")
        if (digitEnum.value.isNotEmpty()) {
            // The input type follows the enum position; position 4 keeps the current type
            when (digitEnum.ordinal) {
                0 -> binding.label.setRawInputType(TextInputType.TYPE_CLASS_TEXT or TextInputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                1 -> binding.label.setRawInputType(TextInputType.TYPE_CLASS_TEXT or TextInputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                2 -> binding.label.setRawInputType(TextInputType.TYPE_CLASS_TEXT or TextInputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS)
                3 -> binding.label.inputType = TextInputType.TYPE_CLASS_NUMBER
                5 -> {
                    binding.label.inputType =
                        TextInputType.TYPE_CLASS_TEXT or TextInputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                else -> {}
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setImeOptions(options: Int) {
        binding.label.imeOptions = options
    }

    fun setCursorVisible(visible: Boolean) {
        binding.label.isCursorVisible = visible
    }

    fun setTooltipText(txt: String) {
        tooltipApplied = true
        TooltipCompat.setTooltipText(binding.label, txt)
    }

    /**
     * Replaces the whole input type, so it overrides what setDigit or applyDigitHint chose.
     */
    fun setInputTextCase(typeCase: Int) {
        binding.label.inputType = typeCase
    }

    fun setSelection(i: Int) {
        Selection.setSelection(binding.label.text, i)
    }

    /**
     * Strips leading and trailing characters at or below the space character, so tabs and newlines
     * go too: "  42\n" gives "42". Any exception is logged and yields "".
     */
    val text: String
        get() {
            return try {  "${binding.label.text}".trim { it <= ' ' }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

    override fun setEnabled(enabled: Boolean) {
        binding.card.isEnabled = enabled
    }

    fun setText(name: String) {
        binding.label.setText(name)
    }

    fun setFilter(inputValidator: InputFilter) {
        binding.label.filters = arrayOf<InputFilter>(inputValidator)
    }

    fun setFilters(inputFilter: Array<InputFilter>) {
        binding.label.filters = inputFilter
    }

    companion object {
        const val ZERO_VALUE: Int = 0
    }
}
