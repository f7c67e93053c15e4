/*
 * Defines a Room database at schema version 3 with Notification and Sender tables, and a DAO for
 * each. getDatabase builds one shared instance on the first call and returns that same object on
 * later calls. When Room opens a file at version 1 or 2, it runs the migrations in the chain
 * 1→2→3, adding columns with defaults so existing rows stay valid.
 */
package com.melrinia.mobile.vestochka.db.internal

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.migration.Migration
import android.content.Context
import app.notification.NotificationDao
import app.notification.SenderDao
import messaging.Notification
import messaging.Sender

/**
 * Raising the version requires adding a Migration from 3 to the new version to addMigrations,
 * because otherwise Room cannot open databases already on devices.
 */
@Database(entities = [Notification::class, Sender::class], version = 3)
abstract class NotificationDb : RoomDatabase() {
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getSenderDao(): SenderDao

    companion object {
        private var instance : NotificationDb? = null

        /**
         * Synchronized, so two threads calling at once cannot each build an instance.
         */
        @Synchronized
        fun getDatabase(context: Context) : NotificationDb{
            if (instance==null)
                // Uses the application context so the cached instance does not hold on to a
                // shorter-lived Context.
                instance = Room
                    .databaseBuilder(context.applicationContext, NotificationDb::class.java, "NotificationDatabase")
                    .addMigrations(migration1To2, migration2To3)
                    .build()
            return instance!!
        }

        private val migration1To2 =
            object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // SQLite needs a DEFAULT to add a NOT NULL column, and existing rows get 0 in
                    // each of these four columns.
                    database.execSQL("ALTER TABLE Notification ADD COLUMN validTime INTEGER DEFAULT 0 NOT NULL")
                    database.execSQL("ALTER TABLE Notification ADD COLUMN serverTime INTEGER DEFAULT 0 NOT NULL")
                    database.execSQL("ALTER TABLE Notification ADD COLUMN saveTime INTEGER DEFAULT 0 NOT NULL")
                    database.execSQL("ALTER TABLE Notification ADD COLUMN isAnswered INTEGER DEFAULT 0 NOT NULL")
                }
            }
        private val migration2To3 =
            object : Migration(2, 3) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // After migrating, Room checks the table against the Notification entity, so
                    // this column definition must match how that entity declares pushId.
                    database.execSQL("ALTER TABLE Notification ADD COLUMN pushId TEXT NOT NULL DEFAULT ''")
                }
            }
    }
}
