/*
 * Carries update and force flags, a release version code string, message text and a URL.
 */
package com.melritix.ketang.model.protocol.resp

data class AppUpdateInfo(
        val force: Boolean,
        val releaseVersionCode: String,
        val text: String,
        val update: Boolean,
        val url: String)
