/*
 * Fetches department channels and disease groupings from DoctorRepository inside BaseViewModel
 * launch helpers and hands the results to observers with postValue, which works off the main
 * thread. The department loader and the letter loader both write diseaseLiveData, so an observer
 * sees whichever load finished last.
 */
package com.fenvinia.app.ui.doctor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvinia.app.base.BaseViewModel
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.doctor.model.DiseaseResp
import com.fenvinia.app.ui.doctor.repository.DoctorRepository

class DiseaseViewModel : BaseViewModel() {
    var departChannelLiveData = MutableLiveData<List<ChannelInfo>>()
    var diseaseLiveData = MutableLiveData<DiseaseResp>()

    fun getDepartmentList() {
        launchLoad("") {
            val data = DoctorRepository.getDepartmentList()
            departChannelLiveData.postValue(data)
        }
    }

    fun getDepartmentDisease(id: String?) {
        launchNoLoadToast {
            val depData = DoctorRepository.getDepartmentDiseaseList(id)
            // Only the first group in the response is published.
            val disModel = depData.list[0]
            diseaseLiveData.postValue(disModel)
        }

    }

    fun getLetterDisease() {
        launchNoLoadToast {
            val data = DoctorRepository.getLetterDiseaseList()
            // The letter-indexed list is wrapped as the children of a new DiseaseResp so observers
            // get the same shape as the department path.
            diseaseLiveData.postValue(DiseaseResp().apply {
                children = data
            })
        }
    }
}
