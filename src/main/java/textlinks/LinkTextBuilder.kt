package textlinks

import android.widget.TextView
import app.items.ListItem
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder

/**
 * Turns words of a TextView's current text into links through klinker's LinkBuilder: every place
 * a link's title occurs gets its colour, its underline and its tap action.
 */
class LinkTextBuilder(private val textView: TextView) {

    private val links = ArrayList<ListItem>()

    fun addLink(items: List<ListItem>): LinkTextBuilder {
        links.addAll(items)
        return this
    }

    fun build() {
        if (textView.text.isNullOrEmpty()) return
        val builder = LinkBuilder.on(textView)
        for (item in links) {
            val title = item.title
            if (title.isNullOrEmpty()) continue
            val link = Link(title).setTextColor(item.itemImage).setUnderlined(item.showDivider)
            item.clickListener?.let { listener ->
                link.setOnClickListener(object : Link.OnClickListener {
                    override fun onClick(clickedText: String) {
                        listener.a()
                    }
                })
            }
            builder.addLink(link)
        }
        builder.build()
    }
}
