/*
 * Carries upgrade details: the change text, version string, download url and a nullable
 * forced-upgrade flag.
 */
package com.velratia.sentiment.util

/**
 * 升级相关信息
 */
class VersionUpgradeInfo {
    var upgradeContent: String? = null
    var appVersion: String? = null
    var appDownloadUrl: String? = null

    /**
     * 是否强制更新
     */
    @JvmField
    var isForceUpgrade: Int? = null

}
