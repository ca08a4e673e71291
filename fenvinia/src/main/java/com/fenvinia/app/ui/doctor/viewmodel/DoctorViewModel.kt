/*
 * Creates doctor questions and loads question lists and details from DoctorRepository, reporting
 * through LiveData and the list, finish and throwable events that BaseViewModel provides. Question
 * creation uploads the pictures first and submits the question only after every URL is collected.
 */
package com.fenvinia.app.ui.doctor.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.fenvinia.app.base.BaseViewModel
import com.fenvinia.app.ui.doctor.model.DoctorQuestionInfo
import com.fenvinia.app.ui.doctor.repository.DoctorRepository
import com.fenvinia.app.ui.mine.model.PictureInfo
import com.fenvinia.app.ui.mine.repository.MineRepository

class DoctorViewModel : BaseViewModel() {

    val questionLiveData = MediatorLiveData<DoctorQuestionInfo>()

    fun questionCreate(des: String?, needUpPic: List<PictureInfo>, topics: List<String>?) {
        launchLoad("") {
            val urlList = arrayListOf<String>()
            // upload each picture one after another and collect the returned urls
            needUpPic.forEach { pic ->
                val url = MineRepository.upFile(pic.url, this).await().url!!
                urlList.add(url)
            }
            // For two uploads returning a and b, imagesId becomes "a,b".
            val imagesId = urlList.joinToString(",")
            DoctorRepository.doctorQuestionCreate(des, imagesId, topics)
            toastSuccess("提交成功")
            finishEvent.postValue(true)
        }
    }

    fun getMyQuestionList(page: Int) {
        launchList {
            val resp = DoctorRepository.myQuestionList(page)
            listEvent.postValue(resp)
        }
    }

    fun getAllQuestionList(page: Int) {
        launchList {
            val resp = DoctorRepository.allQuestionList(page)
            listEvent.postValue(resp)
        }
    }

    fun getQuestionDetail(id:String?){
        // The second lambda sends any failure to throwableEvent.
        launchNoLoadNoToast({
            val resp = DoctorRepository.getQuestionDetail(id)
            questionLiveData.postValue(resp)
        },{throwableEvent.postValue(it)})
    }
}
