/*
 * Binds ArticleInfo items to twelve row layouts, registered by type number in init, and fills each
 * row in convert by branching on item.appViewStyle. Text, image loading, video player setup and
 * click routing happen on each bind. Three mutable fields shape binding. searchValue colours the
 * first match in a title. isBig and fontSizeScale decide whether setTextS rescales text. Changes
 * to them only show after rows are rebound. Styles 4 and 9 nest a new ArticleAdapter in a child
 * RecyclerView and copy only isBig to it.
 */
package com.fenvinia.app.ui.article.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.utils.DateUtil
import com.bs.base.utils.DensityUtil
import com.bs.base.utils.SPUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.article.repositroy.ArticleFactory
import com.fenvinia.app.util.ArticleRadioUtil
import com.fenvinia.app.util.ArticleUtil
import com.fenvinia.app.util.BDEventUtil
import com.fenvinia.app.util.BUtil
import com.fenvinia.app.util.GlideHelper
import com.fenvinia.app.util.JZMediaExo
import com.fenvinia.app.weight.MyJzvdPlayer

import org.json.JSONObject

import me.ixrotia.textbanner.TextBanner

/**
 * Starts with no data list; rows are supplied later, as setList does for the nested adapters
 * below.
 */
class ArticleAdapter : BaseMultiItemQuickAdapter<ArticleInfo, BaseViewHolder>(null) {

    init {
        //0普通,1图片在右,2图片在下,3三图,4专题,5广告,6视频
        addItemType(0, R.layout.item_article_normal)
        addItemType(1, R.layout.item_article_image_right)
        addItemType(2, R.layout.item_article_image_bottom)
        addItemType(3, R.layout.item_article_image_three)
        addItemType(4, R.layout.item_article_special)
        addItemType(5, R.layout.item_article_ad)
        addItemType(6, R.layout.item_article_video)
        addItemType(7, R.layout.item_article_live)
        addItemType(8, R.layout.item_article_message_center)
        addItemType(9, R.layout.item_article_channel_child)
        addItemType(10, R.layout.item_article_news_flash)
        addItemType(11, R.layout.item_style_card_health_account)

        // Registering tv_zan and tv_share as child-click views makes their taps go to the
        // item-child listener set below.
        addChildClickViewIds(R.id.tv_zan, R.id.tv_share)
        // A row tap first passes the item to ArticleUtil.articleClick, then calls each registered
        // extra listener in the order added; the safe call skips null entries in
        // moreClickListener.
        setOnItemClickListener { _, _, position ->
            val articleInfo = getItem(position)
            ArticleUtil.articleClick(articleInfo)
            if (moreClickListener.isNotEmpty()) {
                moreClickListener.forEach {
                    it?.invoke(articleInfo)
                }
            }
        }

        addChildClickViewIds(R.id.iv_delete,R.id.iv_play)
        setOnItemChildClickListener { _,view,position ->
            val entity = getItem(position)
            when(view.id){
                R.id.iv_delete->{
                    // The item stays in the list; isDel is only a flag that the style 5 branch of
                    // convert reads to hide ll_root, and notifyDataSetChanged forces that rebind.
                    entity.isDel=true
                    notifyDataSetChanged()
                }
                R.id.iv_play->{
                    // A new ArticleRadioUtil wrapping the tapped item is built on each tap, and
                    // its startRadio is called.
                    val articleRadioUtil = ArticleRadioUtil(entity)
                    articleRadioUtil.startRadio()
                }
            }
        }
    }


    /**
     * Extra row-tap callbacks, run after ArticleUtil.articleClick, and the list may hold nulls. It
     * is declared after init, but init only registers listeners that read it when a tap happens,
     * and by then the property is set.
     */
    var moreClickListener: MutableList<((info: ArticleInfo) -> Unit)?> = mutableListOf()

    /**
     * 是否放大字体
     */
    var isBig = false
    /**
     * 字体缩放比例,从全局设置读取
     */
    var fontSizeScale = SPUtil.getFloat("sp_all_text_size", 1f)

    /**
     * Shared preparation runs for every style before the branch: the title span with search
     * colouring, the shortened author name and its visibility, the play button visibility and
     * setTextScale. The branches then use these values. A style outside 0 to 11 gets only this
     * preparation.
     */
    override fun convert(holder: BaseViewHolder, item: ArticleInfo) {
        //搜索关键字变色
        val title = item.title
        // A null or empty title becomes an empty SpannableString, so the setText calls below
        // always receive a span object.
        val spanTitle: SpannableString = if (title.isNullOrEmpty()) {
            SpannableString("")
        } else {
            SpannableString(title)
        }
        if (!title.isNullOrEmpty()) {
            // Only the first occurrence is coloured, because start comes from indexOf, and
            // contains and indexOf both match case-sensitively. Example: title "abcabc" with
            // searchValue "bc" gives start 1 and end 3, colouring characters 1 and 2.
            if (!searchValue.isNullOrEmpty() && item.title?.contains(searchValue!!) == true) {
                val color =
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.them_color))
                val start = item.title!!.indexOf(searchValue!!)
                val end = item.title!!.indexOf(searchValue!!) + (searchValue!!.length)
                spanTitle.setSpan(color, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        //作者
        var author: String? = item.sourceName
        // getViewOrNull is used because not every layout has tv_author. Its visibility is set
        // here, but its text only in the branches that call setText for it.
        val tvAuthor = holder.getViewOrNull<TextView>(R.id.tv_author)
        if (author.isNullOrEmpty()) {
            tvAuthor?.visibility = View.GONE
        } else {
            // Names longer than ten characters keep their first ten plus two dots, so a
            // 12-character name is shown as 10 characters and "..". Names of ten characters or
            // fewer pass unchanged.
            if (author.length > 10) {
                author = author.subSequence(0, 10).toString() + ".."
                tvAuthor?.visibility = View.VISIBLE
            } else
                tvAuthor?.visibility = View.VISIBLE
        }
        //电台播放按钮
        if (holder.getViewOrNull<View>(R.id.iv_play) != null) {
            if (item.radioUrl.isNullOrEmpty()) {
                holder.getView<ImageView>(R.id.iv_play).visibility = View.GONE
            } else {
                holder.getView<ImageView>(R.id.iv_play).visibility = View.VISIBLE
            }
        }
        // Runs before the branches so that a branch can override a size afterwards, as style 7
        // does for tv_time.
        setTextScale(holder)
        when (item.appViewStyle) {
            0 -> {
                holder.setText(R.id.tv_title, spanTitle)
                holder.setText(R.id.tv_time, item.getTime())
                holder.setText(R.id.tv_author, author)
            }
            1 -> {
                holder.setText(R.id.tv_title, spanTitle)
                holder.setText(R.id.tv_time, item.getTime())
                holder.setText(R.id.tv_author, author)
                GlideHelper.loadImage(context, holder.getView(R.id.iv_cover), item.appImageOne)
            }
            2 -> {
                holder.setText(R.id.tv_title, spanTitle)
                holder.setText(R.id.tv_time, item.getTime())
                holder.setText(R.id.tv_author, author)
                // The target width is the screen width less 30 dp. It is passed to
                // GlideHelper.loadImageFix with the cover's layout params and an error drawable,
                // and styles 4 and 5 use the same width.
                val width = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 30f)
                GlideHelper.loadImageFix(context,holder.getView(R.id.iv_cover), item.appImageOne,holder.getView<ImageView>(R.id.iv_cover).layoutParams,width,R.drawable.ic_pic_error_f)
                // The player replaces the cover only when artType is "video" and a video URL is
                // present. Otherwise the cover is shown and the player container hidden, so a
                // recycled holder does not keep a previous video row's state.
                if ("video" == item.artType && !item.videoUrl.isNullOrEmpty()) {
                    holder.getView<View>(R.id.iv_cover).visibility = View.GONE
                    holder.getView<View>(R.id.ll_videoParent).visibility = View.VISIBLE
                    val jzvdStd = holder.getView<MyJzvdPlayer>(R.id.videoplayer)
                    val paint = Paint()
                    val cm = ColorMatrix()
                    // A saturation of 1 is the identity colour matrix, so the paint given to the
                    // hardware layer leaves colours unchanged.
                    cm.setSaturation(1F)
                    paint.colorFilter = ColorMatrixColorFilter(cm)
                    jzvdStd.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                    jzvdStd.setLayerPaint(paint)
                    jzvdStd.setUp(item.videoUrl, "", 0, JZMediaExo::class.java)
                    // Runs when playback starts. It increments the local play count, passes the
                    // item to BUtil.addPlayNum and logs click_play_video with id and title.
                    // Integer.parseInt needs playNum to be a decimal integer string, so "41"
                    // becomes "42".
                    jzvdStd.startListener = {
                        item.playNum = (Integer.parseInt(item.playNum) + 1).toString()
                        BUtil.addPlayNum(item)
                        val json = JSONObject()
                        json.put("id", item.id)
                        json.put("title", item.title)
                        BDEventUtil.appEvent(
                            "click_play_video",
                            json
                        )
                    }
                    jzvdStd.videoStyle = item.videoStyle
                    GlideHelper.loadImage(
                        context,
                        jzvdStd.posterImageView,
                        item.appImageOne,
                        R.drawable.ic_def_video
                    )
                } else {
                    holder.getView<View>(R.id.iv_cover).visibility = View.VISIBLE
                    holder.getView<View>(R.id.ll_videoParent).visibility = View.GONE
                }
            }
            3 -> {
                holder.setText(R.id.tv_title, spanTitle)
                holder.setText(R.id.tv_time, item.getTime())
                holder.setText(R.id.tv_author, author)
                GlideHelper.loadImage(context, holder.getView(R.id.iv_cover), item.appImageOne)
                GlideHelper.loadImage(context, holder.getView(R.id.iv_cover2), item.appImageTwo)
                GlideHelper.loadImage(context, holder.getView(R.id.iv_cover3), item.appImageThree)
            }
            4 -> {
                val indent = DensityUtil.dp2px(context, 40f)
                // Standard(indent, 0) indents only the first line by 40 dp, and later lines start
                // at the margin. The span range reads item.title!!, so a style 4 item must have a
                // non-null title.
                val leadingMarginSpan: LeadingMarginSpan = LeadingMarginSpan.Standard(indent, 0)
                spanTitle.setSpan(
                    leadingMarginSpan,
                    0,
                    item.title!!.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.setText(R.id.tv_title, spanTitle)

                val width = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 30f)
                GlideHelper.loadImageFix(context,holder.getView(R.id.iv_cover), item.appImageOne,holder.getView<ImageView>(R.id.iv_cover).layoutParams,width,R.drawable.ic_pic_error_f)
                val rvChild = holder.getView<RecyclerView>(R.id.rv_child)
                rvChild.layoutManager = LinearLayoutManager(context)
                // A new child adapter is created on every bind and inherits only isBig. Its
                // searchValue stays null, and its fontSizeScale comes from its own read of the
                // setting.
                val adapter = ArticleAdapter()
                adapter.isBig = isBig
                rvChild.adapter = adapter
                if (item.specialChildren != null) {
                    val newList: ArrayList<ArticleInfo> = arrayListOf()
                    // The children are copied into a new list, which is passed to
                    // ArticleFactory.getSpecialChild and then shown. The list object held by item
                    // is not the one handed on.
                    newList.addAll(item.specialChildren!!)
                    ArticleFactory.getSpecialChild(newList)
                    adapter.setList(newList)
                }
                holder.getView<TextView>(R.id.tv_more).setOnClickListener {
                    ARouter.getInstance().build("/ui/special/detail")
                        .withString("id", item.id)
                        .withString("artId", item.artId)
                        .navigation()
                }
                // With no children, the child block is hidden and the time row is shown with time
                // and author filled in. With children it is the reverse, and the time and author
                // text are left as they were.
                if (item.specialChildren.isNullOrEmpty()) {
                    holder.getView<RelativeLayout>(R.id.rl_child).visibility = View.GONE
                    holder.getView<RelativeLayout>(R.id.rl_time).visibility = View.VISIBLE
                    holder.setText(R.id.tv_time, item.getTime())
                    holder.setText(R.id.tv_author, author)
                } else {
                    holder.getView<RelativeLayout>(R.id.rl_child).visibility = View.VISIBLE
                    holder.getView<RelativeLayout>(R.id.rl_time).visibility = View.GONE
                }
            }
            5 -> {
                // Rows marked by an iv_delete tap are hidden rather than removed, so every item
                // keeps its adapter position.
                if (item.isDel){
                    holder.getView<LinearLayout>(R.id.ll_root).visibility = View.GONE
                }else{
                    holder.getView<LinearLayout>(R.id.ll_root).visibility = View.VISIBLE
                    val width = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 30f)
                    GlideHelper.loadImageFix(context,holder.getView(R.id.iv_cover), item.appImageOne,holder.getView<ImageView>(R.id.iv_cover).layoutParams,width,R.drawable.ic_pic_error_f)
                }
            }
            6 -> {
                val jzvdStd = holder.getView<MyJzvdPlayer>(R.id.videoplayer)
                holder.setText(R.id.tv_title, spanTitle)
                holder.setText(R.id.tv_author, author)
                holder.setText(R.id.tv_time, item.getTime())
                // tv_zan shows clickNum and is selected when the item is liked. Taps on it go to
                // the child-click listener registered in init.
                holder.setText(R.id.tv_zan, item.clickNum)
                holder.setText(R.id.tv_count, item.playNum)
                holder.getView<TextView>(R.id.tv_zan).isSelected = item.isLiked
                jzvdStd.setUp(item.videoUrl, "", 0, JZMediaExo::class.java)
                // Same start handling as style 2: playNum is incremented as a string before
                // BUtil.addPlayNum, and the play event is logged.
                jzvdStd.startListener = {
                    item.playNum = (Integer.parseInt(item.playNum) + 1).toString()
                    BUtil.addPlayNum(item)
                    val json = JSONObject()
                    json.put("id", item.id)
                    json.put("title", item.title)
                    BDEventUtil.appEvent(
                        "click_play_video", json
                    )
                }
                jzvdStd.videoStyle = item.videoStyle
                GlideHelper.loadImage(
                    context,
                    jzvdStd.posterImageView,
                    item.appImageOne,
                    R.drawable.ic_def_video
                )
                if (item.videoTime.isNullOrEmpty()) {
                    (holder.getView<TextView>(R.id.tv_videoTime)).visibility = View.GONE
                } else {
                    (holder.getView<TextView>(R.id.tv_videoTime)).visibility = View.VISIBLE
                    holder.setText(R.id.tv_videoTime, item.videoTime)
                }
            }
            7 -> {
                // setTextScale sized tv_time to 12 just above; this call overrides it to 9 for
                // live rows, and only takes effect when isBig is set.
                setTextS(holder, R.id.tv_time, 9)
                holder.setText(R.id.tv_title, spanTitle)
                val jzvdStd = holder.getView<MyJzvdPlayer>(R.id.videoplayer)
                // Live rows load item.liveUrl into the player rather than videoUrl.
                jzvdStd.setUp(item.liveUrl, "", 0, JZMediaExo::class.java)
                jzvdStd.startListener = {
                    item.playNum = (Integer.parseInt(item.playNum) + 1).toString()
                    BUtil.addPlayNum(item)
                    val json = JSONObject()
                    json.put("id", item.id)
                    json.put("title", item.title)
                    BDEventUtil.appEvent(
                        "click_play_video", json
                    )
                }
                jzvdStd.videoStyle = item.videoStyle
                GlideHelper.loadImage(
                    context,
                    jzvdStd.posterImageView,
                    item.appImageOne,
                    R.drawable.ic_def_video
                )
                val rlLiving = holder.getView<RelativeLayout>(R.id.rl_living)
                val tvViewNum = holder.getView<TextView>(R.id.tv_viewNum)
                val tvReview = holder.getView<TextView>(R.id.tv_replay)
                val tvPreview = holder.getView<TextView>(R.id.tv_preview)
                val tvTime = holder.getView<TextView>(R.id.tv_time)
                //0预览1直播中2回看
                when (item.liveStatus) {
                    0 -> {
                        tvPreview.visibility = View.VISIBLE
                        rlLiving.visibility = View.GONE
                        tvReview.visibility = View.GONE
                        tvTime.visibility = View.GONE
                    }
                    1 -> {
                        tvPreview.visibility = View.GONE
                        rlLiving.visibility = View.VISIBLE
                        tvReview.visibility = View.GONE
                        // The viewer label is playNum followed by the suffix, so "128" gives
                        // "128围观".
                        tvViewNum.text = item.playNum + "围观"
                        tvTime.visibility = View.GONE
                    }
                    2 -> {
                        tvPreview.visibility = View.GONE
                        rlLiving.visibility = View.GONE
                        tvReview.visibility = View.VISIBLE
                        tvTime.visibility = View.VISIBLE
                        if (!item.liveStartTime.isNullOrEmpty()) {
                            // The start time is parsed with seconds and shown as the date part
                            // only. If it is empty, tvTime is cleared.
                            tvTime.text = DateUtil.date2Str(
                                DateUtil.str2Calendar(item.liveStartTime, "yyyy-MM-dd HH:mm:ss"),
                                "yyyy-MM-dd"
                            )
                        } else {
                            tvTime.text = ""
                        }
                    }
                }
            }
            8 -> {
                holder.apply {
                    setText(R.id.tv_title, spanTitle)
                    // Message rows take their time from pushTime through getTime(pushTime), and
                    // the author is always hidden.
                    setText(R.id.tv_time, item.getTime(item.pushTime))
                    getView<TextView>(R.id.tv_author).visibility = View.GONE
                    tvAuthor?.visibility = View.GONE
                }
            }
            9 -> {
                val rvChild = holder.getView<RecyclerView>(R.id.rv_child)
                holder.setText(R.id.tv_channelName, item.channelName)
                rvChild.layoutManager = LinearLayoutManager(context)
                val adapter = ArticleAdapter()
                adapter.isBig = isBig
                rvChild.adapter = adapter
                // The channel's articles fill a new nested adapter on every bind; as with style 4,
                // only isBig is passed down.
                adapter.setList(item.artChanList)
                // A parentId of "100009" switches the header (top image shown, divider hidden) and
                // also the route the more button opens below.
                if (item.parentId == "100009"){
                    GlideHelper.loadImage(context,holder.getView(R.id.civ),item.topImage)
                    holder.getView<View>(R.id.view_line).visibility = View.GONE
                    holder.getView<ImageView>(R.id.civ).visibility = View.VISIBLE
                }else{
                    holder.getView<View>(R.id.view_line).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.civ).visibility = View.GONE
                }
                holder.getView<TextView>(R.id.tv_more).setOnClickListener {
                    if (item.parentId == "100009"){
                        //公众号
                        ARouter.getInstance().build("/ui/article/health/detail")
                            .withString("name",item.channelName)
                            .withString("id",item.id)
                            .navigation()
                    }else{
                        ARouter.getInstance().build("/ui/home/channelArticle")
                            .withString("name",item.channelName)
                            .withString("id",item.id)
                            .navigation()
                    }
                }
            }
            10 -> {
                val textBanner = holder.getView<TextBanner>(R.id.textBanner)
                // KxAdapter receives item.childArticle. A tap on any of its entries opens the same
                // list route and logs click_news_fastnews, whatever the position.
                val adapter = KxAdapter(context, R.layout.item_kx, item.childArticle)
                adapter.setItemClickListener(object :
                    KxAdapter.KxClickListener {
                    override fun onItemClick(position: Int) {
                        ARouter.getInstance().build("/ui/article/kxList")
                            .navigation()
                        BDEventUtil.appEvent("click_news_fastnews")
                    }
                })
                textBanner.adapter=adapter
                // Auto-play is started again on each bind of this row.
                textBanner.startAutoPlay()
            }
            11 -> {
                // When labels exist, position 0 is selected and the account list shows the first
                // label's channelList, which must be non-null here. A label tap moves the
                // selection, redraws the label list and replaces the account list with that
                // label's channels.
                if (!item.healthLabelArticle.isNullOrEmpty()){
                    val labelAdapter=HomeHealthLabelAdapter()
                    val rvLabel = holder.getView<RecyclerView>(R.id.rv_label)
                    rvLabel.adapter=labelAdapter
                    rvLabel.layoutManager= LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                    labelAdapter.setCurPos(0)
                    labelAdapter.addNewData(item.healthLabelArticle!!)

                    val rvHealth = holder.getView<RecyclerView>(R.id.rv_health)
                    rvHealth.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                    val healthAdapter=HomeHealthAccountAdapter()
                    rvHealth.adapter=healthAdapter
                    healthAdapter.addNewData(item.healthLabelArticle!![0].channelList!!)

                    labelAdapter.setOnItemClickListener { _, _, position ->
                        val arc = labelAdapter.getItem(position)
                        labelAdapter.setCurPos(position)
                        labelAdapter.notifyDataSetChanged()
                        healthAdapter.addNewData(arc.channelList)
                    }
                }
                // The more button is wired even when there are no labels, so this row always
                // offers the health tab route.
                holder.getView<TextView>(R.id.tv_more1).setOnClickListener {
                    ARouter.getInstance().build("/ui/health/tab").navigation()
                }
            }
        }
    }

    /**
     * Applies the enlarged sizes to each text view a layout may contain; setTextS skips ids
     * missing from the current layout.
     */
    fun setTextScale(holder: BaseViewHolder) {
        setTextS(holder, R.id.tv_title, 16)
        setTextS(holder, R.id.tv_author, 12)
        setTextS(holder, R.id.tv_time, 12)
        setTextS(holder, R.id.tv_more, 13)
        setTextS(holder, R.id.tv_videoTime, 12)
        setTextS(holder, R.id.tv_stata, 9)
        setTextS(holder, R.id.tv_stata, 9)
        setTextS(holder, R.id.tv_viewNum, 9)
        setTextS(holder, R.id.tv_replay, 9)
        setTextS(holder, R.id.tv_preview, 9)
    }

    /**
     * Set by the caller to highlight matches in titles; null or empty turns highlighting off. It
     * is read on each bind, so rows already drawn change only when rebound.
     */
    var searchValue: String? = null

    /**
     * Sets the size in sp as the base size times fontSizeScale, but only when isBig is true and
     * the view exists: 16 with a scale of 1.2 gives 19.2. When isBig is false nothing is set, and
     * the view keeps its current size.
     */
    fun setTextS(holder: BaseViewHolder, resId: Int, size: Int) {
        val textView = holder.getViewOrNull<TextView>(resId)
        if (textView != null && isBig) textView.textSize = size * fontSizeScale
    }
}
