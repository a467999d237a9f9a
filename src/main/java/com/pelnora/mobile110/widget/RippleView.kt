/*
 * Draws a pulsing ripple badge: a fixed inner disc, two expanding rings that fade as they grow,
 * and a drawable centred on top. onSizeChanged derives the radii from the view size and starts two
 * looping animator sets, the second half a cycle behind the first. Their listeners write the ring
 * radii and alphas into public fields, and onDraw reads those fields each frame. Animation stops
 * when the view is detached and restarts on reattach once a size is known.
 */
package com.pelnora.mobile110.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.pelnora.mobile110.SlideSwitchStyleable
import com.nineoldandroids.animation.AnimatorSet
import com.nineoldandroids.animation.ValueAnimator

class RippleView : View {

    /**
     * radius0 is half the smaller side and is also used as both centre coordinates; radius3 is the
     * inner disc radius; radius1 and radius2 are the animated ring radii, which run from radius3
     * out to radius0.
     */
    var radius0: Float = 0f
    var radius1: Float = 0f
    var radius2: Float = 0f
    var radius3: Float = 0f

    /**
     * Ring opacities, animated from 127 down to 0 and copied into paint1 and paint2 on each draw.
     */
    var alpha1: Int = 0
    var alpha2: Int = 0

    private val paint0 = Paint()
    private val paint1 = Paint()
    private val paint2 = Paint()

    /**
     * Holds the running sets so stopAnim can cancel them; an empty list means nothing is running,
     * which onAttachedToWindow checks.
     */
    private val animSets = mutableListOf<AnimatorSet>()

    val drawable: Drawable


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        paint0.isAntiAlias = true

        paint1.isAntiAlias = true

        paint2.isAntiAlias = true

        // Index 0 must hold a drawable, because the cast throws if the attribute is missing.
        val a = context.obtainStyledAttributes(attrs, SlideSwitchStyleable.RippleView)
        // index 0: ripple source drawable, index 1: ripple color
        drawable = a.getDrawable(0) as Drawable
        val color = a.getColor(1, Color.WHITE)

        paint0.color = color
        paint1.color = color
        paint2.color = color

        a.recycle()
    }

    private fun stopAnim() {
        animSets.forEach { it.cancel() }
        animSets.clear()
    }

    /**
     * Cancels any earlier sets first, so repeated size changes do not stack animators. Each ring's
     * radius and alpha animators share one 2000 ms set, so a ring reaches full size just as it
     * becomes fully transparent.
     */
    private fun startAnim() {
        stopAnim()
        val interval = 2000L
        val alphaAnim1 = ValueAnimator.ofInt(127, 0).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = interval
            addUpdateListener { animation ->
                alpha1 = animation.animatedValue as Int
            }
        }

        // The start and end values are captured now, so this must run after onSizeChanged has set
        // radius3 and radius0.
        ValueAnimator.ofFloat(radius3, radius0).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = interval
            addUpdateListener { animation ->
                radius1 = animation.animatedValue as Float
            }
        }.also {
            AnimatorSet().apply {
                duration = interval
                playTogether(alphaAnim1, it)
                animSets.add(this)
            }.start()
        }
        val alphaAnim2 = ValueAnimator.ofInt(127, 0).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = interval
            addUpdateListener { animation ->
                alpha2 = animation.animatedValue as Int
            }
        }

        ValueAnimator.ofFloat(radius3, radius0).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = interval
            addUpdateListener { animation ->
                radius2 = animation.animatedValue as Float
            }
        }.also {
            // second ripple starts half a cycle later
            AnimatorSet().apply {
                duration = interval
                startDelay = interval / 2
                playTogether(alphaAnim2, it)
                animSets.add(this)
            }.start()
        }
    }

    /**
     * The rings are drawn after the disc and the drawable is drawn last, so the icon stays on top.
     */
    override fun onDraw(canvas: Canvas) {
        var cx = radius0
        var cy = radius0

        canvas.drawCircle(cx, cy, radius3, paint0)

        paint1.alpha = alpha1
        canvas.drawCircle(cx, cy, radius1, paint1)

        paint2.alpha = alpha2
        canvas.drawCircle(cx, cy, radius2, paint2)

        // Integer halves of the intrinsic size centre the drawable; for example, with radius0 100
        // and a 48 px icon the bounds are 76..124 on both axes.
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        val left = (cx - w / 2).toInt()
        val top = (cy - h / 2).toInt()
        val right = (cx + w / 2).toInt()
        val bottom = (cy + h / 2).toInt()

        drawable.setBounds(left, top, right, bottom)
        drawable.draw(canvas)


        // Requests the next frame at once, because the animator listeners only change fields and
        // never invalidate.
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // For example, a 200x300 view gives radius0 100 and radius3 65, so the rings sweep from 65
        // to 100.
        radius0 = (Math.min(w, h) / 2).toFloat()
        radius3 = radius0 * 0.65f
        startAnim()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only when a size is already known and no sets are running, since detaching
        // clears the list.
        if (radius0 > 0f && animSets.isEmpty()) {
            startAnim()
        }
    }

    override fun onDetachedFromWindow() {
        stopAnim()
        super.onDetachedFromWindow()
    }
}
