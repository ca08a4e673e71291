/*
 * Draws a horizontal track with totalCount evenly spaced ticks and a round thumb, and turns
 * touches on it into a chosen step. The geometry (lineStart, lineEnd, lineY, stepWidth) is
 * recomputed from the current size and padding on every use, so onDraw and onTouchEvent place the
 * steps at the same x. While dragging, dragX follows the finger and the thumb is drawn there. On
 * release, the step nearest the finger becomes currentPosition and is reported to the listener.
 * XML attributes are read once in init, where the paints are also set up.
 */
package com.fenvinia.app.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.fenvinia.app.R
import kotlin.math.roundToInt

/**
 * 字体大小滑块：一条线上 totalCount 个档位，左端小“A”，右端大“A”，标准档（XML 的 defaultPosition）上方写“标准”。
 * 拖动或点击后滑块停在最近的档位，并回调该档位。
 */
class FontSizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnChangeCallbackListener {
        fun onChangeListener(position: Int)
    }

    private var totalCount = 4
    private var standardPosition = 1
    private var lineColor = Color.parseColor("#BFBFBF")
    private var lineWidth = dp(1f)
    private var circleColor = Color.WHITE
    private var circleRadius = dp(10f)
    private var smallSize = sp(14f)
    private var standerSize = sp(16f)
    private var bigSize = sp(22f)
    private var textColor = Color.parseColor("#333333")

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circleStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var listener: OnChangeCallbackListener? = null

    /** The selected step. */
    private var currentPosition = 1

    /** While dragging, the thumb's x; otherwise NaN and the thumb sits on currentPosition. */
    private var dragX = Float.NaN

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.FontSizeView)
            // coerceAtLeast(2) keeps totalCount - 1, the divisor in stepWidth, above zero.
            totalCount = a.getInteger(R.styleable.FontSizeView_totalCount, totalCount).coerceAtLeast(2)
            standardPosition = a.getInteger(R.styleable.FontSizeView_defaultPosition, standardPosition)
            lineColor = a.getColor(R.styleable.FontSizeView_lineColor, lineColor)
            lineWidth = a.getDimension(R.styleable.FontSizeView_lineWidth, lineWidth)
            circleColor = a.getColor(R.styleable.FontSizeView_circleColors, circleColor)
            circleRadius = a.getDimension(R.styleable.FontSizeView_circle_Radius, circleRadius)
            smallSize = a.getDimension(R.styleable.FontSizeView_smallSize, smallSize)
            standerSize = a.getDimension(R.styleable.FontSizeView_standerSize, standerSize)
            bigSize = a.getDimension(R.styleable.FontSizeView_bigSize, bigSize)
            textColor = a.getColor(R.styleable.FontSizeView_textFontColor, textColor)
            a.recycle()
        }
        // Clamped after reading, so an out-of-range defaultPosition such as 7 with 4 steps becomes
        // step 3; the thumb starts on that step.
        standardPosition = standardPosition.coerceIn(0, totalCount - 1)
        currentPosition = standardPosition

        linePaint.color = lineColor
        linePaint.strokeWidth = lineWidth
        textPaint.color = textColor
        textPaint.textAlign = Paint.Align.CENTER
        circlePaint.color = circleColor
        circlePaint.style = Paint.Style.FILL
        // The thumb's outline takes the track's colour and width.
        circleStrokePaint.color = lineColor
        circleStrokePaint.style = Paint.Style.STROKE
        circleStrokePaint.strokeWidth = lineWidth
    }

    fun setChangeCallbackListener(listener: OnChangeCallbackListener?) {
        this.listener = listener
    }

    /**
     * Puts the thumb on this step and reports it to the listener, as a user's choice would be.
     */
    fun setDefaultPosition(position: Int) {
        // Out-of-range input is clamped, and any drag in progress is dropped so the thumb jumps to
        // the step; the listener is called even when the step is unchanged.
        currentPosition = position.coerceIn(0, totalCount - 1)
        dragX = Float.NaN
        listener?.onChangeListener(currentPosition)
        invalidate()
    }

    /**
     * The track is inset by the larger of the thumb radius and half the big "A", plus 20dp, so the
     * thumb and the end labels centred on the end steps fit inside the padding.
     */
    private val lineStart: Float
        get() = paddingLeft + maxOf(circleRadius, bigTextWidth() / 2) + dp(20f)

    private val lineEnd: Float
        get() = width - paddingRight - maxOf(circleRadius, bigTextWidth() / 2) - dp(20f)

    /**
     * The track sits 62% of the way down the content height, leaving the space above it for the
     * labels.
     */
    private val lineY: Float
        get() = paddingTop + (height - paddingTop - paddingBottom) * 0.62f

    /**
     * For example, a 300px track with 4 steps gives 100px per step, so the steps sit at lineStart
     * + 0, 100, 200 and 300.
     */
    private fun stepWidth(): Float = (lineEnd - lineStart) / (totalCount - 1)

    private fun xOf(position: Int): Float = lineStart + stepWidth() * position

    /**
     * This changes textPaint's size as a side effect; onDraw sets the size again before each
     * label, so the labels drawn are not affected.
     */
    private fun bigTextWidth(): Float {
        textPaint.textSize = bigSize
        return textPaint.measureText("A")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A view too narrow for the insets has no usable track, so it draws nothing; onTouchEvent
        // ignores touches in the same case.
        if (lineEnd <= lineStart) return
        val y = lineY
        canvas.drawLine(lineStart, y, lineEnd, y, linePaint)
        val tick = dp(5f)
        for (i in 0 until totalCount) {
            val x = xOf(i)
            canvas.drawLine(x, y - tick, x, y + tick, linePaint)
        }

        // All labels share one baseline, 12dp above the top of the thumb.
        val textBaseline = y - circleRadius - dp(12f)
        textPaint.textSize = smallSize
        canvas.drawText("A", xOf(0), textBaseline, textPaint)
        textPaint.textSize = bigSize
        canvas.drawText("A", xOf(totalCount - 1), textBaseline, textPaint)
        // The "标准" label is drawn only on an inner step, because at either end it would overlap an
        // "A".
        if (standardPosition in 1 until totalCount - 1) {
            textPaint.textSize = standerSize
            canvas.drawText("标准", xOf(standardPosition), textBaseline, textPaint)
        }

        // NaN means no drag is in progress, so the thumb rests on the chosen step.
        val thumbX = if (dragX.isNaN()) xOf(currentPosition) else dragX
        canvas.drawCircle(thumbX, y, circleRadius, circlePaint)
        // The fill is drawn first and the outline second, so the outline stays visible on top of
        // the fill.
        canvas.drawCircle(thumbX, y, circleRadius, circleStrokePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false, when disabled or with no track, leaves the touch to other views.
        if (!isEnabled || lineEnd <= lineStart) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops the parent from intercepting the rest of the gesture, so a horizontal drag
                // is not taken over by a scrolling container.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The finger's x is clamped to the track, so the thumb never leaves it.
                dragX = event.x.coerceIn(lineStart, lineEnd)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                dragX = event.x.coerceIn(lineStart, lineEnd)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                val x = event.x.coerceIn(lineStart, lineEnd)
                dragX = Float.NaN
                // Rounds to the nearest step. With 100px steps, a release 160px from lineStart
                // gives 1.6, so step 2; a release at 140px gives step 1.
                currentPosition = ((x - lineStart) / stepWidth()).roundToInt().coerceIn(0, totalCount - 1)
                invalidate()
                // The listener hears every release, even one that lands on the same step.
                listener?.onChangeListener(currentPosition)
                // performClick passes the tap on to click listeners and accessibility.
                performClick()
            }
            // A cancelled gesture keeps the previous step and sends no callback.
            MotionEvent.ACTION_CANCEL -> {
                dragX = Float.NaN
                invalidate()
            }
        }
        return true
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
