/*
 * App-wide settings: the WeChat app id, a private file directory, permission sets for storage and
 * camera, and agreement page URLs.
 */
package com.fenvinia.app.config

import com.bs.base.base.BaseApplication

object Constant {

    const val wxAppId : String = "WX_APP_ID_PLACEHOLDER"
    /**
     * Reading any non-const member initialises the object and evaluates this line, so
     * BaseApplication.baseApplication must already be set; const members are inlined and do not
     * trigger it.
     */
    val filePath: String = BaseApplication.baseApplication.filesDir.toString() + "/file/"
    val STORAGE : Array<String> = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )

    val STORAGE_CAMERA: Array<String> = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.CAMERA"
    )

    // 一键扫码
    const val REQUEST_CODE_SCAN_ONE = 1001

    /*协议*/
    const val serviceUrl =
        "https://docs.example/oss/new/app/serviceAgreement.html"
    const val privacyUrl =
        "https://docs.example/oss/new/app/privacyAgreement.html"
}
