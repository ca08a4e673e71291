/*
 * Stand-in backend of the fenvinia app: the 64 paths its repositories call, over in-memory state
 * seeded from stubs/server/data/fenvinia.json (articles are generated from its templates). Every
 * answer is the app's BaseResp {code, data, msg}; data is the payload as JSON text (the app parses it
 * a second time), code 401 means "not logged in". Calls that need a login read the raw token from the
 * Authorization header. Captcha images and SMS codes are made here; both codes are printed on the
 * server console. Images (upload/{name}) and H5 pages (h5/{page}) are served here too.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FenviniaServer {

    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;
    private static final long SMS_LIFETIME = 5 * MINUTE;
    private static final String HEALTH_PARENT = "100009";
    private static final String FLASH_CHANNEL = "9999";
    private static final String CAPTCHA_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    // ------------------------------------------------------------------ beans (app field names)

    /** ArticleInfo: the non-transient fields are what the app reads, by the app's names. */
    static class Article implements Cloneable {
        String id;
        String artId;
        String title;
        String content;
        String description;
        String videoUrl;
        String videoTime;
        Integer videoStyle;
        String liveUrl;
        String liveStartTime;
        Integer bannerTitle;
        String clickNum;
        String playNum;
        Integer readShowType;
        String virtualReadNum;
        String channelId;
        String artChannelId;
        String parentId;
        String channelName;
        String createTime;
        String videoRemark;
        String liveRemark;
        String updateTime;
        String pushTime;
        String publishTime;
        String artType;
        String sourceName;
        boolean isLiked;
        String h5Url;
        Integer liveStatus;
        String shareUrl;
        String shareImageUrl;
        Integer advertisingFlag;
        Integer specialModel;
        Integer artStatus;
        Integer appImageType;
        String appImageOne;
        String appImageTwo;
        String appImageThree;
        String topImage;
        List<Article> artChanList;
        List<Article> specialChildren;
        String radioUrl;
        String commentFlag;
        String zanFlag;
        String isEnshrine;
        /** What the article is: image, video, live, h5, special, flash, ad. */
        transient String kind;
        transient long time;
        transient boolean banner;
        transient boolean top;
        transient boolean feed;
        transient int reads;
        transient int shares;

        Article copy() {
            try {
                return (Article) clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** ChannelInfo: home channels, child channels, health accounts, video channels, departments. */
    static class Channel implements Cloneable {
        String id;
        String channelName;
        Integer healthShowType;
        Integer healthPos;
        Integer isShowDoctor;
        /** The same as isShowDoctor, under the name fastjson gives a Kotlin `isShowDoctor: Int`. */
        Integer showDoctor;
        Integer focusType;
        String topImage;
        String keyword;
        String description;
        String parentId;
        transient List<String> children = new ArrayList<>();
        transient String house;
        transient boolean hidden;
        transient boolean recommend;
        transient boolean specials;
        transient boolean allVideos;

        Channel copy() {
            try {
                return (Channel) clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static class Comment {
        String id;
        String userImage;
        String userName;
        String content;
        String createTime;
        String zanNum;
        boolean isLiked;
        int messageType;
        transient String artId;
        transient long time;
        transient int zan;
    }

    /** LiveMasterInfo: a post of the live host. */
    static class LiveChat {
        String createTime;
        String content;
        String title;
        String type;
        String imageUrl;
        String videoUrl;
        transient long time;
    }

    /** UserInfo; the transient fields stay on the server. */
    static class User {
        String id;
        String mobile;
        String nickName;
        String headImg;
        String appDescription;
        String wxNickName;
        String qqNickName;
        transient String password;
        transient String wxOpenId;
        transient String qqOpenId;
        /** artId -> time collected. */
        transient final Map<String, Long> collections = new LinkedHashMap<>();
        /** artIds, newest read first. */
        transient final List<String> history = new ArrayList<>();
        /** health account ids followed, in follow order. */
        transient final Set<String> follows = new LinkedHashSet<>();
    }

    static class Question {
        String id;
        String des;
        String url;
        String auditState;
        String sendTime;
        String replyState;
        String replyContent;
        String replyTime;
        String image;
        String doctorName;
        String hospital;
        List<String> topics;
        transient String userId;
        transient long time;
    }

    /** ActivityModel (id is extra: the detail call sends it back). */
    static class Activity {
        String id;
        String title;
        String clickCount;
        long activityStartAt;
        long activityEndAt;
        String activityUrl;
        String thumb;
        String viewCount;
        String quota;
        String statusName;
        Integer status;
        String posterUrl;
        transient boolean recommend;
    }

    /** HealthLabelModel. */
    static class House {
        String id;
        String typeName;
    }

    /** DiseaseChannelInfo. */
    static class Disease {
        String name;
        String channelId;
        transient String letter;
        transient String group;
        transient String department;
    }

    static class Special {
        Article article;
        String ownChannel;
        final List<String> children = new ArrayList<>();
        boolean recommend;
    }

    static class Version {
        String appVersion;
        String upgradeContent;
        String appDownloadUrl;
        Integer isForceUpgrade;
    }

    /** The app's BaseResp: data is JSON text. */
    static class Resp {
        int code;
        String data;
        String msg;
    }

    /** An answer with a code other than 200. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(500, msg);
        }
    }

    static class SmsCode {
        final String code;
        final long expires;

        SmsCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    // ------------------------------------------------------------------ state

    private static volatile FenviniaServer current;

    private final Http http = new Http("fenvinia");
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private String base;
    private long now;
    private JsonObject seed;

    private final Map<String, Channel> channels = new LinkedHashMap<>();
    private final List<String> homeChannels = new ArrayList<>();
    private final List<String> videoChannels = new ArrayList<>();
    private final List<House> houses = new ArrayList<>();
    private final List<Channel> departments = new ArrayList<>();
    private final List<Disease> diseases = new ArrayList<>();
    private final List<Article> articles = new ArrayList<>();
    private final Map<String, Article> byArtId = new HashMap<>();
    private final Map<String, Article> byId = new HashMap<>();
    private final List<Special> specials = new ArrayList<>();
    private final List<Article> actArticles = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, List<LiveChat>> liveChats = new HashMap<>();
    private final List<Activity> activities = new ArrayList<>();
    private final List<Question> questions = new ArrayList<>();
    private final Map<String, Integer> hotKeywords = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Map<String, JsonObject> adverts = new LinkedHashMap<>();
    private JsonObject initInfo;
    private String advertType;
    private Version version;
    private int serial;
    private int nextUserId = 10001;
    private int nextCommentId = 1;
    private int nextQuestionId = 1;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8481);
    }

    /** Starts the server on the port (0 = any free one) and returns its Http, e.g. to stop it. */
    public static Http start(int port) throws IOException {
        FenviniaServer server = new FenviniaServer();
        current = server;
        return server.run(port);
    }

    // ------------------------------------------------------------------ hooks for tests (last server started)

    /** Sets the version getVersionByApp answers (the app is 2.1.2; a higher one offers an upgrade). */
    public static void setVersion(String appVersion, int isForceUpgrade) {
        FenviniaServer s = current;
        synchronized (s) {
            s.version.appVersion = appVersion;
            s.version.isForceUpgrade = isForceUpgrade;
        }
    }

    /** Picks the open-screen advert todayAdv answers: "1" image, "2" carousel, "3" gif, "4" video, null none. */
    public static void setAdvert(String type) {
        FenviniaServer s = current;
        synchronized (s) {
            if (type != null && !s.adverts.containsKey(type)) throw new IllegalArgumentException("no advert " + type);
            s.advertType = type;
        }
    }

    /** Sets the theme todayAdv's initInfo answers (the app greys its bottom bar for 2, reddens its tabs for 3). */
    public static void setTheme(int themeId) {
        FenviniaServer s = current;
        synchronized (s) {
            s.initInfo.addProperty("themeId", themeId);
        }
    }

    /** Sets an article's artStatus (9 online; any other takes it offline, as an editor does). */
    public static void setArtStatus(String artId, int artStatus) {
        FenviniaServer s = current;
        synchronized (s) {
            s.byArtId.get(artId).artStatus = artStatus;
        }
    }

    private Http run(int port) throws IOException {
        routes();
        synchronized (this) {
            http.start(port);
            load(http.baseUrl());
        }
        return http;
    }

    // ------------------------------------------------------------------ seed

    private void load(String baseUrl) throws IOException {
        now = System.currentTimeMillis();
        base = baseUrl;
        seed = JsonParser.parseString(Http.resource("fenvinia.json").replace("${base}", baseUrl)).getAsJsonObject();

        version = gson.fromJson(seed.get("version"), Version.class);
        initInfo = seed.getAsJsonObject("initInfo");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("adverts").entrySet()) {
            adverts.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        advertType = str(seed, "advert");

        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = str(o, "id");
            u.mobile = str(o, "mobile");
            u.password = str(o, "password");
            u.nickName = str(o, "nickName");
            u.headImg = str(o, "headImg");
            u.appDescription = str(o, "appDescription");
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, Integer.parseInt(u.id) + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("hotKeywords")) {
            hotKeywords.put(e.getAsString(), 100 - hotKeywords.size() * 7);
        }

        // home channels and their articles
        for (JsonElement e : seed.getAsJsonArray("channels")) {
            JsonObject o = e.getAsJsonObject();
            Channel c = channel(str(o, "id"), str(o, "channelName"), null);
            c.hidden = o.has("hidden");
            c.recommend = o.has("recommend");
            c.specials = o.has("specials");
            if (o.has("healthShowType")) c.healthShowType = o.get("healthShowType").getAsInt();
            if (o.has("healthPos")) c.healthPos = o.get("healthPos").getAsInt();
            int doctor = o.has("isShowDoctor") ? o.get("isShowDoctor").getAsInt() : 0;
            c.isShowDoctor = doctor;
            c.showDoctor = doctor;
            if (!c.hidden) homeChannels.add(c.id);
            generate(c, o, null, true);
            if (o.has("children")) {
                for (JsonElement ce : o.getAsJsonArray("children")) {
                    JsonObject co = ce.getAsJsonObject();
                    Channel child = channel(str(co, "id"), str(co, "channelName"), c.id);
                    child.topImage = base + "upload/channel-" + child.id + ".png";
                    c.children.add(child.id);
                    generate(child, co, null, true);
                }
            }
        }

        // specials: each has a channel of its own articles and child channels
        Channel specialHome = null;
        for (Channel c : channels.values()) if (c.specials) specialHome = c;
        int k = 0;
        for (JsonElement e : seed.getAsJsonArray("specials")) {
            JsonObject o = e.getAsJsonObject();
            k++;
            Special s = new Special();
            s.recommend = o.has("recommend") && o.get("recommend").getAsBoolean();
            Channel own = channel("sp" + k, str(o, "channelName"), specialHome == null ? null : specialHome.id);
            s.ownChannel = own.id;
            for (int i = 0; i < 3; i++) article("image", own, str(o, "channelName"), false);
            int j = 0;
            for (JsonElement ce : o.getAsJsonArray("children")) {
                Channel child = channel("sp" + k + "c" + (++j), ce.getAsString(), own.id);
                s.children.add(child.id);
                for (int i = 0; i < 4; i++) article("image", child, ce.getAsString(), false);
            }
            Article a = article("special", specialHome == null ? own : specialHome, str(o, "channelName"), true);
            a.title = "专题｜" + str(o, "channelName");
            a.specialModel = k % 3 + 1;
            a.description = "聚焦" + str(o, "channelName") + "，持续关注最新进展。";
            List<Article> own3 = channelArticles(own);
            a.specialChildren = views(own3.subList(0, Math.min(3, own3.size())), null);
            s.article = a;
            specials.add(s);
        }

        // video channels
        for (JsonElement e : seed.getAsJsonArray("videoChannels")) {
            JsonObject o = e.getAsJsonObject();
            Channel c = channel(str(o, "id"), str(o, "channelName"), null);
            c.allVideos = o.has("all");
            videoChannels.add(c.id);
            generate(c, o, null, false);
        }

        // lives: perStatus of each liveStatus (0 preview, 1 living, 2 replay)
        Channel live = channel("live", "直播", null);
        live.hidden = true;
        int perStatus = seed.getAsJsonObject("lives").get("perStatus").getAsInt();
        for (int status = 0; status < 3; status++) {
            for (int i = 0; i < perStatus; i++) {
                Article a = article("live", live, null, false);
                a.liveStatus = status;
                long start = status == 0 ? now + (i + 1) * DAY / 2 : status == 1 ? now - (i + 1) * 20 * MINUTE : a.time - 2 * 60 * MINUTE;
                a.liveStartTime = time(start);
                a.liveRemark = status == 0 ? "直播将于" + time(start) + "开始，敬请关注" : status == 1 ? "直播进行中，欢迎在评论区提问" : "直播已结束，欢迎观看回放";
                if (status == 2) a.videoUrl = base + "upload/replay-" + a.artId + ".mp4";
                List<LiveChat> chat = new ArrayList<>();
                JsonArray texts = seed.getAsJsonArray("liveChat");
                for (int t = 0; t < texts.size(); t++) {
                    LiveChat c = new LiveChat();
                    c.time = start + t * 5 * MINUTE;
                    c.createTime = time(c.time);
                    c.title = a.title;
                    c.content = texts.get(t).getAsString();
                    c.type = t % 3 == 2 ? "image" : t == 3 ? "video" : "text";
                    if ("image".equals(c.type)) {
                        c.imageUrl = base + "upload/live-" + a.artId + "-" + t + "a.png," + base + "upload/live-" + a.artId + "-" + t + "b.png";
                    } else if ("video".equals(c.type)) {
                        c.videoUrl = base + "upload/live-" + a.artId + "-" + t + ".mp4";
                    }
                    // a live on air has not said its closing line yet
                    if (c.time <= now && (status == 2 || t < texts.size() - 1)) chat.add(c);
                }
                liveChats.put(a.artId, chat);
            }
        }

        // health houses and accounts
        int account = 0;
        for (JsonElement e : seed.getAsJsonArray("healthHouses")) {
            JsonObject o = e.getAsJsonObject();
            House h = new House();
            h.id = str(o, "id");
            h.typeName = str(o, "typeName");
            houses.add(h);
            for (JsonElement ae : o.getAsJsonArray("accounts")) {
                JsonObject ao = ae.getAsJsonObject();
                Channel c = channel(String.valueOf(100100 + (++account)), str(ao, "channelName"), HEALTH_PARENT);
                c.house = h.id;
                c.keyword = str(ao, "keyword");
                c.description = str(ao, "description");
                c.topImage = base + "upload/health-" + c.id + ".png";
                for (int i = 0; i < 5; i++) article("image", c, null, false);
            }
        }

        // departments and their diseases (each disease is a channel with articles too)
        int ill = 0;
        for (JsonElement e : seed.getAsJsonArray("departments")) {
            JsonObject o = e.getAsJsonObject();
            Channel d = new Channel();
            d.id = str(o, "id");
            d.channelName = str(o, "channelName");
            departments.add(d);
            for (Map.Entry<String, JsonElement> g : o.getAsJsonObject("groups").entrySet()) {
                for (JsonElement ie : g.getValue().getAsJsonArray()) {
                    String[] nameLetter = ie.getAsString().split("\\|");
                    Disease dis = new Disease();
                    dis.name = nameLetter[0];
                    dis.letter = nameLetter[1];
                    dis.group = g.getKey();
                    dis.department = d.id;
                    Channel c = channel("ill" + (++ill), dis.name, d.id);
                    c.hidden = true;
                    dis.channelId = c.id;
                    diseases.add(dis);
                    for (int i = 0; i < 2; i++) article("image", c, dis.name, false);
                }
            }
        }

        // activities, and two H5 articles that lead to them in the home feed
        int act = 0;
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            JsonObject o = e.getAsJsonObject();
            Activity a = new Activity();
            a.id = String.valueOf(++act);
            a.title = str(o, "title");
            a.quota = o.get("quota").getAsString();
            a.activityStartAt = dayStart(now) + o.get("startDays").getAsLong() * DAY + 9 * 60 * MINUTE;
            a.activityEndAt = dayStart(now) + o.get("endDays").getAsLong() * DAY + 18 * 60 * MINUTE;
            a.activityUrl = base + "h5/activity-" + a.id;
            a.thumb = base + "upload/activity-" + a.id + ".png";
            a.posterUrl = base + "upload/activity-" + a.id + "-poster.png";
            a.viewCount = String.valueOf(120 + act * 37);
            a.clickCount = String.valueOf(40 + act * 11);
            a.recommend = o.get("recommend").getAsBoolean();
            activities.add(a);
            if (a.recommend && actArticles.size() < 2) {
                Article h5 = article("h5", channels.get("3"), null, false);
                h5.title = "活动｜" + a.title;
                h5.h5Url = a.activityUrl;
                h5.shareUrl = a.activityUrl;
                h5.appImageType = 2;
                h5.appImageOne = a.thumb;
                actArticles.add(h5);
            }
        }

        // doctor questions with replies
        JsonArray doctors = seed.getAsJsonArray("doctors");
        int q = 0;
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject doc = doctors.get(q % doctors.size()).getAsJsonObject();
            Question qu = new Question();
            qu.id = String.valueOf(nextQuestionId++);
            qu.des = str(o, "des");
            qu.topics = new ArrayList<>();
            for (JsonElement t : o.getAsJsonArray("topics")) qu.topics.add(t.getAsString());
            List<String> pics = new ArrayList<>();
            for (int i = 0; i < o.get("pictures").getAsInt(); i++) pics.add(base + "upload/question-" + qu.id + "-" + i + ".png");
            qu.url = pics.isEmpty() ? null : String.join(",", pics);
            qu.time = now - (q + 1) * 9 * 60 * MINUTE;
            qu.sendTime = time(qu.time);
            qu.auditState = "1";
            qu.replyState = "1";
            qu.replyContent = str(o, "reply");
            qu.replyTime = time(qu.time + 3 * 60 * MINUTE);
            qu.doctorName = str(doc, "doctorName");
            qu.hospital = str(doc, "hospital");
            qu.image = base + "upload/doctor-" + (q % doctors.size() + 1) + ".png";
            if (q % 3 == 0) qu.userId = users.keySet().iterator().next();
            questions.add(qu);
            q++;
        }

        // comments on feed articles
        JsonArray names = seed.getAsJsonArray("commenters");
        JsonArray texts = seed.getAsJsonArray("comments");
        int n = 0;
        for (Article a : articles) {
            if (!a.feed || n >= 40) continue;
            for (int i = 0; i < n % 4; i++) {
                Comment c = new Comment();
                c.id = String.valueOf(nextCommentId++);
                c.artId = a.artId;
                c.userName = names.get((n + i) % names.size()).getAsString();
                c.userImage = base + "upload/commenter-" + ((n + i) % names.size() + 1) + ".png";
                c.content = texts.get((n * 3 + i) % texts.size()).getAsString();
                c.time = Math.min(a.time + (i + 1) * 13 * MINUTE, now - (i + 1) * MINUTE);
                c.zan = (n * 7 + i * 5) % 30;
                comments.add(c);
            }
            n++;
        }

        // the message centre: the newest feed articles, and one that went offline since
        List<Article> newest = new ArrayList<>();
        for (Article a : articles) if (a.feed && "image".equals(a.kind)) newest.add(a);
        newest.sort((x, y) -> Long.compare(y.time, x.time));
        for (Article a : newest.subList(0, Math.min(12, newest.size()))) messages.add(a.artId);
        Article offline = article("image", channels.get("3"), null, false);
        offline.artStatus = 1;
        offline.time = byArtId.get(messages.get(1)).time - MINUTE;
        offline.pushTime = offline.publishTime = offline.updateTime = time(offline.time);
        offline.title = "（已下线）" + offline.title;
        messages.add(2, offline.artId);
    }

    private Channel channel(String id, String name, String parentId) {
        Channel c = new Channel();
        c.id = id;
        c.channelName = name;
        c.parentId = parentId;
        channels.put(id, c);
        return c;
    }

    /** Makes the channel's articles: "articles" {kind: count}; the first image articles are its banner, the first its top. */
    private void generate(Channel c, JsonObject o, String topic, boolean feed) {
        if (!o.has("articles")) return;
        int banners = 0;
        boolean top = false;
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("articles").entrySet()) {
            for (int i = 0; i < e.getValue().getAsInt(); i++) {
                Article a = article(e.getKey(), c, topic, feed && !c.id.equals(FLASH_CHANNEL));
                if ("image".equals(a.kind) && !top && !c.id.equals(FLASH_CHANNEL)) {
                    a.top = true;
                    top = true;
                } else if ("image".equals(a.kind) && a.appImageType != 0 && banners < 3) {
                    a.banner = true;
                    banners++;
                }
            }
        }
    }

    /** One generated article of a kind in a channel, with its pictures, counts and times. */
    private Article article(String kind, Channel c, String topic, boolean feed) {
        int s = ++serial;
        Article a = new Article();
        a.kind = kind;
        a.feed = feed;
        a.artId = String.valueOf(10000 + s);
        a.id = String.valueOf(50000 + s);
        a.artChannelId = a.id;
        a.channelId = c.id;
        a.channelName = c.channelName;
        a.parentId = c.parentId;
        a.topImage = c.topImage;
        a.title = title(kind, s, topic);
        a.description = a.title + "。记者从相关部门获悉，各项工作正在有序推进。";
        a.sourceName = seed.getAsJsonArray("sources").get(s % seed.getAsJsonArray("sources").size()).getAsString();
        // times are spread over about two weeks by a hash of the serial, so channels and kinds mix in the feeds
        a.time = now - (1 + spread(s)) * 17 * MINUTE;
        a.publishTime = time(a.time);
        a.createTime = time(a.time - 30 * MINUTE);
        a.updateTime = a.publishTime;
        a.pushTime = a.publishTime;
        a.clickNum = String.valueOf(s * 37 % 300);
        a.playNum = String.valueOf(s * 53 % 2000);
        a.readShowType = s % 3 == 0 ? 1 : 0;
        a.virtualReadNum = String.valueOf(1000 + s * 17);
        a.bannerTitle = 1;
        a.artStatus = 9;
        a.advertisingFlag = 0;
        a.specialModel = 0;
        a.commentFlag = "on";
        a.zanFlag = "on";
        a.isEnshrine = "0";
        a.shareUrl = base + "h5/article-" + a.artId;
        a.appImageOne = base + "upload/art-" + a.artId + "-1.png";
        switch (kind) {
            case "video":
                a.artType = "video";
                a.appImageType = 2;
                a.videoUrl = base + "upload/video-" + a.artId + ".mp4";
                a.videoTime = String.format(Locale.ROOT, "%02d:%02d", 1 + s % 9, s * 7 % 60);
                a.videoStyle = s % 2 == 0 ? 1 : 2;
                a.videoRemark = "本期视频时长" + a.videoTime + "，由" + a.sourceName + "出品。";
                break;
            case "live":
                a.artType = "live";
                a.appImageType = 2;
                a.videoStyle = 1;
                a.liveUrl = base + "upload/live-" + a.artId + ".m3u8";
                break;
            case "h5":
                a.artType = "h5";
                a.appImageType = 1;
                a.h5Url = base + "h5/article-" + a.artId;
                break;
            case "special":
                a.artType = "special";
                a.appImageType = 2;
                break;
            case "flash":
                a.artType = "image";
                a.appImageType = 0;
                a.appImageOne = null;
                break;
            case "ad":
                a.artType = "h5";
                a.appImageType = 2;
                a.advertisingFlag = 1;
                a.h5Url = base + "h5/advert-" + a.artId;
                break;
            default:
                a.artType = "image";
                a.appImageType = s % 4;
                if (a.appImageType == 0) a.appImageOne = null;
                if (a.appImageType == 3) {
                    a.appImageTwo = base + "upload/art-" + a.artId + "-2.png";
                    a.appImageThree = base + "upload/art-" + a.artId + "-3.png";
                }
                if (s % 5 == 0) a.radioUrl = base + "upload/radio-" + a.artId + ".mp3";
                if (s == 7) a.commentFlag = "off";
                if (s == 8) a.zanFlag = "off";
        }
        a.shareImageUrl = a.appImageOne;
        a.content = "<p>" + a.description + "</p>"
                + (a.appImageOne == null ? "" : "<p><img src=\"" + a.appImageOne
                        + "\" onclick=\"articleJs.showBigImg('" + a.appImageOne + "', '0')\"/></p>")
                + "<p>据介绍，" + a.title + "相关服务已覆盖全市各社区，市民可通过本客户端了解详情。</p>"
                + "<p>（来源：" + a.sourceName + "）</p>";
        articles.add(a);
        byArtId.put(a.artId, a);
        byId.put(a.id, a);
        return a;
    }

    /** A well-mixed number in 0..1199 for a serial (SplitMix64 finaliser). */
    private static int spread(int s) {
        long z = s * 0x9E3779B97F4A7C15L;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return (int) Math.floorMod(z ^ (z >>> 31), 1200L);
    }

    private String title(String kind, int s, String topic) {
        JsonObject t = seed.getAsJsonObject("titles");
        JsonArray templates = t.getAsJsonArray(kind.equals("special") ? "image" : kind);
        JsonArray places = t.getAsJsonArray("places");
        JsonArray topics = t.getAsJsonArray("topics");
        String place = places.get(s % places.size()).getAsString();
        String subject = topic != null ? topic : topics.get((s / places.size() + s) % topics.size()).getAsString();
        return templates.get(s % templates.size()).getAsString().replace("{place}", place).replace("{topic}", subject);
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        // start, version, open screen
        get("anj/oss/todayAdv", r -> {
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("initInfo", initInfo);
            if (advertType != null) resp.put("advert", adverts.get(advertType));
            return ok(resp);
        });
        get("anjapp/white/sysConfig/getVersionByApp/{type}", r -> ok(version));

        // account
        get("anjapp/image/captcha/{uuid}", r -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
            captchas.put(r.param("uuid"), code.toString());
            http.console("Captcha picture: " + code);
            return ok(map("base64", Base64.getEncoder().encodeToString(captchaPng(code.toString()))));
        });
        get("anjapp/sms/{uuid}/{code}/{mobile}", r -> sendSms(r, "login"));
        get("anjapp/sms/pwd/{uuid}/{code}/{mobile}", r -> {
            if (userByMobile(r.param("mobile")) == null) throw new Fail("该手机号未注册");
            return sendSms(r, "find-password");
        });
        get("anjapp/sms/bind/{uuid}/{code}/{mobile}/{localFlag}", r -> sendSms(r, "bind"));
        post("anjapp/login", r -> {
            User u = userByMobile(r.param("mobile"));
            if (u == null) throw new Fail("该手机号未注册");
            if (u.password == null) throw new Fail("该账号未设置密码，请使用验证码登录");
            if (!u.password.equals(password(r.param("password")))) throw new Fail("密码错误");
            return ok(token(u));
        });
        post("anjapp/sms/login", r -> {
            String mobile = mobile(r.param("mobile"));
            checkSms(mobile, r.param("captcha"), true);
            User u = userByMobile(mobile);
            if (u == null) {
                u = new User();
                u.id = String.valueOf(nextUserId++);
                u.mobile = mobile;
                u.nickName = "芬维用户" + mobile.substring(7);
                u.headImg = base + "upload/avatar-" + u.id + ".png";
                u.appDescription = "";
                users.put(u.id, u);
                http.console("new user " + u.id + " (" + mobile + ")");
            }
            if (!empty(r.param("wxOpenId"))) {
                for (User other : users.values()) if (r.param("wxOpenId").equals(other.wxOpenId)) other.wxOpenId = null;
                u.wxOpenId = r.param("wxOpenId");
                u.wxNickName = r.param("wxNickName");
            }
            if (!empty(r.param("qqOpenId"))) {
                for (User other : users.values()) if (r.param("qqOpenId").equals(other.qqOpenId)) other.qqOpenId = null;
                u.qqOpenId = r.param("qqOpenId");
                u.qqNickName = r.param("qqNickName");
            }
            return ok(token(u));
        });
        post("anjapp/sms/three/login", r -> {
            String type = r.param("threeType");
            String openId = "1".equals(type) ? r.param("wxOpenId") : "2".equals(type) ? r.param("qqOpenId") : null;
            if (!"1".equals(type) && !"2".equals(type)) throw new Fail("不支持的登录方式");
            if (empty(openId)) throw new Fail("授权信息缺失");
            for (User u : users.values()) {
                if (openId.equals("1".equals(type) ? u.wxOpenId : u.qqOpenId)) return ok(token(u));
            }
            throw new Fail("1".equals(type) ? "微信id未绑定用户" : "QQ id未绑定用户");
        });
        post("anjapp/sms/pwd/check", r -> {
            checkSms(mobile(r.param("mobile")), r.param("captcha"), false);
            return ok(null);
        });
        post("anjapp/sms/find/pwd", r -> {
            String mobile = mobile(r.param("mobile"));
            User u = userByMobile(mobile);
            if (u == null) throw new Fail("该手机号未注册");
            String pw = password(r.param("password"));
            checkSms(mobile, r.param("captcha"), true);
            u.password = pw;
            return ok(null);
        });
        post("anjapp/bind/old/mobile", r -> {
            User u = self(r);
            if (!u.mobile.equals(r.param("mobile"))) throw new Fail("请输入当前绑定的手机号");
            checkSms(u.mobile, r.param("captcha"), true);
            return ok(null);
        });
        post("anjapp/bind/mobile", r -> {
            User u = self(r);
            String mobile = mobile(r.param("mobile"));
            User other = userByMobile(mobile);
            if (other != null && other != u) throw new Fail("该手机号已被其他账号绑定");
            checkSms(mobile, r.param("captcha"), true);
            u.mobile = mobile;
            return ok(null);
        });
        post("anjapp/reset/pwd", r -> {
            User u = self(r);
            u.password = password(r.param("password"));
            return ok(null);
        });
        post("anjapp/userCancel", r -> {
            User u = auth(r);
            users.remove(u.id);
            tokens.values().removeIf(id -> id.equals(u.id));
            http.console("user " + u.id + " cancelled");
            return ok(null);
        });

        // user
        get("anjapp/getInfo", r -> ok(auth(r)));
        post("anjapp/edit/info", r -> {
            User u = self(r);
            String head = r.param("headImg");
            String nick = r.param("nickName");
            String desc = r.param("appDescription");
            if (empty(head) && empty(nick) && empty(desc)) throw new Fail("没有要修改的内容");
            if (!empty(nick) && nick.trim().length() > 20) throw new Fail("昵称不能超过20个字");
            if (!empty(head)) u.headImg = head;
            if (!empty(nick)) u.nickName = nick.trim();
            if (!empty(desc)) u.appDescription = desc;
            return ok(null);
        });
        post("file/upload/image", r -> {
            if (r.files.isEmpty()) throw new Fail("请选择要上传的图片");
            byte[] bytes = r.files.containsKey("file") ? r.files.get("file") : r.files.values().iterator().next();
            if (bytes.length == 0) throw new Fail("图片为空");
            return ok(map("url", http.store("image" + extension(bytes), bytes)));
        });
        get("anjapp/clickCom/artHis/{page}/{size}", r -> {
            User u = auth(r);
            List<Article> list = new ArrayList<>();
            for (String artId : u.history) list.add(byArtId.get(artId));
            return ok(listBean(page(views(list, u), r)));
        });
        get("anjapp/clickCom/enshrineList/{type}/{page}/{size}", r -> {
            User u = auth(r);
            boolean videos = "2".equals(r.param("type"));
            List<Map.Entry<String, Long>> entries = new ArrayList<>(u.collections.entrySet());
            entries.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
            List<Article> list = new ArrayList<>();
            for (Map.Entry<String, Long> e : entries) {
                Article a = byArtId.get(e.getKey());
                boolean video = "video".equals(a.artType) || "live".equals(a.artType);
                if (video == videos) list.add(a);
            }
            return ok(listBean(page(views(list, u), r)));
        });
        get("anj/oss/messageCenter/page/{page}/{size}", r -> {
            User u = auth(r);
            List<Article> list = new ArrayList<>();
            for (String artId : messages) list.add(byArtId.get(artId));
            return ok(listBean(page(views(list, u), r)));
        });
        post("anjapp/clickCom/suggest/add", r -> {
            User u = auth(r);
            if (empty(r.param("content"))) throw new Fail("请输入反馈内容");
            Map<String, String> f = new LinkedHashMap<>();
            f.put("userId", u.id);
            for (String k : new String[]{"content", "mobile", "nickName", "artId", "artTitle", "url"}) f.put(k, r.param(k));
            f.put("time", time(System.currentTimeMillis()));
            feedback.add(f);
            http.console("feedback from " + u.id + ": " + r.param("content"));
            return ok(null);
        });

        // channels and the home feed
        get("anjapp/white/channel/list/{isSearch}", r -> {
            List<Channel> list = new ArrayList<>();
            for (String id : homeChannels) list.add(channels.get(id));
            return ok(list);
        });
        get("anjapp/white/channel/detail/{channelId}", r -> {
            Channel c = channels.get(r.param("channelId"));
            if (c == null) throw new Fail("频道不存在");
            return ok(channelView(c, null));
        });
        post("anjapp/white/article/getArticleList", this::articleList);
        post("anjapp/white/article/initList", this::articleList);
        post("anjapp/white/article/page", r -> {
            Channel c = channels.get(r.param("channelId"));
            if (c == null) throw new Fail("频道不存在");
            return ok(listBean(page(views(channelArticles(c), null), r)));
        });
        get("anjapp/white/article/info/{id}/{artId}", r -> articleInfo(r, null));
        get("anjapp/white/article/info/{id}/{artId}/{userId}", r -> articleInfo(r, users.get(r.param("userId"))));
        get("anjapp/white/recommendList", r -> {
            List<Article> list = new ArrayList<>();
            for (Article a : articles) if (a.feed && "image".equals(a.kind) && online(a)) list.add(a);
            list.sort((x, y) -> Integer.compare(reads(y), reads(x)));
            return ok(views(list.subList(0, Math.min(6, list.size())), null));
        });
        get("anjapp/white/article/clickArt/{id}/{artId}", r -> {
            Article a = article(r.param("id"), r.param("artId"));
            if ("off".equals(a.zanFlag)) throw new Fail("该文章已关闭点赞");
            a.clickNum = String.valueOf(Integer.parseInt(a.clickNum) + 1);
            return ok(null);
        });
        get("anjapp/white/share/{id}", r -> {
            auth(r);
            Article a = byId.containsKey(r.param("id")) ? byId.get(r.param("id")) : byArtId.get(r.param("id"));
            if (a == null) throw new Fail("内容不存在");
            a.shares++;
            return ok(null);
        });

        // comments
        post("anjapp/clickCom/comments", r -> {
            User u = auth(r);
            Article a = byArtId.get(r.param("articleId"));
            if (a == null) a = byId.get(r.param("articleId"));
            if (a == null) a = byId.get(r.param("artChannelId"));
            if (a == null) throw new Fail("文章不存在");
            if ("off".equals(a.commentFlag)) throw new Fail("该文章已关闭评论");
            String content = r.param("content");
            if (empty(content) || content.trim().isEmpty()) throw new Fail("请输入评论内容");
            Comment c = new Comment();
            c.id = String.valueOf(nextCommentId++);
            c.artId = a.artId;
            c.userName = u.nickName;
            c.userImage = u.headImg;
            c.content = content.trim();
            c.time = System.currentTimeMillis();
            comments.add(c);
            return ok(null);
        });
        get("anjapp/white/comment/artCommentList/{id}/{artId}/{sortType}/{page}/{size}",
                r -> ok(listBean(page(commentsOf(article(r.param("id"), r.param("artId")), "1".equals(r.param("sortType"))), r))));
        get("anjapp/white/video/commentList/{id}/{artId}/{page}/{size}",
                r -> ok(listBean(page(commentsOf(article(r.param("id"), r.param("artId")), false), r))));
        get("anjapp/white/comment/clickComment/{commentId}", r -> {
            for (Comment c : comments) {
                if (c.id.equals(r.param("commentId"))) {
                    c.zan++;
                    return ok(null);
                }
            }
            throw new Fail("评论不存在");
        });

        // collections
        post("anjapp/clickCom/enshrine", r -> {
            User u = auth(r);
            Article a = article(r.param("id"), r.param("artId"));
            u.collections.remove(a.artId);
            u.collections.put(a.artId, System.currentTimeMillis());
            return ok(null);
        });
        get("anjapp/clickCom/cancelEnshrine/{id}/{artId}", r -> {
            User u = auth(r);
            Article a = article(r.param("id"), r.param("artId"));
            if (u.collections.remove(a.artId) == null) throw new Fail("未收藏该内容");
            return ok(null);
        });

        // search
        get("anjapp/white/hotKeyWord/{page}/{size}", r -> {
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(hotKeywords.entrySet());
            entries.sort((x, y) -> Integer.compare(y.getValue(), x.getValue()));
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : entries) list.add(map("keyword", e.getKey()));
            return ok(listBean(page(list, r)));
        });
        post("anjapp/white/article/searchPage", r -> {
            String word = r.param("title") == null ? "" : r.param("title").trim();
            List<Article> found = new ArrayList<>();
            if (!word.isEmpty()) {
                if (r.intParam("pageNum", 1) <= 1) hotKeywords.merge(word, 1, Integer::sum);
                for (Article a : articles) {
                    if (online(a) && !"flash".equals(a.kind) && a.title.toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT))) found.add(a);
                }
            }
            found.sort((x, y) -> Long.compare(y.time, x.time));
            return ok(listBean(page(views(found, null), r)));
        });

        // specials
        get("anjapp/white/specialList/{page}/{size}", r -> ok(listBean(page(specialArticles(false), r))));
        get("anjapp/white/specialSuggestList/{page}/{size}", r -> ok(listBean(page(specialArticles(true), r))));
        get("anjapp/white/special/article/info/new/{id}/{artId}", r -> {
            Article a = article(r.param("id"), r.param("artId"));
            Special s = null;
            for (Special sp : specials) if (sp.article == a) s = sp;
            if (s == null) throw new Fail("专题不存在");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", a.id);
            info.put("specialName", s.article.title);
            info.put("description", a.description);
            info.put("artImage", a.appImageOne);
            info.put("shareUrl", a.shareUrl);
            info.put("shareImageUrl", a.shareImageUrl);
            info.put("artChanList", views(channelArticles(channels.get(s.ownChannel)), null));
            List<Object> children = new ArrayList<>();
            for (String childId : s.children) {
                Channel child = channels.get(childId);
                Map<String, Object> ci = new LinkedHashMap<>();
                ci.put("id", child.id);
                ci.put("specialName", child.channelName);
                List<Article> list = channelArticles(child);
                ci.put("artChanList", views(list.subList(0, Math.min(3, list.size())), null));
                children.add(ci);
            }
            info.put("children", children);
            return ok(info);
        });

        // videos and lives
        post("anjapp/white/video/subVideoChannel", r -> {
            List<Channel> list = new ArrayList<>();
            for (String id : videoChannels) list.add(channels.get(id));
            return ok(list);
        });
        get("anjapp/white/video/subVideoList", r -> {
            Channel c = channels.get(r.param("channelId"));
            if (c == null) throw new Fail("频道不存在");
            List<Article> list = c.allVideos ? ofType("video", null) : channelArticles(c);
            return ok(listBean(page(views(list, users.get(str(r.param("userId")))), r)));
        });
        get("anjapp/white/video/videoList", r -> {
            User u = users.get(str(r.param("userId")));
            String search = r.param("searchValue");
            Map<String, Object> resp = new LinkedHashMap<>();
            if ("2".equals(r.param("type"))) {
                resp.put("list", listBean(new ArrayList<>()));
                resp.put("replayList", page(views(lives(2, search), u), r));
                resp.put("livePreviewList", page(views(lives(0, search), u), r));
                resp.put("livingList", page(views(lives(1, search), u), r));
            } else {
                resp.put("list", listBean(page(views(ofType("video", search), u), r)));
                resp.put("replayList", new ArrayList<>());
                resp.put("livePreviewList", new ArrayList<>());
                resp.put("livingList", new ArrayList<>());
            }
            return ok(resp);
        });
        post("anjapp/white/video/videoDetail", r -> articleInfo(r, users.get(str(r.param("userId")))));
        get("anjapp/white/video/videoPlay/{id}/{artId}", r -> {
            Article a = article(r.param("id"), r.param("artId"));
            a.playNum = String.valueOf(Integer.parseInt(a.playNum) + 1);
            return ok(null);
        });
        get("anjapp/white/video/liveChatList/{id}/{artId}/{page}/{size}", r -> {
            Article a = article(r.param("id"), r.param("artId"));
            List<LiveChat> list = new ArrayList<>(liveChats.getOrDefault(a.artId, Collections.emptyList()));
            list.sort((x, y) -> Long.compare(y.time, x.time));
            return ok(listBean(page(list, r)));
        });

        // health accounts
        post("anjapp/white/health/house", r -> ok(houses));
        post("anjapp/white/health/list", r -> {
            User u = users.get(str(r.param("userId")));
            String house = r.param("id");
            List<Channel> list = new ArrayList<>();
            for (Channel c : healthAccounts()) if (empty(house) || house.equals(c.house)) list.add(channelView(c, u));
            return ok(listBean(page(list, r)));
        });
        post("anjapp/white/health/focus", r -> {
            User u = users.get(str(r.param("userId")));
            if (u == null) throw new Fail(401, "登录失效请重新登录");
            Channel c = channels.get(str(r.param("healthId")));
            if (c == null || !HEALTH_PARENT.equals(c.parentId)) throw new Fail("健康号不存在");
            if ("1".equals(r.param("deleted"))) u.follows.remove(c.id);
            else u.follows.add(c.id);
            return ok(null);
        });
        post("anjapp/white/health/detail", r -> {
            Channel c = channels.get(str(r.param("healthId")));
            if (c == null) throw new Fail("健康号不存在");
            return ok(channelView(c, users.get(str(r.param("userId")))));
        });
        post("anjapp/white/article/healthArticleList", r -> {
            List<Article> list = new ArrayList<>();
            for (Article a : articles) {
                if (online(a) && HEALTH_PARENT.equals(a.parentId)) list.add(a);
            }
            list.sort((x, y) -> Long.compare(y.time, x.time));
            return ok(listBean(page(views(list, null), r)));
        });
        post("anjapp/white/health/houseList", r -> {
            User u = users.get(str(r.param("userId")));
            List<Object> list = new ArrayList<>();
            for (House h : houses) {
                List<Channel> accounts = new ArrayList<>();
                for (Channel c : healthAccounts()) if (h.id.equals(c.house)) accounts.add(channelView(c, u));
                list.add(map("healthHouse", h, "channelList", accounts));
            }
            return ok(list);
        });
        post("anjapp/white/health/focusList", r -> {
            User u = users.get(str(r.param("userId")));
            List<Channel> list = new ArrayList<>();
            if (u != null) for (String id : u.follows) list.add(channelView(channels.get(id), u));
            return ok(listBean(page(list, r)));
        });

        // activities
        post("anjapp/white/activity/page", r -> {
            // isRecommend 1: the recommended ones, 0: the others, none: all
            String recommend = str(r.param("isRecommend"));
            List<Activity> list = new ArrayList<>();
            for (Activity a : activities) {
                if (recommend.isEmpty() || a.recommend == recommend.equals("1")) list.add(activityView(a));
            }
            return ok(listBean(page(list, r)));
        });
        post("anjapp/white/activity/detail", r -> {
            for (Activity a : activities) {
                if (a.id.equals(r.param("id"))) {
                    a.viewCount = String.valueOf(Integer.parseInt(a.viewCount) + 1);
                    return ok(activityView(a));
                }
            }
            throw new Fail("活动不存在");
        });

        // doctor questions, departments, diseases
        post("anjapp/app/doctorAsk/send", r -> {
            User u = auth(r);
            String des = r.param("des");
            if (empty(des) || des.trim().isEmpty()) throw new Fail("请输入问题描述");
            Question q = new Question();
            q.id = String.valueOf(nextQuestionId++);
            q.userId = u.id;
            q.des = des.trim();
            q.url = empty(r.param("url")) ? null : r.param("url");
            q.topics = topics(r.param("topics"));
            q.time = System.currentTimeMillis();
            q.sendTime = time(q.time);
            q.auditState = "0";
            q.replyState = "0";
            questions.add(q);
            http.console("question " + q.id + " from " + u.id + ": " + q.des);
            return ok(null);
        });
        post("anjapp/app/doctorAsk/myList", r -> {
            User u = auth(r);
            List<Question> list = new ArrayList<>();
            for (Question q : questions) if (u.id.equals(q.userId)) list.add(q);
            list.sort((x, y) -> Long.compare(y.time, x.time));
            return ok(listBean(page(list, r)));
        });
        get("anjapp/app/doctorAsk/list/{pageNum}/{pageSize}", r -> {
            List<Question> list = new ArrayList<>();
            for (Question q : questions) if ("1".equals(q.auditState)) list.add(q);
            list.sort((x, y) -> Long.compare(y.time, x.time));
            return ok(listBean(page(list, r)));
        });
        get("anjapp/app/doctorAsk/detail/{id}", r -> {
            for (Question q : questions) if (q.id.equals(r.param("id"))) return ok(q);
            throw new Fail("问题不存在");
        });
        get("anjapp/app/doctorAsk/ks/list", r -> ok(departments));
        post("anjapp/app/doctorAsk/pageByIll", r -> {
            Channel d = null;
            for (Channel c : departments) if (c.id.equals(r.param("channelId"))) d = c;
            if (d == null) throw new Fail("科室不存在");
            Map<String, List<Disease>> groups = new LinkedHashMap<>();
            for (Disease dis : diseases) {
                if (dis.department.equals(d.id)) groups.computeIfAbsent(dis.group, g -> new ArrayList<>()).add(dis);
            }
            Map<String, String> children = new LinkedHashMap<>();
            for (Map.Entry<String, List<Disease>> g : groups.entrySet()) children.put(g.getKey(), gson.toJson(g.getValue()));
            Map<String, Object> resp = map("id", d.id, "parentId", "0", "channelType", "1", "channelName", d.channelName);
            resp.put("children", children);
            return ok(listBean(Collections.singletonList(resp)));
        });
        get("anjapp/app/doctorAsk/list", r -> {
            Map<String, List<Disease>> letters = new TreeMap<>();
            for (Disease dis : diseases) letters.computeIfAbsent(dis.letter, l -> new ArrayList<>()).add(dis);
            Map<String, String> resp = new LinkedHashMap<>();
            for (Map.Entry<String, List<Disease>> e : letters.entrySet()) resp.put(e.getKey(), gson.toJson(e.getValue()));
            return ok(resp);
        });

        // files and pages the data points at
        http.get("upload/{name}", r -> {
            synchronized (this) {
                return media(r.param("name"));
            }
        });
        http.get("h5/{page}", r -> {
            synchronized (this) {
                return page(r.param("page"));
            }
        });
    }

    private void get(String pattern, Http.Handler h) {
        http.get(pattern, wrap(h));
    }

    private void post(String pattern, Http.Handler h) {
        http.post(pattern, wrap(h));
    }

    /** Runs one call at a time over the state and turns a Fail into the app's error answer. */
    private Http.Handler wrap(Http.Handler h) {
        return r -> {
            synchronized (this) {
                try {
                    return h.handle(r);
                } catch (Fail f) {
                    Resp resp = new Resp();
                    resp.code = f.code;
                    resp.msg = f.getMessage();
                    return resp;
                }
            }
        };
    }

    private Resp ok(Object payload) {
        Resp resp = new Resp();
        resp.code = 200;
        resp.msg = "ok";
        resp.data = payload == null ? "{}" : gson.toJson(payload);
        return resp;
    }

    // ------------------------------------------------------------------ feed and articles

    /** ArticleBannerBean of a channel's page: list (or child groups, type 2), and on page 1 its banner, top, flash and activity lists. */
    private Resp articleList(Http.Request r) {
        Channel c = channels.get(str(r.param("channelId")));
        if (c == null) throw new Fail("频道不存在");
        boolean first = r.intParam("pageNum", 1) <= 1;
        Map<String, Object> bean = new LinkedHashMap<>();
        List<Article> all = channelArticles(c);
        for (String childId : c.children) all.addAll(channelArticles(channels.get(childId)));
        all.sort((x, y) -> Long.compare(y.time, x.time));
        List<Article> banner = new ArrayList<>();
        List<Article> top = new ArrayList<>();
        List<Article> list = new ArrayList<>();
        for (Article a : all) {
            // one top article per channel (two on the recommend channel), which then stays out of the list
            if (a.top && top.size() < (c.recommend ? 2 : 1)) top.add(a);
            else list.add(a);
            if (a.banner && banner.size() < 5) banner.add(a);
        }
        if (!c.children.isEmpty()) {
            List<Article> groups = new ArrayList<>();
            if (first) {
                for (String childId : c.children) {
                    Channel child = channels.get(childId);
                    List<Article> childList = channelArticles(child);
                    Article g = new Article();
                    g.id = child.id;
                    g.title = child.channelName;
                    g.channelName = child.channelName;
                    g.parentId = child.parentId;
                    g.topImage = child.topImage;
                    g.artChanList = views(childList.subList(0, Math.min(3, childList.size())), null);
                    groups.add(g);
                }
            }
            bean.put("list", groups);
            bean.put("type", 2);
        } else {
            bean.put("list", page(views(list, null), r));
            bean.put("type", 1);
        }
        bean.put("bannerList", first ? views(banner, null) : new ArrayList<>());
        bean.put("topList", first ? views(top, null) : new ArrayList<>());
        List<Article> flashes = new ArrayList<>();
        if (first && c.recommend) {
            List<Article> f = channelArticles(channels.get(FLASH_CHANNEL));
            flashes = f.subList(0, Math.min(5, f.size()));
        }
        bean.put("newsFlashlist", views(flashes, null));
        bean.put("actList", first && c.recommend ? views(actArticles, null) : new ArrayList<>());
        return ok(bean);
    }

    /** The online articles of a channel, newest first: the recommend channel has the whole feed, the special channel the specials. */
    private List<Article> channelArticles(Channel c) {
        List<Article> list = new ArrayList<>();
        for (Article a : articles) {
            if (!online(a) || actArticles.contains(a)) continue;
            if (c.recommend ? a.feed && !"live".equals(a.kind) : c.specials ? "special".equals(a.kind) : c.id.equals(a.channelId)) list.add(a);
        }
        list.sort((x, y) -> Long.compare(y.time, x.time));
        return list;
    }

    private List<Article> specialArticles(boolean recommendedOnly) {
        List<Article> list = new ArrayList<>();
        for (Special s : specials) {
            if (!recommendedOnly || s.recommend) list.add(view(s.article, null, false));
        }
        return list;
    }

    private List<Article> ofType(String artType, String search) {
        List<Article> list = new ArrayList<>();
        for (Article a : articles) if (online(a) && artType.equals(a.artType) && matches(a, search)) list.add(a);
        list.sort((x, y) -> Long.compare(y.time, x.time));
        return list;
    }

    private List<Article> lives(int status, String search) {
        List<Article> list = new ArrayList<>();
        for (Article a : ofType("live", search)) if (a.liveStatus == status) list.add(a);
        if (status == 0) list.sort(Comparator.comparing(a -> a.liveStartTime));
        return list;
    }

    private static boolean matches(Article a, String search) {
        return search == null || search.trim().isEmpty() || a.title.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT));
    }

    /** Article detail (also the video detail): offline ones answer artStatus only; reading counts and goes to the reader's history. */
    private Resp articleInfo(Http.Request r, User u) {
        Article a = article(r.param("id"), r.param("artId"));
        if (!online(a)) {
            Article v = new Article();
            v.id = a.id;
            v.artId = a.artId;
            v.artType = a.artType;
            v.title = a.title;
            v.artStatus = a.artStatus;
            return ok(v);
        }
        a.reads++;
        a.virtualReadNum = String.valueOf(Integer.parseInt(a.virtualReadNum) + 1);
        if (u != null) {
            u.history.remove(a.artId);
            u.history.add(0, a.artId);
        }
        return ok(view(a, u, true));
    }

    /** The article named by artId, or else by id (the article's channel-link id). */
    private Article article(String id, String artId) {
        Article a = artId == null ? null : byArtId.get(artId);
        if (a == null && id != null) a = byId.get(id);
        if (a == null) throw new Fail("文章不存在");
        return a;
    }

    private static boolean online(Article a) {
        return a.artStatus != null && a.artStatus == 9;
    }

    private static int reads(Article a) {
        return Integer.parseInt(a.virtualReadNum);
    }

    /** A copy for one reader: isEnshrine is theirs; lists leave the HTML body out. */
    private Article view(Article a, User u, boolean withContent) {
        Article v = a.copy();
        v.isEnshrine = u != null && u.collections.containsKey(a.artId) ? "1" : "0";
        if (!withContent) v.content = null;
        return v;
    }

    private List<Article> views(List<Article> list, User u) {
        List<Article> out = new ArrayList<>();
        for (Article a : list) out.add(view(a, u, false));
        return out;
    }

    private List<Comment> commentsOf(Article a, boolean hot) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (!c.artId.equals(a.artId)) continue;
            c.zanNum = String.valueOf(c.zan);
            c.createTime = time(c.time);
            list.add(c);
        }
        list.sort(hot ? (x, y) -> y.zan != x.zan ? Integer.compare(y.zan, x.zan) : Long.compare(y.time, x.time)
                : (x, y) -> Long.compare(y.time, x.time));
        return list;
    }

    // ------------------------------------------------------------------ health, activities, questions

    private List<Channel> healthAccounts() {
        List<Channel> list = new ArrayList<>();
        for (Channel c : channels.values()) if (HEALTH_PARENT.equals(c.parentId)) list.add(c);
        return list;
    }

    /** A channel for one reader: health accounts carry focusType (0 followed, 1 not). */
    private Channel channelView(Channel c, User u) {
        Channel v = c.copy();
        if (HEALTH_PARENT.equals(c.parentId)) v.focusType = u != null && u.follows.contains(c.id) ? 0 : 1;
        return v;
    }

    private Activity activityView(Activity a) {
        long t = System.currentTimeMillis();
        a.status = t < a.activityStartAt ? 0 : t <= a.activityEndAt ? 1 : 2;
        a.statusName = a.status == 0 ? "未开始" : a.status == 1 ? "进行中" : "已结束";
        return a;
    }

    /** The topics form field: the client sends a list as its text, e.g. "[a, b]" (or a JSON array). */
    private List<String> topics(String raw) {
        List<String> out = new ArrayList<>();
        if (empty(raw)) return out;
        String s = raw.trim();
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonArray()) {
                for (JsonElement t : e.getAsJsonArray()) if (!t.getAsString().trim().isEmpty()) out.add(t.getAsString().trim());
                return out;
            }
        } catch (RuntimeException ignored) {
            // not JSON: the list's toString
        }
        if (s.startsWith("[") && s.endsWith("]")) s = s.substring(1, s.length() - 1);
        for (String t : s.split(",")) if (!t.trim().isEmpty()) out.add(t.trim());
        return out;
    }

    // ------------------------------------------------------------------ accounts

    /** The logged-in user of the Authorization token, or a 401. */
    private User auth(Http.Request r) {
        String token = r.header("Authorization");
        User u = token == null ? null : users.get(tokens.get(token.trim()));
        if (u == null) throw new Fail(401, "登录失效请重新登录");
        return u;
    }

    /** The logged-in user, who must be the one the form's id names (when it names one). */
    private User self(Http.Request r) {
        User u = auth(r);
        if (!empty(r.param("id")) && !u.id.equals(r.param("id"))) throw new Fail("无权修改其他用户");
        return u;
    }

    private Map<String, String> token(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return map("access_token", token);
    }

    private User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile != null && u.mobile.equals(mobile)) return u;
        return null;
    }

    private static String mobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return mobile;
    }

    /** The client's password form: Base64 of the password with one random character after its first. */
    private static String password(String encoded) {
        if (empty(encoded)) throw new Fail("请输入密码");
        String plain;
        try {
            plain = new String(Base64.getMimeDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Fail("密码格式错误");
        }
        if (plain.length() < 2) throw new Fail("密码格式错误");
        String pw = plain.charAt(0) + plain.substring(2);
        if (pw.isEmpty()) throw new Fail("请输入密码");
        return pw;
    }

    /** Checks the captcha of the path, then makes an SMS code for the mobile and prints it. */
    private Resp sendSms(Http.Request r, String purpose) {
        String mobile = mobile(r.param("mobile"));
        String want = captchas.get(r.param("uuid"));
        if (want == null) throw new Fail("图形验证码已失效，请点击图片刷新");
        if (!want.equalsIgnoreCase(str(r.param("code")).trim())) throw new Fail("图形验证码错误");
        captchas.remove(r.param("uuid"));
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, new SmsCode(code, System.currentTimeMillis() + SMS_LIFETIME));
        http.console("SMS (" + purpose + ") to " + mobile + ": " + code);
        return ok("验证码已发送");
    }

    private void checkSms(String mobile, String code, boolean consume) {
        SmsCode c = smsCodes.get(mobile);
        if (c == null || c.expires < System.currentTimeMillis()) throw new Fail("验证码已失效，请重新获取");
        if (!c.code.equals(str(code).trim())) throw new Fail("短信验证码错误");
        if (consume) smsCodes.remove(mobile);
    }

    // ------------------------------------------------------------------ paging and small helpers

    /** One page of a list: pageNum (or page) from 1, pageSize (or size) from the call. */
    private static <T> List<T> page(List<T> list, Http.Request r) {
        int num = r.intParam("pageNum", r.intParam("page", 1));
        int size = r.intParam("pageSize", r.intParam("size", 10));
        if (num < 1) num = 1;
        if (size < 1) size = 10;
        int from = (num - 1) * size;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static Map<String, Object> listBean(List<?> list) {
        return map("list", list);
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> map(Object... kv) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], (V) kv[i + 1]);
        return m;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    private static long dayStart(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String extension(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return ".png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return ".jpg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return ".gif";
        return ".bin";
    }

    // ------------------------------------------------------------------ media and pages

    /**
     * upload/{name}: pictures are generated PNGs (also for .gif/.jpg names); a video, stream or audio
     * name answers only an empty container of its kind (no picture or sound); .apk a small zip.
     */
    private Http.Raw media(String name) throws IOException {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".mp4")) {
            byte[] ftyp = {0, 0, 0, 0x14, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'};
            return new Http.Raw(200, "video/mp4", ftyp);
        }
        if (lower.endsWith(".m3u8")) {
            return new Http.Raw(200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        }
        if (lower.endsWith(".mp3")) {
            return new Http.Raw(200, "audio/mpeg", new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        }
        if (lower.endsWith(".apk")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write(("fenvinia " + version.appVersion + " (stand-in download)\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return new Http.Raw(200, "application/vnd.android.package-archive", out.toByteArray());
        }
        boolean square = lower.startsWith("avatar") || lower.startsWith("health") || lower.startsWith("doctor")
                || lower.startsWith("commenter") || lower.startsWith("channel");
        boolean tall = lower.startsWith("open") || lower.contains("poster");
        int w = square ? 96 : tall ? 180 : 240;
        int h = square ? 96 : tall ? 320 : 135;
        return new Http.Raw(200, "image/png", picture(name, w, h));
    }

    /** h5/{page}: a small HTML page (articles, activities, adverts, the e-paper). */
    private Http.Raw page(String page) {
        String title;
        String body;
        if (page.startsWith("article-") && byArtId.containsKey(page.substring(8))) {
            Article a = byArtId.get(page.substring(8));
            title = a.title;
            body = a.content;
        } else if (page.startsWith("activity-")) {
            Activity found = null;
            for (Activity a : activities) if (a.id.equals(page.substring(9))) found = a;
            if (found == null) return new Http.Raw(404, "text/plain", ("no page " + page).getBytes(StandardCharsets.UTF_8));
            activityView(found);
            title = found.title;
            body = "<p>活动时间：" + time(found.activityStartAt) + " 至 " + time(found.activityEndAt) + "</p><p>名额：" + found.quota
                    + "人（" + found.statusName + "）</p><p><img src=\"" + found.thumb + "\"/></p>";
        } else if (page.equals("epaper")) {
            title = "电子报";
            body = "<p>今日电子报</p><p><img src=\"" + base + "upload/epaper-1.png\"/></p>";
        } else if (page.startsWith("advert-")) {
            title = "推广";
            body = "<p>健康服务推广页</p>";
        } else {
            return new Http.Raw(404, "text/plain", ("no page " + page).getBytes(StandardCharsets.UTF_8));
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
        return new Http.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A picture of its name: a gradient in a colour of the name's hash, with a frame. */
    private static byte[] picture(String name, int w, int h) {
        int hash = name.hashCode();
        int r0 = 80 + (hash & 0x7f), g0 = 80 + ((hash >> 8) & 0x7f), b0 = 80 + ((hash >> 16) & 0x7f);
        int[] rgb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean frame = x < 3 || y < 3 || x >= w - 3 || y >= h - 3;
                int shade = (x + y) * 60 / (w + h);
                int r = frame ? 255 : Math.min(255, r0 + shade);
                int g = frame ? 255 : Math.min(255, g0 + shade);
                int b = frame ? 255 : Math.min(255, b0 + shade);
                rgb[y * w + x] = (r << 16) | (g << 8) | b;
            }
        }
        return png(w, h, rgb);
    }

    /** 5x7 glyphs of the captcha characters, one int per row (bit 4 = left column). */
    private static final Map<Character, int[]> FONT = new HashMap<>();

    static {
        String[] glyphs = {
                "2 0E 11 01 02 04 08 1F", "3 1F 02 04 02 01 11 0E", "4 02 06 0A 12 1F 02 02", "5 1F 10 1E 01 01 11 0E",
                "6 06 08 10 1E 11 11 0E", "7 1F 01 02 04 08 08 08", "8 0E 11 11 0E 11 11 0E", "9 0E 11 11 0F 01 02 0C",
                "A 0E 11 11 1F 11 11 11", "B 1E 11 11 1E 11 11 1E", "C 0E 11 10 10 10 11 0E", "D 1C 12 11 11 11 12 1C",
                "E 1F 10 10 1E 10 10 1F", "F 1F 10 10 1E 10 10 10", "G 0E 11 10 17 11 11 0F", "H 11 11 11 1F 11 11 11",
                "J 07 02 02 02 02 12 0C", "K 11 12 14 18 14 12 11", "L 10 10 10 10 10 10 1F", "M 11 1B 15 15 11 11 11",
                "N 11 11 19 15 13 11 11", "P 1E 11 11 1E 10 10 10", "Q 0E 11 11 11 15 12 0D", "R 1E 11 11 1E 14 12 11",
                "S 0F 10 10 0E 01 01 1E", "T 1F 04 04 04 04 04 04", "U 11 11 11 11 11 11 0E", "V 11 11 11 11 11 0A 04",
                "W 11 11 11 15 15 15 0A", "X 11 11 0A 04 0A 11 11", "Y 11 11 0A 04 04 04 04", "Z 1F 01 02 04 08 10 1F"};
        for (String g : glyphs) {
            String[] p = g.split(" ");
            int[] rows = new int[7];
            for (int i = 0; i < 7; i++) rows[i] = Integer.parseInt(p[i + 1], 16);
            FONT.put(p[0].charAt(0), rows);
        }
    }

    /** The captcha picture: the code in the 5x7 font, scaled 4x, each character at its own height and colour, with noise. */
    private byte[] captchaPng(String code) {
        int scale = 4, w = 120, h = 44;
        int[] rgb = new int[w * h];
        for (int i = 0; i < rgb.length; i++) rgb[i] = 0xF2F2F2;
        for (int i = 0; i < 160; i++) rgb[random.nextInt(rgb.length)] = 0x999999 + random.nextInt(0x333333);
        for (int c = 0; c < code.length(); c++) {
            int[] rows = FONT.get(code.charAt(c));
            int color = (random.nextInt(120) << 16) | (random.nextInt(120) << 8) | random.nextInt(160);
            int left = 8 + c * 27;
            int topY = 4 + random.nextInt(h - 7 * scale - 6);
            for (int y = 0; y < 7; y++) {
                for (int x = 0; x < 5; x++) {
                    if ((rows[y] >> (4 - x) & 1) == 0) continue;
                    for (int dy = 0; dy < scale; dy++) {
                        for (int dx = 0; dx < scale; dx++) rgb[(topY + y * scale + dy) * w + left + x * scale + dx] = color;
                    }
                }
            }
        }
        int y = 8 + random.nextInt(h - 16);
        for (int x = 0; x < w; x++) {
            y = Math.max(1, Math.min(h - 2, y + random.nextInt(3) - 1));
            rgb[y * w + x] = 0x666666;
        }
        return png(w, h, rgb);
    }

    /** A truecolour PNG of the pixels (0xRRGGBB each). */
    private static byte[] png(int w, int h, int[] rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int p = rgb[y * w + x];
                raw.write(p >> 16 & 0xff);
                raw.write(p >> 8 & 0xff);
                raw.write(p & 0xff);
            }
        }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.write('P');
        out.write('N');
        out.write('G');
        out.write('\r');
        out.write('\n');
        out.write(0x1a);
        out.write('\n');
        byte[] ihdr = {(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(n >> 24 & 0xff);
        out.write(n >> 16 & 0xff);
        out.write(n >> 8 & 0xff);
        out.write(n & 0xff);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write((int) (c >> 24 & 0xff));
        out.write((int) (c >> 16 & 0xff));
        out.write((int) (c >> 8 & 0xff));
        out.write((int) (c & 0xff));
    }
}
