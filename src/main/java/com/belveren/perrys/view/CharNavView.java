/*
 * Draws 27 labels in equal-height cells from top to bottom and maps a touch's y position back to a
 * cell. The letter under the finger is reported only when it differs from the last one reported
 * during the same gesture. When the gesture ends, that memory is cleared.
 */
package com.belveren.perrys.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical letter bar "#", "A" … "Z". Touching or sliding over it reports the letter under the
 * finger (each letter once as the finger reaches it) to the NavTouchListener.
 */
public class CharNavView extends View {

    static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NavTouchListener navTouchListener;
    private int touchedIndex = -1;

    public CharNavView(Context context) {
        this(context, null);
    }

    public CharNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#888888"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setNavTouchListener(NavTouchListener navTouchListener) {
        this.navTouchListener = navTouchListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height; for example, 540 px over 27 letters gives
        // 20 px cells.
        float cell = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            // The ascent is negative and the descent positive, so subtracting their mean centres
            // the glyphs on the middle of the cell, not on their baseline.
            float baseline = cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The cell is the fraction of the height times the letter count, cut down to an
                // integer; with a 540 px height, y = 45 gives 2.25, so index 2, "B".
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                // A finger dragged above or below the view still maps to "#" or "Z" instead of an
                // index outside the array.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (navTouchListener != null) {
                        navTouchListener.onTouchMenu(index, LETTERS[index]);
                    }
                }
                // Consuming ACTION_DOWN is what keeps the following MOVE events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After this reset, the next touch reports its letter even if it is the same one
                // as before.
                touchedIndex = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface NavTouchListener {
        void onTouchMenu(int position, String letter);
    }
}
