/*
 * Replaces TextView's own text drawing with a line-by-line pass over the layout TextView has
 * already computed. Each line is drawn at the compound padding and its baseline, and lines that do
 * not end a paragraph are spread out to fill the available width. super.onDraw runs only when
 * there is no layout or no text.
 */
package com.fenvinia.app.weight

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 两端对齐的 TextView：除段落最后一行外，每行把剩余宽度平均分到字符之间，使行尾与右边对齐。
 */
class JustifyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val layout: Layout = layout ?: return super.onDraw(canvas)
        val content = text?.toString().orEmpty()
        if (content.isEmpty()) return super.onDraw(canvas)

        val textPaint = paint
        // The paint's colour and drawable state are set here because super.onDraw, which would set
        // them, is skipped.
        textPaint.color = currentTextColor
        textPaint.drawableState = drawableState

        val left = compoundPaddingLeft.toFloat()
        val top = extendedPaddingTop.toFloat()
        val availableWidth = (width - compoundPaddingLeft - compoundPaddingRight).toFloat()

        for (i in 0 until layout.lineCount) {
            val start = layout.getLineStart(i)
            val end = layout.getLineEnd(i)
            val baseline = top + layout.getLineBaseline(i)
            val line = content.substring(start, end)
            // A line ending in a newline, or the last line, ends a paragraph and is drawn as it
            // is, left aligned.
            val paragraphEnd = line.endsWith("\n") || i == layout.lineCount - 1
            val drawn = line.trimEnd('\n')
            // A single character cannot be spread, so it is drawn plain.
            if (paragraphEnd || drawn.length < 2) {
                canvas.drawText(drawn, left, baseline, textPaint)
            } else {
                drawJustified(canvas, drawn, left, baseline, availableWidth)
            }
        }
    }

    private fun drawJustified(canvas: Canvas, line: String, left: Float, baseline: Float, availableWidth: Float) {
        // Trailing spaces at a wrap take no room at the line's end.
        val trimmed = line.trimEnd()
        if (trimmed.length < 2) {
            canvas.drawText(trimmed, left, baseline, paint)
            return
        }
        val lineWidth = paint.measureText(trimmed)
        // Spreads the leftover width over the gaps between characters. For example, 290px of text
        // in a 300px width with 11 characters gives 1px per gap. A line wider than the available
        // width gets a gap of 0, never a negative one.
        val gap = ((availableWidth - lineWidth) / (trimmed.length - 1)).coerceAtLeast(0f)
        var x = left
        var index = 0
        while (index < trimmed.length) {
            // A surrogate pair (an emoji, a rare character) is drawn as one character.
            val next = if (Character.isHighSurrogate(trimmed[index]) && index + 1 < trimmed.length) index + 2 else index + 1
            val ch = trimmed.substring(index, next)
            canvas.drawText(ch, x, baseline, paint)
            x += paint.measureText(ch) + gap
            index = next
        }
    }
}
