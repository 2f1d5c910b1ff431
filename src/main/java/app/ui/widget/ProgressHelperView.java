/*
 * A ConstraintHelper that reads two boolean flags from the progressHelper styleable at inflation
 * and stores a progress value. Setting progress gathers the views it references in its parent
 * ConstraintLayout, or walks the parent's children when it references none. Its ProgressLayout
 * layout callbacks do nothing.
 */
package app.ui.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.lorvabex.professionals.R;

public final class ProgressHelperView extends ConstraintHelper implements ProgressLayout.LayoutCallback {

    public boolean startFlag;

    public boolean endFlag;

    public View[] referencedViews;

    public float progress;

    protected ProgressHelperView() {
        super(null);
    }

    @Override
    public void updateLayout() {

    }

    @Override
    public void resetLayout() {

    }

    @Override
    public final void init(AttributeSet attrs) {
        // Base attribute handling runs before the flags are read; with null attrs both flags keep
        // their default false.
        super.init(attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.progressHelper);
            int count = a.getIndexCount();
            // Only attributes actually set in XML are visited, so an unset flag keeps its current
            // value, which is also passed as the default.
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                if (attr == 1) {
                    startFlag = a.getBoolean(attr, startFlag);
                } else if (attr == 0) {
                    endFlag = a.getBoolean(attr, endFlag);
                }
            }
            // The TypedArray is recycled once read and not touched afterwards.
            a.recycle();
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Views are only looked up here; nothing is applied to them.
        if (mCount > 0) {
            // mCount is the number of referenced ids; this cast requires the parent to be a
            // ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            referencedViews = getViews(constraintLayout);
            for (int i = 0; i < mCount; i++) {
                View view = referencedViews[i];
            }
        } else {
            ViewGroup constraintLayout = (ViewGroup) getParent();
            int count = constraintLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = constraintLayout.getChildAt(i);
                if (child instanceof ProgressHelperView) {
                }
            }
        }
    }
}
