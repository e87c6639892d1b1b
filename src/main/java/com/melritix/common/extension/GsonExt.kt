/*
 * Serializes any object to a JSON string, using a new Gson instance for each call.
 */
package com.melritix.common.extension

import com.google.gson.Gson

private inline fun <reified T> Gson.fromJson(json: String) = fromJson(json, T::class.java)

fun Any.toJson(): String = Gson().toJson(this)
