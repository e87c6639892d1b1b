/*
 * Shows a search box above a list of past searches read from a local database, and passes a typed
 * keyword on to SearchResultActivity. A search from the button or the keyboard's search action
 * goes through doSearch. doSearch stores the keyword in the background only if it is not already
 * saved, then opens the result screen and closes this one. Tapping a history row opens results for
 * that row's keyword but leaves this screen open. The history list is filled by observing the
 * database query from onResume, and clearing all history runs in the background.
 */
package com.melritix.ketang.ui.search

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.melritix.common.ui.activity.BaseActivity
import com.melritix.ketang.R
import com.melritix.ketang.db.HistoryDbServices
import com.melritix.ketang.db.entity.SearchHistoryModel
import com.melritix.ketang.ui.search.adapter.SearchHistoryAdapter
import kotlinx.android.synthetic.main.activity_search.*
import org.jetbrains.anko.doAsync

/**
 * @Description 搜索页面
 */

class SearchActivity : BaseActivity(), View.OnClickListener {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    private val linearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    private val datas: MutableList<SearchHistoryModel> = mutableListOf()
    private val mAdapter: SearchHistoryAdapter by lazy {
        SearchHistoryAdapter().apply {
            // A null model from the click callback is ignored.
            setOnItemClick { t, position ->
                t?.let {
                    SearchResultActivity.launch(this@SearchActivity, keywords = t.searchKey)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_search

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_search -> doSearch()
            R.id.iv_back -> finish()
            R.id.tv_clear_all_history -> {
                clearHistory()
            }
        }
    }

    /**
     * 清空表
     */
    private fun clearHistory() {
        // Runs off the main thread, and this method makes no change to the adapter itself.
        doAsync {
            HistoryDbServices.deleteAllHistory()
        }
    }

    /**
     * 执行搜索
     */
    private fun doSearch() {
        // Only empty text is rejected; text of only spaces passes and is searched and saved as it
        // is.
        if (et_search_keywords.text.isNullOrEmpty()) {
            Toast.makeText(this, "请输入需要搜索的关键字", Toast.LENGTH_SHORT).show()
        } else {
            val keyword = et_search_keywords.text.toString()
            doAsync {
                val queryHistoryBySearchKey =
                    HistoryDbServices.queryHistoryBySearchKey(keyword)
                // Keeps keywords unique: searching the same word twice inserts one row, since the
                // second query finds the first.
                if (queryHistoryBySearchKey.isEmpty())
                    HistoryDbServices.insert(
                        SearchHistoryModel(
                            searchKey = keyword
                        )
                    )
            }

            // Runs right after the background work is started, so navigation does not wait for the
            // insert to finish.
            navigateToSearchResult()
        }
    }

    /**
     * 跳转到查询结果页
     */
    private fun navigateToSearchResult() {
        // Reads the field again instead of reusing keyword, so it depends on the text being
        // unchanged since doSearch read it.
        val keywords = et_search_keywords.text.toString()
        SearchResultActivity.launch(
            this@SearchActivity,
            keywords = keywords
        )
        finish()
    }

    override fun initView() {
        super.initView()
        tv_search.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tv_clear_all_history.setOnClickListener(this)
        et_search_keywords.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
            }
            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs.
            false
        }
        initRecycler()
    }

    override fun onResume() {
        super.onResume()
        queryHistory()
    }

    /**
     * 初始化历史记录列表
     */
    private fun initRecycler() {
        rv_history_search.run {
            layoutManager = linearLayoutManager
            adapter = mAdapter
        }
    }

    /**
     * 查询本地db,显示搜索历史
     */
    private fun queryHistory() {
        // The observer is bound to this activity's lifecycle and replaces the whole adapter list
        // with each emitted result.
        HistoryDbServices.queryAllHistory().observe(this, Observer { models ->
            mAdapter.replace(models)

            Log.d(
                "history",
                models.toString()
            )
        })
    }
}
