/*
 * Holds the last list in pagedItems and redraws every row on each setItems; items, getItem and
 * getItemCount all read that one list.
 */
package app.ui.base

import android.support.v7.widget.RecyclerView
import android.arch.paging.PagedList

/**
 * Adapter over the latest PagedList handed to setItems; a null list shows no rows.
 */
abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private var pagedItems: List<T> = emptyList()

    val items: List<T>
        get() = pagedItems

    fun setItems(items: PagedList<T>?) {
        pagedItems = items ?: emptyList()
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions, negative ones included, give null rather than throwing.
     */
    fun getItem(position: Int): T? = pagedItems.getOrNull(position)

    override fun getItemCount(): Int = pagedItems.size
}
