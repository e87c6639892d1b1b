package com.melritix.common.app

import android.app.Application

/**
 * Reading this before assignment throws, and AppContext depends on it.
 */
lateinit var INSTANCE: Application
