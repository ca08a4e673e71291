/*
 * Shows its drawable through an image matrix built from two parts. baseMatrix fits the drawable
 * into the padded view, and zoomMatrix holds the user's zoom and pan, applied after it in view
 * coordinates. The scale and gesture detectors change only zoomMatrix and then call applyMatrix.
 * applyMatrix combines both matrices, shifts the picture so it covers or is centred in the view,
 * writes that shift back into zoomMatrix and sets the result as the image matrix. A new drawable
 * or a new view size clears the zoom and fits the picture again.
 */
package com.fenvinia.app.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * 可缩放的图片：双指缩放、双击放大/还原、放大后拖动。未放大时手势交给父 View（如 ViewPager 翻页）。
 * The picture starts fitted to the view (as fitCenter); a tap and a long press still reach the
 * view's click and long-click listeners.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Both limits are relative to the fitted size, where zoomMatrix's scale is 1.
     */
    private val maxScale = 4f
    private val doubleTapScale = 2.5f

    /** Fits the drawable into the view. */
    private val baseMatrix = Matrix()

    /** The user's zoom and pan on top of baseMatrix. */
    private val zoomMatrix = Matrix()
    private val drawMatrix = Matrix()
    /**
     * Scratch array for reading zoomMatrix's entries.
     */
    private val values = FloatArray(9)

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val current = currentScale()
            // The resulting zoom is clamped, not each step. At 3.5x, a pinch factor of 1.5 asks
            // for 5.25x, so the target becomes 4 and the factor applied is 4 / 3.5 ≈ 1.14.
            val target = (current * detector.scaleFactor).coerceIn(1f, maxScale)
            val factor = target / current
            // Scaling about the pinch focus keeps the point between the fingers in place, before
            // applyMatrix adds its correction.
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        // A single tap counts as a click only once it can no longer become a double tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Above 1.01 counts as zoomed in, so a scale left a hair above 1 after pinching out is
            // still treated as fitted. When zoomed in, a double tap goes back to the fitted
            // picture; otherwise it zooms 2.5x about the tap.
            if (currentScale() > 1.01f) {
                zoomMatrix.reset()
            } else {
                zoomMatrix.postScale(doubleTapScale, doubleTapScale, e.x, e.y)
            }
            applyMatrix()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // At the fitted size the scroll is not used here, so the parent may page instead (see
            // onTouchEvent).
            if (currentScale() <= 1.01f) return false
            // GestureDetector gives the distance as last minus current position, so it is negated
            // to move the picture with the finger.
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            performLongClick()
        }
    })

    /** False while ImageView's constructor runs (it may set an android:src before our fields exist). */
    private var ready = false

    init {
        // The MATRIX scale type makes ImageView draw with imageMatrix, which applyMatrix sets.
        super.setScaleType(ScaleType.MATRIX)
        ready = true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Skipped during ImageView's constructor; onSizeChanged fits the picture once the view has
        // a size.
        if (ready) resetZoom()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size changes the fit, so any zoom is dropped rather than rescaled.
        resetZoom()
    }

    /** Back to the fitted picture. */
    fun resetZoom() {
        zoomMatrix.reset()
        updateBaseMatrix()
        applyMatrix()
    }

    private fun updateBaseMatrix() {
        // Left as identity when there is no drawable, no intrinsic size (as with a colour
        // drawable) or no room yet; the drawable is then drawn unscaled.
        baseMatrix.reset()
        val d = drawable ?: return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) return
        val src = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        val dst = RectF(paddingLeft.toFloat(), paddingTop.toFloat(),
            (paddingLeft + viewWidth).toFloat(), (paddingTop + viewHeight).toFloat())
        // CENTER scales uniformly to fit inside dst and centres the result, as fitCenter does. For
        // example, a 2000x1000 image in a 1000x1000 area becomes 1000x500, with 250px above and
        // below.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)
    }

    private fun currentScale(): Float {
        zoomMatrix.getValues(values)
        // Every scale applied is uniform, so the x scale stands for both axes.
        return values[Matrix.MSCALE_X]
    }

    /** Keeps the picture covering the view where it can, centred where it is smaller. */
    private fun applyMatrix() {
        drawMatrix.set(baseMatrix)
        // Base first, then zoom, so the zoom and pan act in view coordinates.
        drawMatrix.postConcat(zoomMatrix)
        val d = drawable
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            drawMatrix.mapRect(rect)
            val dx = correction(rect.left, rect.right, paddingLeft.toFloat(), (width - paddingRight).toFloat())
            val dy = correction(rect.top, rect.bottom, paddingTop.toFloat(), (height - paddingBottom).toFloat())
            if (dx != 0f || dy != 0f) {
                // The correction is also kept in zoomMatrix, so the next gesture starts from the
                // corrected position.
                zoomMatrix.postTranslate(dx, dy)
                drawMatrix.postTranslate(dx, dy)
            }
        }
        imageMatrix = drawMatrix
    }

    private fun correction(start: Float, end: Float, viewStart: Float, viewEnd: Float): Float {
        val size = end - start
        val viewSize = viewEnd - viewStart
        return when {
            // When the picture is smaller than the view on this axis, it is centred. For example,
            // a 500px picture in a 1000px view starting at 0, with its left edge at 100, moves by
            // 0 + 250 - 100 = 150.
            size <= viewSize -> viewStart + (viewSize - size) / 2 - start
            // When the picture is larger than the view, a gap at the start or at the end is
            // closed; otherwise it is left where it is.
            start > viewStart -> viewStart - start
            end < viewEnd -> viewEnd - end
            else -> 0f
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no picture, touches get ImageView's normal handling.
        if (drawable == null) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Zoomed in, the gestures move the picture; at the fitted size the parent may page.
        val zoomed = currentScale() > 1.01f || event.pointerCount > 1
        // Two fingers also block the parent, so a pinch that starts at the fitted size is not
        // taken for a page swipe.
        parent?.requestDisallowInterceptTouchEvent(zoomed)
        // Consumes every touch on a picture, so the detectors receive the whole gesture.
        return true
    }
}
