/*
 * Draws a circular countdown: a white disc, a ring that shrinks as time passes, tick marks over
 * the elapsed part, a minutes-and-seconds readout and a bitmap that spins around the center.
 * setSeconds stores the remaining and total milliseconds and calls countDown, which starts a
 * CountDownTimer and an endless rotation animator. Their callbacks only update fields such as
 * ratio, minutes, seconds and degree. onDraw reads those fields and schedules its own next frame.
 * onSizeChanged must run before drawing so the center is known, and onDetachedFromWindow stops
 * both the timer and the animator.
 */
package com.pelnora.mobile110.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.pelnora.mobile110.R
import com.pelnora.util.ScreenUtil
import com.nineoldandroids.animation.ValueAnimator
import kotlin.math.cos
import kotlin.math.sin

/**
 * 倒计时View
 */
class CountDownView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var degree:Float = 0F
    private var ratio = 0F
    private var minutes = 0
    private var seconds = 0
    private var leftMills = 0L
    private var totalMills = 0L
    private var countDownTimer: CountDownTimer? = null
    private var rotationAnimator: ValueAnimator? = null

    /**
     * Green used for the digits and unit labels.
     */
    private val highlightColor = Color.parseColor("#0EC685")
    private val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.movecar_round)
    private val arc = RectF()
    private val bgPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
    }
    private val ringPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = stokeWitdh.toFloat()
    }
    private val tickPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
    }
    private val digitPaint = Paint().apply {
        color = highlightColor
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        textSize = ScreenUtil.dpToPx(36f).toFloat()

    }
    private val unitPaint = Paint().apply {
        color = highlightColor
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        textSize = ScreenUtil.dpToPx(14f).toFloat()
    }
    private val bitmapPaint = Paint().apply {
        isAntiAlias = true
    }
    /**
     * Width of the minute label, used in onDraw to shift the minute digits left so they end just
     * before that label.
     */
    private var textWidth = unitPaint.measureText(str_minute)

    /**
     * 倒计时监听器
     */
    private var listener: CountDownListener? = null

    /**
     * 倒计时监听器
     */
    public interface CountDownListener {
        fun onCountdownFinish()
    }

    public fun setOnCountDownListener(listener: CountDownListener) {
        this.listener = listener
    }

    /**
     * leftMills is how long the countdown runs; totalMills is the full span that ratio is measured
     * against, so the ring can start partly used.
     */
    public fun setSeconds(leftMills: Long, totalMills: Long) {
        this.leftMills = leftMills
        this.totalMills = totalMills
        countDown()
    }

    private fun countDown() {
        // Cancels any earlier timer and animator so that repeated calls do not leave two of each
        // running.
        countDownTimer?.cancel()
        rotationAnimator?.cancel()
        // Ticks every 30 ms, and each tick only recomputes the fields that onDraw reads.
        val timer = object : CountDownTimer(leftMills, 30) {
            override fun onFinish() {

                // Forces ratio to exactly 1 so the ring is fully consumed, since the last tick may
                // stop short of it.
                ratio = 1F
                invalidate()
                if (listener!=null) {
                    listener!!.onCountdownFinish()
                }

            }

            override fun onTick(millisUntilFinished: Long) {
                // Fraction of the total that has elapsed; with totalMills 60000 and 15000 ms left,
                // ratio is 45000/60000 = 0.75.
                ratio = (totalMills.toFloat() - millisUntilFinished) / totalMills.toFloat()
                // For 125000 ms left, minutes is 125000/1000/60 = 2 and seconds is 125 % 60 = 5.
                minutes = (millisUntilFinished / 1000 / 60).toInt()
                seconds = (millisUntilFinished / 1000 % 60).toInt()
            }

        }.start()
        countDownTimer = timer
        // Sweeps 0 to 360 degrees linearly every 4000 ms without end, so the bitmap turns once
        // every 4 seconds.
        val animator = ValueAnimator.ofFloat(0F, 360F)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 4000
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            degree = it.animatedValue as Float
        }
        animator.start()
        rotationAnimator = animator

    }


    override fun onDraw(canvas: Canvas) {
        val viewWidthCenter = (viewWidth / 2).toFloat()
        val viewHeightCenter = (viewHeight / 2).toFloat()
        // 画背景
        canvas.drawCircle(viewWidthCenter, viewHeightCenter, radius0.toFloat(), bgPaint)
        // 画圆弧
        arc[viewWidthCenter - radius1, viewHeightCenter - radius1, viewWidthCenter + radius1] =
            viewHeightCenter + radius1
        val angle0 = 270
        // A negative sweep draws counter-clockwise from the top (270°) over the remaining share;
        // at ratio 0.25 the sweep is -270, and at ratio 1 nothing is drawn.
        val angle1 = -360 * (1 - ratio)
        canvas!!.drawArc(arc, angle0.toFloat(), angle1, false, ringPaint)

        // 画刻度
        val angle2 = 360 * ratio
        // Draws one tick every 2 degrees, clockwise from the top, up to the elapsed angle; at
        // ratio 0.5 the angle is 180, giving ticks at 1, 3 … 179, which is 90 lines.
        for (angle in 1..angle2.toInt() step 2) {
            // The inner and outer ends sit half a stroke inside and outside radius1, so each tick
            // spans the ring's stroke width.
            val ax = radius1 - stokeWitdh / 2
            val ay = radius1 + stokeWitdh / 2
            canvas.drawLine(
                ax * cos(angle2rad(angle +  270F)).toFloat() + viewWidthCenter,
                ax * sin(angle2rad(angle +  270F)).toFloat() + viewHeightCenter, ay * cos(
                    angle2rad(angle +  270F)
                ).toFloat() + viewWidthCenter, ay * sin(angle2rad(angle +  270F)).toFloat() + viewHeightCenter,
                tickPaint
            )
        }
        // 画时间
        val offY = viewHeightCenter + ScreenUtil.dpToPx(15f)
        // The four text pieces meet at the horizontal center: the minute label ends at the center
        // with the minute digits just before it, and the seconds digits start at the center with
        // the second label after them.
        unitPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(str_minute, viewWidthCenter, offY, unitPaint)
        digitPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(
            if (minutes < 10) "0$minutes" else "$minutes", viewWidthCenter - textWidth, offY,
            digitPaint
        )
        digitPaint.textAlign = Paint.Align.LEFT
        val secondText = if (seconds < 10) "0$seconds" else "$seconds"
        canvas.drawText(secondText, viewWidthCenter, offY, digitPaint)

        val textW = digitPaint.measureText(secondText)
        unitPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(str_second, textW + viewWidthCenter, offY, unitPaint)

        // 画汽车
        val bitmapOffset = bitmap.width / 2
        // Save and restore confine the rotation to the bitmap, so the ring and the text stay
        // upright.
        canvas.save()
        canvas.rotate(degree, viewWidthCenter, viewHeightCenter)
        canvas.drawBitmap(
            bitmap, viewWidthCenter -bitmapOffset, viewHeightCenter -bitmapOffset,
            bitmapPaint
        )
        canvas.restore()
        // Asks for another frame after each draw, because neither onTick nor the animator listener
        // invalidates the view.
        invalidate()

    }

    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        rotationAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Keeps the new size so onDraw can compute the center point.
     */
    override fun onSizeChanged(viewWidth: Int, viewHeight: Int, oldw: Int, oldh: Int) {
        this.viewWidth = viewWidth
        this.viewHeight = viewHeight
    }

    companion object {
        val radius0 = ScreenUtil.dpToPx(70f)
        val radius1 = ScreenUtil.dpToPx(76f)
        val stokeWitdh = ScreenUtil.dpToPx(8f)
        val str_minute = "分"
        val str_second = "秒"

        /**
         * Converts degrees to radians, e.g. 180 becomes π.
         */
        fun angle2rad(angle: Float): Double {
            return Math.PI * angle / 180
        }
    }
}
