/*
 * Shows the user's followed video columns as a list driven by BaseListActivity.
 * MyAttentionVideoColumnViewModel supplies the rows and item_attention_video_column draws each
 * one. Tapping a row opens VideoColumnActivity for that row's videoColumnId.
 */
package com.melritix.ketang.ui.mine

import android.content.Context
import android.content.Intent

import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.AttentionVideoColumn
import com.melritix.ketang.ui.base.BaseListActivity
import com.melritix.ketang.ui.column.VideoColumnActivity
import com.melritix.ketang.ui.mine.viewmodel.MyAttentionVideoColumnViewModel

//我关注的专栏
class MyAttentionVideoColumnActivity :
    BaseListActivity<MyAttentionVideoColumnViewModel, AttentionVideoColumn>() {

    companion object {
        /**
         * Starts the screen with a plain intent and no extras, so the list gets no caller input
         * and uses the base class's default parameters.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, MyAttentionVideoColumnActivity::class.java))
        }
    }

    override fun onItemClick(item: AttentionVideoColumn, postion: Int) {
        VideoColumnActivity.launchWithVideoColumnId(this, item.videoColumnId)

    }

    override fun getItemLayout(): Int {
        return R.layout.item_attention_video_column
    }
}
