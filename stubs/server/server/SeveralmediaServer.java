/*
 * Stand-in backend of the severalmedia app: the paths of its DemoApiService that the app calls, over
 * in-memory state seeded from stubs/server/data/severalmedia.json. Answers use the app's envelope
 * {status, code, message, data}; LoginBean, GeneralBean, ChannelConfigBean and TouGaoBean are the same
 * shape. `_product_/*` calls need the token of a login in the Authorization header. SMS codes are
 * printed on the server console. Images (upload/{name}), H5 pages (h5/...) and the update's package
 * (download/{name}) are served here too.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SeveralmediaServer {

    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;
    private static final long CODE_LIFETIME = 10 * MINUTE;

    /** An article; the non-transient fields are its forkInfo exactly as the app's beans name them. */
    static class Article {
        int id;
        int thumbType;
        String title;
        String originalTitle;
        String editor;
        long publishAt;
        long releaseAt;
        long createAt;
        String thumbUrl;
        String linkUrl;
        String videoPath;
        String videoPlayTime;
        String videoThumb;
        int imagecount;
        transient String sourceType;
        transient int columnId;
        transient int siteId;
        transient boolean recommend;
        transient String content;
        transient String videoDesc;
    }

    static class User {
        int id;
        String mobile;
        String likeName;
        String password;
        String email;
        String weChatToken;
        String integral = "0";
        final Set<Integer> subscriptions = new LinkedHashSet<>();
        final List<Integer> activities = new ArrayList<>();
        /** {actionType: comment|collection, articleId, content, createAt, status}, newest first. */
        final List<Map<String, Object>> behaviours = new ArrayList<>();
        /** DraftDetailBean rows: {id, title, createAt, thumbUrl | thumb, status}. */
        final List<Map<String, Object>> submissions = new ArrayList<>();
        final List<Map<String, Object>> manuscripts = new ArrayList<>();
    }

    static class SmsCode {
        final String mobile;
        final String code;
        final long expires;

        SmsCode(String mobile, String code, long expires) {
            this.mobile = mobile;
            this.code = code;
            this.expires = expires;
        }
    }

    private final Http http = new Http("severalmedia");
    private final SecureRandom random = new SecureRandom();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private long now;
    private String base;
    private JsonObject seed;
    private final List<Article> articles = new ArrayList<>();
    private final Map<Integer, Article> articleById = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>();
    private int nextUserId;
    private int nextDraftId;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8480);
    }

    /** Starts the server on the port (0 = any free one) and returns its Http, e.g. to stop it. */
    public static Http start(int port) throws IOException {
        return new SeveralmediaServer().run(port);
    }

    private Http run(int port) throws IOException {
        routes();
        synchronized (this) {
            http.start(port);
            load(http.baseUrl());
        }
        return http;
    }

    // ---------------------------------------------------------------- seed

    private void load(String baseUrl) throws IOException {
        now = System.currentTimeMillis();
        base = baseUrl;
        String text = Http.resource("severalmedia.json").replace("${base}", baseUrl);
        seed = JsonParser.parseString(text).getAsJsonObject();
        generateArticles(seed.getAsJsonObject("articles"));
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User();
            user.id = u.get("id").getAsInt();
            user.mobile = str(u, "mobile");
            user.likeName = str(u, "likeName");
            user.password = str(u, "password");
            user.email = str(u, "email");
            user.weChatToken = str(u, "weChatToken");
            user.integral = u.has("integral") ? str(u, "integral") : "0";
            for (JsonElement s : array(u, "subscriptions")) user.subscriptions.add(s.getAsInt());
            for (JsonElement a : array(u, "activities")) user.activities.add(a.getAsInt());
            for (JsonElement c : array(u, "comments")) {
                JsonObject o = c.getAsJsonObject();
                user.behaviours.add(map("actionType", "comment", "articleId", o.get("articleId").getAsInt(),
                        "content", str(o, "content"), "createAt", now - o.get("minutes").getAsLong() * MINUTE,
                        "status", o.get("status").getAsInt()));
            }
            for (JsonElement c : array(u, "collections")) {
                JsonObject o = c.getAsJsonObject();
                user.behaviours.add(map("actionType", "collection", "articleId", o.get("articleId").getAsInt(),
                        "content", "", "createAt", now - o.get("minutes").getAsLong() * MINUTE, "status", 1));
            }
            user.behaviours.sort(Comparator.comparingLong(b -> -(Long) b.get("createAt")));
            for (JsonElement s : array(u, "submissions")) {
                JsonObject o = s.getAsJsonObject();
                int id = o.get("id").getAsInt();
                user.submissions.add(map("id", id, "title", str(o, "title"), "createAt", now + o.get("days").getAsLong() * DAY,
                        "thumbUrl", base + "upload/submission-" + id + ".png", "status", o.get("status").getAsInt()));
                nextDraftId = Math.max(nextDraftId, id);
            }
            for (JsonElement s : array(u, "manuscripts")) {
                JsonObject o = s.getAsJsonObject();
                int id = o.get("id").getAsInt();
                user.manuscripts.add(map("id", id, "title", str(o, "title"), "createAt", now + o.get("days").getAsLong() * DAY,
                        "thumb", "manuscript-" + id + ".png", "status", o.get("status").getAsInt()));
                nextDraftId = Math.max(nextDraftId, id);
            }
            users.put(user.id, user);
            nextUserId = Math.max(nextUserId, user.id);
        }
    }

    /** Makes the articles of each kind from the title templates, topics, places and paragraphs. */
    private void generateArticles(JsonObject spec) {
        List<String> topics = strings(spec, "topics");
        List<String> places = strings(spec, "places");
        List<String> sources = strings(spec, "sources");
        List<String> editors = strings(spec, "editors");
        List<String> paragraphs = strings(spec, "paragraphs");
        JsonArray sites = seed.getAsJsonArray("sites");
        int total = 0;
        for (JsonElement k : spec.getAsJsonArray("kinds")) total += k.getAsJsonObject().get("count").getAsInt();
        int id = 0;
        for (JsonElement k : spec.getAsJsonArray("kinds")) {
            JsonObject kind = k.getAsJsonObject();
            String type = str(kind, "sourceType");
            List<String> titles = strings(kind, "titles");
            JsonArray columns = kind.getAsJsonArray("columns");
            int count = kind.get("count").getAsInt();
            for (int i = 0; i < count; i++) {
                id++;
                Article a = new Article();
                a.id = id;
                a.sourceType = type;
                String topic = topics.get(id * 7 % topics.size());
                String place = places.get((id * 3 + id / topics.size()) % places.size());
                a.title = titles.get(i % titles.size()).replace("{topic}", topic).replace("{place}", place);
                a.originalTitle = sources.get(id % sources.size());
                a.editor = editors.get(id % editors.size());
                a.columnId = columns.get(i % columns.size()).getAsInt();
                a.recommend = i % 3 == 0;
                a.siteId = id % 4 == 1 ? sites.get((id / 4) % sites.size()).getAsJsonObject().get("id").getAsInt() : 0;
                // Spread over the last days so that kinds interleave: a permutation of 0..total-1.
                long age = ((long) id * 37 % total) * 53 + id % 7;
                a.publishAt = now - age * MINUTE;
                a.releaseAt = a.publishAt;
                a.createAt = a.publishAt - 30 * MINUTE;
                StringBuilder html = new StringBuilder();
                int n = 2 + id % 5;
                for (int p = 0; p < n; p++) {
                    html.append("<p>").append(paragraphs.get((id + p) % paragraphs.size())
                            .replace("{topic}", topic).replace("{place}", place)).append("</p>");
                }
                a.content = html.toString();
                String img = base + "upload/a" + id + "-";
                switch (type) {
                    case "video":
                        a.thumbType = 3;
                        a.thumbUrl = img + "1.png";
                        a.videoThumb = img + "cover.png";
                        a.videoPath = base + "upload/video-" + id + ".mp4";
                        int seconds = 45 + id * 17 % 400;
                        a.videoPlayTime = String.format("%02d:%02d", seconds / 60, seconds % 60);
                        a.videoDesc = "<p>" + a.title + "。</p>" + html;
                        break;
                    case "atlas":
                        a.thumbType = 3;
                        a.thumbUrl = img + "1.png";
                        a.imagecount = 3 + id % 6;
                        break;
                    default:
                        // 0 text only, 1 one picture, 2 three pictures, 3 one big picture
                        a.thumbType = (i + i / columns.size()) % 4;
                        a.thumbUrl = a.thumbType == 0 ? "" : a.thumbType == 2
                                ? img + "1.png," + img + "2.png," + img + "3.png" : img + "1.png";
                        if (type.equals("link")) a.linkUrl = base + "h5/link?articleId=" + id;
                }
                articles.add(a);
                articleById.put(id, a);
            }
        }
        articles.sort(Comparator.comparingLong(a -> -a.publishAt));
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // start data, channels, configuration
        get("dataAgg/xhrb/xhrbjkStartData", this::startData);
        get("channel/channelVersion", r -> ok(seed.get("version")));
        get("channel/channelConfig/{key}", this::channelConfig);
        get("channel/channelNavigation", r -> ok(seed.get("navigation")));
        get("channel/columnSonList", this::columnSonList);
        get("channel/list", this::channelList);
        // articles
        get("article/sourceList", this::sourceList);
        get("article/info", this::articleInfo);
        get("article/search", this::search);
        post("voice/compose", this::voiceCompose);
        // specials and banners
        get("specialOpen/booth/list", this::boothList);
        get("specialOpen/special/list", this::specialList);
        get("specialOpen/special/getInfo", this::specialInfo);
        get("specialOpen/specialNewArticle/list", this::specialNewArticles);
        // live, activities, votes
        get("live/list", this::liveList);
        get("activityType/list", r -> ok(project(list("activityTypes"), o -> map("id", o.get("id").getAsInt(), "name", str(o, "name")))));
        get("activity/activityList", this::activityList);
        get("voteOpen/vote/list", this::voteList);
        // subscriptions
        get("subscribeOpen/subscribeType/list", r -> ok(project(list("subscribeTypes"), o -> map("id", o.get("id").getAsInt(), "name", str(o, "name")))));
        get("subscribeOpen/subscribe/list", this::subscribeList);
        get("submissionOpen/submissiontheme/list", this::themeList);
        // account
        post("sso/sendSms", this::sendSms);
        post("sso/productUserLogin", this::passwordLogin);
        post("sso/identifyLogin", this::codeLogin);
        post("sso/weChatLogin", this::weChatLogin);
        post("sso/weChatBingLogin", this::weChatBind);
        post("sso/userRegister", this::register);
        post("sso/forgetPassword", this::forgetPassword);
        // logged-in calls
        product("GET", "_product_/user/getUserInfo", this::userInfo);
        product("POST", "_product_/user/updateProductUser", this::updateUser);
        product("POST", "_product_/user/updateProductUserMobile", this::updateMobile);
        product("GET", "_product_/user/userLogOff", this::logOff);
        product("GET", "_product_/userBehavior/list", this::behaviourList);
        product("GET", "_product_/subscribeUserAccess/list", this::mySubscriptions);
        product("POST", "_product_/subscribeUserAccess/createSubscribeUserAccess", this::subscribe);
        product("POST", "_product_/subscribeUserAccess/deleteSubscribeUserAccess", this::unsubscribe);
        product("GET", "_product_/activity/mylist", this::myActivities);
        product("GET", "_product_/submission/submissionArticleList", (r, u) -> touGao(u.submissions, r));
        product("GET", "_product_/activity/manuscript/myList", (r, u) -> touGao(u.manuscripts, r));
        product("GET", "_product_/submission/getInfo", this::submissionInfo);
        product("POST", "_product_/submission/updateSubmissionArticle", this::updateSubmission);
        product("POST", "_product_/file/upload", this::upload);
        // what the app loads besides the API: pictures, H5 pages and the update's package
        http.get("upload/{name}", this::image);
        get("download/{name}", this::download);
        get("h5/{page}", this::h5);
        get("h5/{dir}/{page}", this::h5);
    }

    private interface UserHandler {
        Object handle(Http.Request r, User user) throws Exception;
    }

    private void get(String path, Http.Handler h) {
        http.get(path, locked(h));
    }

    private void post(String path, Http.Handler h) {
        http.post(path, locked(h));
    }

    private Http.Handler locked(Http.Handler h) {
        return r -> {
            synchronized (this) {
                return h.handle(r);
            }
        };
    }

    /** A `_product_` route: answers status false (code 401) unless the Authorization header holds a live token. */
    private void product(String method, String path, UserHandler h) {
        Http.Handler checked = r -> {
            User user = tokenUser(r.header("Authorization"));
            return user == null ? fail(401, "请先登录") : h.handle(r, user);
        };
        if (method.equals("GET")) get(path, checked);
        else post(path, checked);
    }

    private User tokenUser(String token) {
        if (token == null) return null;
        if (token.startsWith("Bearer ")) token = token.substring(7);
        Integer id = tokens.get(token.trim());
        return id == null ? null : users.get(id);
    }

    // ---------------------------------------------------------------- start data and channels

    private Object startData(Http.Request r) {
        String userToken = r.param("userToken");
        return ok(map("checkUserIdentity", userToken != null && tokenUser(userToken) != null,
                "bootPage", seed.get("bootPage"),
                "lastVersion", seed.get("version")));
    }

    private Object channelConfig(Http.Request r) {
        JsonElement content = seed.getAsJsonObject("config").get(r.param("key"));
        return content == null ? fail(404, "没有该配置") : ok(map("content", content.getAsString()));
    }

    private Object columnSonList(Http.Request r) {
        int parent = r.intParam("parentId", 0);
        List<Object> out = new ArrayList<>();
        for (JsonObject c : list("columns")) {
            if (intOf(c, "parentId") == parent && intOf(c, "specialId") == 0) {
                out.add(map("id", c.get("id").getAsInt(), "name", str(c, "name"), "checkStatus", false));
            }
        }
        return ok(out);
    }

    private Object channelList(Http.Request r) {
        int special = r.intParam("specialId", 0);
        List<Object> out = new ArrayList<>();
        for (JsonObject c : list("columns")) {
            if (intOf(c, "specialId") == special && (special != 0 || intOf(c, "parentId") == 0)) {
                out.add(map("id", c.get("id").getAsInt(), "name", str(c, "name"), "type", "column"));
            }
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- articles

    /** Column ids of a column and all columns below it. */
    private Set<Integer> columnTree(int id) {
        Set<Integer> ids = new LinkedHashSet<>();
        ids.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject c : list("columns")) {
                if (ids.contains(intOf(c, "parentId")) && ids.add(c.get("id").getAsInt())) grew = true;
            }
        }
        return ids;
    }

    private Object sourceList(Http.Request r) {
        int columnId = r.intParam("columnId", 0);
        boolean recommendOnly = "1".equals(r.param("isRecommend"));
        int specialId = r.intParam("specialId", 0);
        int siteId = r.intParam("subscribeSiteId", 0);
        String type = r.param("type");
        Set<Integer> columns = null;
        if (columnId > 0 && columnId != seed.get("recommendColumn").getAsInt()) {
            if (findById(list("columns"), columnId) == null) return fail(404, "栏目不存在");
            columns = columnTree(columnId);
        } else if (columnId > 0) {
            recommendOnly = true; // the "推荐" column lists the recommended articles of every column
        }
        Set<Integer> specialColumns = new LinkedHashSet<>();
        if (specialId > 0) {
            for (JsonObject c : list("columns")) if (intOf(c, "specialId") == specialId) specialColumns.add(c.get("id").getAsInt());
        }
        List<Object> out = new ArrayList<>();
        for (Article a : articles) {
            if (columns != null && !columns.contains(a.columnId)) continue;
            if (recommendOnly && !a.recommend) continue;
            if (specialId > 0 && !specialColumns.contains(a.columnId)) continue;
            if (siteId > 0 && a.siteId != siteId) continue;
            if (type != null && !type.isEmpty() && !type.equals(a.sourceType)) continue;
            out.add(map("sourceType", a.sourceType, "forkId", a.id, "forkInfo", a));
        }
        return ok(page(out, r));
    }

    private Object articleInfo(Http.Request r) {
        Article a = articleById.get(r.intParam("forkid", 0));
        String type = r.param("sourceType");
        if (a == null || (type != null && !type.isEmpty() && !type.equals(a.sourceType))) return fail(404, "文章不存在");
        return ok(map("title", a.title, "videoDesc", a.videoDesc, "content", a.content));
    }

    private Object search(Http.Request r) {
        String keyword = r.param("keyword") == null ? "" : r.param("keyword").trim().toLowerCase();
        if (keyword.isEmpty()) return fail(400, "请输入搜索关键词");
        List<Object> out = new ArrayList<>();
        for (Article a : articles) {
            if (a.title.toLowerCase().contains(keyword) || a.originalTitle.toLowerCase().contains(keyword)) {
                out.add(map("id", a.id, "title", a.title, "thumbUrl", a.thumbUrl, "originalTitle", a.originalTitle,
                        "publishAt", a.publishAt, "sourceType", a.sourceType));
            }
        }
        return ok(page(out, r));
    }

    /** A spoken-text stand-in: base64 of a WAV with one short tone per character of the text. */
    private Object voiceCompose(Http.Request r) {
        String text = r.param("text");
        if (text == null || text.trim().isEmpty()) return fail(400, "合成文本不能为空");
        return ok(Base64.getEncoder().encodeToString(wav(text.trim())));
    }

    // ---------------------------------------------------------------- specials and banners

    private Object boothList(Http.Request r) {
        int navigationId = r.intParam("navigationId", 0);
        String type = r.param("type");
        List<Object> out = new ArrayList<>();
        for (JsonObject b : list("booths")) {
            if (b.get("navigationId").getAsInt() != navigationId) continue;
            if (type != null && !type.isEmpty() && !type.equals(str(b, "type"))) continue;
            List<Object> items = new ArrayList<>();
            int n = 0;
            for (JsonElement e : b.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                items.add(map("picUrl", base + "upload/booth-" + b.get("id").getAsInt() + "-" + (++n) + ".png",
                        "type", str(i, "type"), "relationData", str(i, "relationData"),
                        "title", i.has("title") ? str(i, "title") : titleOf(str(i, "type"), str(i, "relationData"))));
            }
            out.add(map("boothItems", items));
        }
        return ok(page(out, r));
    }

    /** The title of what a banner item opens: an article (by its source type), special, activity or live. */
    private String titleOf(String type, String id) {
        int n = id.matches("\\d+") ? Integer.parseInt(id) : 0;
        String list = type.equals("special") ? "specials" : type.equals("activity") ? "activities" : type.equals("live") ? "lives" : null;
        if (list == null) {
            Article a = articleById.get(n);
            return a == null ? null : a.title;
        }
        JsonObject o = findById(list(list), n);
        return o == null ? null : str(o, "title");
    }

    private Object specialList(Http.Request r) {
        boolean recommendOnly = "1".equals(r.param("isRecommend"));
        List<Object> out = new ArrayList<>();
        for (JsonObject s : list("specials")) {
            if (recommendOnly && intOf(s, "isRecommend") != 1) continue;
            out.add(map("id", s.get("id").getAsInt(), "title", str(s, "title"), "thumbUrl", specialThumb(s)));
        }
        return ok(page(out, r));
    }

    private Object specialInfo(Http.Request r) {
        JsonObject s = findById(list("specials"), r.intParam("id", 0));
        if (s == null) return fail(404, "专题不存在");
        return ok(map("id", s.get("id").getAsInt(), "title", str(s, "title"), "thumbUrl", specialThumb(s), "desc", str(s, "desc")));
    }

    private String specialThumb(JsonObject s) {
        return base + "upload/special-" + s.get("id").getAsInt() + ".png";
    }

    /** The newest articles of the first recommended special, with the name of its first column. */
    private Object specialNewArticles(Http.Request r) {
        for (JsonObject s : list("specials")) {
            if (intOf(s, "isRecommend") != 1) continue;
            int specialId = s.get("id").getAsInt();
            String columnName = null;
            Set<Integer> columns = new LinkedHashSet<>();
            for (JsonObject c : list("columns")) {
                if (intOf(c, "specialId") != specialId) continue;
                if (columnName == null) columnName = str(c, "name");
                columns.add(c.get("id").getAsInt());
            }
            List<Object> items = new ArrayList<>();
            for (Article a : articles) {
                if (columns.contains(a.columnId) && items.size() < 4) items.add(map("sourceType", a.sourceType, "forkInfo", a));
            }
            return ok(map("columnInfo", map("name", columnName), "specialInfo", map("id", specialId), "articleList", items));
        }
        return fail(404, "暂无专题");
    }

    // ---------------------------------------------------------------- live, activities, votes

    private Object liveList(Http.Request r) {
        int status = r.intParam("status", 0);
        List<Object> out = new ArrayList<>();
        for (JsonObject l : list("lives")) {
            if (status != 0 && l.get("status").getAsInt() != status) continue;
            int id = l.get("id").getAsInt();
            out.add(map("id", id, "title", str(l, "title"), "status", l.get("status").getAsInt(),
                    "backgroundThumb", base + "upload/live-" + id + ".png", "viewCount", l.get("viewCount").getAsInt(),
                    "clickCount", l.get("clickCount").getAsInt(), "createAt", now + l.get("days").getAsLong() * DAY));
        }
        return ok(page(out, r));
    }

    private Map<String, Object> activityRow(JsonObject a) {
        int id = a.get("id").getAsInt();
        return map("id", id, "title", str(a, "title"), "clickCount", a.get("clickCount").getAsInt(),
                "activityStartAt", now + a.get("startDays").getAsLong() * DAY,
                "activityEndAt", now + a.get("endDays").getAsLong() * DAY,
                "type", a.get("type").getAsInt(), "typeId", a.get("typeId").getAsInt(),
                "activityUserAccessCount", a.get("accessCount").getAsInt(),
                "manuscriptCount", a.get("manuscriptCount").getAsInt(),
                "thumb", base + "upload/activity-" + id + ".png");
    }

    private Object activityList(Http.Request r) {
        boolean recommendOnly = "1".equals(r.param("isRecommend"));
        int typeId = r.intParam("typeId", -1);
        List<Object> out = new ArrayList<>();
        for (JsonObject a : list("activities")) {
            if (recommendOnly && intOf(a, "isRecommend") != 1) continue;
            if (typeId > 0 && a.get("typeId").getAsInt() != typeId) continue;
            out.add(activityRow(a));
        }
        return ok(page(out, r));
    }

    private Object voteList(Http.Request r) {
        return ok(page(project(list("votes"), v -> map("id", v.get("id").getAsInt(), "title", str(v, "title"),
                "clickCount", v.get("clickCount").getAsInt(), "startAt", now + v.get("startDays").getAsLong() * DAY,
                "endAt", now + v.get("endDays").getAsLong() * DAY,
                "thumb", base + "upload/vote-" + v.get("id").getAsInt() + ".png")), r));
    }

    // ---------------------------------------------------------------- subscriptions and themes

    private String siteLogo(int id) {
        return base + "upload/site-" + id + ".png";
    }

    private Object subscribeList(Http.Request r) {
        int type = r.intParam("type", 0);
        User user = users.get(r.intParam("userId", 0));
        List<Object> out = new ArrayList<>();
        for (JsonObject s : list("sites")) {
            int id = s.get("id").getAsInt();
            if (type != 0 && s.get("typeId").getAsInt() != type) continue;
            out.add(map("id", id, "name", str(s, "name"), "logoUrl", siteLogo(id),
                    "ifSubscribe", user != null && user.subscriptions.contains(id) ? 1 : 0));
        }
        return ok(page(out, r));
    }

    private Object themeList(Http.Request r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject t : list("themes")) {
            long begin = now + t.get("beginDays").getAsLong() * DAY;
            long end = now + t.get("endDays").getAsLong() * DAY;
            if (end < System.currentTimeMillis()) continue;
            int id = t.get("id").getAsInt();
            // 1 = waiting to open, 2 = collecting now
            out.add(map("id", id, "title", str(t, "title"), "beginTime", begin, "endTime", end,
                    "thumbUrl", base + "upload/theme-" + id + ".png", "status", System.currentTimeMillis() < begin ? 1 : 2));
        }
        return ok(page(out, r));
    }

    // ---------------------------------------------------------------- SMS codes and accounts

    private static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static boolean isMd5(String s) {
        return s != null && s.matches("[0-9a-fA-F]{32}");
    }

    private Object sendSms(Http.Request r) {
        String mobile = r.param("mobile");
        if (!isMobile(mobile)) return fail(400, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        String key = UUID.randomUUID().toString().replace("-", "");
        codes.put(key, new SmsCode(mobile, code, System.currentTimeMillis() + CODE_LIFETIME));
        http.console("SMS to " + mobile + ": code " + code + " (codeKey " + key + ")");
        return ok(map("status", true, "message", "验证码已发送", "data", key));
    }

    /** Null when the code was sent to this mobile under this key and is still valid (it is then used up). */
    private String checkCode(String key, String value, String mobile) {
        SmsCode c = key == null ? null : codes.get(key);
        if (c == null || c.expires < System.currentTimeMillis()) return "验证码已失效，请重新获取";
        if (!c.mobile.equals(mobile)) return "验证码与手机号不符";
        if (!c.code.equals(value == null ? "" : value.trim())) return "验证码错误";
        codes.remove(key);
        return null;
    }

    private User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private Map<String, Object> login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return ok(token, "登录成功");
    }

    private Object passwordLogin(Http.Request r) {
        User user = userByMobile(r.param("userName"));
        String password = r.param("password");
        if (user == null || password == null || !user.password.equalsIgnoreCase(password)) return fail(400, "账号或密码错误");
        return login(user);
    }

    private Object codeLogin(Http.Request r) {
        String mobile = r.param("mobile");
        String error = checkCode(r.param("codeKey"), r.param("codeValue"), mobile);
        if (error != null) return fail(400, error);
        User user = userByMobile(mobile);
        return user == null ? fail(404, "该手机号未注册，请先注册") : login(user);
    }

    private Object weChatLogin(Http.Request r) {
        String openid = r.param("openid");
        for (User u : users.values()) {
            if (openid != null && !openid.isEmpty() && openid.equals(u.weChatToken)) return login(u);
        }
        return fail(404, "该微信未绑定手机号");
    }

    /** Binds a WeChat openid to the mobile's account (made when there is none) and logs in. */
    private Object weChatBind(Http.Request r) {
        String mobile = r.param("mobile");
        String openid = r.param("weChatToken");
        String password = r.param("password");
        if (openid == null || openid.isEmpty()) return fail(400, "缺少微信授权");
        String error = checkCode(r.param("codeKey"), r.param("codeValue"), mobile);
        if (error != null) return fail(400, error);
        User user = userByMobile(mobile);
        if (user == null) {
            if (!isMd5(password)) return fail(400, "密码格式不正确");
            user = newUser(mobile, r.param("likeName"), password, mobile + "@mail.example");
        } else if (password == null || !user.password.equalsIgnoreCase(password)) {
            return fail(400, "该手机号已注册，密码错误");
        }
        user.weChatToken = openid;
        return login(user);
    }

    private User newUser(String mobile, String likeName, String password, String email) {
        User user = new User();
        user.id = ++nextUserId;
        user.mobile = mobile;
        user.likeName = likeName == null || likeName.trim().isEmpty() ? "用户" + mobile.substring(7) : likeName.trim();
        user.password = password.toLowerCase();
        user.email = email;
        users.put(user.id, user);
        return user;
    }

    private Object register(Http.Request r) {
        String mobile = r.param("mobile");
        String password = r.param("password");
        String email = r.param("email");
        if (!isMobile(mobile)) return fail(400, "手机号格式不正确");
        if (!isMd5(password)) return fail(400, "密码格式不正确");
        String error = checkCode(r.param("codeKey"), r.param("codeValue"), mobile);
        if (error != null) return fail(400, error);
        if (userByMobile(mobile) != null) return fail(409, "手机号已被占用");
        for (User u : users.values()) if (email != null && email.equalsIgnoreCase(u.email)) return fail(409, "邮箱已被占用");
        newUser(mobile, r.param("likeName"), password, email);
        return ok(null, "注册成功");
    }

    private Object forgetPassword(Http.Request r) {
        String mobile = r.param("mobile");
        String password = r.param("password");
        if (!isMd5(password)) return fail(400, "密码格式不正确");
        String error = checkCode(r.param("codeKey"), r.param("codeValue"), mobile);
        if (error != null) return fail(400, error);
        User user = userByMobile(mobile);
        if (user == null) return fail(404, "该手机号未注册");
        user.password = password.toLowerCase();
        return ok(null, "密码已重置，请重新登录");
    }

    // ---------------------------------------------------------------- the logged-in user

    private Object userInfo(Http.Request r, User u) {
        return ok(map("userModel", map("id", u.id, "likeName", u.likeName, "mobile", u.mobile, "email", u.email),
                "userIntegral", u.integral));
    }

    /** The body's id, when given, must be the logged-in user's. */
    private boolean otherUser(Http.Request r, String name, User u) {
        String id = r.param(name);
        return id != null && !id.isEmpty() && !id.equals(String.valueOf(u.id));
    }

    /**
     * Nickname alone needs no code; with codeKey/codeValue (sent to the account's own mobile) the
     * password may change too.
     */
    private Object updateUser(Http.Request r, User u) {
        if (otherUser(r, "id", u)) return fail(403, "不能修改其他用户的信息");
        String likeName = r.param("likeName");
        String password = r.param("password");
        boolean withCode = r.param("codeKey") != null;
        if (withCode) {
            String mobile = r.param("mobile") == null ? u.mobile : r.param("mobile");
            if (!mobile.equals(u.mobile)) return fail(400, "手机号与当前账号不符");
            String error = checkCode(r.param("codeKey"), r.param("codeValue"), mobile);
            if (error != null) return fail(400, error);
        } else if (password != null) {
            return fail(400, "修改密码需要验证码");
        }
        if (password != null && !isMd5(password)) return fail(400, "密码格式不正确");
        if (likeName != null && likeName.trim().isEmpty()) return fail(400, "昵称不能为空");
        if (likeName != null) u.likeName = likeName.trim();
        if (password != null) u.password = password.toLowerCase();
        return ok(null, password != null ? "密码修改成功" : "修改成功");
    }

    private Object updateMobile(Http.Request r, User u) {
        if (otherUser(r, "id", u)) return fail(403, "不能修改其他用户的信息");
        String mobile = r.param("mobile");
        if (!isMobile(mobile)) return fail(400, "手机号格式不正确");
        String error = checkCode(r.param("codeKey"), r.param("codeValue"), mobile);
        if (error != null) return fail(400, error);
        User other = userByMobile(mobile);
        if (other != null && other != u) return fail(409, "该手机号已被占用");
        u.mobile = mobile;
        return ok(null, "手机号修改成功");
    }

    private Object logOff(Http.Request r, User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        return ok(null, "账号已注销");
    }

    private Object behaviourList(Http.Request r, User u) {
        if (otherUser(r, "userId", u)) return fail(403, "不能查看其他用户的记录");
        String action = r.param("actionType");
        String sourceType = r.param("sourceType");
        String status = r.param("status");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : u.behaviours) {
            Article a = articleById.get((Integer) b.get("articleId"));
            if (a == null || (action != null && !action.equals(b.get("actionType")))) continue;
            if (sourceType != null && !sourceType.isEmpty() && !sourceType.equals(a.sourceType)) continue;
            if (status != null && !status.isEmpty() && !status.equals(String.valueOf(b.get("status")))) continue;
            String firstThumb = a.thumbUrl == null || a.thumbUrl.isEmpty() ? "" : a.thumbUrl.split(",")[0];
            out.add(map("userName", u.likeName, "content", b.get("content"), "title", a.title, "createAt", b.get("createAt"),
                    "thumbUrl", firstThumb, "originalTitle", a.originalTitle, "sourceType", a.sourceType, "forkId", a.id,
                    "articleType", a.siteId > 0 ? "subscribe" : "article", "sourceId", a.id, "status", b.get("status")));
        }
        return ok(page(out, r));
    }

    private Object mySubscriptions(Http.Request r, User u) {
        List<Object> out = new ArrayList<>();
        for (int id : u.subscriptions) {
            JsonObject s = findById(list("sites"), id);
            if (s != null) out.add(map("id", id, "name", str(s, "name"), "logoUrl", siteLogo(id)));
        }
        return ok(page(out, r));
    }

    private Object subscribe(Http.Request r, User u) {
        if (otherUser(r, "userId", u)) return fail(403, "用户不符");
        int siteId = r.intParam("subscribeId", 0);
        if (findById(list("sites"), siteId) == null) return fail(404, "订阅号不存在");
        u.subscriptions.add(siteId);
        return ok(null, "订阅成功");
    }

    private Object unsubscribe(Http.Request r, User u) {
        if (otherUser(r, "userId", u)) return fail(403, "用户不符");
        return u.subscriptions.remove(r.intParam("subscribeId", 0)) ? ok(null, "已取消订阅") : fail(404, "未订阅该订阅号");
    }

    private Object myActivities(Http.Request r, User u) {
        List<Object> out = new ArrayList<>();
        for (int id : u.activities) {
            JsonObject a = findById(list("activities"), id);
            if (a == null) continue;
            Map<String, Object> row = activityRow(a);
            out.add(map("activityinfo", java.util.Collections.singletonList(map("id", id, "title", row.get("title"),
                    "activityStartAt", row.get("activityStartAt"), "activityEndAt", row.get("activityEndAt"), "thumb", row.get("thumb")))));
        }
        return ok(page(out, r));
    }

    /** TouGaoBean: {status, message, data: one page of drafts, total}. */
    private Object touGao(List<Map<String, Object>> drafts, Http.Request r) {
        List<Map<String, Object>> sorted = new ArrayList<>(drafts);
        sorted.sort(Comparator.comparingLong(d -> -(Long) d.get("createAt")));
        Map<String, Object> answer = ok(page(sorted, r));
        answer.put("total", drafts.size());
        return answer;
    }

    private Map<String, Object> submission(User u, int id) {
        for (Map<String, Object> s : u.submissions) if ((Integer) s.get("id") == id) return s;
        return null;
    }

    private Object submissionInfo(Http.Request r, User u) {
        Map<String, Object> s = submission(u, r.intParam("id", 0));
        return s == null ? fail(404, "稿件不存在") : ok(s);
    }

    /** Saves a submission: updates the user's one with the body's id, or makes a new one. status 0 keeps it a draft. */
    private Object updateSubmission(Http.Request r, User u) {
        int id = r.intParam("id", 0);
        Map<String, Object> s;
        if (id > 0) {
            s = submission(u, id);
            if (s == null) return fail(404, "稿件不存在");
        } else {
            s = map("id", ++nextDraftId, "title", "", "createAt", System.currentTimeMillis(), "status", 0);
            u.submissions.add(s);
        }
        if (r.param("title") != null) s.put("title", r.param("title"));
        if (r.param("content") != null) s.put("content", r.param("content"));
        if (r.param("thumb") != null) s.put("thumb", r.param("thumb"));
        if (r.param("thumbUrl") != null) s.put("thumbUrl", r.param("thumbUrl"));
        s.put("status", r.intParam("status", 1) == 0 ? 0 : 1);
        return ok(s, "保存成功");
    }

    private Object upload(Http.Request r, User u) {
        byte[] bytes = r.files.get("file");
        if (bytes == null || bytes.length == 0) return fail(400, "没有上传文件");
        String name = "u" + u.id + "-" + System.nanoTime() + "." + extension(bytes);
        String url = http.store(name, bytes);
        uploads.put(name, bytes);
        // fileurl: where the bytes are served; filedir: the path below Const.WEB_IMAG_URL (upload/)
        return ok(map("fileurl", url, "filedir", name), "上传成功");
    }

    private static String extension(byte[] b) {
        if (b.length > 3 && (b[0] & 0xFF) == 0x89 && b[1] == 'P') return "png";
        if (b.length > 2 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8) return "jpg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        return "bin";
    }

    // ---------------------------------------------------------------- pictures and H5 pages

    /** Uploaded files by name; any other *.png name gets a generated solid picture. */
    private Object image(Http.Request r) {
        String name = r.param("name");
        byte[] uploaded = uploads.get(name);
        if (uploaded != null) {
            String ext = name.substring(name.lastIndexOf('.') + 1);
            return new Http.Raw(200, ext.equals("bin") ? "application/octet-stream" : "image/" + (ext.equals("jpg") ? "jpeg" : ext), uploaded);
        }
        if (!name.endsWith(".png")) return new Http.Raw(404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
        return new Http.Raw(200, "image/png", images.computeIfAbsent(name, SeveralmediaServer::png));
    }

    /** download/{name}, the package lastVersion offers: a small zip (nothing here installs it). */
    private Object download(Http.Request r) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The package installer on Android cannot install this archive as an app. A real APK must
        // contain an AndroidManifest.xml, and this zip holds only README.txt, even though it is
        // served with the APK content type.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("severalmedia " + str(seed.getAsJsonObject("version"), "number") + " (stand-in download)\n").getBytes(StandardCharsets.UTF_8));
        }
        return new Http.Raw(200, "application/vnd.android.package-archive", out.toByteArray());
    }

    private Object h5(Http.Request r) {
        String page = r.vars.containsKey("dir") ? r.param("dir") + "/" + r.param("page") : r.param("page");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(page)).append("</title></head><body><h1>").append(escape(page)).append("</h1><ul>");
        for (Map.Entry<String, String> q : r.params.entrySet()) {
            html.append("<li>").append(escape(q.getKey())).append(" = ").append(escape(q.getValue())).append("</li>");
        }
        html.append("</ul>");
        String articleId = r.params.containsKey("articleId") ? r.params.get("articleId") : r.params.get("id");
        if (page.equals("article-detail") || page.equals("link")) {
            Article a = articleId == null || !articleId.matches("\\d+") ? null : articleById.get(Integer.parseInt(articleId));
            if (a != null) html.append("<h2>").append(escape(a.title)).append("</h2>").append(a.videoDesc != null ? a.videoDesc : a.content);
        }
        html.append("</body></html>");
        return new Http.Raw(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 160x100 PNG of one colour chosen from the name. */
    static byte[] png(String name) {
        int[] palette = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0x90A4AE};
        int rgb = palette[Math.floorMod(name.hashCode(), palette.length)];
        int w = 160, h = 100;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, p = 0; y < h; y++) {
            raw[p++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0}; // 8-bit RGB
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = new byte[8];
        putInt(head, 0, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(t, 0, head, 4, 4);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] tail = new byte[4];
        putInt(tail, 0, (int) crc.getValue());
        out.write(head, 0, 8);
        out.write(data, 0, data.length);
        out.write(tail, 0, 4);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    /** 8 kHz 8-bit mono PCM WAV: 100 ms of tone per character (pitch from the character) and 20 ms of silence. */
    static byte[] wav(String text) {
        int rate = 8000, tone = rate / 10, gap = rate / 50;
        int[] chars = text.codePoints().toArray();
        int samples = chars.length * (tone + gap);
        byte[] b = new byte[44 + samples];
        System.arraycopy("RIFF".getBytes(StandardCharsets.US_ASCII), 0, b, 0, 4);
        putIntLE(b, 4, 36 + samples);
        System.arraycopy("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, b, 8, 8);
        putIntLE(b, 16, 16);      // fmt chunk size
        putShortLE(b, 20, 1);     // PCM
        putShortLE(b, 22, 1);     // mono
        putIntLE(b, 24, rate);
        putIntLE(b, 28, rate);    // bytes per second
        putShortLE(b, 32, 1);     // block align
        putShortLE(b, 34, 8);     // bits per sample
        System.arraycopy("data".getBytes(StandardCharsets.US_ASCII), 0, b, 36, 4);
        putIntLE(b, 40, samples);
        int p = 44;
        for (int c : chars) {
            double freq = Character.isWhitespace(c) ? 0 : 220 + c % 220;
            for (int i = 0; i < tone; i++) b[p++] = (byte) (128 + Math.round(32 * Math.sin(2 * Math.PI * freq * i / rate)));
            for (int i = 0; i < gap; i++) b[p++] = (byte) 128;
        }
        return b;
    }

    private static void putIntLE(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >>> (8 * i));
    }

    private static void putShortLE(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >>> 8);
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> ok(Object data) {
        return ok(data, "成功");
    }

    private static Map<String, Object> ok(Object data, String message) {
        return map("status", true, "code", 200, "message", message, "data", data);
    }

    private static Map<String, Object> fail(int code, String message) {
        return map("status", false, "code", code, "message", message, "data", null);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One page of a list: page counts from 0, pageSize defaults to 20. */
    private static <T> List<T> page(List<T> all, Http.Request r) {
        int size = Math.max(1, r.intParam("pageSize", 20));
        int from = Math.max(0, r.intParam("page", 0)) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<Object> project(List<JsonObject> rows, java.util.function.Function<JsonObject, Object> f) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : rows) out.add(f.apply(o));
        return out;
    }

    private static JsonObject findById(List<JsonObject> rows, int id) {
        for (JsonObject o : rows) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOf(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static List<String> strings(JsonObject o, String name) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(name)) out.add(e.getAsString());
        return out;
    }
}
