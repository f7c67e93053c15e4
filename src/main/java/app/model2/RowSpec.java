/*
 * Abstract list row that carries a view type and a span size; each subclass fills a RecyclerView
 * holder in bind().
 */
package app.model2;

import android.support.v7.widget.RecyclerView;

public abstract class RowSpec {
    public final int viewType;
    public final int spanSize;

    public RowSpec(int viewType, int spanSize) {
        this.viewType = viewType;
        this.spanSize = spanSize;
    }

    public abstract void bind(RecyclerView.ViewHolder h);
}
