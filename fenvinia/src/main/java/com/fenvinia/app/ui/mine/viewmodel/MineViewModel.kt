/*
 * Backs the personal center: loads the user profile, edits it, and pages through read history and
 * messages. Profile results go to userInfoLiveData and are cached in SPUtil under fixed keys. List
 * pages go to listEvent after ArticleFactory styles them. Each call runs inside a BaseViewModel
 * launch helper, and a profile edit ends by posting an EventBus userInfoChange event.
 */
package com.fenvinia.app.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bs.base.bean.MessageEvent
import com.bs.base.utils.SPUtil
import com.fenvinia.app.base.BaseViewModel
import com.fenvinia.app.ui.article.repositroy.ArticleFactory
import com.fenvinia.app.ui.mine.model.UserInfo
import com.fenvinia.app.ui.mine.repository.MineRepository
import org.greenrobot.eventbus.EventBus
import com.fenvinia.app.config.EventId

/**
 * 个人中心
 */
class MineViewModel : BaseViewModel() {


    val userInfoLiveData = MutableLiveData<UserInfo>()


    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        launchNoLoadNoToast({
            val userBean = MineRepository.getUserInfo()
            userInfoLiveData.postValue(userBean)
            // The id, mobile and whole bean are cached only after the request returns.
            SPUtil.putString("sp_userID", userBean.id)
            SPUtil.putString("sp_userMobile", userBean.mobile)
            SPUtil.putBean("sp_userInfo", userBean)
            hideLoadEvent.postValue("")
        }, {
            // Failures go to throwableEvent instead of a toast.
            throwableEvent.postValue(it)
        })
    }

    /**
     * 编辑用户信息
     * @param header 文件地址
     * @param nickName 昵称
     * @param sign 签名
     */
    fun changeInfo(
        header: String? = null,
        nickName: String? = null,
        sign: String? = null
    ) {
        launchLoad("") {
            // Only non-empty arguments are sent. Each is its own editUserInfo request with the
            // other fields null, sent in the order avatar, nickname, sign.
            if (!header.isNullOrEmpty()) {
                // The local file is uploaded first, and its returned url becomes the avatar value.
                val pictureInfo = MineRepository.upFile(header, this).await()
                MineRepository.editUserInfo(pictureInfo.url, null, null)
            }
            if (!nickName.isNullOrEmpty()) {
                MineRepository.editUserInfo(null, nickName, null)
            }
            if (!sign.isNullOrEmpty()) {
                MineRepository.editUserInfo(null, null, sign)
            }
            // This is reached only if every request above finished without throwing.
            EventBus.getDefault().post(MessageEvent(EventId.userInfoChange))
        }
    }


    /**
     * 我的足记
     * @param page 页数
     */
    fun getReadHistory(page: Int) {
        launchList {
            val listBean = MineRepository.getReadHistory(page)
            // Styling is applied to the page before it is posted.
            ArticleFactory.getReadHistoryStyle(listBean)
            listEvent.postValue(listBean)
        }
    }


    /**
     * 消息中心
     * @param page 页数
     */
    fun getMessageList(page: Int) {
        launchList {
            val listBean = MineRepository.getMessageList(page)
            ArticleFactory.getMessageCenterStyle(listBean)
            listEvent.postValue(listBean)
        }
    }


}
