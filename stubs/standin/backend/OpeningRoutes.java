/*
 * The stand-in backend's account-opening endpoints (stands for the account server's opening logic): whether an ID
 * already has an opened account (queryidnoopen), the countries and the provinces and cities of the tax-residence
 * pickers (querycountrylist, queryprovcity, from data.json's countries and regions), the real-name profile's 国籍 and
 * overseas list (querycountryregions, AreaResponse) and its region picker's provinces, cities and counties
 * (querychinaregions, AreaList; the counties from data.json's counties), the card's reserved mobile
 * checked by an SMS code (sendquickvcode, whose deal number goes with checkquickvcode), the opening itself
 * (certify: the user gets the name, ID, trade password and the verified card, and an opened account) and the
 * contact address (updateaddress, and the real-name profile's address edit, modifycustinfo), and the ID card's photos
 * (upload) and the check of what the scan read from each side (validcustInfo). A card number must belong to a supported bank of data.json (its bin); a
 * deal not verified, a wrong code or an ID opened by another user is refused; an unknown user gets C1001.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class OpeningRoutes {

    private final Routes routes;
    /** The reserved-mobile checks by deal number: the call's fields, the code, until when, and "verified". */
    private final Map<String, JsonObject> deals = new HashMap<>();

    OpeningRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("queryidnoopen", this::idOpened);
        endpoints.put("querycountrylist", this::countries);
        endpoints.put("queryprovcity", this::provincesAndCities);
        endpoints.put("querycountryregions", this::countryRegions);
        endpoints.put("querychinaregions", this::chinaRegions);
        endpoints.put("sendquickvcode", this::sendCardCode);
        endpoints.put("checkquickvcode", this::checkCardCode);
        endpoints.put("certify", this::certify);
        endpoints.put("updateaddress", this::updateAddress);
        endpoints.put("modifycustinfo", this::modifyCustInfo);
        endpoints.put("upload", this::uploadIdCard);
        endpoints.put("validcustInfo", this::checkIdCard);
    }

    /**
     * What the scan read from one side of the ID card, checked before the upload (IdCardVerifyResult's
     * validateState): the front's name and number (custName, idNo) pass ("1") when they are the user's, else "2"; the
     * back's valid-until date (expireTime, yyyy-MM-dd; 长期 reads 9999-12-31) passes when it is not before today, else
     * "3" (expired).
     */
    private Reply checkIdCard(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        String state;
        if (!call.get("idNo").isEmpty()) {
            state = user.get("custName").getAsString().equals(call.get("custName"))
                    && user.get("idNo").getAsString().equalsIgnoreCase(call.get("idNo")) ? "1" : "2";
        } else if (call.get("expireTime").matches("\\d{4}-\\d{2}-\\d{2}")) {
            state = call.get("expireTime").replace("-", "").compareTo(Routes.today()) >= 0 ? "1" : "3";
        } else {
            return fail(call, "C0001", "参数错误: idNo/expireTime");
        }
        JsonObject body = new JsonObject();
        body.addProperty("validateState", state);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * The ID card's photos (/account/identity/upload: the parts front and back) with what the scan read from it: the
     * user's ID counts as uploaded (identityUpload "1", which the customer info shows) when the name and number read
     * are the user's.
     */
    private Reply uploadIdCard(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        if (!call.files.containsKey("front") || !call.files.containsKey("back")) {
            return fail(call, "C0001", "请上传身份证正反面照片");
        }
        if (!user.get("custName").getAsString().equals(call.get("name")) || !user.get("idNo").getAsString().equalsIgnoreCase(call.get("idNo"))) {
            return fail(call, "C2010", "身份证信息与账户不符");
        }
        synchronized (user) {
            user.addProperty("identityUpload", "1");
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(""));
    }

    private static Reply fail(Call call, String code, String desc) throws Exception {
        return Reply.trade(call, Reply.OK, code, desc, null);
    }

    /** The user with an opened account (accountState "3") of the ID number, or null. */
    private JsonObject openedBy(String idNo) {
        for (JsonElement e : routes.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("idNo") && u.get("idNo").getAsString().equalsIgnoreCase(idNo) && "3".equals(u.get("accountState").getAsString())) {
                return u;
            }
        }
        return null;
    }

    private Reply idOpened(Call call) throws Exception {
        if (call.get("idNo").isEmpty()) {
            return fail(call, "C0001", "参数错误: idNo");
        }
        JsonObject body = new JsonObject();
        body.addProperty("openFlag", openedBy(call.get("idNo")) != null ? "1" : "0");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply countries(Call call) throws Exception {
        JsonArray all = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("countries")) {
            JsonObject c = Routes.pick(e.getAsJsonObject(), "code", "name", "pinyin");
            all.add(c);
            if (e.getAsJsonObject().has("hot")) {
                hot.add(c);
            }
        }
        JsonObject body = new JsonObject();
        body.add("hotCountryList", hot);
        body.add("countryList", all);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply provincesAndCities(Call call) throws Exception {
        JsonArray provinces = new JsonArray();
        JsonArray cities = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("regions")) {
            JsonObject region = e.getAsJsonObject();
            JsonObject province = new JsonObject();
            province.add("proCode", region.get("provCode"));
            province.add("proName", region.get("provName"));
            province.add("proPinyin", region.get("pinyin"));
            provinces.add(province);
            for (JsonElement c : region.getAsJsonArray("cities")) {
                JsonObject city = new JsonObject();
                city.add("cityCode", c.getAsJsonObject().get("cityCode"));
                city.add("cityName", c.getAsJsonObject().get("cityName"));
                city.add("cityPinyin", c.getAsJsonObject().get("pinyin"));
                city.add("proCode", region.get("provCode"));
                cities.add(city);
                if (c.getAsJsonObject().has("hot")) {
                    hot.add(city);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("provinceList", provinces);
        body.add("cityList", cities);
        body.add("hotCityList", hot);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * data.json's countries by their pinyin (AreaResponse: body.dataList of ChineseName, the pinyin's first letter in
     * capitals and the code), which the 国籍 list and the region picker's overseas tab show.
     */
    private Reply countryRegions(Call call) throws Exception {
        JsonArray list = new JsonArray();
        for (JsonObject c : byPinyin(routes.data.getAsJsonArray("countries"))) {
            JsonObject entry = new JsonObject();
            entry.add("ChineseName", c.get("name"));
            entry.addProperty("firstPinyin", initial(c));
            entry.add("shortCode", c.get("code"));
            list.add(entry);
        }
        JsonObject areas = new JsonObject();
        areas.add("dataList", list);
        JsonObject body = new JsonObject();
        body.addProperty("code", Reply.OK);
        body.add("body", areas);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * The region picker's tree (AreaList): data.json's provinces, each with its cities and each city with its counties
     * (data.json's counties of its cityCode), every level by pinyin; an area is its initial (szm), name (mc) and code
     * (dm).
     */
    private Reply chinaRegions(Call call) throws Exception {
        JsonArray provinces = new JsonArray();
        for (JsonObject p : byPinyin(routes.data.getAsJsonArray("regions"))) {
            JsonArray cities = new JsonArray();
            for (JsonObject c : byPinyin(p.getAsJsonArray("cities"))) {
                JsonArray counties = new JsonArray();
                JsonArray ofCity = new JsonArray();
                for (JsonElement e : routes.data.getAsJsonArray("counties")) {
                    if (e.getAsJsonObject().get("cityCode").equals(c.get("cityCode"))) {
                        ofCity.add(e);
                    }
                }
                for (JsonObject t : byPinyin(ofCity)) {
                    counties.add(area(t, "countyName", "countyCode", null));
                }
                cities.add(area(c, "cityName", "cityCode", counties));
            }
            provinces.add(area(p, "provName", "provCode", cities));
        }
        JsonObject body = new JsonObject();
        body.add("dataList", provinces);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private static JsonObject area(JsonObject from, String name, String code, JsonArray children) {
        JsonObject a = new JsonObject();
        a.addProperty("szm", initial(from));
        a.add("mc", from.get(name));
        a.add("dm", from.get(code));
        if (children != null && children.size() > 0) {
            a.add("dataList", children);
        }
        return a;
    }

    private static String initial(JsonObject o) {
        return o.get("pinyin").getAsString().substring(0, 1).toUpperCase();
    }

    private static List<JsonObject> byPinyin(JsonArray items) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : items) {
            sorted.add(e.getAsJsonObject());
        }
        sorted.sort(Comparator.comparing((JsonObject o) -> o.get("pinyin").getAsString()));
        return sorted;
    }

    /** The supported bank of the code whose card numbers start with the number's bin, or null. */
    static JsonObject bankOfCard(JsonObject data, String bankCode, String acct) {
        JsonObject bank = Routes.find(data.getAsJsonArray("banks"), "code", bankCode);
        if (bank == null || !bank.get("supported").getAsBoolean()) {
            return null;
        }
        for (JsonElement b : bank.getAsJsonArray("bins")) {
            JsonObject bin = b.getAsJsonObject();
            if (acct.startsWith(bin.get("bin").getAsString()) && acct.length() == bin.get("acctLength").getAsInt()) {
                return bank;
            }
        }
        return null;
    }

    private Reply sendCardCode(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        if (!call.get("mobile").matches("1\\d{10}")) {
            return fail(call, "C2004", "手机号格式不正确");
        }
        if (bankOfCard(routes.data, call.get("bankCode"), call.get("bankAcct")) == null) {
            return fail(call, "C4003", "银行卡号与所选银行不符或该银行暂不支持");
        }
        JsonObject deal = Routes.pick(toJson(call), "hboneNo", "mobile", "custName", "idNo", "bankCode", "bankAcct");
        routes.sendDealCode(deal, call.get("mobile"));
        String dealNo;
        synchronized (deals) {
            dealNo = "Q" + user.get("hboneNo").getAsString() + (deals.size() + 1);
            deals.put(dealNo, deal);
        }
        JsonObject body = new JsonObject();
        body.addProperty("applyDealNo", dealNo);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private static JsonObject toJson(Call call) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    private Reply checkCardCode(Call call) throws Exception {
        synchronized (deals) {
            JsonObject deal = deals.get(call.get("applyDealNo"));
            if (deal == null || !deal.get("hboneNo").getAsString().equals(call.get("hboneNo"))
                    || !deal.get("mobile").getAsString().equals(call.get("mobile"))) {
                return fail(call, "C4005", "验证申请不存在");
            }
            if (!Routes.dealCodeHolds(deal, call.get("verifyCode"))) {
                return fail(call, "C2002", "验证码错误或已过期");
            }
            deal.addProperty("verified", true);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(""));
    }

    /**
     * Opens the account of the user with the verified card of the deal (applyDealNo): its name and ID, the trade
     * password (6 digits), the card (a new card of the user) and the states of an opened account (userState "3").
     */
    private Reply certify(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        JsonObject deal;
        synchronized (deals) {
            deal = deals.get(call.get("applyDealNo"));
        }
        if (deal == null || !deal.has("verified") || !deal.get("hboneNo").getAsString().equals(call.get("hboneNo"))) {
            return fail(call, "C4005", "请先验证银行预留手机号");
        }
        if (!call.get("tradePwd").matches("\\d{6}")) {
            return fail(call, "C2003", "交易密码须为6位数字");
        }
        JsonObject other = openedBy(call.get("idNo"));
        if (other != null && other != user) {
            return fail(call, "C2010", "该证件已开户");
        }
        JsonObject bank = Routes.find(routes.data.getAsJsonArray("banks"), "code", deal.get("bankCode").getAsString());
        synchronized (user) {
            user.addProperty("custName", call.get("custName"));
            user.addProperty("idType", "0");
            user.addProperty("idNo", call.get("idNo").toUpperCase());
            user.addProperty("tradePwd", call.get("tradePwd"));
            user.addProperty("paymentSign", call.get("paymentSign"));
            user.addProperty("accountState", "3");
            user.addProperty("userState", "3");
            JsonObject card = new JsonObject();
            card.addProperty("cardId", "C-" + user.get("hboneNo").getAsString() + "-" + (user.getAsJsonArray("cards").size() + 1));
            card.add("bankCode", bank.get("code"));
            card.add("bankName", bank.get("bankName"));
            card.add("bankAcct", deal.get("bankAcct"));
            card.add("limitPerDay", bank.get("limitPerDay"));
            card.add("mobile", deal.get("mobile"));
            user.getAsJsonArray("cards").add(card);
        }
        JsonObject body = new JsonObject();
        body.addProperty("userState", "3");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply updateAddress(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        if (call.get("address").trim().isEmpty()) {
            return fail(call, "C0001", "参数错误: address");
        }
        synchronized (user) {
            user.addProperty("address", call.get("address").trim());
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(""));
    }

    /**
     * The address edit (modifycustinfo: countryCode, provCode, cityCode, countyCode, addr): the country must be one of
     * data.json's countries and, for 中国, the province and city its regions and the county one of data.json's counties
     * of that city. The user gets the codes, their names and the address; the answer is ModifyCustInfoEntity's
     * updateState "1".
     */
    private Reply modifyCustInfo(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return fail(call, "C1001", "用户不存在");
        }
        if (!call.params.containsKey("addr")) {
            return modifyProfile(call, user);
        }
        String addr = call.get("addr").trim();
        if (addr.length() < 3 || addr.length() > 40) {
            return fail(call, "C0001", "参数错误: addr");
        }
        JsonObject country = Routes.find(routes.data.getAsJsonArray("countries"), "code", call.get("countryCode"));
        if (country == null) {
            return fail(call, "C0001", "参数错误: countryCode");
        }
        JsonObject prov = null;
        JsonObject city = null;
        JsonObject county = null;
        if ("CN".equals(call.get("countryCode"))) {
            for (JsonElement e : routes.data.getAsJsonArray("regions")) {
                if (e.getAsJsonObject().get("provCode").getAsString().equals(call.get("provCode"))) {
                    prov = e.getAsJsonObject();
                    for (JsonElement c : prov.getAsJsonArray("cities")) {
                        if (c.getAsJsonObject().get("cityCode").getAsString().equals(call.get("cityCode"))) {
                            city = c.getAsJsonObject();
                        }
                    }
                }
            }
            for (JsonElement e : routes.data.getAsJsonArray("counties")) {
                if (city != null && e.getAsJsonObject().get("cityCode").equals(city.get("cityCode"))
                        && e.getAsJsonObject().get("countyCode").getAsString().equals(call.get("countyCode"))) {
                    county = e.getAsJsonObject();
                }
            }
            if (county == null) {
                return fail(call, "C0001", "参数错误: provCode/cityCode/countyCode");
            }
        }
        synchronized (user) {
            user.addProperty("residenceCountry", call.get("countryCode"));
            user.add("residenceCountryMemo", country.get("name"));
            user.addProperty("provCode", prov == null ? "" : call.get("provCode"));
            user.add("provName", prov == null ? new JsonPrimitive("") : prov.get("provName"));
            user.addProperty("cityCode", city == null ? "" : call.get("cityCode"));
            user.add("cityName", city == null ? new JsonPrimitive("") : city.get("cityName"));
            user.addProperty("countyCode", county == null ? "" : call.get("countyCode"));
            user.add("countyName", county == null ? new JsonPrimitive("") : county.get("countyName"));
            user.addProperty("address", addr);
        }
        JsonObject body = new JsonObject();
        body.addProperty("updateState", "1");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * The profile's other fields (modifycustinfo without addr, AccountApi.modifyAccountInfo: vocation, nationality,
     * gender, birthday, idValidityEnd, idAlwaysValid): each one sent is kept under the member info's name for it; a
     * nationality must be one of data.json's countries, whose name is kept as nationalityMemo.
     */
    private Reply modifyProfile(Call call, JsonObject user) throws Exception {
        JsonObject country = Routes.find(routes.data.getAsJsonArray("countries"), "code", call.get("nationality"));
        if (call.params.containsKey("nationality") && country == null) {
            return fail(call, "C0001", "参数错误: nationality");
        }
        String[][] names = {{"vocation", "vocation"}, {"nationality", "nationality"}, {"gender", "gender"},
                {"birthday", "birthday"}, {"idValidityEnd", "idExpireTime"}, {"idAlwaysValid", "idAlwaysValidFlag"}};
        synchronized (user) {
            for (String[] name : names) {
                if (call.params.containsKey(name[0])) {
                    user.addProperty(name[1], call.get(name[0]));
                }
            }
            if (country != null) {
                user.add("nationalityMemo", country.get("name"));
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("updateState", "1");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }
}
