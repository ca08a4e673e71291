package com.fenvinia.app.ui.mine.viewmodel

import com.fenvinia.app.base.BaseViewModel
import com.fenvinia.app.ui.mine.repository.MineRepository

/**
 * 反馈
 */
class FeedbackViewModel : BaseViewModel() {

    /**
     * 反馈
     * @param content 反馈内容
     * @param mobile 电话号码
     * @param artId 文章id
     * @param artTitle 文章标题
     * @param nickName 昵称
     */
    fun addFeedback(
        content: String? = null,
        mobile: String? = null,
        artId: String? = null,
        artTitle: String? = null,
        nickName: String? = null
    ) {
        launchLoad("") {
            MineRepository.addFeedBack(
                null,
                content,
                mobile,
                artId,
                artTitle,
                nickName
            )
            // Runs only after addFeedBack returns; if it throws, neither the success toast nor the
            // finish event is posted.
            toastSuccess("提交成功")
            finishEvent.postValue(true)
        }
    }
}
