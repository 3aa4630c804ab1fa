/*
 * Room database holding the single announcement table, created lazily once per process and shared
 * through getDatabase.
 */
package com.raldeza.me.data.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.raldeza.me.data.dao.AnnouncementDao
import com.raldeza.me.data.entities.AnnouncementEntity

@Database(
    entities = [AnnouncementEntity::class],
    version = 6,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun announcementDao(): AnnouncementDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // The second INSTANCE check inside the lock stops two threads from each building a
            // database.
            return INSTANCE ?: synchronized(this) {
                // With destructive fallback, a version change without a migration drops and
                // recreates the table, losing stored hide and isShown flags.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "app_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
