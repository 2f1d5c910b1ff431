/*
 * Renders a 128-pixel avatar bitmap showing a name's upper-cased first character in white.
 * createLetterIcon stores the application context and base text size in shared fields, fills
 * either the square or an inscribed circle depending on whether color is zero, then centres the
 * glyph.
 */
package avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint
import net.lorvabex.professionals.R
import v2.ShadeColor
import java.util.Locale

object LetterAvatar {

    /**
     * Reset on every createLetterIcon call to 128 / 3.125 = 40.96 before font scaling.
     */
    var textSize: Float = 0f
    lateinit var appContext: Context

    // 定义样式属性
    val linkColorAttrs = intArrayOf(
        R.attr.defaultLinkColor,
        R.attr.defaultTextColorOfHighlightedLink
    )

    /**
     * Passes zero as color, giving a filled square behind a transparent circle.
     */
    @JvmStatic
    fun createDefaultLetterIcon(context: Context, name: String): BitmapDrawable =
        createLetterIcon(context, 0, name)

    fun createLetterIcon(context: Context, color: Int, name: String): BitmapDrawable {
        appContext = context.applicationContext
        textSize = (128 / 3.125).toFloat()

        // 确保第一个字符大写
        val nameFirstChar = capitalizeFirst(name)

        val textPaint = TextPaint().apply {
            isAntiAlias = true
            // Follows the user's font scale, so fontScale 1.3 gives about 53.2 px.
            textSize = this@LetterAvatar.textSize * appContext.resources.configuration.fontScale
            this.color = Color.WHITE
        }

        val defaultColorPaint = Paint().apply {
            isAntiAlias = true
        }

        val textBounds = Rect(0, 0, 128, 128)
        // Zero means a coloured square background; otherwise a coloured circle on a transparent one
        if (color == 0) {
            capitalizeFirst(name)[0]
            defaultColorPaint.color = ShadeColor(700).toArgb()
        } else {
            defaultColorPaint.color = Color.TRANSPARENT
        }

        val bm = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bm)
        canvas.drawRect(textBounds, defaultColorPaint)


        // The circle takes the opposite fill to the square; a nonzero color is used only for this
        // test, not as the fill.
        if (color == 0) {
            defaultColorPaint.color = Color.TRANSPARENT
        } else {
            capitalizeFirst(name)[0]
            defaultColorPaint.color = ShadeColor(700).toArgb()
        }

        var newRect = RectF(textBounds)
        // Right and bottom hold glyph width and line height, then left and top move by half the
        // leftover space, e.g. a 24 px glyph gives left = 52.
        newRect.right = textPaint.measureText(nameFirstChar, 0, 1)
        newRect.bottom = textPaint.descent() - textPaint.ascent()
        newRect.left += (textBounds.width() - newRect.right) / 2.0f
        newRect.top += (textBounds.height() - newRect.bottom) / 2.0f

        val halfSize = 128 / 2f
        canvas.drawCircle(halfSize, halfSize, halfSize, defaultColorPaint)
        // Subtracting ascent turns the box top into the baseline, centring the whole line box
        // vertically.
        canvas.drawText(nameFirstChar, newRect.left, newRect.top - textPaint.ascent(), textPaint)

        return BitmapDrawable(appContext.resources, bm)
    }

    /**
     * An empty name makes first() throw NoSuchElementException; Locale.ROOT avoids locale-specific
     * casing.
     */
    @JvmName("capitalizeFirst")
    fun capitalizeFirst(name: String): String =
        name.first().toString().uppercase(Locale.ROOT)
}
