package com.fenvinia.app.ui.launcher.repository

import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.launcher.model.InitResp

/**
 *     desc   : 启动数据解析器
 */
class OpenAdRespParser : BaseRespParser<InitResp>()
