/*
 * Draws the theme's list divider between rows of a vertical RecyclerView that uses
 * LinearLayoutManager, and once more below the last visible row. The drawable is read once in init
 * from android.R.attr.listDivider; while it is null both callbacks add nothing. getItemOffsets
 * reserves the divider's height above every item from adapter position 1 on, and onDraw paints
 * into that gap. Each divider runs from the left edge of the row's content_layout view to the
 * parent's right padding.
 */
package app.notification5

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import app.nav.TAG
import com.melrinia.mobile.vestochka.R

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Stays null when the theme gives no listDivider drawable or the resource lookup fails; every
     * use below checks or assumes this first.
     */
    private var divider: Drawable? = null

    init {
        try {
            val styledAttributes = context.obtainStyledAttributes(attrs)
            divider = styledAttributes.getDrawable(0)
            styledAttributes.recycle()
        } catch (e: Resources.NotFoundException) {
            Log.d(this.TAG, "Ресурс не найден")
        }

    }

    /**
     * Any other layout manager throws IllegalStateException, so misuse fails at the first layout
     * pass.
     */
    private fun getLinearOrientation(parent: RecyclerView): Int {
        if (parent.layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("Можно использовать только с LinearLayoutManager")
        }
        val layoutManager = parent.layoutManager as LinearLayoutManager
        return layoutManager.orientation
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (divider == null) {
            return
        }
        // Items whose adapter position is below 1 get no top offset.
        if (parent.getChildAdapterPosition(view) < 1) {
            return
        }

        val linearOrientation = getLinearOrientation(parent)

        if (linearOrientation == LinearLayoutManager.VERTICAL) {
            // Only the top offset is set, which puts the gap above the row, where onDraw paints
            // the divider.
            outRect.top = divider!!.intrinsicHeight
        } else {
            throw IllegalArgumentException("Использовать только с вертикальным списком")
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            super.onDraw(canvas, parent, state)
            return
        }

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val itemLayout = child.findViewById<View>(R.id.content_layout)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val dividerHeight = divider!!.intrinsicHeight

            // Sits just above the child's top margin and adds translationY, so the divider moves
            // with animated rows. For example, top 200, margin 8, height 2 and no translation give
            // bounds 190 to 192.
            val dividerTop = (child.top - params.topMargin - dividerHeight + child.translationY).toInt()
            val dividerBottom = dividerTop + dividerHeight
            // Rows without content_layout get no indent, so the divider starts at the parent's
            // left padding.
            val marginLeft = itemLayout?.left ?: 0

            val itemLeftMargin = left + marginLeft

            divider!!.setBounds(itemLeftMargin, dividerTop, right, dividerBottom)
            divider!!.draw(canvas)

            // The last visible child also gets a divider below its bottom margin, a space that
            // getItemOffsets does not reserve.
            if (i == childCount - 1) {
                val dividerBottomAfterLastElement = (child.bottom + params.bottomMargin + child.translationY).toInt()
                divider!!.setBounds(itemLeftMargin, dividerBottomAfterLastElement, right,
                        dividerHeight + dividerBottomAfterLastElement)
                divider!!.draw(canvas)
            }
        }
    }

    companion object {
        private val attrs = intArrayOf(android.R.attr.listDivider)
    }

}
