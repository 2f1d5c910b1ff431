package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout that tells its helper children about layout: after every layout pass each
 * child that is a LayoutCallback gets updateLayout(), and a LayoutCallback child that is removed
 * gets resetLayout().
 */
public class ProgressLayout extends ConstraintLayout {

    /**
     * Implemented by helper views that follow the layout of their ProgressLayout parent.
     */
    public interface LayoutCallback {
        void updateLayout();

        void resetLayout();
    }

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof LayoutCallback) {
                ((LayoutCallback) child).updateLayout();
            }
        }
    }

    @Override
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        if (view instanceof LayoutCallback) {
            ((LayoutCallback) view).resetLayout();
        }
    }
}
