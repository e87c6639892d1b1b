/*
 * Shows the chat messages of one live session, identified by the liveId argument, and lets the
 * user send new ones. On data init the fragment requests recent messages and observes two
 * ChatViewModel results. The message list is reversed and bound to the recycler. A send result of
 * true triggers a refetch, and a false result shows a toast. While the fragment is resumed, its
 * Handler repeats a fetch every 20 seconds, and onPause drops all pending callbacks to end that
 * chain.
 */
package com.melritix.ketang.ui.live.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.melritix.common.extension.argumentsString
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.toast
import com.melritix.common.ui.fragment.BaseFragment
import com.melritix.common.widgets.recycler.BaseRecyclerAdapter
import com.melritix.ketang.BR
import com.melritix.ketang.R
import com.melritix.ketang.model.protocol.resp.ChatMsgItem
import com.melritix.ketang.ui.live.viewmodel.ChatViewModel
import kotlinx.android.synthetic.main.fragment_message.*

class ChatFragment : BaseFragment() {

    // Read from the arguments Bundle under ARG_LIVE_ID, with "" as the default when absent.
    val liveId by argumentsString(ARG_LIVE_ID, "")

    val handler = Handler()

    // Every row uses the same layout, and each ChatMsgItem is bound to that layout's BR.item
    // variable.
    val mAdapter: BaseRecyclerAdapter<ChatMsgItem> by lazy {
        object : BaseRecyclerAdapter<ChatMsgItem>() {
            override fun getItemViewType(position: Int, data: ChatMsgItem?): Int {
                return R.layout.item_live_chat
            }

            // Data binding variable id bound to each chat item
            override fun getBR(): Int {
                return BR.item
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    override fun initView(root: View) {
        initRecycler()
        iv_send_msg.setOnClickListener {
            sendMsg()
        }
    }

    override fun initData() {
        super.initData()
        fetchRecentChatMessages()
        observeLiveData()
    }

    private fun observeLiveData() {
        // A failed result or null data leaves the current list on screen untouched.
        mViewModel.mResultMessageList.observe(this, Observer {
            if (it.isSuccess) {
                it.data?.let { chats ->
                    setDataToView(chats.reversed())
                }
            }
        })
        mViewModel.mResultSendMsg.observe(this, Observer {
            if (it.isSuccess) {
                // Null data is treated as false, so it also shows the failure toast.
                if (it.data ?: false) {
                    fetchRecentChatMessages()
                } else {
                    toast("消息发送失败")
                }
            }
        })
    }

    // The adapter is attached on the first result. A non-empty list replaces the rows and scrolls
    // to the last one, so 5 messages scroll to position 4. An empty list clears the rows.
    private fun setDataToView(messages: List<ChatMsgItem>) {
        if (recycler.adapter == null) {
            recycler.adapter = mAdapter
        }
        if (messages.isNotEmpty()) {
            mAdapter.replace(messages)
            recycler.recyclerView.scrollToPosition(messages.size - 1)
        } else {
            mAdapter.replace(arrayListOf())
        }
    }


    // Polls the chat messages every 20 seconds until the callbacks are removed in onPause
    private fun scheduleFetchChatMessages() {
        // Each run posts the next one, so the chain continues until removeCallbacksAndMessages
        // cancels the pending post.
        handler.postDelayed({
            fetchRecentChatMessages()
            scheduleFetchChatMessages()
        }, 20 * 1000)
    }

    private fun initRecycler() {
        recycler.layoutManager = LinearLayoutManager(_mActivity).apply {
            reverseLayout = false
        }
    }

    private fun sendMsg() {
        val msg = et_msg.text.toString()
        // The field is cleared before the liveId check, so typed text is discarded even when
        // nothing is sent; empty text is still sent.
        et_msg.setText("")
        liveId ?: return
        mViewModel.fetchSendMessage(liveId!!, msg)
    }

    private fun fetchRecentChatMessages() {
        liveId ?: return
        mViewModel.fetchLiveChatMessages(liveId!!)
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        scheduleFetchChatMessages()
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart")
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        // Passing null as the token removes every pending poll posted to this handler.
        if (null != handler && handler.looper == Looper.getMainLooper()) {
            handler.removeCallbacksAndMessages(null)
        }
    }


    private val mViewModel by lazy { getViewModel(ChatViewModel::class.java) }

    companion object {
        private const val ARG_LIVE_ID = "liveId"
        private const val TAG = "ChatFragment"

        /**
         * The liveId is stored as a Serializable under ARG_LIVE_ID, where liveId reads it back.
         */
        fun newInstance(liveId: String): ChatFragment {
            val fragment = ChatFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_LIVE_ID, liveId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
