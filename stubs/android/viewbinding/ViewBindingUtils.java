// Stand-in for butterknife.internal.Utils under the name the decompiled view bindings use; each member hands on to it.
package viewbinding;

import android.view.View;

import butterknife.internal.Utils;

public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    /** Read (and left unused) at the start of MaterialSpinner_ViewBinding; ButterKnife has no such flag. */
    public static final int initFlag = 0;

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
