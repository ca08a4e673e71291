package com.fenvinia.app.ui.article.model

/**
 * 电子报分享信息（EPaperInfo.data）；代码没有读取其中的字段
 */
class EPaperShareInfo
