/*
 * Shows the update dialog for a server update response, passing its text, download URL, release
 * version code and force flag; nothing is shown when no update is flagged.
 */
package com.melritix.ketang.utils

import android.app.Activity
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.AppUpdateInfo
import com.melritix.ketang.ui.main.MainActivity
import com.melritix.update.UpdateDialog

fun showUpdateDialog(activity: Activity, updateInfo: AppUpdateInfo) {
    if (!updateInfo.update) {
        return
    }

    val updateDialog = UpdateDialog.getInstance(
            R.mipmap.ic_launcher,
            "示例应用",
            MainActivity::class.java
    )

    val isForceUpdate: Boolean = updateInfo.force

    updateDialog.show(activity, updateInfo.text, updateInfo.url, updateInfo.releaseVersionCode, isForceUpdate)
}
