/*
 * Stores and reads Sender rows through Room's lower-level API. The constructor compiles one
 * insertion adapter and seven shared update and delete statements against the given database. Each
 * write method acquires its statement, binds parameters by position in the order of its SQL,
 * executes it, and gives the statement back so later calls can reuse it. Reads build a new
 * RoomSQLiteQuery per call and copy cursor columns, looked up by name, into Sender's nine-argument
 * constructor. The paging factory passes one date-ordered query to PagedQuery and supplies only
 * the row mapping.
 */
package app.notification;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import app.paging.PagedQuery;
import messaging.Sender;
import android.arch.paging.DataSource;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps Sender rows to and from the Sender table. Each write runs in its own transaction. getSender
 * waits inside a Single until it is subscribed; the other reads run at once on the caller's thread.
 */
public class SenderDaoImpl implements SenderDao {

    /**
     * All statements, queries and transactions below run against this one database.
     */
    private final RoomDatabase db;
    /**
     * Uses INSERT OR REPLACE, so on a uniqueness conflict, such as a repeated key, the existing
     * row is replaced by the new one instead of failing. A field left null in the new Sender then
     * becomes NULL in the table.
     */
    private final EntityInsertionAdapter<Sender> insertionAdapter;
    /**
     * Each shared statement is compiled once and handed out by acquire. Every method pairs acquire
     * with release in a finally block, so the statement goes back for reuse even when execution
     * throws.
     */
    private final SharedSQLiteStatement setUnreadCountStatement;
    private final SharedSQLiteStatement setMimeTypeStatement;
    private final SharedSQLiteStatement clearLastMessageStatement;
    private final SharedSQLiteStatement updateStatusStatement;
    private final SharedSQLiteStatement updateLastMessageStatement;
    private final SharedSQLiteStatement deleteByIdStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public SenderDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<Sender>(db) {
            @Override
            public String createQuery() {
                // The nine placeholders follow this column list, so bind below must fill indexes 1
                // to 9 in the same order; adding a column means changing both.
                return "INSERT OR REPLACE INTO `Sender`(`id`,`shortName`,`lastMessage`,`date`,`color`,`logo`,`status`,`newNotificationCount`,`mimeType`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Sender value) {
                // Text columns bind an explicit NULL when the getter returns null; for example, a
                // Sender without a logo stores NULL in column 6. The id, date, status and count
                // are bound with bindLong and no null check.
                stmt.bindLong(1, value.getId());
                if (value.getShortName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getShortName());
                }
                if (value.getLastMessage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLastMessage());
                }
                stmt.bindLong(4, value.getDate());
                if (value.getColor() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getColor());
                }
                if (value.getLogo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLogo());
                }
                stmt.bindLong(7, value.getStatus());
                stmt.bindLong(8, value.getNewNotificationCount());
                if (value.getMimeType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMimeType());
                }
            }
        };
        this.setUnreadCountStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE Sender SET newNotificationCount = ? WHERE id = ?";
            }
        };
        this.setMimeTypeStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE Sender SET mimeType = ? WHERE id = ?";
            }
        };
        this.clearLastMessageStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The SQL itself writes the NULL, so only the id placeholder is bound.
                return "UPDATE Sender SET lastMessage = NULL WHERE id = ?";
            }
        };
        this.updateStatusStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE Sender SET status = ? WHERE id = ?";
            }
        };
        this.updateLastMessageStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // All three columns change in a single row update, so last message, MIME type and
                // date are written together for a sender.
                return "UPDATE Sender SET lastMessage = ?, mimeType = ?, date = ? WHERE id = ?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Sender WHERE id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so this removes every row.
                return "DELETE FROM Sender";
            }
        };
    }

    @Override
    public void insertSender(Sender sender) {
        // setTransactionSuccessful is reached only if insert returns normally; on an exception,
        // endTransaction rolls the insert back.
        db.beginTransaction();
        try {
            insertionAdapter.insert(sender);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void setUnreadCount(long senderId, int unreadCount) {
        // Acquired before the transaction and released after endTransaction in finally, so the
        // statement is given back whether the update commits or fails.
        final SupportSQLiteStatement stmt = setUnreadCountStatement.acquire();
        db.beginTransaction();
        try {
            // unreadCount is widened from int to long for binding; getUnreadCount reads it back
            // with getInt.
            stmt.bindLong(1, unreadCount);
            stmt.bindLong(2, senderId);
            // The affected-row count returned here is discarded, so an unknown senderId changes
            // nothing and reports no error.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            setUnreadCountStatement.release(stmt);
        }
    }

    @Override
    public void setMimeType(long senderId, String mimeType) {
        final SupportSQLiteStatement stmt = setMimeTypeStatement.acquire();
        db.beginTransaction();
        try {
            // A null mimeType sets the column to NULL rather than leaving it unchanged.
            if (mimeType == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, mimeType);
            }
            stmt.bindLong(2, senderId);
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            setMimeTypeStatement.release(stmt);
        }
    }

    @Override
    public void clearLastMessage(long senderId) {
        final SupportSQLiteStatement stmt = clearLastMessageStatement.acquire();
        db.beginTransaction();
        try {
            stmt.bindLong(1, senderId);
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearLastMessageStatement.release(stmt);
        }
    }

    @Override
    public void updateStatus(long senderId, int status) {
        final SupportSQLiteStatement stmt = updateStatusStatement.acquire();
        db.beginTransaction();
        try {
            stmt.bindLong(1, status);
            stmt.bindLong(2, senderId);
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            updateStatusStatement.release(stmt);
        }
    }

    @Override
    public void updateLastMessage(long senderId, String lastMessage, String mimeType, long date) {
        final SupportSQLiteStatement stmt = updateLastMessageStatement.acquire();
        db.beginTransaction();
        try {
            // The binding order follows the SQL: the three values first, the sender last.
            if (lastMessage == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, lastMessage);
            }
            if (mimeType == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, mimeType);
            }
            // date is stored as given. getSendersDataSourceFactory sorts on it in ascending order,
            // so a sender updated with date 200 is listed after one with date 100.
            stmt.bindLong(3, date);
            stmt.bindLong(4, senderId);
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            updateLastMessageStatement.release(stmt);
        }
    }

    @Override
    public void deleteSender(long senderId) {
        final SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
        db.beginTransaction();
        try {
            stmt.bindLong(1, senderId);
            // As with the updates, deleting an id that has no row does nothing and raises no
            // error.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteByIdStatement.release(stmt);
        }
    }

    @Override
    public void clearAll() {
        // Runs inside one transaction, so the table is either emptied completely or, if the delete
        // throws, left as it was.
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }

    @Override
    public DataSource.Factory<Integer, Sender> getSendersDataSourceFactory() {
        // With no direction given the sort is ascending, so the smallest date comes first; rows
        // with equal dates have no guaranteed relative order.
        final String _sql = "SELECT * FROM Sender ORDER BY date";
        // Built once per factory with zero bound arguments, and shared by every PagedQuery that
        // create returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, Sender>() {
            @Override
            public PagedQuery<Sender> create() {
                // PagedQuery receives the database, the shared query and the table name; this
                // subclass supplies only the mapping from cursor to Sender.
                return new PagedQuery<Sender>(db, _statement, false, "Sender") {
                    @Override
                    protected List<Sender> mapRows(Cursor cursor) {
                        // Indexes are looked up by column name for each page, so the mapping does
                        // not depend on the column order of SELECT *; a missing column throws
                        // IllegalArgumentException.
                        final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfShortName = cursor.getColumnIndexOrThrow("shortName");
                        final int _cursorIndexOfLastMessage = cursor.getColumnIndexOrThrow("lastMessage");
                        final int _cursorIndexOfDate = cursor.getColumnIndexOrThrow("date");
                        final int _cursorIndexOfColor = cursor.getColumnIndexOrThrow("color");
                        final int _cursorIndexOfLogo = cursor.getColumnIndexOrThrow("logo");
                        final int _cursorIndexOfStatus = cursor.getColumnIndexOrThrow("status");
                        final int _cursorIndexOfNewNotificationCount = cursor.getColumnIndexOrThrow("newNotificationCount");
                        final int _cursorIndexOfMimeType = cursor.getColumnIndexOrThrow("mimeType");
                        // The list is presized to the cursor's row count. The loop reads from the
                        // cursor's current position to its end, so an exhausted or empty cursor
                        // yields an empty list.
                        final List<Sender> _res = new ArrayList<Sender>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Arguments follow the table's column order; NULL text columns come
                            // back from getString as null.
                            _res.add(new Sender(cursor.getLong(_cursorIndexOfId), cursor.getString(_cursorIndexOfShortName),
                                    cursor.getString(_cursorIndexOfLastMessage), cursor.getLong(_cursorIndexOfDate),
                                    cursor.getString(_cursorIndexOfColor), cursor.getString(_cursorIndexOfLogo),
                                    cursor.getInt(_cursorIndexOfStatus), cursor.getInt(_cursorIndexOfNewNotificationCount),
                                    cursor.getString(_cursorIndexOfMimeType)));
                        }
                        return _res;
                    }
                };
            }
        };
    }

    @Override
    public Single<Sender> getSender(long senderId) {
        final String _sql = "SELECT * FROM Sender WHERE id = ?";
        // Acquired and bound when getSender is called, then reused by every subscription, each of
        // which runs the query again.
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 1);
        _query.bindLong(1, senderId);
        return Single.fromCallable(new Callable<Sender>() {
            @Override
            public Sender call() throws Exception {
                final Cursor _cursor = db.query(_query);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
                    final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
                    final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfNewNotificationCount = _cursor.getColumnIndexOrThrow("newNotificationCount");
                    final int _cursorIndexOfMimeType = _cursor.getColumnIndexOrThrow("mimeType");
                    final Sender _result;
                    // Only the first row is read; any further rows with the same id are ignored.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpShortName;
                        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                        final String _tmpLastMessage;
                        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final String _tmpColor;
                        _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        final String _tmpLogo;
                        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final int _tmpNewNotificationCount;
                        _tmpNewNotificationCount = _cursor.getInt(_cursorIndexOfNewNotificationCount);
                        final String _tmpMimeType;
                        _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                        _result = new Sender(_tmpId, _tmpShortName, _tmpLastMessage, _tmpDate, _tmpColor, _tmpLogo, _tmpStatus, _tmpNewNotificationCount, _tmpMimeType);
                    } else {
                        _result = null;
                    }
                    // An unknown id fails the Single with EmptyResultSetException, because a
                    // Single cannot emit null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _query.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including after that exception.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is given back only when the garbage collector finalizes the
                // Callable, not after a subscription, because later subscriptions still need it.
                _query.release();
            }
        });
    }

    @Override
    public int getUnreadCount(long senderId) {
        // Runs immediately on the caller's thread. An unknown sender yields 0, the same value as a
        // sender with no unread items.
        final String _sql = "SELECT newNotificationCount FROM Sender WHERE id = ?";
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 1);
        _query.bindLong(1, senderId);
        final Cursor _cursor = db.query(_query);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor and the pooled query are both released whether the read returns or
            // throws.
            _query.release();
        }
    }

    @Override
    public boolean hasSender(long senderId) {
        // COUNT(*) returns one row even when nothing matches, so the result rests on the count: 0
        // gives false and 1 gives true.
        final String _sql = "SELECT COUNT(*) FROM Sender WHERE id = ?";
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 1);
        _query.bindLong(1, senderId);
        final Cursor _cursor = db.query(_query);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0) != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _query.release();
        }
    }
}
