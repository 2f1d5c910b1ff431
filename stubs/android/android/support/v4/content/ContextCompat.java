// Stand-in for the support library's ContextCompat (com.android.support:support-compat), whose resources can't
// link beside AndroidX's: the member MaterialBetterSpinner 1.1.0 calls, handing on to androidx's ContextCompat.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
