/*
 * Room database at schema version 1 that holds only the search-history table and exposes it
 * through HistoryDao, with no exported schema file.
 */
package com.melritix.ketang.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.melritix.ketang.db.dao.HistoryDao
import com.melritix.ketang.db.entity.SearchHistoryModel

@Database(entities = [SearchHistoryModel::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
}
