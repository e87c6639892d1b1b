/*
 * Lists the activities the user has signed up for. MySignedActivityViewModel loads the rows and
 * item_activity_list draws each one. A tap opens ActivityDetailActivity with the item's id.
 */
package com.melritix.ketang.ui.mine

import android.content.Context
import android.content.Intent

import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.ActivityItem
import com.melritix.ketang.ui.activity.ActivityDetailActivity
import com.melritix.ketang.ui.base.BaseListActivity
import com.melritix.ketang.ui.mine.viewmodel.MySignedActivityViewModel

//我报名的活动
class MySignedActivityActivity :
    BaseListActivity<MySignedActivityViewModel, ActivityItem>() {
    /**
     * Opens the screen with a plain intent and passes nothing in, so the list needs no input from
     * the caller.
     */
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MySignedActivityActivity::class.java))
        }
    }

    /**
     * getListParams is not overridden here, so the base class default applies to this list.
     */
    override fun onItemClick(item: ActivityItem, postion: Int) {
        //跳转活动详情
        ActivityDetailActivity.launch(this, item.id)
    }

    override fun getItemLayout(): Int {
        return R.layout.item_activity_list
    }
}
