package app.items;

/**
 * One link inside a text: the words to find, the colour they are drawn in, whether they are
 * underlined and what a tap on them does (textlinks.LinkTextBuilder applies it).
 */
public class ListItem {

    /** Told when the linked words are tapped. */
    public interface ClickListener {
        void onClick();
    }

    public final String title;

    /** The text colour of the link (a colour value, not a resource id). */
    public int itemImage;

    /** Whether the link is underlined. */
    public boolean showDivider;

    /** Null for a link that only looks like one. */
    public ClickListener clickListener;

    public ListItem(String title) {
        this.title = title;
    }
}
