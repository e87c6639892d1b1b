/*
 * Backs the live introduction screen by running repository calls in viewModelScope and publishing
 * their results through StateLiveData for observers to react to. One call loads the video columns
 * for a live ID; the other follows a video column while a loading indicator is shown.
 */
package com.melritix.ketang.ui.live.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.resp.VideoColumn
import com.melritix.ketang.model.repository.LiveRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class LiveIntroductionViewModel : BaseViewModel() {

    var mAttentionBtnTextBinding = ObservableField<String>()
    var mAttentionBtnColorBinding = ObservableField<Int>()

    /**
     * Set to true only after the follow request returns without throwing.
     */
    val mResultAttention = StateLiveData<Boolean>()
    //vc 列表
    val mResultVideoColumns = StateLiveData<List<VideoColumn>>()

    fun fetchVideoColumn(liveId: String) {
        viewModelScope.launch {
            // Errors are swallowed here
            doRequestWithCatchException({ }, {
                val list = LiveRepo.fetchVideoColumnWithLiveId(liveId)
                mResultVideoColumns.postSuccess(list)
            })
        }
    }

    fun fetchDoAttention(videoColumnId: String) {
        viewModelScope.launch {
            showLoading()
            doRequestWithCatchException {
                LiveRepo.fetchDoAttentionVideoColumn(videoColumnId)
                mResultAttention.postSuccess(true)
            }
            // Runs once the helper returns, so loading is dismissed on failure too, unless the
            // helper rethrows.
            dismissLoading()
        }
    }
}
