package com.fenvinia.app.ui.article.model

/**
 * 栏目：首页频道、健康号、科室都用它
 */
class ChannelInfo {
    var id: String? = null

    /**
     * A plain field with a Java-style getter beside it, since callers use both forms
     * (channelName and getChannelName()).
     */
    @JvmField
    var channelName: String? = null

    fun getChannelName(): String? = channelName

    /** 健康号卡片插入方式，1 插入列表 */
    var healthShowType: Int? = null

    /** 健康号卡片在列表中的位置 */
    var healthPos: Int? = null

    /**
     * 1 显示问医生入口。A plain field: as a Kotlin property its accessors would be isShowDoctor()
     * and setShowDoctor(), which fastjson does not pair with the JSON key "isShowDoctor".
     */
    @JvmField
    var isShowDoctor: Int = 0

    /** 0 已订阅，其他 未订阅 */
    var focusType: Int = 1

    /** 健康号头像 */
    var topImage: String? = null

    /** 健康号关键词 */
    var keyword: String? = null

    /** 健康号简介 */
    var description: String? = null

    /** 是否选中（本地） */
    var isSelect: Boolean = false
}
