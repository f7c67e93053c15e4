package android.arch.paging;

import java.util.Collections;
import java.util.List;

/**
 * A DataSource that pages items by position, loading each range synchronously.
 */
@Deprecated
public abstract class PositionalDataSource<T> extends DataSource<T> {

    /**
     * Marks this source as positional rather than contiguous.
     */
    @Override
    boolean isContiguous() {
        return false;
    }

    /**
     * Return the total number of items.
     *
     * If it returns 0, the initial load delivers an empty list.
     *
     * @return number of items being tiled
     */
    public abstract int countItems();

    /**
     * Synchronously load values for a range.
     *
     * A null result invalidates the DataSource.
     *
     * @param startPosition Position of the first item to load.
     * @param loadCount Number of items to load.
     * @return Items loaded from the range.
     */
    public abstract List<T> loadRange(int startPosition, int loadCount);

    @Override
    public void loadInitial(LoadInitialParams params,
            LoadInitialCallback<T> callback) {
        final int totalCount = countItems();
        if (totalCount == 0) {
            // With no items, loadRange is never called. The callback gets an empty list at
            // position 0 with a total of 0.
            callback.onResult(Collections.<T>emptyList(), 0, 0);
            return;
        }

        // bound the size requested, based on known count
        final int firstLoadPosition = computeInitialPosition(params, totalCount);
        final int firstLoadSize = computeInitialLoadSize(params, firstLoadPosition, totalCount);

        List<T> list = loadRange(firstLoadPosition, firstLoadSize);
        // A list shorter or longer than requested would disagree with totalCount, so the source is
        // invalidated rather than delivering it.
        if (list != null && list.size() == firstLoadSize) {
            callback.onResult(list, firstLoadPosition, totalCount);
        } else {
            // null list, or size doesn't match request
            invalidate();
        }
    }

    @Override
    public void loadRangeInto(LoadRangeParams params,
            LoadRangeCallback<T> callback) {
        List<T> list = loadRange(params.startPosition, params.loadSize);
        // Unlike the initial load, the list size is not checked here; only a null result
        // invalidates.
        if (list != null) {
            callback.onResult(list);
        } else {
            invalidate();
        }
    }
}
