/*
 * Loads one page of activities, optionally filtered by type, and posts the repository result to
 * the inherited listEvent.
 */
package com.fenvinia.app.ui.health.viewmodel

import com.fenvinia.app.base.BaseViewModel
import com.fenvinia.app.ui.health.repository.HealthRepository

class ActivityViewModel : BaseViewModel() {

    fun getActivityList(page: Int, type: Int?) {
        launchList { listEvent.postValue(HealthRepository.getActivityList(page, type)) }
    }

}
