package net.lorvabex.professionals.utilities;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.ImageTouchListener;

/**
 * An image view that can be zoomed with a pinch and panned with a finger. The image first fits the
 * view (scale 1); pinching scales it between 1 and 3 times that, a double tap zooms in twice at the
 * tap or back to the fit. Touches go through ImageTouchListener, which drags the image while mode is
 * 1 and reports a tap that barely moved as a click.
 */
public class TouchImageView extends AppCompatImageView {
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM = 2;

    public final Matrix matrix = new Matrix();
    /** NONE, DRAG (a finger pans the image) or ZOOM (a pinch is in progress). */
    public int mode = NONE;
    public final PointF lastPoint = new PointF();
    public final PointF startPoint = new PointF();
    public float minScale = 1f;
    public float maxScale = 3f;
    /** The zoom relative to the fitted image. */
    public float currentScale = 1f;
    /** The size of the image when it fits the view. */
    public float origWidth;
    public float origHeight;
    public int viewWidth;
    public int viewHeight;
    public int oldMeasuredWidth;
    public int oldMeasuredHeight;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    private final float[] values = new float[9];

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new DoubleTapListener());
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new ImageTouchListener(this));
    }

    /** Scales by factor around (focusX, focusY), kept between minScale and maxScale. */
    private void scaleBy(float factor, float focusX, float focusY) {
        float previous = currentScale;
        currentScale *= factor;
        if (currentScale > maxScale) {
            currentScale = maxScale;
            factor = maxScale / previous;
        } else if (currentScale < minScale) {
            currentScale = minScale;
            factor = minScale / previous;
        }
        // While the image still fits the view it scales around the view's centre.
        if (origWidth * currentScale <= viewWidth || origHeight * currentScale <= viewHeight) {
            matrix.postScale(factor, factor, viewWidth / 2f, viewHeight / 2f);
        } else {
            matrix.postScale(factor, factor, focusX, focusY);
        }
        fixTranslation();
    }

    /** Moves the image back so that it covers the view, or stays inside it when smaller. */
    public void fixTranslation() {
        matrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        float fixX = getFixTranslation(transX, viewWidth, origWidth * currentScale);
        float fixY = getFixTranslation(transY, viewHeight, origHeight * currentScale);
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    private static float getFixTranslation(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // A rotation or a new layout size fits the image again; otherwise the zoom is kept.
        if (oldMeasuredWidth == viewWidth && oldMeasuredHeight == viewHeight || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        oldMeasuredWidth = viewWidth;
        oldMeasuredHeight = viewHeight;
        fitImage();
    }

    /** Fits the whole image in the view, centred, and resets the zoom to 1. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        float scale = Math.min((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
        matrix.setScale(scale, scale);
        float redundantX = (viewWidth - scale * imageWidth) / 2f;
        float redundantY = (viewHeight - scale * imageHeight) / 2f;
        matrix.postTranslate(redundantX, redundantY);
        origWidth = viewWidth - 2 * redundantX;
        origHeight = viewHeight - 2 * redundantY;
        currentScale = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image is fitted at once when the view already has its size.
        if (viewWidth > 0 && viewHeight > 0) {
            fitImage();
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }

    private final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (currentScale > minScale) {
                fitImage();
            } else {
                scaleBy(2f, e.getX(), e.getY());
            }
            setImageMatrix(matrix);
            invalidate();
            return true;
        }
    }
}
