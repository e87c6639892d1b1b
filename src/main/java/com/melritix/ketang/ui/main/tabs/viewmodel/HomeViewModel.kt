/*
 * Builds the home screen as one flat list of HomeWrapItem rows, each tagged with a HomeItemEnum,
 * and publishes it through mResultLiveData. The banner and home index are fetched one after the
 * other inside viewModelScope. Rows appear in this order: the banner, the course title and
 * courses, the live title and lives, the research title and research items, and then a trailing
 * empty row. If either request fails, the error is posted instead of the list.
 */
package com.melritix.ketang.ui.main.tabs.viewmodel

import androidx.lifecycle.viewModelScope

import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.resp.HomeItemEnum
import com.melritix.ketang.model.protocol.resp.HomeTopItem
import com.melritix.ketang.model.protocol.resp.HomeWrapItem
import com.melritix.ketang.model.repository.UserRepo
import com.melritix.ketang.utils.doRequestWithCatchException

import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    /**
     * 刷新结果
     */
    val mResultLiveData = StateLiveData<List<HomeWrapItem>>()

    /**
     * 获取首页数据
     */
    fun fetchHomeIndex() {
        viewModelScope.launch {
            // Only the most recent failure is kept, so a failing home request overwrites an
            // earlier banner error.
            var reqError: Exception? = null
            val itemList = mutableListOf<HomeWrapItem>()

            // Results are handled as nullable, and a missing one simply drops its rows.
            val bannerList =
                doRequestWithCatchException({ reqError = it }) { UserRepo.fetchHomeBanner() }
            val homeResp =
                doRequestWithCatchException({ reqError = it }) { UserRepo.fetchHomeIndex() }
            // The banner caption falls back to fixed text when there is no first activity name.
            val txt = homeResp?.activity?.firstOrNull()?.activityName ?: "点击查看更多精彩活动~"
            bannerList?.let {
                itemList.add(
                    HomeWrapItem(HomeItemEnum.BANNER, topInfo = HomeTopItem(it, txt))
                )
            }
            // The course and research titles are added whenever homeResp exists, even with no
            // items. The live title is added only when lives is non-empty.
            homeResp?.let {
                itemList.add(
                    HomeWrapItem(HomeItemEnum.TITLE, title = "课程精选")
                )

                //处理推荐课程列表
                it.courses?.also { courses ->
                    val courseItems = courses.map { item ->
                        HomeWrapItem(HomeItemEnum.COURSE, couseItem = item)
                    }
                    itemList.addAll(courseItems)
                }

                //处理直播列表
                it.lives?.also { lives ->
                    if (!lives.isNullOrEmpty()) {
                        itemList.add(
                            HomeWrapItem(HomeItemEnum.TITLE, title = "直播预告")
                        )
                        val liveItems = lives.map { item ->
                            HomeWrapItem(HomeItemEnum.LIVE, liveItem = item)
                        }
                        itemList.addAll(liveItems)
                    }
                }

                //处理脱水报告
                itemList.add(
                    HomeWrapItem(HomeItemEnum.TITLE, title = "脱水报告")
                )
                it.researchs?.also { researchs ->
                    val researchItems = researchs.map { item ->
                        HomeWrapItem(HomeItemEnum.RESEARCH, researchItem = item)
                    }
                    itemList.addAll(researchItems)
                }
            }
            // This row is always appended, so the list has at least one item even if both requests
            // return nothing.
            itemList.add(
                HomeWrapItem(HomeItemEnum.BOTTOM_EMTPY)
            )
            // The error takes precedence, and the partly built list is dropped rather than posted.
            reqError?.also {
                mResultLiveData.postError(it)
            } ?: mResultLiveData.postSuccess(itemList)
        }
    }
}
