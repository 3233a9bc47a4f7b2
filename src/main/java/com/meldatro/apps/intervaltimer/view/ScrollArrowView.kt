/*
 * Draws itself on each onDraw: a filled circle as wide as the smaller side, then a stroked arrow
 * sized from that radius, so the drawing scales with whatever size the layout gives. With no size
 * imposed, onMeasure asks for a 48dp square. It starts hidden and is shown or hidden through
 * setVisibleArrow.
 */
package com.meldatro.apps.intervaltimer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A round "back to top" button with an upward arrow. common.utils.ViewUtils attaches it to a list
 * or a scroll view: a tap scrolls that view to its top.
 */
class ScrollArrowView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x99000000.toInt() }
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 3f * resources.displayMetrics.density
    }
    private val arrowPath = Path()
    /**
     * 48dp in pixels, for example 144 at density 3.
     */
    private val defaultSize = (48 * resources.displayMetrics.density).toInt()

    init {
        // Hidden until its list or scroll view has scrolled away from the top.
        visibility = GONE
    }

    /** Shows (View.VISIBLE) or hides (View.GONE / View.INVISIBLE) the arrow. */
    fun setVisibleArrow(visibility: Int) {
        this.visibility = visibility
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps 48dp unless the parent allows less under AT_MOST or fixes an exact
        // size.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 2f
        canvas.drawCircle(cx, cy, radius, circlePaint)

        val half = radius * 0.4f
        // The path object is reused across draws, so it is cleared before the arrow is traced
        // again.
        arrowPath.reset()
        // With a 48px radius, half is 19.2: the head goes from 5.76 below centre up to a tip 13.44
        // above it and back down, and the shaft runs from the tip to 19.2 below centre.
        arrowPath.moveTo(cx - half, cy + half * 0.3f)
        arrowPath.lineTo(cx, cy - half * 0.7f)
        arrowPath.lineTo(cx + half, cy + half * 0.3f)
        arrowPath.moveTo(cx, cy - half * 0.7f)
        arrowPath.lineTo(cx, cy + half)
        canvas.drawPath(arrowPath, arrowPaint)
    }
}
