package com.lanleria.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Stand-in for the backend's business side: users and SMS codes, places and regions, prices and
 * pickup times, orders with their status, payments, coupons, points, invoices, notices and feedback,
 * all kept in memory and seeded from seed.json. Every record is a JsonObject whose keys are the JSON
 * names the app's entity classes read; order statuses index Constants.ORDERSTATUSTABLE from 1
 * (1 unpaid, 2 paid, 3 received, 4 stored, 5 transporting, 6 arrived, 7 waiting in the locker,
 * 8 completed, 9 refunding, 10 refunded, 11 cancelled, 12 cancelled by the system, 13 late fee due,
 * 14 under review); coupon statuses follow PriceUtil (1 usable, 2 used, 3 expired).
 */
class Backend {

    /** A refused request: answered with success=false and this message. */
    static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    private static final Gson GSON = new Gson();

    private final BackendServer server;
    private final JsonObject seed;
    private final JsonObject pricing;
    private final JsonObject newest;
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;

    Backend(BackendServer server) {
        this.server = server;
        seed = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        pricing = seed.getAsJsonObject("pricing");
        newest = seed.getAsJsonObject("newest");
        for (String name : new String[]{"cities", "banners", "regions", "places", "premiums", "faq", "tags", "notices"}) {
            for (JsonElement e : seed.getAsJsonArray(name)) records(name).add(e.getAsJsonObject());
        }
        // Each place gets a picture on the file host; banners and the share icon too.
        for (JsonObject place : records("places")) {
            JsonObject pic = new JsonObject();
            pic.addProperty("url", "place/" + str(place, "id") + ".png");
            place.add("placePics", new JsonArray());
            place.getAsJsonArray("placePics").add(pic);
            place.add("cityId", find("regions", "regionid", str(place, "regionid")).get("cityId"));
            server.putFile(str(pic, "url"), BackendServer.png(str(pic, "url")));
        }
        for (JsonObject banner : records("banners")) server.putFile(str(banner, "picURL"), BackendServer.png(str(banner, "picURL")));
        String icon = str(seed.getAsJsonObject("recommend"), "icon");
        server.putFile(icon, BackendServer.png(icon));
        for (Map.Entry<String, JsonElement> page : seed.getAsJsonObject("pages").entrySet()) {
            server.putFile(page.getKey(), page.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
    }

    synchronized JsonObject call(String endpoint, Map<String, String> p) {
        try {
            switch (endpoint) {
                case "userController/getValidCode.do": return sendCode(p);
                case "userController/userLogin.do": return login(p);
                case "userController/edit.do": return edit(p);
                case "userController/getUpToken.do": return upToken(p);
                case "userController/getUserInfo.do": return ok(userOf(p), "");
                case "userController/getUserInviteCode.do": return recommend(p);
                case "index/queryIndexPic.do": return ok(absolute(records("banners"), "url"), "");
                case "index/checkUpdate.do": return checkUpdate(p);
                case "city/listAllCity.do": return ok(records("cities"), "");
                case "billingController/premiumList.do": return ok(records("premiums"), "");
                case "billingController/priceday.do": return priceDay(p);
                case "billingController/delivery.do": return delivery(p);
                case "addressController/queryRegion.do": return region(p);
                case "addressController/queryAddress.do": return places(p);
                case "addressController/seeAddress.do": return seeAddress(p);
                case "addressController/seeOneAddress.do": return ok(placeOf(need(p, "placeId")), "");
                case "realInfoController/real.do": return real(p);
                case "orderController/addOrder.do": return addOrder(p);
                case "orderController/queryOrder.do": return queryOrder(p);
                case "orderController/getCompleteOrder.do": return completeOrders(p);
                case "orderController/detailOrder.do": return ok(orderOf(p), "");
                case "orderController/cancelOrder.do": return cancelOrder(p);
                case "pay/wechatUnifiedOrder.do": return wechatPay(p);
                // Only a local unpaid payment record is made and its trade number returned; no
                // payment provider is contacted, and the record stays unpaid until markPaid marks
                // it.
                case "pay/upay.do": return ok(str(payment(p, "upay"), "tradeNo"), "");
                case "userController/queryScope.do": return ok(mine("integrals", userOf(p)), "");
                case "userController/userInviteCode.do": return useInviteCode(p);
                case "discountCouponController/queryDiscount.do": return coupons(p);
                case "invoiceController/amount.do": return invoiceAmount(p);
                case "invoiceController/loadBill.do": return loadBill(p);
                case "invoiceController/list.do": return ok(mine("invoices", userOf(p)), "");
                case "noticeController/list.do": return notices(p);
                case "faqController/findFaqList.do": return ok(absolute(records("faq"), "url"), "");
                case "feedbackController/list.do": return ok(records("tags"), "");
                case "feedbackController/addFeedback.do": return addFeedback(p);
                default: return null;
            }
        } catch (Refused e) {
            return fail(e.getMessage());
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Users
    // ---------------------------------------------------------------------------------------------

    private JsonObject sendCode(Map<String, String> p) {
        String mobile = need(p, "mobile");
        if (!mobile.matches("1\\d{10}")) throw new Refused("手机号码格式不正确");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, code);
        // In this stub the code is only printed to standard output; no SMS is sent to the mobile
        // number.
        System.out.println("[sms] " + mobile + " 验证码: " + code);
        // The app stores this message and greets a "新用户" after login.
        return ok(null, user(mobile) == null ? "新用户" : "老用户");
    }

    private JsonObject login(Map<String, String> p) {
        String mobile = need(p, "mobile");
        if (!need(p, "code").equals(codes.get(mobile))) throw new Refused("验证码错误");
        codes.remove(mobile);
        JsonObject u = user(mobile);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", nextId++);
            u.addProperty("mobile", mobile);
            u.addProperty("nickname", mobile);
            u.addProperty("photo", "");
            u.addProperty("sex", 0);
            u.addProperty("age", "");
            // name and idCard stay absent (null to the app) until the real-name check.
            u.addProperty("score", 0);
            u.addProperty("inviteCode", Integer.toString(100000 + nextId * 7919 % 900000, 36).toUpperCase());
            records("users").add(u);
            addCoupon(u, pricing.get("newUserCoupon").getAsInt(), "新用户优惠券");
        }
        return ok(u, "登录成功");
    }

    private JsonObject edit(Map<String, String> p) {
        JsonObject u = userOf(p);
        String[][] fields = {{"nickName", "nickname"}, {"photo", "photo"}, {"age", "age"}, {"sex", "sex"}};
        boolean changed = false;
        for (String[] f : fields) {
            if (p.containsKey(f[0])) {
                String value = need(p, f[0]);
                if (f[1].equals("sex") && !value.matches("[12]")) throw new Refused("性别参数错误");
                u.add(f[1], f[1].equals("sex") ? GSON.toJsonTree(Integer.parseInt(value)) : GSON.toJsonTree(value));
                changed = true;
            }
        }
        if (!changed) throw new Refused("没有要修改的资料");
        return ok(null, "修改成功");
    }

    /** A token for uploading to the file host under this key; the upload is refused without it. */
    private JsonObject upToken(Map<String, String> p) {
        String key = need(p, "key");
        String token = BackendServer.md5(key + random.nextLong());
        tokens.put(key, token);
        return ok(token, "");
    }

    synchronized boolean tokenFits(String key, String token) {
        return token != null && token.equals(tokens.get(key));
    }

    private JsonObject checkUpdate(Map<String, String> p) {
        if (number(p, "versionCode") >= newest.get("versionCode").getAsInt()) throw new Refused("已是最新版本");
        JsonObject update = newest.deepCopy();
        update.addProperty("url", absolute(str(newest, "url")));
        return ok(update, "发现新版本");
    }

    private JsonObject recommend(Map<String, String> p) {
        String code = str(userOf(p), "inviteCode");
        JsonObject r = seed.getAsJsonObject("recommend").deepCopy();
        r.addProperty("invitationCode", code);
        r.addProperty("content", str(r, "content").replace("{code}", code));
        r.addProperty("url", absolute(str(r, "url").replace("{code}", code)));
        r.addProperty("icon", absolute(str(r, "icon")));
        return ok(r, "");
    }

    private JsonObject real(Map<String, String> p) {
        JsonObject u = userOf(p);
        String name = need(p, "userName");
        String idCard = need(p, "idCard").toUpperCase();
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,}")) throw new Refused("姓名必须为中文");
        if (!idCardValid(idCard)) throw new Refused("身份证号码无效");
        u.addProperty("name", name);
        u.addProperty("idCard", idCard);
        return ok(null, "实名认证成功");
    }

    /** 15 digits, or 17 digits and the GB 11643 check character. */
    private static boolean idCardValid(String id) {
        if (id.matches("\\d{15}")) return true;
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    // ---------------------------------------------------------------------------------------------
    // Places, prices and pickup times
    // ---------------------------------------------------------------------------------------------

    /** Regions of the city that have places of the type, and the first region's first page. */
    private JsonObject region(Map<String, String> p) {
        String type = need(p, "type");
        String city = need(p, "cityId");
        JsonArray regions = new JsonArray();
        for (JsonObject r : records("regions")) {
            if (str(r, "cityId").equals(city) && !placesOf(type, str(r, "regionid"), null).isEmpty()) {
                JsonObject region = r.deepCopy();
                region.add("id", r.get("regionid"));
                regions.add(region);
            }
        }
        JsonObject data = new JsonObject();
        data.add("regionList", regions);
        data.add("placeList", regions.size() == 0 ? new JsonArray()
                : page(placesOf(type, str(regions.get(0).getAsJsonObject(), "regionid"), null), p));
        return ok(data, "");
    }

    /** A page of one region's places of a type, or of the places whose title holds "title". */
    private JsonObject places(Map<String, String> p) {
        if (p.containsKey("title")) return ok(page(placesOf(null, null, p.get("title")), p), "");
        return ok(page(placesOf(need(p, "type"), need(p, "regionid"), null), p), "");
    }

    private List<JsonObject> placesOf(String type, String region, String title) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject place : records("places")) {
            if ((type == null || str(place, "type").equals(type)) && (region == null || str(place, "regionid").equals(region))
                    && (title == null || str(place, "title").contains(title) || str(place, "address").contains(title))) {
                found.add(place);
            }
        }
        return found;
    }

    /** Page "page" (from 1) of the places, nearest first with their distance when "location" is "lng,lat". */
    private JsonArray page(List<JsonObject> places, Map<String, String> p) {
        final String[] at = p.containsKey("location") ? p.get("location").split(",") : null;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject place : places) {
            JsonObject copy = place.deepCopy();
            if (at != null && at.length == 2) {
                copy.addProperty("distance", String.format("%.1fkm", km(place,
                        Double.parseDouble(at[0]), Double.parseDouble(at[1]))));
                copy.addProperty("sort", km(place, Double.parseDouble(at[0]), Double.parseDouble(at[1])));
            }
            list.add(copy);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return a.has("sort") ? Double.compare(a.get("sort").getAsDouble(), b.get("sort").getAsDouble()) : 0;
            }
        });
        int size = pricing.get("pageSize").getAsInt();
        int from = (p.containsKey("page") ? Math.max(1, number(p, "page")) : 1) * size - size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, list.size()); i++) {
            list.get(i).remove("sort");
            page.add(list.get(i));
        }
        return page;
    }

    private static double km(JsonObject place, double lng, double lat) {
        double r = Math.PI / 180;
        double lat2 = place.get("latitude").getAsDouble();
        double a = Math.sin((lat2 - lat) * r / 2);
        double b = Math.sin((place.get("longitude").getAsDouble() - lng) * r / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a * a + Math.cos(lat * r) * Math.cos(lat2 * r) * b * b));
    }

    private JsonObject seeAddress(Map<String, String> p) {
        JsonObject order = orderOf(p);
        if (!str(order, "userId").equals(str(userOf(p), "id"))) throw new Refused("订单不存在");
        JsonObject data = new JsonObject();
        data.add("fromAddress", placeOf(str(order, "fromId")));
        data.add("toAddress", placeOf(str(order, "toId")));
        return ok(data, "");
    }

    JsonObject pricing() {
        return pricing;
    }

    /** The insurance tiers priced for the route, and the pickup times of the next days. */
    private JsonObject priceDay(Map<String, String> p) {
        JsonObject data = new JsonObject();
        data.add("premium", tiers(route(p)));
        data.add("deliveryTime", days());
        return ok(data, "");
    }

    /** The pickup times of one day ("date", yyyy-MM-dd; today when absent). */
    private JsonObject delivery(Map<String, String> p) {
        for (JsonElement day : days()) {
            if (!p.containsKey("date") || str(day.getAsJsonObject(), "date").equals(p.get("date"))) return ok(day, "");
        }
        throw new Refused("该日期不可预约");
    }

    /** Per-piece carriage price: base plus a price per km between the two places. */
    private int route(Map<String, String> p) {
        JsonObject from = placeOf(need(p, "fromId"));
        JsonObject to = placeOf(need(p, "toId"));
        if (str(from, "id").equals(str(to, "id"))) throw new Refused("起点和终点不能相同");
        return pricing.get("base").getAsInt() + (int) Math.round(pricing.get("perKm").getAsDouble()
                * km(to, from.get("longitude").getAsDouble(), from.get("latitude").getAsDouble()));
    }

    /** Each tier's cost per piece is the carriage price plus the tier's own cost. */
    private JsonArray tiers(int carriage) {
        JsonArray tiers = new JsonArray();
        for (JsonObject tier : records("premiums")) {
            JsonObject t = tier.deepCopy();
            t.addProperty("cost", carriage + tier.get("cost").getAsInt());
            tiers.add(t);
        }
        return tiers;
    }

    /** Time slots from opening to closing time, each at least the lead time from now. */
    private JsonArray days() {
        JsonArray days = new JsonArray();
        long earliest = System.currentTimeMillis() + pricing.get("leadMinutes").getAsLong() * 60000;
        int step = pricing.get("stepMinutes").getAsInt();
        for (int d = 0; d < pricing.get("days").getAsInt(); d++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, d);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            JsonObject day = new JsonObject();
            day.addProperty("date", format("yyyy-MM-dd", c.getTime()));
            JsonArray times = new JsonArray();
            for (int m = pricing.get("openHour").getAsInt() * 60; m <= pricing.get("closeHour").getAsInt() * 60; m += step) {
                c.set(Calendar.HOUR_OF_DAY, m / 60);
                c.set(Calendar.MINUTE, m % 60);
                if (c.getTimeInMillis() >= earliest) times.add(String.format("%02d:%02d", m / 60, m % 60));
            }
            day.add("time", times);
            days.add(day);
        }
        return days;
    }

    // ---------------------------------------------------------------------------------------------
    // Orders and payments
    // ---------------------------------------------------------------------------------------------

    private JsonObject addOrder(Map<String, String> p) {
        JsonObject u = userOf(p);
        int carriage = route(p);
        int num = number(p, "num");
        if (num < 1 || num > 5) throw new Refused("行李件数须为1到5件");
        if (str(u, "idCard").isEmpty()) throw new Refused("请先完成实名认证");
        String time = need(p, "requireTime");
        boolean offered = false;
        for (JsonElement day : days()) {
            for (JsonElement t : day.getAsJsonObject().getAsJsonArray("time")) {
                offered |= time.equals(str(day.getAsJsonObject(), "date") + " " + t.getAsString());
            }
        }
        if (!offered) throw new Refused("取件时间无效，请重新选择");
        JsonObject tier = find("premiums", "code", need(p, "code"));
        if (tier == null) throw new Refused("保价档位无效");
        int unit = carriage + tier.get("cost").getAsInt();
        int coupon = 0;
        if (p.containsKey("couponId")) {
            JsonObject c = find("coupons", "id", p.get("couponId"));
            if (c == null || !str(c, "userId").equals(str(u, "id")) || couponStatus(c) != 1) throw new Refused("优惠券不可用");
            coupon = Math.min(unit * num, c.get("discount").getAsInt());
            c.addProperty("status", 2);
        }
        JsonObject o = new JsonObject();
        int id = nextId++;
        String no = format("yyyyMMddHHmmss", new Date()) + id;
        o.addProperty("id", id);
        o.addProperty("orderId", id);
        o.addProperty("orderNum", no);
        o.add("userId", u.get("id"));
        o.addProperty("fromId", need(p, "fromId"));
        o.addProperty("toId", need(p, "toId"));
        o.addProperty("fromName", str(placeOf(need(p, "fromId")), "title"));
        o.addProperty("toName", str(placeOf(need(p, "toId")), "title"));
        o.addProperty("requireTime", time);
        o.addProperty("packageNum", num);
        o.addProperty("code", str(tier, "code"));
        o.add("name", u.get("name"));
        o.add("idCard", u.get("idCard"));
        o.addProperty("pickPass", "order/qr/" + no + ".png");
        o.addProperty("totalPrice", unit * num);
        o.addProperty("coupon", coupon);
        if (coupon > 0) o.addProperty("couponId", p.get("couponId"));
        o.addProperty("actualPay", unit * num - coupon);
        o.addProperty("lateFee", 0);
        o.addProperty("createTime", now());
        o.addProperty("createdAt", System.currentTimeMillis());
        o.addProperty("receiver_pic", "");
        o.addProperty("receiveType", 0);
        o.addProperty("remark", "");
        o.add("pics", new JsonArray());
        o.add("lateFees", new JsonArray());
        o.add("statusList", new JsonArray());
        o.add("priceDetails", GSON.toJsonTree(new Object[]{priceDetail(1, unit), priceDetail(3, coupon)}));
        server.putFile(str(o, "pickPass"), BackendServer.png(no));
        // Nothing to pay once the coupon covers the total: the order is paid at once.
        setStatus(o, unit * num - coupon > 0 ? 1 : 2);
        records("orders").add(o);
        return ok(fresh(o), "下单成功");
    }

    private static Map<String, Object> priceDetail(int type, int price) {
        Map<String, Object> d = new TreeMap<>();
        d.put("priceType", type);
        d.put("price", price);
        return d;
    }

    /** orderQueryStatus 1: in progress, 2: completed (8), 3: cancelled or refunded (9 to 12, 14). */
    private JsonObject queryOrder(Map<String, String> p) {
        int group = number(p, "orderQueryStatus");
        JsonArray list = new JsonArray();
        for (JsonObject o : mine("orders", userOf(p))) {
            int s = status(fresh(o));
            if (group == (s == 8 ? 2 : s >= 9 && s <= 12 || s == 14 ? 3 : 1)) list.add(o);
        }
        return ok(list, "");
    }

    /** The completed orders (8), as the app's pick-up list names them, with their pick pass. */
    private JsonObject completeOrders(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject o : mine("orders", userOf(p))) {
            if (status(o) == 8) list.add(o);
        }
        return ok(list, "");
    }

    /** Unpaid may be cancelled (11); paid goes to refunding (9), or cancelled when nothing was paid. */
    private JsonObject cancelOrder(Map<String, String> p) {
        JsonObject o = orderOf(p);
        int s = status(o);
        if (s != 1 && s != 2) throw new Refused("订单当前状态不能取消");
        setStatus(o, s == 2 && o.get("actualPay").getAsDouble() > 0 ? 9 : 11);
        releaseCoupon(o);
        return ok(null, "订单已取消");
    }

    private JsonObject wechatPay(Map<String, String> p) {
        JsonObject pay = payment(p, "wechat");
        JsonObject w = seed.getAsJsonObject("wechat").deepCopy();
        // In this stub the prepay id is made up from the trade number rather than obtained from
        // WeChat Pay's unified order API, and no WeChat service is contacted.
        w.addProperty("prepay_id", "wx" + str(pay, "tradeNo"));
        w.addProperty("packageValue", "Sign=WXPay");
        w.addProperty("noncestr", BackendServer.md5(String.valueOf(random.nextLong())).substring(0, 16));
        w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : new TreeMap<>(w.asMap()).entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&');
        }
        // The MD5 is taken over the sorted key=value pairs with BackendServer.SIGN_KEY appended,
        // but WeChat Pay is never asked to check it here.
        w.addProperty("sign", BackendServer.md5(signed + "key=" + BackendServer.SIGN_KEY).toUpperCase());
        pay.add("prepayId", w.get("prepay_id"));
        return ok(w, "");
    }

    /**
     * An unpaid payment record for what is due under the number: an unpaid order, or under an
     * unpaid late fee's number the order's whole unpaid late fee.
     */
    private JsonObject payment(Map<String, String> p, String channel) {
        JsonObject u = userOf(p);
        String no = need(p, "orderNum");
        Double due = null;
        for (JsonObject o : mine("orders", u)) {
            if (str(o, "orderNum").equals(no) && status(fresh(o)) == 1) due = o.get("actualPay").getAsDouble();
            for (JsonElement fee : o.getAsJsonArray("lateFees")) {
                JsonObject f = fee.getAsJsonObject();
                if (str(f, "lateOrderNum").equals(no) && !f.get("payStatus").getAsBoolean()) due = o.get("lateFee").getAsDouble();
            }
        }
        if (due == null) throw new Refused("订单不存在或无需支付");
        JsonObject pay = new JsonObject();
        pay.addProperty("tradeNo", format("yyyyMMddHHmmss", new Date()) + String.format("%07d", nextId++));
        pay.addProperty("orderNum", no);
        pay.add("userId", u.get("id"));
        pay.addProperty("channel", channel);
        pay.addProperty("amount", due);
        pay.addProperty("paid", false);
        pay.addProperty("createTime", now());
        records("payments").add(pay);
        // No payment service is called here; the order or late fee changes only when markPaid is
        // later called with the same number.
        return pay;
    }

    synchronized boolean markPaid(String no) {
        for (JsonObject pay : records("payments")) {
            if (str(pay, "orderNum").equals(no)) pay.addProperty("paid", true);
        }
        for (JsonObject o : records("orders")) {
            if (str(o, "orderNum").equals(no) && status(fresh(o)) == 1) {
                setStatus(o, 2);
                int points = (int) o.get("actualPay").getAsDouble();
                JsonObject u = find("users", "id", str(o, "userId"));
                u.addProperty("score", u.get("score").getAsInt() + points);
                JsonObject entry = record("integrals", u);
                entry.addProperty("score", "+" + points);
                entry.addProperty("remark", "订单" + no + "支付");
                return true;
            }
            boolean paid = false;
            for (JsonElement fee : o.getAsJsonArray("lateFees")) {
                JsonObject f = fee.getAsJsonObject();
                paid |= str(f, "lateOrderNum").equals(no) && !f.get("payStatus").getAsBoolean();
            }
            if (paid) {
                // An unpaid late fee's number pays all of the order's unpaid late fees.
                for (JsonElement fee : o.getAsJsonArray("lateFees")) fee.getAsJsonObject().addProperty("payStatus", true);
                o.addProperty("lateFee", 0);
                if (status(o) == 13) setStatus(o, 7);
                return true;
            }
        }
        return false;
    }

    synchronized void setOrderStatus(String no, int status) {
        setStatus(orderByNum(no), status);
    }

    synchronized String addLateFee(String no, double fee) {
        JsonObject o = orderByNum(no);
        JsonObject f = new JsonObject();
        f.addProperty("lateFee", fee);
        f.addProperty("payStatus", false);
        f.addProperty("lateTime", now());
        f.addProperty("lateOrderNum", no + "L" + (o.getAsJsonArray("lateFees").size() + 1));
        o.getAsJsonArray("lateFees").add(f);
        o.addProperty("lateFee", o.get("lateFee").getAsDouble() + fee);
        setStatus(o, 13);
        return str(f, "lateOrderNum");
    }

    synchronized JsonObject order(String no) {
        return find("orders", "orderNum", no);
    }

    private JsonObject orderByNum(String no) {
        JsonObject o = find("orders", "orderNum", no);
        if (o == null) throw new IllegalArgumentException("no order " + no);
        return o;
    }

    private JsonObject orderOf(Map<String, String> p) {
        JsonObject o = find("orders", "orderId", need(p, "orderId"));
        if (o == null) throw new Refused("订单不存在");
        return fresh(o);
    }

    private void setStatus(JsonObject o, int status) {
        o.addProperty("orderStatus", status);
        JsonObject entry = new JsonObject();
        entry.addProperty("createTime", now());
        entry.addProperty("status", status);
        o.getAsJsonArray("statusList").add(entry);
        JsonElement remark = seed.getAsJsonObject("remarks").get(String.valueOf(status));
        if (remark != null) {
            o.addProperty("remark", remark.getAsString().replace("{requireTime}", str(o, "requireTime"))
                    .replace("{fromName}", str(o, "fromName")).replace("{toName}", str(o, "toName")));
        }
        if (status == 8) o.addProperty("actualTime", now());
    }

    /** An unpaid order past the pay window is cancelled by the system; remainTime is the seconds left. */
    private JsonObject fresh(JsonObject o) {
        long left = 0;
        if (status(o) == 1) {
            left = o.get("createdAt").getAsLong() + pricing.get("payMinutes").getAsLong() * 60000 - System.currentTimeMillis();
            if (left <= 0) {
                setStatus(o, 12);
                releaseCoupon(o);
            }
        }
        o.addProperty("remainTime", Math.max(0, left / 1000));
        return o;
    }

    private void releaseCoupon(JsonObject o) {
        JsonObject c = o.has("couponId") ? find("coupons", "id", str(o, "couponId")) : null;
        if (c != null) c.addProperty("status", 1);
    }

    // ---------------------------------------------------------------------------------------------
    // Wallet, invoices, notices and feedback
    // ---------------------------------------------------------------------------------------------

    synchronized void giveCoupon(String mobile, int discount, String name) {
        addCoupon(user(mobile), discount, name);
    }

    private void addCoupon(JsonObject u, int discount, String name) {
        JsonObject c = record("coupons", u);
        c.addProperty("name", name);
        c.addProperty("discount", discount);
        c.addProperty("status", 1);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, pricing.get("couponDays").getAsInt());
        c.addProperty("endTime", format("yyyy-MM-dd", end.getTime()));
    }

    /** A usable coupon is expired (3) from the day after its endTime. */
    private int couponStatus(JsonObject c) {
        if (c.get("status").getAsInt() == 1 && str(c, "endTime").compareTo(format("yyyy-MM-dd", new Date())) < 0) {
            c.addProperty("status", 3);
        }
        return c.get("status").getAsInt();
    }

    private static int status(JsonObject order) {
        return order.get("orderStatus").getAsInt();
    }

    private JsonObject coupons(Map<String, String> p) {
        List<JsonObject> list = mine("coupons", userOf(p));
        for (JsonObject c : list) couponStatus(c);
        return ok(list, "");
    }

    /** Both the user and the owner of the code get a coupon worth the recommend discount. */
    private JsonObject useInviteCode(Map<String, String> p) {
        JsonObject u = userOf(p);
        JsonObject inviter = find("users", "inviteCode", need(p, "inviteCode").toUpperCase());
        if (inviter == null) throw new Refused("邀请码无效");
        if (inviter == u) throw new Refused("不能使用自己的邀请码");
        if (u.has("invitedBy")) throw new Refused("已经使用过邀请码");
        u.add("invitedBy", inviter.get("id"));
        int discount = seed.getAsJsonObject("recommend").get("discountMoney").getAsInt();
        addCoupon(u, discount, "邀请优惠券");
        addCoupon(inviter, discount, "推荐奖励");
        String msg = "兑换成功，获得" + discount + "元优惠券";
        return ok(msg, msg);
    }

    /** Paid amounts of orders not cancelled or refunded, less the invoices already issued. */
    private double invoiceable(JsonObject u) {
        double sum = 0;
        for (JsonObject o : mine("orders", u)) {
            int s = status(fresh(o));
            if (s >= 2 && s <= 8 || s == 13) sum += o.get("actualPay").getAsDouble();
            for (JsonElement fee : o.getAsJsonArray("lateFees")) {
                if (fee.getAsJsonObject().get("payStatus").getAsBoolean()) sum += fee.getAsJsonObject().get("lateFee").getAsDouble();
            }
        }
        for (JsonObject invoice : mine("invoices", u)) sum -= invoice.get("amount").getAsDouble();
        return Math.round(sum * 100) / 100.0;
    }

    private JsonObject invoiceAmount(Map<String, String> p) {
        JsonObject data = new JsonObject();
        data.addProperty("amount", invoiceable(userOf(p)));
        return ok(data, "");
    }

    private JsonObject loadBill(Map<String, String> p) {
        JsonObject u = userOf(p);
        double amount;
        try {
            amount = Double.parseDouble(need(p, "amount"));
        } catch (NumberFormatException e) {
            throw new Refused("开票金额格式不正确");
        }
        if (amount <= 0) throw new Refused("开票金额须大于0");
        if (amount > invoiceable(u)) throw new Refused("开票金额不能超过可开票金额" + invoiceable(u) + "元");
        JsonObject invoice = new JsonObject();
        invoice.addProperty("amount", amount);
        for (String key : new String[]{"title", "recipient", "mobile", "address"}) invoice.addProperty(key, need(p, key));
        JsonObject stored = record("invoices", u);
        for (Map.Entry<String, JsonElement> e : invoice.entrySet()) stored.add(e.getKey(), e.getValue());
        return ok(stored, "开票成功");
    }

    /** Notices for everyone, and those addressed to this user ("userId"). */
    private JsonObject notices(Map<String, String> p) {
        String id = str(userOf(p), "id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : records("notices")) {
            if (!n.has("userId") || str(n, "userId").equals(id)) list.add(n);
        }
        return ok(absolute(list, "url"), "");
    }

    private JsonObject addFeedback(Map<String, String> p) {
        JsonObject u = userOf(p);
        String labels = p.containsKey("labels") ? p.get("labels") : "";
        String content = p.containsKey("content") ? p.get("content") : "";
        if (labels.isEmpty() && content.isEmpty()) throw new Refused("请选择标签或填写反馈内容");
        if (content.length() > 100) throw new Refused("反馈内容不能超过100字");
        for (String tag : labels.isEmpty() ? new String[0] : labels.split(",")) {
            if (find("tags", "id", tag) == null) throw new Refused("反馈标签无效");
        }
        JsonObject f = record("feedbacks", u);
        f.addProperty("labels", labels);
        f.addProperty("content", content);
        return ok(null, "反馈提交成功");
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------------

    synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    synchronized void setNewestVersion(int versionCode, String versionName, boolean force) {
        newest.addProperty("versionCode", versionCode);
        newest.addProperty("versionName", versionName);
        newest.addProperty("force", force);
    }

    synchronized JsonObject user(String mobile) {
        return find("users", "mobile", mobile);
    }

    synchronized List<JsonObject> records(String name) {
        List<JsonObject> list = records.get(name);
        if (list == null) records.put(name, list = new ArrayList<>());
        return list;
    }

    /** A new record of the user in the named list, with an id and a createTime. */
    private JsonObject record(String name, JsonObject u) {
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId++);
        r.add("userId", u.get("id"));
        r.addProperty("createTime", now());
        records(name).add(r);
        return r;
    }

    /** The user's records in the named list, newest first. */
    private List<JsonObject> mine(String name, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records(name)) {
            if (str(r, "userId").equals(str(u, "id"))) list.add(0, r);
        }
        return list;
    }

    private JsonObject userOf(Map<String, String> p) {
        String id = p.containsKey("userId") ? p.get("userId") : p.get("userid");
        if (id == null || id.isEmpty()) throw new Refused("用户ID为空");
        JsonObject u = find("users", "id", id);
        if (u == null) throw new Refused("用户不存在");
        return u;
    }

    private JsonObject placeOf(String id) {
        JsonObject place = find("places", "id", id);
        if (place == null) throw new Refused("地点不存在");
        return place;
    }

    private JsonObject find(String list, String field, String value) {
        for (JsonObject o : records(list)) {
            if (o.has(field) && str(o, field).equals(value)) return o;
        }
        return null;
    }

    private String absolute(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.url() + path;
    }

    /** Copies with the relative link in the field made absolute on this server. */
    private JsonArray absolute(List<JsonObject> list, String field) {
        JsonArray copies = new JsonArray();
        for (JsonObject o : list) {
            JsonObject copy = o.deepCopy();
            copy.addProperty(field, absolute(str(o, field)));
            copies.add(copy);
        }
        return copies;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.trim().isEmpty()) throw new Refused("缺少参数" + key);
        return value.trim();
    }

    private static int number(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(need(p, key));
        } catch (NumberFormatException e) {
            throw new Refused("参数" + key + "不是数字");
        }
    }

    private static String now() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    private static JsonObject ok(Object data, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("msg", msg);
        r.add("data", GSON.toJsonTree(data));
        return r;
    }

    static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("msg", msg);
        return r;
    }
}
