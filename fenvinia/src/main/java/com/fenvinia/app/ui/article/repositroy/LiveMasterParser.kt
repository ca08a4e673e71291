/*
 * BaseRespParser typed to BaseListBean of LiveMasterInfo from the video package, used by
 * getLiveMaster.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseListBean
import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.video.viewmodel.LiveMasterInfo

class LiveMasterParser : BaseRespParser<BaseListBean<LiveMasterInfo>>()
