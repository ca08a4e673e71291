/*
 * Defines view-type codes and an article record that serves both as a multi-type list item and as
 * a banner item. Every property is mutable and starts as null or a fixed default, so fields never
 * assigned keep those values. The list adapter side reads itemType, which mirrors appViewStyle.
 * The banner side reads appImageOne, title and bannerTitle. Nested ArticleInfo lists hold
 * sub-channels, special-topic children and child articles. getTime turns a "yyyy-MM-dd HH:mm:ss"
 * timestamp, publishTime by default, into a relative label, or into a plain date once it is older
 * than three days.
 */
package com.fenvinia.app.ui.article.model

import com.bs.base.utils.DateUtil
import com.bs.base.widget.banner.BannerItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenvinia.app.ui.health.model.HealthLabelArticleResp

/**
 * View-style codes that appViewStyle can hold. Since itemType returns appViewStyle, a multi-item
 * adapter picks its layout by these numbers, so changing a value changes which layout an article
 * gets.
 */
const val ARTICLE_NORMAL = 0 //正常文章
const val ARTICLE_IMAGE_RIGHT = 1 //文章带右侧缩略图
const val ARTICLE_IMAGE_BOTTOM = 2 //文章带底部缩略图
const val ARTICLE_IMAGE_THREE = 3 //3格缩略图
const val ARTICLE_SPECIAL = 4 //专题
const val ARTICLE_AD = 5 //广告
const val ARTICLE_VIDEO = 6 //视频
const val ARTICLE_LIVE = 7 //直播
const val ARTICLE_MESSAGE = 8 //标题在图片上
const val ARTICLE_CHANNEL_CHILDREN = 9 //频道下子频道
const val ARTICLE_NEWS_FLASH = 10 // 快讯
const val STYLE_CARD_HEALTH_ACCOUNT = 11 // 健康卡片

class ArticleInfo: MultiItemEntity, BannerItem {

    var id: String? = null
    var artId: String? = null
    /**文章标题 */
    var title: String? = null
    /** 文章内容 */
    var content: String? = null
    /** 文章描述 */
    var description: String? = null
    /** 当为点播视频时，视频地址 */
    var videoUrl: String? = null

    /** 视频时长 点播视频 */
    var videoTime: String? = null

    /** 是否为长视频，1 长视频 2 小视频 0 非视频*/
    var videoStyle = 1
    /**
     * 直播地址
     */
    var liveUrl: String? = null
    /**
     * 直播开始时间
     */
    var liveStartTime: String? = null
    /** 轮播图标题是否显示 (1 显示 0 不显示) */
    var bannerTitle = 1

    /** 点击数 */
    var clickNum: String? = null
    /** 视频点播次数 */
    var playNum: String = "0"
    /** 阅读数显示方式，0 不展示 */
    var readShowType :Int? = 0

    /**  文章上传者*/
    var authorUserName: String? = null
    /** 文章编辑者 */
    var editorUserName: String? = null
    var proofreadUserName: String? = null
    var pushUserName: String? = null
    var channelId: String? = null
    /**
     * 文章所属父和子频道id
     */
    var artChannelId: String? = null
    var parentId: String? = null
    var channelName: String? = null
    var createTime: String? = null
    /** 视频文章时间 */
    var videoRemark : String? = null
    /** 直播中文字 */
    var liveRemark : String? = null
    /** 更新时间 */
    var updateTime: String? = null
    /** 固顶时间 */
    var pushTime: String? = null
    /** 发布时间 */
    var publishTime: String? = null
    var publishTimeYDH: String? = null

    var dateTime: String? = null
    var artType: String? = null
    /**
     * Defaults to 0, which equals ARTICLE_NORMAL. It is the only source of itemType.
     */
    var appViewStyle: Int = 0 //显示style 1 2 3 4 5 6 7 8
    /** 来源名称 */
    var sourceName: String? = null
    /** 0 非，1 是 */
    var originalFlag: Int = 0
    /**
     * 是否收藏
     */
    var isLiked: Boolean = false  //true:收藏在身，false：没有收藏

    var isDel: Boolean = false
    /** 跳转H5地址 */
    var h5Url: String? = null
    var liveStatus:Int = -1
    /**
     * 分享地址
     */
    var shareUrl: String? = null
    var shareImageUrl: String? = null

    var advertisingFlag:Int =0
    /** 专题 1 小 2 中 3 大*/
    var specialModel: Int = 0
    /**
     * 阅读数（显示出来的，按照点赞等）
     */
    var readNum: String? = null
    /**
     * 虚拟阅读数
     */
    var virtualReadNum: String? = null
    /** 文章状态(0 已上线，1草稿箱，2审核池，3审核通过待发布,4 待上线)*/
    var artStatus:Int ? = null
    /**
     * 文章类型 1.标题 2.图集 3.视频 4.音频 5.广告 6.专题
     */
    var appImageType = 0
    /**
     * 精选图集第一个
     */
    var appImageOne: String? = null
    /**
     * 精选图集第二个
     */
    var appImageTwo: String? = null
    /**
     * 精选图集第三个
     */
    var appImageThree: String? = null
    /** 顶部图 */
    var  topImage : String ?= null
    /** 文章所属子频道列表 */
    var artChanList: MutableList<ArticleInfo> ? = null
    /** 此专题的子文章 */
    var childArticle: List<ArticleInfo> ? = null
    /** 此专题的子专题 */
    var specialChildren: MutableList<ArticleInfo> ? = null
    /** 文章关联卡片 */
    var healthLabelArticle : List<HealthLabelArticleResp> ? = null

    /**大图地址*/
    var posterUrl: String? = null
    var radioUrl: String? = null
    /** 有无评论 */
    var commentFlag = "on"
    /** 有无点赞 */
    var zanFlag = "on"

    /** 是否加精 0 非 1 加精 */
    @JvmField
    var isEnshrine = "0"


    /**
     * Computed on every read rather than stored, so reassigning appViewStyle changes the item type
     * at once.
     */
    override val itemType get() = appViewStyle

    /**
     * Only the first gallery image is used for banners, and a null image becomes an empty string.
     */
    override fun getImgUrl() = appImageOne.orEmpty()

    override fun getTitles() = title.orEmpty()

    /**
     * Passed through unchanged: 1 shows the banner title and 0 hides it.
     */
    override fun bannerTitleShow() = bannerTitle

    /**
     * Only the exact lowercase string "off" closes comments or likes. Any other value, such as
     * "OFF" or "", counts as open.
     */
    val isCommentOpen get() = commentFlag != "off"
    val isZanOpen get() = zanFlag != "off"

    /** 将时间转换为相对时间描述，超过三天显示日期 */
    fun getTime(oldTime: String? = publishTime): String? {
        // Null or empty input is returned as it is, without parsing.
        if (oldTime.isNullOrEmpty()) {
            return oldTime
        }

        // The input must match this pattern. hs is the age in whole seconds, measured from the
        // device clock.
        val time = DateUtil.str2Calendar(oldTime, "yyyy-MM-dd HH:mm:ss")
        val showTime = time.time.time / 1000
        val hs = System.currentTimeMillis() / 1000 - showTime

        return when {
            // The thresholds are 259200 s (3 days), 86400 s (1 day), 3600 s (1 hour) and 60 s.
            // Integer division truncates, so an age of 190800 s gives 190800 / 86400 = 2, which
            // shows as "2天前". Exactly 259200 s still takes the day branch and shows "3天前".
            hs > 259200 -> {
                DateUtil.date2Str(time, "yyyy-MM-dd")
            }
            hs > 86400 -> {
                "${hs / 86400}天前"
            }
            hs > 3600 -> {
                "${hs / 3600}小时前"
            }
            hs > 60 -> {
                "${hs / 60}分钟前"
            }
            // Ages of 1 to 60 seconds show "刚刚". An age of exactly 60 s also lands here, because
            // the minute branch needs more than 60.
            hs > 0 -> {
                "刚刚"
            }
            else -> {
                // A zero or negative age, meaning a timestamp in this second or in the future,
                // returns the original string.
                oldTime
            }
        }
    }
}
