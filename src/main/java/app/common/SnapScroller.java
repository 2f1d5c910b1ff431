/*
 * Smooth scroller that returns one snap preference, set at construction, for both axes, so
 * LinearSmoothScroller aligns the target view the same way horizontally and vertically.
 */
package app.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SnapScroller extends LinearSmoothScroller {
    public final int snapPreference;

    public SnapScroller(int snapPreference, Context context) {
        super(context);
        this.snapPreference = snapPreference;
    }

    @Override
    public final int getHorizontalSnapPreference() {
        return snapPreference;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return snapPreference;
    }
}
