package com.pelnora.mobile110.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3 x 3 grid a gesture password is drawn on. The dots a finger passes, in order, make the
 * gesture: their indexes 0-8 row by row, e.g. "0124" for an L. The listener gets it when the
 * finger lifts.
 */
public class GestureLockView extends View {

    public interface OnGestureListener {
        void onGestureFinished(String gesture);
    }

    private final List<Integer> path = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnGestureListener listener;
    private boolean error;

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    /** Clears the drawing; error shows the last one in red until the next touch. */
    public void clear(boolean error) {
        this.error = error;
        if (!error) {
            path.clear();
        }
        invalidate();
    }

    /** The centre of dot index (0-8) in view coordinates: x, y. */
    public float[] dotCenter(int index) {
        float cellW = getWidth() / 3f;
        float cellH = getHeight() / 3f;
        return new float[]{cellW * (index % 3) + cellW / 2, cellH * (index / 3) + cellH / 2};
    }

    private int dotAt(float x, float y) {
        float radius = Math.min(getWidth(), getHeight()) / 9f;
        for (int i = 0; i < 9; i++) {
            float[] c = dotCenter(i);
            if (Math.hypot(x - c[0], y - c[1]) <= radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.clear();
                error = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                int dot = dotAt(event.getX(), event.getY());
                if (dot >= 0 && !path.contains(dot)) {
                    path.add(dot);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                StringBuilder gesture = new StringBuilder();
                for (int i : path) {
                    gesture.append(i);
                }
                if (listener != null && gesture.length() > 0) {
                    listener.onGestureFinished(gesture.toString());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (size == 0) {
            size = (int) (270 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(radius / 4);
        for (int i = 0; i < 9; i++) {
            float[] c = dotCenter(i);
            paint.setStyle(path.contains(i) ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(path.contains(i) ? (error ? Color.RED : Color.rgb(30, 136, 229)) : Color.GRAY);
            canvas.drawCircle(c[0], c[1], radius, paint);
        }
        paint.setColor(error ? Color.RED : Color.rgb(30, 136, 229));
        for (int i = 1; i < path.size(); i++) {
            float[] a = dotCenter(path.get(i - 1));
            float[] b = dotCenter(path.get(i));
            canvas.drawLine(a[0], a[1], b[0], b[1], paint);
        }
    }
}
