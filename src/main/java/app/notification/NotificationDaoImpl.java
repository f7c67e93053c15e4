package app.notification;

import android.database.Cursor;

import f.b_2;
import f.c_2;
import f.f_2;
import f.i_2;
import f.j_2;

import messaging.Notification;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps Notification rows to and from the Notification table. Each write runs in its own
 * transaction. getLastNotification reads at once on the caller's thread; the other reads wait
 * inside a Single until it is subscribed.
 */
public class NotificationDaoImpl implements NotificationDao {

    // b() begins a transaction, p() marks it successful, f() ends it; n() runs a query
    private final f_2 db;
    // h() inserts an entity through the statement from d()
    private final c_2<Notification> insertionAdapter;
    // a() hands out the statement built from d(), f() gives it back
    private final j_2 markAnsweredStatement;
    private final j_2 markReadStatement;
    private final j_2 updateStatusStatement;
    private final j_2 deleteByIdStatement;
    private final j_2 deleteAllStatement;

    /**
     * Only the SQL text is set up here. Each j_2 builds its statement from d() when a() is called.
     */
    public NotificationDaoImpl(f_2 db) {
        this.db = db;
        this.insertionAdapter = new c_2<Notification>(db) {
            @Override
            public String d() {
                // OR IGNORE means a row that clashes with a uniqueness constraint on the table is
                // dropped without error and the stored row is kept. Inserting a notification that
                // already exists therefore does not update it.
                return "INSERT OR IGNORE INTO `Notification`(`id`,`pushId`,`senderId`,`content`,`date`,`saveTime`,`validTime`,`serverTime`,`status`,`isAnswered`,`mimeType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // J binds a long, s binds null, k binds a string
            @Override
            public void g(d.f_2 stmt, Notification value) {
                // Indexes are 1-based and follow the column list in d(), so id is 1 and mimeType
                // is 11. Adding or reordering a column means changing both the list and these
                // numbers.
                stmt.J(1, value.getId());
                // pushId, content and mimeType may be null and are then bound as SQL NULL. The
                // other fields go through J with no null check.
                if (value.getPushId() == null) {
                    stmt.s(2);
                } else {
                    stmt.k(2, value.getPushId());
                }
                stmt.J(3, value.getSenderId());
                if (value.getContent() == null) {
                    stmt.s(4);
                } else {
                    stmt.k(4, value.getContent());
                }
                stmt.J(5, value.getDate());
                stmt.J(6, value.getSaveTime());
                stmt.J(7, value.getValidTime());
                stmt.J(8, value.getServerTime());
                stmt.J(9, value.getStatus());
                stmt.J(10, value.getIsAnswered());
                if (value.getMimeType() == null) {
                    stmt.s(11);
                } else {
                    stmt.k(11, value.getMimeType());
                }
            }
        };
        this.markAnsweredStatement = new j_2(db) {
            @Override
            public String d() {
                return "UPDATE Notification SET isAnswered = 1 WHERE id = ?";
            }
        };
        this.markReadStatement = new j_2(db) {
            @Override
            public String d() {
                return "UPDATE Notification SET status = 1 WHERE id = ?";
            }
        };
        this.updateStatusStatement = new j_2(db) {
            @Override
            public String d() {
                // This touches every row of the sender, not a single notification. Parameter 1 is
                // the new status and parameter 2 the sender.
                return "UPDATE Notification SET status = ? WHERE senderId = ?";
            }
        };
        this.deleteByIdStatement = new j_2(db) {
            @Override
            public String d() {
                return "DELETE FROM Notification WHERE id = ?";
            }
        };
        this.deleteAllStatement = new j_2(db) {
            @Override
            public String d() {
                return "DELETE FROM Notification";
            }
        };
    }

    @Override
    public void insertNotification(Notification notification) {
        // p() must run before f(). If h() throws, f() ends the transaction without p() and the
        // insert is rolled back.
        db.b();
        try {
            insertionAdapter.h(notification);
            db.p();
        } finally {
            db.f();
        }
    }

    @Override
    public void deleteNotification(long id) {
        final d.f_2 stmt = markReadStatement.a();
        db.b();
        try {
            stmt.J(1, id);
            stmt.n();
            db.p();
        } finally {
            db.f();
            markReadStatement.f(stmt);
        }
    }

    /**
     * Sets isAnswered to 1 for one id. An id with no row matches nothing and changes nothing.
     */
    @Override
    public void dismissNotification(long id) {
        final d.f_2 stmt = markAnsweredStatement.a();
        db.b();
        try {
            stmt.J(1, id);
            stmt.n();
            db.p();
        } finally {
            db.f();
            // The statement is handed back only after the transaction has ended, on success or
            // failure, so a later a() can reuse it.
            markAnsweredStatement.f(stmt);
        }
    }

    @Override
    public void clearAll() {
        final d.f_2 stmt = deleteAllStatement.a();
        db.b();
        try {
            stmt.n();
            db.p();
        } finally {
            db.f();
            deleteAllStatement.f(stmt);
        }
    }

    @Override
    public void updateStatus(long senderId, int status) {
        final d.f_2 stmt = updateStatusStatement.a();
        db.b();
        try {
            // The binding order follows the SQL: status first, senderId second. Swapping them
            // would still run, but against the wrong sender.
            stmt.J(1, status);
            stmt.J(2, senderId);
            stmt.n();
            db.p();
        } finally {
            db.f();
            updateStatusStatement.f(stmt);
        }
    }

    @Override
    public void removeNotification(long notifId) {
        final d.f_2 stmt = deleteByIdStatement.a();
        db.b();
        try {
            stmt.J(1, notifId);
            stmt.n();
            db.p();
        } finally {
            db.f();
            deleteByIdStatement.f(stmt);
        }
    }

    @Override
    public Single<Notification> getNotificationById(long id) {
        final String _sql = "SELECT * FROM Notification WHERE id = ?";
        // b0 takes a pooled query, g0 returns it to the pool
        final i_2 _query = i_2.b0(_sql, 1);
        // The id is bound now, when the method is called, so the Single carries a fixed argument.
        _query.J(1, id);
        // Nothing touches the database until the Single is subscribed. The query then runs on
        // whatever thread performs the subscription.
        return Single.fromCallable(new Callable<Notification>() {
            @Override
            public Notification call() throws Exception {
                final Cursor _cursor = db.n(_query);
                try {
                    // getColumnIndexOrThrow throws if the result lacks any of these columns, so a
                    // schema mismatch fails before any row is read.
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
                    // An RxJava Single cannot emit null. A missing id therefore becomes a b_2
                    // error carrying the SQL text from w(), not a null value.
                    if (_result == null) {
                        throw new b_2("Query returned empty result set: " + _query.w());
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query handed back through g0() whether mapping
                    // succeeds or throws.
                    _cursor.close();
                    _query.g0();
                }
            }
        });
    }

    /**
     * Runs on the calling thread, not in a Single, and returns null when the sender has no rows.
     */
    @Override
    public Notification getLastNotification(long senderId) {
        // The latest date wins, and a tie on date goes to the higher id, so the pick is fixed. For
        // example, two rows both dated 500 with ids 7 and 9 give the row with id 9.
        final String _sql = "SELECT * FROM Notification WHERE senderId = ? ORDER BY date DESC, id DESC LIMIT 1";
        final i_2 _query = i_2.b0(_sql, 1);
        _query.J(1, senderId);
        final Cursor _cursor = db.n(_query);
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
            _query.g0();
        }
    }

    @Override
    public Single<List<Notification>> getNotifications(long senderId) {
        // Rows come oldest first by date. Rows with an equal date come in no order the SQL fixes.
        final String _sql = "SELECT * FROM Notification WHERE senderId = ? ORDER BY date";
        final i_2 _query = i_2.b0(_sql, 1);
        _query.J(1, senderId);
        return Single.fromCallable(new Callable<List<Notification>>() {
            @Override
            public List<Notification> call() throws Exception {
                final Cursor _cursor = db.n(_query);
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
                    // Capacity comes from getCount. A sender with no rows gives an empty list, not
                    // an error, unlike getNotificationById.
                    final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
                    // A fresh cursor sits before the first row, so moveToNext visits each row
                    // exactly once.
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
                    _query.g0();
                }
            }
        });
    }

    @Override
    public Single<List<Notification>> getAllNotifications() {
        final String _sql = "SELECT * FROM Notification ORDER BY date";
        // No placeholders, so nothing is bound before the query runs.
        final i_2 _query = i_2.b0(_sql, 0);
        return Single.fromCallable(new Callable<List<Notification>>() {
            @Override
            public List<Notification> call() throws Exception {
                final Cursor _cursor = db.n(_query);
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
                    _query.g0();
                }
            }
        });
    }

    @Override
    public Single<List<Notification>> getUnansweredNotifications(String mimeType) {
        final String _sql = "SELECT * FROM Notification WHERE isAnswered = 0 AND mimeType = ? ORDER BY date";
        final i_2 _query = i_2.b0(_sql, 1);
        // A null mimeType becomes "mimeType = NULL", which is never true in SQL, so that call
        // yields an empty list.
        if (mimeType == null) {
            _query.s(1);
        } else {
            _query.k(1, mimeType);
        }
        return Single.fromCallable(new Callable<List<Notification>>() {
            @Override
            public List<Notification> call() throws Exception {
                final Cursor _cursor = db.n(_query);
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
                    _query.g0();
                }
            }
        });
    }
}
