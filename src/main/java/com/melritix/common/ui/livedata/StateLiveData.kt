package com.melritix.common.ui.livedata

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of a request's outcome. Both posts may be called from any thread; as with postValue,
 * only the last value posted before the main thread runs is delivered.
 */
class StateLiveData<T> : MutableLiveData<StateData<T>>() {

    fun postSuccess(data: T?) {
        postValue(StateData.success(data))
    }

    fun postError(error: Exception) {
        postValue(StateData.error(error))
    }
}
