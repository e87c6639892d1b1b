/*
 * Copies the intent's "id" string extra into LiveDetailActivity.mInjectedLiveId when ARouter
 * injects the activity, which LiveDetailActivity.initView requests.
 */
package com.melritix.ketang.ui.live

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LiveDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as LiveDetailActivity
        target.mInjectedLiveId = target.intent.getStringExtra("id")
    }
}
