package com.fenvinia.app.ui.article.model

/**
 * 分享面板的一项：名称和图标
 */
class ShareModelInfo(var name: String = "", var icon: Int = 0)
