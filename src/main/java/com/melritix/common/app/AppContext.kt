/*
 * A singleton Context that delegates to the Application stored in INSTANCE.
 */
package com.melritix.common.app

import android.content.ContextWrapper

/**
 * The first access must follow BaseApp.onCreate, or reading the unset lateinit INSTANCE throws.
 */
object AppContext :ContextWrapper(INSTANCE){
}
