// Stand-in for the easyviewindicator library (com.kingfisher.easyviewindicator), which no registry
// here serves: a row of dots, one for each item of its RecyclerView, the current item's dot filled.
package com.kingfisher.easyviewindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private var recyclerView: RecyclerView? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotSize = 8 * resources.displayMetrics.density

    var currentPosition = 0
        private set

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = follow()
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = follow()
        })
        follow()
    }

    private fun follow() {
        val manager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val position = manager.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION } ?: manager.findFirstVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION && position != currentPosition) {
            currentPosition = position
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val count = recyclerView?.adapter?.itemCount ?: 0
        val start = (width - count * dotSize * 2) / 2 + dotSize
        for (i in 0 until count) {
            paint.color = if (i == currentPosition) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(start + i * dotSize * 2, height / 2f, dotSize / 2, paint)
        }
    }
}
