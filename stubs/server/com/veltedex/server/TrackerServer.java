// Backend replacement: a small stand-in for the app's server (JDK HttpServer + Gson, in-memory),
// started in-process by the tests and by the start command. Not part of the app's classes.
// Devices are hardware: their side enters through the report*/ack* methods, not through HTTP.
package com.veltedex.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;

public class TrackerServer {

    // ---- stored state (public so tests can read what the server holds) ----
    public static class User { public String id, username, phone, areaCode, password; public int type = 1; public long createdAt; }
    public static class Token { public String userId; public long expiredAt; }
    public static class Sms { public String code, username; public long expiresAt; }
    public static class Group { public String id, userId, name, defaultFlag, createAt; }
    public static class Pos { public long collectAt; public double lat, lon; public int battery, positionType; }
    public static class Dev {
        public String imei, deviceId, deviceType = "", deviceModel = "", plate = "", frequency = "3000";
        public boolean abroad;
        public Double lat, lon;                 // last fix, null = none yet
        public Integer battery;                 // null = never reported
        public int positionType, alarmType;
        public long collectAt, receiveAt, lastWAt;
        public final Map<String, Number> data = new LinkedHashMap<>(); // heartRate, step, stepTotal, motionQuality, temperature, signal
        public final List<Pos> history = new ArrayList<>();
        public int lowBattery = 20, hrHigh = 180, hrLow = 40;       // settings the device takes from acked orders 58/53/54
        public boolean hrAlarm = true;                                // order 52
    }
    public static class Binding { public String id, userId, imei, name, groupId, userLevel, createAt; }
    public static class Fence { public String id, ownerId, createPerson, name, address = ""; public double lat, lon; public int radius, inAndOut = -1; public long createAt, updateAt; }
    public static class Link { public String id, fenceId, imei, userId; public long createAt; public Boolean inside; }
    public static class Warning { public String id, imei, deviceId; public int alarmType; public double lat, lon; public long collectAt; }
    public static class Order { public String commandId, userId, imei, deviceId, data, createAt; public int type, status; }

    public final Map<String, User> users = new LinkedHashMap<>();       // by id
    public final Map<String, Token> tokens = new HashMap<>();           // by token
    public final Map<String, Sms> sms = new HashMap<>();                // by phone
    public final Map<String, Group> groups = new LinkedHashMap<>();     // by id
    public final Map<String, Dev> devices = new LinkedHashMap<>();      // by imei
    public final Map<String, Binding> bindings = new LinkedHashMap<>(); // by id (= deviceRelationId)
    public final Map<String, Fence> fences = new LinkedHashMap<>();     // by id
    public final List<Link> links = new ArrayList<>();
    public final List<Warning> warnings = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final Map<String, Map<String, Boolean>> alarmSettings = new HashMap<>(); // userId -> {typeId: on}

    /** Alarm type ids the server writes into warnings (must match R.array.alarm_type_list_aep). */
    public int alarmFenceIn = 1, alarmFenceOut = 2, alarmLowBattery = 3, alarmHeartHigh = 4, alarmHeartLow = 5;
    public long tokenTtl = 30L * 24 * 3600 * 1000;

    private int versionCode = 58;
    private String versionName = "1.1";
    private byte[] apk = "dxl placeholder apk".getBytes(StandardCharsets.UTF_8);
    private boolean forceUpdate;
    private String updateDescription = "";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Random rnd = new Random();
    private int seq;
    private HttpServer http;

    // ---- lifecycle ----
    public static TrackerServer start() { return start(0); }

    public static TrackerServer start(int port) {
        TrackerServer s = new TrackerServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    // ---- test hooks: accounts ----
    public synchronized String addUser(String username, String phone, String password) {
        User u = new User();
        u.id = UUID.randomUUID().toString();
        u.username = username; u.phone = phone; u.password = password; u.areaCode = "86";
        u.createdAt = now();
        users.put(u.id, u);
        defaultGroup(u);
        return u.id;
    }

    public synchronized User user(String username) {
        for (User u : users.values()) if (u.username.equals(username)) return u;
        return null;
    }

    /** The last SMS code issued for the phone (never sent anywhere), or null. */
    public synchronized String smsCode(String phone) { Sms s = sms.get(phone); return s == null ? null : s.code; }

    /** Binds a device to a user as the app's add-device call would; returns the deviceRelationId. */
    public synchronized String addDevice(String username, String imei, String name, String model) {
        User u = user(username);
        Dev d = device(imei);
        if (model != null) d.deviceModel = model;
        return bind(u, d, name, null).id;
    }

    public synchronized void setLatestVersion(int code, String name, byte[] apkBytes, boolean forced, String description) {
        versionCode = code; versionName = name; apk = apkBytes; forceUpdate = forced; updateDescription = description;
    }

    // ---- device side (hardware) ----
    public synchronized void reportPosition(String imei, double lat, double lon) { reportPosition(imei, lat, lon, 1, now()); }

    /** A fix from the device: history, last fix, and fence crossings as each fence's inAndOut says. */
    public synchronized void reportPosition(String imei, double lat, double lon, int positionType, long time) {
        Dev d = device(imei);
        Double pLat = d.lat, pLon = d.lon;
        if (time >= d.collectAt) { d.lat = lat; d.lon = lon; d.positionType = positionType; d.collectAt = time; }
        d.receiveAt = now();
        Pos p = new Pos();
        p.collectAt = time; p.lat = lat; p.lon = lon; p.positionType = positionType; p.battery = d.battery == null ? 0 : d.battery;
        int i = d.history.size();
        while (i > 0 && d.history.get(i - 1).collectAt > time) i--;
        d.history.add(i, p);
        for (Link l : links) {
            Fence f = fences.get(l.fenceId);
            if (!l.imei.equals(imei) || f == null) continue;
            boolean in = dist(lat, lon, f.lat, f.lon) <= f.radius;
            Boolean was = l.inside != null ? l.inside : pLat == null ? null : dist(pLat, pLon, f.lat, f.lon) <= f.radius;
            l.inside = in;
            if (was != null && was != in && (f.inAndOut == 2 || f.inAndOut == (in ? 0 : 1)))
                warn(d, in ? alarmFenceIn : alarmFenceOut, lat, lon, time);
        }
    }

    /** Battery level; falling below the device's threshold (order 58, default 20) makes a warning. */
    public synchronized void reportBattery(String imei, int battery) {
        Dev d = device(imei);
        Integer prev = d.battery;
        d.battery = battery;
        d.receiveAt = now();
        if (battery < d.lowBattery && (prev == null || prev >= d.lowBattery)) warnHere(d, alarmLowBattery);
    }

    /** Sensor values (heartRate, step, stepTotal, motionQuality, temperature, signal); heart rate is checked against 52/53/54. */
    public synchronized void reportData(String imei, Map<String, ? extends Number> values) {
        Dev d = device(imei);
        d.data.putAll(values);
        d.receiveAt = now();
        Number hr = values.get("heartRate");
        if (hr != null && d.hrAlarm && hr.intValue() > 0) {
            if (hr.intValue() > d.hrHigh) warnHere(d, alarmHeartHigh);
            else if (hr.intValue() < d.hrLow) warnHere(d, alarmHeartLow);
        }
    }

    /** Any alarm the device raises itself, at its last fix; returns the warning (alarm) id. */
    public synchronized String reportAlarm(String imei, int alarmType) { return warnHere(device(imei), alarmType).id; }

    /** The device answers an order: status 1 (done) or 2 (failed). A done order takes effect on the device. */
    public synchronized boolean ackOrder(String commandId, boolean ok) {
        for (Order o : orders) if (o.commandId.equals(commandId) && o.status == 0) { ack(o, ok); return true; }
        return false;
    }

    /** Acks every pending order of a device, oldest first; returns how many. */
    public synchronized int ackOrders(String imei, boolean ok) {
        int n = 0;
        for (Order o : new ArrayList<>(orders)) if (o.imei.equals(imei) && o.status == 0) { ack(o, ok); n++; }
        return n;
    }

    private void ack(Order o, boolean ok) {
        o.status = ok ? 1 : 2;
        if (!ok) return;
        Dev d = device(o.imei);
        try {
            switch (o.type) {
                case 58: d.lowBattery = Integer.parseInt(o.data); break;
                case 52: d.hrAlarm = "1".equals(o.data); break;
                case 53: d.hrHigh = Integer.parseInt(o.data); break;
                case 54: d.hrLow = Integer.parseInt(o.data); break;
                case 69: if (d.lat != null) reportPosition(d.imei, d.lat, d.lon, d.positionType, now()); break;
                default:
            }
        } catch (NumberFormatException ignored) {
            // a value the device cannot use changes nothing
        }
    }

    // ---- HTTP ----
    static final class Err extends RuntimeException {
        final int code;
        Err(int code, String msg) { super(msg); this.code = code; }
    }

    static Err bad(String msg) { return new Err(400, msg); }

    static Err nf(String msg) { return new Err(404, msg); }

    /** Request parameters: JSON or form body first, then the query string. */
    static final class Req {
        final Map<String, String> q;
        final JsonObject b;
        Req(Map<String, String> q, JsonObject b) { this.q = q; this.b = b; }
        boolean has(String k) { return b.has(k) || q.containsKey(k); }
        String get(String k) {
            JsonElement e = b.get(k);
            if (e == null || e.isJsonNull()) return q.get(k);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        String str(String k) { String v = get(k); return v == null ? "" : v.trim(); }
        int i(String k, int def) {
            String v = get(k);
            try {
                return v == null || v.isEmpty() ? def : (int) Math.round(Double.parseDouble(v));
            } catch (NumberFormatException e) {
                throw bad("参数错误: " + k);
            }
        }
        double d(String k) {
            try {
                return Double.parseDouble(str(k));
            } catch (NumberFormatException e) {
                throw bad("参数错误: " + k);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            byte[] raw = readAll(ex.getRequestBody());
            synchronized (this) { out = route(ex, raw); }
        } catch (Err e) {
            code = e.code;
            out = m("message", e.getMessage(), "msg", e.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            out = m("message", "请求错误: " + e, "msg", "error");
        }
        byte[] b;
        if (out instanceof byte[]) {
            b = (byte[]) out;
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        } else {
            b = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        ex.sendResponseHeaders(code, b.length);
        OutputStream os = ex.getResponseBody();
        os.write(b);
        os.close();
    }

    private Object route(HttpExchange ex, byte[] raw) {
        String method = ex.getRequestMethod().toUpperCase();
        String p = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        JsonObject b = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        if (!body.startsWith("{")) for (Map.Entry<String, String> e : form(body).entrySet()) b.addProperty(e.getKey(), e.getValue());
        Req r = new Req(form(ex.getRequestURI().getRawQuery()), b);
        String key = method + " " + p;
        // paths that go without a token
        switch (key) {
            case "POST token/user/app": return login(r);
            case "POST user": return register(r);
            case "GET sms/send": case "POST sms/send": return sendSms(r);
            case "PUT user/code": case "POST user/code": return resetPwd(r);
            case "GET app/version":
                return m("versionCode", versionCode, "versionName", versionName, "newer", r.i("versionCode", 0) < versionCode,
                        "downloadURL", baseUrl() + "app/apk/dxl-" + versionCode + ".apk", "shouldForceToUpdate", forceUpdate, "buildUpdateDescription", updateDescription);
            default:
        }
        if (method.equals("GET") && p.startsWith("app/apk/")) return apk;

        String tk = ex.getRequestHeaders().getFirst("Authorization");
        Token t = tk == null ? null : tokens.get(tk.trim());
        if (t == null || t.expiredAt <= now() || !users.containsKey(t.userId)) throw new Err(401, "登录已失效，请重新登录");
        User u = users.get(t.userId);
        String[] s = p.split("/");
        String last = s[s.length - 1];
        switch (key) {
            case "POST token/user/logout":
                tokens.remove(tk.trim());
                Token other = tokens.get(r.str("token"));
                if (other != null && other.userId.equals(u.id)) tokens.remove(r.str("token"));
                return ok();
            case "PUT user": return changePwd(u, r);
            case "GET device": return devices(u, r);
            case "POST device": return addDevice(u, r);
            case "PUT device": return updateDevice(u, r);
            case "GET device/check": return contentOf(mine(u, r.str("imei")), true);
            case "GET device/getDevInfoByLike": return byLike(u, r.str("imei"));
            case "GET home": return home(u);
            case "GET devicegroup": return groupList(u, r);
            case "GET devicedata/location": return history(u, r);
            case "GET devicedata/warning": return warningList(u, r);
            case "GET devicedata/getOrder": return orderList(u, r);
            case "POST devicedata/order": return sendOrder(u, r);
            case "GET fence": return fenceList(u, r);
            case "POST fence": return fenceSave(u, r, null);
            case "PUT fence": return fenceSave(u, r, fence(u, r.str("id")));
            case "DELETE fence": return fenceDelete(u, fence(u, r.str("fenceId")));
            case "DELETE device": return unbind(u, "");
            case "GET alarm": return m("obj", settings(u));
            case "PUT alarm":
                for (Map.Entry<String, JsonElement> e : b.entrySet())
                    if (e.getValue().isJsonPrimitive()) settings(u).put(e.getKey(), Boolean.parseBoolean(e.getValue().getAsString()));
                return ok();
            default:
        }
        if (s.length == 2 && method.equals("DELETE") && s[0].equals("device")) return unbind(u, last);
        if (s.length == 3 && method.equals("GET")) {
            switch (s[0] + "/" + s[1]) {
                case "devicedata/location": return curLoc(u, last);
                case "devicedata/warning": throw nf("告警不存在");
                case "device/getDeviceFences": return deviceFences(u, last);
                case "fence/getFenceBindDev": return fenceDevices(fence(u, last));
                default:
            }
        }
        if (s.length == 4 && method.equals("GET") && p.startsWith("devicedata/warning/detail/")) return warningDetail(u, last);
        throw nf("接口不存在: " + method + " /" + p);
    }

    // ---- accounts ----
    private Object login(Req r) {
        String name = r.str("username");
        User u = user(name);
        if (u == null) for (User x : users.values()) if (name.equals(x.phone)) u = x;
        if (u == null || !u.password.equals(r.get("password"))) throw bad("用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        Token t = new Token();
        t.userId = u.id;
        t.expiredAt = now() + tokenTtl;
        tokens.put(token, t);
        return m("expiredAt", t.expiredAt, "holder", u.id, "token", token, "type", u.type);
    }

    private Object register(Req r) {
        String name = r.str("username"), phone = r.str("phone"), pwd = r.str("password");
        if (name.isEmpty() || pwd.isEmpty()) throw bad("用户名和密码不能为空");
        if (!phone.matches("1\\d{10}")) throw bad("手机号码格式不正确");
        if (user(name) != null) throw bad("用户名已存在");
        User u = users.get(addUser(name, phone, pwd));
        if (r.has("areaCode")) u.areaCode = r.str("areaCode");
        return ok();
    }

    private Object sendSms(Req r) {
        String phone = r.str("phone"), name = r.str("username");
        if (!phone.matches("1\\d{10}")) throw bad("手机号码格式不正确");
        if (!name.isEmpty()) {
            User u = user(name);
            if (u == null) throw bad("用户不存在");
            if (!phone.equals(u.phone)) throw bad("用户名与手机号码不匹配");
        }
        Sms c = new Sms();
        c.code = String.format("%06d", rnd.nextInt(1000000));
        c.username = name.isEmpty() ? null : name;
        c.expiresAt = now() + 5 * 60 * 1000;
        sms.put(phone, c);
        return ok();
    }

    private Object resetPwd(Req r) {
        User u = user(r.str("username"));
        if (u == null) throw bad("用户不存在");
        Sms c = u.phone.equals(r.str("phone")) ? sms.get(u.phone) : null;
        if (c == null || c.expiresAt < now() || !c.code.equals(r.str("code")) || (c.username != null && !c.username.equals(u.username)))
            throw bad("验证码错误或已过期");
        if (r.str("password").isEmpty()) throw bad("密码不能为空");
        u.password = r.str("password");
        sms.remove(u.phone);
        revoke(u);
        return ok();
    }

    private Object changePwd(User u, Req r) {
        if (!u.username.equals(r.str("username"))) throw bad("用户名不正确");
        if (!u.password.equals(r.get("oldPassword"))) throw bad("原密码错误");
        String np = r.str("newPassword");
        if (np.length() < 6) throw bad("新密码长度不能少于6位");
        u.password = np;
        revoke(u);
        return ok();
    }

    private void revoke(User u) { tokens.values().removeIf(t -> t.userId.equals(u.id)); }

    private Group defaultGroup(User u) {
        for (Group g : groups.values()) if (g.userId.equals(u.id) && "1".equals(g.defaultFlag)) return g;
        Group g = new Group();
        g.id = id("G"); g.userId = u.id; g.name = "默认分组"; g.defaultFlag = "1"; g.createAt = time(now());
        groups.put(g.id, g);
        return g;
    }

    private Map<String, Boolean> settings(User u) { return alarmSettings.computeIfAbsent(u.id, k -> new LinkedHashMap<>()); }

    // ---- devices ----
    private Dev device(String imei) {
        Dev d = devices.get(imei);
        if (d == null) {
            d = new Dev();
            d.imei = imei;
            d.deviceId = "SN" + (100000 + ++seq);
            devices.put(imei, d);
        }
        return d;
    }

    private Binding bindingOf(User u, String imei) {
        for (Binding b : bindings.values()) if (b.userId.equals(u.id) && b.imei.equals(imei)) return b;
        return null;
    }

    private Binding mine(User u, String imei) {
        Binding b = bindingOf(u, imei);
        if (b == null) throw nf("设备不存在或未绑定");
        return b;
    }

    private List<Binding> bindingsOf(User u) {
        List<Binding> l = new ArrayList<>();
        for (Binding b : bindings.values()) if (b.userId.equals(u.id)) l.add(b);
        return l;
    }

    private Binding bind(User u, Dev d, String name, String groupId) {
        boolean first = true;
        for (Binding x : bindings.values()) if (x.imei.equals(d.imei)) first = false;
        Group g = groupId == null ? null : groups.get(groupId);
        Binding b = new Binding();
        b.id = id("R"); b.userId = u.id; b.imei = d.imei; b.name = name == null || name.isEmpty() ? d.imei : name;
        b.groupId = g != null && g.userId.equals(u.id) ? g.id : defaultGroup(u).id;
        b.userLevel = first ? "1" : "2";
        b.createAt = time(now());
        bindings.put(b.id, b);
        return b;
    }

    private Object addDevice(User u, Req r) {
        String imei = r.str("deviceImei");
        if (imei.isEmpty()) throw bad("IMEI不能为空");
        if (bindingOf(u, imei) != null) throw bad("该设备已绑定");
        Dev d = device(imei);
        if (!r.str("deviceType").isEmpty()) d.deviceType = r.str("deviceType");
        if (!r.str("deviceModel").isEmpty()) d.deviceModel = r.str("deviceModel");
        if (r.has("plate")) d.plate = r.str("plate");
        d.abroad = "false".equals(r.str("devicePosition"));
        Binding b = bind(u, d, r.str("deviceName"), r.str("deviceGroupId"));
        return m("id", b.id, "userId", u.id, "userLevel", b.userLevel, "deviceId", d.deviceId, "imei", d.imei, "name", b.name,
                "childId", "", "childUserName", "", "createAt", b.createAt, "deviceGroupId", b.groupId);
    }

    private Object updateDevice(User u, Req r) {
        Binding b = bindings.get(r.str("deviceRelationId"));
        if (b == null || !b.userId.equals(u.id)) throw nf("设备不存在或未绑定");
        Dev d = device(b.imei);
        if (!r.str("deviceName").isEmpty()) b.name = r.str("deviceName");
        Group g = groups.get(r.str("deviceGroupId"));
        if (g != null && g.userId.equals(u.id)) b.groupId = g.id;
        if (r.has("deviceType")) d.deviceType = r.str("deviceType");
        if (r.has("deviceModel")) d.deviceModel = r.str("deviceModel");
        if (r.has("abroad")) d.abroad = Boolean.parseBoolean(r.str("abroad"));
        return ok();
    }

    private Object unbind(User u, String relationId) {
        Binding b = bindings.get(relationId);
        if (b == null || !b.userId.equals(u.id)) throw nf("设备不存在或未绑定");
        bindings.remove(b.id);
        links.removeIf(l -> l.imei.equals(b.imei) && fences.containsKey(l.fenceId) && fences.get(l.fenceId).ownerId.equals(u.id));
        return ok();
    }

    private Map<String, Object> contentOf(Binding b, boolean single) {
        Dev d = device(b.imei);
        Group g = groups.get(b.groupId);
        Number sig = d.data.get("signal");
        Map<String, Object> c = m("alarmType", d.alarmType, "battery", d.battery == null ? 0 : d.battery, "deviceId", d.deviceId,
                "deviceName", b.name, "deviceRelationId", b.id, "deviceType", d.deviceType, "deviceModel", d.deviceModel,
                "signle", sig == null ? null : sig.intValue(), "frequency", d.frequency, "groupId", b.groupId, "groupName", g == null ? "" : g.name,
                "imei", d.imei, "lastAt", time(d.collectAt), "receiveAt", time(d.receiveAt),
                "lat", d.lat == null ? null : String.valueOf(d.lat), "lon", d.lon == null ? null : String.valueOf(d.lon),
                "positionType", d.positionType, "userId", b.userId, "userName", users.get(b.userId).username);
        if (single) {
            c.put("abroad", d.abroad);
            c.put("data", m("heartRate", num(d, "heartRate").longValue(), "step", num(d, "step").longValue(),
                    "stepTotal", num(d, "stepTotal").longValue(), "motionQuality", num(d, "motionQuality").longValue(),
                    "temperature", num(d, "temperature").doubleValue(), "signal", sig == null ? null : sig.longValue()));
        } else {
            c.put("lastWAt", time(d.lastWAt));
            c.put("data", d.data.isEmpty() ? null : m("heartRate", num(d, "heartRate").longValue(), "step", num(d, "step").longValue()));
        }
        return c;
    }

    private static Number num(Dev d, String k) { Number n = d.data.get(k); return n == null ? 0 : n; }

    private Object devices(User u, Req r) {
        List<Object> all = new ArrayList<>();
        String group = r.str("deviceGroupId");
        for (Binding b : bindingsOf(u)) if (group.isEmpty() || group.equals(b.groupId)) all.add(contentOf(b, false));
        return pageA(all, r.i("pageNo", 0), r.i("pageSize", 30));
    }

    private Object byLike(User u, String key) {
        List<Object> all = new ArrayList<>();
        for (Binding b : bindingsOf(u)) if (b.imei.contains(key) || b.name.contains(key)) all.add(contentOf(b, false));
        return pageA(all, 0, Math.max(1, all.size()));
    }

    private Object home(User u) {
        List<Object> l = new ArrayList<>();
        for (Binding b : bindingsOf(u)) {
            Dev d = device(b.imei);
            l.add(m("imei", d.imei, "lon", d.lon, "lat", d.lat, "deviceName", b.name, "lastAt", time(d.collectAt)));
        }
        return l;
    }

    private Object groupList(User u, Req r) {
        defaultGroup(u);
        List<Object> l = new ArrayList<>();
        for (Group g : groups.values())
            if (g.userId.equals(u.id)) l.add(m("id", g.id, "userId", g.userId, "createAt", g.createAt, "name", g.name, "defaultFlag", g.defaultFlag));
        return pageB(l, 0, r.i("pageSize", 10000));
    }

    private Map<String, Object> pos(Dev d, Pos p) {
        return m("battery", p.battery, "collectDt", time(p.collectAt), "imei", d.imei, "lat", String.valueOf(p.lat), "lon", String.valueOf(p.lon), "positionType", p.positionType);
    }

    private Object curLoc(User u, String imei) {
        Dev d = device(mine(u, imei).imei);
        if (d.lat == null) throw nf("暂无定位");
        return m("battery", d.battery == null ? 0 : d.battery, "collectDt", time(d.collectAt), "imei", d.imei,
                "lat", String.valueOf(d.lat), "lon", String.valueOf(d.lon), "positionType", d.positionType);
    }

    private Object history(User u, Req r) {
        Dev d = device(mine(u, r.str("imei")).imei);
        long from = Long.parseLong(r.q.getOrDefault("startTime", "0")), to = Long.parseLong(r.q.getOrDefault("endTime", "0"));
        int size = r.i("pageSize", 10000), total = 0;
        List<Object> l = new ArrayList<>();
        for (Pos p : d.history) {
            if (from > 0 && to > 0 && (p.collectAt < from || p.collectAt > to)) continue;
            total++;
            if (l.size() < size) l.add(pos(d, p));
        }
        return m("content", l, "page", 0, "size", size, "total", total);
    }

    // ---- fences ----
    private Fence fence(User u, String id) {
        Fence f = fences.get(id);
        if (f == null || !f.ownerId.equals(u.id)) throw nf("围栏不存在");
        return f;
    }

    private String csv(Fence f) {
        List<String> l = new ArrayList<>();
        for (Link k : links) if (k.fenceId.equals(f.id)) l.add(k.imei);
        return String.join(",", l);
    }

    private Object fenceList(User u, Req r) {
        List<Object> l = new ArrayList<>();
        for (Fence f : fences.values())
            if (f.ownerId.equals(u.id))
                l.add(m("id", f.id, "inAndOut", f.inAndOut, "name", f.name, "address", f.address, "imei", csv(f), "circleLon", f.lon,
                        "circleLat", f.lat, "radius", f.radius, "createAt", f.createAt, "updateAt", f.updateAt, "createPerson", f.createPerson));
        Collections.reverse(l);
        return pageB(l, r.i("pageNo", 0), r.i("pageSize", 15));
    }

    /** POST (f == null) creates; PUT updates; an "imei" CSV, when present, replaces the fence's devices. */
    private Object fenceSave(User u, Req r, Fence f) {
        Set<String> imeis = null;
        if (r.has("imei")) {
            imeis = new LinkedHashSet<>();
            for (String s : r.str("imei").split(",")) {
                if (s.trim().isEmpty()) continue;
                if (bindingOf(u, s.trim()) == null) throw bad("设备未绑定: " + s.trim());
                imeis.add(s.trim());
            }
        }
        int radius = r.has("radius") ? r.i("radius", 0) : f == null ? 0 : f.radius;
        if (radius <= 0) throw bad("半径错误");
        double lat = r.has("circleLat") ? r.d("circleLat") : f == null ? 0 : f.lat, lon = r.has("circleLon") ? r.d("circleLon") : f == null ? 0 : f.lon;
        if (f == null) {
            f = new Fence();
            f.id = id("F"); f.ownerId = u.id; f.createPerson = u.username; f.createAt = now();
            f.name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            fences.put(f.id, f);
        }
        boolean moved = f.lat != lat || f.lon != lon || f.radius != radius;
        f.lat = lat; f.lon = lon; f.radius = radius;
        if (!r.str("name").isEmpty()) f.name = r.str("name");
        if (!r.str("address").isEmpty()) f.address = r.str("address");
        f.inAndOut = r.i("inAndOut", f.inAndOut);
        f.updateAt = now();
        final String fid = f.id;
        if (moved) for (Link k : links) if (k.fenceId.equals(fid)) k.inside = null;
        if (imeis != null) {
            final Set<String> keep = imeis;
            links.removeIf(k -> k.fenceId.equals(fid) && !keep.contains(k.imei));
            for (Link k : links) if (k.fenceId.equals(fid)) keep.remove(k.imei);
            for (String imei : keep) {
                Link k = new Link();
                k.id = id("L"); k.fenceId = fid; k.imei = imei; k.userId = u.id; k.createAt = now();
                links.add(k);
            }
        }
        return ok();
    }

    private Object fenceDelete(User u, Fence f) {
        fences.remove(f.id);
        links.removeIf(k -> k.fenceId.equals(f.id));
        return ok();
    }

    private Object deviceFences(User u, String imei) {
        mine(u, imei);
        List<Object> l = new ArrayList<>();
        for (Link k : links) {
            Fence f = fences.get(k.fenceId);
            if (k.imei.equals(imei) && f != null && f.ownerId.equals(u.id))
                l.add(m("address", f.address, "circleLat", f.lat, "circleLon", f.lon, "createAt", k.createAt, "fenceId", f.id, "id", k.id,
                        "imei", k.imei, "inAndOut", f.inAndOut, "name", f.name, "radius", f.radius, "userId", k.userId, "createPerson", f.createPerson));
        }
        return l;
    }

    private Object fenceDevices(Fence f) {
        List<Object> l = new ArrayList<>();
        for (Link k : links) if (k.fenceId.equals(f.id)) l.add(m("imei", k.imei));
        return l;
    }

    // ---- warnings ----
    private Warning warnHere(Dev d, int type) {
        return warn(d, type, d.lat == null ? 0 : d.lat, d.lon == null ? 0 : d.lon, now());
    }

    private Warning warn(Dev d, int type, double lat, double lon, long time) {
        Warning w = new Warning();
        w.id = id("A"); w.imei = d.imei; w.deviceId = d.deviceId; w.alarmType = type; w.lat = lat; w.lon = lon; w.collectAt = time;
        warnings.add(w);
        d.alarmType = type;
        d.lastWAt = time;
        return w;
    }

    private Object warningList(User u, Req r) {
        String imei = r.str("imei");
        List<Object> l = new ArrayList<>();
        for (int i = warnings.size() - 1; i >= 0; i--) {
            Warning w = warnings.get(i);
            Binding b = bindingOf(u, w.imei);
            if (b != null && (imei.isEmpty() || imei.equals(w.imei)))
                l.add(m("alarmType", w.alarmType, "deviceId", w.deviceId, "deviceName", b.name, "imei", w.imei,
                        "lastWAt", time(w.collectAt), "lat", w.lat, "lon", w.lon));
        }
        return pageA(l, r.i("pageNo", 0), r.i("pageSize", 30));
    }

    private Object warningDetail(User u, String id) {
        for (Warning w : warnings) {
            Binding b = w.id.equals(id) ? bindingOf(u, w.imei) : null;
            if (b != null)
                return m("alarmType", w.alarmType, "collectAt", w.collectAt, "deviceId", w.deviceId, "imei", w.imei, "deviceName", b.name, "lat", w.lat, "lon", w.lon);
        }
        throw nf("告警不存在");
    }

    // ---- orders ----
    private Object sendOrder(User u, Req r) {
        String imei = r.str("imei");
        if (imei.isEmpty() || bindingOf(u, imei) == null) throw bad("请选择已绑定的设备");
        Dev d = device(imei);
        JsonElement os = r.b.get("orders");
        Map<String, String> todo = new LinkedHashMap<>();
        if (os != null && os.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : os.getAsJsonObject().entrySet())
                todo.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
        } else {
            todo.put(r.str("type"), r.str("data"));
        }
        for (Map.Entry<String, String> e : todo.entrySet()) {
            Order o = new Order();
            try {
                o.type = Integer.parseInt(e.getKey());
            } catch (NumberFormatException ex) {
                throw bad("指令类型错误");
            }
            o.commandId = id("C"); o.userId = u.id; o.imei = imei; o.deviceId = d.deviceId; o.data = e.getValue(); o.createAt = time(now());
            orders.add(o);
        }
        return ok();
    }

    private Object orderList(User u, Req r) {
        int state = r.i("state", -1);
        List<Object> l = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId.equals(u.id) && (state == -1 || o.status == state))
                l.add(m("data", o.data, "imei", o.imei, "commandId", o.commandId, "createAt", o.createAt, "status", o.status, "type", o.type));
        }
        return pageB(l, r.i("pageNo", 0), r.i("pageSize", 15));
    }

    // ---- helpers ----
    private static List<Object> slice(List<Object> all, int page, int size) {
        int from = (int) Math.min(all.size(), Math.max(0L, (long) page * size));
        return new ArrayList<>(all.subList(from, (int) Math.min(all.size(), (long) from + Math.max(size, 0))));
    }

    private static Map<String, Object> pageA(List<Object> all, int page, int size) {
        return m("content", slice(all, page, size), "page", page, "size", size, "total", all.size());
    }

    private static Map<String, Object> pageB(List<Object> all, int page, int size) {
        return m("content", slice(all, page, size), "pageNo", page, "pageSize", size, "total", all.size());
    }

    private static Map<String, Object> ok() { return m("msg", "OK", "message", "OK"); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private String id(String prefix) { return prefix + (1000 + ++seq); }

    private static long now() { return System.currentTimeMillis(); }

    /** yyyy-MM-dd HH:mm:ss in this JVM's zone (the app's), null for 0 = never. */
    static String time(long ms) { return ms <= 0 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static double dist(double lat1, double lon1, double lat2, double lon2) {
        double r = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lon2 - lon1) * r / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        try {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) map.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
