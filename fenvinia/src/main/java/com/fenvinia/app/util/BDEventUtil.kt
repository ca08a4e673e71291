package com.fenvinia.app.util

import org.json.JSONObject

/**
 * 自定义事件上报工具类
 */
object BDEventUtil {

    /**
     * 页签
     */
    // 首页
    const val click_tab_home = "click_tab_home"
    //  视频
    const val click_tab_video = "click_tab_video"
    //  直播
    const val click_tab_live = "click_tab_live"
    //  我的
    const val click_tab_me = "click_tab_me"

    /**
     * News
     */
    // 文章位置点击
    const val click_news_detail = "click_news_detail"
    // 文章位置曝光
    const val show_newsdetail = "show_newsdetail"
    // 快讯点击
    const val click_news_fastnews = "click_news_fastnews"
    // banner点击
    const val click_news_banner = "click_news_banner"

    /**
     * Video
     */
    // 搜索点击
    const val click_video_search = "click_video_search"
    // 视频点击
    const val click_video_detial = "click_video_detail"

    /**
     * Live
     */
    //  搜索点击
    const val click_live_search = "click_live_search"
    // 直播点击
    const val click_live_detial = "click_live_detail"

    /**
     * Me
     */
    // 签到
    const val click_me_sign = "click_me_sign"
    // 登录注册
    const val click_me_detail = "click_me_detail"

    /**
     * 文章详情
     */
    //  转发
    const val click_newsdetail_topshare = "click_newsdetail_topshare"
    //  评论
    const val click_newsdetail_allcomments = "click_newsdetail_allcomments"
    //  收藏
    const val click_newsdetail_collection = "click_newsdetail_collection"
    //  点赞
    const val click_newsdetail_like = "click_newsdetail_like"
    // 转发
    const val click_newsdetail_bottomshare = "click_newsdetail_bottomshare"
    //  发表
    const val click_newsdetail_send  = "click_newsdetail_send"
    //  视频播放
    const val click_play_video   = "click_play_video"


    /**
     * 首页导航栏
     */
    //  搜索
    const val click_home_search   = "click_home_search"
    //  阅报栏
    const val click_home_readnewspapers   = "click_home_readnewspapers"
    //  顶部标签
    const val click_home_toptab   = "click_home_toptab"
    //  顶部标签加号
    const val click_home_toptab_more   = "click_home_toptab_more"

    /**
     * 事件上报
     *
     * @param eventName 事件类型
     * @param parm 附带参数
     */
    fun appEvent(eventName: String, parm: JSONObject? = null) {
    }

    /**
     * 获取文章拼装数据
     *
     * @param id 文章ID
     * @param title 标题
     * @param channelId 栏目ID
     * @param channelName 栏目名称
     * @param childChannelId 子栏目ID
     * @param childChannelName 子栏目名称
     * @param specialId 专题号
     * @param specialName 专题名称
     */
    fun getArticleParam(
        id: String? = null,
        title: String? = null,
        channelId: String? = null,
        channelName: String? = null,
        childChannelId: String? = null,
        childChannelName: String? = null,
        specialId: String? = null,
        specialName: String? = null
    ): JSONObject {
        // Returns a new object on each call. JSONObject.put with a null value removes the key, so
        // a null argument leaves its key out instead of writing JSON null. All values are strings,
        // so put cannot fail on non-finite numbers.
        return JSONObject().apply {
            put("id", id)
            put("title", title)
            put("channelId", channelId)
            put("channelName", channelName)
            put("childChannelId", childChannelId)
            put("childChannelName", childChannelName)
            put("specialId", specialId)
            put("specialName", specialName)
        }
    }

}
