/*
 * Stub of the range seek bar library. The library is set up through its own styled attributes, but
 * this stub reads only the layout's android:min and android:max. It also draws with fixed colours:
 * a light grey track, a red-pink progress line, and round thumbs whose radius is a third of the
 * view height.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// Stand-in for the range seek bar library: a track with one thumb (single mode) or two (range
// mode) over the layout's android:min..android:max; a touch moves the nearest thumb and every
// change is reported to the OnRangeChangedListener.
public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float min, max;
    private float left, right;
    private int mode = SEEKBAR_MODE_RANGE;
    private boolean touchLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ids must be in ascending order: max (0x01010136) before min (0x0101051f).
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.min});
        max = a.getInt(0, 100);
        min = a.getInt(1, 0);
        a.recycle();
        left = min;
        right = max;
    }

    public void setSeekBarMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setProgress(float value) {
        setProgress(value, right);
    }

    public void setProgress(float leftValue, float rightValue) {
        right = Math.max(min, Math.min(max, rightValue));
        left = Math.max(min, Math.min(right, leftValue));
        changed(false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return getHeight() / 3f;
    }

    private float toX(float value) {
        return radius() + (value - min) / (max - min) * (getWidth() - 2 * radius());
    }

    private void changed(boolean fromUser) {
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left, right, fromUser);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float fraction = (event.getX() - radius()) / (getWidth() - 2 * radius());
        float value = min + Math.max(0, Math.min(1, fraction)) * (max - min);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchLeft = mode == SEEKBAR_MODE_SINGLE || value < left
                        || (value <= right && value - left < right - value);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, touchLeft);
                // falls through: the thumb jumps to the touched point
            case MotionEvent.ACTION_MOVE:
                if (touchLeft) left = Math.min(value, mode == SEEKBAR_MODE_SINGLE ? max : right);
                else right = Math.max(value, left);
                changed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, touchLeft);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius(), cy = getHeight() / 2f, lx = toX(left);
        float rx = mode == SEEKBAR_MODE_SINGLE ? lx : toX(right);
        paint.setStrokeWidth(r / 2);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(r, cy, getWidth() - r, cy, paint);
        paint.setColor(0xFFFF2F57);
        canvas.drawLine(mode == SEEKBAR_MODE_SINGLE ? r : lx, cy, rx, cy, paint);
        canvas.drawCircle(lx, cy, r, paint);
        if (mode == SEEKBAR_MODE_RANGE) canvas.drawCircle(rx, cy, r, paint);
    }
}
