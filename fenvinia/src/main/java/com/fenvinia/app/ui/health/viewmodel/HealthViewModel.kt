/*
 * Loads health labels and several paged health lists, and subscribes or unsubscribes health items.
 * Results go to labelLiveData or to listEvent, which comes from BaseViewModel, and each request
 * runs inside one of the BaseViewModel launchers. A follow change also sends a MessageEvent on
 * EventBus for listeners of EventId.healthFollow.
 */
package com.fenvinia.app.ui.health.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bs.base.bean.MessageEvent
import com.fenvinia.app.base.BaseViewModel
import com.fenvinia.app.ui.article.repositroy.ArticleFactory
import com.fenvinia.app.ui.health.model.FollowData
import com.fenvinia.app.ui.health.model.HealthLabelModel
import com.fenvinia.app.ui.health.repository.HealthRepository
import org.greenrobot.eventbus.EventBus
import com.fenvinia.app.config.EventId

class HealthViewModel : BaseViewModel() {

    /**
     * Written only by getHealthLabel; postValue lets the launched block update it off the main
     * thread.
     */
    val labelLiveData = MutableLiveData<List<HealthLabelModel>>()

    fun getHealthLabel() {
        launchNoLoadToast { labelLiveData.postValue(HealthRepository.getHealthLabel()) }
    }

    fun getHealthList(page: Int, id: String?) {
        launchNoLoadToast { listEvent.postValue(HealthRepository.labelHealthList(page, id)) }
    }

    /**
     * deleted goes to the repository unchanged and also chooses the toast and the FollowData flag:
     * 0 gives true, 1 gives false.
     */
    fun followHealth(healthId: String?, deleted: Int?) {
        launchNoLoadToast {
            HealthRepository.followHealth(healthId, deleted)
            // Anything other than 0 (including null) means the subscription was cancelled
            if (deleted != 0) {
                toastSuccess("取消订阅成功")
                EventBus.getDefault().post(MessageEvent(EventId.healthFollow, FollowData(healthId, false)))
            } else {
                toastSuccess("订阅成功")
                EventBus.getDefault().post(MessageEvent(EventId.healthFollow, FollowData(healthId, true)))
            }
        }
    }

    fun getRecommendList(page: Int) {
        launchList {
            val bean = HealthRepository.getRecommendList(page)
            // Runs over bean.list before the post, so any changes it makes to the items reach
            // observers with the page; its return value is ignored.
            ArticleFactory.getArticleListStyle(bean.list)
            listEvent.postValue(bean)
        }
    }

    fun getMineList(page: Int) {
        launchList { listEvent.postValue(HealthRepository.mineHealthList(page)) }
    }

}
