/*
 * One AppDatabase for the whole process, built on the first read of dbSource.
 */
package com.melritix.ketang.db

import androidx.room.Room

import com.melritix.common.app.AppContext

val dbSource: AppDatabase by lazy {
    Room.databaseBuilder(AppContext, AppDatabase::class.java, "melritix_app.db").build()
}
