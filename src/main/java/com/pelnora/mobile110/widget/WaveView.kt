/*
 * Animates three translucent white sine waves that scroll sideways at slightly different speeds,
 * filled downward to the bottom edge. onSizeChanged stores the view size and starts three endless
 * phase animators. Their listeners update the phase fields, and onDraw continuously redraws one
 * wave per phase, each on a different baseline. Animators are cancelled on detach and restarted on
 * reattach once the view has a width.
 */
package com.pelnora.mobile110.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.nineoldandroids.animation.ValueAnimator
import kotlin.math.sin

class WaveView : View {

    /**
     * Current horizontal offsets of the three waves, each cycling through 0 to 2π.
     */
    private var phase0: Float = 0.toFloat()
    private var phase1: Float = 0.toFloat()
    private var phase2: Float = 0.toFloat()
    /**
     * These are filled by onSizeChanged, and drawSin divides by v_width, so drawing relies on a
     * size having been set.
     */
    private var v_width: Int = 0
    private var v_height: Int = 0

    private val paint0 = Paint()
    private val paint1 = Paint()
    private val paint2 = Paint()

    private val animators = ArrayList<ValueAnimator>()

    /**
     * All three paints share the same colour and stroke but have falling alpha, so the front wave
     * is the most opaque.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        paint0.isAntiAlias = true
        paint0.color = Color.WHITE
        paint0.alpha = 229
        paint0.strokeWidth = 6f

        paint1.isAntiAlias = true
        paint1.color = Color.WHITE
        paint1.alpha = 153
        paint1.strokeWidth = 6f

        paint2.isAntiAlias = true
        paint2.color = Color.WHITE
        paint2.alpha = 76
        paint2.strokeWidth = 6f
    }

    /**
     * The 2600, 2800 and 3000 ms periods differ, so the waves drift out of step instead of moving
     * as one.
     */
    private fun startAnim() {
        cancelAnim()
        ValueAnimator.ofFloat(0f, 2f * Math.PI.toFloat()).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 2600
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                phase0 = animation.animatedValue as Float
            }
        }.let {
            animators.add(it)
            it.start()
        }
        ValueAnimator.ofFloat(0f, 2f * Math.PI.toFloat()).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 2800
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                phase1 = animation.animatedValue as Float
            }
        }.let {
            animators.add(it)
            it.start()
        }
        ValueAnimator.ofFloat(0f, 2f * Math.PI.toFloat()).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 3000
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                phase2 = animation.animatedValue as Float
            }
        }.let {
            animators.add(it)
            it.start()
        }
    }

    /**
     * Fills the area under one sine curve by drawing vertical strokes from the curve down to the
     * bottom edge.
     */
    fun drawSin(canvas: Canvas, phase: Float, paint: Paint, startY: Int) {

        val x1 = 0f
        val x2 = v_width.toFloat()
        val interval = 3
        // w fits exactly one full sine period across the width; h is the amplitude, half the
        // height in integer pixels.
        val w = 2f * Math.PI / v_width
        val h = v_height / 2

        var x = x1

        // vertical lines from the sine curve down to the bottom edge
        while (x <= x2) {
            // Canvas y grows downward, so the sine is negated around startY; with height 300,
            // startY 250 and sin = 1, y = 250 - 150 = 100.
            val y = -(sin(w * x - phase).toFloat() * h - startY)
            canvas.run { drawLine(x, y, x, v_height.toFloat(), paint) }
            // A 3 px step with a 6 px stroke makes neighbouring lines overlap, so the area looks
            // solid.
            x += interval
        }
    }

    /**
     * Baselines at 5/6, 2/3 and 1/2 of the height; the faintest, highest wave is drawn last, over
     * the others.
     */
    override fun onDraw(canvas: Canvas) {
        drawSin(canvas, phase0, paint0, v_height * 5 / 6)
        drawSin(canvas, phase1, paint1, v_height * 2 / 3)
        drawSin(canvas, phase2, paint2, v_height / 2)
        // Keeps redrawing every frame, because the phase listeners do not invalidate.
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        v_width = w
        v_height = h
        startAnim()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (v_width > 0) startAnim()
    }

    override fun onDetachedFromWindow() {
        cancelAnim()
        super.onDetachedFromWindow()
    }

    /**
     * Cancels and forgets all animators, so startAnim can rebuild them without duplicates.
     */
    private fun cancelAnim() {
        animators.forEach { it.cancel() }
        animators.clear()
    }
}
