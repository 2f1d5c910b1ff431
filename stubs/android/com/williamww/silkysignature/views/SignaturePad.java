// Stand-in for silky-signature's SignaturePad (the registry does not serve it): a view to draw a signature on.
package com.williamww.silkysignature.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SignaturePad extends View {

    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    /** OnSignedListener under its obfuscated name; a listener that acts on none of the events leaves them empty. */
    public interface b_2 extends OnSignedListener {
        @Override
        default void onStartSigning() {
        }

        @Override
        default void onSigned() {
        }

        @Override
        default void onClear() {
        }
    }

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSignedListener listener;

    /**
     * The pad's XML attributes for pen colour and width are not read here: the pen is always black
     * and 3 dp wide, while the library takes them from attrs.
     */
    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    public void clear() {
        path.reset();
        invalidate();
        if (listener != null) {
            listener.onClear();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartSigning();
                }
                path.moveTo(x, y);
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Points are joined by straight segments of one width, whereas the library smooths
                // strokes into curves whose width varies with drawing speed.
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                if (listener != null) {
                    listener.onSigned();
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
