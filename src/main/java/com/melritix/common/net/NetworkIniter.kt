package com.melritix.common.net

import android.content.Context

/**
 * Holds the app's network settings. init must run before the first get(), which throws otherwise;
 * BaseApp does it in setupNetworkClient before any repository builds a client.
 */
class NetworkIniter private constructor(private val params: INetExternalParams) {

    fun externalParams(): INetExternalParams = params

    class Builder(context: Context) {
        private var params: INetExternalParams? = null

        fun externalParams(params: INetExternalParams): Builder {
            this.params = params
            return this
        }

        /**
         * Throws if externalParams was never given.
         */
        fun build(): NetworkIniter =
            NetworkIniter(params ?: throw IllegalStateException("externalParams not set"))
    }

    companion object {
        private lateinit var initer: NetworkIniter

        fun init(initer: NetworkIniter) {
            this.initer = initer
        }

        fun get(): NetworkIniter = initer
    }
}
