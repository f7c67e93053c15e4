/*
 * Keeps Notification rows in a SQLite table behind a RoomDatabase and turns them back into
 * Notification objects. Writes use one insertion adapter and six SharedSQLiteStatement objects
 * that the constructor prepares once. Every write other than the insert acquires its statement,
 * binds parameters, runs it inside a transaction and then releases it. Reads acquire a
 * RoomSQLiteQuery, bind its parameters straight away, and map cursor columns by name into the
 * eleven-argument Notification constructor. getLastNotification queries at once on the calling
 * thread and returns null when nothing matches. The four other reads return RxJava Single values
 * that query only when subscribed and release their query from finalize().
 */
package app.notification;

import android.database.Cursor;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

import messaging.Notification;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The insert column list, bind() and the five read mappings all spell out the same eleven columns
 * in the same order, so adding, removing or renaming a Notification column means changing each of
 * them together. Every statement field is final and shared by all calls on one instance.
 */
public class NotificationDaoImpl implements NotificationDao {

    /**
     * Target of every transaction and query below; each statement and the insertion adapter is
     * created against this same database.
     */
    private final RoomDatabase db;
    /**
     * Used only by insertNotification; its SQL and column binding are defined in the constructor.
     */
    private final EntityInsertionAdapter<Notification> insertionAdapter;
    /**
     * Sets isAnswered to 1 for one id and is used by dismissNotification, not by
     * markNotificationRead, which writes status instead.
     */
    private final SharedSQLiteStatement markAnsweredStatement;
    /**
     * Sets status to 1 for one id; markNotificationRead is its only user.
     */
    private final SharedSQLiteStatement markReadStatement;
    /**
     * Changes status for every row of a sender at once, in contrast to markReadStatement, which
     * touches a single id.
     */
    private final SharedSQLiteStatement updateStatusStatement;
    private final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Deletes by senderId, while deleteByIdStatement deletes by id and deleteAllStatement takes no
     * parameter and empties the table.
     */
    private final SharedSQLiteStatement deleteBySenderStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only the SQL text is set up here. Each statement is built from createQuery() when acquire() is called.
     */
    public NotificationDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<Notification>(db) {
            @Override
            public String createQuery() {
                // INSERT OR IGNORE skips, without an error, a row that would break a table
                // constraint, so if a conflicting row is already stored it stays unchanged and
                // insertNotification still returns normally.
                return "INSERT OR IGNORE INTO `Notification`(`id`,`pushId`,`senderId`,`content`,`date`,`saveTime`,`validTime`,`serverTime`,`status`,`isAnswered`,`mimeType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Notification value) {
                // Indexes are 1-based and follow the column list in createQuery(), so id is 1 and mimeType
                // is 11. Adding or reordering a column means changing both the list and these
                // numbers.
                stmt.bindLong(1, value.getId());
                // pushId, content and mimeType may be null and are then bound as SQL NULL. The
                // other fields go through bindLong with no null check.
                if (value.getPushId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPushId());
                }
                stmt.bindLong(3, value.getSenderId());
                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }
                stmt.bindLong(5, value.getDate());
                stmt.bindLong(6, value.getSaveTime());
                stmt.bindLong(7, value.getValidTime());
                stmt.bindLong(8, value.getServerTime());
                // status is stored as given; markNotificationRead later overwrites it with 1 and
                // updateStatus with any int.
                stmt.bindLong(9, value.getStatus());
                // isAnswered goes in as a long; elsewhere in this class dismissNotification writes
                // only 1 to it and getUnansweredNotifications selects rows where it is 0.
                stmt.bindLong(10, value.isAnswered());
                if (value.getMimeType() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMimeType());
                }
            }
        };
        this.markAnsweredStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The value 1 is part of the SQL text, so the only placeholder is the id;
                // dismissNotification binds index 1 and nothing else.
                return "UPDATE Notification SET isAnswered = 1 WHERE id = ?";
            }
        };
        this.markReadStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Same shape as the answered update but on status, so reading a notification does
                // not make it answered, and dismissing it does not mark it read.
                return "UPDATE Notification SET status = 1 WHERE id = ?";
            }
        };
        this.updateStatusStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new status and placeholder 2 the sender. For
                // updateStatus(42, 3) the bindings are 1 to 3 and 2 to 42, so every row with
                // senderId 42 gets status 3; swapping the binds would instead target sender 3.
                return "UPDATE Notification SET status = ? WHERE senderId = ?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Notification WHERE id = ?";
            }
        };
        this.deleteBySenderStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Notification WHERE senderId = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // No WHERE clause and no placeholders, so clearAll binds nothing and every row
                // goes.
                return "DELETE FROM Notification";
            }
        };
    }

    @Override
    public void insertNotification(Notification notification) {
        // setTransactionSuccessful() must run before endTransaction(). If insert() throws, the
        // transaction ends without it and the insert is rolled back.
        db.beginTransaction();
        try {
            // insert() fills the adapter's statement through bind() above and executes it, inside
            // the transaction opened just before.
            insertionAdapter.insert(notification);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void markNotificationRead(long id) {
        // The statement object is shared through markReadStatement, so its parameter is bound
        // again on every call and the binding from an earlier call is overwritten.
        final SupportSQLiteStatement stmt = markReadStatement.acquire();
        db.beginTransaction();
        try {
            // Bound inside the try so that a bind failure still ends the transaction and releases
            // the statement.
            stmt.bindLong(1, id);
            // The count of changed rows that executeUpdateDelete returns is discarded; an id with
            // no row changes nothing and raises no error.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            markReadStatement.release(stmt);
        }
    }

    @Override
    public void dismissNotification(long id) {
        // Only isAnswered changes; status stays as it was, and the row then drops out of
        // getUnansweredNotifications results.
        final SupportSQLiteStatement stmt = markAnsweredStatement.acquire();
        db.beginTransaction();
        try {
            stmt.bindLong(1, id);
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The statement is handed back only after the transaction has ended, on success or
            // failure, so a later acquire() can reuse it.
            markAnsweredStatement.release(stmt);
        }
    }

    @Override
    public void clearAll() {
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            // With nothing to bind, execution removes every row; running it in the transaction
            // means a failure part way leaves the table as it was.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }

    @Override
    public void updateStatus(long senderId, int status) {
        // The same statement object may serve earlier and later calls, so both parameters are
        // rebound each time.
        final SupportSQLiteStatement stmt = updateStatusStatement.acquire();
        db.beginTransaction();
        try {
            // Binding order follows the SQL text, status then sender, which is the reverse of this
            // method's parameter order.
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
    public void removeNotification(long notifId) {
        // Deletes the rows whose id equals notifId; if none match, the call still commits and
        // returns normally.
        final SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
        db.beginTransaction();
        try {
            stmt.bindLong(1, notifId);
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteByIdStatement.release(stmt);
        }
    }

    @Override
    public void removeSenderNotifications(long senderId) {
        // Removes every row of the sender regardless of status or isAnswered; rows of other
        // senders are untouched.
        final SupportSQLiteStatement stmt = deleteBySenderStatement.acquire();
        db.beginTransaction();
        try {
            stmt.bindLong(1, senderId);
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteBySenderStatement.release(stmt);
        }
    }

    @Override
    public Single<Notification> getNotificationById(long id) {
        final String _sql = "SELECT * FROM Notification WHERE id = ?";
        // The second argument is the placeholder count. The id is bound now, at call time, so any
        // later subscription always looks up this id.
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 1);
        _query.bindLong(1, id);
        // fromCallable defers the database work until subscription and runs call() again for each
        // subscriber. No scheduler is set here, so the query runs on whatever thread subscribes.
        return Single.fromCallable(new Callable<Notification>() {
            @Override
            public Notification call() throws Exception {
                // The cursor reflects the table as it is at subscription, not as it was when
                // getNotificationById was called.
                final Cursor _cursor = db.query(_query);
                try {
                    // Columns are looked up by name, so the position of columns in SELECT * does
                    // not matter; a missing column makes getColumnIndexOrThrow throw
                    // IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfPushId = _cursor.getColumnIndexOrThrow("pushId");
                    final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfSaveTime = _cursor.getColumnIndexOrThrow("saveTime");
                    final int _cursorIndexOfValidTime = _cursor.getColumnIndexOrThrow("validTime");
                    final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("serverTime");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
                    final int _cursorIndexOfMimeType = _cursor.getColumnIndexOrThrow("mimeType");
                    final Notification _result;
                    // Only the first row is read; any further rows the cursor holds are ignored.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpPushId;
                        _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                        final long _tmpSenderId;
                        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final long _tmpSaveTime;
                        _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
                        final long _tmpValidTime;
                        _tmpValidTime = _cursor.getLong(_cursorIndexOfValidTime);
                        final long _tmpServerTime;
                        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                        final int _tmpStatus;
                        // status is read back as an int though written with bindLong; values set
                        // through updateStatus fit, since that method takes an int.
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final int _tmpIsAnswered;
                        _tmpIsAnswered = _cursor.getInt(_cursorIndexOfIsAnswered);
                        final String _tmpMimeType;
                        _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                        // Constructor arguments follow the insert column order, id first and
                        // mimeType last.
                        _result = new Notification(_tmpId, _tmpPushId, _tmpSenderId, _tmpContent, _tmpDate, _tmpSaveTime, _tmpValidTime, _tmpServerTime, _tmpStatus, _tmpIsAnswered, _tmpMimeType);
                    } else {
                        _result = null;
                    }
                    // An RxJava Single cannot emit null. A missing id therefore becomes an
                    // EmptyResultSetException carrying the SQL text, not a null value.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _query.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether mapping succeeds or throws. The query goes back to
                    // the pool only once the Single is gone, so a second subscription runs it again.
                    _cursor.close();
                }
            }

            // Releasing in finalize() rather than in call() keeps the bound query usable for every
            // subscription, since call() can run more than once.
            @Override
            protected void finalize() {
                _query.release();
            }
        });
    }

    @Override
    public Notification getLastNotification(long senderId) {
        // Newest by date wins, and equal dates fall back to the larger id. With rows (id 5, date
        // 100), (id 7, date 100) and (id 3, date 90), the result is id 7; LIMIT 1 keeps the cursor
        // to that one row.
        final String _sql = "SELECT * FROM Notification WHERE senderId = ? ORDER BY date DESC, id DESC LIMIT 1";
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 1);
        _query.bindLong(1, senderId);
        // Unlike the Single-returning reads, this queries immediately on the calling thread.
        final Cursor _cursor = db.query(_query);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPushId = _cursor.getColumnIndexOrThrow("pushId");
            final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfSaveTime = _cursor.getColumnIndexOrThrow("saveTime");
            final int _cursorIndexOfValidTime = _cursor.getColumnIndexOrThrow("validTime");
            final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("serverTime");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
            final int _cursorIndexOfMimeType = _cursor.getColumnIndexOrThrow("mimeType");
            final Notification _result;
            // A sender with no rows leaves the cursor empty, so the method returns null instead of
            // throwing as getNotificationById does; callers must check for null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPushId;
                _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                final long _tmpSenderId;
                _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final long _tmpSaveTime;
                _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
                final long _tmpValidTime;
                _tmpValidTime = _cursor.getLong(_cursorIndexOfValidTime);
                final long _tmpServerTime;
                _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpIsAnswered;
                _tmpIsAnswered = _cursor.getInt(_cursorIndexOfIsAnswered);
                final String _tmpMimeType;
                _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                _result = new Notification(_tmpId, _tmpPushId, _tmpSenderId, _tmpContent, _tmpDate, _tmpSaveTime, _tmpValidTime, _tmpServerTime, _tmpStatus, _tmpIsAnswered, _tmpMimeType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Nothing outlives this call, so the query is released as soon as the cursor is
            // closed, on success or failure.
            _query.release();
        }
    }

    @Override
    public Single<List<Notification>> getNotifications(long senderId) {
        // Ascending by date only; rows with equal dates come back in an order SQLite does not fix.
        final String _sql = "SELECT * FROM Notification WHERE senderId = ? ORDER BY date";
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 1);
        _query.bindLong(1, senderId);
        return Single.fromCallable(new Callable<List<Notification>>() {
            @Override
            public List<Notification> call() throws Exception {
                // Same deferred pattern: the query runs when the Single is subscribed, with the
                // senderId that was bound when getNotifications was called.
                final Cursor _cursor = db.query(_query);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfPushId = _cursor.getColumnIndexOrThrow("pushId");
                    final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfSaveTime = _cursor.getColumnIndexOrThrow("saveTime");
                    final int _cursorIndexOfValidTime = _cursor.getColumnIndexOrThrow("validTime");
                    final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("serverTime");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
                    final int _cursorIndexOfMimeType = _cursor.getColumnIndexOrThrow("mimeType");
                    // getCount sizes the list up front; a sender with no rows yields an empty
                    // list, which the Single emits as a normal value rather than an error.
                    final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and stops when it returns false.
                    while (_cursor.moveToNext()) {
                        final Notification _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpPushId;
                        _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                        final long _tmpSenderId;
                        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final long _tmpSaveTime;
                        _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
                        final long _tmpValidTime;
                        _tmpValidTime = _cursor.getLong(_cursorIndexOfValidTime);
                        final long _tmpServerTime;
                        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final int _tmpIsAnswered;
                        _tmpIsAnswered = _cursor.getInt(_cursorIndexOfIsAnswered);
                        final String _tmpMimeType;
                        _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                        _item = new Notification(_tmpId, _tmpPushId, _tmpSenderId, _tmpContent, _tmpDate, _tmpSaveTime, _tmpValidTime, _tmpServerTime, _tmpStatus, _tmpIsAnswered, _tmpMimeType);
                        _result.add(_item);
                    }
                    // The list is built afresh on each run of call(), so separate subscribers
                    // never share one list instance.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _query.release();
            }
        });
    }

    @Override
    public Single<List<Notification>> getAllNotifications() {
        // No WHERE clause: rows of all senders, oldest date first.
        final String _sql = "SELECT * FROM Notification ORDER BY date";
        // Zero placeholders, so nothing is bound before the Single is built.
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 0);
        // Each subscription re-reads the whole table, so a list taken after insertNotification
        // includes the new row.
        return Single.fromCallable(new Callable<List<Notification>>() {
            @Override
            public List<Notification> call() throws Exception {
                final Cursor _cursor = db.query(_query);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfPushId = _cursor.getColumnIndexOrThrow("pushId");
                    final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfSaveTime = _cursor.getColumnIndexOrThrow("saveTime");
                    final int _cursorIndexOfValidTime = _cursor.getColumnIndexOrThrow("validTime");
                    final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("serverTime");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
                    final int _cursorIndexOfMimeType = _cursor.getColumnIndexOrThrow("mimeType");
                    final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Notification _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpPushId;
                        _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                        final long _tmpSenderId;
                        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final long _tmpSaveTime;
                        _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
                        final long _tmpValidTime;
                        _tmpValidTime = _cursor.getLong(_cursorIndexOfValidTime);
                        final long _tmpServerTime;
                        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final int _tmpIsAnswered;
                        _tmpIsAnswered = _cursor.getInt(_cursorIndexOfIsAnswered);
                        final String _tmpMimeType;
                        _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                        _item = new Notification(_tmpId, _tmpPushId, _tmpSenderId, _tmpContent, _tmpDate, _tmpSaveTime, _tmpValidTime, _tmpServerTime, _tmpStatus, _tmpIsAnswered, _tmpMimeType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _query.release();
            }
        });
    }

    @Override
    public Single<List<Notification>> getUnansweredNotifications(String mimeType) {
        // Both conditions must hold: the row has never been dismissed (isAnswered 0) and its
        // mimeType equals the argument.
        final String _sql = "SELECT * FROM Notification WHERE isAnswered = 0 AND mimeType = ? ORDER BY date";
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 1);
        if (mimeType == null) {
            _query.bindNull(1);
        } else {
            _query.bindString(1, mimeType);
        }
        // The bound mimeType is fixed when this method runs, not when the Single is subscribed.
        return Single.fromCallable(new Callable<List<Notification>>() {
            @Override
            public List<Notification> call() throws Exception {
                final Cursor _cursor = db.query(_query);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfPushId = _cursor.getColumnIndexOrThrow("pushId");
                    final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfSaveTime = _cursor.getColumnIndexOrThrow("saveTime");
                    final int _cursorIndexOfValidTime = _cursor.getColumnIndexOrThrow("validTime");
                    final int _cursorIndexOfServerTime = _cursor.getColumnIndexOrThrow("serverTime");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
                    final int _cursorIndexOfMimeType = _cursor.getColumnIndexOrThrow("mimeType");
                    final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Notification _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpPushId;
                        _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                        final long _tmpSenderId;
                        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final long _tmpSaveTime;
                        _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
                        final long _tmpValidTime;
                        _tmpValidTime = _cursor.getLong(_cursorIndexOfValidTime);
                        final long _tmpServerTime;
                        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final int _tmpIsAnswered;
                        _tmpIsAnswered = _cursor.getInt(_cursorIndexOfIsAnswered);
                        final String _tmpMimeType;
                        _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                        _item = new Notification(_tmpId, _tmpPushId, _tmpSenderId, _tmpContent, _tmpDate, _tmpSaveTime, _tmpValidTime, _tmpServerTime, _tmpStatus, _tmpIsAnswered, _tmpMimeType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _query.release();
            }
        });
    }
}
