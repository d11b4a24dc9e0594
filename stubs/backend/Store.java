// Part of the backend stand-in (see Backend): the in-memory state and the work behind each endpoint -
// accounts, SMS codes, tokens, subscriptions and their quota, topic and article feeds from seed.json,
// likes, not-interested, shielded sources, op status, settings, feedback and uploads, welfare and
// invitation codes, VIP permission, app version and A/B group.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    static final int OK = 0;
    /** No access token: not logged in. 991..999 make the app log in again (BaseRepository). */
    static final int NOT_LOGGED_IN = 991;
    /** An access token the server never issued or has revoked (logout, closed account). */
    static final int TOKEN_INVALID = 992;
    /** The refresh token is unknown or has run out: the user must log in again. */
    static final int RELOGIN = 993;
    /** The access token has run out: TokenInterceptor refreshes it and retries. */
    static final int TOKEN_EXPIRED = 10010;
    static final int IN_INVITE_QUEUE = 20000;
    static final int BAD_PARAMS = 40001;
    static final int WRONG_SMS_CODE = 40002;
    static final int WRONG_PASSWORD = 40003;
    static final int NOT_FOUND = 40004;
    static final int SUB_QUOTA_FULL = 300008;

    static final class Request {
        final String method;
        final String path;
        final String base;
        final Map<String, String> headers;
        final Object body;

        Request(String method, String path, String base, Map<String, String> headers, Object body) {
            this.method = method;
            this.path = path;
            this.base = base;
            this.headers = headers;
            this.body = body;
        }

        JsonObject json() {
            return body instanceof JsonObject ? (JsonObject) body : new JsonObject();
        }

        @SuppressWarnings("unchecked")
        Map<String, Multipart.Part> parts() {
            return body instanceof Map ? (Map<String, Multipart.Part>) body : new HashMap<>();
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    static final class Result {
        final int httpStatus;
        final int code;
        final String msg;
        final Object data;

        Result(int httpStatus, int code, String msg, Object data) {
            this.httpStatus = httpStatus;
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Subscription {
        final String subscribeId;
        final String topicId;
        final long time;

        Subscription(String subscribeId, String topicId, long time) {
            this.subscribeId = subscribeId;
            this.topicId = topicId;
            this.time = time;
        }
    }

    private static final class User {
        final String uid;
        final String account;
        String pwd;
        String userName;
        String icon;
        String phone;
        boolean bindingPhone;
        boolean bindingWechat;
        String unionId;
        String openInfo;
        String wechatIcon;
        String wechatName;
        String loginType;
        final long createTime;
        long vipExpire;
        final List<Subscription> subscriptions = new ArrayList<>();
        final Set<String> likes = new HashSet<>();
        final Set<String> notInterested = new HashSet<>();
        final Set<String> shieldedSources = new HashSet<>();
        final Map<String, String> opStatus = new HashMap<>();
        final JsonObject settings = new JsonObject();
        final Set<String> welfareCodes = new HashSet<>();
        final Map<String, JsonObject> tags = new LinkedHashMap<>();
        final List<JsonObject> feedback = new ArrayList<>();
        final Map<String, Integer> exposures = new HashMap<>();
        String inviteCode;
        boolean inInviteQueue;
        String pushRegId;
        long lastOpen;

        User(String uid, String account, long createTime) {
            this.uid = uid;
            this.account = account;
            this.createTime = createTime;
        }
    }

    private static final class Session {
        final User user;
        final String authToken;
        final long authExpires;
        String accessToken;
        long accessExpires;

        Session(User user, String authToken, long authExpires) {
            this.user = user;
            this.authToken = authToken;
            this.authExpires = authExpires;
        }
    }

    private static final class Sms {
        final String code;
        final long expires;

        Sms(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final JsonObject config;
    private final Map<String, JsonObject> topics = new LinkedHashMap<>();
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();
    private final Map<String, Integer> likeCounts = new HashMap<>();

    private final Map<String, User> usersByAccount = new HashMap<>();
    private final Map<String, Session> sessionsByAccess = new HashMap<>();
    private final Map<String, Session> sessionsByAuth = new HashMap<>();
    /** Access tokens replaced by a refresh: still known, but run out. */
    private final Map<String, Session> replacedAccess = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, String> deviceBindings = new HashMap<>();
    private String lastSmsCode;
    private int nextUid = 10001;
    private int nextId = 1;

    Store(JsonObject seed) {
        this.seed = seed;
        this.config = seed.getAsJsonObject("config");
        long start = now();
        for (JsonElement e : seed.getAsJsonArray("topics")) {
            JsonObject topic = e.getAsJsonObject();
            topics.put(str(topic, "topic_id"), topic);
        }
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject article = e.getAsJsonObject().deepCopy();
            // ages in the seed keep the feed fresh: pub_time is counted back from the start
            article.addProperty("pub_time", start - article.get("age_minutes").getAsLong() * 60);
            for (JsonElement s : article.getAsJsonArray("meta_data")) {
                JsonObject source = s.getAsJsonObject();
                source.addProperty("pub_time", start - source.get("age_minutes").getAsLong() * 60);
            }
            articles.put(str(article, "entry_id"), article);
            likeCounts.put(str(article, "entry_id"), article.get("like_count").getAsInt());
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            User user = createUser(str(a, "account"), "pwd", true);
            user.pwd = str(a, "pwd");
            if (a.has("user_name")) {
                user.userName = str(a, "user_name");
            }
            if (a.has("vip_days")) {
                user.vipExpire = start + a.get("vip_days").getAsLong() * 86400;
            }
        }
    }

    // ---- accessors for tests and the start ----

    synchronized String lastSmsCode() {
        return lastSmsCode;
    }

    synchronized String smsCode(String phone) {
        Sms sms = smsCodes.get(phone);
        return sms == null ? null : sms.code;
    }

    /** Opens a password account; account and pwd are taken as the app sends them (AES text). */
    synchronized void addAccount(String account, String pwd) {
        createUser(account, "pwd", true).pwd = pwd;
    }

    synchronized void expireAccessTokens() {
        for (Session session : sessionsByAccess.values()) {
            session.accessExpires = 0;
        }
    }

    /** Sets when a user's VIP runs out (seconds; 0 = never VIP), as a purchase or its lapse would. */
    synchronized void setVipExpire(String uid, long expire) {
        for (User user : usersByAccount.values()) {
            if (user.uid.equals(uid)) {
                user.vipExpire = expire;
            }
        }
    }

    synchronized int exposures(String entryId) {
        int count = 0;
        for (User user : usersByAccount.values()) {
            count += user.exposures.getOrDefault(entryId, 0);
        }
        return count;
    }

    synchronized StoredFile file(String name) {
        return files.get(name);
    }

    /** Publishes a newer app version: what app_version/latest answers from now on. */
    synchronized void releaseAppVersion(int versionCode, String version, int updateType) {
        JsonObject latest = seed.getAsJsonObject("app_version");
        latest.addProperty("version_code", versionCode);
        latest.addProperty("version", version);
        latest.addProperty("title", "知了 " + version);
        latest.addProperty("download_url", "/static/app/zhiliao-" + version + ".apk");
        latest.addProperty("update_type", updateType);
    }

    /** Every feedback saved so far, as the app sent it. */
    synchronized List<String> feedback() {
        List<String> all = new ArrayList<>();
        for (User user : usersByAccount.values()) {
            for (JsonObject body : user.feedback) {
                all.add(body.toString());
            }
        }
        return all;
    }

    // ---- dispatch ----

    synchronized Result handle(Request r) {
        try {
            Object data = dispatch(r);
            if (data == null) {
                return new Result(404, 404, "接口不存在", null);
            }
            return new Result(200, OK, "success", data);
        } catch (Fail f) {
            return new Result(200, f.code, f.getMessage(), null);
        }
    }

    private Object dispatch(Request r) {
        JsonObject body = r.json();
        switch (r.path) {
            // login host
            case "api/login/send_code": return sendCode(body);
            case "api/login/phone_sms": return loginBySms(r, body);
            case "api/login/account": return loginByPassword(r, body);
            case "api/login/aurora": return loginByAurora(r, body);
            case "api/login/wechat": return loginByWechat(r);
            case "api/user/logout": return logout(r);
            case "api/user/destroy": return destroy(r);
            case "api/user/userinfo": auth(r); return userJson(current(r), r.base);
            case "api/user/userinfo_update": return updateUserInfo(r, body);
            case "api/user/refresh_token": return refreshToken(r);
            // public host: feeds and topics
            case "api/topic/v1/topic/category": return categories();
            case "api/topic/v1/topic/search": return searchTopics(r, body);
            case "api/topic/v1/topic/all_feed": return allFeed(r, body);
            case "api/topic/v1/recommend/feed": return recommendFeed(r, body);
            case "api/topic/v1/user_sub_topic/get": return userSubTopics(r, body);
            case "api/topic/v1/user_sub_topic/upsert": return subscribe(r, body);
            case "api/topic/v1/user_sub_topic/del": return unsubscribe(r, body);
            case "api/topic/v1/behavior/report": return behavior(r, body);
            case "api/topic/v1/topic/shield_info_source": return shield(r, body, true);
            case "api/topic/v1/topic/unshield_info_source": return shield(r, body, false);
            case "api/topic/v1/op_status/get": return opStatus(r, body);
            case "api/topic/v1/op_status/report": return reportOpStatus(r, body);
            case "api/topic/v1/ab/cate": return abTest();
            // public host: account extras
            case "api/topic/v1/user/permission": return permission(r);
            case "api/topic/v1/welfare/bind_code": return bindWelfareCode(r, body);
            case "api/topic/v1/app_version/latest": return appVersion(r);
            case "api/topic/v1/user/check_invite": return checkInvite(r, body);
            case "api/topic/v1/user/check_bind_invite": return checkBindInvite(r);
            case "api/topic/v1/user/get_user_invite_status": return inviteStatus(r);
            case "api/topic/v1/user/add_user_invite_queue": return joinInviteQueue(r);
            case "api/feed/v1/anonymous_login/bind": return anonymousBind(r);
            case "api/feed/v1/jiguang/bind_device": return bindDevice(r, body);
            // feedback and upload
            case "api/feed/v1/utils/file/upload": return upload(r);
            case "api/topic/v1/feedback/save": return saveFeedback(r, body);
            case "api/topic/v1/feedback/qrcode": return kefuQrCode(r);
            // base / library host
            case "api/plugin/users/readerSetting/detail": return readerSetting(r);
            case "api/plugin/users/readerSetting/update": return updateReaderSetting(r, body);
            case "api/plugin/tag/create": return createTag(r, body);
            case "api/plugin/tag/delete": return deleteTag(r, body);
            case "api/plugin/tag/list": return tagList(r);
            case "api/warehouse/sidebar": return wareHouseInfo(r);
            default: return null;
        }
    }

    // ---- accounts and tokens ----

    private JsonObject sendCode(JsonObject body) {
        String phone = required(body, "phone", "请输入手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new Sms(code, now() + config.get("sms_code_ttl_minutes").getAsLong() * 60));
        lastSmsCode = code;
        // The code is only printed to standard output and kept for lastSmsCode and smsCode; unlike
        // a real SMS login, no text message is sent to the phone.
        System.out.println("[backend] SMS code " + code + " for " + phone + " (action " + integer(body, "action", 1) + ")");
        return new JsonObject();
    }

    private JsonObject loginBySms(Request r, JsonObject body) {
        String phone = required(body, "phone", "请输入手机号");
        String code = required(body, "code", "请输入验证码");
        Sms sms = smsCodes.get(phone);
        if (sms == null || sms.expires < now() || !sms.code.equals(code)) {
            throw new Fail(WRONG_SMS_CODE, "验证码错误或已过期");
        }
        smsCodes.remove(phone);
        User user = usersByAccount.get(phone);
        if (user == null) {
            user = createUser(phone, "sms", true);
        }
        user.loginType = "sms";
        // action 2 binds the phone to the WeChat login that opened the page (open_info stays opaque)
        if (integer(body, "action", 1) == 2 && body.has("open_info")) {
            user.openInfo = str(body, "open_info");
            user.bindingWechat = true;
        }
        return login(user, r.base);
    }

    private JsonObject loginByPassword(Request r, JsonObject body) {
        String account = required(body, "account", "请输入账号");
        String pwd = required(body, "pwd", "请输入密码");
        User user = usersByAccount.get(account);
        if (user == null || user.pwd == null || !user.pwd.equals(pwd)) {
            throw new Fail(WRONG_PASSWORD, "账号或密码错误");
        }
        user.loginType = "pwd";
        return login(user, r.base);
    }

    private JsonObject loginByAurora(Request r, JsonObject body) {
        // the carrier token stands for the phone number; it is taken as the account key
        String token = required(body, "token", "认证失败");
        User user = usersByAccount.get("aurora:" + token);
        if (user == null) {
            user = createUser("aurora:" + token, "aurora", true);
        }
        user.loginType = "aurora";
        return login(user, r.base);
    }

    private JsonObject loginByWechat(Request r) {
        String unionId = r.header("WxUnionId");
        if (unionId == null || unionId.isEmpty()) {
            throw new Fail(BAD_PARAMS, "微信授权失败");
        }
        User user = usersByAccount.get("wx:" + unionId);
        if (user == null) {
            user = createUser("wx:" + unionId, "wechat", false);
            user.bindingWechat = true;
            user.unionId = unionId;
        }
        user.loginType = "wechat";
        return login(user, r.base);
    }

    private JsonObject logout(Request r) {
        auth(r);
        revoke(current(r).authToken);
        return new JsonObject();
    }

    private JsonObject destroy(Request r) {
        User user = auth(r);
        usersByAccount.remove(user.account);
        for (Session session : new ArrayList<>(sessionsByAuth.values())) {
            if (session.user == user) {
                revoke(session.authToken);
            }
        }
        return new JsonObject();
    }

    private JsonObject refreshToken(Request r) {
        String authToken = r.header("auth-token");
        Session session = authToken == null ? null : sessionsByAuth.get(authToken);
        if (session == null || session.authExpires < now()) {
            throw new Fail(RELOGIN, "登录已过期，请重新登录");
        }
        sessionsByAccess.remove(session.accessToken);
        replacedAccess.put(session.accessToken, session);
        issueAccessToken(session);
        return userJson(session, r.base);
    }

    private JsonObject updateUserInfo(Request r, JsonObject body) {
        User user = auth(r);
        if (body.has("user_name")) {
            String name = str(body, "user_name").trim();
            if (name.isEmpty() || name.length() > 20) {
                throw new Fail(BAD_PARAMS, "昵称长度需为1-20个字");
            }
            user.userName = name;
        }
        if (body.has("icon_type")) {
            String type = str(body, "icon_type");
            if ("default".equals(type)) {
                user.icon = str(config, "default_icon");
            } else if ("wechat".equals(type)) {
                if (user.wechatIcon == null) {
                    throw new Fail(BAD_PARAMS, "未获取到微信头像");
                }
                user.icon = user.wechatIcon;
            } else if ("defined".equals(type)) {
                String data = str(body, "icon");
                int comma = data.indexOf(',');
                byte[] bytes;
                try {
                    bytes = Base64.getMimeDecoder().decode(data.startsWith("data:") ? data.substring(comma + 1) : data);
                } catch (IllegalArgumentException e) {
                    throw new Fail(BAD_PARAMS, "头像图片格式错误");
                }
                if (bytes.length == 0) {
                    throw new Fail(BAD_PARAMS, "头像图片为空");
                }
                String name = "avatar-" + user.uid + "-" + (nextId++) + ".jpg";
                files.put(name, new StoredFile("image/jpeg", bytes));
                user.icon = "/files/" + name;
            } else {
                throw new Fail(BAD_PARAMS, "不支持的头像类型");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("icon", absolute(r.base, user.icon));
        data.addProperty("user_name", user.userName);
        return data;
    }

    private User createUser(String account, String loginType, boolean bindingPhone) {
        String uid = String.valueOf(nextUid++);
        User user = new User(uid, account, now());
        user.userName = "知了用户" + uid;
        user.icon = str(config, "default_icon");
        user.bindingPhone = bindingPhone;
        user.loginType = loginType;
        for (JsonElement e : config.getAsJsonArray("default_topics")) {
            user.subscriptions.add(new Subscription(newId("sub"), e.getAsString(), now()));
        }
        usersByAccount.put(account, user);
        return user;
    }

    private JsonObject login(User user, String base) {
        String authToken = token();
        Session session = new Session(user, authToken, now() + config.get("auth_token_ttl_days").getAsLong() * 86400);
        issueAccessToken(session);
        sessionsByAuth.put(authToken, session);
        return userJson(session, base);
    }

    private void issueAccessToken(Session session) {
        session.accessToken = token();
        session.accessExpires = now() + config.get("access_token_ttl_minutes").getAsLong() * 60;
        sessionsByAccess.put(session.accessToken, session);
    }

    private void revoke(String authToken) {
        Session session = sessionsByAuth.remove(authToken);
        if (session != null) {
            sessionsByAccess.remove(session.accessToken);
            replacedAccess.values().removeIf(s -> s == session);
        }
    }

    /** The user of the request's access-token header (as HeaderInterceptor sends it), or a Fail. */
    private User auth(Request r) {
        String token = r.header("access-token");
        if (token == null || token.isEmpty()) {
            throw new Fail(NOT_LOGGED_IN, "请先登录");
        }
        Session session = sessionsByAccess.get(token);
        if (session == null && replacedAccess.containsKey(token)) {
            throw new Fail(TOKEN_EXPIRED, "登录凭证已过期");
        }
        if (session == null) {
            throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        String uid = r.header("U-Id");
        if (uid != null && !uid.equals(session.user.uid)) {
            throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        if (session.accessExpires <= now()) {
            throw new Fail(TOKEN_EXPIRED, "登录凭证已过期");
        }
        return session.user;
    }

    /** The logged-in user, or null for a request without a token. */
    private User optionalUser(Request r) {
        String token = r.header("access-token");
        return token == null || token.isEmpty() ? null : auth(r);
    }

    private Session current(Request r) {
        return sessionsByAccess.get(r.header("access-token"));
    }

    private JsonObject userJson(Session session, String base) {
        User user = session.user;
        JsonObject json = new JsonObject();
        json.addProperty("pid", user.uid);
        json.addProperty("uid", user.uid);
        json.addProperty("user_name", user.userName);
        json.addProperty("icon", absolute(base, user.icon));
        if (user.phone != null) {
            json.addProperty("phone", user.phone);
        }
        json.addProperty("binding_phone", user.bindingPhone);
        json.addProperty("binding_wechat", user.bindingWechat);
        json.addProperty("set_pwd", user.pwd != null);
        json.addProperty("create_time", user.createTime);
        json.addProperty("auth_token", session.authToken);
        json.addProperty("access_token", session.accessToken);
        json.addProperty("b_id", "b" + user.uid);
        if (user.openInfo != null) {
            json.addProperty("open_info", user.openInfo);
        }
        if (user.unionId != null) {
            json.addProperty("union_id", user.unionId);
        }
        json.addProperty("login_type", user.loginType);
        if (user.wechatIcon != null || user.wechatName != null) {
            JsonObject open = new JsonObject();
            open.addProperty("icon", user.wechatIcon);
            open.addProperty("user_name", user.wechatName);
            json.add("open_user_info", open);
        }
        return json;
    }

    // ---- topics and feeds ----

    private JsonObject categories() {
        JsonObject data = new JsonObject();
        data.add("topic_categories", seed.getAsJsonArray("categories").deepCopy());
        return data;
    }

    private JsonObject searchTopics(Request r, JsonObject body) {
        User user = optionalUser(r);
        int category = integer(body, "category", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject topic : topics.values()) {
            if (category == 0 || topic.get("category").getAsInt() == category) {
                found.add(topic);
            }
        }
        int offset = cursor(body);
        int size = config.get("search_page_size").getAsInt();
        int end = Math.min(found.size(), offset + size);
        JsonArray list = new JsonArray();
        for (JsonObject topic : found.subList(Math.min(offset, end), end)) {
            list.add(topicJson(topic, user, r.base, true));
        }
        JsonObject data = new JsonObject();
        data.add("topics", list);
        data.addProperty("has_more", end < found.size());
        data.addProperty("cursor", String.valueOf(end));
        return data;
    }

    private JsonObject allFeed(Request r, JsonObject body) {
        User user = auth(r);
        boolean byLikes = integer(body, "sort_type", 1) == 2;
        boolean needAll = body.has("need_all") && body.get("need_all").getAsBoolean();
        List<JsonObject> feedTopics = new ArrayList<>();
        Map<String, List<JsonObject>> topicArticles = new HashMap<>();
        for (Subscription sub : activeSubscriptions(user)) {
            JsonObject topic = topics.get(sub.topicId);
            List<JsonObject> list = visibleArticles(user, sub.topicId, byLikes);
            if (topic != null && (needAll || !list.isEmpty())) {
                feedTopics.add(topic);
                topicArticles.put(sub.topicId, list);
            }
        }
        // recommended order: the topics with the most liked articles first; else the latest update first
        Comparator<JsonObject> order = byLikes
                ? Comparator.comparingInt((JsonObject t) -> topicArticles.get(str(t, "topic_id")).stream()
                        .mapToInt(a -> likeCounts.get(str(a, "entry_id"))).sum())
                : Comparator.comparingLong((JsonObject t) -> lastUpdate(str(t, "topic_id")));
        feedTopics.sort(order.reversed());
        int offset = cursor(body);
        int end = Math.min(feedTopics.size(), offset + config.get("feed_topic_page_size").getAsInt());
        int shown = config.get("feed_articles_per_topic").getAsInt();
        JsonArray feed = new JsonArray();
        for (JsonObject topic : feedTopics.subList(Math.min(offset, end), end)) {
            List<JsonObject> list = topicArticles.get(str(topic, "topic_id"));
            JsonObject item = new JsonObject();
            item.add("topic_info", topicJson(topic, user, r.base, false));
            JsonArray items = new JsonArray();
            for (JsonObject article : list.subList(0, Math.min(shown, list.size()))) {
                items.add(articleJson(article, user, r.base));
            }
            item.add("articles", items);
            item.addProperty("remain", Math.max(0, list.size() - shown));
            item.addProperty("has_more", list.size() > shown);
            feed.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("feed_list", feed);
        data.addProperty("cursor", String.valueOf(end));
        data.addProperty("has_more", end < feedTopics.size());
        return data;
    }

    private JsonObject recommendFeed(Request r, JsonObject body) {
        User user = auth(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject article : articles.values()) {
            if (!user.notInterested.contains(str(article, "entry_id"))) {
                list.add(article);
            }
        }
        list.sort(byLikesThenTime());
        int offset = integer(body, "cursor", 0);
        int limit = integer(body, "limit", 10);
        int end = Math.min(list.size(), offset + limit);
        JsonArray items = new JsonArray();
        for (JsonObject article : list.subList(Math.min(offset, end), end)) {
            JsonObject item = articleJson(article, user, r.base);
            item.addProperty("content", str(article, "content"));
            item.add("topic_info", topicJson(topics.get(str(article, "topic_id")), user, r.base, false));
            items.add(item);
        }
        String session = body.has("session_id") && !str(body, "session_id").isEmpty()
                ? str(body, "session_id") : UUID.randomUUID().toString();
        JsonObject data = new JsonObject();
        data.add("rec_items", items);
        data.addProperty("cursor", end);
        data.addProperty("has_more", end < list.size());
        data.addProperty("session_id", session);
        return data;
    }

    private JsonObject userSubTopics(Request r, JsonObject body) {
        User user = auth(r);
        int type = integer(body, "query_sub_type", 0);
        List<Subscription> active = activeSubscriptions(user);
        List<Subscription> chosen;
        if (type == 2) {
            chosen = new ArrayList<>(user.subscriptions);
            chosen.removeAll(active);
        } else {
            chosen = new ArrayList<>(active);
            if (type == 1) {
                chosen.sort(Comparator.comparingLong((Subscription s) -> lastUpdate(s.topicId)).reversed());
            } else {
                chosen.sort(Comparator.comparingLong((Subscription s) -> s.time).reversed());
            }
        }
        JsonArray list = new JsonArray();
        for (Subscription sub : chosen) {
            list.add(topicJson(topics.get(sub.topicId), user, r.base, false));
        }
        int quota = quota(user);
        JsonObject data = new JsonObject();
        data.add("user_subscribes", list);
        data.addProperty("user_sub_topic_num", active.size());
        data.addProperty("user_sub_topic_remain", Math.max(0, quota - active.size()));
        data.addProperty("user_sub_topic_total", quota);
        return data;
    }

    private JsonObject subscribe(Request r, JsonObject body) {
        User user = auth(r);
        String topicId = required(body, "topic_id", "缺少主题");
        if (!topics.containsKey(topicId)) {
            throw new Fail(NOT_FOUND, "主题不存在");
        }
        Subscription sub = subscription(user, topicId);
        if (sub == null) {
            if (user.subscriptions.size() >= quota(user)) {
                throw new Fail(SUB_QUOTA_FULL, "订阅数量已达上限");
            }
            sub = new Subscription(newId("sub"), topicId, now());
            user.subscriptions.add(sub);
        }
        JsonObject data = new JsonObject();
        data.addProperty("subscribe_id", sub.subscribeId);
        return data;
    }

    private JsonObject unsubscribe(Request r, JsonObject body) {
        User user = auth(r);
        Subscription sub = subscription(user, required(body, "topic_id", "缺少主题"));
        if (sub != null) {
            user.subscriptions.remove(sub);
        }
        return new JsonObject();
    }

    private JsonObject behavior(Request r, JsonObject body) {
        User user = auth(r);
        int type = integer(body, "behavior_type", 0);
        String value = body.has("behavior_value") ? str(body, "behavior_value") : "";
        JsonArray items = body.has("item_list") ? body.getAsJsonArray("item_list") : new JsonArray();
        for (JsonElement e : items) {
            String entryId = str(e.getAsJsonObject(), "entry_id");
            if (type == 4) {
                if (!articles.containsKey(entryId)) {
                    throw new Fail(NOT_FOUND, "文章不存在");
                }
                boolean changed = "1".equals(value) ? user.likes.add(entryId) : user.likes.remove(entryId);
                if (changed) {
                    likeCounts.merge(entryId, "1".equals(value) ? 1 : -1, Integer::sum);
                }
            } else if (type == 5) {
                user.notInterested.add(entryId);
            } else if (type == 8) {
                user.exposures.merge(entryId, 1, Integer::sum);
            }
        }
        if (type == 9) {
            user.lastOpen = body.has("behavior_time") ? body.get("behavior_time").getAsLong() : now();
        }
        return new JsonObject();
    }

    private JsonObject shield(Request r, JsonObject body, boolean shield) {
        User user = auth(r);
        String key = sourceKey(required(body, "info_source_root", "缺少信源"), required(body, "info_source_id", "缺少信源"));
        if (shield) {
            user.shieldedSources.add(key);
        } else {
            user.shieldedSources.remove(key);
        }
        return new JsonObject();
    }

    private JsonObject opStatus(Request r, JsonObject body) {
        User user = auth(r);
        JsonObject data = new JsonObject();
        data.addProperty("value", user.opStatus.getOrDefault(required(body, "report_type", "缺少类型"), ""));
        return data;
    }

    private JsonObject reportOpStatus(Request r, JsonObject body) {
        User user = auth(r);
        user.opStatus.put(required(body, "report_type", "缺少类型"), body.has("value") ? str(body, "value") : "");
        return new JsonObject();
    }

    private JsonObject abTest() {
        JsonObject data = new JsonObject();
        data.add("tab_list", config.getAsJsonArray("ab_groups").deepCopy());
        return data;
    }

    private List<Subscription> activeSubscriptions(User user) {
        // beyond the quota (e.g. after VIP ran out) the latest subscriptions are paused
        List<Subscription> byTime = new ArrayList<>(user.subscriptions);
        byTime.sort(Comparator.comparingLong((Subscription s) -> s.time));
        return new ArrayList<>(byTime.subList(0, Math.min(byTime.size(), quota(user))));
    }

    private Subscription subscription(User user, String topicId) {
        for (Subscription sub : user.subscriptions) {
            if (sub.topicId.equals(topicId)) {
                return sub;
            }
        }
        return null;
    }

    private List<JsonObject> visibleArticles(User user, String topicId, boolean byLikes) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject article : articles.values()) {
            String entryId = str(article, "entry_id");
            if (topicId.equals(str(article, "topic_id")) && (user == null || !user.notInterested.contains(entryId))) {
                list.add(article);
            }
        }
        list.sort(byLikes ? byLikesThenTime() : Comparator.comparingLong((JsonObject a) -> a.get("pub_time").getAsLong()).reversed());
        return list;
    }

    private Comparator<JsonObject> byLikesThenTime() {
        return Comparator.comparingInt((JsonObject a) -> likeCounts.get(str(a, "entry_id"))).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject a) -> a.get("pub_time").getAsLong()).reversed());
    }

    private long lastUpdate(String topicId) {
        long last = 0;
        for (JsonObject article : articles.values()) {
            if (topicId.equals(str(article, "topic_id"))) {
                last = Math.max(last, article.get("pub_time").getAsLong());
            }
        }
        return last;
    }

    private JsonObject topicJson(JsonObject topic, User user, String base, boolean related) {
        String topicId = str(topic, "topic_id");
        Subscription sub = user == null ? null : subscription(user, topicId);
        JsonArray relatedArticles = new JsonArray();
        if (related) {
            List<JsonObject> list = visibleArticles(user, topicId, false);
            for (JsonObject article : list.subList(0, Math.min(list.size(), config.get("related_articles_per_topic").getAsInt()))) {
                relatedArticles.add(articleJson(article, user, base));
            }
        }
        JsonObject json = new JsonObject();
        json.add("related_article", relatedArticles);
        json.addProperty("last_update_time", lastUpdate(topicId));
        json.addProperty("topic_id", topicId);
        json.addProperty("name", str(topic, "name"));
        json.addProperty("description", str(topic, "description"));
        json.addProperty("surface_url", absolute(base, str(topic, "surface_url")));
        json.add("theme_color", topic.get("theme_color").deepCopy());
        json.addProperty("has_subscribe", sub != null);
        // updated = an article came out after the user subscribed
        json.addProperty("has_updated", sub != null && lastUpdate(topicId) > sub.time);
        json.addProperty("is_expired", topic.get("is_expired").getAsBoolean());
        json.addProperty("notification_enabled", false);
        // a topic whose sources the user may shield; the seed marks it
        json.addProperty("can_edit", topic.has("can_edit") && topic.get("can_edit").getAsBoolean());
        json.addProperty("is_mine", false);
        return json;
    }

    private JsonObject articleJson(JsonObject article, User user, String base) {
        String entryId = str(article, "entry_id");
        JsonObject json = new JsonObject();
        json.addProperty("entry_id", entryId);
        json.addProperty("entry_type", article.get("entry_type").getAsInt());
        json.addProperty("feed_source", article.get("feed_source").getAsInt());
        json.addProperty("title", str(article, "title"));
        json.add("category", article.get("category").deepCopy());
        json.addProperty("pub_time", article.get("pub_time").getAsLong());
        json.addProperty("surface_url", absolute(base, str(article, "surface_url")));
        json.addProperty("description", str(article, "description"));
        json.addProperty("content_length", str(article, "content_length"));
        json.addProperty("topic_id", str(article, "topic_id"));
        JsonArray sources = new JsonArray();
        for (JsonElement e : article.getAsJsonArray("meta_data")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject source = new JsonObject();
            for (String key : new String[] {"url_title", "url", "description", "root_path_title", "entry_id",
                    "info_source_id", "info_source_root"}) {
                source.addProperty(key, str(s, key));
            }
            source.addProperty("icon", absolute(base, str(s, "icon")));
            source.addProperty("pub_time", s.get("pub_time").getAsLong());
            source.addProperty("source", s.get("source").getAsInt());
            source.addProperty("shielded", user != null
                    && user.shieldedSources.contains(sourceKey(str(s, "info_source_root"), str(s, "info_source_id"))));
            sources.add(source);
        }
        json.add("meta_data", sources);
        json.addProperty("article_type", article.get("article_type").getAsInt());
        json.addProperty("like_count", likeCounts.get(entryId));
        json.addProperty("user_has_like", user != null && user.likes.contains(entryId));
        json.addProperty("cropped_width", 0);
        json.addProperty("cropped_height", 0);
        return json;
    }

    // ---- permission, welfare, invitation, app ----

    private int vipStatus(User user) {
        return user.vipExpire == 0 ? 0 : user.vipExpire > now() ? 1 : 2;
    }

    private int quota(User user) {
        return config.get(vipStatus(user) == 1 ? "vip_sub_quota" : "free_sub_quota").getAsInt();
    }

    private JsonObject permission(Request r) {
        User user = auth(r);
        JsonObject data = new JsonObject();
        data.add("permissions", seed.getAsJsonArray("permissions").deepCopy());
        data.addProperty("status", vipStatus(user));
        data.addProperty("expire_time", user.vipExpire);
        data.addProperty("show_welfare", config.get("show_welfare").getAsBoolean());
        return data;
    }

    private JsonObject bindWelfareCode(Request r, JsonObject body) {
        User user = auth(r);
        String code = required(body, "welfare_code", "请输入福利码").trim();
        JsonObject found = null;
        for (JsonElement e : seed.getAsJsonArray("welfare_codes")) {
            if (code.equalsIgnoreCase(str(e.getAsJsonObject(), "code"))) {
                found = e.getAsJsonObject();
            }
        }
        JsonObject data = new JsonObject();
        if (found == null) {
            data.addProperty("tips", "福利码无效，请检查后重新输入");
            data.addProperty("valid", false);
        } else if (!user.welfareCodes.add(str(found, "code"))) {
            data.addProperty("tips", "该福利码已绑定");
            data.addProperty("valid", false);
        } else {
            data.addProperty("qr_code_url", absolute(r.base, str(found, "qr_code_url")));
            data.addProperty("tips", str(found, "tips"));
            data.addProperty("valid", true);
        }
        return data;
    }

    private JsonObject appVersion(Request r) {
        JsonObject version = seed.getAsJsonObject("app_version").deepCopy();
        version.addProperty("download_url", absolute(r.base, str(version, "download_url")));
        JsonObject data = new JsonObject();
        data.add("app_version", version);
        return data;
    }

    private JsonObject checkInvite(Request r, JsonObject body) {
        User user = auth(r);
        String code = required(body, "invite_code", "请输入邀请码").trim();
        boolean valid = false;
        for (JsonElement e : seed.getAsJsonArray("invite_codes")) {
            valid |= code.equalsIgnoreCase(e.getAsString());
        }
        if (valid) {
            user.inviteCode = code;
        }
        JsonObject data = new JsonObject();
        data.addProperty("valid", valid);
        return data;
    }

    private JsonObject checkBindInvite(Request r) {
        User user = auth(r);
        JsonObject data = new JsonObject();
        data.addProperty("has_bind_invite", user.inviteCode != null);
        return data;
    }

    private JsonObject inviteStatus(Request r) {
        User user = auth(r);
        JsonObject data = new JsonObject();
        data.addProperty("has_joined_invite", user.inInviteQueue);
        data.addProperty("qr_code_url", absolute(r.base, str(config, "invite_qr_code_url")));
        data.addProperty("questionnaire_url", absolute(r.base, str(config, "questionnaire_url")));
        data.addProperty("questionnaire_title", str(config, "questionnaire_title"));
        return data;
    }

    private JsonObject joinInviteQueue(Request r) {
        User user = auth(r);
        if (user.inInviteQueue) {
            throw new Fail(IN_INVITE_QUEUE, "已在邀请队列中");
        }
        user.inInviteQueue = true;
        return new JsonObject();
    }

    private JsonObject anonymousBind(Request r) {
        User user = auth(r);
        deviceBindings.put("anonymous:" + user.uid, r.header("IMEI") == null ? "" : r.header("IMEI"));
        return new JsonObject();
    }

    private JsonObject bindDevice(Request r, JsonObject body) {
        User user = auth(r);
        user.pushRegId = required(body, "reg_id", "缺少设备号");
        return new JsonObject();
    }

    // ---- feedback, upload, settings, library ----

    private JsonObject upload(Request r) {
        auth(r);
        Multipart.Part part = r.parts().get("content");
        if (part == null || part.bytes.length == 0) {
            throw new Fail(BAD_PARAMS, "请选择要上传的文件");
        }
        String fileName = part.fileName == null ? "file" : part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "upload-" + (nextId++) + "-" + fileName;
        files.put(name, new StoredFile(part.contentType == null ? "application/octet-stream" : part.contentType, part.bytes));
        JsonObject data = new JsonObject();
        data.addProperty("oss_url", r.base + "/files/" + name);
        return data;
    }

    private JsonObject saveFeedback(Request r, JsonObject body) {
        User user = auth(r);
        if (!body.has("content") || str(body, "content").trim().isEmpty()) {
            throw new Fail(BAD_PARAMS, "请填写反馈内容");
        }
        user.feedback.add(body.deepCopy());
        return new JsonObject();
    }

    private JsonObject kefuQrCode(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("qr_code_url", absolute(r.base, str(config, "kefu_qr_code_url")));
        return data;
    }

    private JsonObject readerSetting(Request r) {
        User user = auth(r);
        JsonObject data = new JsonObject();
        data.addProperty("show_again", false);
        data.addProperty("summary_lang_type", "zh");
        data.addProperty("installed", false);
        data.addProperty("is_translated", false);
        data.addProperty("reader_type", 0);
        data.addProperty("page_layout", 0);
        data.addProperty("font_size", 0);
        for (Map.Entry<String, JsonElement> e : user.settings.entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
        return data;
    }

    private JsonObject updateReaderSetting(Request r, JsonObject body) {
        User user = auth(r);
        for (String key : new String[] {"show_again", "summary_lang_type", "is_translated", "reader_type", "page_layout", "font_size"}) {
            if (body.has(key)) {
                user.settings.add(key, body.get(key));
            }
        }
        return new JsonObject();
    }

    private JsonObject createTag(Request r, JsonObject body) {
        User user = auth(r);
        String tag = required(body, "tag", "请输入标签名").trim();
        for (JsonObject existing : user.tags.values()) {
            if (tag.equals(str(existing, "tag"))) {
                throw new Fail(BAD_PARAMS, "标签已存在");
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", newId("tag"));
        info.addProperty("tag", tag);
        info.addProperty("count", 0);
        user.tags.put(str(info, "id"), info);
        return info.deepCopy();
    }

    private JsonObject deleteTag(Request r, JsonObject body) {
        User user = auth(r);
        if (user.tags.remove(required(body, "id", "缺少标签")) == null) {
            throw new Fail(NOT_FOUND, "标签不存在");
        }
        return new JsonObject();
    }

    private JsonObject tagList(Request r) {
        User user = auth(r);
        JsonArray list = new JsonArray();
        for (JsonObject tag : user.tags.values()) {
            list.add(tag.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private JsonObject wareHouseInfo(Request r) {
        auth(r);
        // nothing the app calls adds library entries
        JsonObject data = new JsonObject();
        data.addProperty("entry_count", 0);
        data.addProperty("ext_count", 0);
        return data;
    }

    // ---- H5 pages ----

    synchronized String page(String path, String base) {
        if (path.startsWith("article/")) {
            JsonObject article = articles.get(path.substring("article/".length()));
            if (article == null) {
                return null;
            }
            StringBuilder html = new StringBuilder("<h1>" + escape(str(article, "title")) + "</h1>");
            for (String paragraph : str(article, "content").split("\n\n")) {
                html.append("<p>").append(escape(paragraph)).append("</p>");
            }
            for (JsonElement e : article.getAsJsonArray("meta_data")) {
                JsonObject s = e.getAsJsonObject();
                html.append("<p><a href=\"").append(escape(str(s, "url"))).append("\">")
                        .append(escape(str(s, "root_path_title"))).append("</a></p>");
            }
            return html(str(article, "title"), html.toString());
        }
        if (path.startsWith("topic/")) {
            JsonObject topic = topics.get(path.substring("topic/".length()));
            if (topic == null) {
                return null;
            }
            StringBuilder html = new StringBuilder("<h1>" + escape(str(topic, "name")) + "</h1><p>"
                    + escape(str(topic, "description")) + "</p><ul>");
            for (JsonObject article : visibleArticles(null, str(topic, "topic_id"), false)) {
                html.append("<li><a href=\"").append(base).append("/h5/article/").append(str(article, "entry_id"))
                        .append("\">").append(escape(str(article, "title"))).append("</a></li>");
            }
            return html(str(topic, "name"), html.append("</ul>").toString());
        }
        if (path.equals("purchase")) {
            StringBuilder html = new StringBuilder("<h1>会员权益</h1><ul>");
            for (JsonElement e : seed.getAsJsonArray("permissions")) {
                html.append("<li>").append(escape(str(e.getAsJsonObject(), "name"))).append("：")
                        .append(escape(str(e.getAsJsonObject(), "desc"))).append("</li>");
            }
            return html("会员", html.append("</ul><p>暂不支持开通</p>").toString());
        }
        JsonObject pages = seed.getAsJsonObject("pages");
        if (pages.has(path)) {
            JsonObject p = pages.getAsJsonObject(path);
            return html(str(p, "title"), "<h1>" + escape(str(p, "title")) + "</h1><p>" + escape(str(p, "text")) + "</p>");
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- helpers ----

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private String newId(String prefix) {
        return prefix + "-" + (nextId++);
    }

    private static String sourceKey(String root, String id) {
        return root + "/" + id;
    }

    private static String absolute(String base, String path) {
        return base != null && path != null && path.startsWith("/") ? base + path : path;
    }

    private static String str(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String required(JsonObject json, String key, String msg) {
        String value = str(json, key);
        if (value.isEmpty()) {
            throw new Fail(BAD_PARAMS, msg);
        }
        return value;
    }

    private static int integer(JsonObject json, String key, int fallback) {
        JsonElement e = json.get(key);
        if (e == null || e.isJsonNull()) {
            return fallback;
        }
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    /** Cursors of topic pages are offsets sent as strings; "" is the first page. */
    private static int cursor(JsonObject body) {
        String cursor = str(body, "cursor");
        try {
            return cursor.isEmpty() ? 0 : Math.max(0, Integer.parseInt(cursor));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
