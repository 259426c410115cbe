/*
 * Stand-in for the app's backend, which cannot be had. A small working replacement: plain Java
 * (com.sun.net.httpserver + fastjson), all state in memory per instance, seeded from seed.json
 * (classpath root, else stubs/server/seed.json). Every API call is a POST answered with HTTP 200 and
 * the envelope {status, msg, list} (status 1 = success, 0 = business error); paths match
 * case-insensitively with repeated slashes collapsed, whatever the host. A non-empty unknown token
 * gets HTTP 401. No SMS gateway: codes go to stdout and to lastCode(). Bills are never paid by HTTP,
 * only by markPaid() called from a test.
 *
 * In-process:  StubServer s = new StubServer(0); s.start(); ... s.url(); ... s.stop();
 * Alone (from the project root):
 *   javac -cp $HOME/.m2/repository/com/alibaba/fastjson/1.2.83/fastjson-1.2.83.jar -d /tmp/srv stubs/server/stubserver/*.java
 *   java -cp /tmp/srv:stubs/server:$HOME/.m2/repository/com/alibaba/fastjson/1.2.83/fastjson-1.2.83.jar stubserver.StubServer 8080
 * then run the app with -Dyuejiajia.server=http://127.0.0.1:8080
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StubServer {

    private static final int PAGE_SIZE = 10;
    private static final int TOKEN_LIFE = 30 * 24 * 3600;
    private static final long CODE_LIFE_MS = 10 * 60 * 1000L;
    private static final Comparator<JSONObject> NEWEST = Comparator.comparingInt((JSONObject r) -> r.getIntValue("create_time")).reversed();

    private final HttpServer http;
    private final JSONObject db;                                       // tables (arrays of rows) and "config"
    private final Map<String, JSONObject> sessions = new HashMap<>();  // token -> {user_id, createtime}
    private final Map<String, JSONObject> codes = new HashMap<>();     // "mobile|event" -> {code, expires}
    private final Map<String, byte[]> files = new HashMap<>();         // relative path -> uploaded bytes
    private final Random random = new Random();

    public StubServer(int port) throws IOException {
        db = loadSeed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("[StubServer] listening on " + s.url());
    }

    // ------------------------------------------------------------------ API for tests and main()

    public void start() { http.start(); }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    /** The last SMS code sent for (mobile, event "register"|"changepwd") and not yet used, or null. */
    public synchronized String lastCode(String mobile, String event) {
        JSONObject c = codes.get(mobile + "|" + event);
        return c == null ? null : c.getString("code");
    }

    /** Settles a bill as the payment provider's notification would; by bill id. */
    private synchronized boolean markPaid(int billId) {
        JSONObject bill = find("trades", billId);
        if (bill == null || bill.getIntValue("status") != 0) return false;
        bill.put("status", 1);
        List<JSONObject> pays = where("payments", r -> r.getString("order_num").equals(bill.getString("order_num")));
        if (!pays.isEmpty()) pays.get(pays.size() - 1).put("state", "paid");  // the latest payment attempt
        return true;
    }

    /** Same as markPaid(id), by order number. */
    public synchronized boolean markPaid(String orderNum) {
        List<JSONObject> bills = where("trades", r -> r.getString("order_num").equals(orderNum));
        return !bills.isEmpty() && markPaid(bills.get(0).getIntValue("id"));
    }

    /** Issues a token for a user as a login would, e.g. to preset the app's stored token. */
    public synchronized String issueToken(String mobile) {
        JSONObject u = userByMobile(mobile);
        return u == null ? null : issue(u);
    }

    /** The live user row (fields as in seed.json), for inspection or outside approval (e.g. put("status", 1)). */
    public synchronized JSONObject user(String mobile) { return userByMobile(mobile); }

    /** The live rows of a table (users, access, repairs, trades, payments, express, messages, posts, likes,
     *  comments, replies, uploads, problems, feedback, opens, ...); synchronize on the server when changing them. */
    public synchronized List<JSONObject> table(String name) { return rows(name); }

    /** The bytes stored for an uploaded relative path, or null. */
    public synchronized byte[] file(String path) { return files.get(path); }

    // ------------------------------------------------------------------ HTTP

    private void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=UTF-8";
        byte[] out;
        try {
            String raw = ex.getRequestURI().toString();  // not getPath(): "//api/x" would read "api" as a host
            String path = raw.replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceFirst("[?#].*", "").replaceAll("/+", "/");
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                if ("GET".equals(ex.getRequestMethod())) {
                    out = files.get(path.substring(1));
                    if (out == null) { code = 404; out = new byte[0]; } else type = "application/octet-stream";
                } else {
                    String ct = ex.getRequestHeaders().getFirst("Content-Type");
                    List<Part> parts = ct != null && ct.startsWith("multipart/") ? parts(ct, body) : new ArrayList<>();
                    JSONObject p = parts.isEmpty() && body.length > 0 ? JSON.parseObject(new String(body, StandardCharsets.UTF_8)) : null;
                    JSONObject r = route(path.toLowerCase(Locale.ROOT), p == null ? new JSONObject() : p, parts, ex.getRequestHeaders().getFirst("token"));
                    out = JSON.toJSONString(r).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (SecurityException e) {
            code = 401;
            out = JSON.toJSONString(fail("登录已失效，请重新登录")).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = JSON.toJSONString(fail("参数错误")).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[StubServer] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private JSONObject route(String path, JSONObject p, List<Part> parts, String token) {
        switch (path) {
            case "/api/user/login": return login(p);
            case "/api/user/register": return register(p);
            case "/api/sms/send": return sendSms(p);
            case "/api/user/updatepass": return updatePass(p);
            case "/api/user/selflats": return selFlats(p);
            case "/api/user/searchfla": return searchFla(p);
            case "/api/common/version": return ok("获取成功", config("version"));
            case "/api/common/share": return ok("获取成功", config("share"));
            default:
        }
        JSONObject session = token == null || token.isEmpty() ? null : sessions.get(token);
        if (session == null && token != null && !token.isEmpty()) throw new SecurityException();
        if (session == null) return fail("请先登录");
        JSONObject u = find("users", session.getIntValue("user_id"));
        switch (path) {
            case "/api/index/index": return home(u, token, session);
            case "/api/index/getlock": return ok("获取成功", map(grants(u), this::lockView));
            case "/api/index/opendoor": return openDoor(u, p);
            case "/api/notice/index": return ok("获取成功", map(notices(u, p.getIntValue("notice_type")), this::noticeView));
            case "/api/express/index": return express(u, p);
            case "/api/contact/index": return ok("获取成功", contact(u, p.getIntValue("type")));
            case "/api/contact/add": return addContact(u, p);
            case "/api/maintain/index": return ok("获取成功", map(where("maintain", r -> r.getIntValue("type") == p.getIntValue("type")),
                    r -> pick(r, "id", "maintain_name", "maintain_image", "maintain_content")));
            case "/api/common/uploads": return uploads(u, parts, "imgurl");
            case "/api/repair/upload": return uploads(u, parts, null);
            case "/api/common/upload": return uploads(u, parts, "url");
            case "/api/repair/add": return addRepair(u, p);
            case "/api/repair/myrepqir": return ok("获取成功", map(sorted(where("repairs", r -> mine(r, u) && r.getIntValue("type") == p.getIntValue("type")
                    && r.getIntValue("is_del") == 0), NEWEST), this::repairView));
            case "/api/repair/revoke": return revokeRepair(u, p);
            case "/api/trade/index": return ok("获取成功", map(bills(u), this::billView));
            case "/api/payment/payorder": return payOrder(u, p);
            case "/api/user_notice/index": return messages(u, p);
            case "/api/user_notice/delete": return deleteMessage(u, p);
            case "/api/user/personaldata": return ok("获取成功", personal(u));
            case "/api/user/perfectinfo": return perfectInfo(u, p);
            case "/api/access/myaccess": return ok("获取成功", map(sorted(where("access", r -> mine(r, u) && r.getIntValue("is_del") == 0
                    && (p.getIntValue("is_adopt") != 1 || r.getIntValue("is_adopt") == 1)), NEWEST), this::accessView));
            case "/api/access/index": return ok("获取成功", map(applicableDoors(u), d -> obj("id", d.get("id"), "door", d.get("door"))));
            case "/api/access/add": return applyAccess(u, p);
            case "/api/problem/add": return addProblem(u, p);
            case "/api/user/submitcheck": return submitCheck(u, p);
            case "/api/common/feedback": return feedback(u, p);
            case "/api/neighbor/index": return posts(u, p);
            case "/api/neighbor/del": return deletePost(u, p);
            case "/api/neighbor/fabulous": return like(u, p);
            case "/api/neighbor/add": return addPost(u, p);
            case "/api/neighbor/getdetail": return postDetail(u, p);
            case "/api/neighbor/getstar": return ok("获取成功", map(sorted(where("likes", r -> r.getIntValue("neighbor_id") == p.getIntValue("neighbor_id")), NEWEST),
                    r -> obj("id", r.get("id"), "create_time", r.get("create_time"), "create_time_text", time(r), "user", author(r.getIntValue("user_id")))));
            case "/api/comment/getcomment": return ok("获取成功", comments(p.getIntValue("neighbor_id")));
            case "/api/comment/add": return addComment(u, p);
            default: return fail("接口不存在");
        }
    }

    // ------------------------------------------------------------------ login and registration

    private JSONObject login(JSONObject p) {
        JSONObject u = userByMobile(str(p, "mobile"));
        if (u == null) return fail("该手机号未注册");
        if (!u.getString("password").equals(str(p, "password"))) return fail("密码错误");
        return ok("登录成功", account(u, issue(u)));
    }

    private JSONObject register(JSONObject p) {
        String mobile = str(p, "mobile");
        if (!mobile.matches("1\\d{10}")) return fail("手机号码有误");
        if (userByMobile(mobile) != null) return fail("该手机号已注册");
        if (str(p, "password").isEmpty()) return fail("请输入密码");
        if (!useCode(mobile, "register", str(p, "captcha"))) return fail("验证码错误或已过期");
        JSONObject u = insert("users", obj("mobile", mobile, "password", str(p, "password"),
                "nickname", mobile.substring(0, 3) + "****" + mobile.substring(7), "username", "", "email", "", "avatar", "",
                "gender", 0, "age_group", "", "status", 0, "identity", 0, "flats_id", 0, "room", "",
                "createtime", now(), "updatetime", now(), "is_del", 0));
        return ok("注册成功", account(u, issue(u)));
    }

    private JSONObject sendSms(JSONObject p) {
        String mobile = str(p, "mobile"), event = str(p, "event");
        if (!mobile.matches("1\\d{10}")) return fail("手机号码有误");
        if (!event.equals("register") && !event.equals("changepwd")) return fail("短信类型错误");
        if (event.equals("register") && userByMobile(mobile) != null) return fail("该手机号已注册");
        if (event.equals("changepwd") && userByMobile(mobile) == null) return fail("该手机号未注册");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile + "|" + event, obj("code", code, "expires", System.currentTimeMillis() + CODE_LIFE_MS));
        System.out.println("[StubServer] SMS code for " + mobile + " (" + event + "): " + code);
        return ok("验证码已发送", new JSONArray());
    }

    private JSONObject updatePass(JSONObject p) {
        JSONObject u = userByMobile(str(p, "mobile"));
        if (u == null) return fail("该手机号未注册");
        if (str(p, "password").isEmpty()) return fail("请输入密码");
        if (!useCode(u.getString("mobile"), "changepwd", str(p, "captcha"))) return fail("验证码错误或已过期");
        u.put("password", str(p, "password"));
        u.put("updatetime", now());
        return ok("密码修改成功", new JSONObject());
    }

    private JSONObject selFlats(JSONObject p) {
        String city = str(p, "flats_city");
        if (city.isEmpty()) return ok("获取成功", map(rows("cities"), r -> pick(r, "id", "flats_city")));
        return ok("获取成功", map(where("flats", r -> r.getIntValue("is_del") == 0 && city.equals(r.getString("flats_city"))), this::estateView));
    }

    private JSONObject searchFla(JSONObject p) {
        String key = str(p, "keyword"), city = str(p, "flats_city");
        return ok("获取成功", map(where("flats", r -> r.getIntValue("is_del") == 0 && (city.isEmpty() || city.equals(r.getString("flats_city")))
                && (r.getString("flats_name").contains(key) || r.getString("flats_address").contains(key))), this::estateView));
    }

    private String issue(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, obj("user_id", u.get("id"), "createtime", now()));
        return token;
    }

    private boolean useCode(String mobile, String event, String code) {
        JSONObject c = codes.get(mobile + "|" + event);
        if (c == null || !c.getString("code").equals(code) || c.getLongValue("expires") < System.currentTimeMillis()) return false;
        codes.remove(mobile + "|" + event);
        return true;
    }

    // ------------------------------------------------------------------ home, doors, notices, parcels

    private JSONObject home(JSONObject u, String token, JSONObject session) {
        JSONObject f = estate(u);
        List<JSONObject> unread = where("messages", r -> mine(r, u) && r.getIntValue("deleted") == 0 && r.getIntValue("status") == 0);
        JSONObject other = obj("tradeNum", where("trades", r -> mine(r, u) && r.getIntValue("status") == 0).size(),
                "remindNum", unread.size(),
                "sysNum", unread.stream().filter(r -> r.getIntValue("type") != 1 && r.getIntValue("type") != 2).count(),
                "noticeNum", notices(u, 0).size(),
                "expressNum", where("express", r -> mine(r, u) && r.getIntValue("is_read") == 0).size());
        JSONObject user = pick(u, "id", "avatar", "flats_id", "nickname", "status", "mobile", "username", "createtime", "room");
        user.put("user_id", u.get("id"));
        user.put("token", token);
        user.put("expires_in", TOKEN_LIFE);
        user.put("expiretime", session.getIntValue("createtime") + TOKEN_LIFE);
        return ok("获取成功", obj("other", other,
                "flats", obj("flatsName", f.getString("flats_name"), "flatsCity", f.getString("flats_city")),
                "user", user,
                "ad", map(rows("ads"), r -> pick(r, "title", "link", "pic")),
                "banner", map(rows("banners"), this::bannerView),
                "mbanner", map(rows("mbanners"), this::bannerView),
                "notice", map(notices(u, 0).stream().limit(5).collect(Collectors.toList()), this::noticeView)));
    }

    private List<JSONObject> grants(JSONObject u) {
        return where("access", r -> mine(r, u) && r.getIntValue("is_adopt") == 1 && r.getIntValue("is_del") == 0);
    }

    private JSONObject openDoor(JSONObject u, JSONObject p) {
        for (JSONObject g : grants(u)) {
            JSONObject door = find("doors", g.getIntValue("door_id"));
            if (g.getIntValue("id") == p.getIntValue("access_id") && door != null && door.getString("lockid").equals(str(p, "lockid"))) {
                insert("opens", obj("user_id", u.get("id"), "access_id", g.get("id"), "lockid", door.get("lockid"), "create_time", now()));
                return ok("开门成功", null);
            }
        }
        return fail("您没有该门禁的权限");
    }

    private List<JSONObject> notices(JSONObject u, int type) {
        return sorted(where("notices", r -> (r.getIntValue("flats_id") == 0 || r.getIntValue("flats_id") == u.getIntValue("flats_id"))
                        && (type == 0 || r.getIntValue("notice_type") == type)),
                Comparator.comparingInt((JSONObject r) -> r.getIntValue("is_top")).thenComparing(r -> r.getIntValue("create_time")).reversed());
    }

    private JSONObject express(JSONObject u, JSONObject p) {
        if (!p.containsKey("express_id"))
            return ok("获取成功", map(sorted(where("express", r -> mine(r, u)), NEWEST), this::expressView));
        JSONObject e = find("express", p.getIntValue("express_id"));
        if (e == null || !mine(e, u)) return fail("快递信息不存在");
        e.put("is_read", 1);
        return ok("获取成功", expressView(e));
    }

    // ------------------------------------------------------------------ repairs and uploads

    private JSONObject contact(JSONObject u, int type) {
        List<JSONObject> own = where("contacts", r -> mine(r, u) && r.getIntValue("type") == type);
        if (!own.isEmpty()) return pick(own.get(0), "id", "contact_name", "contact_phone", "contact_sex", "address");
        return obj("id", 0, "contact_name", u.getString("username").isEmpty() ? u.getString("nickname") : u.getString("username"),
                "contact_phone", u.get("mobile"), "contact_sex", u.getIntValue("gender") == 1 ? 1 : 2,
                "address", estate(u).getString("flats_name") + u.getString("room"));
    }

    private JSONObject addContact(JSONObject u, JSONObject p) {
        if (str(p, "contact_name").isEmpty() || str(p, "contact_phone").isEmpty()) return fail("请填写联系人和电话");
        List<JSONObject> own = where("contacts", r -> mine(r, u) && r.getIntValue("type") == p.getIntValue("type"));
        JSONObject c = own.isEmpty() ? insert("contacts", obj("user_id", u.get("id"), "type", p.getIntValue("type"))) : own.get(0);
        c.put("contact_name", str(p, "contact_name"));
        c.put("contact_phone", str(p, "contact_phone"));
        c.put("contact_sex", p.getIntValue("contact_sex"));
        c.put("address", str(p, "address"));
        return ok("保存成功", obj("contact_id", c.get("id")));
    }

    /** Common/uploads (listKey "imgurl": all parts), Common/upload ("url": part "file"), Repair/upload (null: path as list). */
    private JSONObject uploads(JSONObject u, List<Part> parts, String listKey) {
        List<String> paths = new ArrayList<>();
        for (Part part : parts) {
            if (part.filename == null || "url".equals(listKey) && !"file".equals(part.name)) continue;
            String ext = part.filename.matches(".*\\.[A-Za-z0-9]{1,5}") ? part.filename.substring(part.filename.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
            JSONObject row = insert("uploads", obj("user_id", u.get("id"), "name", part.filename, "size", part.data.length, "create_time", now()));
            String path = "uploads/" + format("yyyyMMdd", now()) + "/" + row.getIntValue("id") + "_" + Long.toHexString(random.nextLong() & 0xffffffL) + ext;
            row.put("path", path);
            files.put(path, part.data);
            paths.add(path);
        }
        if (paths.isEmpty()) return fail("请选择要上传的文件");
        if (listKey == null) return ok("上传成功", paths.get(0));
        return ok("上传成功", obj(listKey, listKey.equals("url") ? paths.get(0) : paths));
    }

    private JSONObject addRepair(JSONObject u, JSONObject p) {
        int type = p.getIntValue("type");
        JSONObject cat = find("maintain", p.getIntValue("main_id"));
        if (cat == null || cat.getIntValue("type") != type) return fail("请选择报修类型");
        JSONObject c = find("contacts", p.getIntValue("contact_id"));
        if (c == null || !mine(c, u)) c = contact(u, type);
        long when = 0;
        if (!str(p, "repair_time").isEmpty()) {
            try { when = parseTime(str(p, "repair_time")) / 1000; } catch (java.text.ParseException e) { return fail("预约时间格式错误"); }
        }
        insert("repairs", obj("user_id", u.get("id"), "flats_id", u.get("flats_id"), "type", type, "main_id", cat.get("id"),
                "contact_id", p.getIntValue("contact_id"), "contact", pick(c, "contact_name", "contact_phone", "address"),
                "remark", str(p, "remark"), "repair_images", str(p, "repair_images"), "repair_time", (int) when,
                "repair_time_text", str(p, "repair_time"), "repair_address", str(p, "repair_address"),
                "is_examine", 0, "create_time", now(), "is_del", 0));
        return ok("报修已提交", null);
    }

    private JSONObject revokeRepair(JSONObject u, JSONObject p) {
        JSONObject r = find("repairs", p.getIntValue("repair_id"));
        if (r == null || !mine(r, u) || r.getIntValue("is_del") != 0) return fail("报修记录不存在");
        if (r.getIntValue("is_examine") != 0) return fail("该报修已处理，无法撤销");
        r.put("is_examine", 3);
        return ok("撤销成功", null);
    }

    // ------------------------------------------------------------------ bills and payment

    /** Unpaid bills oldest first (the app pays list[0]), then paid ones newest first. */
    private List<JSONObject> bills(JSONObject u) {
        return sorted(where("trades", r -> mine(r, u)), Comparator.comparingInt((JSONObject r) -> r.getIntValue("status"))
                .thenComparingInt(r -> (r.getIntValue("status") == 0 ? 1 : -1) * r.getIntValue("create_time")));
    }

    private JSONObject payOrder(JSONObject u, JSONObject p) {
        List<JSONObject> found = where("trades", r -> mine(r, u) && r.getString("order_num").equals(str(p, "orderid")));
        if (found.isEmpty()) return fail("订单不存在");
        JSONObject bill = found.get(0);
        if (bill.getIntValue("status") != 0) return fail("该账单已支付");
        String paytype = str(p, "paytype");
        if (!paytype.equals("wechat") && !paytype.equals("alipay")) return fail("不支持的支付方式");
        JSONObject pay = insert("payments", obj("order_num", bill.get("order_num"), "paytype", paytype, "amount", bill.get("price"),
                "user_id", u.get("id"), "state", "created", "create_time", now()));
        String outTradeNo = bill.getString("order_num") + "-" + pay.getIntValue("id");
        pay.put("out_trade_no", outTradeNo);
        if (paytype.equals("wechat")) {
            JSONObject wx = config("wechat");
            Map<String, String> req = new TreeMap<>();
            req.put("appid", wx.getString("appid"));
            req.put("partnerid", wx.getString("partnerid"));
            req.put("prepayid", "wx" + format("yyyyMMddHHmmss", now()) + digest("MD5", outTradeNo).substring(0, 16));
            req.put("package", "Sign=WXPay");
            req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            req.put("timestamp", String.valueOf(now()));
            req.put("sign", digest("MD5", query(req, false) + "&key=" + wx.getString("key")).toUpperCase(Locale.ROOT));
            return ok("获取成功", new JSONObject(new TreeMap<String, Object>(req)));
        }
        JSONObject ali = config("alipay");
        Map<String, String> req = new TreeMap<>();
        req.put("app_id", ali.getString("app_id"));
        req.put("biz_content", JSON.toJSONString(obj("out_trade_no", outTradeNo, "total_amount", bill.get("price"),
                "subject", "物业费" + bill.getString("order_num"), "product_code", "QUICK_MSECURITY_PAY")));
        req.put("charset", "utf-8");
        req.put("method", "alipay.trade.app.pay");
        req.put("sign_type", "RSA2");
        req.put("timestamp", format("yyyy-MM-dd HH:mm:ss", now()));
        req.put("version", "1.0");
        req.put("sign", Base64.getEncoder().encodeToString(digestBytes("SHA-256", query(req, false) + ali.getString("key"))));  // no RSA key here
        return ok("获取成功", query(req, true));
    }

    // ------------------------------------------------------------------ messages

    private JSONObject messages(JSONObject u, JSONObject p) {
        List<JSONObject> page = page(sorted(where("messages", r -> mine(r, u) && r.getIntValue("deleted") == 0), NEWEST), p.getIntValue("page"));
        List<JSONObject> list = map(page, r -> {
            JSONObject v = pick(r, "id", "type", "title", "neighbor_id", "user_id", "from_id", "neighbor_type", "status");
            v.put("create_time", time(r));
            return v;
        });
        for (JSONObject r : page) r.put("status", 1);
        return ok("获取成功", list);
    }

    private JSONObject deleteMessage(JSONObject u, JSONObject p) {
        JSONObject m = find("messages", p.getIntValue("id"));
        if (m == null || !mine(m, u) || m.getIntValue("deleted") != 0) return fail("消息不存在");
        m.put("deleted", 1);
        return ok("删除成功", null);
    }

    private void notify(int toUser, int type, String title, JSONObject post, JSONObject from) {
        if (toUser == from.getIntValue("id") || find("users", toUser) == null) return;
        insert("messages", obj("user_id", toUser, "type", type, "title", title, "neighbor_id", post.get("id"),
                "neighbor_type", post.get("type"), "from_id", from.get("id"), "status", 0, "create_time", now(), "deleted", 0));
    }

    // ------------------------------------------------------------------ mine: profile, access, complaints, verification

    private JSONObject personal(JSONObject u) {
        JSONObject f = estate(u);
        JSONObject v = pick(u, "flats_id", "id", "nickname", "gender", "age_group", "email", "room", "mobile", "avatar", "status",
                "createtime", "is_del", "username");
        v.put("flats", f.get("flats_name"));
        v.put("flatsPhone", f.get("flatsPhone"));
        v.put("customPhone", config("customPhone"));
        return v;
    }

    private JSONObject perfectInfo(JSONObject u, JSONObject p) {
        for (String key : new String[]{"nickname", "gender", "age_group", "avatar"}) {
            if (p.containsKey(key)) u.put(key, key.equals("gender") ? (Object) p.getIntValue(key) : str(p, key));
        }
        u.put("updatetime", now());
        return ok("保存成功", null);
    }

    /** Doors of the user's estate not already granted or pending for the user. */
    private List<JSONObject> applicableDoors(JSONObject u) {
        return where("doors", d -> d.getIntValue("flats_id") == u.getIntValue("flats_id") && u.getIntValue("flats_id") != 0
                && where("access", a -> mine(a, u) && a.getIntValue("door_id") == d.getIntValue("id") && a.getIntValue("is_del") == 0
                        && a.getIntValue("is_adopt") != 2).isEmpty());
    }

    private JSONObject applyAccess(JSONObject u, JSONObject p) {
        JSONObject door = find("doors", p.getIntValue("accessId"));
        if (door == null || door.getIntValue("flats_id") != u.getIntValue("flats_id")) return fail("门禁不存在");
        if (!applicableDoors(u).contains(door)) return fail("该门禁已申请，请勿重复提交");
        insert("access", obj("flats_id", door.get("flats_id"), "user_id", u.get("id"), "door_id", door.get("id"),
                "access_name", door.get("door"), "is_adopt", 0, "create_time", now(), "is_del", 0));
        return ok("申请已提交，请等待物业审核", null);
    }

    private JSONObject addProblem(JSONObject u, JSONObject p) {
        if (str(p, "pro_content").isEmpty()) return fail("请填写内容");
        if (p.getIntValue("pro_type") != 1 && p.getIntValue("pro_type") != 2) return fail("请选择类型");
        insert("problems", obj("user_id", u.get("id"), "flats_id", u.get("flats_id"), "pro_type", p.getIntValue("pro_type"),
                "pro_content", str(p, "pro_content"), "pro_contact", str(p, "pro_contact"), "create_time", now()));
        return ok("提交成功，感谢您的反馈", null);
    }

    private JSONObject submitCheck(JSONObject u, JSONObject p) {
        JSONObject f = find("flats", p.getIntValue("flatsId"));
        if (f == null || f.getIntValue("is_del") != 0) return fail("请选择小区");
        if (str(p, "room").isEmpty() || str(p, "username").isEmpty()) return fail("请填写房号和姓名");
        u.put("flats_id", f.get("id"));
        u.put("room", str(p, "room"));
        u.put("username", str(p, "username"));
        u.put("identity", p.getIntValue("Identity"));
        u.put("gender", p.getIntValue("gender"));
        u.put("age_group", str(p, "ageGroup"));
        u.put("status", 3);
        u.put("updatetime", now());
        return ok("提交成功，等待物业审核", null);
    }

    private JSONObject feedback(JSONObject u, JSONObject p) {
        if (str(p, "content").isEmpty()) return fail("请填写反馈内容");
        insert("feedback", obj("user_id", u.get("id"), "content", str(p, "content"), "contacts", str(p, "contacts"), "create_time", now()));
        return ok("提交成功，感谢您的反馈", null);
    }

    // ------------------------------------------------------------------ neighbour posts, likes, comments

    private JSONObject posts(JSONObject u, JSONObject p) {
        int type = p.getIntValue("type");
        boolean all = p.getIntValue("is_all") == 1;
        List<JSONObject> found = where("posts", r -> r.getIntValue("is_del") == 0 && r.getIntValue("type") == type
                && (all ? r.getIntValue("flats_id") == u.getIntValue("flats_id") : mine(r, u)));
        return ok("获取成功", map(page(sorted(found, NEWEST), p.getIntValue("page")), r -> {
            JSONObject v = postView(r, u);
            JSONObject f = find("flats", r.getIntValue("flats_id"));
            v.put("user", author(r.getIntValue("user_id")));
            v.put("community", obj("flats_name", f == null ? "" : f.get("flats_name"), "flats_city", f == null ? "" : f.get("flats_city")));
            return v;
        }));
    }

    private JSONObject postDetail(JSONObject u, JSONObject p) {
        JSONObject r = post(p.getIntValue("id"));
        if (r == null) return fail("帖子不存在或已删除");
        JSONObject v = postView(r, u);
        v.putAll(author(r.getIntValue("user_id")));
        v.putAll(pick(r, "flats_id", "user_id", "is_del"));
        return ok("获取成功", v);
    }

    private JSONObject deletePost(JSONObject u, JSONObject p) {
        JSONObject r = post(p.getIntValue("neighbor_id"));
        if (r == null) return fail("帖子不存在或已删除");
        if (!mine(r, u)) return fail("只能删除自己的帖子");
        r.put("is_del", 1);
        return ok("删除成功", null);
    }

    private JSONObject like(JSONObject u, JSONObject p) {
        JSONObject r = post(p.getIntValue("neighbor_id"));
        if (r == null) return fail("帖子不存在或已删除");
        List<JSONObject> mineLikes = where("likes", l -> l.getIntValue("neighbor_id") == r.getIntValue("id") && mine(l, u));
        if (p.getIntValue("type") == 1) {
            if (mineLikes.isEmpty()) {
                insert("likes", obj("neighbor_id", r.get("id"), "user_id", u.get("id"), "create_time", now()));
                notify(r.getIntValue("user_id"), 2, u.getString("nickname") + "赞了你的帖子", r, u);
            }
            return ok("点赞成功", null);
        }
        rows("likes").removeAll(mineLikes);
        return ok("已取消点赞", null);
    }

    private JSONObject addPost(JSONObject u, JSONObject p) {
        int type = p.getIntValue("type");
        if (type != 0 && type != 1) return fail("请选择发布类型");
        if (str(p, "neighbor_content").isEmpty() && str(p, "neighbor_images").isEmpty()) return fail("请填写内容");
        if (type == 1 && str(p, "neighbor_title").isEmpty()) return fail("请填写标题");
        insert("posts", obj("user_id", u.get("id"), "flats_id", u.get("flats_id"), "type", type,
                "neighbor_title", type == 1 ? str(p, "neighbor_title") : "", "neighbor_price", type == 1 ? str(p, "neighbor_price") : "",
                "contact_number", type == 1 ? str(p, "contact_number") : "", "neighbor_content", str(p, "neighbor_content"),
                "neighbor_images", str(p, "neighbor_images"), "is_praise", type == 0 ? p.getIntValue("is_praise") : 0,
                "create_time", now(), "is_del", 0));
        return ok("发布成功", null);
    }

    private JSONObject addComment(JSONObject u, JSONObject p) {
        JSONObject r = post(p.getIntValue("neighbor_id"));
        if (r == null) return fail("帖子不存在或已删除");
        if (str(p, "content").trim().isEmpty()) return fail("请输入评论内容");
        if (p.getIntValue("comment_id") == 0) {
            insert("comments", obj("neighbor_id", r.get("id"), "user_id", u.get("id"), "content", str(p, "content"), "create_time", now(), "is_del", 0));
            notify(r.getIntValue("user_id"), 1, u.getString("nickname") + "评论了你的帖子", r, u);
            return ok("评论成功", null);
        }
        JSONObject c = find("comments", p.getIntValue("comment_id"));
        JSONObject to = find("users", p.getIntValue("from_id"));
        if (c == null || c.getIntValue("neighbor_id") != r.getIntValue("id") || c.getIntValue("is_del") != 0 || to == null) return fail("评论不存在");
        insert("replies", obj("comment_id", c.get("id"), "neighbor_id", r.get("id"), "reply_id", u.get("id"), "from_id", to.get("id"),
                "content", str(p, "content"), "create_time", now(), "is_del", 0));
        notify(to.getIntValue("id"), 1, u.getString("nickname") + "回复了你的评论", r, u);
        return ok("回复成功", null);
    }

    private List<JSONObject> comments(int postId) {
        Comparator<JSONObject> oldest = Comparator.comparingInt(r -> r.getIntValue("create_time"));
        return map(sorted(where("comments", c -> c.getIntValue("neighbor_id") == postId && c.getIntValue("is_del") == 0), oldest), c -> {
            JSONObject v = pick(c, "id", "content", "neighbor_id", "user_id", "is_del");
            JSONObject by = author(c.getIntValue("user_id"));
            v.put("nickname", by.get("nickname"));
            v.put("user", obj("nickname", by.get("nickname"), "avatar", by.get("avatar")));
            v.put("create_time", time(c));
            v.put("create_time_text", time(c));
            v.put("children", map(sorted(where("replies", r -> r.getIntValue("comment_id") == c.getIntValue("id") && r.getIntValue("is_del") == 0), oldest), r -> {
                JSONObject w = pick(r, "id", "comment_id", "reply_id", "from_id", "content", "create_time", "is_del");
                w.put("reply_name", author(r.getIntValue("reply_id")).get("nickname"));
                w.put("from_name", author(r.getIntValue("from_id")).get("nickname"));
                return w;
            }));
            return v;
        });
    }

    private JSONObject post(int id) {
        JSONObject r = find("posts", id);
        return r == null || r.getIntValue("is_del") != 0 ? null : r;
    }

    // ------------------------------------------------------------------ views (row -> response shape)

    private JSONObject account(JSONObject u, String token) {
        JSONObject f = estate(u);
        JSONObject v = pick(u, "id", "username", "email", "mobile", "avatar", "nickname", "gender", "status", "age_group",
                "createtime", "updatetime", "is_del", "room", "flats_id");
        v.put("token", token);
        v.put("city_name", f.get("flats_city"));
        v.put("flats_name", f.get("flats_name"));
        return v;
    }

    private JSONObject estateView(JSONObject r) { return pick(r, "id", "flats_city", "flats_name", "flats_address", "is_del"); }

    private JSONObject bannerView(JSONObject r) {
        return obj("link", r.get("link"), "image", r.get("image"), "create_time", r.get("create_time"), "create_time_text", time(r));
    }

    private JSONObject noticeView(JSONObject r) {
        JSONObject v = pick(r, "id", "notice_type", "is_top", "notice_title", "notice_content", "notice_image", "create_time");
        JSONObject f = find("flats", r.getIntValue("flats_id"));
        v.put("create_time_text", time(r));
        v.put("community", obj("flats_name", f == null ? "平台" : f.get("flats_name")));
        return v;
    }

    private JSONObject lockView(JSONObject g) {
        JSONObject door = find("doors", g.getIntValue("door_id"));
        return obj("id", g.get("id"), "lockid", door == null ? "" : door.get("lockid"), "access_name", g.get("access_name"),
                "create_time", g.get("create_time"), "create_time_text", time(g));
    }

    private JSONObject expressView(JSONObject r) {
        JSONObject v = pick(r, "id", "user_id", "delivery_name", "mobile", "terminal_name", "password", "is_read");
        v.put("create_time", time(r));
        return v;
    }

    private JSONObject repairView(JSONObject r) {
        JSONObject v = pick(r, "id", "remark", "is_examine", "repair_time", "repair_time_text", "repair_address", "repair_images", "user_id",
                "flats_id", "main_id", "create_time", "contact_id", "is_del", "type", "contact");
        JSONObject f = find("flats", r.getIntValue("flats_id")), cat = find("maintain", r.getIntValue("main_id"));
        v.put("create_time_text", time(r));
        v.put("community", obj("flats_name", f == null ? "" : f.get("flats_name")));
        v.put("user", obj("username", author(r.getIntValue("user_id")).get("username")));
        v.put("maintain", obj("maintain_name", cat == null ? "" : cat.get("maintain_name")));
        return v;
    }

    private JSONObject billView(JSONObject r) {
        JSONObject v = pick(r, "id", "order_num", "price", "create_time", "start_time", "end_time", "status");
        JSONObject f = find("flats", r.getIntValue("flats_id")), u = author(r.getIntValue("user_id"));
        v.put("user", obj("username", u.get("username"), "nickname", u.get("nickname")));
        v.put("community", obj("flats_name", f == null ? "" : f.get("flats_name")));
        for (String k : new String[]{"create_time", "start_time", "end_time"}) v.put(k + "_text", format("yyyy-MM-dd", r.getIntValue(k)));
        return v;
    }

    private JSONObject accessView(JSONObject r) {
        JSONObject v = pick(r, "id", "flats_id", "user_id", "access_name", "is_adopt", "create_time", "is_del");
        JSONObject u = author(r.getIntValue("user_id"));
        v.put("create_time_text", time(r));
        v.put("user", obj("nickname", u.get("nickname"), "username", u.get("username")));
        return v;
    }

    /** Post fields shared by the list (F1) and the detail (F5); counts are derived from likes/comments/replies. */
    private JSONObject postView(JSONObject r, JSONObject caller) {
        int id = r.getIntValue("id");
        JSONObject v = pick(r, "id", "type", "neighbor_title", "neighbor_price", "contact_number", "neighbor_content", "neighbor_images", "is_praise");
        List<JSONObject> likes = where("likes", l -> l.getIntValue("neighbor_id") == id);
        v.put("praise_number", likes.size());
        v.put("is_star", likes.stream().anyMatch(l -> mine(l, caller)) ? 1 : 0);
        v.put("comment_count", where("comments", c -> c.getIntValue("neighbor_id") == id && c.getIntValue("is_del") == 0).size()
                + where("replies", c -> c.getIntValue("neighbor_id") == id && c.getIntValue("is_del") == 0).size());
        v.put("create_time", time(r));
        v.put("create_time_text", time(r));
        return v;
    }

    /** {avatar, username, nickname} of a user, never null. */
    private JSONObject author(int userId) {
        JSONObject u = find("users", userId);
        return u == null ? obj("avatar", "", "username", "", "nickname", "") : pick(u, "avatar", "username", "nickname");
    }

    private JSONObject estate(JSONObject u) {
        JSONObject f = find("flats", u.getIntValue("flats_id"));
        return f != null ? f : obj("flats_name", "", "flats_city", "", "flatsPhone", "");
    }

    // ------------------------------------------------------------------ table helpers

    private static JSONObject ok(String msg, Object list) { return obj("status", 1, "msg", msg, "list", list); }

    private static JSONObject fail(String msg) { return obj("status", 0, "msg", msg); }

    @SuppressWarnings("unchecked")
    private List<JSONObject> rows(String table) {
        if (!db.containsKey(table)) db.put(table, new JSONArray());
        return (List<JSONObject>) (List<?>) db.getJSONArray(table);
    }

    /** The live "config" entry of seed.json (customPhone, version, share, ...), e.g. to raise the served app version. */
    @SuppressWarnings("unchecked")
    public <T> T config(String key) { return (T) db.getJSONObject("config").get(key); }

    private List<JSONObject> where(String table, Predicate<JSONObject> test) {
        return rows(table).stream().filter(test).collect(Collectors.toList());
    }

    private JSONObject find(String table, int id) {
        return rows(table).stream().filter(r -> r.getIntValue("id") == id).findFirst().orElse(null);
    }

    private JSONObject insert(String table, JSONObject row) {
        row.put("id", rows(table).stream().mapToInt(r -> r.getIntValue("id")).max().orElse(0) + 1);
        rows(table).add(row);
        return row;
    }

    private JSONObject userByMobile(String mobile) {
        return rows("users").stream().filter(r -> r.getString("mobile").equals(mobile) && r.getIntValue("is_del") == 0).findFirst().orElse(null);
    }

    private static boolean mine(JSONObject row, JSONObject user) { return row.getIntValue("user_id") == user.getIntValue("id"); }

    private static List<JSONObject> sorted(List<JSONObject> list, Comparator<JSONObject> order) {
        list.sort(order);
        return list;
    }

    private static List<JSONObject> page(List<JSONObject> list, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(from + PAGE_SIZE, list.size()));
    }

    private static List<JSONObject> map(List<JSONObject> list, java.util.function.Function<JSONObject, JSONObject> view) {
        return list.stream().map(view).collect(Collectors.toList());
    }

    private static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        return o;
    }

    private static JSONObject pick(JSONObject row, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, row.get(k));
        return o;
    }

    private static String str(JSONObject p, String key) {
        String s = p.getString(key);
        return s == null ? "" : s;
    }

    private static int now() { return (int) (System.currentTimeMillis() / 1000); }

    private static String time(JSONObject row) { return format("yyyy-MM-dd HH:mm", row.getIntValue("create_time")); }

    private static String format(String pattern, int seconds) { return dateFormat(pattern).format(new Date(seconds * 1000L)); }

    private static long parseTime(String text) throws java.text.ParseException { return dateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime(); }

    private static SimpleDateFormat dateFormat(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f;
    }

    /** key=value pairs joined with '&' in the map's order, values URL-encoded or raw (the text that gets signed). */
    private static String query(Map<String, String> params, boolean encoded) {
        return params.entrySet().stream().map(e -> e.getKey() + "=" + (encoded ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue())).collect(Collectors.joining("&"));
    }

    private static byte[] digestBytes(String algorithm, String text) {
        try { return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)); }
        catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    private static String digest(String algorithm, String text) {
        return java.util.HexFormat.of().formatHex(digestBytes(algorithm, text));
    }

    // ------------------------------------------------------------------ seed and multipart input

    private static JSONObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        if (in == null) in = new FileInputStream("stubs/server/seed.json");
        try (InputStream s = in) {
            return JSON.parseObject(new String(s.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        }
    }

    private static final class Part {
        String name, filename;
        byte[] data;
    }

    /** Splits a multipart/form-data body into its parts (name, filename from Content-Disposition, bytes). */
    private static List<Part> parts(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!m.find()) return parts;
        byte[] delim = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = new byte[body.length + 2];
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        for (int at = indexOf(b, delim, 0); at >= 0; ) {
            int start = at + delim.length;
            if (start + 1 >= b.length || b[start] == '-' && b[start + 1] == '-') break;
            int head = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = head < 0 ? -1 : indexOf(b, delim, head + 4);
            if (next < 0) break;
            String headers = new String(b, start, head - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = group(headers, "(?:^|[;\\s])name=\"([^\"]*)\"");
            part.filename = group(headers, "filename=\"([^\"]*)\"");
            part.data = Arrays.copyOfRange(b, head + 4, next);
            parts.add(part);
            at = next;
        }
        return parts;
    }

    private static String group(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
