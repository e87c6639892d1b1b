package com.melritix.ketang.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.melritix.common.extension.toast

/**
 * Scheme 路由跳转
 */
class RouterHelper {

    companion object {

        private const val URI_PREFIX = "melritix://app.school.example/"

        // 直播详情
        const val LIVE_DETAIL_SCHEME = "/live/detail"

        // 活动详情
        const val ACTIVITY_DETAIL_SCHEME = "/activity/detail"

        // 课程详情
        const val COURSE_DETAIL_SCHEME = "/course/detail"

        const val RESEARCH_SCHEME = "/research/detail"

        fun navigateWithScheme(url: String, activity: Context) {
            // Only URLs carrying this app prefix are routed; any other string just shows a toast.
            if (url.startsWith(URI_PREFIX)) {
                // ARouter matches the URI path, e.g. the prefix plus "live/detail" reaches
                // LIVE_DETAIL_SCHEME. ARouter copies only @Autowired query parameters into the
                // extras, so "id" is handed on for the screens whose syringes are hand-written.
                val uri = Uri.parse(url)
                ARouter.getInstance().build(uri).withString("id", uri.getQueryParameter("id")).navigation(activity, object : NavigationCallback {
                    override fun onFound(postcard: Postcard?) {
                    }

                    // With no registered route, the URL goes to whatever app handles ACTION_VIEW
                    // for it.
                    override fun onLost(postcard: Postcard?) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }

                    override fun onArrival(postcard: Postcard?) {
                    }

                    override fun onInterrupt(postcard: Postcard?) {
                    }
                })
            } else {
                toast("无效的scheme")
            }
        }
    }
}
