// Stand-in for androidx.viewbinding.ViewBinding under an obfuscated name: b() is getRoot().
package y1;

import android.view.View;

public interface a_2 extends androidx.viewbinding.ViewBinding {
    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
