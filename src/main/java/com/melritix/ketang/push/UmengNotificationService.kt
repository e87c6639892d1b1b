/*
 * Receives push messages, reads title, desc and url from the nested body.custom object, and posts
 * a notification through NotificationManager. Tapping it starts SchemeForwardActivity with the
 * url, and that activity routes it.
 */
package com.melritix.ketang.push

import android.content.Context
import android.content.Intent
import com.melritix.ketang.router.SchemeForwardActivity
import com.umeng.message.UmengMessageService
import org.json.JSONException
import org.json.JSONObject

/**
 * 友盟消息推送服务
 */
class UmengNotificationService : UmengMessageService() {

    override fun onMessage(context: Context, intent: Intent?) {

        // A null intent, or one without a body extra, is ignored.
        val body = intent?.getStringExtra("body") ?: return

        // The payload must nest body.custom; a message with a missing level or malformed JSON is
        // dropped. Missing fields become "".
        val custom = try {
            JSONObject(body).getJSONObject("body").getJSONObject("custom")
        } catch (e: JSONException) {
            return
        }
        val title = custom.optString("title")
        val content = custom.optString("desc")
        val url = custom.optString("url")
        val retIntent = Intent()
        retIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        retIntent.setClass(context, SchemeForwardActivity::class.java)
        retIntent.putExtra(SchemeForwardActivity.EXTRA_SCHEME_KEY, url)
        showNotification(context, title, content, url, retIntent)
    }

    private fun showNotification(context: Context, title: String, content: String, url: String, retIntent: Intent) {
        // optString turned a missing title into "", so such a message posts nothing. An empty url
        // still posts, but tapping it only opens and closes the forward screen.
        if ( title.isNotEmpty() ) {
            NotificationManager.sendNotification(context, title, content, retIntent)
        }
    }
}
