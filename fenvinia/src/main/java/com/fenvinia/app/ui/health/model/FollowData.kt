package com.fenvinia.app.ui.health.model

/**
 * 订阅状态变化（事件 107）：健康号 id 和是否已订阅
 */
class FollowData(var id: String? = null, var isFollow: Boolean = false)
