/*
 * Turns touch events on a TouchImageView into panning and tap detection by changing that view's
 * shared fields. Every event first goes to the view's scale and gesture detectors. After that,
 * down records the start point and sets mode 1, move pans only while mode is 1, and up or a
 * secondary pointer up clears mode. The matrix is reapplied and the view redrawn after every
 * event, which is always consumed.
 */
package app.common;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import net.lorvabex.professionals.utilities.TouchImageView;

public final class ImageTouchListener implements View.OnTouchListener {

    public final TouchImageView imageView;

    public ImageTouchListener(TouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event){
                imageView.scaleDetector.onTouchEvent(event);
                imageView.gestureDetector.onTouchEvent(event);
                final PointF curr = new PointF(event.getX(), event.getY());

                // Action codes are MotionEvent constants: 0 down, 1 up, 2 move, 6 pointer up.
                switch(event.getAction()){
                    case 0:
                        imageView.lastPoint.set(curr);
                        imageView.startPoint.set(imageView.lastPoint);
                        imageView.mode = 1;
                        break;
                    case 1:
                        imageView.mode = 0;
                        final int xDiff = (int)Math.abs(curr.x - imageView.startPoint.x);
                        final int yDiff = (int)Math.abs(curr.y - imageView.startPoint.y);
                        // A release within 3 pixels of the down point on both axes counts as a
                        // tap, e.g. down at (100,100) and up at (102,101).
                        if (xDiff < 3 && yDiff < 3) {
                            imageView.performClick();
                        }
                        break;
                    case 6:
                        imageView.mode = 0;
                        break;
                    case 2:
                        if (imageView.mode == 1) {
                            float deltaX = curr.x - imageView.lastPoint.x;
                            float deltaY = curr.y - imageView.lastPoint.y;
                            float fixScaleTrans;
                            // An axis is not panned while the scaled image fits within the view on
                            // that axis; fixTranslation then corrects the matrix after the shift.
                            if (imageView.currentScale * imageView.origWidth <= imageView.viewWidth) {
                                fixScaleTrans = 0.0F;
                            } else {
                                fixScaleTrans = deltaX;
                            }

                            if (imageView.currentScale * imageView.origHeight <= imageView.viewHeight) {
                                deltaY = 0.0F;
                            }

                            imageView.matrix.postTranslate(fixScaleTrans, deltaY);
                            imageView.fixTranslation();
                            imageView.lastPoint.set(curr.x, curr.y);
                        }
                }

                imageView.setImageMatrix(imageView.matrix);
                imageView.invalidate();
                return true;
                }

}
