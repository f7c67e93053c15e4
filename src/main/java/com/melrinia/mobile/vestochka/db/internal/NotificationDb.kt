package com.melrinia.mobile.vestochka.db.internal

import android.content.Context
import d.b_2
import f.e_2
import f.f_2
import app.model2.a_2
import app.notification.NotificationDao
import app.notification.SenderDao

abstract class NotificationDb : f_2() {
    abstract fun getPrimaryDao(): NotificationDao
    abstract fun getSecondaryDao(): SenderDao

    companion object {
        private var instance : NotificationDb? = null

        /**
         * Synchronized so that concurrent first calls build a single instance. The application
         * context is used so the cached instance holds no shorter-lived context.
         */
        @Synchronized
        fun getDatabase(context: Context) : NotificationDb{
            if (instance==null)
                instance = e_2
                    .a(context.applicationContext, NotificationDb::class.java, "NotificationDatabase")
                    .a(migration1To2, migration2To3)
                    .b()
            return instance!!
        }

        /**
         * SQLite requires a default when adding a NOT NULL column. Rows that existed before get 0.
         */
        private val migration1To2 =
            object : a_2(1, 2) {
                override fun a(database: b_2) {
                    database.j("ALTER TABLE Notification ADD COLUMN validTime INTEGER DEFAULT 0 NOT NULL")
                    database.j("ALTER TABLE Notification ADD COLUMN serverTime INTEGER DEFAULT 0 NOT NULL")
                    database.j("ALTER TABLE Notification ADD COLUMN saveTime INTEGER DEFAULT 0 NOT NULL")
                    database.j("ALTER TABLE Notification ADD COLUMN isAnswered INTEGER DEFAULT 0 NOT NULL")
                }
            }
        private val migration2To3 =
            object : a_2(2, 3) {
                override fun a(database: b_2) {
                    // Rows created before version 3 get an empty pushId.
                    database.j("ALTER TABLE Notification ADD COLUMN pushId TEXT NOT NULL DEFAULT ''")
                }
            }
    }
}
