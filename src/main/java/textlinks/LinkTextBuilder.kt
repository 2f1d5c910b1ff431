package textlinks

import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.items.ListItem

/**
 * Turns words of a TextView's current text into links: every place a link's title occurs gets its
 * colour, its underline and its tap action.
 */
class LinkTextBuilder(private val textView: TextView) {

    private val links = ArrayList<ListItem>()

    fun addLink(items: List<ListItem>): LinkTextBuilder {
        links.addAll(items)
        return this
    }

    fun build() {
        val text = textView.text ?: return
        val spannable = SpannableString(text)
        for (link in links) {
            val title = link.title
            if (title.isNullOrEmpty()) continue
            var start = text.indexOf(title)
            while (start >= 0) {
                spannable.setSpan(LinkSpan(link), start, start + title.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(title, start + title.length)
            }
        }
        textView.text = spannable
        // Taps reach the spans only through a link movement method.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private class LinkSpan(private val link: ListItem) : ClickableSpan() {
        override fun onClick(widget: View) {
            link.clickListener?.onClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = link.itemImage
            ds.isUnderlineText = link.showDivider
        }
    }
}
