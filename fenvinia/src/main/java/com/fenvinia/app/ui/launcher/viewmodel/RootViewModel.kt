/*
 * Loads startup data for the launcher screen. getOpenScreen fetches it through LauncherRepository,
 * saves any init settings to preferences, then publishes the advert to openScreenLiveData; errors
 * go to throwableEvent.
 */
package com.fenvinia.app.ui.launcher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bs.base.utils.SPUtil
import com.fenvinia.app.base.BaseViewModel
import com.fenvinia.app.ui.launcher.model.OpenScreenInfo
import com.fenvinia.app.ui.launcher.repository.LauncherRepository

/**
 *     desc   : 启动页ViewModel
 */
class RootViewModel : BaseViewModel() {

    var openScreenLiveData = MutableLiveData<OpenScreenInfo>()

    fun getOpenScreen() {
        launchNoLoadNoToast({
            var resp = LauncherRepository.getOpenAd()
            // Skipped when initInfo is null, so saved preferences keep their earlier values.
            resp.initInfo?.apply {
                SPUtil.putInt("sp_theme", themeId)
                SPUtil.putString("sp_ePaperUrl", ePaperUrl)
            }
            // Posts null when the response has no advert.
            openScreenLiveData.postValue(resp.advert)
        }, {
            throwableEvent.postValue(it)
        })
    }


}
