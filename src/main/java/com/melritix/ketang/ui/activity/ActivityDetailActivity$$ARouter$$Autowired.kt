/*
 * When ARouter injects an ActivityDetailActivity, this copies the "id" string extra from the
 * activity's intent into its mInjectedActivityId field, which stays null if that extra is absent.
 */
package com.melritix.ketang.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActivityDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as ActivityDetailActivity
        target.mInjectedActivityId = target.intent.getStringExtra("id")
    }
}
