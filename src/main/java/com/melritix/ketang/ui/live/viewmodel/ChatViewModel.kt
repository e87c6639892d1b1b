/*
 * Loads a live session's chat messages and sends new ones. Each request runs in a coroutine in
 * viewModelScope inside doRequestWithCatchException, and its result is posted to a StateLiveData
 * field that the UI observes.
 */
package com.melritix.ketang.ui.live.viewmodel

import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.req.SendMessageReq
import com.melritix.ketang.model.protocol.resp.ChatMsgItem
import com.melritix.ketang.model.repository.LiveRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class ChatViewModel : BaseViewModel() {

    /**
     * Receives the fetched message list, and only through postSuccess after the repository call
     * returns.
     */
    val mResultMessageList = StateLiveData<List<ChatMsgItem>>()

    fun fetchLiveChatMessages(liveId: String) {
        viewModelScope.launch {
            doRequestWithCatchException {
                val list = LiveRepo.fetchLiveChatMessages(liveId, "")
                mResultMessageList.postSuccess(list)
            }
        }
    }

    val mResultSendMsg = StateLiveData<Boolean>()

    fun fetchSendMessage(liveId: String, msg: String) {
        viewModelScope.launch {
            doRequestWithCatchException {
                val req = SendMessageReq(liveId, msg)
                val result = LiveRepo.fetchSendChatMsg(req)
                // The repository's Boolean is posted unchanged through postSuccess, so a false
                // result still arrives as a success state.
                mResultSendMsg.postSuccess(result)
            }
        }
    }
}
