// Stand-in for the inventory app's REST backend (the real one can't be had): in-memory, for tests and local runs.
// JDK com.sun.net.httpserver + Gson 2.8.5 only.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;

import static java.nio.charset.StandardCharsets.*;

/**
 * Every endpoint is POST {@code /api/<path>} and answers HTTP 200 with
 * {@code {"status":"true"|"false","message":..,"code":0,"codemessage":"4","data":..}}.
 * Business errors are status "false" with a human message; users are identified by user_email, tokens are opaque.
 * This server never marks anything as paid: purchases are always refused and is_purchase_active is always "0".
 */
public final class BackendServer {
    static final String MIN_VERSION = "4";           // codemessage: the app's versionCode, so no update dialog
    static final int PAGE_SIZE = 20;                 // get_all_transactions / get_filter_transactions, 0-based pages
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final BigDecimal ZERO = BigDecimal.ZERO;
    static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException { Fail(String m) { super(m, null, false, false); } }

    static final class User { String email, name = "", photo = "", pass, from = "", token = "", created, modified, current; }

    static final class Member { String email, name = "", role, type, ap, at, ac, as, active, created; long seq; }

    static final class Biz {
        String id, owner, name, cover = "", address = "", phone = "", currency, dateFormat, code, created, updated;
        final Map<String, Member> members = new LinkedHashMap<>();    // by email, join order; owner not included
        final Map<String, Product> products = new LinkedHashMap<>();  // by server id
        final List<Tx> txs = new ArrayList<>();
    }

    static final class Product {
        String id, code, name, desc = "", expiry = "0", lowWarn = "0";
        BigDecimal buy = ZERO, sale = ZERO, limit = ZERO, in = ZERO, out = ZERO;
    }

    static final class Tx { String id, productRef, type, remaks, saleType, rate; BigDecimal qty; long date, seq; }

    record Img(String type, byte[] bytes) {}

    /** One parsed request: JSON, form or multipart fields by name (repeatable), an optional file part. */
    static final class Req {
        final Map<String, List<String>> fields = new HashMap<>();
        byte[] file;
        String fileName, fileType, msg = "Success";
        boolean multipart;
        Object businessData;
        User u;
        Biz b;

        void put(String k, String v) { fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }

        String raw(String key) { List<String> l = fields.get(key); return l == null ? null : l.get(0); }   // raw value, or null

        String trimmed(String key) { String v = raw(key); return v == null ? "" : v.trim(); }

        List<String> all(String key) { return fields.getOrDefault(key, List.of()); }
    }

    private final HttpServer http;
    private final Object lock = new Object();
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Biz> bizs = new LinkedHashMap<>();
    private final Map<String, Img> images = new HashMap<>();
    private long seq;
    private volatile int appCode;                         // test hooks: setAppSetting, hits
    private volatile String appCodeMessage = MIN_VERSION;
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::api);
        http.createContext("/images/", this::image);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-http"); t.setDaemon(true); return t; }));
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try { return new BackendServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int getPort() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + getPort() + "/api/"; }

    public String imageBaseUrl() { return "http://127.0.0.1:" + getPort() + "/images/"; }

    /** Tests only: the app setting every answer carries (code 0 + min versionCode, or 1 + maintenance text). */
    public void setAppSetting(int code, String codemessage) { appCode = code; appCodeMessage = codemessage; }

    /** Tests only: how many requests a path has had. */
    public int hits(String path) { return hits.getOrDefault(path, 0); }

    public static void main(String[] args) {
        String p = System.getenv("INVENTORY_SERVER_PORT");
        BackendServer s = start(p == null || p.isBlank() ? 8080 : Integer.parseInt(p.trim()));
        System.out.println(s.baseUrl());   // the HTTP dispatcher thread keeps the process alive
    }

    // ---------------------------------------------------------------- transport

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        hits.merge(path, 1, Integer::sum);
        int code = 200;
        Object data = null;
        Req r = null;
        String msg;
        try {
            r = parse(ex);
            synchronized (lock) { data = route(path, r); }
            msg = r.msg;
        } catch (Fail e) {
            msg = e.getMessage();
            if (msg.startsWith("Unknown endpoint")) code = 404;
            r = null;
        } catch (RuntimeException e) {
            msg = "Server error: " + e;
            r = null;
        }
        Map<String, Object> out = map("status", r == null ? "false" : "true", "message", msg, "code", appCode, "codemessage", appCodeMessage);
        if (r != null && data != null) out.put("data", data);
        if (r != null && r.businessData != null) out.put("businessData", r.businessData);
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(out).getBytes(UTF_8));
    }

    private void image(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        Img img;
        synchronized (lock) { img = images.get(ex.getRequestURI().getPath().substring("/images/".length())); }
        if (img == null || !"GET".equalsIgnoreCase(ex.getRequestMethod())) send(ex, 404, "text/plain", "Not found".getBytes(UTF_8));
        else send(ex, 200, img.type(), img.bytes());
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    static Req parse(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
        String lct = ct.toLowerCase(Locale.ROOT);
        Req r = new Req();
        if (lct.startsWith("multipart/")) multipart(r, body, ct);
        else if (lct.startsWith("application/x-www-form-urlencoded") && !new String(body, UTF_8).trim().startsWith("{")) {
            for (String kv : new String(body, UTF_8).split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                r.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        } else {
            String s = new String(body, UTF_8).trim();
            if (s.isEmpty()) return r;
            JsonElement e;
            try { e = new JsonParser().parse(s); } catch (JsonParseException x) { throw new Fail("Invalid JSON body"); }
            if (!e.isJsonObject()) throw new Fail("Invalid JSON body");
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                Iterable<JsonElement> vs = en.getValue().isJsonArray() ? en.getValue().getAsJsonArray() : List.of(en.getValue());
                for (JsonElement v : vs) if (v.isJsonPrimitive()) r.put(en.getKey(), v.getAsString());
            }
        }
        return r;
    }

    /** Minimal multipart/form-data: split on the boundary; parts with a filename are the (single) file. */
    static void multipart(Req r, byte[] body, String ct) {
        Matcher bm = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) throw new Fail("Missing multipart boundary");
        String all = new String(body, ISO_8859_1), sep = "--" + bm.group(1);
        r.multipart = true;
        for (int pos = all.indexOf(sep); pos >= 0; ) {
            int start = pos + sep.length(), next = all.indexOf("\r\n" + sep, start);
            if (all.startsWith("--", start) || next < 0) break;
            String part = all.substring(start, next);
            int h = part.indexOf("\r\n\r\n");
            if (h >= 0) {
                String head = part.substring(0, h), val = part.substring(h + 4);
                String name = find(head, "[; ]name=\"([^\"]*)\""), file = find(head, "[; ]filename=\"([^\"]*)\"");
                if (file != null) {
                    if (!val.isEmpty()) { r.file = val.getBytes(ISO_8859_1); r.fileName = file; r.fileType = find(head, "(?m)^content-type:\\s*(\\S+)"); }
                } else if (name != null) r.put(name, new String(val.getBytes(ISO_8859_1), UTF_8));
            }
            pos = next + 2;
        }
    }

    static String find(String s, String regex) {
        Matcher m = Pattern.compile("(?i)" + regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private Object route(String path, Req r) {
        return switch (path) {
            case "google_login" -> googleLogin(r);
            case "simple_login_Register" -> register(r);
            case "insert_business" -> insertBusiness(r);
            case "update_business_detail" -> updateBusiness(r);
            case "removeBusinessProfilePhoto" -> removePhoto(r);
            case "get_all_business" -> allBusinesses(r);
            case "get_selected_businessData" -> selectedBusiness(r);
            case "join_business" -> join(r);
            case "delete_my_business" -> deleteBusiness(r);
            case "leave_business" -> leave(r);
            case "get_all_collaborators" -> collaborators(r);
            case "update_collaborator" -> updateCollaborator(r);
            case "delete_collaborators" -> deleteCollaborators(r);
            case "get_all_products" -> { auth(r, true, null); yield r.b.products.values().stream().map(p -> prodView(r.b, p)).toList(); }
            case "get_productById" -> productByCode(r);
            case "insert_product" -> saveProduct(r, true);
            case "update_product" -> saveProduct(r, false);
            case "delete_product" -> deleteProduct(r);
            case "get_lowStock" -> { auth(r, true, null); yield r.b.products.values().stream().filter(BackendServer::low).map(p -> prodView(r.b, p)).toList(); }
            case "insert_transaction" -> insertTx(r);
            case "get_all_transactions" -> allTx(r);
            case "get_last10_transactions" -> { auth(r, true, null); yield newest(r.b).limit(10).map(t -> txView(r.b, t)).toList(); }
            case "get_filter_transactions" -> filterTx(r);
            case "delete_transaction" -> deleteTx(r);
            case "get_dashboard", "get_transaction_info" -> dashboard(r);
            case "insert_subscriptions", "change_status_subscriptions" ->
                    throw new Fail("Purchases are not accepted by this server; no business can be marked as paid");
            default -> throw new Fail("Unknown endpoint: " + path);
        };
    }

    // ---------------------------------------------------------------- helpers

    static String now() { return String.valueOf(System.currentTimeMillis()); }

    static String key(String email) { return email == null ? "" : email.trim().toLowerCase(Locale.ROOT); }

    static String or(String v, String dflt) { return v == null || v.isEmpty() ? dflt : v; }

    static String plain(BigDecimal d) { return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString(); }

    static BigDecimal dec(Req r, BigDecimal cur, String k) {
        String v = r.trimmed(k);
        if (v.isEmpty()) return cur;
        try { return new BigDecimal(v); } catch (NumberFormatException e) { throw new Fail("Invalid number for " + k + ": " + v); }
    }

    static long time(String v, long dflt) {
        if (v == null || v.isBlank()) return dflt;
        try { return new BigDecimal(v.trim()).longValue(); } catch (NumberFormatException e) { throw new Fail("Invalid number: " + v); }
    }

    static boolean low(Product p) { return "1".equals(p.lowWarn) && p.in.subtract(p.out).compareTo(p.limit) <= 0; }

    private String id() { byte[] b = new byte[16]; rnd.nextBytes(b); return HexFormat.of().withUpperCase().formatHex(b); }

    private String newCode() {
        while (true) {
            String c = rnd.ints(8, 0, CODE_CHARS.length()).mapToObj(i -> "" + CODE_CHARS.charAt(i)).collect(Collectors.joining());
            if (bizs.values().stream().noneMatch(b -> b.code.equals(c))) return c;
        }
    }

    private User user(String email) {
        return Optional.ofNullable(users.get(key(email))).orElseThrow(() -> new Fail("User not found"));
    }

    private User user(Req r) {
        User u = user(r.raw("user_email"));
        if (r.raw("token") != null) u.token = r.raw("token");
        return r.u = u;
    }

    private Biz biz(Req r) {
        return r.b = Optional.ofNullable(bizs.get(r.trimmed("business_id"))).orElseThrow(() -> new Fail("Business not found"));
    }

    /** The membership of email in b; the owner gets a synthetic row ("Owner", Edit everywhere, active). */
    private Member member(Biz b, String email) {
        if (!b.owner.equals(email)) return b.members.get(email);
        Member m = new Member();
        User o = users.get(email);
        m.email = email; m.name = o == null ? "" : o.name; m.role = m.type = "Owner";
        m.ap = m.at = m.ac = m.as = "Edit"; m.active = "1"; m.created = b.created;
        return m;
    }

    /** user_email must belong to business_id; optionally active, optionally with "Edit" on an area. */
    private Member auth(Req r, boolean active, String area) {
        User u = user(r);
        Biz b = biz(r);
        Member m = member(b, u.email);
        if (m == null) throw new Fail("You are not a member of this business");
        if (active && !"1".equals(m.active)) throw new Fail("Your access to this business is not active");
        if (area != null && !"Edit".equals(area.equals("products") ? m.ap : area.equals("transactions") ? m.at : m.ac))
            throw new Fail("You don't have permission to change " + area);
        return m;
    }

    private boolean isOwner(Req r) { return r.b.owner.equals(r.u.email); }

    private String url(String file) { return file.isEmpty() ? "" : imageBaseUrl() + file; }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- views (exact response keys)

    private Map<String, Object> userView(User u) {
        return map("user_email", u.email, "user_name", u.name, "photourl", u.photo, "usercreated_timestamp", u.created,
                "usermodified_timestamp", u.modified, "is_active", "1", "login_from", u.from, "user_pass", "",
                "otpcode", "", "valid_timestamp", "0");
    }

    private Map<String, Object> bizBase(Biz b) {
        return map("business_id", b.id, "user_email", b.owner, "business_name", b.name, "business_cover_image", url(b.cover),
                "address", b.address, "phone", b.phone, "currency", b.currency, "dateFormat", b.dateFormat,
                "collaboration_code", b.code, "update_datetime", b.updated);
    }

    /** BussinessData: the business as seen by member m. Never premium. */
    private Map<String, Object> bizView(Biz b, Member m) {
        Map<String, Object> v = bizBase(b);
        v.putAll(map("subscriptionId", "", "purchaseToken", "", "orderId", "", "purchaseTime", "0", "expireTime", "0",
                "purchase_createTime", "0", "is_purchase_active", "0", "last_activation_time", "0",
                "access_products", m.ap, "access_transactions", m.at, "access_collaborators", m.ac, "access_setting", m.as,
                "user_type", m.type, "is_active", m.active));
        return v;
    }

    /** JoinBusinessData: list item of get_all_business and result of join_business. */
    private Map<String, Object> joinView(Biz b, Member m, User u) {
        Map<String, Object> v = bizBase(b);
        v.putAll(map("user_type", m.type, "ord", String.valueOf(myBusinesses(u).indexOf(b) + 1), "premium_version", "0",
                "is_active", m.active));
        return v;
    }

    private Map<String, Object> collabView(Biz b, Member m, int ord, boolean you) {
        User u = users.get(m.email);
        return map("Ord", String.valueOf(ord), "business_id", b.id, "user_email", m.email,
                "user_name", or(m.name, u == null ? "" : u.name), "photourl", u == null ? "" : u.photo,
                "role_name", you && !"Owner".equals(m.role) ? "You" : m.role, "access_products", m.ap,
                "access_transactions", m.at, "access_collaborators", m.ac, "access_setting", m.as,
                "is_active", m.active, "create_datetime", m.created);
    }

    private Map<String, Object> prodView(Biz b, Product p) {
        return map("id", p.id, "business_id", b.id, "product_id", p.code, "product_name", p.name, "buy_rate", plain(p.buy),
                "product_desc", p.desc, "product_expiry_date", p.expiry, "sale_rate", plain(p.sale), "is_low_warning", p.lowWarn,
                "low_stock_limit", plain(p.limit), "in_stock", plain(p.in), "out_stock", plain(p.out));
    }

    /** GetAllTransactionData: product_id is the product's code, product_name its current name. */
    private Map<String, Object> txView(Biz b, Tx t) {
        Product p = b.products.get(t.productRef);
        return map("trans_id", t.id, "business_id", b.id, "product_id", p.code, "type", t.type, "quantity", plain(t.qty),
                "remaks", t.remaks, "trans_date", String.valueOf(t.date), "sale_type", t.saleType, "trans_rate", t.rate,
                "product_name", p.name);
    }

    // ---------------------------------------------------------------- users

    private Object googleLogin(Req r) {
        User u = upsert(r);
        String name = r.trimmed("user_name"), photo = r.trimmed("photourl");
        if (!name.isEmpty()) u.name = name;
        if (!photo.isEmpty()) u.photo = photo;
        u.from = or(r.trimmed("login_from"), "Google");
        r.msg = "Login successful";
        return loggedIn(r, u);
    }

    private Object register(Req r) {
        String pass = r.raw("user_pass");
        if (pass == null || pass.isEmpty()) throw new Fail("Password should not be empty");
        User existing = users.get(key(r.raw("user_email")));
        if (existing != null && !pass.equals(existing.pass)) throw new Fail("Email already registered");
        User u = upsert(r);
        if (existing == null) {
            u.pass = pass;
            u.name = or(r.trimmed("user_name"), u.email.substring(0, u.email.indexOf('@')));
            u.from = or(r.trimmed("login_from"), "Local");
            r.msg = "Registration successful";
        } else r.msg = "Login successful";
        return loggedIn(r, u);
    }

    private User upsert(Req r) {
        String email = key(r.raw("user_email"));
        if (email.indexOf('@') < 1) throw new Fail("Please enter valid email address");
        User u = users.computeIfAbsent(email, e -> { User x = new User(); x.email = e; x.created = now(); return x; });
        u.modified = now();
        if (r.raw("token") != null) u.token = r.raw("token");
        return u;
    }

    /** Returns the user; the current business (last selected, else first owned, else first active membership) goes
     *  to businessData. */
    private Object loggedIn(Req r, User u) {
        Biz c = u.current == null ? null : bizs.get(u.current);
        if (c == null || member(c, u.email) == null)
            c = myBusinesses(u).stream().filter(b -> "1".equals(member(b, u.email).active)).findFirst().orElse(null);
        if (c != null) r.businessData = bizView(c, member(c, u.email));
        return userView(u);
    }

    /** Owned businesses first (creation order), then memberships in join order. */
    private List<Biz> myBusinesses(User u) {
        return Stream.concat(bizs.values().stream().filter(b -> b.owner.equals(u.email)),
                bizs.values().stream().filter(b -> b.members.containsKey(u.email))
                        .sorted(Comparator.comparingLong(b -> b.members.get(u.email).seq))).toList();
    }

    // ---------------------------------------------------------------- businesses

    static String dateFormat(String f) {
        try { new SimpleDateFormat(f); return f; } catch (IllegalArgumentException e) { throw new Fail("Invalid date format: " + f); }
    }

    private String storeLogo(Biz b, Req r) {
        String fn = Objects.requireNonNullElse(r.fileName, "").toLowerCase(Locale.ROOT);
        String ext = fn.matches(".*\\.[a-z0-9]{1,5}") ? fn.substring(fn.lastIndexOf('.')) : ".jpg";
        String type = r.fileType != null && r.fileType.toLowerCase(Locale.ROOT).startsWith("image/") ? r.fileType
                : URLConnection.guessContentTypeFromName("x" + ext);
        String file = b.id.toLowerCase(Locale.ROOT) + "-" + (++seq) + ext;
        images.put(file, new Img(type != null && type.startsWith("image/") ? type : "application/octet-stream", r.file));
        return file;
    }

    private Object insertBusiness(Req r) {
        User u = user(r);
        String name = r.trimmed("business_name");
        if (name.isEmpty()) throw new Fail("Please enter business name");
        Biz b = new Biz();
        b.id = id(); b.owner = u.email; b.name = name; b.address = r.trimmed("address"); b.phone = r.trimmed("phone");
        b.currency = or(r.trimmed("currency"), "USD");
        b.dateFormat = dateFormat(or(r.trimmed("dateFormat"), "dd/MM/yyyy"));
        b.code = newCode(); b.created = b.updated = now();
        if (r.file != null) b.cover = storeLogo(b, r);
        bizs.put(b.id, b);
        u.current = b.id;
        r.msg = "Business created successfully";
        return bizView(b, member(b, u.email));
    }

    /** Owner only. Multipart form answers data = BussinessData; the JSON form answers without data. */
    private Object updateBusiness(Req r) {
        User u = user(r);
        Biz b = biz(r);
        if (!isOwner(r)) throw new Fail("Only the owner can edit this business");
        String name = r.trimmed("business_name"), cur = r.trimmed("currency"), fmt = r.trimmed("dateFormat");
        if (!fmt.isEmpty()) b.dateFormat = dateFormat(fmt);
        if (!name.isEmpty()) b.name = name;
        if (!cur.isEmpty()) b.currency = cur;
        if (r.raw("address") != null) b.address = r.trimmed("address");
        if (r.raw("phone") != null) b.phone = r.trimmed("phone");
        if (r.file != null) { images.remove(b.cover); b.cover = storeLogo(b, r); }
        b.updated = now();
        r.msg = "Business updated successfully";
        return r.multipart ? bizView(b, member(b, u.email)) : null;
    }

    private Object removePhoto(Req r) {
        User u = user(r);
        Biz b = biz(r);
        if (!isOwner(r)) throw new Fail("Only the owner can edit this business");
        images.remove(b.cover);
        b.cover = "";
        b.updated = now();
        r.msg = "Business logo removed";
        return bizView(b, member(b, u.email));
    }

    private Object allBusinesses(Req r) {
        User u = user(r);
        return myBusinesses(u).stream().map(b -> joinView(b, member(b, u.email), u)).toList();
    }

    private Object selectedBusiness(Req r) {
        Member m = auth(r, false, null);
        r.u.current = r.b.id;
        return bizView(r.b, m);
    }

    /** New members: role/user_type "Collaborator", View on everything, active "1". */
    private Object join(Req r) {
        User u = user(r);
        String code = r.trimmed("collaboration_code").toUpperCase(Locale.ROOT);
        if (code.isEmpty()) throw new Fail("Please enter business code");
        Biz b = bizs.values().stream().filter(x -> x.code.equals(code)).findFirst()
                .orElseThrow(() -> new Fail("Invalid business code"));
        if (b.owner.equals(u.email)) throw new Fail("You are the owner of this business");
        Member m = b.members.get(u.email);
        if (m == null) {
            m = new Member();
            m.email = u.email; m.name = or(r.trimmed("user_name"), u.name); m.role = m.type = "Collaborator";
            m.ap = m.at = m.ac = m.as = "View"; m.active = "1"; m.created = now(); m.seq = ++seq;
            b.members.put(u.email, m);
            r.msg = "You have joined business successfully";
        } else r.msg = "You are already a member of this business";
        u.current = b.id;
        return joinView(b, m, u);
    }

    private Object deleteBusiness(Req r) {
        user(r);
        Biz b = biz(r);
        if (!isOwner(r)) throw new Fail("Only the owner can delete this business");
        bizs.remove(b.id);
        images.remove(b.cover);
        r.msg = "Business deleted successfully";
        return null;
    }

    private Object leave(Req r) {
        User u = user(r);
        Biz b = biz(r);
        if (isOwner(r)) throw new Fail("The owner can't leave the business");
        if (b.members.remove(u.email) == null) throw new Fail("You are not a member of this business");
        if (b.id.equals(u.current)) u.current = null;
        r.msg = "You have left the business";
        return null;
    }

    // ---------------------------------------------------------------- collaborators

    /** Owner row first ("Owner"), then members in join order; the caller's own row is labelled "You". */
    private Object collaborators(Req r) {
        Member me = auth(r, true, null);
        if ("Deny".equals(me.ac)) throw new Fail("You don't have access to collaborators");
        List<Object> l = new ArrayList<>(List.of(collabView(r.b, member(r.b, r.b.owner), 1, false)));
        for (Member m : r.b.members.values()) l.add(collabView(r.b, m, l.size() + 1, m.email.equals(r.u.email)));
        return l;
    }

    static String right(String v, boolean denyOk) {
        for (String ok : denyOk ? List.of("Edit", "View", "Deny") : List.of("Edit", "View")) if (ok.equalsIgnoreCase(v)) return ok;
        if (v.isEmpty()) return null;
        throw new Fail("Invalid access right: " + v);
    }

    /** user_email = the collaborator edited (the editor is not sent; optional login_user_email is checked). */
    private Object updateCollaborator(Req r) {
        Biz b = biz(r);
        String email = key(r.raw("user_email")), editor = key(r.raw("login_user_email"));
        if (!editor.isEmpty()) {
            Member e = member(b, user(editor).email);
            if (e == null || !"1".equals(e.active) || !"Edit".equals(e.ac)) throw new Fail("You don't have permission to change collaborators");
        }
        if (b.owner.equals(email)) throw new Fail("Changing owner's settings is not available");
        Member m = b.members.get(email);
        if (m == null) throw new Fail("Collaborator not found");
        String role = r.trimmed("role_name"), act = r.trimmed("is_active");
        if (role.equalsIgnoreCase("Owner") || role.equalsIgnoreCase("You")) throw new Fail("Sorry... can't insert this role name");
        if (!act.isEmpty() && !act.equals("1") && !act.equals("0")) throw new Fail("is_active must be \"1\" or \"0\"");
        String ap = right(r.trimmed("access_products"), false), at = right(r.trimmed("access_transactions"), false),
                ac = right(r.trimmed("access_collaborators"), true), as = right(r.trimmed("access_setting"), false);
        if (!role.isEmpty()) m.role = role;
        if (!act.isEmpty()) m.active = act;
        m.ap = or(ap, m.ap); m.at = or(at, m.at); m.ac = or(ac, m.ac); m.as = or(as, m.as);
        r.msg = "Collaborator updated successfully";
        return null;
    }

    private Object deleteCollaborators(Req r) {
        User u = user(r.raw("login_user_email"));
        r.u = u;
        Biz b = biz(r);
        Member me = member(b, u.email);
        if (me == null || !"1".equals(me.active) || !"Edit".equals(me.ac)) throw new Fail("You don't have permission to delete collaborators");
        List<String> emails = r.all("user_emails[]").stream().map(BackendServer::key).filter(e -> !e.isEmpty()).toList();
        if (emails.isEmpty()) throw new Fail("Please select collaborators to delete");
        if (emails.contains(b.owner)) throw new Fail("The owner can't be removed from the business");
        long n = emails.stream().distinct().filter(e -> b.members.remove(e) != null).count();
        if (n == 0) throw new Fail("Collaborator not found");
        r.msg = n + " collaborator(s) deleted";
        return null;
    }

    // ---------------------------------------------------------------- products

    private Product findProduct(Biz b, String ref) {
        Product p = b.products.get(ref);
        if (p == null) for (Product o : b.products.values()) if (o.code.equalsIgnoreCase(ref)) return o;
        return p;
    }

    private Object productByCode(Req r) {
        auth(r, true, null);
        String code = r.trimmed("product_id");
        List<Object> l = r.b.products.values().stream().filter(p -> p.code.equalsIgnoreCase(code)).map(p -> prodView(r.b, p))
                .collect(Collectors.toList());
        if (l.isEmpty()) r.msg = "Product not found";
        return l;
    }

    /** insert_product / update_product (update by id, absent keys keep their value, stock totals kept). */
    private Object saveProduct(Req r, boolean insert) {
        auth(r, true, "products");
        Biz b = r.b;
        Product p = insert ? new Product() : b.products.get(r.trimmed("id"));
        if (p == null) throw new Fail("Product not found");
        String code = r.raw("product_id") == null ? p.code : r.trimmed("product_id");
        String name = r.raw("product_name") == null ? p.name : r.trimmed("product_name");
        if (name == null || name.isEmpty()) throw new Fail("Please Enter Product Name");
        if (code == null || code.isEmpty()) throw new Fail("Please Enter Product Id");
        for (Product o : b.products.values()) if (o != p && o.code.equalsIgnoreCase(code)) throw new Fail("Product ID already exists");
        BigDecimal buy = dec(r, p.buy, "buy_rate"), sale = dec(r, p.sale, "sale_rate"), lim = dec(r, p.limit, "low_stock_limit");
        if (buy.signum() < 0 || sale.signum() < 0 || lim.signum() < 0) throw new Fail("Rates and limits can't be negative");
        String exp = r.raw("product_expiry_date") == null ? p.expiry : String.valueOf(time(r.trimmed("product_expiry_date"), 0));
        String warn = r.raw("is_low_warning") == null ? p.lowWarn
                : r.trimmed("is_low_warning").equals("1") || r.trimmed("is_low_warning").equalsIgnoreCase("true") ? "1" : "0";
        p.code = code; p.name = name; p.buy = buy; p.sale = sale; p.limit = lim; p.expiry = exp; p.lowWarn = warn;
        if (r.raw("product_desc") != null) p.desc = r.trimmed("product_desc");
        if (insert) { p.id = id(); b.products.put(p.id, p); }
        r.msg = insert ? "Product added successfully" : "Product updated successfully";
        return prodView(b, p);
    }

    /** By server id (code as fallback); its transactions go with it. */
    private Object deleteProduct(Req r) {
        auth(r, true, "products");
        Product p = findProduct(r.b, or(r.trimmed("id"), r.trimmed("product_id")));
        if (p == null) throw new Fail("Product not found");
        r.b.products.remove(p.id);
        r.b.txs.removeIf(t -> t.productRef.equals(p.id));
        r.msg = "Product deleted successfully";
        return null;
    }

    // ---------------------------------------------------------------- transactions

    static String type(String t) {
        String v = t.toUpperCase(Locale.ROOT);
        return v.equals("IN") ? "1" : v.equals("OUT") ? "2" : v;
    }

    static void apply(Product p, Tx t, boolean undo) {
        BigDecimal d = undo ? t.qty.negate() : t.qty;
        if (t.type.equals("1")) p.in = p.in.add(d); else p.out = p.out.add(d);
    }

    /** product_id = the product's server id or its code; type "1" IN / "2" OUT; OUT beyond stock is allowed. */
    private Object insertTx(Req r) {
        auth(r, true, "transactions");
        Product p = findProduct(r.b, r.trimmed("product_id"));
        if (p == null) throw new Fail("Product not found");
        Tx t = new Tx();
        t.type = type(r.trimmed("type"));
        if (!t.type.equals("1") && !t.type.equals("2")) throw new Fail("Transaction type must be \"1\" (IN) or \"2\" (OUT)");
        t.qty = dec(r, ZERO, "quantity");
        if (t.qty.signum() <= 0) throw new Fail("Please enter valid quantity");
        t.id = id(); t.productRef = p.id; t.remaks = r.trimmed("remaks");
        t.date = time(r.trimmed("trans_date"), System.currentTimeMillis());
        t.saleType = r.trimmed("sale_type"); t.rate = plain(dec(r, ZERO, "trans_rate")); t.seq = ++seq;
        apply(p, t, false);
        r.b.txs.add(t);
        r.msg = "Transaction added successfully";
        return txView(r.b, t);
    }

    /** Newest first by trans_date, then by insertion. */
    static Stream<Tx> newest(Biz b) {
        return b.txs.stream().sorted(Comparator.comparingLong((Tx t) -> t.date).thenComparingLong(t -> t.seq).reversed());
    }

    private Object page(Req r, Stream<Tx> s) {
        int page = (int) Math.max(0, Math.min(Integer.MAX_VALUE, time(r.trimmed("page"), 0)));
        return s.skip((long) page * PAGE_SIZE).limit(PAGE_SIZE).map(t -> txView(r.b, t)).toList();
    }

    /** Case-insensitive substring search on the remark. */
    private Object allTx(Req r) {
        auth(r, true, null);
        String q = r.trimmed("search").toLowerCase(Locale.ROOT);
        return page(r, newest(r.b).filter(t -> t.remaks.toLowerCase(Locale.ROOT).contains(q)));
    }

    /** from_date/to_date (inclusive ms) win when sent; otherwise quick_type is resolved around current_date in the
     *  server's time zone. */
    private Object filterTx(Req r) {
        auth(r, true, null);
        String pref = r.trimmed("product_id"), type = type(r.trimmed("type"));
        Product p = pref.isEmpty() ? null : findProduct(r.b, pref);
        String pid = p == null ? pref : p.id;
        long lo = Long.MIN_VALUE, hi = Long.MAX_VALUE;
        String from = r.trimmed("from_date"), to = r.trimmed("to_date");
        String quick = r.trimmed("quick_type").toUpperCase(Locale.ROOT).replace('_', ' ');
        if (!from.isEmpty() || !to.isEmpty()) { lo = time(from, lo); hi = time(to, hi); }
        else if (!quick.isEmpty()) {
            long now = time(r.trimmed("current_date"), System.currentTimeMillis());
            LocalDate d = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate(), s, e;
            switch (quick) {
                case "TODAY" -> { s = d; e = d.plusDays(1); }
                case "YESTERDAY" -> { s = d.minusDays(1); e = d; }
                case "THIS MONTH" -> { s = d.withDayOfMonth(1); e = s.plusMonths(1); }
                case "LAST MONTH" -> { e = d.withDayOfMonth(1); s = e.minusMonths(1); }
                default -> throw new Fail("Unknown quick range: " + quick);
            }
            lo = s.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            hi = e.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1;
        }
        long a = lo, z = hi;
        return page(r, newest(r.b).filter(t -> (pid.isEmpty() || t.productRef.equals(pid))
                && (type.isEmpty() || t.type.equals(type)) && t.date >= a && t.date <= z));
    }

    private Object deleteTx(Req r) {
        auth(r, true, "transactions");
        String id = r.trimmed("trans_id");
        Tx t = r.b.txs.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> new Fail("Transaction not found"));
        apply(r.b.products.get(t.productRef), t, true);
        r.b.txs.remove(t);
        r.msg = "Transaction deleted successfully";
        return null;
    }

    /** totalProducts = stock in hand (sum of in - out), totalLow = count of low-stock products (integer text). */
    private Object dashboard(Req r) {
        auth(r, false, null);
        BigDecimal in = ZERO, out = ZERO;
        for (Tx t : r.b.txs) if (t.type.equals("1")) in = in.add(t.qty); else out = out.add(t.qty);
        long lowCount = r.b.products.values().stream().filter(BackendServer::low).count();
        return List.of(map("totalProducts", plain(in.subtract(out)), "totalIn", plain(in), "totalOut", plain(out),
                "totalLow", String.valueOf(lowCount), "totalTransaction", r.b.txs.size()));
    }
}
