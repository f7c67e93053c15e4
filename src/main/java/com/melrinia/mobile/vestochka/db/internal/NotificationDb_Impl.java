/*
 * Builds and opens a Room database of two tables, Notification and Sender, and hands out one
 * lazily created DAO object for each. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates the tables, drops them and checks the live schema after a migration. On open, the
 * delegate turns on foreign keys and starts invalidation tracking before the registered callbacks
 * run. The invalidation tracker watches the same two tables the DAOs use. clearAllTables empties
 * both tables in one transaction and then compacts the file.
 */
package com.melrinia.mobile.vestochka.db.internal;

import app.notification.NotificationDao;
import app.notification.NotificationDaoImpl;
import app.notification.SenderDao;
import app.notification.SenderDaoImpl;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class NotificationDb_Impl extends NotificationDb {
  /**
   * Created on first use by getNotificationDao. It is volatile so that the unsynchronized first
   * null check sees a fully built instance.
   */
  private volatile NotificationDao _notificationDao;

  /**
   * Created on first use by getSenderDao and published through volatile in the same way as
   * _notificationDao.
   */
  private volatile SenderDao _senderDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Changes are reported only for the tables named here, so a table left out of this list would
    // not notify observers.
    return new InvalidationTracker(this, "Notification", "Sender");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. The hash string passed at the end must match the one written
    // into room_master_table in createAllTables, because RoomOpenHelper compares them when it
    // opens an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Notification rows point at Sender by senderId. ON DELETE CASCADE removes a sender's
        // notifications along with it, and ON UPDATE CASCADE carries a changed Sender id into
        // them, but only while foreign_keys is on (see onOpen).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER NOT NULL, `pushId` TEXT NOT NULL, `senderId` INTEGER NOT NULL, `content` TEXT, `date` INTEGER NOT NULL, `saveTime` INTEGER NOT NULL, `validTime` INTEGER NOT NULL, `serverTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isAnswered` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`senderId`) REFERENCES `Sender`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexes the foreign key column so that lookups by sender and the cascades need not scan
        // the whole Notification table.
        _db.execSQL("CREATE  INDEX `index_Notification_senderId` ON `Notification` (`senderId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Sender` (`id` INTEGER NOT NULL, `shortName` TEXT NOT NULL, `lastMessage` TEXT, `date` INTEGER NOT NULL, `color` TEXT NOT NULL, `logo` TEXT NOT NULL, `status` INTEGER NOT NULL, `newNotificationCount` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 combined with INSERT OR REPLACE keeps exactly one row in the master
        // table, however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"dd4d7bb01030dac8e9e468ba282d658c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped; room_master_table is kept.
        _db.execSQL("DROP TABLE IF EXISTS `Notification`");
        _db.execSQL("DROP TABLE IF EXISTS `Sender`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks can be null when no callbacks were registered, which is why the loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on the database object before the tracker and the callbacks use
        // it.
        mDatabase = _db;
        // SQLite leaves foreign keys off for each connection by default, so without this the
        // CASCADE rules on Notification would not fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. The boolean argument to Column is NOT NULL, and the last argument is the
        // primary key position: 1 for id and 0 for columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(11);
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotification.put("pushId", new TableInfo.Column("pushId", "TEXT", true, 0));
        _columnsNotification.put("senderId", new TableInfo.Column("senderId", "INTEGER", true, 0));
        _columnsNotification.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsNotification.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsNotification.put("saveTime", new TableInfo.Column("saveTime", "INTEGER", true, 0));
        _columnsNotification.put("validTime", new TableInfo.Column("validTime", "INTEGER", true, 0));
        _columnsNotification.put("serverTime", new TableInfo.Column("serverTime", "INTEGER", true, 0));
        _columnsNotification.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsNotification.put("isAnswered", new TableInfo.Column("isAnswered", "INTEGER", true, 0));
        _columnsNotification.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNotification.add(new TableInfo.ForeignKey("Sender", "CASCADE", "CASCADE", Arrays.asList("senderId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(1);
        _indicesNotification.add(new TableInfo.Index("index_Notification_senderId", false, Arrays.asList("senderId")));
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
        // Any difference in columns, types, nullability, foreign keys or indices fails the open,
        // with both shapes printed in the message.
        if (! _infoNotification.equals(_existingNotification)) {
          throw new IllegalStateException("Migration didn't properly handle Notification(messaging.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        final HashMap<String, TableInfo.Column> _columnsSender = new HashMap<String, TableInfo.Column>(9);
        _columnsSender.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSender.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0));
        _columnsSender.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0));
        _columnsSender.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsSender.put("color", new TableInfo.Column("color", "TEXT", true, 0));
        _columnsSender.put("logo", new TableInfo.Column("logo", "TEXT", true, 0));
        _columnsSender.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsSender.put("newNotificationCount", new TableInfo.Column("newNotificationCount", "INTEGER", true, 0));
        _columnsSender.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0));
        // Sender has no foreign keys or indices, so a correct table must match these empty sets.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSender = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSender = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSender = new TableInfo("Sender", _columnsSender, _foreignKeysSender, _indicesSender);
        final TableInfo _existingSender = TableInfo.read(_db, "Sender");
        if (! _infoSender.equals(_existingSender)) {
          throw new IllegalStateException("Migration didn't properly handle Sender(messaging.Sender).\n"
                  + " Expected:\n" + _infoSender + "\n"
                  + " Found:\n" + _existingSender);
        }
      }
    }, "dd4d7bb01030dac8e9e468ba282d658c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From API 21 (LOLLIPOP) foreign key checks are deferred; on older releases foreign keys are
    // switched off around the deletes instead.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // This must run before the transaction begins, because SQLite ignores changes to
      // foreign_keys inside a transaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Inside the transaction, deferral postpones key checks to commit time, when both tables
        // are already empty.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `Sender`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the deletes commit only if setTransactionSuccessful was reached;
      // otherwise both are rolled back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full WAL checkpoint before VACUUM, and the cursor it returns is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotificationDao getNotificationDao() {
    // Double-checked locking: once the DAO is set, the fast path skips the lock. The second check
    // inside synchronized stops two threads from each creating a DAO.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public SenderDao getSenderDao() {
    // Uses the same double-checked pattern as getNotificationDao and locks on the same monitor,
    // this.
    if (_senderDao != null) {
      return _senderDao;
    } else {
      synchronized(this) {
        if(_senderDao == null) {
          _senderDao = new SenderDaoImpl(this);
        }
        return _senderDao;
      }
    }
  }
}
