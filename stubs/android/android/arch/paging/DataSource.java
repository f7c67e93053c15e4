// Stand-in for android.arch.paging.DataSource (android.arch.paging is not served here): the
// members PositionalDataSource, app.paging.PagedQuery and the DAOs use, doing the real work.
package android.arch.paging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A source of items by position. Once invalidated it stays invalid, and a new source must be
 * created through its Factory to see new data.
 */
public abstract class DataSource<T> {

    /**
     * Creates a new DataSource each time the previous one is invalidated.
     */
    public abstract static class Factory<Key, Value> {
        public abstract DataSource<Value> create();
    }

    public interface InvalidatedCallback {
        void onInvalidated();
    }

    public static class LoadInitialParams {
        public final int requestedStartPosition;
        public final int requestedLoadSize;
        public final int pageSize;

        public LoadInitialParams(int requestedStartPosition, int requestedLoadSize, int pageSize) {
            this.requestedStartPosition = requestedStartPosition;
            this.requestedLoadSize = requestedLoadSize;
            this.pageSize = pageSize;
        }
    }

    public static class LoadRangeParams {
        public final int startPosition;
        public final int loadSize;

        public LoadRangeParams(int startPosition, int loadSize) {
            this.startPosition = startPosition;
            this.loadSize = loadSize;
        }
    }

    public abstract static class LoadInitialCallback<T> {
        public abstract void onResult(List<T> data, int position, int totalCount);
    }

    public abstract static class LoadRangeCallback<T> {
        public abstract void onResult(List<T> data);
    }

    private final AtomicBoolean invalid = new AtomicBoolean(false);
    private final CopyOnWriteArrayList<InvalidatedCallback> callbacks = new CopyOnWriteArrayList<>();

    abstract boolean isContiguous();

    public abstract void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback);

    public abstract void loadRangeInto(LoadRangeParams params, LoadRangeCallback<T> callback);

    /**
     * First position of the initial load: the page holding the requested position, moved back so
     * that a full initial load still fits before totalCount.
     */
    protected static int computeInitialPosition(LoadInitialParams params, int totalCount) {
        int pageSize = params.pageSize;
        int pageStart = params.requestedStartPosition / pageSize * pageSize;
        int maximumLoadPage = ((totalCount - params.requestedLoadSize + pageSize - 1) / pageSize) * pageSize;
        pageStart = Math.min(maximumLoadPage, pageStart);
        return Math.max(0, pageStart);
    }

    protected static int computeInitialLoadSize(LoadInitialParams params, int initialLoadPosition, int totalCount) {
        return Math.min(totalCount - initialLoadPosition, params.requestedLoadSize);
    }

    public void addInvalidatedCallback(InvalidatedCallback callback) {
        callbacks.add(callback);
    }

    public void removeInvalidatedCallback(InvalidatedCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Marks the source invalid and tells the callbacks once; later calls do nothing.
     */
    public void invalidate() {
        if (invalid.compareAndSet(false, true)) {
            for (InvalidatedCallback callback : callbacks) {
                callback.onInvalidated();
            }
        }
    }

    public boolean isInvalid() {
        return invalid.get();
    }
}
