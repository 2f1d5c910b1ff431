package app.items;

/**
 * One link inside a text (klinker's Link under the name ItemListBuilder uses): the words to find,
 * the colour they are drawn in, whether they are underlined and what a tap on them does
 * (textlinks.LinkTextBuilder applies it).
 */
public class ListItem {

    public final String title;

    /** The text colour of the link (a colour value, not a resource id). */
    public int itemImage;

    /** Whether the link is underlined. */
    public boolean showDivider;

    /** Told when the linked words are tapped; null for a link that only looks like one. */
    public s9.a_2.b_2 clickListener;

    public ListItem(String title) {
        this.title = title;
    }
}
