package app.model2;

import android.support.v7.widget.RecyclerView;

/**
 * Type and span are final, so a row keeps both for its whole life; only bind differs between
 * subclasses.
 */
public abstract class RowSpec {
    public final int viewType;
    public final int spanSize;

    public RowSpec(int t, int s) {
        viewType = t;
        spanSize = s;
    }

    public abstract void bind(RecyclerView.ViewHolder h);
}
