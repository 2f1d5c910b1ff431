/*
 * Builds a picker from an auto-complete field inside a text input layout, meant to be chosen from
 * a list rather than typed into. Construction finds the host Activity, inflates the layout with
 * its inflater and lets ButterKnife fill the four view fields. Most methods then dereference those
 * fields with !!, so they rely on each id being found. Callers set an adapter first, because
 * listCount and setSSelection read from it, and errors come as a plain string or as the first
 * message under a JSON key.
 */
package net.lorvabex.professionals.customs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.Spannable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView.OnItemClickListener
import android.widget.Filterable
import android.widget.ListAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.audiocall.ClickHandler
import app.common.HintTextStyler
import app.listeners.SpinnerItemClickDispatcher
import app.listeners.SpinnerTextWatcher
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.textfield.TextInputLayout
import net.lorvabex.professionals.R
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("NonConstantResourceId")
class MaterialSpinner(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    @JvmField
    @BindView(R.id.emp_view)
    var empView: View? = null
    @JvmField
    @BindView(R.id.text_input_layout)
    var textInputLayout: TextInputLayout? = null
    @JvmField
    @BindView(R.id.spinner)
    var spinner: AppCompatAutoCompleteTextView? = null
    @JvmField
    @BindView(R.id.cl_root)
    var clRoot: ConstraintLayout? = null


init {
    // This throws if the context chain holds no Activity, such as an application context. Because
    // a root is passed, inflate attaches the layout to this view directly.
    val inflater: LayoutInflater = activityResolver.findActivity(context)!!.layoutInflater
    inflater.inflate(R.layout.layout_material_spinner, this)
    // This must run before the watcher below is added, since spinner stays null until bound.
    ButterKnife.bind(this, this)

    spinner!!.addTextChangedListener(SpinnerTextWatcher(this))
}


    fun <T> setAdapter(arrayAdapter: T) where T : ListAdapter?, T : Filterable? {
        spinner!!.setAdapter(arrayAdapter);
        // TYPE_NULL makes the field non-editable, so a value can only come from the adapter's
        // list.
        spinner!!.inputType = InputType.TYPE_NULL
    }
    fun <T> setAdapterWithHint(adapter: T, hint:String?, required: Boolean) where T : ListAdapter?, T : Filterable? {
        spinner!!.setAdapter(adapter);
        Log.d("MaterialSpinner", "setAdapter: "+hint)
        if (required) {
            HintTextStyler.setHintWithColor(hint, textInputLayout, " *")
        } else {
            textInputLayout?.hint = hint
        }

        spinner!!.inputType = InputType.TYPE_NULL
        // The empty view gets its click handler only here, so it has none until this method runs.
        empView!!.setOnClickListener(ClickHandler(this, 3))
    }

    /** Shows the given names as the spinner's choices. */
    fun setItems(items: List<String>) {
        setAdapter(android.widget.ArrayAdapter(context, android.R.layout.simple_list_item_1, items))
    }

    /**
     * The setter passes false to setText, so the adapter's filter does not run and the list does
     * not pop up.
     */
    var text: CharSequence
        get() = spinner!!.text
        set(sequence) = spinner!!.setText(sequence, false)

    fun setSpinnerHintText(hint: String?) {
        spinner!!.hint = hint
    }

    fun setSpinnerHintText(hint: Spannable?) {
        spinner!!.hint = hint
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Requires an adapter to have been set first, or the read fails.
     */
    val listCount: Int
        get() = spinner!!.adapter.count

    /**
     * Shows the toString of item i, e.g. with items [A, B], i = 1 shows B. With i = 2 the adapter
     * throws; the exception is caught and logged with count and position, and the text stays
     * unchanged.
     */
    fun setSSelection(i: Int) {
        try {
            Log.d("MaterialSpinner", "setSelection: ${spinner?.adapter?.count}")

            spinner!!.setText(spinner!!.adapter.getItem(i).toString(), false)
        }catch (exp:Exception) {
            Log.d("MaterialSpinner", "setSSelection: "+exp.localizedMessage)

            Log.d("MaterialSpinner", "count: "+spinner?.adapter?.count+", pos: "+i)
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        spinner!!.onItemClickListener = onItemClickListener
    }

    /** setOnItemClickListener under the name the patient-info dialog calls. */
    fun I(onItemClickListener: OnItemClickListener?) = setOnItemClickListener(onItemClickListener)

    fun setActive(b: Boolean) {
        spinner!!.isEnabled = b
    }

    /**
     * The plain placeholder goes on the field and the styled one, with "*" and no space, on the
     * outer layout. Installing the dispatcher through setClickListener also clears any error
     * shown.
     */
    fun setupSpinner(context: Context, placeHolder: String?) {
        setSpinnerHintText(placeHolder)
        spinner!!.setHintTextColor(context.resources.getColor(R.color.color_granite_gray))
        spinner!!.isFocusable = true
        setClickListener(SpinnerItemClickDispatcher(this, 0))
        HintTextStyler.setHintWithColor(placeHolder, textInputLayout, "*")
        spinner!!.inputType = InputType.TYPE_NULL
    }

    /** [setErrorMessage] under the name the Java click handlers call. */
    fun setError(error: String?) = setErrorMessage(error)

    /**
     * Unlike the edit-text version, clearing here also takes focus off the field instead of
     * disabling error display.
     */
    fun setErrorMessage(error: String?) {
        if (error != null && !error.isEmpty()) {
            textInputLayout!!.error = error
            spinner!!.requestFocus()
        } else {
            textInputLayout!!.error = null
            spinner!!.clearFocus()
        }
    }

    fun setClickListener(onItemClickListener: OnItemClickListener?) {
        spinner!!.onItemClickListener = onItemClickListener
        setErrorMessage(null)
    }

    fun setSpinnerTextSize(size: Int) {
        spinner!!.textSize = size.toFloat()
    }

    fun setSpinnerBackground(drawable: Drawable?) {
        clRoot!!.background = drawable
    }

    fun setGravity(gravity: Int) {
        spinner!!.gravity = gravity
    }

    fun setSpinnerSelected(b: Boolean) {
        spinner!!.isSelected = b
    }

    fun setClickAble(b: Boolean) {
        spinner!!.setClickable(b)
    }

    /** [setErrorFromJson] under the name the clinic form callback uses. */
    fun setSpinnerJsonError(json: JSONObject, key: String) = setErrorFromJson(json, key)

    /**
     * Uses the same first-array-message rule as MaterialEditText, e.g. {"city":["Required"]} shows
     * Required. Here the key is not checked for emptiness, and the message goes on the outer
     * layout.
     */
    fun setErrorFromJson(json: JSONObject, key: String) {
        if (json.has(key)) {
            try {
                textInputLayout!!.error = json.getJSONArray(key).getString(0)
                textInputLayout!!.requestFocus()
            } catch (e: JSONException) {
                e.printStackTrace()
                textInputLayout!!.error = null
                textInputLayout!!.isErrorEnabled = false
            }
        } else {
            textInputLayout!!.error = null
            textInputLayout!!.isErrorEnabled = false
        }
    }

    /**
     * Sets only the three child views; super is not called, so this view's own enabled flag is
     * unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        // The empty view follows the value passed.
        empView?.isEnabled = enabled
        textInputLayout!!.isEnabled = enabled
        spinner!!.isEnabled = enabled
    }

    companion object {
        @JvmField
        val activityResolver = ActivityResolver()
    }

    class ActivityResolver {
        /**
         * Unwraps base contexts recursively until it reaches an Activity. It returns null for a
         * null context or for a chain that ends in a context that is not a wrapper.
         */
        fun findActivity(context: Context?): Activity? {
            if (context != null) {
                if (context is Activity) {
                    return context
                } else if (context is ContextWrapper) {
                    return findActivity(context.baseContext)
                }
            }
            return null
        }
    }
}
