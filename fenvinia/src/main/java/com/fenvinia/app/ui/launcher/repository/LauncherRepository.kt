/*
 * Supplies launcher data. getOpenAd sends a GET to the advert endpoint through getRequest and
 * parses the reply into InitResp with OpenAdRespParser. downLoadFile saves a remote file to a
 * local path.
 */
package com.fenvinia.app.ui.launcher.repository

import com.bs.base.utils.SPUtil
import com.fenvinia.app.config.getRequest
import com.fenvinia.app.config.logE
import com.fenvinia.app.ui.launcher.model.InitResp
import rxhttp.RxHttp
import rxhttp.toParser

/**
 *     desc   : 启动数据来源
 */
object LauncherRepository {

    //获取开屏广告
    suspend fun getOpenAd(): InitResp = getRequest("anj/oss/todayAdv", false).toParser(OpenAdRespParser()).await()


    /**
     * RxHttp 实现文件下载
     * @param localPath 文件下载保存路径
     * @param picUrl 下载地址
     */
    fun downLoadFile(picUrl: String?, localPath: String) {
        RxHttp.get(picUrl)
            .asDownload(localPath)
            .subscribe({
                // Runs only in the success callback, so the preference keyed by localPath is
                // written only after a download.
                SPUtil.putString(localPath, picUrl)
                logE(it)
            }, {
                // A failed download is only logged, and no preference is written.
                logE(it.message)
            }, {
            })
    }
}
