package com.melritix.ketang.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because id defaults to 0, Room assigns a new key on insert.
 */
@Entity(tableName = "history")
data class SearchHistoryModel(@PrimaryKey(autoGenerate = true) val id: Int = 0, val searchKey: String)
