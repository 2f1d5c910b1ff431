// Stand-in for klinker's com.klinker.android.link_builder.LinkBuilder under the name the code uses: context (a), the
// TextView (d) and its text (e); a adds links, b hands them on to the library's LinkBuilder, which spans the TextView's text.
package s9;

import android.content.Context;
import android.widget.TextView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public Context a;
    public TextView d;
    public CharSequence e;
    private final List<Link> links = new ArrayList<>();

    public b_2 a(List<a_2> items) {
        for (a_2 item : items) {
            links.add(item.link());
        }
        return this;
    }

    public CharSequence b() {
        LinkBuilder builder = d != null ? LinkBuilder.on(d) : LinkBuilder.from(a, e);
        if (e != null) {
            builder.setText(e);
        }
        return builder.addLinks(links).build();
    }
}
