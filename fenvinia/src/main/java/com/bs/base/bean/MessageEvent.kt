package com.bs.base.bean

/*EventBus 消息：msgType 区分事件，data 为可选的附带数据*/
class MessageEvent @JvmOverloads constructor(val msgType: Int, val data: Any? = null)
