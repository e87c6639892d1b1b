/*
 * getInstance returns one shared UpdateDialog and overwrites its icon, name and target class on
 * each call. show builds an AlertDialog whose positive button calls download. download is guarded
 * by isDownloading: it posts an ongoing progress notification, writes the APK through saveTo on a
 * worker thread, then on the main thread turns the notification into tap-to-install, launches the
 * installer and reports to onFinished. A forced update keeps the dialog up, disables the button
 * while downloading and relabels it for install or retry.
 */
package com.melritix.update

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.melritix.update.utils.NotificationUtil
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * 版本更新弹窗：显示更新说明，下载 APK（通知栏显示进度）后交给系统安装器。
 * 强制更新时弹窗不可取消、没有“稍后”按钮，下载期间弹窗保持显示。
 *
 * @param iconRes 通知小图标
 * @param appName 通知标题
 * @param activityClass 下载中点击通知打开的页面
 */
class UpdateDialog private constructor(
    private var iconRes: Int,
    private var appName: String,
    private var activityClass: Class<*>
) {

    companion object {
        /**
         * APK 安装用 FileProvider 的 authority 后缀（完整为 "<包名>.update.fileprovider"）
         */
        private const val FILE_PROVIDER_SUFFIX = ".update.fileprovider"
        /**
         * One id for the progress, completion and failure states, so each notify replaces the same
         * notification and cancel removes it.
         */
        private const val NOTIFICATION_ID = 0x2f1

        @Volatile
        private var sInstance: UpdateDialog? = null

        /**
         * One instance for the whole app, so a second dialog cannot start a second download.
         */
        @JvmStatic
        fun getInstance(iconRes: Int, appName: String, activityClass: Class<*>): UpdateDialog {
            // Locked on the companion; later calls reuse the instance but replace the three
            // values, so the latest caller's icon, name and class apply to the next download.
            return synchronized(this) {
                (sInstance ?: UpdateDialog(iconRes, appName, activityClass).also { sInstance = it })
                    .apply {
                        this.iconRes = iconRes
                        this.appName = appName
                        this.activityClass = activityClass
                    }
            }
        }
    }

    /**
     * The worker thread posts its result through this handler so the UI and callbacks run on the
     * main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set true on the main thread before the worker starts and cleared on the main thread when it
     * ends; the instance is shared, so a second tap, even from another activity, gets a toast
     * instead of a second download.
     */
    @Volatile
    private var isDownloading = false

    /**
     * @param text 更新说明
     * @param url APK 下载地址
     * @param releaseVersionCode 新版本号
     * @param force 是否强制更新
     */
    fun show(activity: Activity, text: String, url: String, releaseVersionCode: String, force: Boolean) {
        val builder = AlertDialog.Builder(activity)
            .setTitle("发现新版本 $releaseVersionCode")
            .setMessage(text)
            .setCancelable(!force)
            .setPositiveButton("更新", null)
        // Without a negative listener, the "later" button just closes the dialog.
        if (!force) {
            builder.setNegativeButton("稍后再说", null)
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(!force)
        dialog.show()

        // Set after show() so that a forced update keeps the dialog up while it downloads.
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // Not forced: the dialog closes and the download continues with only the notification.
        positiveButton.setOnClickListener {
            if (!force) {
                dialog.dismiss()
            } else {
                positiveButton.isEnabled = false
                positiveButton.text = "下载中…"
            }
            // The application context is used for the notification, toasts and the installer
            // launch; installIntent adds FLAG_ACTIVITY_NEW_TASK, which starting from a
            // non-activity context requires.
            download(activity.applicationContext, url, releaseVersionCode) { apkFile ->
                if (force) {
                    positiveButton.isEnabled = true
                    // A null file means failure, so the button returns to "更新" and a tap downloads
                    // again.
                    positiveButton.text = if (apkFile != null) "安装" else "更新"
                    if (apkFile != null) {
                        // After success the button reopens the installer for the same file without
                        // downloading again.
                        positiveButton.setOnClickListener { install(activity, apkFile) }
                    }
                }
            }
        }
    }

    /**
     * Downloads on a background thread into the app's external files dir (cache dir when there
     * is none), then starts the installer. [onFinished] gets the file, or null on failure, on the
     * main thread.
     */
    private fun download(context: Context, url: String, versionCode: String, onFinished: (File?) -> Unit) {
        if (isDownloading) {
            Toast.makeText(context, "正在下载新版本", Toast.LENGTH_SHORT).show()
            return
        }
        isDownloading = true

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification needs its channel to exist before notify.
            NotificationUtil.addNotificationChannels(notificationManager)
        }
        // While downloading, tapping the notification opens activityClass.
        val contentIntent = PendingIntent.getActivity(
            context, 0, Intent(context, activityClass), pendingIntentFlags()
        )
        // onlyAlertOnce keeps the frequent progress updates from sounding again; max 100 with
        // progress in percent.
        val notificationBuilder = NotificationCompat.Builder(context, NotificationUtil.channelId)
            .setSmallIcon(iconRes)
            .setContentTitle(appName)
            .setContentText("正在下载新版本")
            .setContentIntent(contentIntent)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setProgress(100, 0, false)
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())

        // getExternalFilesDir returns null when external storage is unavailable, so the cache dir
        // is used then.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.cacheDir
        // The name holds the version, so downloading the same version again overwrites the file.
        val apkFile = File(dir, "update_$versionCode.apk")

        Thread {
            val downloaded = try {
                // The progress callback runs on this worker thread.
                saveTo(url, apkFile) { progress ->
                    notificationBuilder.setProgress(100, progress, false)
                        .setContentText("正在下载新版本 $progress%")
                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception removes the partly written file.
                apkFile.delete()
                false
            }

            mainHandler.post {
                // Cleared before the result handling so a new download can start from onFinished.
                isDownloading = false
                if (downloaded) {
                    val installIntent = installIntent(context, apkFile)
                    // No longer ongoing and auto-cancelled, so the user can swipe it away; a tap
                    // now opens the installer.
                    notificationBuilder.setOngoing(false)
                        .setAutoCancel(true)
                        .setProgress(0, 0, false)
                        .setContentText("下载完成，点击安装")
                        .setContentIntent(
                            PendingIntent.getActivity(context, 0, installIntent, pendingIntentFlags())
                        )
                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
                    // The installer also starts right away; the notification remains a second way
                    // in.
                    context.startActivity(installIntent)
                    onFinished(apkFile)
                } else {
                    // On failure the progress notification is removed rather than left stuck.
                    notificationManager.cancel(NOTIFICATION_ID)
                    Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show()
                    onFinished(null)
                }
            }
        }.start()
    }

    /**
     * [onProgress] is called whenever the whole percentage changes (only when the length is known).
     */
    private fun saveTo(url: String, file: File, onProgress: (Int) -> Unit) {
        // Throws on any failure; download catches it, deletes the file and reports null.
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 30_000
            connection.readTimeout = 30_000
            // Any status other than 200, for example 404 or 206, is treated as a failure.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw java.io.IOException("HTTP ${connection.responseCode}")
            }
            // contentLength is -1 when the server sends no length; progress is then skipped below.
            val total = connection.contentLength.toLong()
            var done = 0L
            var lastProgress = -1
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        done += read
                        if (total > 0) {
                            // The arithmetic is done in Long: for total 5,000,000 and done
                            // 1,234,567, 123,456,700 / 5,000,000 gives 24 by integer division.
                            val progress = (done * 100 / total).toInt()
                            // About one callback per percent instead of one per 8 KB buffer.
                            if (progress != lastProgress) {
                                lastProgress = progress
                                onProgress(progress)
                            }
                        }
                    }
                }
            }
        } finally {
            // Runs on success and failure; the streams are closed by use.
            connection.disconnect()
        }
    }

    private fun install(context: Context, apkFile: File) {
        context.startActivity(installIntent(context, apkFile))
    }

    /**
     * From Android 7 the file is handed over through the FileProvider "<package>.update.fileprovider".
     */
    private fun installIntent(context: Context, apkFile: File): Intent {
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName + FILE_PROVIDER_SUFFIX, apkFile)
        } else {
            Uri.fromFile(apkFile)
        }
        return Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // NEW_TASK because the context may be the application; the read grant lets the
            // installer open the content Uri.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    private fun pendingIntentFlags(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from M; from Android 12, apps targeting it must state
            // mutability.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }
}
