package com.melritix.common.net

import retrofit2.Retrofit

/**
 * NetworkSetuper.kt keeps its functions in a file facade (@file:JvmName("NetworkSetuper")), a
 * name Kotlin code cannot use as a qualifier. The alias gives Kotlin callers the
 * `NetworkSetuper.makeRetrofit(..)` form without a second JVM class of that name.
 */
typealias NetworkSetuper = NetworkSetuperCalls

object NetworkSetuperCalls {
    fun makeRetrofit(isLongTimeout: Boolean): Retrofit =
        com.melritix.common.net.makeRetrofit(isLongTimeout)
}
