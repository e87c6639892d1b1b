package com.melritix.common.app

import android.app.Application
import retrofit2.Retrofit

/**
 * Reading this before assignment throws, and AppContext depends on it.
 */
lateinit var INSTANCE: Application

/**
 * Base Application: onCreate publishes the instance (INSTANCE, BaseApp.instance) and configures the
 * network layer before any subclass code runs, so repositories can build clients from then on.
 */
abstract class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        setupNetworkClient()
    }

    /**
     * Builds a Retrofit client; isLongTimeout selects the longer read timeout.
     */
    abstract fun genNetworkClient(isLongTimeout: Boolean): Retrofit

    /**
     * Configures the network layer (NetworkIniter); called from onCreate.
     */
    abstract fun setupNetworkClient()

    companion object {
        /**
         * Throws until onCreate has run.
         */
        val instance: BaseApp
            get() = INSTANCE as BaseApp
    }
}
