/*
 * Startup settings that RootViewModel saves into shared preferences.
 */
package com.fenvinia.app.ui.launcher.model

/**
 *     desc   : 初始化信息
 */
class InitInfo {

    var themeId = 1
    var ePaperUrl: String? = null
}
