package app.paging;

import android.database.Cursor;

import paging.o_2;

import f.d_2;
import f.f_2;
import f.i_2;

import java.util.List;
import java.util.Set;

/**
 * Pages the rows of one query by wrapping it in a COUNT subquery and a LIMIT/OFFSET subquery.
 * Subclasses only turn cursor rows into items.
 */
public abstract class PagedQuery<T> extends o_2<T> {

    private final f_2 database;
    private final i_2 query;

    private final d_2.d_3 observer;
    private final String countSql;
    private final String pageSql;

    private final boolean inTransaction;

    protected PagedQuery(f_2 database, i_2 query, boolean inTransaction, String... tables) {
        this.database = database;
        this.query = query;
        this.inTransaction = inTransaction;
        // Both strings embed the query as a subquery, so the count covers exactly the rows that
        // query yields.
        this.countSql = "SELECT COUNT(*) FROM ( " + query.w() + " )";
        this.pageSql = "SELECT * FROM ( " + query.w() + " ) LIMIT ? OFFSET ?";

        // Invalidate this source whenever one of the watched tables changes.
        observer = new d_2.d_3(tables) {
            @Override
            public void a(Set<String> invalidatedTables) {
                PagedQuery.this.b();
            }
        };
        database.h().k(observer);
    }

    @Override
    public boolean d() {
        database.h().p();
        return super.d();
    }

    @Override
    public int m() {
        i_2 sql = i_2.b0(countSql, query.d0());
        sql.c0(query);
        int count = 0;
        Cursor cursor = database.n(sql);
        try {
            // A result with no row leaves count at 0. The finally block closes the cursor even if
            // reading it throws.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } finally {
            cursor.close();
            sql.g0();
        }
        return count;
    }

    @Override
    public List<T> n(int startPosition, int loadCount) {
        List<T> data;
        i_2 sql = i_2.b0(pageSql, query.d0() + 2);
        sql.c0(query);
        // The two extra arguments are LIMIT and OFFSET.
        sql.J(sql.d0() - 1, loadCount);
        sql.J(sql.d0(), startPosition);
        // Stays null if the query throws, so the finally block only closes a cursor that was
        // actually opened.
        Cursor cursor = null;
        if (inTransaction) {
            database.b();
            try {
                cursor = database.n(sql);
                // If mapping throws, database.p() is skipped and only the finally block's
                // database.f() runs.
                data = mapRows(cursor);
                database.p();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                database.f();
                sql.g0();
            }
        } else {
            cursor = database.n(sql);
            try {
                data = mapRows(cursor);
            } finally {
                cursor.close();
                sql.g0();
            }
        }
        return data;
    }

    /**
     * The caller closes the cursor as soon as this returns, so rows must be copied out rather than
     * kept as a cursor.
     */
    protected abstract List<T> mapRows(Cursor cursor);
}
