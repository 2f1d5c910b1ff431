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
import tooltip.ShowTooltipRunnable
import tooltip.TooltipConfig

/**
 * A type of 0 copies the doctor code and shows a "Copied" toast. Any other value shows a tooltip
 * on the code label.
 */
class DoctorCodeClickListener(
    val fragment: DoctorHomeFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 0) {
            val clipboard = fragment.mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                "TextView",
                fragment.binding.tvDoctorCodeValue.text.toString()
            )
            clipboard.setPrimaryClip(clip)
            val context = fragment.mContext
            val layoutInflater =
                context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // mContext must be an Activity here, or this cast throws.
            val view = layoutInflater.inflate(R.layout.custom_toast_layout, (context as Activity).findViewById<ViewGroup>(R.id.toast_root));
            val textView = view.findViewById<TextView>(R.id.txt_toast_msg)
            val image = view.findViewById<ImageView>(R.id.img_success)
            textView.text = "Copied"
            // The success icon is hidden so that only the text shows.
            image.visibility=View.GONE
            val toast = Toast(context)
            // Toast offsets are in pixels, so the toast sits 56 px above the bottom edge.
            toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 56)
            toast.duration = Toast.LENGTH_SHORT
            toast.setView(view)
            toast.show()

        } else {
            val tooltip = TooltipConfig.TooltipConfigBuilder(fragment.requireContext()).apply {
                text = fragment.getString(R.string.search_with_doctor_code)
                textColor = ContextCompat.getColor(fragment.requireContext(), R.color.white)
                typeface = ResourcesCompat.getFont(fragment.requireContext(), R.font.poppins_regular)
                textSize = 12f

            }
            val tooltipConfig = TooltipConfig(tooltip)

            val balloonContext = fragment.requireContext()
            // Sizes below are given in dp and converted to pixels.
            val builder = Balloon.Builder(balloonContext).apply {
                d = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Int.MIN_VALUE.toFloat(), Resources.getSystem().displayMetrics).roundToInt()
                n = 2
                // These conversions use the system display metrics, not the fragment's context.
                // For example, 8 dp at density 2.0 gives 16 px.
                l = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).roundToInt()
                m = 0.93f
                e = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).roundToInt()
                f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).roundToInt()
                g = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).roundToInt()
                h = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).roundToInt()
                x = tooltipConfig
                i = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).roundToInt()
                // This value is left as a float and not rounded to whole pixels.
                s = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics)
                r = ContextCompat.getColor(balloonContext, R.color._808080)
                M = 3
                J = fragment.viewLifecycleOwner
            }
            val balloon = Balloon(balloonContext, builder)
            val anchor = fragment.binding.tvDoctorCode
            val views = arrayOf<View>(anchor)
            // target is the same view as anchor, taken from a one-element array.
            val target = views[0]
            // Shows the balloon on the anchor once it can be shown.
            if (balloon.d(target)) {
                // Posting runs the show step on the view's message queue after this click handler
                // returns.
                target.post(ShowTooltipRunnable(balloon, target, views, balloon, anchor, 0, 0))
            }
        }
    }

}
