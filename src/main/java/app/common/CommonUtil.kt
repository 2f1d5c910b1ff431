package app.common

import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.core.PreferenceStore
import avatar.LetterAvatar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import net.lorvabex.professionals.R
import network.ApiError
import xyz.arifz.materialspinner.MaterialSpinner

object CommonUtil {

    /**
     * The object as JSON, written by the app's Gson mapper (used in log lines); the call form of
     * the toJson extension below, under its own JVM name.
     */
    @JvmStatic
    @JvmName("toJsonOf")
    fun toJson(obj: Any?): String = PreferenceStore.getJsonMapper().toJson(obj)

    /**
     * @param   vatPercent =  Current value of total VAT
     * @param   totalPriceIncludedVat = Current value of total price including total VAT
     * @return  Actual total price
     */

    fun getReverseVatCalculation(totalPriceIncludedVat: String?, vatPercent: Double): String? {
        // Null or empty input is returned unchanged rather than parsed.
        if(totalPriceIncludedVat.isNullOrEmpty()){return totalPriceIncludedVat}
        var totalVat = 1+ (vatPercent / 100)
        Log.d("MyCall", "getReverseVatCalculation: $totalVat")
        // Removes VAT from a gross price: with 15 percent VAT, 115 / 1.15 gives 100.0. Non-numeric
        // text throws NumberFormatException.
        var actualPrice = totalPriceIncludedVat.toDouble() / totalVat

        return actualPrice.toString()
    }

    fun styleSpinner(spinner: MaterialSpinner, size: Float = 14f) {
        spinner.apply {
            setBoxWidth(0x1)
            setHintFontFamily(R.font.poppins_regular)
            setFontSize(size)
            setTextColor("#000000")
            setTextFontFamily(R.font.poppins_regular)
        }
    }

    /**
     * Disables layout
     */
    fun disableLayout(parentLayout: TextInputLayout) {
        parentLayout.isClickable = false
        parentLayout.isFocusable = false
        parentLayout.isEnabled = false
        parentLayout.isFocusableInTouchMode = false
    }

    /** disableLayout for any field view (the patient-info dialog's custom inputs), static for the Java callers. */
    @JvmStatic
    fun disableLayout(view: View) {
        view.isClickable = false
        view.isFocusable = false
        view.isEnabled = false
        view.isFocusableInTouchMode = false
    }

    fun makeLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) {
        var startIndexOfLink = -1
        // Offsets are found in the trimmed text, so the spannable is built from the same trimmed
        // text to keep them aligned.
        val spannableString = SpannableString(textView.text.trim())

        for (link in links) {
            Log.d("SppanableString", "makeLinks: $link")
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Clears the selection highlight left by LinkMovementMethod after a tap.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor // you can use custom color
                    ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    ds.isUnderlineText = true
                }
            }

            // Each search starts one past the previous match, so repeated link texts map to
            // successive occurrences in argument order. A link not found yields -1, and the next
            // search restarts from index 0.
            startIndexOfLink = textView.text.toString().trim().indexOf(link.first, startIndexOfLink+1)
            if(startIndexOfLink>=0)
                spannableString.setSpan(
                    clickableSpan, startIndexOfLink, startIndexOfLink + link.first.trim().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
        }
        // Without this movement method the clickable spans do not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Returns [title], or the name of the given 1-based role when [title] is empty.
     * */
    fun toRoleName(title: String?, enum: Int): String {
        var newTitle: String? = title
        if (title.isNullOrEmpty()) {
            newTitle = when (enum) {
                // Role 0 and values outside 1 to 8 throw when the title is empty; a non-empty
                // title is returned for any role.
                0 -> throw NullPointerException()
                1 -> "USER"
                2 -> "Patient"
                3 -> "Doctor"
                4 -> "Policyholder"
                5 -> "Nominee"
                6 -> "Spouse"
                7 -> "Child"
                8 -> "Lab"
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return newTitle!!;
    }

    /**
     * @param placeHolderName Used for the letter avatar shown as placeholder.
     * */
    fun ImageView.loadImage(
        context: Context, imageUrl: String?, placeHolderName: String
    ) {
        // The placeholder name is never empty-checked here; an empty name resolves to the role 2
        // name.
        val avatar = LetterAvatar.createDefaultLetterIcon(context, toRoleName(placeHolderName, 2)!!);
        try {
            Glide.with(context).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(avatar)
                .into(this)
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Null or non-numeric input returns 0, so 0 cannot be told apart from a parse failure.
     */
    @JvmStatic
    fun parseIntSafe(value: String?) = kotlin.run {
        var mValue: Int = 0;
        try {
            mValue = Integer.parseInt(value);
        } catch (e: Exception) {
            e.printStackTrace();
        }
        mValue;
    }

    /**
     * Returns the string with first letter capital.
     * */
    val String.capitalize get() = run {
        replaceFirstChar {
            // Only a lowercase first character is titlecased using the default locale; other text
            // is unchanged.
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    }

    /**
     * A typed amount written with [format] (for example "###.#"); null for no amount, so a request
     * body leaves the field out.
     */
    @JvmStatic
    fun formatNumber(value: String?, format: java.text.DecimalFormat?): String? {
        if (value.isNullOrEmpty()) return null
        return format?.format(value.toDouble()) ?: value
    }

    /** The same as [capitalize] on [text], for callers that pass the text in. */
    @JvmStatic
    fun capitalize(text: String): String = text.capitalize

    /**
     * Static forms called for the hidden host names (AppConfig) and keys: they hand the value on
     * unchanged and decode nothing.
     */
    @JvmStatic
    fun decode(value: String): String = value

    @JvmStatic
    @JvmName("decodeBase64Value")
    fun decodeBase64(value: String): String = value

    fun String.decodeBase64() = run {
        Base64.decode(
            this, Base64.DEFAULT

        ).toString(Charsets.UTF_8)
    }

    /** Hides the view. */
    @JvmStatic
    fun hide(view: View) = run { view.visibility = View.GONE }

    @JvmStatic
    fun show(view: View) = run { view.visibility = View.VISIBLE }

    /**
     * Types without a listed code map to -1.
     */
    fun mapErrorToStatusCode(errorType: ApiError.Type) = run {
        when (errorType) {
            ApiError.Type.ValidationError -> 422
            ApiError.Type.NotAcceptable -> 406
            ApiError.Type.TooManyRequests -> 429
            else -> -1
        }
    }

    /**
     * Refresh given mutable live data.
     * */
    @JvmStatic
    fun <T> MutableLiveData<T>.refreshLiveData() = setValue(value);

    @JvmStatic
    fun Any.toJson() = run {
        PreferenceStore.getJsonMapper().toJson(this)
    }

    fun Any.toJsonText() = run {
        PreferenceStore.getJsonMapper().toJson(this)
    }

    /**
     * Sets image Tint
     */
    @JvmStatic
    fun tintImage(imgView: ImageView, context: Context, color: Int) {
        imgView.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Relies on a private NumberPicker field found by reflection; if the field is absent the loop
     * ends without change.
     */
    fun setDividerHeight(picker: NumberPicker, dividerHeight: Int) {
        val declaredFields = NumberPicker::class.java.declaredFields
        for (field in declaredFields) {
            if ((field.name == "mSelectionDividerHeight")) {
                field.isAccessible = true
                // A divider height that cannot be set is ignored.
                try {
                    field[picker] = dividerHeight
                } catch (e2: IllegalArgumentException) {
                } catch (e2: Resources.NotFoundException) {
                } catch (e2: IllegalAccessException) {
                }
                // Only one field has this name, so the search stops after the first match.
                break
            }
        }
    }

    /**
     * The HTTP status a callable's error code stands for in the callable protocol (INVALID_ARGUMENT 400,
     * UNAUTHENTICATED 401, NOT_FOUND 404, UNAVAILABLE 503, anything else 500).
     */
    @JvmStatic
    fun mapErrorToStatusCode(code: com.google.firebase.functions.FirebaseFunctionsException.Code?): Int = when (code) {
        com.google.firebase.functions.FirebaseFunctionsException.Code.INVALID_ARGUMENT -> 400
        com.google.firebase.functions.FirebaseFunctionsException.Code.UNAUTHENTICATED -> 401
        com.google.firebase.functions.FirebaseFunctionsException.Code.NOT_FOUND -> 404
        com.google.firebase.functions.FirebaseFunctionsException.Code.UNAVAILABLE -> 503
        else -> 500
    }

    /** The same, for the code under its obfuscated name. */
    @JvmStatic
    fun statusCodeOf(code: t8.i_2.a_2?): Int = mapErrorToStatusCode(code?.code)
}
