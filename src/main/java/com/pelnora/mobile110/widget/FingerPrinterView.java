package com.pelnora.mobile110.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The fingerprint mark of the unlock dialog, coloured by its state: 1 failed (red), 2 matched
 * (green), 3 waiting (grey).
 */
public class FingerPrinterView extends View {

    public static final int STATE_FAIL = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_IDLE = 3;

    private int state = STATE_IDLE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FingerPrinterView(Context context) {
        this(context, null);
    }

    public FingerPrinterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public int getState() {
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(state == STATE_FAIL ? Color.RED : state == STATE_SUCCESS ? Color.rgb(76, 175, 80) : Color.GRAY);
        paint.setStrokeWidth(getWidth() / 24f);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 1; i <= 4; i++) {
            canvas.drawCircle(cx, cy, Math.min(cx, cy) * i / 5f, paint);
        }
    }
}
