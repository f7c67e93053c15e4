// Stand-in for android.arch.paging.LivePagedListBuilder (android.arch.paging is not served here):
// a LiveData of PagedList that is built again whenever its DataSource is invalidated.
package android.arch.paging;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;

public final class LivePagedListBuilder<Key, Value> {

    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final int pageSize;

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, int pageSize) {
        this.dataSourceFactory = dataSourceFactory;
        this.pageSize = pageSize;
    }

    /**
     * The list is computed on the IO executor while the LiveData has active observers; an
     * invalidated source (a table it watches changed) makes a new source and a new list.
     */
    public LiveData<PagedList<Value>> build() {
        return new ComputableLiveData<PagedList<Value>>() {
            private DataSource<Value> dataSource;

            private final DataSource.InvalidatedCallback callback = new DataSource.InvalidatedCallback() {
                @Override
                public void onInvalidated() {
                    invalidate();
                }
            };

            @Override
            protected PagedList<Value> compute() {
                PagedList<Value> list;
                do {
                    if (dataSource != null) {
                        dataSource.removeInvalidatedCallback(callback);
                    }
                    dataSource = dataSourceFactory.create();
                    dataSource.addInvalidatedCallback(callback);
                    // Every rebuilt list loads again from position 0, unlike the library, which
                    // starts a new list near the previous list's last key.
                    list = new PagedList<>(dataSource, pageSize);
                } while (list.isDetached());
                return list;
            }
        }.getLiveData();
    }
}
