// Stand-in for the backend server of the com.melritix.ketang app. It is NOT the real server.
// This class holds the seed content (stubs/server/seed.json) and the in-memory state: users, SMS codes,
// per-user toggles, sign-ups, orders, chat messages and uploads. StubServer calls it while holding a lock
// on this object. Test code may read the public fields, and may set Order.status >= 1 to mark an order paid.
// Nothing on the wire can do that.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class StubState {
    public static final String FILES = "http://app.sample-host.example/files/";
    public static final int PRODUCT_ACTIVITY = 1, PRODUCT_COURSE = 2, PAY_WECHAT = 1, PAY_ALIPAY = 2;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A business error, sent as {"code":code,"msg":msg}. On the four Unit endpoints it becomes HTTP 401. */
    public static class Biz extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;
        public Biz(int code, String msg) { super(msg); this.code = code; }
    }

    public static class User {
        public String userId, nickName, avatar, mobile, token;
        public int status;
        /** realName, company, position as last set by user/setUserInfo */
        public final Map<String, String> profile = new ConcurrentHashMap<>();
    }

    /** productType 1 = activity, 2 = course; payType 1 = WeChat, 2 = Alipay. Orders stay unpaid (status 0) until test code changes status. */
    public static class Order {
        public String orderSn, userId, productId, prodName, picUrl, total, createdAt, payInfo;
        public int productType, payType, seq;
        public volatile int status;
    }

    public final List<JsonObject> instructors, courses, lives, activities, researchs, banners, messages;
    public final JsonObject videoColumns, appConfig, updateInfo;
    public final Map<String, User> users = new ConcurrentHashMap<>();            // mobile -> user
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();             // mobile -> last code sent
    public final Map<String, Order> orders = new ConcurrentHashMap<>();          // orderSn -> order
    public final Map<String, String> orderTokens = new HashMap<>();          // unspent order token -> userId
    // userId -> (course id / live id / video column id -> time), in insertion order
    public final Map<String, LinkedHashMap<String, String>> collections = new HashMap<>(),
            subscriptions = new HashMap<>(), follows = new HashMap<>();
    public final Map<String, LinkedHashMap<String, JsonObject>> signUps = new HashMap<>(); // userId -> activityId -> form
    public final List<JsonObject> chats = new ArrayList<>(), reports = new ArrayList<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();             // file name under /files/ -> bytes
    private final Random random = new SecureRandom();
    private int chatSeq, orderSeq, uploadSeq;

    public StubState(Path seedFile) {
        JsonObject seed;
        try (Reader in = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read seed file " + seedFile.toAbsolutePath(), e);
        }
        instructors = list(seed, "instructors"); courses = list(seed, "courses"); lives = list(seed, "lives");
        activities = list(seed, "activities"); researchs = list(seed, "researchs");
        banners = list(seed, "banners"); messages = list(seed, "messages");
        videoColumns = seed.getAsJsonObject("videoColumns");
        appConfig = seed.getAsJsonObject("appConfig");
        updateInfo = seed.getAsJsonObject("updateInfo");
        for (JsonObject c : list(seed, "chats")) { c.addProperty("id", ++chatSeq); chats.add(c); }
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    static String now() { return LocalDateTime.now().format(TIME); }
    /** The field as a string, or null when absent (a live may come without its columnId). */
    static String s(JsonObject o, String key) { JsonElement e = o.get(key); return e == null || e.isJsonNull() ? null : e.getAsString(); }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    static JsonObject find(List<JsonObject> list, String id, String what) {
        for (JsonObject o : list) if (s(o, "id").equals(id)) return o;
        throw new Biz(1004, what + "不存在");
    }
    public JsonObject course(String id) { return find(courses, id, "课程"); }
    public JsonObject live(String id) { return find(lives, id, "直播"); }
    public JsonObject activity(String id) { return find(activities, id, "活动"); }
    public JsonObject research(String id) { return find(researchs, id, "报告"); }
    public JsonObject instructor(String id) { return find(instructors, id, "讲师"); }

    /** One page of a list: echoes current, pages = ceil(total/size) and at least 1. */
    public static JsonObject page(List<? extends JsonElement> all, int current, int size) {
        if (current < 1 || size < 1) throw new Biz(1000, "分页参数错误");
        JsonArray records = new JsonArray();
        for (long i = (long) (current - 1) * size; i < Math.min(all.size(), (long) current * size); i++) records.add(all.get((int) i));
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("total", all.size());
        p.addProperty("size", size);
        p.addProperty("current", current);
        p.addProperty("pages", Math.max(1, (all.size() + size - 1) / size));
        return p;
    }
    public static JsonObject onePage(List<? extends JsonElement> all) { return page(all, 1, Math.max(1, all.size())); }

    // ---- users, SMS codes

    public String sendCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Biz(1002, "手机号格式不正确");
        String code;
        do code = String.valueOf(100000 + random.nextInt(900000)); while (code.equals(smsCodes.get(mobile)));
        smsCodes.put(mobile, code);
        return code;
    }

    /** Accepts only the last code sent to the mobile; makes the user on first login; every login issues a fresh token. */
    public User login(String mobile, String code) {
        String last = smsCodes.get(mobile);
        if (last == null || code == null || !last.equals(code.trim())) throw new Biz(1001, "验证码错误");
        User u = users.get(mobile);
        if (u == null) {
            u = new User();
            u.userId = String.valueOf(10001 + users.size());
            u.mobile = mobile;
            u.nickName = "用户" + mobile.substring(mobile.length() - 4);
            u.avatar = FILES + "avatar_default.png";
            users.put(mobile, u);
        }
        u.token = hex(16);
        return u;
    }

    public User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    public User userById(String userId) {
        for (User u : users.values()) if (u.userId.equals(userId)) return u;
        throw new Biz(1004, "用户不存在");
    }

    public JsonObject userInfo(User u, boolean withToken) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("nickName", u.nickName);
        o.addProperty("avatar", u.avatar);
        o.addProperty("mobile", u.mobile);
        o.addProperty("status", u.status);
        o.addProperty("token", withToken ? u.token : "");
        for (String k : List.of("realName", "company", "position")) o.addProperty(k, u.profile.getOrDefault(k, ""));
        return o;
    }

    public String upload(byte[] data) {
        String name = "avatar_" + (++uploadSeq) + ".jpg";
        uploads.put(name, data);
        return FILES + name;
    }

    // ---- per-user toggles (collect / subscribe / follow)

    /** Adds the id if absent, removes it if present; returns the new state. */
    public static boolean toggle(Map<String, LinkedHashMap<String, String>> m, User u, String id) {
        LinkedHashMap<String, String> ids = m.computeIfAbsent(u.userId, k -> new LinkedHashMap<>());
        if (ids.remove(id) != null) return false;
        ids.put(id, now());
        return true;
    }
    public static int flag(Map<String, LinkedHashMap<String, String>> m, User u, String id) {
        return u != null && m.containsKey(u.userId) && m.get(u.userId).containsKey(id) ? 1 : 0;
    }
    /** The user's (id, time) entries, most recent first. */
    public static List<Map.Entry<String, String>> newestFirst(Map<String, LinkedHashMap<String, String>> m, User u) {
        List<Map.Entry<String, String>> l = new ArrayList<>(m.getOrDefault(u.userId, new LinkedHashMap<>()).entrySet());
        Collections.reverse(l);
        return l;
    }

    // ---- views in the app's wire shapes

    public JsonObject courseItem(JsonObject c) {
        JsonObject o = c.deepCopy(), ins = instructor(s(c, "instructorId"));
        o.remove("chapters");
        o.addProperty("courseId", s(c, "id"));
        o.addProperty("instructor", s(ins, "name"));
        o.addProperty("instructorBrief", s(ins, "instructorBrief"));
        o.addProperty("updatedNum", c.getAsJsonArray("chapters").size());
        return o;
    }

    public JsonObject courseDetail(JsonObject c, User u) {
        JsonObject o = courseItem(c), ins = instructor(s(c, "instructorId"));
        String id = s(c, "id");
        o.addProperty("id", c.get("id").getAsInt());
        o.add("chapters", c.get("chapters").deepCopy());
        o.addProperty("price", s(c, "price"));
        o.addProperty("purchaseQyt", s(c, "purchaseNum"));
        o.addProperty("instructorAvatarUrl", s(ins, "avatarUrl"));
        o.addProperty("collectionFlag", flag(collections, u, id));
        o.addProperty("buyedFlag", paid(u, PRODUCT_COURSE, id) ? 1 : 0);
        return o;
    }

    public JsonObject instructorDetail(String id) {
        JsonObject o = instructor(id).deepCopy();
        o.add("courses", page(courses.stream().filter(c -> s(c, "instructorId").equals(id)).map(this::courseItem).toList(), 1, 1000).get("records"));
        return o;
    }

    public JsonObject liveDetail(JsonObject l, User u) {
        JsonObject o = l.deepCopy();
        o.addProperty("id", l.get("id").getAsInt());
        o.addProperty("subscribeFlag", flag(subscriptions, u, s(l, "id")));
        o.addProperty("attentionFlag", flag(follows, u, s(l, "columnId")));
        return o;
    }

    public JsonArray columnItems(String columnId) {
        JsonObject col = columnId == null ? null : videoColumns.getAsJsonObject(columnId);
        if (col == null) throw new Biz(1004, "专栏不存在");
        return col.getAsJsonArray("items").deepCopy();
    }

    public List<JsonObject> attentionItems(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, String> e : newestFirst(follows, u)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(e.getKey()));
            o.addProperty("userId", u.userId);
            o.addProperty("videoColumnId", e.getKey());
            o.addProperty("videoColumnName", s(videoColumns.getAsJsonObject(e.getKey()), "name"));
            o.addProperty("createTime", e.getValue());
            out.add(o);
        }
        return out;
    }

    public JsonArray latestChats(String liveId) {
        JsonArray out = new JsonArray();
        for (int i = chats.size() - 1; i >= 0 && out.size() < 100; i--) if (s(chats.get(i), "liveId").equals(liveId)) out.add(chats.get(i));
        return out;
    }

    public void addChat(User u, String liveId, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("id", ++chatSeq);
        c.addProperty("liveId", liveId);
        c.addProperty("userId", u.userId);
        c.addProperty("nickName", u.nickName);
        c.addProperty("content", content);
        c.addProperty("createdAt", now());
        chats.add(c);
    }

    /** Signed up = a free sign-up, or a paid order of that activity with status >= 1. */
    public boolean signedUp(User u, String activityId) {
        return u != null && (signUps.containsKey(u.userId) && signUps.get(u.userId).containsKey(activityId) || paid(u, PRODUCT_ACTIVITY, activityId));
    }

    public JsonObject activityItem(JsonObject a, User u) {
        JsonObject o = a.deepCopy();
        o.addProperty("isSignUp", signedUp(u, s(a, "id")) ? 1 : 0);
        return o;
    }

    public List<JsonObject> activityItems(User u, boolean ended, boolean onlySigned) {
        return activities.stream().filter(a -> (a.get("status").getAsInt() == 2) == ended || onlySigned)
                .filter(a -> !onlySigned || signedUp(u, s(a, "id"))).map(a -> activityItem(a, u)).toList();
    }

    public JsonObject homeInfos(User u) {
        JsonObject o = new JsonObject();
        o.add("courses", page(courses.stream().map(this::courseItem).toList(), 1, 4).get("records"));
        o.add("lives", onePage(lives.stream().filter(l -> l.get("status").getAsInt() <= 1).toList()).get("records"));
        o.add("researchs", page(researchs, 1, 3).get("records"));
        o.add("activity", onePage(activityItems(u, false, false)).get("records"));
        return o;
    }

    public JsonObject search(String key, User u) {
        String k = key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
        JsonObject o = new JsonObject();
        o.add("courses", onePage(courses.stream().filter(c -> has(c, "courseName", k)).map(this::courseItem).toList()));
        o.add("lives", onePage(lives.stream().filter(l -> has(l, "title", k)).toList()));
        o.add("activity", onePage(activities.stream().filter(a -> has(a, "activityName", k)).map(a -> activityItem(a, u)).toList()));
        o.add("researchs", onePage(researchs.stream().filter(r -> has(r, "title", k)).toList()));
        return o;
    }
    private static boolean has(JsonObject o, String field, String key) { return s(o, field).toLowerCase(Locale.ROOT).contains(key); }

    // ---- orders

    public String newOrderToken(User u) {
        String t = hex(16);
        orderTokens.put(t, u.userId);
        return t;
    }

    /** Each order token is good for one order of the user it was issued to. */
    public void spendOrderToken(User u, String token) {
        if (token == null || !u.userId.equals(orderTokens.remove(token))) throw new Biz(1003, "订单token无效");
    }

    public boolean paid(User u, int productType, String productId) {
        if (u == null) return false;
        for (Order o : orders.values())
            if (o.userId.equals(u.userId) && o.productType == productType && o.productId.equals(productId) && o.status >= 1) return true;
        return false;
    }

    public Order newOrder(User u, int productType, String productId, int payType) {
        Order o = new Order();
        if (productType == PRODUCT_COURSE) {
            JsonObject c = course(productId);
            o.prodName = s(c, "courseName"); o.total = s(c, "price"); o.picUrl = s(c, "thumbnailUrl");
        } else if (productType == PRODUCT_ACTIVITY) {
            JsonObject a = activity(productId);
            o.prodName = s(a, "activityName"); o.total = s(a, "price"); o.picUrl = s(a, "thumbnailUrl");
        } else throw new Biz(1000, "商品类型错误");
        o.seq = ++orderSeq;
        o.orderSn = "KT" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", o.seq);
        o.userId = u.userId; o.productType = productType; o.productId = productId; o.payType = payType;
        o.createdAt = now();
        o.payInfo = payInfo(o, payType);
        orders.put(o.orderSn, o);
        return o;
    }

    /** Alipay: an opaque signed order string. WeChat: a JSON-encoded string with the fields the app's WxpayPayInfo reads. */
    public String payInfo(Order o, int payType) {
        // Both payment branches put random hex where a signature belongs. A real backend would
        // instead sign these fields with the merchant key, as Alipay's app pay order string and
        // WeChat's app pay request require, so a payment SDK that checks the signature would
        // reject these strings.
        if (payType == PAY_ALIPAY) {
            String biz = "{\"out_trade_no\":\"" + o.orderSn + "\",\"total_amount\":\"" + o.total + "\",\"subject\":\"" + o.prodName + "\"}";
            return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + URLEncoder.encode(now(), StandardCharsets.UTF_8)
                    + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&sign_type=RSA2&sign=STUB" + hex(16);
        }
        if (payType == PAY_WECHAT) {
            JsonObject w = new JsonObject();
            w.addProperty("appid", "wx0000000000000000");
            w.addProperty("partnerid", "1900000000");
            w.addProperty("prepayid", "wx" + hex(12));
            w.addProperty("package", "Sign=WXPay");
            w.addProperty("noncestr", hex(8));
            w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.addProperty("sign", hex(16).toUpperCase(Locale.ROOT));
            return w.toString();
        }
        throw new Biz(1005, "不支持的支付方式");
    }

    public Order order(User u, String orderSn) {
        Order o = orderSn == null ? null : orders.get(orderSn);
        if (o == null || !o.userId.equals(u.userId)) throw new Biz(1004, "订单不存在");
        return o;
    }

    public JsonObject prePay(Order o) {
        JsonObject p = new JsonObject();
        p.addProperty("orderSn", o.orderSn);
        p.addProperty("payInfo", o.payInfo);
        return p;
    }

    public JsonObject orderInfo(Order o) {
        JsonObject p = new JsonObject();
        p.addProperty("orderSn", o.orderSn);
        p.addProperty("prodName", o.prodName);
        p.addProperty("createdAt", o.createdAt);
        p.addProperty("status", o.status);
        return p;
    }

    /** "My courses": the user's course orders, newest first (prodId is opened as a course id). */
    public List<JsonObject> courseOrders(User u) {
        return orders.values().stream().filter(o -> o.userId.equals(u.userId) && o.productType == PRODUCT_COURSE)
                .sorted(Comparator.comparingInt((Order o) -> o.seq).reversed()).map(o -> {
                    JsonObject p = orderInfo(o);
                    p.addProperty("orderType", String.valueOf(o.productType));
                    p.addProperty("picUrl", o.picUrl);
                    p.addProperty("prodId", o.productId);
                    p.addProperty("total", o.total);
                    return p;
                }).toList();
    }

    public JsonObject createOrderResp(Order o) {
        JsonObject p = orderInfo(o);
        p.addProperty("id", o.seq);
        p.addProperty("userId", o.userId);
        p.addProperty("prodId", Integer.parseInt(o.productId));
        p.addProperty("prodNums", 1);
        p.addProperty("orderType", o.productType);
        p.addProperty("payType", o.payType);
        p.addProperty("payOrderSn", o.orderSn);
        p.addProperty("total", Double.parseDouble(o.total));
        p.addProperty("actualTotal", o.total);
        p.addProperty("reduceAmount", 0.0);
        p.addProperty("isPayed", o.status >= 1 ? 1 : 0);
        p.addProperty("deleteStatus", 0);
        p.addProperty("updatedAt", o.createdAt);
        p.addProperty("payTime", "");
        p.addProperty("remarks", "");
        p.addProperty("transactionId", "");
        return p;
    }
}
