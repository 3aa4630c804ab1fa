/*
 * Room data access for announcement rows. It offers a Flow of all rows that re-emits on table
 * changes, blocking queries filtered by the isShown or hide flag, per-id flag updates, insert,
 * update and clear. The non-Flow methods block, so callers run them off the main thread, as the
 * interactors do on Dispatchers.IO.
 */
package com.raldeza.me.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.raldeza.me.data.entities.AnnouncementEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface AnnouncementDao {
    @Query("SELECT * FROM AnnouncementEntity")
    fun getAll(): Flow<List<AnnouncementEntity>>

    /**
     * Room stores booleans as integers, so 0 here means false.
     */
    @Query("SELECT * FROM AnnouncementEntity WHERE isShown = 0")
    fun getNotShownAnnouncements(): List<AnnouncementEntity>

    @Query("SELECT * FROM AnnouncementEntity WHERE hide = 0")
    fun getNotHidedAnnouncements(): List<AnnouncementEntity>

    /**
     * An id with no stored row updates nothing and raises no error.
     */
    @Query("UPDATE AnnouncementEntity SET isShown = :isShown WHERE id = :id")
    fun setShown(id: Int, isShown: Boolean)

    @Query("UPDATE AnnouncementEntity SET hide = :isHide WHERE id = :id")
    fun updateHide(id: Int, isHide: Boolean)

    /**
     * IGNORE keeps an existing row with the same id, so its hide and isShown flags survive a refresh.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAnnouncement(announcement: AnnouncementEntity)

    @Update
    fun update(announcement: AnnouncementEntity)

    @Query("DELETE FROM AnnouncementEntity")
    fun deleteAll()
}
