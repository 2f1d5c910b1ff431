/*
 * Form field that shows a keyboard-free dropdown text box with an overlay that opens a hidden,
 * searchable spinner. The constructor inflates the layout through the enclosing Activity, binds
 * the child views with ButterKnife and attaches a text watcher to the visible box. configure is
 * meant to follow construction: it wires the hint, the search texts, the font, the overlay click
 * and the hidden spinner's selection handler, which also receives the caller's
 * SpinnerItemListener. setItems fills the hidden spinner's list, while setAdapter and listCount
 * deal with the visible box's own adapter.
 */
package net.lorvabex.professionals.customs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.InputType
import android.text.Spannable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Filterable
import android.widget.ListAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.HintTextStyler
import app.listeners.DialogSpinnerItemSelectedListener
import app.listeners.DialogSpinnerTextWatcher
import butterknife.BindView
import butterknife.ButterKnife
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.google.android.material.textfield.TextInputLayout
import listeners.SpinnerItemListener
import net.lorvabex.professionals.R
import androidx.core.content.res.ResourcesCompat

@SuppressLint("NonConstantResourceId")
class MaterialDialogSpinner : ConstraintLayout {

    @JvmField
    @BindView(R.id.empView)
    var empView: View? = null

    @JvmField
    @BindView(R.id.textInputLayout)
    var textInputLayout: TextInputLayout? = null

    @JvmField
    @BindView(R.id.spinner)
    var spinner: AppCompatAutoCompleteTextView? = null

    @JvmField
    @BindView(R.id.clRoot)
    var clRoot: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.hiddenSpinner)
    var hiddenSpinner: SmartMaterialSpinner<String>? = null

    /**
     * Holds a copy of the last non-empty list given to setItems and is cleared on every call.
     */
    @JvmField val items: kotlin.collections.ArrayList<String> = kotlin.collections.ArrayList()

    private var listener: SpinnerItemListener? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context,attributeSet){
        // The !! throws when no Activity is found in the context chain, for example with an
        // application context.
        activityFinder.findActivity(context)!!.layoutInflater.inflate(R.layout.layout_material_dialog_spinner, this)
        ButterKnife.bind(this, this)
        spinner?.addTextChangedListener(DialogSpinnerTextWatcher(this))
    }


    /**
     * A later setOnItemSelectionListener replaces the selection handler set here. Calling
     * configure again puts it back.
     */
    fun configure(hint: String?, searchHint: String?, searchHeaderTextHint: String?, listener: SpinnerItemListener?) {
        this.listener = listener
        HintTextStyler.setHintWithColor(hint, textInputLayout, " *")
        setSearchHint(searchHint)
        setSearchHeaderText(searchHeaderTextHint)
        // TYPE_NULL stops the soft keyboard from editing the box, so its text comes only from
        // selection or setText.
        spinner?.run { inputType = InputType.TYPE_NULL }
        // The overlay view opens the searchable hidden spinner
        empView?.setOnClickListener { hiddenSpinner?.performClick() }
        hiddenSpinner?.run {
            setTypeface(ResourcesCompat.getFont(this@MaterialDialogSpinner.context, R.font.poppins_regular))
            onItemSelectedListener = DialogSpinnerItemSelectedListener(this@MaterialDialogSpinner, listener)
        }

    }

    /**
     * AutoCompleteTextView needs a ListAdapter that is also Filterable. TYPE_NULL is applied again
     * here, so the box stays keyboard-free even if configure was never called.
     */
    fun <T> setAdapter(adapter: T) where T : ListAdapter, T : Filterable {
        spinner!!.setAdapter(adapter)
        spinner!!.inputType = InputType.TYPE_NULL
    }


    /**
     * Only the three child views are toggled. Disabling empView keeps taps from opening the hidden
     * spinner.
     */
    override fun setEnabled(enable: Boolean) {
        textInputLayout?.run {
            this.isEnabled = enable
            this.isClickable = enable
        }
        spinner?.run {
            this.isEnabled = enable
            this.isClickable = enable
        }
        empView?.run {
            isEnabled = enable
            isClickable = enable
        }
    }

    fun setErrorMessage(msg: String?) {
        // A null or empty message clears the error and removes focus. Any other text is shown as
        // the field error, and focus moves to the text box.
        if (msg.isNullOrEmpty()) {
            textInputLayout?.run { this.error = null }
            spinner?.run { this.clearFocus() }
        } else {
            textInputLayout?.run { this.error = msg }
            spinner?.run { this.requestFocus() }
        }
    }

    fun setHint(hint: String?) {
        textInputLayout?.hint = hint
    }

    fun setItems(items: kotlin.collections.ArrayList<String>) {
        this.items.clear()
        // With an empty list, items ends up empty, but hiddenSpinner keeps the items it had
        // before.
        if (items.isNotEmpty()) {
            this.items.addAll(items)
            hiddenSpinner?.setItem(items)
        }
    }

    fun setText(charSequence: CharSequence?) {
        // Passing false turns off filtering, so setting the text does not pop up the dropdown.
        spinner?.setText(charSequence, false)
        Log.d("MaterialDialogSpinner", ": "+  spinner?.text)
    }

    fun setHint(span: Spannable?) {
        textInputLayout?.hint = span
    }

    /**
     * Counts the entries of the adapter given to setAdapter, not items. The count is 0 when the
     * spinner or adapter is missing.
     */
    val listCount: Int
        get() {
            val adapter: ListAdapter? = spinner?.adapter
            return if (adapter == null) 0 else adapter.count
        }

    fun getText(): CharSequence {
       // Unlike most members, this throws when the spinner view was not bound instead of skipping
       // it.
       return spinner!!.text
    }

    public override fun onMeasure(widthSpecP: Int, heightSpecP: Int) {
        super.onMeasure(widthSpecP, heightSpecP)
    }

    fun setOnItemClickListener(l: AdapterView.OnItemClickListener?) {
        spinner?.onItemClickListener = l
    }

    /**
     * Once this runs, DialogSpinnerItemSelectedListener from configure no longer receives the
     * hidden spinner's selections.
     */
    fun setOnItemSelectionListener(listener: AdapterView.OnItemSelectedListener) {
        hiddenSpinner?.let { it.onItemSelectedListener = listener }
    }

    fun setSearchHeaderText(header: String?) {
        hiddenSpinner?.setSearchHeaderText(header)
    }

    fun setSearchHint(hint: String?) {
        hiddenSpinner?.setSearchHint(hint)
    }

    fun setSelection(idx: Int) {
        hiddenSpinner?.setSelection(idx, true)
    }

    fun setSpinnerSelected(selected: Boolean) {
        spinner?.isSelected = selected
    }

    fun setSpinnerTextSize(textSize: Int) {
        // setTextSize(float) is in sp, so 14 becomes 14sp.
        spinner?.setTextSize(textSize.toFloat())
    }

    companion object{
        class ActivityFinder {
            /**
             * Follows baseContext through ContextWrapper layers until it reaches an Activity. It
             * returns null for a null context or for a chain that ends without one.
             */
            fun findActivity(context: Context?): Activity? {
                var activity: Activity? = null
                if (context != null) {
                    if (context is Activity) {
                        activity = context as Activity?
                    } else if (context is ContextWrapper) {
                        activity = findActivity(context.baseContext)
                    }
                }
                return activity
            }
        }

        /**
         * A single finder shared by every instance's constructor.
         */
        val activityFinder = ActivityFinder()
    }
}
