/*
 * Sets up the application process. attachBaseContext installs MultiDex first, then onCreate
 * initializes file storage, the LiveEventBus configuration, the X5 web core, sharing, push and
 * analytics, the Room database, ARouter and crash reporting, in that order. ARouter's route tables
 * are registered by reflection before ARouter.init runs. It also fills BaseApp's network hooks:
 * genNetworkClient returns a Retrofit from makeRetrofit, and setupNetworkClient gives
 * NetworkIniter an INetExternalParams object that supplies fixed hosts and app id, the installed
 * version name and the token cached in UserCache.
 */
package com.melritix.ketang.app

import android.content.Context
import android.util.Log

import androidx.multidex.MultiDex

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.melritix.common.app.BaseApp
import com.melritix.common.file.FileStorageManager
import com.melritix.common.net.INetExternalParams
import com.melritix.common.net.NetworkIniter
import com.melritix.common.net.makeRetrofit
import com.melritix.ketang.db.dbSource
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.push.UmengNotificationService
import com.melritix.share.ShareManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent

import retrofit2.Retrofit

class App : BaseApp() {

    /**
     * super.onCreate runs first, then each init step runs in turn on the main thread, with file
     * storage and the event bus configured before any other library.
     */
    override fun onCreate() {
        super.onCreate()
        FileStorageManager.getInstance().init(this)
        // Configures the bus for the whole process: events can also be broadcast through this
        // context, observers get events even while their lifecycle owner is inactive, and
        // autoClear(false) keeps an event's data after its last observer goes away.
        LiveEventBus
            .get()
            .config()
            .supportBroadcast(this)
            .lifecycleObserverAlwaysActive(true)
            .autoClear(false)

        initX5WebView() // 初始化X5WebView 基础环境

        initUmengSuite() // 初始化友盟一站式服务

        initDb() //初始化 DB

        initRouter() //初始化Router

        initBugly() // 初始化Bugly
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate, so that classes in secondary dex files can
        // be loaded by anything onCreate touches.
        MultiDex.install(this)
    }

    private fun initBugly() {
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }

    private fun initRouter() {
        // The tables are registered before ARouter.init, so they are already in place when init
        // starts.
        registerRouteTables()
        ARouter.init(this)
    }

    /**
     * ARouter finds the route tables that its compiler generates by scanning the dex files, or
     * through the register calls that its build plugin writes into LogisticsCenter. Neither is there
     * in this build, so the tables (this app's and arouter-api's own) are handed over here, as the
     * plugin's calls would.
     */
    private fun registerRouteTables() {
        // register is a private static method that takes a class name, so it is looked up by
        // reflection, opened with isAccessible and invoked with a null receiver.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        // Two modules by two tables gives four calls; for module app and table Root the name is
        // com.alibaba.android.arouter.routes.ARouter$$Root$$app, with the dollar signs escaped in
        // the Kotlin string.
        for (module in listOf("app", "arouterapi")) {
            for (table in listOf("Root", "Providers")) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table\$\$$module")
            }
        }
    }

    /**
     * 初始化X5WebView 基础环境
     */
    private fun initX5WebView() {
        QbSdk.initX5Environment(applicationContext, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(p0: Boolean) {
            }

            override fun onCoreInitFinished() {
            }
        })
    }

    /**
     * 初始化 DB
     */
    private fun initDb() {
        // Reading the lazy dbSource runs its initializer, so the Room database object is built
        // during startup rather than on the first query.
        dbSource
    }

    private fun initUmengSuite() {
        ShareManager.initSDK(this)
        // 注册友盟推送
        PushAgent.getInstance(this).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                // A null token is ignored, and only a non-null one is stored in UserCache.
                deviceToken?.let { UserCache.setupPushToken(it) }
            }

            override fun onFailure(s: String?, s1: String?) {
                Log.e(TAG, "注册失败：-------->  " +
                        "s:" + s + "," + "s1:" + s1);
            }
        })

        // Incoming push messages are handed to UmengNotificationService.
        PushAgent.getInstance(this).pushIntentServiceClass = UmengNotificationService::class.java
        // 开启自动页面采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    companion object {
        private const val TAG = "CApplication"
    }

    override fun genNetworkClient(isLongTimeout: Boolean): Retrofit {
        return makeRetrofit(isLongTimeout)
    }

    override fun setupNetworkClient() {
        NetworkIniter.init(
            NetworkIniter.Builder(this)
                .externalParams(
                    object : INetExternalParams {
                        private fun getHttpHost(): String {
                            return "http://app.sample-host.example/"
                        }

                        private fun getHttpsHost(): String {
                            return "https://app.sample-host.example/"
                        }

                        override fun httpHost(): String {
                            return getHttpHost()
                        }

                        override fun httpsHost(): String {
                            return getHttpsHost()
                        }

                        override fun getAppId(): String {
                            return "1001"
                        }

                        // Sent with every request; the installed version cannot change while
                        // the process runs, so the package manager is asked once.
                        private val installedVersion by lazy { packageManager.getPackageInfo(packageName, 0).versionName }

                        override fun getAppVersion(): String {
                            return installedVersion
                        }

                        override fun getDeviceId(): String {
                            return "no deviceId impl"
                        }

                        override fun getUserId(): String {
                            return ""
                        }

                        override fun setUserToken(token: String) {
                        }

                        // UserCache.token is read on each call rather than captured, so a token
                        // saved after setup is returned by later calls.
                        override fun getUserToken(): String? {
                            return UserCache.token
                        }
                    }
                )
                .build()
        )
    }
}
