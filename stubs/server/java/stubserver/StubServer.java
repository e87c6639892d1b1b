// Stand-in for the backend server of the com.melritix.ketang app. It is NOT the real server.
// Uses the JDK HttpServer and Gson. The app reaches it through the JVM's HTTP proxy settings
// (http.proxyHost/http.proxyPort), so requests arrive with absolute URIs such as
// http://app.sample-host.example/course/list?current=1&size=10 and are routed on the path.
// The wire format follows /work/shared/api.md: every reply is {"code":0,"msg":"ok","body":...}; a failure is
// HTTP 200 with {"code":<non-zero>,"msg":...}, and a failure on one of the four Unit endpoints is HTTP 401.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubserver.StubState.Biz;
import stubserver.StubState.Order;
import stubserver.StubState.User;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern FILE_PART = Pattern.compile("(?i)content-disposition:[^\r\n]*[;\\s]name=\"file\"");

    interface Handler { Object handle(Req r); }
    private record Route(Handler handler, boolean unit) {}

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();
    /** All server state; requests are handled while holding a lock on it. */
    public final StubState state;
    /** orderSn -> order. Nothing on the wire marks an order paid, so a test sets {@code orders.get(sn).status = 1} itself. */
    public final Map<String, Order> orders;

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed from system property stub.seed, else stubs/server/seed.json. */
    public static StubServer start(int port) {
        return start(port, System.getProperty("stub.seed", "stubs/server/seed.json"));
    }

    public static StubServer start(int port, String seedPath) {
        try {
            return new StubServer(port, new StubState(Paths.get(seedPath)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer(int port, StubState state) throws IOException {
        this.state = state;
        this.orders = state.orders;
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this mobile (the app's user reads it from the console), or null. */
    public String lastCode(String mobile) { return state.smsCodes.get(mobile); }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server for the app backend listening on 127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    // ---- one request

    final class Req {
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        final String contentType;
        final User user;                     // null when there is no valid token
        private JsonObject json;

        Req(URI uri, byte[] body, String contentType, User user) {
            this.body = body;
            this.contentType = contentType;
            this.user = user;
            if (uri.getRawQuery() != null)
                for (String kv : uri.getRawQuery().split("&")) {
                    int i = kv.indexOf('=');
                    if (!kv.isEmpty()) query.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
                }
        }

        User user() {
            if (user == null) throw new Biz(2011, "登录过期，请重新登录");
            return user;
        }
        String q(String name) {
            String v = query.get(name);
            if (v == null || v.isBlank()) throw new Biz(1000, "缺少参数 " + name);
            return v;
        }
        int qInt(String name, int def) { return query.containsKey(name) ? Integer.parseInt(query.get(name)) : def; }
        int current() { return qInt("current", 1); }
        int size() { return qInt("size", 10); }

        JsonObject body() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                if (!e.isJsonObject()) throw new Biz(1000, "请求体格式错误");
                json = e.getAsJsonObject();
            }
            return json;
        }
        String s(String name) {
            JsonElement e = body().get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
        String need(String name) {
            String v = s(name);
            if (v == null || v.isBlank()) throw new Biz(1000, "缺少参数 " + name);
            return v;
        }
        int i(String name) { return Integer.parseInt(need(name).trim()); }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String method = ex.getRequestMethod(), path = uri.getPath();
            System.out.println(method + " " + path + (uri.getRawQuery() == null ? "" : "?" + decode(uri.getRawQuery())));
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) { serveFile(ex, path.substring(7)); return; }
            String name = path.replaceFirst("^/+", "");
            Route route = routes.get(method + " " + name);
            if (route == null) {
                boolean other = routes.containsKey("GET " + name) || routes.containsKey("POST " + name);
                send(ex, other ? 405 : 404, error(other ? 405 : 404, (other ? "不支持的请求方法: " : "接口不存在: ") + name));
                return;
            }
            synchronized (state) {
                try {
                    Req r = new Req(uri, body, ex.getRequestHeaders().getFirst("Content-Type"), state.byToken(ex.getRequestHeaders().getFirst("token")));
                    Object payload = route.handler().handle(r);
                    JsonObject env = error(0, "ok");
                    if (!route.unit()) env.add("body", GSON.toJsonTree(payload));
                    send(ex, 200, env);
                } catch (Biz b) {
                    send(ex, route.unit() ? 401 : 200, error(b.code, b.getMessage()));
                } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
                    send(ex, route.unit() ? 401 : 200, error(1000, "参数错误: " + e.getMessage()));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error(-1, "服务器内部错误: " + e));
        } finally {
            ex.close();
        }
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : data.length);
        if (!head) ex.getResponseBody().write(data);
    }

    /** Uploaded avatars come back as stored; other .png/.jpg names get a 64x64 solid PNG; anything else gets a few bytes. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] uploaded = state.uploads.get(name);
        String lower = name.toLowerCase(Locale.ROOT);
        if (uploaded != null) send(ex, 200, "image/jpeg", uploaded);
        else if (lower.matches(".*\\.(png|jpe?g)")) send(ex, 200, "image/png", pngCache.computeIfAbsent(name, StubServer::png));
        else if (lower.endsWith(".apk")) send(ex, 200, "application/vnd.android.package-archive", "PK\u0003\u0004stub apk".getBytes(StandardCharsets.ISO_8859_1));
        else send(ex, 200, lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", "stub video bytes".getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, 0x404040 | (name.hashCode() & 0xbfbfbf));
        img.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The bytes of the multipart/form-data part named "file", or null. */
    static byte[] filePart(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String s = new String(body, StandardCharsets.ISO_8859_1);   // one char per byte
        for (int p = s.indexOf(boundary); p >= 0; ) {
            int next = s.indexOf("\r\n" + boundary, p + boundary.length()), headEnd = s.indexOf("\r\n\r\n", p);
            if (next < 0) return null;
            if (headEnd > 0 && headEnd < next && FILE_PART.matcher(s.substring(p, headEnd)).find())
                return s.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            p = next + 2;
        }
        return null;
    }

    // ---- routes: api.md §5

    private void get(String path, Handler h) { routes.put("GET " + path, new Route(h, false)); }
    private void post(String path, Handler h) { routes.put("POST " + path, new Route(h, false)); }
    private void unit(String path, Handler h) { routes.put("POST " + path, new Route(h, true)); }

    private void routes() {
        StubState st = state;
        // UserService
        post("sms/send", r -> {
            String mobile = r.need("mobile").trim(), code = st.sendCode(mobile);
            System.out.println("SMS code for " + mobile + ": " + code);
            return Map.of("msg", "验证码已发送");
        });
        post("user/login", r -> st.userInfo(st.login(r.need("loginMobile").trim(), r.s("verifyCode")), true));
        post("user/setUserInfo", r -> {
            User u = r.user();
            String nick = r.s("nickName"), avatar = r.s("avatarUrl");
            if (nick != null && nick.isBlank()) throw new Biz(1000, "昵称不能为空");
            if (nick != null) u.nickName = nick.trim();
            if (avatar != null && !avatar.isBlank()) u.avatar = avatar;
            for (String k : List.of("realName", "company", "position")) if (r.s(k) != null) u.profile.put(k, r.s(k));
            return new JsonArray();
        });
        get("user/userInfo", r -> {
            User me = r.user();
            String id = r.query.getOrDefault("userId", "");
            return id.isEmpty() || id.equals(me.userId) ? st.userInfo(me, true) : st.userInfo(st.userById(id), false);
        });
        post("aliyun/oss/upload", r -> {
            r.user();
            byte[] file = filePart(r.contentType, r.body);
            if (file == null) throw new Biz(1000, "缺少文件 file");
            return st.upload(file);
        });
        get("index/infos", r -> st.homeInfos(r.user));
        get("banner/index", r -> st.banners);
        get("message/list", r -> { r.user(); return StubState.page(st.messages, r.current(), r.size()); });
        get("research/list", r -> StubState.page(st.researchs, r.current(), r.size()));
        get("research/detail", r -> st.research(r.q("reportId")));
        get("launch/sync", r -> st.appConfig);
        get("update/check", r -> {
            JsonObject o = st.updateInfo.deepCopy();
            if (o.get("releaseVersionCode").getAsString().equals(r.query.get("currentVersionCode"))) o.addProperty("update", false);
            return o;
        });
        post("user/bind", r -> { r.user(); return true; });
        unit("data/report", r -> {
            int type = r.i("eventType");
            if (type < 1 || type > 3) throw new Biz(1000, "eventType 错误");
            r.need(type == 1 ? "videoId" : "liveId");
            JsonObject o = r.body().deepCopy();
            o.addProperty("userId", r.user == null ? "" : r.user.userId);
            o.addProperty("time", StubState.now());
            st.reports.add(o);
            return null;
        });
        // CourseService
        get("course/list", r -> StubState.page(st.courses.stream().map(st::courseItem).toList(), r.current(), r.size()));
        get("course/detail", r -> st.courseDetail(st.course(r.q("courseId")), r.user));
        get("user/collection/page", r -> StubState.page(StubState.newestFirst(st.collections, r.user()).stream()
                .map(e -> st.courseItem(st.course(e.getKey()))).toList(), r.current(), r.size()));
        unit("user/collection/addOrCancel", r -> {
            User u = r.user();
            StubState.toggle(st.collections, u, StubState.s(st.course(r.need("courseId")), "id"));
            return null;
        });
        get("instrutor/detail", r -> st.instructorDetail(StubState.s(st.instructor(r.q("instrutorId")), "id")));
        // LiveService
        get("live/list", r -> StubState.page(st.lives, r.current(), r.size()));
        get("live/detail", r -> st.liveDetail(r.query.containsKey("liveId") ? st.live(r.q("liveId")) : st.lives.get(0), r.user));
        get("live/latest100Comment", r -> st.latestChats(StubState.s(st.live(r.q("liveId")), "id")));
        unit("user/subscribe/addOrCancel", r -> {
            User u = r.user();
            StubState.toggle(st.subscriptions, u, StubState.s(st.live(r.need("liveId")), "id"));
            return null;
        });
        post("live/sendChatMsg", r -> {
            User u = r.user();
            String liveId = StubState.s(st.live(r.need("liveId")), "id"), msg = r.s("msg");
            if (msg == null || msg.isBlank()) return false;
            st.addChat(u, liveId, msg);
            return true;
        });
        get("user/attention/page", r -> StubState.page(st.attentionItems(r.user()), r.current(), r.size()));
        unit("user/attention/addOrCancel", r -> {
            User u = r.user();
            String id = r.need("videoColumnId");
            st.columnItems(id);
            StubState.toggle(st.follows, u, id);
            return null;
        });
        get("videocolumn/detail", r -> st.columnItems(r.q("columnId")));
        get("videocolumn/recommend", r -> st.columnItems(StubState.s(st.live(r.q("liveId")), "columnId")));
        // OrderService
        get("myOrder/list", r -> StubState.page(st.courseOrders(r.user()), r.current(), r.size()));
        post("order/token", r -> st.newOrderToken(r.user()));
        post("order/create", r -> {
            User u = r.user();
            st.spendOrderToken(u, r.s("token"));
            return st.createOrderResp(st.newOrder(u, r.i("productType"), r.need("productId"), r.i("payType")));
        });
        post("order/purchase", r -> {
            User u = r.user();
            st.spendOrderToken(u, r.s("token"));
            int type = r.i("productType");
            String id = r.need("productId");
            if (st.paid(u, type, id)) throw new Biz(1007, "已购买，无需重复购买");
            return st.prePay(st.newOrder(u, type, id, r.i("payType")));
        });
        get("order/info", r -> st.orderInfo(st.order(r.user(), r.q("orderSn"))));
        post("payment/alipay", r -> st.payInfo(st.order(r.user(), r.need("payOrderSn")), StubState.PAY_ALIPAY));
        post("payment/wxpay", r -> st.payInfo(st.order(r.user(), r.need("payOrderSn")), StubState.PAY_WECHAT));
        // ActivityService
        get("activity/list", r -> StubState.onePage(st.activityItems(r.user, false, false)));
        get("activity/historyList", r -> StubState.onePage(st.activityItems(r.user, true, false)));
        get("activity/myActivities", r -> StubState.onePage(st.activityItems(r.user(), false, true)));
        post("activity/signUp", r -> {
            User u = r.user();
            st.spendOrderToken(u, r.s("token"));
            JsonObject a = st.activity(r.need("activityId"));
            String id = StubState.s(a, "id");
            if (a.get("status").getAsInt() == 2) throw new Biz(1006, "活动已结束");
            if (st.signedUp(u, id)) throw new Biz(1007, "您已报名该活动");
            String name = r.need("username").trim(), mobile = r.need("mobile").trim();
            if (name.length() < 2) throw new Biz(1000, "姓名至少两个字");
            if (a.get("freeFlag").getAsInt() != 0) return st.prePay(st.newOrder(u, StubState.PRODUCT_ACTIVITY, id, r.i("payType")));
            JsonObject form = new JsonObject();
            form.addProperty("activityId", id);
            form.addProperty("username", name);
            form.addProperty("mobile", mobile);
            form.addProperty("createdAt", StubState.now());
            st.signUps.computeIfAbsent(u.userId, k -> new LinkedHashMap<>()).put(id, form);
            return "报名成功";
        });
        get("activity/detail", r -> st.activityItem(st.activity(r.q("activityId")), r.user));
        // SearchService
        get("search", r -> st.search(r.query.get("searchKey"), r.user));
    }
}
