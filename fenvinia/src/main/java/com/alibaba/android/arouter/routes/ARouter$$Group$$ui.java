/*
 * Fills a caller-supplied route table with the activity routes of the "ui" group. Each entry maps
 * a path key to a RouteMeta that records an activity class, a lowercased copy of the path, the
 * group name, and an optional map from extra name to integer type code. Every entry also gets the
 * same priority (-1) and extra value (Integer.MIN_VALUE). The class keeps no state, so the map's
 * owner decides when loadInto runs. Each call builds fresh RouteMeta objects and parameter maps
 * for the same keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvinia.app.ui.account.AccountDestroyActivity;
import com.fenvinia.app.ui.account.BindMobileActivity;
import com.fenvinia.app.ui.account.ChangeMobileActivity;
import com.fenvinia.app.ui.account.ChangePWActivity;
import com.fenvinia.app.ui.account.FindPWActivity;
import com.fenvinia.app.ui.account.LoginActivity;
import com.fenvinia.app.ui.article.ArticleDetailActivity;
import com.fenvinia.app.ui.article.ArticleSearchActivity;
import com.fenvinia.app.ui.article.ChannelArticleActivity;
import com.fenvinia.app.ui.article.ChannelBannerActivity;
import com.fenvinia.app.ui.article.EPaperActivity;
import com.fenvinia.app.ui.article.H5DetailActivity;
import com.fenvinia.app.ui.article.KxListActivity;
import com.fenvinia.app.ui.article.ReportArticleActivity;
import com.fenvinia.app.ui.article.SharePosterActivity;
import com.fenvinia.app.ui.article.SpecialChildActivity;
import com.fenvinia.app.ui.article.SpecialDetailActivity;
import com.fenvinia.app.ui.common.AgreementWebActivity;
import com.fenvinia.app.ui.common.ImagePreviewActivity;
import com.fenvinia.app.ui.common.WebViewActivity;
import com.fenvinia.app.ui.doctor.DoctorQuestionActivity;
import com.fenvinia.app.ui.doctor.DoctorQuestionCreateActivity;
import com.fenvinia.app.ui.doctor.DoctorQuestionDetailActivity;
import com.fenvinia.app.ui.doctor.FoundDiseaseActivity;
import com.fenvinia.app.ui.health.HealthAccountActivity;
import com.fenvinia.app.ui.health.HealthTabActivity;
import com.fenvinia.app.ui.launcher.MainActivity;
import com.fenvinia.app.ui.mine.CollectionActivity;
import com.fenvinia.app.ui.mine.FeedbackActivity;
import com.fenvinia.app.ui.mine.FontSizeActivity;
import com.fenvinia.app.ui.mine.MessageCenterActivity;
import com.fenvinia.app.ui.mine.NicknameEditActivity;
import com.fenvinia.app.ui.mine.ReadHistoryActivity;
import com.fenvinia.app.ui.mine.SecurityActivity;
import com.fenvinia.app.ui.mine.SettingActivity;
import com.fenvinia.app.ui.mine.UserInfoActivity;
import com.fenvinia.app.ui.mine.UserSignEditActivity;
import com.fenvinia.app.ui.video.LiveDetailActivity;
import com.fenvinia.app.ui.video.LivePreviewActivity;
import com.fenvinia.app.ui.video.VideoDetailActivity;
import com.fenvinia.app.ui.video.VideoSearchActivity;

import java.util.Map;

/**
 * Implements IRouteGroup for group "ui". Every key it writes starts with /ui/, which matches the
 * group string passed to each RouteMeta.build call.
 */
public class ARouter$$Group$$ui implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its camel case (bindMobile) while the path argument is lowercased
    // (bindmobile). String keys compare case-sensitively, so a lookup must use the key spelling
    // exactly. The double-brace HashMap is a new anonymous subclass on every call; it lists the
    // extras this activity declares, here wxNickName and wxOpenId, both with code 8.
    atlas.put("/ui/account/bindMobile", RouteMeta.build(RouteType.ACTIVITY, BindMobileActivity.class, "/ui/account/bindmobile", "ui", new java.util.HashMap<String, Integer>(){{put("wxNickName", 8); put("wxOpenId", 8); }}, -1, Integer.MIN_VALUE));
    // A null parameter map marks a route that declares no extras; changeMobile and most account,
    // mine and search routes use it.
    atlas.put("/ui/account/changeMobile", RouteMeta.build(RouteType.ACTIVITY, ChangeMobileActivity.class, "/ui/account/changemobile", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/account/changePW", RouteMeta.build(RouteType.ACTIVITY, ChangePWActivity.class, "/ui/account/changepw", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/account/destroy", RouteMeta.build(RouteType.ACTIVITY, AccountDestroyActivity.class, "/ui/account/destroy", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/account/findPassWord", RouteMeta.build(RouteType.ACTIVITY, FindPWActivity.class, "/ui/account/findpassword", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/account/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/ui/account/login", "ui", null, -1, Integer.MIN_VALUE));
    // channelInfo uses code 11, the same as shareInfo and images. All three are described to the
    // router as one kind of extra, distinct from the 8 used for ids and titles.
    atlas.put("/ui/article/channelBanner", RouteMeta.build(RouteType.ACTIVITY, ChannelBannerActivity.class, "/ui/article/channelbanner", "ui", new java.util.HashMap<String, Integer>(){{put("channelInfo", 11); }}, -1, Integer.MIN_VALUE));
    // The detail routes for article, h5 article, live, special and video each declare both artId
    // and id with code 8. The table records only names and codes, so which one the activity reads
    // is decided by that activity.
    atlas.put("/ui/article/detail", RouteMeta.build(RouteType.ACTIVITY, ArticleDetailActivity.class, "/ui/article/detail", "ui", new java.util.HashMap<String, Integer>(){{put("artId", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/article/ePaper", RouteMeta.build(RouteType.ACTIVITY, EPaperActivity.class, "/ui/article/epaper", "ui", new java.util.HashMap<String, Integer>(){{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/article/h5ArticleDetail", RouteMeta.build(RouteType.ACTIVITY, H5DetailActivity.class, "/ui/article/h5articledetail", "ui", new java.util.HashMap<String, Integer>(){{put("artId", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // This path puts HealthAccountActivity under /ui/article/health, although the class sits in
    // the health package. Routes resolve by this string, not by the class's package, so moving the
    // class does not change how callers reach it.
    atlas.put("/ui/article/health/detail", RouteMeta.build(RouteType.ACTIVITY, HealthAccountActivity.class, "/ui/article/health/detail", "ui", new java.util.HashMap<String, Integer>(){{put("name", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/article/kxList", RouteMeta.build(RouteType.ACTIVITY, KxListActivity.class, "/ui/article/kxlist", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/article/posterShare", RouteMeta.build(RouteType.ACTIVITY, SharePosterActivity.class, "/ui/article/postershare", "ui", new java.util.HashMap<String, Integer>(){{put("shareInfo", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/article/reportArticle", RouteMeta.build(RouteType.ACTIVITY, ReportArticleActivity.class, "/ui/article/reportarticle", "ui", new java.util.HashMap<String, Integer>(){{put("artId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/article/search", RouteMeta.build(RouteType.ACTIVITY, ArticleSearchActivity.class, "/ui/article/search", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/common/agreementWeb", RouteMeta.build(RouteType.ACTIVITY, AgreementWebActivity.class, "/ui/common/agreementweb", "ui", new java.util.HashMap<String, Integer>(){{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // imagePreview mixes two codes: curPos uses 3, like curPage and type, and images uses 11. A
    // caller must supply each extra as the kind its code describes.
    atlas.put("/ui/common/imagePreview", RouteMeta.build(RouteType.ACTIVITY, ImagePreviewActivity.class, "/ui/common/imagepreview", "ui", new java.util.HashMap<String, Integer>(){{put("curPos", 3); put("images", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/common/web", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/ui/common/web", "ui", new java.util.HashMap<String, Integer>(){{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/disease/found", RouteMeta.build(RouteType.ACTIVITY, FoundDiseaseActivity.class, "/ui/disease/found", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/doctor/detail", RouteMeta.build(RouteType.ACTIVITY, DoctorQuestionDetailActivity.class, "/ui/doctor/detail", "ui", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/doctor/question", RouteMeta.build(RouteType.ACTIVITY, DoctorQuestionActivity.class, "/ui/doctor/question", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/doctor/questionCreate", RouteMeta.build(RouteType.ACTIVITY, DoctorQuestionCreateActivity.class, "/ui/doctor/questioncreate", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/health/tab", RouteMeta.build(RouteType.ACTIVITY, HealthTabActivity.class, "/ui/health/tab", "ui", null, -1, Integer.MIN_VALUE));
    // channelArticle sits under /ui/home, although ChannelArticleActivity is in the article
    // package. Renaming this key breaks every caller that navigates by the current path.
    atlas.put("/ui/home/channelArticle", RouteMeta.build(RouteType.ACTIVITY, ChannelArticleActivity.class, "/ui/home/channelarticle", "ui", new java.util.HashMap<String, Integer>(){{put("name", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/live/detail", RouteMeta.build(RouteType.ACTIVITY, LiveDetailActivity.class, "/ui/live/detail", "ui", new java.util.HashMap<String, Integer>(){{put("artId", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // The launcher's MainActivity is reachable by path like any other screen; its single declared
    // extra, curPage, uses code 3.
    atlas.put("/ui/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/ui/main/main", "ui", new java.util.HashMap<String, Integer>(){{put("curPage", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/accountSecurity", RouteMeta.build(RouteType.ACTIVITY, SecurityActivity.class, "/ui/mine/accountsecurity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/collection", RouteMeta.build(RouteType.ACTIVITY, CollectionActivity.class, "/ui/mine/collection", "ui", null, -1, Integer.MIN_VALUE));
    // Feedback takes artId and title, both with code 8. The same screen can be opened with or
    // without article context, since extras are declared, not required, by this table.
    atlas.put("/ui/mine/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/ui/mine/feedback", "ui", new java.util.HashMap<String, Integer>(){{put("artId", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/messageCenter", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/ui/mine/messagecenter", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/nicknameEdit", RouteMeta.build(RouteType.ACTIVITY, NicknameEditActivity.class, "/ui/mine/nicknameedit", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/readHistory", RouteMeta.build(RouteType.ACTIVITY, ReadHistoryActivity.class, "/ui/mine/readhistory", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/ui/mine/setting", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/userInfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/ui/mine/userinfo", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/userSignEdit", RouteMeta.build(RouteType.ACTIVITY, UserSignEditActivity.class, "/ui/mine/usersignedit", "ui", null, -1, Integer.MIN_VALUE));
    // fontSize is keyed under /ui/setting, while FontSizeActivity is in the mine package. As with
    // the other mismatches, only the key string matters for lookup.
    atlas.put("/ui/setting/fontSize", RouteMeta.build(RouteType.ACTIVITY, FontSizeActivity.class, "/ui/setting/fontsize", "ui", null, -1, Integer.MIN_VALUE));
    // special/child declares specialId rather than id, unlike special/detail below. A caller
    // passing id here would set an extra this route does not declare.
    atlas.put("/ui/special/child", RouteMeta.build(RouteType.ACTIVITY, SpecialChildActivity.class, "/ui/special/child", "ui", new java.util.HashMap<String, Integer>(){{put("name", 8); put("specialId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/special/detail", RouteMeta.build(RouteType.ACTIVITY, SpecialDetailActivity.class, "/ui/special/detail", "ui", new java.util.HashMap<String, Integer>(){{put("artId", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/video/detail", RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivity.class, "/ui/video/detail", "ui", new java.util.HashMap<String, Integer>(){{put("artId", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/video/livePreview", RouteMeta.build(RouteType.ACTIVITY, LivePreviewActivity.class, "/ui/video/livepreview", "ui", null, -1, Integer.MIN_VALUE));
    // Entries run in alphabetical order of key, which has no effect on lookups. Adding a route
    // whose key already appears would silently replace the earlier entry.
    atlas.put("/ui/video/search", RouteMeta.build(RouteType.ACTIVITY, VideoSearchActivity.class, "/ui/video/search", "ui", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
