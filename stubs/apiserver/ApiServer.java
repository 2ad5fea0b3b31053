/*
 * Stand-in for the app's REST API server (MainService and StartService; the real server is not to
 * be had). A small HTTP server on the loopback address that answers every path the app calls in
 * the envelope {"code":200,"msg":"…","data":…} (code 200 = success, any other code = a failure
 * whose msg the app shows). Its records live in memory, seeded from seed.json beside this class,
 * and every answer is computed from those records and the request. Its areas are the tree that the
 * app ships, src/main/assets/area.json (system property "apiserver.areas" names another path).
 * GET /qiniu/<key> answers the file that the Qiniu stand-in stored under that key (in qiniu.dir).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    private static final int OK = 200;
    private static final int MOLE = 7;
    private static final Pattern UPLOADED = Pattern.compile("/qiniu/([^/]+)");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Object lock = new Object();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    // Records, seeded from seed.json.
    private final JsonObject params;
    private final JsonObject share;
    private final JsonObject roles;
    private final List<JsonObject> areas;
    private final List<JsonObject> users;
    private final List<JsonObject> providers;
    private final List<JsonObject> legwork;
    private final List<JsonObject> carOwners;
    private final List<JsonObject> orders;
    private final List<JsonObject> collectTags;
    private final List<JsonObject> coupons;
    private final List<JsonObject> invitees;
    private final List<JsonObject> balanceRecords;

    // Log-in state.
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    /** The latest log-in: the app sends no token, so every request acts for it. */
    private Session session;

    private ApiServer(int port) throws IOException {
        JsonObject seed = readSeed();
        params = seed.getAsJsonObject("params");
        share = seed.getAsJsonObject("share");
        roles = seed.getAsJsonObject("roles");
        areas = new ArrayList<>();
        addAreas(JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get(System.getProperty("apiserver.areas", "src/main/assets/area.json"))),
                StandardCharsets.UTF_8)).getAsJsonArray(), areas);
        users = list(seed, "users");
        providers = list(seed, "providers");
        legwork = list(seed, "legwork");
        carOwners = list(seed, "carOwners");
        orders = list(seed, "orders");
        collectTags = list(seed, "collectTags");
        coupons = list(seed, "coupons");
        invitees = list(seed, "invitees");
        balanceRecords = list(seed, "balanceRecords");
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server with fresh records from seed.json on 127.0.0.1:port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in cannot listen on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("API stand-in listening on http://localhost:" + port + "/");
    }

    // ---------------------------------------------------------------- test hooks

    /** The code most recently issued to this phone (as the SMS would deliver it), or null. */
    public String lastCode(String phone) {
        synchronized (lock) {
            return codes.get(phone);
        }
    }

    /** Approves the registration under review for this phone; false if there is none. */
    public boolean approve(String phone) {
        synchronized (lock) {
            JsonObject user = userByMobile(phone);
            if (user == null || !"review".equals(str(user, "status"))) {
                return false;
            }
            user.addProperty("status", "approved");
            return true;
        }
    }

    // ---------------------------------------------------------------- routes

    private void registerRoutes() {
        // Log-in and registration (StartService).
        route("POST", "/d1/user/verification", false, this::verification);
        route("POST", "/d1/user/dispatcher", false, this::dispatcher);
        route("POST", "/d1/user/login", false, this::login);
        route("POST", "/d1/user/register", false, this::register);
        route("POST", "/d1/user/logout", false, this::logout);
        route("GET", "/d1/params/([^/]+)", false, this::param);
        route("GET", "/d1/files/token", false, c -> obj("token", randomHex(16)));

        // Own account.
        route("GET", "/d1/user/detail", true, this::mineInfo);
        route("PUT", "/d1/user/avatar", true, this::avatar);
        route("GET", "/d1/user/getTerritoryAreaList", true, this::territoryAreas);
        route("POST", "/d1/index/selectChartData", true, this::homeChart);
        route("POST", "/d1/collect/list", true, this::counts);

        // Business lists and details.
        route("POST", "/d1/carServiceProvider/PageList", true, this::providerList);
        route("GET", "/d1/carServiceProvider/info/([^/]+)", true, this::providerInfo);
        route("POST", "/d1/carOwner/PageList", true, this::carOwnerList);
        route("GET", "/d1/carOwner/info/([^/]+)", true, this::carOwnerInfo);
        route("GET", "/d1/carOwner/getMember", true, this::members);
        route("POST", "/d1/order/PageList", true, this::orderList);
        route("GET", "/d1/order/info/([^/]+)", true, this::orderInfo);
        route("GET", "/d1/order/getOrderCount", true, this::orderCount);
        route("POST", "/d1/legwork/PageList", true, this::legworkList);
        route("GET", "/d1/legwork/info/([^/]+)", true, this::legworkInfo);
        route("POST", "/d1/mole/PageList", true, this::moleList);
        route("GET", "/d1/mole/info/([^/]+)", true, this::moleInfo);
        route("GET", "/c1/coupon/use", true, this::useCoupon);

        // The mole's own pages.
        route("GET", "/d1/mole/index", true, this::moleIndex);
        route("POST", "/d1/mole/PageInviteList", true, this::inviteList);
        route("POST", "/d1/mole/InviteInfo", true, this::inviteInfo);
        route("GET", "/d1/user/personalShare", true, this::personalShare);
        route("POST", "/d1/withdrawal/initWithdrawalPage", true, this::initWithdrawal);
        route("POST", "/d1/withdrawal/applyWithdrawal", true, this::applyWithdrawal);
        route("POST", "/d1/withdrawal/getBalanceRecordList", true, this::balanceRecordList);
        route("GET", "/d1/withdrawal/balanceRecordDetail/([^/]+)", true, this::balanceRecordDetail);
    }

    // ---------------------------------------------------------------- log-in and registration

    private JsonElement verification(Call c) throws ApiError {
        String mobile = c.body("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new ApiError(400, "手机号格式不正确");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return new JsonObject();
    }

    private JsonElement dispatcher(Call c) throws ApiError {
        String mobile = c.body("mobile");
        String code = c.body("code");
        if (!isEmpty(code)) {
            if (!code.trim().equals(codes.get(mobile))) {
                throw new ApiError(400, "验证码错误");
            }
            codes.remove(mobile); // a code serves once
            verifiedPhones.add(mobile);
        } else {
            // A status check without a code (smsType 9999), allowed only for a verified phone.
            requireVerified(mobile);
        }
        JsonObject user = userByMobile(mobile);
        JsonObject data = new JsonObject();
        JsonArray userList = new JsonArray();
        int authStatus;
        int roleStatus = 0;
        if (user == null) {
            authStatus = 0;
        } else if (!"approved".equals(str(user, "status"))) {
            authStatus = 2;
        } else {
            authStatus = 1;
            List<Integer> types = roleTypes(user);
            roleStatus = types.size() > 1 ? 2 : (types.get(0) == MOLE ? 1 : 0);
            for (int type : types) {
                JsonObject u = new JsonObject();
                u.addProperty("avatar", str(user, "avatar"));
                u.addProperty("mobile", str(user, "mobile"));
                u.addProperty("name", roleName(type));
                u.addProperty("type", type);
                userList.add(u);
            }
        }
        data.addProperty("authStatus", authStatus);
        data.addProperty("roleStatus", roleStatus);
        data.add("userList", userList);
        return data;
    }

    private JsonElement login(Call c) throws ApiError {
        String mobile = c.body("mobile");
        requireVerified(mobile);
        JsonObject user = userByMobile(mobile);
        session = new Session(num(user, "id").intValue(), Integer.parseInt(c.body("type")));
        JsonObject data = new JsonObject();
        data.addProperty("token", randomHex(16));
        data.addProperty("userId", num(user, "id").intValue());
        data.addProperty("name", str(user, "name"));
        data.addProperty("mobile", mobile);
        return data;
    }

    private JsonElement register(Call c) throws ApiError {
        String mobile = c.body("mobile");
        requireVerified(mobile);
        JsonObject existing = userByMobile(mobile);
        if (existing != null) {
            throw new ApiError(400, "approved".equals(str(existing, "status"))
                    ? "该手机号已注册" : "资料审核中，请勿重复提交");
        }
        JsonArray roleArray = new JsonArray();
        for (JsonElement e : JsonParser.parseString(c.body("role")).getAsJsonArray()) {
            roleArray.add(Integer.parseInt(e.getAsString().trim()));
        }
        JsonObject user = new JsonObject();
        int id = nextId(users);
        user.addProperty("id", id);
        user.addProperty("mobile", mobile);
        user.addProperty("name", c.body("name"));
        user.addProperty("avatar", "");
        user.add("roles", roleArray);
        user.addProperty("status", "review");
        user.addProperty("provinceCode", c.body("provinceCode"));
        user.addProperty("cityCode", orZero(c.body("cityCode")));
        user.addProperty("countyCode", orZero(c.body("countyCode")));
        user.addProperty("regDate", LocalDate.now().toString());
        user.addProperty("identityCard", c.body("identityCard"));
        user.addProperty("inviteCode", "M" + id);
        users.add(user);
        return null;
    }

    private JsonElement logout(Call c) {
        session = null;
        return null;
    }

    private JsonElement param(Call c) {
        JsonObject data = new JsonObject();
        data.add("value", params.get(c.pathId));
        return data;
    }

    // ---------------------------------------------------------------- own account

    private JsonElement mineInfo(Call c) {
        JsonObject user = c.user();
        JsonObject data = new JsonObject();
        data.addProperty("name", str(user, "name"));
        data.addProperty("mobile", str(user, "mobile"));
        data.addProperty("avatar", str(user, "avatar"));
        return data;
    }

    private JsonElement avatar(Call c) {
        c.user().addProperty("avatar", c.body("avatar"));
        return null;
    }

    private JsonElement territoryAreas(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject a : territory(scope(c))) {
            list.add(obj("areaCode", str(a, "areaCode"), "areaName", str(a, "areaName")));
        }
        JsonObject data = new JsonObject();
        data.add("sysAreasList", list);
        return data;
    }

    private JsonElement homeChart(Call c) {
        String scope = scope(c);
        JsonObject user = c.user();
        List<JsonObject> scopedOrders = filter(orders, o -> inArea(orderArea(o), scope));
        List<JsonObject> scopedOwners = filter(carOwners, o -> inArea(str(o, "areaCode"), scope));
        BigDecimal amount = sum(scopedOrders, "receiptAmount");

        JsonObject index = new JsonObject();
        index.addProperty("avatar", str(user, "avatar"));
        index.addProperty("roleName", roleName(c.session.type));
        index.addProperty("areaStr", fullAreaName(scope));
        index.addProperty("serviceNum", scopedOrders.size() + ",单");
        index.addProperty("memberNum", scopedOwners.size() + ",人");
        index.addProperty("providerNum", filter(providers, p -> inArea(str(p, "areaCode"), scope)).size() + ",家");
        index.addProperty("legworkNum", filter(legwork, l -> inArea(str(l, "areaCode"), scope)).size() + ",人");
        index.addProperty("amount", plain(amount) + ",元");
        index.addProperty("moleNum", moles(scope).size() + ",人");

        // Bars per sub-area: order count, receipts, and car owners.
        List<JsonObject> parts = subAreas(scope);
        JsonArray serviceList = new JsonArray();
        JsonArray payList = new JsonArray();
        JsonArray districtList = new JsonArray();
        int maxService = 0;
        int maxPay = 0;
        int maxDistrict = 0;
        for (JsonObject part : parts) {
            String code = str(part, "areaCode");
            List<JsonObject> partOrders = filter(scopedOrders, o -> inArea(orderArea(o), code));
            int count = partOrders.size();
            int pay = sum(partOrders, "receiptAmount").setScale(0, RoundingMode.HALF_UP).intValue();
            int owners = filter(scopedOwners, o -> inArea(str(o, "areaCode"), code)).size();
            serviceList.add(obj("areaName", str(part, "areaName"), "count", count));
            payList.add(obj("areaName", str(part, "areaName"), "count", pay));
            districtList.add(obj("areaName", str(part, "areaName"), "count", owners));
            maxService = Math.max(maxService, count);
            maxPay = Math.max(maxPay, pay);
            maxDistrict = Math.max(maxDistrict, owners);
        }
        JsonObject serviceData = new JsonObject();
        serviceData.add("serviceDataAll", obj("serviceDataUnit", unit(maxService), "serviceDataList", serviceList));
        serviceData.add("serviceDataPay", obj("serviceDataUnit", unit(maxPay), "serviceDataList", payList));

        JsonArray orderData = new JsonArray();
        for (Map.Entry<String, Integer> e : countBy(scopedOrders, "serviceType").entrySet()) {
            orderData.add(obj("title", e.getKey(), "count", String.valueOf(e.getValue()),
                    "ratio", percent(e.getValue(), scopedOrders.size()) + "%"));
        }
        JsonArray memberData = new JsonArray();
        for (Map.Entry<String, Integer> e : countBy(scopedOwners, "shortTitle").entrySet()) {
            memberData.add(obj("memberType", e.getKey(), "memberCount", String.valueOf(e.getValue()),
                    "memberRatio", percent(e.getValue(), scopedOwners.size()) + "%"));
        }

        JsonObject data = new JsonObject();
        data.add("indexData", index);
        data.add("serviceData", serviceData);
        data.add("districtData", obj("districtUnit", unit(maxDistrict), "districtData", districtList));
        data.add("orderData", orderData);
        data.add("memberData", memberData);
        return data;
    }

    private JsonElement counts(Call c) {
        String scope = scope(c);
        List<JsonObject> scoped = filter(orders, o -> inArea(orderArea(o), scope));
        String month = c.body("collectDate");
        List<JsonObject> inMonth = filter(scoped, o -> isEmpty(month) || str(o, "createTime").startsWith(month));

        Set<String> selected = new HashSet<>();
        String ids = c.body("ids");
        if (isEmpty(ids)) {
            for (JsonObject tag : collectTags) {
                selected.add(str(tag, "id"));
            }
        } else {
            for (JsonElement e : JsonParser.parseString(ids).getAsJsonArray()) {
                selected.add(e.getAsString());
            }
        }

        BigDecimal total = BigDecimal.ZERO;
        Map<JsonObject, BigDecimal> perTag = new LinkedHashMap<>();
        JsonArray tags = new JsonArray();
        for (JsonObject tag : collectTags) {
            boolean on = selected.contains(str(tag, "id"));
            tags.add(obj("id", str(tag, "id"), "flag", on ? 1 : 0, "title", str(tag, "title")));
            if (on) {
                BigDecimal cnt = sum(filter(inMonth, o -> str(tag, "title").equals(str(o, "serviceType"))), "receiptAmount");
                if (cnt.signum() != 0) { // a tag without receipts in the month gives no row
                    perTag.put(tag, cnt);
                }
                total = total.add(cnt);
            }
        }
        JsonArray collectList = new JsonArray();
        for (Map.Entry<JsonObject, BigDecimal> e : perTag.entrySet()) {
            BigDecimal ratio = total.signum() == 0 ? BigDecimal.ZERO
                    : e.getValue().multiply(BigDecimal.valueOf(100)).divide(total, 1, RoundingMode.HALF_UP);
            collectList.add(obj("cnt", e.getValue(), "title", str(e.getKey(), "title"), "ratio", ratio));
        }
        JsonArray years = new JsonArray();
        years.add("全部");
        TreeSet<String> distinct = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject o : scoped) {
            distinct.add(str(o, "createTime").substring(0, 4));
        }
        distinct.forEach(years::add);

        JsonObject data = new JsonObject();
        data.addProperty("sumAmount", total);
        data.add("yearList", years);
        data.add("collectTags", tags);
        data.add("collectList", collectList);
        return data;
    }

    // ---------------------------------------------------------------- business lists and details

    private JsonElement providerList(Call c) {
        String scope = scope(c);
        String territory = c.body("territoryCode");
        List<JsonObject> rows = filter(providers, p -> inArea(str(p, "areaCode"), scope)
                && (isEmpty(territory) || inArea(str(p, "areaCode"), territory))
                && matches(c.body("nameMobile"), str(p, "name"), str(p, "realMobile")));
        rows.sort(newestFirst("createTime"));
        return page(c, rows, p -> obj("id", num(p, "id"), "name", str(p, "name"),
                "realMobile", str(p, "realMobile"), "cityName", cityName(str(p, "areaCode")),
                "createTime", str(p, "createTime")));
    }

    private JsonElement providerInfo(Call c) {
        JsonObject p = byId(providers, c.pathId);
        JsonObject info = obj("name", str(p, "name"), "realMobile", str(p, "realMobile"),
                "cityName", cityName(str(p, "areaCode")), "address", str(p, "address"),
                "createTime", str(p, "createTime"));
        return obj("providerInfo", info);
    }

    private JsonElement carOwnerList(Call c) {
        String scope = scope(c);
        String month = c.body("collectMonth");
        List<JsonObject> rows = filter(carOwners, o -> inArea(str(o, "areaCode"), scope)
                && (isEmpty(month) || str(o, "regDate").startsWith(month))
                && matches(c.body("nameMobile"), str(o, "name"), str(o, "mobile")));
        rows.sort(newestFirst("regDate"));
        return page(c, rows, o -> obj("cardCategoryId", num(o, "cardCategoryId"), "id", num(o, "id"),
                "inviterName", str(o, "inviterName"), "mobile", str(o, "mobile"), "name", str(o, "name"),
                "regDate", str(o, "regDate"), "shortTitle", str(o, "shortTitle")));
    }

    private JsonElement carOwnerInfo(Call c) {
        JsonObject o = byId(carOwners, c.pathId);
        JsonObject info = obj("licenseNumber", str(o, "licenseNumber"), "channel", num(o, "channel"),
                "name", str(o, "name"), "regDate", str(o, "regDate"), "mobile", str(o, "mobile"),
                "shortTitle", str(o, "shortTitle"), "inviterName", str(o, "inviterName"));
        return obj("carOwnerInfo", info);
    }

    private JsonElement members(Call c) {
        String scope = scope(c);
        List<JsonObject> scoped = filter(carOwners, o -> inArea(str(o, "areaCode"), scope));
        List<Map.Entry<String, Integer>> groups = new ArrayList<>(countBy(scoped, "shortTitle").entrySet());
        groups.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : groups) {
            list.add(obj("memberCount", e.getValue(), "memberType", e.getKey()));
        }
        JsonObject data = new JsonObject();
        data.add("memberList", list);
        return data;
    }

    private JsonElement orderList(Call c) {
        String scope = scope(c);
        String month = c.body("collectMonth");
        String keyword = c.body("nameMobile");
        List<JsonObject> rows = filter(orders, o -> {
            JsonObject owner = byId(carOwners, str(o, "carOwnerId"));
            return inArea(orderArea(o), scope)
                    && (isEmpty(month) || str(o, "createTime").startsWith(month))
                    && matches(keyword, str(owner, "name"), str(owner, "mobile"),
                    providerName(o), legworkName(o));
        });
        rows.sort(newestFirst("createTime"));
        return page(c, rows, o -> obj("id", str(o, "id"), "createTime", str(o, "createTime"),
                "serviceType", str(o, "serviceType"), "legworkName", legworkName(o),
                "providerName", providerName(o), "receiptAmount", num(o, "receiptAmount")));
    }

    private JsonElement orderInfo(Call c) {
        JsonObject o = byId(orders, c.pathId);
        JsonObject owner = byId(carOwners, str(o, "carOwnerId"));
        JsonObject info = obj("createTime", str(o, "createTime"), "providerName", providerName(o),
                "name", str(owner, "name"), "id", str(o, "id"), "legworkName", legworkName(o),
                "serviceType", str(o, "serviceType"), "mobile", str(owner, "mobile"),
                "receiptAmount", num(o, "receiptAmount"));
        return obj("orderInfo", info);
    }

    private JsonElement orderCount(Call c) {
        String scope = scope(c);
        List<JsonObject> scoped = filter(orders, o -> inArea(orderArea(o), scope));
        return obj("orderCount", obj("count", String.valueOf(scoped.size()),
                "amountSum", sum(scoped, "receiptAmount")));
    }

    private JsonElement legworkList(Call c) {
        String scope = scope(c);
        List<JsonObject> rows = filter(legwork, l -> inArea(str(l, "areaCode"), scope)
                && matches(c.body("nameMobile"), str(l, "name"), str(l, "mobile")));
        rows.sort(newestFirst("regDate"));
        return page(c, rows, this::legworkJson);
    }

    private JsonElement legworkInfo(Call c) {
        JsonObject l = byId(legwork, c.pathId);
        return obj("legworkInfo", legworkJson(l));
    }

    private JsonObject legworkJson(JsonObject l) {
        return obj("id", num(l, "id"), "name", str(l, "name"), "regDate", str(l, "regDate"),
                "territory", fullAreaName(str(l, "areaCode")), "starLevel", num(l, "starLevel"),
                "mobile", str(l, "mobile"), "loginStatus", num(l, "loginStatus"));
    }

    private JsonElement moleList(Call c) {
        List<JsonObject> rows = filter(moles(scope(c)),
                m -> matches(c.body("nameMobile"), str(m, "name"), str(m, "mobile")));
        rows.sort(newestFirst("regDate"));
        return page(c, rows, m -> obj("id", num(m, "id"), "mobile", str(m, "mobile"), "name", str(m, "name"),
                "moleInviteSum", String.valueOf(inviteesOf(m).size()), "regDate", str(m, "regDate")));
    }

    private JsonElement moleInfo(Call c) {
        JsonObject m = byId(users, c.pathId);
        return obj("moleInfo", obj("name", str(m, "name"), "mobile", str(m, "mobile"),
                "moleInviteSum", String.valueOf(inviteesOf(m).size()), "regDate", str(m, "regDate")));
    }

    private JsonElement useCoupon(Call c) throws ApiError {
        String couponNum = c.query.get("couponNum");
        JsonObject coupon = null;
        for (JsonObject k : coupons) {
            if (couponNum.trim().equals(str(k, "couponNum"))) {
                coupon = k;
            }
        }
        if (coupon == null) {
            throw new ApiError(404, "券码无效");
        }
        if (coupon.get("used").getAsBoolean()) {
            throw new ApiError(400, "该券已核销");
        }
        coupon.addProperty("used", true);
        return obj("useCouponSuccess", obj("status", 2, "type", num(coupon, "type"),
                "title", str(coupon, "title"), "endTime", str(coupon, "endTime"),
                "discountType", num(coupon, "discountType"), "price", num(coupon, "price"),
                "useCondition", str(coupon, "useCondition")));
    }

    // ---------------------------------------------------------------- the mole's own pages

    private JsonElement moleIndex(Call c) {
        JsonObject mole = c.user();
        JsonArray inviteList = new JsonArray();
        JsonArray fissionList = new JsonArray();
        for (JsonObject i : inviteesOf(mole)) {
            JsonObject row = obj("id", num(i, "id"), "mobile", str(i, "mobile"), "name", str(i, "name"),
                    "earnings", num(i, "earnings"), "regDate", str(i, "regDate"));
            (num(i, "type").intValue() == 2 ? fissionList : inviteList).add(row);
        }
        BigDecimal earned = BigDecimal.ZERO;
        for (JsonObject r : recordsOf(mole)) {
            if (num(r, "type").intValue() != 0) {
                earned = earned.add(money(r, "amount"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("avatar", str(mole, "avatar"));
        data.addProperty("name", str(mole, "name"));
        data.addProperty("mobile", str(mole, "mobile"));
        data.addProperty("moleAmount", earned);
        data.addProperty("moleInviteCount", inviteesOf(mole).size());
        data.addProperty("inviteUrl", inviteUrl(mole));
        data.addProperty("withdrawMoney", balanceOf(mole));
        data.add("moleInviteList", inviteList);
        data.add("fissionRecordList", fissionList);
        return data;
    }

    private JsonElement inviteList(Call c) {
        JsonObject mole = c.user();
        String type = c.body("type");
        List<JsonObject> rows = filter(inviteesOf(mole), i -> (isEmpty(type) || type.equals(str(i, "type")))
                && matches(c.body("nameMobile"), str(i, "name"), str(i, "mobile")));
        rows.sort(newestFirst("regDate"));
        return page(c, rows, i -> obj("buyDate", str(i, "buyDate"), "earnings", num(i, "earnings"),
                "id", num(i, "id"), "mobile", str(i, "mobile"), "name", str(i, "name"),
                "regDate", str(i, "regDate")));
    }

    private JsonElement inviteInfo(Call c) {
        JsonObject mole = c.user();
        JsonObject i = byId(inviteesOf(mole), c.body("id"));
        return obj("inviteUser", obj("licenseNumber", str(i, "licenseNumber"), "channel", num(i, "channel"),
                "name", str(i, "name"), "regDate", str(i, "regDate"), "type", str(i, "type"),
                "mobile", str(i, "mobile"), "vipCardCategoryTitle", str(i, "vipCardCategoryTitle"),
                "buyDate", str(i, "buyDate"), "earnings", num(i, "earnings")));
    }

    private JsonElement personalShare(Call c) {
        JsonObject mole = c.user();
        BigDecimal balance = balanceOf(mole);
        String ruleUrl = str(share, "inviteRuleUrl");
        JsonObject data = new JsonObject();
        data.addProperty("avatar", str(mole, "avatar"));
        data.addProperty("name", str(mole, "name"));
        data.addProperty("mobile", str(mole, "mobile"));
        data.addProperty("inviteCode", str(mole, "inviteCode"));
        data.addProperty("inviteUrl", inviteUrl(mole));
        data.addProperty("inviteRuleFlag", isEmpty(ruleUrl) ? 0 : 1);
        data.addProperty("inviteRuleUrl", ruleUrl);
        data.addProperty("withdrawalFlag", balance.signum() > 0 ? 1 : 0);
        data.addProperty("depositMoney", balance);
        data.addProperty("shareTitle", str(share, "shareTitle"));
        data.addProperty("shareContent", str(share, "shareContent"));
        data.addProperty("shareLogo", str(share, "shareLogo"));
        return data;
    }

    private JsonElement initWithdrawal(Call c) {
        JsonObject mole = c.user();
        List<JsonObject> records = recordsOf(mole);
        JsonArray items = new JsonArray();
        for (JsonObject r : records.subList(0, Math.min(10, records.size()))) {
            items.add(recordJson(r, records));
        }
        String payeeName = str(mole, "payeeName");
        String payeeNumber = str(mole, "payeeNumber");
        JsonObject data = new JsonObject();
        data.addProperty("newBalance", balanceOf(mole).setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("balanceTips", str(share, "balanceTips"));
        data.addProperty("payeeName", payeeName);
        data.addProperty("withdrawalTime", str(share, "withdrawalTime"));
        data.addProperty("moneyToAccountTime", str(share, "moneyToAccountTime"));
        data.addProperty("payInfoExist", isEmpty(payeeName) || isEmpty(payeeNumber) ? 0 : 1);
        data.addProperty("payeeNumber", payeeNumber);
        data.add("page", obj("items", items));
        return data;
    }

    private JsonElement applyWithdrawal(Call c) throws ApiError {
        JsonObject mole = c.user();
        BigDecimal amount = new BigDecimal(c.body("depositMoney").trim());
        if (amount.signum() <= 0) {
            throw new ApiError(400, "提现金额不正确");
        }
        if (amount.compareTo(balanceOf(mole)) > 0) {
            throw new ApiError(400, "余额不足");
        }
        String payeeName = c.body("payeeName");
        String payeeNumber = c.body("payeeNumber");
        LocalDateTime now = LocalDateTime.now();
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(nextId(balanceRecords)));
        r.addProperty("moleId", num(mole, "id"));
        r.addProperty("type", 0);
        r.addProperty("typeText", "提现");
        r.addProperty("amount", amount.negate());
        r.addProperty("createTime", now.format(TIME));
        r.addProperty("withdrawalState", 0);
        r.addProperty("orderNumber", "TX" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + str(r, "id"));
        r.addProperty("payeeName", payeeName);
        r.addProperty("payeeNumber", payeeNumber);
        balanceRecords.add(r);
        mole.addProperty("payeeName", payeeName);
        mole.addProperty("payeeNumber", payeeNumber);
        return obj("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "info", "支付宝 " + payeeName + " " + payeeNumber,
                "step1", "提现申请已提交 " + str(r, "createTime"),
                "step2", str(share, "moneyToAccountTime"));
    }

    private JsonElement balanceRecordList(Call c) {
        JsonObject mole = c.user();
        String type = c.body("type");
        List<JsonObject> all = recordsOf(mole);
        List<JsonObject> rows = filter(all, r -> isEmpty(type) || type.equals(str(r, "type")));
        return page(c, rows, r -> recordJson(r, all));
    }

    private JsonElement balanceRecordDetail(Call c) {
        JsonObject mole = c.user();
        JsonObject r = byId(recordsOf(mole), c.pathId);
        boolean withdrawal = num(r, "type").intValue() == 0;
        boolean arrived = num(r, "withdrawalState").intValue() == 1;
        JsonObject data = new JsonObject();
        data.addProperty("accountInfo", withdrawal ? "支付宝 " + str(r, "payeeName") + "(" + str(r, "payeeNumber") + ")" : "");
        data.addProperty("amount", money(r, "amount").abs().setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("createTime", str(r, "createTime"));
        data.addProperty("msg", withdrawal ? (arrived ? "提现成功" : "提现处理中") : str(r, "typeText"));
        data.addProperty("orderNumber", str(r, "orderNumber"));
        if (withdrawal) {
            JsonObject schedule = new JsonObject();
            schedule.add("step1", obj("isGetTo", 1, "text", "发起提现", "time", str(r, "createTime")));
            schedule.add("step2", obj("isGetTo", 1, "text", "处理中", "time", str(r, "createTime")));
            schedule.add("step3", obj("isGetTo", arrived ? 1 : 0, "text", "到账成功", "time", str(r, "arriveTime")));
            data.add("schedule", schedule);
        }
        return data;
    }

    /** One balance record, with the mole's balance right after it. */
    private JsonObject recordJson(JsonObject r, List<JsonObject> newestFirst) {
        BigDecimal after = BigDecimal.ZERO;
        for (int i = newestFirst.size() - 1; i >= 0; i--) {
            after = after.add(money(newestFirst.get(i), "amount"));
            if (newestFirst.get(i) == r) {
                break;
            }
        }
        BigDecimal amount = money(r, "amount");
        return obj("id", str(r, "id"),
                "incomeExpenses", (amount.signum() >= 0 ? "+" : "") + amount.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "typeText", str(r, "typeText"), "type", num(r, "type"), "balance", after,
                "createTime", str(r, "createTime"), "withdrawalState", num(r, "withdrawalState"));
    }

    // ---------------------------------------------------------------- record helpers

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : users) {
            if (str(u, "mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private void requireVerified(String mobile) throws ApiError {
        if (!verifiedPhones.contains(mobile)) {
            throw new ApiError(401, "请先验证手机号");
        }
    }

    private static List<Integer> roleTypes(JsonObject user) {
        List<Integer> types = new ArrayList<>();
        for (JsonElement e : user.getAsJsonArray("roles")) {
            types.add(e.getAsInt());
        }
        return types;
    }

    private String roleName(int type) {
        return str(roles, String.valueOf(type));
    }

    /** The area a business session sees: province (8), city (9) or county (10). */
    private String scope(Call c) {
        JsonObject user = c.user();
        switch (c.session.type) {
            case 9:
                return str(user, "cityCode");
            case 10:
                return str(user, "countyCode");
            default:
                return str(user, "provinceCode");
        }
    }

    /** Area codes are 6 digits: 2 for the province, 2 for the city, 2 for the county. */
    private static boolean inArea(String code, String area) {
        if (isEmpty(code) || isEmpty(area)) {
            return false;
        }
        String prefix = area.endsWith("0000") ? area.substring(0, 2)
                : area.endsWith("00") ? area.substring(0, 4) : area;
        return code.startsWith(prefix);
    }

    private JsonObject area(String code) {
        for (JsonObject a : areas) {
            if (str(a, "areaCode").equals(code)) {
                return a;
            }
        }
        return null;
    }

    private List<JsonObject> subAreas(String code) {
        List<JsonObject> parts = filter(areas, a -> str(a, "parentCode").equals(code));
        if (parts.isEmpty() && area(code) != null) {
            parts.add(area(code));
        }
        return parts;
    }

    /** The user's own area first (all of it), then its sub-areas. */
    private List<JsonObject> territory(String code) {
        List<JsonObject> list = new ArrayList<>();
        if (area(code) != null) {
            list.add(area(code));
        }
        for (JsonObject a : filter(areas, a -> str(a, "parentCode").equals(code))) {
            list.add(a);
        }
        return list;
    }

    private String cityName(String code) {
        JsonObject city = isEmpty(code) || code.length() < 4 ? null : area(code.substring(0, 4) + "00");
        return city == null ? "" : str(city, "areaName");
    }

    private String fullAreaName(String code) {
        if (isEmpty(code) || code.length() < 6) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{code.substring(0, 2) + "0000", code.substring(0, 4) + "00", code}) {
            JsonObject a = area(part);
            if (a != null && sb.indexOf(str(a, "areaName")) < 0) {
                sb.append(str(a, "areaName"));
            }
        }
        return sb.toString();
    }

    private String orderArea(JsonObject order) {
        return str(byId(providers, str(order, "providerId")), "areaCode");
    }

    private String providerName(JsonObject order) {
        return str(byId(providers, str(order, "providerId")), "name");
    }

    private String legworkName(JsonObject order) {
        return str(byId(legwork, str(order, "legworkId")), "name");
    }

    /** Approved mole accounts whose finest area code lies in the area. */
    private List<JsonObject> moles(String area) {
        return filter(users, u -> "approved".equals(str(u, "status")) && roleTypes(u).contains(MOLE)
                && inArea(finestArea(u), area));
    }

    private static String finestArea(JsonObject user) {
        for (String key : new String[]{"countyCode", "cityCode"}) {
            String code = str(user, key);
            if (!isEmpty(code) && !"0".equals(code)) {
                return code;
            }
        }
        return str(user, "provinceCode");
    }

    private List<JsonObject> inviteesOf(JsonObject mole) {
        String id = str(mole, "id");
        return filter(invitees, i -> str(i, "moleId").equals(id));
    }

    /** The mole's balance records, newest first. */
    private List<JsonObject> recordsOf(JsonObject mole) {
        String id = str(mole, "id");
        List<JsonObject> rows = filter(balanceRecords, r -> str(r, "moleId").equals(id));
        rows.sort((a, b) -> {
            int byTime = str(b, "createTime").compareTo(str(a, "createTime"));
            return byTime != 0 ? byTime : Long.compare(Long.parseLong(str(b, "id")), Long.parseLong(str(a, "id")));
        });
        return rows;
    }

    private BigDecimal balanceOf(JsonObject mole) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonObject r : recordsOf(mole)) {
            balance = balance.add(money(r, "amount"));
        }
        return balance;
    }

    private String inviteUrl(JsonObject mole) {
        return str(share, "inviteUrl") + str(mole, "inviteCode");
    }

    private static JsonObject byId(List<JsonObject> rows, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject r : rows) {
            if (str(r, "id").equals(id.trim())) {
                return r;
            }
        }
        return null;
    }

    private static int nextId(List<JsonObject> rows) {
        long max = 0;
        for (JsonObject r : rows) {
            max = Math.max(max, Long.parseLong(str(r, "id")));
        }
        return (int) max + 1;
    }

    private static boolean matches(String keyword, String... fields) {
        if (isEmpty(keyword) || keyword.trim().isEmpty()) {
            return true;
        }
        for (String f : fields) {
            if (f != null && f.contains(keyword.trim())) {
                return true;
            }
        }
        return false;
    }

    private static Comparator<JsonObject> newestFirst(String key) {
        return (a, b) -> str(b, key).compareTo(str(a, key));
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (keep.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    private static Map<String, Integer> countBy(List<JsonObject> rows, String key) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject r : rows) {
            counts.merge(str(r, key), 1, Integer::sum);
        }
        return counts;
    }

    private static BigDecimal sum(List<JsonObject> rows, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            total = total.add(money(r, key));
        }
        return total;
    }

    private static String percent(int part, int whole) {
        if (whole == 0) {
            return "0";
        }
        return plain(BigDecimal.valueOf(part * 100L).divide(BigDecimal.valueOf(whole), 1, RoundingMode.HALF_UP));
    }

    private static String plain(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    /** A chart step: about five steps up to the largest bar, at least 1. */
    private static int unit(int max) {
        return Math.max(1, (max + 4) / 5);
    }

    private JsonObject page(Call c, List<JsonObject> rows,
                            java.util.function.Function<JsonObject, JsonObject> item) {
        int page = isEmpty(c.body("page")) ? 1 : Integer.parseInt(c.body("page").trim());
        int pageSize = isEmpty(c.body("pageSize")) ? 10 : Integer.parseInt(c.body("pageSize").trim());
        JsonArray items = new JsonArray();
        long from = (long) (page - 1) * pageSize;
        for (long i = from; i < Math.min(rows.size(), from + pageSize); i++) {
            items.add(item.apply(rows.get((int) i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", rows.size());
        data.add("items", items);
        return data;
    }

    // ---------------------------------------------------------------- JSON helpers

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Number num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsNumber();
    }

    private static BigDecimal money(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : e.getAsBigDecimal();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String orZero(String s) {
        return isEmpty(s) ? "0" : s;
    }

    /** A JSON object from key/value pairs. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) {
                o.add(key, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(key, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(key, (Boolean) v);
            } else {
                o.addProperty(key, (String) v);
            }
        }
        return o;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** Adds each area of the tree (children under "sysAreaList") to the list. */
    private static void addAreas(JsonArray tree, List<JsonObject> into) {
        for (JsonElement e : tree) {
            into.add(e.getAsJsonObject());
            if (e.getAsJsonObject().has("sysAreaList")) {
                addAreas(e.getAsJsonObject().getAsJsonArray("sysAreaList"), into);
            }
        }
    }

    private static JsonObject readSeed() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("apiserver/seed.json is not on the classpath");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void route(String method, String path, boolean needsLogin, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), needsLogin, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Matcher upload = UPLOADED.matcher(path);
            File file = upload.matches() ? new File(System.getProperty("qiniu.dir",
                    System.getProperty("java.io.tmpdir") + File.separator + "qiniu"), upload.group(1)) : null;
            if (file != null && file.isFile()) {
                byte[] bytes = Files.readAllBytes(file.toPath());
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
                return;
            }
            for (Route r : routes) {
                Matcher m = r.path.matcher(path);
                if (m.matches() && r.method.equals(ex.getRequestMethod())) {
                    send(ex, 200, answer(r, ex, m.groupCount() > 0 ? m.group(1) : null));
                    return;
                }
            }
            send(ex, 404, envelope(404, "no such path: " + path, null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, envelope(500, "server error: " + e, null));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(Route r, HttpExchange ex, String pathId) throws IOException {
        Call call = new Call();
        call.pathId = pathId;
        call.query = parseQuery(ex.getRequestURI().getRawQuery());
        byte[] raw = readAll(ex.getRequestBody());
        synchronized (lock) {
            try {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                call.body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                call.session = session;
                if (r.needsLogin && session == null) {
                    throw new ApiError(401, "请先登录");
                }
                return envelope(OK, "success", r.handler.handle(call));
            } catch (ApiError e) {
                return envelope(e.code, e.getMessage(), null);
            }
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- small types

    private interface Handler {
        JsonElement handle(Call c) throws ApiError;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean needsLogin;
        final Handler handler;

        Route(String method, Pattern path, boolean needsLogin, Handler handler) {
            this.method = method;
            this.path = path;
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    /** One request: path id, query, JSON body and the session. */
    private final class Call {
        String pathId;
        Map<String, String> query;
        JsonObject body;
        Session session;

        String body(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        JsonObject user() {
            return byId(users, String.valueOf(session.userId));
        }
    }

    private static final class Session {
        final int userId;
        final int type;

        Session(int userId, int type) {
            this.userId = userId;
            this.type = type;
        }
    }

    private static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
