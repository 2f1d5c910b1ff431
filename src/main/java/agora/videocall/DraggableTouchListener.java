/*
 * Lets a view be dragged with a finger inside a parent whose size is given at construction. A
 * press records the offset between the view's position and the raw touch point, and each move
 * places the view at the touch point plus that offset.
 */
package agora.videocall;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DraggableTouchListener implements View.OnTouchListener {

    public final int parentWidth;
    public final int parentHeight;
    public float dragOffsetX;
    public float dragOffsetY;

    public DraggableTouchListener(int parentWidth, int parentHeight) {
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(event, "event");

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: a view at x 100 pressed at raw x 150 gives an offset of -50; a move to
                // raw x 200 then places the view at 150, so the grab point stays under the finger.
                dragOffsetX = view.getX() - event.getRawX();
                dragOffsetY = view.getY() - event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                float newX = event.getRawX() + dragOffsetX;
                float newY = event.getRawY() + dragOffsetY;

                // Check if the new position is within the parent view boundaries
                if (newX > 0 && newX < parentWidth - view.getWidth() &&
                        newY > 0 && newY < parentHeight - view.getHeight()) {
                    // A position on or past any edge is dropped whole, not clamped, so the view
                    // stays where the last in-bounds move left it; zero duration makes each move
                    // immediate.
                    view.animate()
                            .x(newX)
                            .y(newY)
                            .setDuration(0)
                            .start();
                }
                break;
        }
        // Returns true for every action, including ACTION_UP, so this listener consumes the whole
        // gesture.
        return true;
    }
}
