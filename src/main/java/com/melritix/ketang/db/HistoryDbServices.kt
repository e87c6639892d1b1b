/*
 * Gives callers a singleton HistoryDao that passes each call unchanged to the DAO of the shared
 * dbSource database.
 */
package com.melritix.ketang.db

import androidx.lifecycle.LiveData

import com.melritix.ketang.db.dao.HistoryDao
import com.melritix.ketang.db.entity.SearchHistoryModel

object HistoryDbServices : HistoryDao {
    /**
     * The DAO is fetched once, when the object first loads, which also builds dbSource if nothing
     * has read it yet.
     */
    private val delegate: HistoryDao = dbSource.historyDao()

    override fun deleteAllHistory() {
        delegate.deleteAllHistory()
    }

    override fun deleteHistoryBySearchKey(searchKey: String) {
        delegate.deleteHistoryBySearchKey(searchKey)
    }

    override fun insert(history: SearchHistoryModel) {
        delegate.insert(history)
    }

    /**
     * The LiveData result runs its query off the main thread. The other methods run on the
     * caller's thread, and because dbSource's builder does not allow main-thread queries, Room
     * rejects them there.
     */
    override fun queryAllHistory(): LiveData<List<SearchHistoryModel>> {
        return delegate.queryAllHistory()
    }

    override fun queryHistoryBySearchKey(searchKey: String): List<SearchHistoryModel> {
        return delegate.queryHistoryBySearchKey(searchKey)
    }
}
