/*
 * Edit text for one-time codes that draws its own look. The background is removed, and onDraw
 * paints one underline per box with the typed character centred above it. Sizes start in dp and
 * are multiplied by the screen density in the constructor. Clicks reach an OtpClickListener
 * installed on the superclass.
 */
package net.lorvabex.professionals.customs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import net.lorvabex.professionals.R;

import app.listeners.OtpClickListener;

public class DTOtpEditText extends AppCompatEditText {

    //we can adjust these values to adjust how much space
    // there is between boxes and whether boxes are lines
    public float boxSpacing = 18;
    public float boxCount = 4;
    public float textOffset = 8;
    public int digitCount = 6;

    public Paint linePaint;
    public float lineWidth = 2;

    public View.OnClickListener clickListener;

    public DTOtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scale = context.getResources().getDisplayMetrics().density;
        lineWidth *= scale;
        linePaint = new Paint(getPaint());
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(getResources().getColor(R.color.color_gery_ash));
        setBackgroundResource(0);
        boxSpacing *= scale;
        textOffset *= scale;
        // The box count follows digitCount, so six boxes are drawn even though boxCount starts at
        // 4.
        boxCount = digitCount;

        super.setOnClickListener(new OtpClickListener(this));
    }

    /**
     * Example with spacing: width 600 px after padding and density 2 give boxSpacing 36 and six
     * boxes. Then boxWidth = (600 - 36*5) / 6 = 70, and each box starts 106 px after the previous
     * one. A negative boxSpacing instead splits the width into 11 equal slots, with boxes
     * alternating with gaps.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // draws an underline per box and one character above each
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        float boxWidth;
        if (boxSpacing < 0) {
            //calculate box widths if there're no given spacing between boxes
            boxWidth = availableWidth / (boxCount * 2 - 1);
        } else {
            boxWidth = (float) (availableWidth - (boxSpacing * (boxCount - 1))) / boxCount;
        }
        int startX = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();
        Editable text = getText();
        int textLength = text.length();
        float[] textWidths = new float[textLength];
        getPaint().getTextWidths(getText(), 0, textLength, textWidths);

        for (int i = 0; i < boxCount; i++) {
            canvas.drawLine(startX, bottom, startX + boxWidth, bottom, linePaint);
            // Characters beyond the box count are never drawn.
            if (getText().length() > i) {
                float middle = startX + boxWidth / 2;
                canvas.drawText(text, i, i + 1,
                        middle - textWidths[i] / 2, bottom - textOffset, getPaint());
            }
            if (boxSpacing < 0) {
                //no given spacing, we'll have boxWidth spaces between boxes
                startX += boxWidth * 2;
            } else {
                startX += boxWidth + boxSpacing;
            }
        }
    }

    /**
     * Always throws, so no custom text-selection action mode can be attached.
     */
    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    /**
     * Only stores the listener in clickListener. The listener that actually receives clicks is the
     * OtpClickListener set through super in the constructor.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
