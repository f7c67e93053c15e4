/*
 * Serves a Room query to the Paging library one slice at a time. countItems wraps the query in
 * SELECT COUNT(*), and loadRange wraps it in LIMIT/OFFSET. Both copy the original arguments into a
 * pooled RoomSQLiteQuery. An observer on the given tables invalidates the source when they change,
 * and subclasses only turn cursor rows into items through mapRows.
 */
package app.paging;

import android.database.Cursor;

import android.arch.paging.PositionalDataSource;

import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import java.util.List;
import java.util.Set;

public abstract class PagedQuery<T> extends PositionalDataSource<T> {

    private final RoomDatabase database;
    private final RoomSQLiteQuery query;

    private final InvalidationTracker.Observer observer;
    private final String countSql;
    private final String pageSql;

    private final boolean inTransaction;

    protected PagedQuery(RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        this.database = database;
        this.query = query;
        this.inTransaction = inTransaction;
        this.countSql = "SELECT COUNT(*) FROM ( " + query.getSql() + " )";
        // Wrapping the query as a subquery lets any query text be paged without editing it: with
        // startPosition 40 and loadCount 20 the outer tail reads LIMIT 20 OFFSET 40.
        this.pageSql = "SELECT * FROM ( " + query.getSql() + " ) LIMIT ? OFFSET ?";

        // Invalidate this source whenever one of the watched tables changes.
        observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> invalidatedTables) {
                PagedQuery.this.invalidate();
            }
        };
        // The tracker holds the observer only weakly, so the observer field is what keeps it
        // reachable for as long as this source lives.
        database.getInvalidationTracker().addWeakObserver(observer);
    }

    @Override
    public boolean isInvalid() {
        // A synchronous refresh runs the pending invalidation check on the calling thread first,
        // so a table change made just before this call shows in the result.
        database.getInvalidationTracker().refreshVersionsSync();
        return super.isInvalid();
    }

    @Override
    public int countItems() {
        // The count wrapper adds no placeholders, so the pooled query needs only the original
        // argument count; it is released in finally, so it returns to the pool even when reading
        // fails.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire(countSql, query.getArgCount());
        sql.copyArgumentsFrom(query);
        int count = 0;
        Cursor cursor = database.query(sql);
        try {
            // An empty cursor leaves count at 0.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } finally {
            cursor.close();
            sql.release();
        }
        return count;
    }

    @Override
    public List<T> loadRange(int startPosition, int loadCount) {
        List<T> data;
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire(pageSql, query.getArgCount() + 2);
        sql.copyArgumentsFrom(query);
        // The two extra arguments are LIMIT and OFFSET.
        sql.bindLong(sql.getArgCount() - 1, loadCount);
        // Bind indexes are 1-based. With an original query of 2 arguments the total is 4: slot 3
        // takes loadCount as the LIMIT, and slot 4 takes startPosition as the OFFSET.
        sql.bindLong(sql.getArgCount(), startPosition);
        Cursor cursor = null;
        // In transaction mode the cursor is opened and fully mapped before endTransaction, so the
        // whole page is read inside one transaction.
        if (inTransaction) {
            database.beginTransaction();
            try {
                cursor = database.query(sql);
                // If mapping throws, setTransactionSuccessful() is skipped and only the finally
                // block's endTransaction() runs.
                data = mapRows(cursor);
                database.setTransactionSuccessful();
            } finally {
                // cursor is still null if database.query throws, and this check keeps close() from
                // failing in finally.
                if (cursor != null) {
                    cursor.close();
                }
                database.endTransaction();
                sql.release();
            }
        } else {
            // Here the cursor is opened before the try, so close() in finally never sees null.
            cursor = database.query(sql);
            try {
                data = mapRows(cursor);
            } finally {
                cursor.close();
                sql.release();
            }
        }
        return data;
    }

    /**
     * loadRange closes the cursor after this returns, so implementations must not close it, and
     * the returned list must not depend on the cursor staying open.
     */
    protected abstract List<T> mapRows(Cursor cursor);
}
