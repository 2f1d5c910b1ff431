// Stand-in for androidx.core's BlendModeColorFilterCompat under an obfuscated name: a(color) tints with the color over
// the drawable (SRC_ATOP).
package f0;

import android.graphics.ColorFilter;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

public final class a_2 {
    private a_2() {
    }

    public static ColorFilter a(int color) {
        return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP);
    }
}
