// Stand-in for klinker's com.klinker.android.link_builder.Link under the name the code uses: the words to link, their
// colour (e) and underline (h); b_2 is its click listener. s9.b_2 hands it on as the library's Link.
package s9;

import com.klinker.android.link_builder.Link;

public final class a_2 {
    /** Told when the linked words are tapped. */
    public interface b_2 {
        void a();
    }

    public final String text;
    public int e;
    public boolean h = true;

    public a_2(String text) {
        this.text = text;
    }

    /** The library's Link for these words. */
    public Link link() {
        Link link = new Link(text);
        link.setTextColor(e);
        link.setUnderlined(h);
        return link;
    }
}
