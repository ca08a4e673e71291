package com.fenvinia.app.weight.jpush

import cn.jpush.android.service.JCommonService

/**
 * Empty subclass of JCommonService that inherits all its behavior.
 */
class MyJPushService:JCommonService() {
}
