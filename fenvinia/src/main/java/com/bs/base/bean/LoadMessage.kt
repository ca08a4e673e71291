package com.bs.base.bean

/*loading 弹框请求：message 为显示文案，cancel 表示弹框能否被取消*/
class LoadMessage(val message: String, cancel: Boolean = true) {
    val isCancel: Boolean = cancel
}
