/*
 * Sets item offsets in a RecyclerView grid so the gaps between columns come out even, using
 * integer shares of a 4-pixel spacing. The constructor leaves includeEdge off; it can be changed
 * through the public field.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int spanCount;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount) {
        this.spanCount = spanCount;
        this.spacing = 4;
        this.includeEdge = false;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int count = this.spanCount;
        // This assumes every item fills exactly one column.
        int column = childAdapterPosition % count;
        if (this.includeEdge) {
            int space = this.spacing;
            rect.left = space - ((column * space) / count);
            rect.right = ((column + 1) * space) / count;
            if (childAdapterPosition < count) {
                rect.top = space;
            }
            rect.bottom = space;
            return;
        }
        int space = this.spacing;
        // Example with 3 columns and spacing 4: left/right come out as 0/3, 1/2 and 2/0, so each
        // inner gap is 4. Only rows after the first get a top offset.
        rect.left = (column * space) / count;
        rect.right = space - (((column + 1) * space) / count);
        if (childAdapterPosition >= count) {
            rect.top = space;
        }
    }
}
