/*
 * Room data access for the history table of past search keys: it can insert a key, look keys up,
 * delete them one key at a time or all at once, and observe the whole table.
 */
package com.melritix.ketang.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melritix.ketang.db.entity.SearchHistoryModel

@Dao
interface HistoryDao {
    /**
     * REPLACE only acts when the primary key clashes, and a model left at the default id 0 gets a
     * new id, so the same searchKey can be stored more than once.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(history: SearchHistoryModel)

    @Query("DELETE FROM history where searchKey = :searchKey")
    fun deleteHistoryBySearchKey(searchKey: String)

    @Query("Select * from history where searchKey = :searchKey")
    fun queryHistoryBySearchKey(searchKey: String): List<SearchHistoryModel>

    @Query("Select * from history")
    fun queryAllHistory(): LiveData<List<SearchHistoryModel>>

    /**
     * The condition 1 is always true in SQLite, so every row is removed.
     */
    @Query("DELETE FROM history where 1")
    fun deleteAllHistory()
}
