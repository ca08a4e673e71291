/*
 * Route strings for the app's screens, each a slash-separated path whose first segment is ui and
 * whose second names a feature area; being const, they work in annotation arguments as well as at
 * call sites.
 */
package com.fenvinia.app.config

object ARouterPath {
    const val main = "/ui/main/main"
    const val login = "/ui/account/login"
    const val bindMobile = "/ui/account/bindMobile"
    const val setting = "/ui/mine/setting"
    const val messageCenter = "/ui/mine/messageCenter"
    const val nicknameEdit = "/ui/mine/nicknameEdit"
    const val accountSecurity = "/ui/mine/accountSecurity"
    /**
     * Kept under account rather than mine, alongside login, changePW and changeMobile.
     */
    const val accountDestroy = "/ui/account/destroy"
    const val channelArticle = "/ui/home/channelArticle"
    /**
     * The area segment does not always follow the screen's name: channelBanner sits under article,
     * livePreview under video, and fontSize under setting while setting itself is under mine.
     */
    const val channelBanner = "/ui/article/channelBanner"
    const val videoSearch = "/ui/video/search"
    const val kxList = "/ui/article/kxList"
    const val videoDetail = "/ui/video/detail"
    const val specialChild = "/ui/special/child"
    const val specialDetail = "/ui/special/detail"
    const val h5ArticleDetail = "/ui/article/h5ArticleDetail"
    const val articleDetail = "/ui/article/detail"
    const val articleSearch = "/ui/article/search"
    const val reportArticle = "/ui/article/reportArticle"
    const val posterShare = "/ui/article/posterShare"
    const val ePaper = "/ui/article/ePaper"
    const val doctorQuestion = "/ui/doctor/question"
    const val doctorQuestionCreate = "/ui/doctor/questionCreate"
    const val doctorQuestionDetail = "/ui/doctor/detail"
    const val web = "/ui/common/web"
    const val agreementWeb = "/ui/common/agreementWeb"
    const val diseaseFound = "/ui/disease/found"
    const val imagePreview = "/ui/common/imagePreview"
    const val feedback = "/ui/mine/feedback"
    const val liveDetail = "/ui/live/detail"
    const val userInfo = "/ui/mine/userInfo"
    const val changePW = "/ui/account/changePW"
    const val findPassWord = "/ui/account/findPassWord"
    const val healthTab = "/ui/health/tab"
    const val userSignEdit = "/ui/mine/userSignEdit"
    /**
     * The only path with four segments, nesting health inside article.
     */
    const val healthDetail = "/ui/article/health/detail"
    const val livePreview = "/ui/video/livePreview"
    const val collection = "/ui/mine/collection"
    const val readHistory = "/ui/mine/readHistory"
    const val fontSize = "/ui/setting/fontSize"
    const val changeMobile = "/ui/account/changeMobile"
}
