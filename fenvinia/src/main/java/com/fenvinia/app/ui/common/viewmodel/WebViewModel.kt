/*
 * Loads one activity's detail by id through HealthRepository and publishes the result, which may
 * be null, in activityLiveData.
 */
package com.fenvinia.app.ui.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvinia.app.base.BaseViewModel
import com.fenvinia.app.ui.health.model.ActivityModel
import com.fenvinia.app.ui.health.repository.HealthRepository

class WebViewModel : BaseViewModel() {

    val activityLiveData = MutableLiveData<ActivityModel?>()

    fun getActivityDetail(id: String) {
        launchNoLoadNoToast(block = {
            val data = HealthRepository.getActivityDetail(id)
            activityLiveData.postValue(data)
        })
    }
}
