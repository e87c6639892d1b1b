package com.melritix.common.file

import android.content.Context
import java.io.File

/**
 * Names files in the app's cache directory (e.g. photos taken or cropped before upload).
 * init must run before getFileByName.
 */
class FileStorageManager private constructor() {

    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * The file is not created; the directory exists.
     */
    fun getFileByName(name: String): File = File(context.cacheDir, name)

    companion object {
        private val sInstance = FileStorageManager()

        @JvmStatic
        fun getInstance(): FileStorageManager = sInstance
    }
}
