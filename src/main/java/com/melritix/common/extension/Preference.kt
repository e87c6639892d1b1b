package com.melritix.common.extension

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in the SharedPreferences file named prefix, under the key name (the
 * property's own name when name is empty). default is returned while nothing is stored and fixes
 * the type: String, Boolean, Int or Long.
 */
class Preference<T>(
    private val context: Context,
    private val name: String,
    private val default: T,
    private val prefix: String
) : ReadWriteProperty<Any?, T> {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(prefix, Context.MODE_PRIVATE)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val key = keyOf(property)
        @Suppress("UNCHECKED_CAST")
        return with(prefs) {
            when (default) {
                is String -> getString(key, default)
                is Boolean -> getBoolean(key, default)
                is Int -> getInt(key, default)
                is Long -> getLong(key, default)
                else -> throw IllegalArgumentException("Unsupported preference type")
            } as T
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val key = keyOf(property)
        with(prefs.edit()) {
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                else -> throw IllegalArgumentException("Unsupported preference type")
            }
        }.apply()
    }

    private fun keyOf(property: KProperty<*>) = if (name.isEmpty()) property.name else name
}
