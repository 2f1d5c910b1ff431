package links

import android.content.Context
import android.widget.TextView
import app.items.ListItem

/**
 * Property-style front of [textlinks.LinkTextBuilder]: the caller sets the TextView and its text,
 * adds the link items, and build() sets the text and turns each item's title in it into a link.
 */
class LinkTextBuilder {
    var context: Context? = null
    var textView: TextView? = null
    var text: CharSequence? = null

    private val items = ArrayList<ListItem>()

    fun addItems(items: List<ListItem>): LinkTextBuilder {
        this.items.addAll(items)
        return this
    }

    fun build() {
        val view = textView ?: return
        text?.let { view.text = it }
        textlinks.LinkTextBuilder(view).addLink(items).build()
    }
}
