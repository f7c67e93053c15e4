package app.common

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import com.melrinia.mobile.vestochka.R

/**
 * Вспомогательный класс для работы с [RecyclerView].
 */
object RecyclerViewHelper {

    /**
     * Включение или отключение анимации изменений для ресайклера.
     *
     * @param animateItems - нужно ли анимировать
     */
    fun setItemAnimationsEnabled(recyclerView: RecyclerView, animateItems: Boolean) {
        // The cast throws unless the animator is a SimpleItemAnimator, such as the default one;
        // with change animations off, updated items don't cross-fade.
        val itemAnimator = recyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(animateItems)
    }

    /**
     * С задержкой, пока список перерисовывается, обновляет у менеджера
     * разметки признак заполнения с конца.
     */
    fun updateStackFromEndAfterDelay(recyclerView: RecyclerView) {
        val UPDATE_DELAY = recyclerView
            .resources
            .getInteger(R.integer.draw_holder_delay)
            .toLong()
        // The updater runs on the UI thread after draw_holder_delay milliseconds, once the list
        // has had time to redraw.
        recyclerView.postDelayed(StackFromEndUpdater(recyclerView), UPDATE_DELAY)
    }

    /**
     * Прокрутка ресайклера до последнего айтема
     *
     * @param recyclerView - ресайклер
     */
    fun scrollToLastItem(recyclerView: RecyclerView) {
        val smoothScroller = SnapScroller(recyclerView, recyclerView.context)
        // Adapter and layout manager must both be set or the !! throws; with an empty adapter the
        // target position is -1.
        val itemCount = recyclerView.adapter!!.itemCount
        smoothScroller.setTargetPosition(itemCount - 1)
        recyclerView.layoutManager!!.startSmoothScroll(smoothScroller)
    }


    private class StackFromEndUpdater(private val recyclerView: RecyclerView) : Runnable {
        override fun run() {
            // Throws unless the layout manager is a LinearLayoutManager.
            val layoutManager =
                recyclerView.layoutManager as LinearLayoutManager
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            val lastPositionExpect =
                recyclerView.adapter!!.itemCount - 1
            // Если текущая позиция композиции не последнее сообщение:
            // Чтобы не было рывка между первой и последней позициями
            val adapterClosed = lastPosition != lastPositionExpect
            // Passes false only when positions run from 0 to the last item: with 10 items, 0..9
            // gives false, 0..6 gives true.
            layoutManager.setStackFromEnd(adapterClosed || firstPosition != 0)
        }

    }

    internal class SnapScroller(private val recyclerView: RecyclerView, context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }

    }

}
