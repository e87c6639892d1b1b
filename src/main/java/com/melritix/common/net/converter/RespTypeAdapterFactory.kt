package com.melritix.common.net.converter

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.melritix.common.net.error.ExceptionHandler

/**
 * Unwraps the server envelope {"code", "msg", "body"}: a response whose code is not 0 throws
 * BizException (via ExceptionHandler), otherwise the body member (object, array, string or
 * absent) is read as the declared type. Only the outermost read on a thread is unwrapped; nested
 * values, and everything written, go straight to Gson's own adapter.
 */
class RespTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)
        val elementAdapter = gson.getAdapter(JsonElement::class.java)

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T {
                if (unwrapping.get() == true) {
                    return delegate.read(reader)
                }
                unwrapping.set(true)
                try {
                    val root = elementAdapter.read(reader).asJsonObject
                    ExceptionHandler.throwExceptionWhenNotSuccess(root)
                    return delegate.fromJsonTree(root.get(KEY_BODY) ?: JsonNull.INSTANCE)
                } finally {
                    unwrapping.set(false)
                }
            }
        }
    }

    companion object {
        private const val KEY_BODY = "body"

        /**
         * True while an envelope is being read on this thread.
         */
        private val unwrapping = ThreadLocal<Boolean>()
    }
}
