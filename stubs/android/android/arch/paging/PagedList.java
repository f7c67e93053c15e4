// Stand-in for android.arch.paging.PagedList (android.arch.paging is not served here): a read-only
// list that loads every position of its DataSource at construction, page by page.
package android.arch.paging;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads on the thread that builds it (LivePagedListBuilder builds it off the main thread). If the
 * source is invalidated while loading, the list is detached and holds what was loaded so far.
 */
public class PagedList<T> extends AbstractList<T> {

    private final DataSource<T> dataSource;
    private final ArrayList<T> items = new ArrayList<>();
    private int totalCount;

    PagedList(DataSource<T> dataSource, int pageSize) {
        this.dataSource = dataSource;
        dataSource.loadInitial(new DataSource.LoadInitialParams(0, pageSize, pageSize),
                new DataSource.LoadInitialCallback<T>() {
                    @Override
                    public void onResult(List<T> data, int position, int count) {
                        items.addAll(data);
                        totalCount = count;
                    }
                });
        DataSource.LoadRangeCallback<T> rangeCallback = new DataSource.LoadRangeCallback<T>() {
            @Override
            public void onResult(List<T> data) {
                items.addAll(data);
            }
        };
        // Every page is loaded here, up front and on the calling thread, unlike the library's
        // PagedList, which loads further pages only as loadAround asks for them.
        while (!dataSource.isInvalid() && items.size() < totalCount) {
            int loaded = items.size();
            dataSource.loadRangeInto(new DataSource.LoadRangeParams(loaded, Math.min(pageSize, totalCount - loaded)), rangeCallback);
            if (items.size() == loaded) {
                break;
            }
        }
    }

    public DataSource<T> getDataSource() {
        return dataSource;
    }

    public boolean isDetached() {
        return dataSource.isInvalid();
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
