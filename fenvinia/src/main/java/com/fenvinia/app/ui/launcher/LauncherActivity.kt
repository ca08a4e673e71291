/*
 * Shows the startup screen. On first run it asks the user to accept the service terms and privacy
 * policy; after that it starts third-party setup and, one second later, either follows a deep link
 * or shows an opening screen set by the server. Consent is saved in SPUtil under "sp_agree", so
 * later starts skip the dialog. Deep links are routed through ARouter, and the main screen is
 * opened first when MainActivity is not already open. Without a link, RootViewModel supplies the
 * opening screen, which is shown only when its media is already cached; otherwise the download
 * starts and the main screen opens at once.
 */
package com.fenvinia.app.ui.launcher

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.bean.MessageEvent
import com.bs.base.utils.AppManager
import com.bs.base.utils.DialogUtils
import com.bs.base.utils.SPUtil
import com.bs.base.widget.banner.SimpleImageBanner
import com.bumptech.glide.Glide
import com.flyco.banner.anim.select.ZoomInEnter
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.RxLife
import com.fenvinia.app.ProjectApplication
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.Constant
import com.fenvinia.app.config.isServerPage
import com.fenvinia.app.config.logE
import com.fenvinia.app.ui.launcher.model.LauncherImageInfo
import com.fenvinia.app.ui.launcher.repository.LauncherRepository
import com.fenvinia.app.ui.launcher.viewmodel.RootViewModel
import com.fenvinia.app.util.ArticleUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_launcher.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LauncherActivity : BaseActivity<RootViewModel>() {
    /**
     * Holds the subscription made by startCountDown so the skip button can dispose it; disposing
     * stops the completion callback from calling goMain a second time.
     */
    var countDownDisposable: Disposable? = null
    override fun setContentId(): Int {
        return R.layout.activity_launcher
    }

    override fun initViews() {
        // "sp_agree" is written true only by the agree button in showAgree, so the dialog appears
        // on each start until the user accepts once.
        if (SPUtil.getBoolean("sp_agree", false)) {
            agreeEnd()
        } else {
            showAgree()
        }
        // The skip button is wired on every path, but only the opening-screen branches make it
        // visible.
        btn_jump.setOnClickListener {
            countDownDisposable?.dispose()
            goMain()
        }
    }

    private fun agreeEnd() {
        // Third-party initialisation runs only after consent, both right after the first
        // acceptance and on every later start.
        ProjectApplication.startInitThree(application)
        launch {
            delay(1000)
            welcomeEnd()
        }
    }

    private fun welcomeEnd() {
        // intent.data is non-null when the activity was opened through a link. Example:
        // artType=webUrl with a Base64 url parameter opens the web screen; any other artType goes
        // to ArticleUtil with id and artId.
        val uri = intent.data
        if (uri != null) {
            val artType = uri.getQueryParameter("artType")
            val id = uri.getQueryParameter("id")
            val artId = uri.getQueryParameter("artId")
            if (artType.isNullOrEmpty()) {
                ARouter.getInstance().build("/ui/main/main").navigation()
                finish()
            } else {
                if (artType == "webUrl") {
                    // Any exception thrown while decoding the url parameter falls back to the main
                    // screen.
                    val decodeUrl = try {
                        String(Base64.decode(uri.getQueryParameter("url"), Base64.DEFAULT))
                    } catch (e: Exception) {
                        goMain()
                        return
                    }
                    // Only a page of the app's own server opens in the app's web screen.
                    if (!isServerPage(decodeUrl)) {
                        goMain()
                        return
                    }
                    // When AppManager reports MainActivity as open, only the web screen is pushed;
                    // otherwise the main screen is started first, so it lies beneath the web
                    // screen.
                    if (AppManager.getAppManager().isOpenActivity(MainActivity::class.java)) {
                        ARouter.getInstance().build("/ui/common/web")
                            .withString("url", decodeUrl)
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/ui/main/main").navigation()
                        ARouter.getInstance().build("/ui/common/web")
                            .withString("url", decodeUrl)
                            .navigation()
                    }
                    // Finishing removes the launcher, so back navigation does not return to it.
                    finish()
                } else {
                    // Article links use the same order; goArticle finishes the launcher itself.
                    if (AppManager.getAppManager().isOpenActivity(MainActivity::class.java)) {
                        goArticle(artType, id, artId)
                    } else {
                        ARouter.getInstance().build("/ui/main/main").navigation()
                        goArticle(artType, id, artId)
                    }
                }
            }
        } else {
            // The record arrives through openScreenLiveData below, and a failure arrives through
            // throwableEvent.
            viewModel.getOpenScreen()
            viewModel.openScreenLiveData.observe(this, Observer {
                if (null == it) { //如果没有开机页，就直接进入主页面
                    goMain()
                    return@Observer
                }
                when (it.type) {
                    "1" -> {   //静态图片
                        val localPath = Constant.filePath + "openScreen/" + it.id //本地存储路径，判断本地是否已经缓存图片
                        // The URL that SPUtil holds under localPath must equal the current
                        // imageUrl. On any mismatch, including a changed URL for the same id, the
                        // file is downloaded and this launch goes straight to main without showing
                        // anything.
                        if (SPUtil.getString(localPath, "") == it.imageUrl) {
                            Glide.with(this).load(localPath).into(iv_launcher)
                            iv_launcher.visibility = View.VISIBLE
                            // Tapping the image passes linkUrl to goWeb while the countdown keeps
                            // running.
                            iv_launcher.setOnClickListener { _ ->
                                goWeb(it.linkUrl)
                            }
                            btn_jump.visibility = View.VISIBLE
                            // If the user does nothing, the countdown ends this screen.
                            startCountDown()
                        } else {
                            LauncherRepository.downLoadFile(it.imageUrl, localPath) //开始下载图片
                            goMain()
                        }

                    }
                    "3" -> {   // gif
                        val localPath = Constant.filePath + "openScreen/" + it.id //本地存储路径，判断本地是否已经缓存图片
                        if (SPUtil.getString(localPath, "") == it.imageUrl) {
                            Glide.with(this).asGif().load(localPath).into(iv_launcher)
                            iv_launcher.visibility = View.VISIBLE
                            iv_launcher.setOnClickListener { _ ->
                                goWeb(it.linkUrl)
                            }
                            btn_jump.visibility = View.VISIBLE
                            startCountDown()
                        } else {
                            LauncherRepository.downLoadFile(it.imageUrl, localPath) //开始下载图片
                            goMain()
                        }

                    }
                    "4" -> {   // 视频
                        val localPath = Constant.filePath + "openScreen/" + it.id //本地存储路径，判断本地是否已经缓存图片
                        if (SPUtil.getString(localPath, "") == it.imageUrl) {
                            // The video path starts no countdown. The screen is left when playback
                            // completes, when the overlay is tapped or when the skip button is
                            // pressed.
                            video.setVideoPath(localPath)
                            video.start()
                            video.visibility = View.VISIBLE
                            video.setOnCompletionListener {
                                goMain()
                            }
                            // view_video sits over the video and catches its taps; a tap calls
                            // goMain and then goWeb with the same linkUrl.
                            view_video.setOnClickListener { view ->
                                logE(it.linkUrl)
                                goMain()
                                goWeb(it.linkUrl)
                            }
                            view_video.visibility = View.VISIBLE
                            btn_jump.visibility = View.VISIBLE
                        } else {
                            LauncherRepository.downLoadFile(it.imageUrl, localPath) //开始下载图片
                            goMain()
                        }
                    }
                    "2" -> {   //轮播广告图
                        val localPathRoot = Constant.filePath + "openScreen/" + it.id //本地存储路径，判断本地是否已经缓存图片
                        var number = 0
                        // Entries are cached by their position. Example: "a.jpg,b.jpg" gives two
                        // URLs checked against localPathRoot/0 and localPathRoot/1. A null
                        // imageUrl goes straight to main.
                        val imageUrlList = it.imageUrl?.split(",")
                        if (imageUrlList.isNullOrEmpty()) { //如果没有图片的话，就直接进主页面
                            goMain()
                            return@Observer
                        }
                        // The carousel is shown only when getPicOver finds every entry recorded.
                        if (getPicOver(imageUrlList, localPathRoot)) {
                            btn_jump.visibility = View.VISIBLE //显示跳过按钮
                            // The carousel is given the remote URL strings, not the cached file
                            // paths.
                            val data = mutableListOf<LauncherImageInfo>()
                            imageUrlList.forEach { i ->         //准备轮播数据，加载完成，显示轮播view
                                val info = LauncherImageInfo()
                                info.imageUrl = i
                                data.add(info)
                            }
                            banner.visibility = View.VISIBLE
                            val simpleImageBanner =
                                banner.setSelectAnimClass(
                                    ZoomInEnter::class.java
                                )
                                    .setSource(data) as SimpleImageBanner
                            simpleImageBanner.setDelay(3).setPeriod(3)
                                .startScroll()
                            banner.setOnItemClickL { _ ->
                                goWeb(it.linkUrl)
                            }
                            // When the last page is selected, goMain is scheduled after 2.5 s;
                            // selecting any other page cancels that job. Example with three
                            // images: selecting page 2 starts the wait, and swiping back to page 1
                            // cancels it.
                            var wireJob: Job? = null
                            banner.addOnPageChangeListener(object :
                                ViewPager.OnPageChangeListener {
                                override fun onPageScrollStateChanged(state: Int) {

                                }

                                override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int
                                ) {

                                }

                                override fun onPageSelected(position: Int) {
                                    if (position == data.size - 1) {
                                        wireJob = launch {
                                            delay(2500)
                                            goMain()
                                        }
                                    } else {
                                        wireJob?.cancel()
                                    }
                                }
                            })
                            // Returning here skips the download loop below.
                            return@Observer
                        }
                        // When any image is missing, only the entries whose record differs are
                        // downloaded. This launch then opens main without showing the carousel.
                        for (url in imageUrlList) {
                            val localPath = localPathRoot + "/" + number
                            if (SPUtil.getString(localPath, "")
                                != url
                            ) { //与本地缓存记录不一致的图片重新下载
                                LauncherRepository.downLoadFile(url, localPath)
                            }
                            number++
                        }
                        goMain()
                    }
                    else -> {
                        goMain()
                    }
                }
            })
            // Any error from getOpenScreen sends the user to main.
            viewModel.throwableEvent.observe(this, Observer {
                goMain()
            })
        }
    }

    private fun startCountDown() {
        // interval emits 0, 1, 2, 3 one second apart, starting at once; take(4) and the map turn
        // these into 3, 2, 1, 0 on the button. onComplete then calls goMain about three seconds
        // after the start. RxLife.to(this) ties the subscription to this activity's lifecycle. An
        // error is only logged and does not navigate.
        val countDown = 3L
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(countDown + 1)//设置总时间
            .map {
                return@map countDown - it
            }
            .observeOn(AndroidSchedulers.mainThread())//操作UI主要在UI线程
            .to(RxLife.to(this))
            .subscribe({
                btn_jump.text = it.toInt().toString() + "跳过"
            }, {
                it.message?.let { it1 -> Logger.e(it1) }
            }, {
                goMain()
            })
    }

    // 任一图片与本地缓存记录不一致时返回 false
    private fun getPicOver(imageUrlList: List<String>, localPathRoot: String): Boolean {
        // Index i is checked under the key localPathRoot + "/" + i, the same key the download loop
        // in welcomeEnd uses. An empty list returns true.
        var number = 0
        for (url in imageUrlList) {
            val localPath = localPathRoot + "/" + number
            if (SPUtil.getString(localPath, "")
                != url
            ) {
                return false
            }
            number++
        }
        return true
    }

    private fun goWeb(linkUrl: String?) {
        // A null or empty link does nothing; otherwise ACTION_VIEW lets the system pick an app to
        // open it.
        if (linkUrl.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(linkUrl))
        startActivity(intent)
    }

    /**
     * Shared exit used by most paths; it always finishes the launcher after routing to main.
     */
    fun goMain() {
        ARouter.getInstance().build("/ui/main/main").navigation()
        finish()
    }

    private fun goArticle(artType: String? = null, id: String? = null, artId: String? = null) {
        // ArticleUtil chooses the destination from the three link values; the launcher closes
        // afterwards.
        ArticleUtil.articleOpen(artType, id, artId)
        finish()
    }

    private fun showAgree() {
        val centerDialog = DialogUtils.getInstance().getCenterDialog(
            this,
            R.layout.dialog_agree, 0.8
        )
        // The dialog cannot be cancelled, so the back key and outside taps cannot dismiss it; the
        // user must press one of the two buttons.
        centerDialog.setCancelable(false)
        val tvContent = centerDialog.findViewById<TextView>(R.id.tv_content)
        val tvLeft = centerDialog.findViewById<TextView>(R.id.tv_left)
        tvLeft.text = "取消"
        tvLeft.setOnClickListener {
            centerDialog.dismiss()
            // Declining closes every activity AppManager tracks, so the app exits without saving
            // consent.
            AppManager.getAppManager().finishAllActivity()
        }
        val tvRight = centerDialog.findViewById<TextView>(R.id.tv_right)
        tvRight.text = "同意"
        tvRight.setOnClickListener {
            centerDialog.dismiss()
            // The flag is saved before agreeEnd runs, so the dialog is not shown again even if
            // startup is interrupted.
            SPUtil.putBoolean("sp_agree", true)
            agreeEnd()
        }
        val builder = SpannableStringBuilder()
        builder.append("请你务必审慎阅读、充分理解“服务协议”和“隐私政策“各条款，包括但不限于:为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。\n你可以在“设置\"中查看、变更、删除个人信息并管理你的授权。你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。")
        // The span offsets, 113 to 119 here and 120 to 126 below, are character positions in the
        // text appended above; they must be updated whenever that wording changes.
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter.getInstance().build("/ui/common/agreementWeb")
                        .withString(
                            "url",
                            "https://docs.example/oss/new/app/serviceAgreement.html"
                        ).withString("title","用户协议").navigation()
                }

                // Draws the clickable text in the theme colour without an underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.them_color)
                    ds.isUnderlineText = false
                }
            }, 113, 119, 0
        )
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/ui/common/agreementWeb")
                    .withString(
                        "url",
                        "https://docs.example/oss/new/app/privacyAgreement.html"
                    ).withString("title","隐私声明").navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.them_color)
                ds.isUnderlineText = false
            }

        }, 120, 126, 0)
        // LinkMovementMethod is what lets a ClickableSpan receive taps in a TextView.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.setText(builder, TextView.BufferType.SPANNABLE)
        centerDialog.show()
    }

    override fun onEventMainThread(message: MessageEvent) {
        // Only forwards to BaseActivity; this screen adds no event handling.
        super.onEventMainThread(message)
    }

    override fun onDestroy() {
        // Auto-scroll runs only in the carousel branch, but pauseScroll is called on every exit
        // path before super.onDestroy.
        banner.pauseScroll()
        super.onDestroy()
    }

}
