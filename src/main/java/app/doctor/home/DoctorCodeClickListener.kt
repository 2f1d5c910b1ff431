/*
 * Handles clicks for DoctorHomeFragment and picks its behaviour from the type given at
 * construction. With type 0 it copies the shown doctor code to the clipboard and confirms with a
 * custom toast reading "Copied". Any other type shows a tooltip balloon above the doctor code
 * label. Both branches read the fragment's binding and context at click time, so the listener
 * works only while the fragment is attached and its view exists.
 */
package app.doctor.home

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.skydoves.balloon.Balloon
import kotlin.math.roundToInt
import net.lorvabex.professionals.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.TextForm

class DoctorCodeClickListener(
    val fragment: DoctorHomeFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only 0 selects copying; every other value, not just 1, falls through to the tooltip.
        if (type == 0) {
            // A null mContext makes this cast throw, because null cannot be cast to the non-null
            // ClipboardManager type.
            val clipboard = fragment.mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "TextView" is only the clip's label. The copied text is whatever tvDoctorCodeValue
            // shows at the moment of the click.
            val clip = ClipData.newPlainText(
                "TextView",
                fragment.binding.tvDoctorCodeValue.text.toString()
            )
            clipboard.setPrimaryClip(clip)
            val context = fragment.mContext!!
            val layoutInflater =
                context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Casting to Activity requires mContext to be an Activity. The toast_root view found
            // in it is passed as the inflation root.
            val view = layoutInflater.inflate(R.layout.custom_toast_layout, (context as Activity).findViewById<ViewGroup>(R.id.toast_root));
            val textView = view.findViewById<TextView>(R.id.txt_toast_msg)
            val image = view.findViewById<ImageView>(R.id.img_success)
            textView.text = "Copied"
            // The success image is hidden, so the toast shows only its text.
            image.visibility=View.GONE
            val toast = Toast(context)
            // Toast offsets are in pixels, so the toast sits 56 px above the bottom edge whatever
            // the screen density.
            toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 56)
            toast.duration = Toast.LENGTH_SHORT
            toast.setView(view)
            toast.show()

        } else {
            val tooltip = TextForm.Builder(fragment.requireContext())
                .setText(fragment.getString(R.string.search_with_doctor_code))
                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                .setTextTypeface(ResourcesCompat.getFont(fragment.requireContext(), R.font.poppins_regular))
                .setTextSize(12f)
                .build()

            // The balloon is tied to viewLifecycleOwner below, so the library dismisses it when
            // the fragment's view is destroyed rather than leaving it over a dead view.
            val balloonContext = fragment.requireContext()
            // Sizes below are given in dp and converted to pixels.
            val balloon = Balloon.Builder(balloonContext)
                .setWidth(BalloonSizeSpec.WRAP)
                .setArrowSize(8)
                .setArrowPosition(0.93f)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setPaddingLeft(8)
                .setPaddingTop(8)
                .setPaddingRight(8)
                .setPaddingBottom(8)
                .setMarginRight(8)
                .setTextForm(tooltip)
                .setCornerRadius(6f)
                .setBackgroundColor(ContextCompat.getColor(balloonContext, R.color._808080))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setLifecycleOwner(fragment.viewLifecycleOwner)
                .build()
            // Shows the balloon on the anchor once it can be shown.
            balloon.showAlignTop(fragment.binding!!.tvDoctorCode)
        }
    }

}
