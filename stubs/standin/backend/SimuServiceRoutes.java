/*
 * The stand-in backend's private-fund services (stands for the trade and account servers' private-fund paths),
 * from data.json:
 * - querygroupkycquestions (trade; SmKycQuestionBody; hboneNo, examType): kycExam's questions in their six groups
 *   (jbxx, zcqk, tzjy, tzjh, tztd, xyzw; the options without their scores); 1002 for an unknown user.
 * - commitanswerscore (trade; KycCommitResult; hboneNo, examId, answers: question id to the chosen option): the
 *   total of the chosen options' scores and the level of kycExam's levels it reaches; the user's risk level, score
 *   and test date change with it, and the test is kept as the private-fund one (examType "1"; the next getrisklevel
 *   shows them). Every question must be answered with one of
 *   its options, and examId must be kycExam's (C1001 otherwise).
 * - queryriskfundresult (trade; RiskFundResultEntity; hboneNo): the user's funds (fundList, at their risk of
 *   data.json) and private products (highList, simuHoldings; a product without a risk counts as level 4) with their
 *   shares, those whose risk is above the user's level (the pages list them as beyond it); SIMU_V628_RECOMMENDFUND (SmKycRecommendBody; hboneNo, riskLevel) the private products whose risk (4 when
 *   none is given) the level reaches, with their last NAV and return since the first.
 * - queryBalEval (trade; SmConfigHomeItem; hboneNo): the allocation check: the user's holdings valued at their last
 *   NAV per asset class of propertyAllocation (balancePrimaryDetail, percent) against the weights for the user's
 *   risk level (primaryDetail), the ratings (diversification, trial and liquidity, 0-5 in halves) of both, a
 *   comment from the gap, and the count of other-channel assets entered; C1001 for an unknown user.
 *   SIMU_V638_ZCPEJY (SmConfigRecomBody; riskLevel as the page's slider chose it, tzje the sum in 万元): the
 *   weights of that level as the recommended allocation, in the form of queryBalEval's, its ratings, and a view that
 *   splits the sum by them; 1001 for a level the weights lack or a sum that is no number.
 * - The user's adviser (simuAdvisers): SIMU_V612_MYCONS (SimuCounselorBody; hboneNo) the adviser's card (1002 for a
 *   user without one); SIMU_TGMP_GETTGMPINFO (ConsInfo, parsed whole; consmobile: the user's mobile or hbone number)
 *   the adviser (success false for a user without one); getsdktoken (trade; CrmOtoBody; hboneNo) the call token of
 *   the user's double-recording room with the adviser's channel (userName, the adviser's name), empty when no
 *   recording waits (otoPending);
 *   queryexistunhandle (trade; CrmOtoBody) existUnHandle "1" while one waits.
 * - Messages: SIMU_V634_JZUPDATEMESSAGELIST (SmNetvalueUpdateBody; hboneNo, pageNum, perPage) one message per NAV
 *   point of the private products the user holds (simuHoldings) or watches (favorites "4"), newest first, with the
 *   change from the point before; SIMU_V724_USERQUESTIONNAIREMESSAGELIST (QuestionnaireListBody; pageNum, perPage)
 *   the questionnaires that have started (from), newest first. 1002 for an unknown user.
 * - The calendar: SIMU_V652_SIMUHMRLCAREPRODUCT (SmUserCalendarInstrestedProdBody; hboneNo, date) the held and
 *   watched private products, each with its NAV message of the day or else its last one; SIMU_V652_SIMUHMRLCARE
 *   CONTENT (SmUserCalendarInstrestedContentBody) the viewpoints of the people the user follows (simuPersonFollows)
 *   and the newest articles; SIMU_V652_SIMUHMRLFUNCTION (SmUserCalendarFuncInfoBody) simuCalendarFunctions.
 * - HIGH_ACCT_BALANCE (trade; SmHoldInfo; hboneNo): the user's private holdings (simuHoldings) valued at the last
 *   NAV.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

final class SimuServiceRoutes {

    private static final String[] GROUPS = {"jbxx", "zcqk", "tzjy", "tzjh", "tztd", "xyzw"};

    private final Routes routes;

    SimuServiceRoutes(Routes routes) {
        this.routes = routes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("querygroupkycquestions", this::kycQuestions);
        endpoints.put("commitanswerscore", this::kycCommit);
        endpoints.put("queryBalEval", this::balanceEval);
        endpoints.put("SIMU_V638_ZCPEJY", this::allocationForLevel);
        endpoints.put("queryriskfundresult", this::riskFundResult);
        endpoints.put("SIMU_V628_RECOMMENDFUND", this::recommendFunds);
        endpoints.put("SIMU_V612_MYCONS", this::myAdviser);
        endpoints.put("SIMU_TGMP_GETTGMPINFO", this::adviserInfo);
        endpoints.put("getsdktoken", this::sdkToken);
        endpoints.put("queryexistunhandle", this::unhandled);
        endpoints.put("SIMU_V634_JZUPDATEMESSAGELIST", this::navMessages);
        endpoints.put("SIMU_V724_USERQUESTIONNAIREMESSAGELIST", this::questionnaireMessages);
        endpoints.put("SIMU_V652_SIMUHMRLCAREPRODUCT", this::careProducts);
        endpoints.put("SIMU_V652_SIMUHMRLCARECONTENT", this::careContent);
        endpoints.put("SIMU_V652_SIMUHMRLFUNCTION", this::calendarFunctions);
        endpoints.put("HIGH_ACCT_BALANCE", this::privateBalance);
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private Reply kycQuestions(Call call) throws Exception {
        if (routes.user(call) == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject exam = routes.data.getAsJsonObject("kycExam");
        JsonObject body = new JsonObject();
        body.addProperty("examId", str(exam, "examId"));
        body.add("dataList", new JsonArray());
        for (String group : GROUPS) {
            JsonArray list = new JsonArray();
            for (JsonElement q : exam.getAsJsonObject("groups").getAsJsonArray(group)) {
                JsonObject question = Routes.pick(q.getAsJsonObject(), "questionId", "question");
                JsonArray options = new JsonArray();
                for (JsonElement o : q.getAsJsonObject().getAsJsonArray("options")) {
                    options.add(Routes.pick(o.getAsJsonObject(), "optionId", "optionChar", "optionDesc"));
                }
                question.add("options", options);
                list.add(question);
            }
            body.add(group + "List", list);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply kycCommit(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject exam = routes.data.getAsJsonObject("kycExam");
        if (!str(exam, "examId").equals(call.get("examId"))) {
            return Reply.trade(call, Reply.OK, "C1001", "问卷已更新，请重新测评", null);
        }
        JsonObject answers;
        try {
            answers = JsonParser.parseString(call.get("answers")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.trade(call, Reply.OK, "C1001", "请完成全部题目", null);
        }
        int score = 0;
        for (String group : GROUPS) {
            for (JsonElement q : exam.getAsJsonObject("groups").getAsJsonArray(group)) {
                JsonObject question = q.getAsJsonObject();
                JsonElement chosen = answers.get(str(question, "questionId"));
                String optionId = chosen == null ? "" : chosen.isJsonObject()
                        ? str(chosen.getAsJsonObject(), "optionId") : chosen.getAsString();
                JsonObject option = Routes.find(question.getAsJsonArray("options"), "optionId", optionId);
                if (option == null) {
                    return Reply.trade(call, Reply.OK, "C1001", "请完成全部题目", null);
                }
                score += option.get("score").getAsInt();
            }
        }
        String level = "1";
        for (JsonElement band : exam.getAsJsonArray("levels")) {
            if (score >= band.getAsJsonArray().get(0).getAsInt()) {
                level = band.getAsJsonArray().get(1).getAsString();
            }
        }
        user.addProperty("riskLevel", level);
        user.addProperty("riskScore", String.valueOf(score));
        user.addProperty("riskTestDate", Routes.today());
        user.addProperty("examType", "1");
        JsonObject answer = new JsonObject();
        answer.addProperty("score", String.valueOf(score));
        answer.addProperty("levelValue", level);
        JsonObject body = new JsonObject();
        body.add("answer", answer);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private static String rating(double value) {
        double r = Math.max(0, Math.min(5, Math.round(value * 2) / 2.0));
        return String.valueOf(r);
    }

    /** An asset class's recommended share (weight, in %) with the class's reason as its one sub-entry. */
    private static JsonObject recommended(JsonObject c, String weight) {
        JsonObject rec = new JsonObject();
        rec.addProperty("type", str(c, "code"));
        rec.addProperty("typeName", str(c, "name"));
        rec.addProperty("typeProp", weight);
        JsonObject reason = rec.deepCopy();
        reason.addProperty("recommendReason", str(c, "dec"));
        JsonArray sub = new JsonArray();
        sub.add(reason);
        rec.add("subDetail", sub);
        return rec;
    }

    private Reply balanceEval(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject allocation = routes.data.getAsJsonObject("propertyAllocation");
        JsonArray classes = allocation.getAsJsonArray("classes");
        double[] value = new double[classes.size()];
        double total = 0;
        for (JsonElement h : user.getAsJsonArray("holdings")) {
            JsonObject holding = h.getAsJsonObject();
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", str(holding, "fundCode"));
            if (fund == null) {
                continue;
            }
            JsonArray nav = fund.getAsJsonArray("nav");
            double amount = Double.parseDouble(str(holding, "shares"))
                    * Double.parseDouble(nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsString());
            for (int i = 0; i < classes.size(); i++) {
                for (JsonElement type : classes.get(i).getAsJsonObject().getAsJsonArray("types")) {
                    if (type.getAsString().equals(str(fund, "type"))) {
                        value[i] += amount;
                        total += amount;
                    }
                }
            }
        }
        String level = str(user, "riskLevel").isEmpty() ? "1" : str(user, "riskLevel");
        JsonArray weights = allocation.getAsJsonObject("weights").getAsJsonArray(level);
        JsonArray current = new JsonArray();
        JsonArray suggested = new JsonArray();
        double gap = 0;
        double cash = 0;
        int held = 0;
        for (int i = 0; i < classes.size(); i++) {
            JsonObject c = classes.get(i).getAsJsonObject();
            double share = total == 0 ? 0 : value[i] * 100 / total;
            double weight = Double.parseDouble(weights.get(i).getAsString());
            gap += Math.abs(share - weight);
            if (i == 0) {
                cash = share;
            }
            if (share > 0) {
                held++;
            }
            JsonObject now = new JsonObject();
            now.addProperty("type", str(c, "code"));
            now.addProperty("typeName", str(c, "name"));
            now.addProperty("typeProp", String.format(java.util.Locale.ROOT, "%.2f", share));
            now.add("subDetail", new JsonArray());
            current.add(now);
            suggested.add(recommended(c, weights.get(i).getAsString()));
        }
        JsonObject body = new JsonObject();
        body.addProperty("timePeriod", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        body.addProperty("yjgd", "按您的风险等级，建议股票策略占比" + weights.get(weights.size() - 1).getAsString()
                + "%，现金类资产占比" + weights.get(0).getAsString() + "%。");
        body.add("primaryDetail", suggested);
        body.add("balancePrimaryDetail", current);
        body.addProperty("confEval", total == 0 ? "暂无持仓，无法评估" : gap <= 40 ? "配置较为均衡" : "配置与建议偏离较大");
        body.addProperty("kfxdf", rating(held * 5.0 / classes.size()));
        body.addProperty("csydf", rating(5 - gap / 40));
        body.addProperty("ldxdf", rating(cash / 20));
        body.addProperty("tjkfxdf", "5.0");
        body.addProperty("tjcsydf", "5.0");
        body.addProperty("tjldxdf", rating(Double.parseDouble(weights.get(0).getAsString()) / 20));
        body.addProperty("externalAssetCount", String.valueOf(routes.externalAssets.count(call.get("hboneNo"))));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The allocation the weights of the asked level recommend, with the asked sum split by them. */
    private Reply allocationForLevel(Call call) {
        JsonObject allocation = routes.data.getAsJsonObject("propertyAllocation");
        JsonArray classes = allocation.getAsJsonArray("classes");
        JsonArray weights = allocation.getAsJsonObject("weights").getAsJsonArray(call.get("riskLevel"));
        java.math.BigDecimal sum;
        try {
            sum = new java.math.BigDecimal(call.get("tzje").trim());
        } catch (NumberFormatException e) {
            sum = null;
        }
        if (weights == null || sum == null) {
            return Reply.normal("1001", "参数错误", null);
        }
        JsonArray suggested = new JsonArray();
        StringBuilder view = new StringBuilder("按您选择的风险收益偏好，" + sum.toPlainString() + "万元建议配置：");
        for (int i = 0; i < classes.size(); i++) {
            JsonObject c = classes.get(i).getAsJsonObject();
            String weight = weights.get(i).getAsString();
            suggested.add(recommended(c, weight));
            java.math.BigDecimal part = sum.multiply(new java.math.BigDecimal(weight))
                    .divide(java.math.BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
            view.append(i == 0 ? "" : "，").append(str(c, "name")).append(part.toPlainString()).append("万元（")
                    .append(weight).append("%）");
        }
        JsonObject body = new JsonObject();
        body.addProperty("timePeriod", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        body.addProperty("yjgd", view.append("。").toString());
        body.addProperty("tjkfxdf", "5.0");
        body.addProperty("tjcsydf", "5.0");
        body.addProperty("tjldxdf", rating(Double.parseDouble(weights.get(0).getAsString()) / 20));
        body.add("primaryDetail", suggested);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private JsonObject adviserOf(String hboneNo) {
        return hboneNo.isEmpty() ? null : Routes.find(routes.data.getAsJsonArray("simuAdvisers"), "hboneNo", hboneNo);
    }

    private Reply myAdviser(Call call) {
        JsonObject a = adviserOf(call.get("hboneNo"));
        if (a == null) {
            return Reply.normal("1002", "暂无专属理财师", null);
        }
        JsonObject body = new JsonObject();
        body.addProperty("pictureUrl", routes.baseUrl + "img/simu/adviser_" + str(a, "conscode") + ".png");
        body.addProperty("consName", str(a, "consname"));
        body.addProperty("consPhone", str(a, "phone"));
        body.addProperty("consEmail", str(a, "email"));
        body.addProperty("consIntroduce", str(a, "character"));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply adviserInfo(Call call) {
        String key = call.get("consmobile");
        JsonObject user = Routes.find(routes.data.getAsJsonArray("users"), "mobile", key);
        if (user == null) {
            user = Routes.find(routes.data.getAsJsonArray("users"), "hboneNo", key);
        }
        JsonObject a = user == null ? null : adviserOf(str(user, "hboneNo"));
        JsonObject o = new JsonObject();
        o.add("common", Reply.common(Reply.OK, ""));
        o.addProperty("code", a == null ? "1002" : Reply.OK);
        o.addProperty("success", a != null);
        if (a != null) {
            JsonObject bean = Routes.pick(a, "conscode", "consname", "position", "character");
            bean.addProperty("picaddr", routes.baseUrl + "img/simu/adviser_" + str(a, "conscode") + ".png");
            bean.addProperty("bitimg", routes.baseUrl + "img/simu/adviser_big_" + str(a, "conscode") + ".png");
            bean.addProperty("showPosition", "1");
            o.add("data", bean);
            o.addProperty("h5Url", routes.baseUrl + "simu/adviser/" + str(a, "conscode"));
        }
        return Reply.json(o);
    }

    private Reply sdkToken(Call call) throws Exception {
        if (routes.user(call) == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject a = adviserOf(call.get("hboneNo"));
        JsonObject model = new JsonObject();
        boolean waiting = a != null && a.has("otoPending") && a.get("otoPending").getAsBoolean();
        model.addProperty("token", waiting ? "oto-" + call.get("hboneNo") + "-" + str(a, "conscode") : "");
        model.addProperty("userName", waiting ? str(a, "consname") : "");
        JsonObject body = new JsonObject();
        body.add("getSdkTokenModel", model);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private Reply unhandled(Call call) throws Exception {
        if (routes.user(call) == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonObject a = adviserOf(call.get("hboneNo"));
        boolean waiting = a != null && a.has("otoPending") && a.get("otoPending").getAsBoolean();
        JsonObject model = new JsonObject();
        model.addProperty("existUnHandle", waiting ? "1" : "0");
        JsonObject body = new JsonObject();
        body.add("queryExistUnHandleModel", model);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private static int num(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The private products the user holds, then those watched, each once. */
    private java.util.List<JsonObject> myProducts(JsonObject user) {
        java.util.Set<String> codes = new java.util.LinkedHashSet<>();
        if (user.has("simuHoldings")) {
            for (JsonElement e : user.getAsJsonArray("simuHoldings")) {
                codes.add(str(e.getAsJsonObject(), "fundCode"));
            }
        }
        codes.addAll(FavoriteRoutes.watched(user, "4"));
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (String code : codes) {
            JsonObject p = Routes.find(routes.data.getAsJsonArray("simuProducts"), "code", code);
            if (p != null) {
                out.add(p);
            }
        }
        return out;
    }

    private static String day(String yyyymmdd) {
        return yyyymmdd.length() == 8 ? yyyymmdd.substring(0, 4) + "-" + yyyymmdd.substring(4, 6) + "-" + yyyymmdd.substring(6) : yyyymmdd;
    }

    /** The NAV point i of a product as a NetvalueItem, with the change from the point before it (percent). */
    private static JsonObject navItem(JsonObject p, int i) {
        JsonArray nav = p.getAsJsonArray("nav");
        JsonArray point = nav.get(i).getAsJsonArray();
        JsonObject o = new JsonObject();
        o.addProperty("jjdm", str(p, "code"));
        o.addProperty("jjjc", str(p, "name"));
        o.addProperty("jzrq", point.get(0).getAsString());
        o.addProperty("jjjz", point.get(1).getAsString());
        if (i > 0) {
            double before = Double.parseDouble(nav.get(i - 1).getAsJsonArray().get(1).getAsString());
            double now = Double.parseDouble(point.get(1).getAsString());
            o.addProperty("jjzf", String.format(java.util.Locale.ROOT, "%.2f", (now - before) * 100 / before));
        } else {
            o.addProperty("jjzf", "");
        }
        o.addProperty("cpfl", "4");
        o.addProperty("time", day(point.get(0).getAsString()));
        return o;
    }

    private Reply navMessages(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonObject p : myProducts(user)) {
            for (int i = 0; i < p.getAsJsonArray("nav").size(); i++) {
                items.add(navItem(p, i));
            }
        }
        items.sort(java.util.Comparator.comparing((JsonObject o) -> str(o, "jzrq")).reversed());
        JsonObject body = new JsonObject();
        body.addProperty("title", "净值更新提醒");
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("resultList", SimuContentRoutes.page(items, num(call.get("pageNum"), 1), num(call.get("perPage"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply questionnaireMessages(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonElement e : routes.data.getAsJsonArray("questionnaires")) {
            JsonObject q = e.getAsJsonObject();
            if (str(q, "from").compareTo(Routes.today()) > 0) {
                continue;
            }
            JsonObject o = Routes.pick(q, "title", "content", "url");
            o.addProperty("date", day(str(q, "from")));
            items.add(o);
        }
        items.sort(java.util.Comparator.comparing((JsonObject o) -> str(o, "date")).reversed());
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(items.size()));
        body.add("resultList", SimuContentRoutes.page(items, num(call.get("pageNum"), 1), num(call.get("perPage"), 20)));
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply careProducts(Call call) {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : myProducts(user)) {
            JsonArray nav = p.getAsJsonArray("nav");
            int index = nav.size() - 1;
            for (int i = 0; i < nav.size(); i++) {
                if (nav.get(i).getAsJsonArray().get(0).getAsString().equals(call.get("date"))) {
                    index = i;
                }
            }
            JsonObject point = navItem(p, index);
            JsonObject msg = new JsonObject();
            msg.addProperty("type", "1");
            msg.addProperty("text", "净值更新");
            msg.addProperty("jjjz", str(point, "jjjz"));
            msg.addProperty("jzrq", str(point, "jzrq"));
            msg.addProperty("jzdw", "元");
            msg.addProperty("jjhb", str(point, "jjzf"));
            msg.addProperty("hmpj", "");
            msg.addProperty("contentUrl", "");
            JsonArray messages = new JsonArray();
            messages.add(msg);
            JsonObject item = new JsonObject();
            item.addProperty("jjdm", str(p, "code"));
            item.addProperty("jjjc", str(p, "name"));
            item.addProperty("cpfl", "4");
            item.addProperty("fav", "1");
            item.add("messageList", messages);
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(list.size()));
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply careContent(Call call) {
        if (routes.user(call) == null) {
            return Reply.normal("1002", "用户不存在", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement f : routes.data.getAsJsonArray("simuPersonFollows")) {
            if (!call.get("hboneNo").equals(str(f.getAsJsonObject(), "hboneNo"))) {
                continue;
            }
            String personId = str(f.getAsJsonObject(), "personId");
            JsonObject person = Routes.find(routes.data.getAsJsonArray("simuPersons"), "personId", personId);
            for (JsonElement v : routes.data.getAsJsonArray("simuPersonViews")) {
                JsonObject view = v.getAsJsonObject();
                if (personId.equals(str(view, "personId"))) {
                    JsonObject o = Routes.pick(view, "title", "summary");
                    o.addProperty("type", "1");
                    o.addProperty("name", person == null ? "" : str(person, "name"));
                    o.addProperty("contentUrl", routes.baseUrl + "simu/person/view/" + str(view, "contentId"));
                    o.addProperty("contentType", "GD");
                    list.add(o);
                }
            }
        }
        for (JsonElement a : routes.data.getAsJsonArray("simuArticles")) {
            JsonObject article = a.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("type", "2");
            o.addProperty("name", str(article, "label"));
            o.addProperty("title", str(article, "title"));
            o.addProperty("summary", str(article, "desc"));
            o.addProperty("contentUrl", str(article, "url"));
            o.addProperty("contentType", str(article, "type"));
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", String.valueOf(list.size()));
        body.add("dataList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply calendarFunctions(Call call) {
        JsonObject f = routes.data.getAsJsonObject("simuCalendarFunctions");
        JsonObject body = new JsonObject();
        body.add("banner", routes.images(f.get("banner")));
        body.add("dataList", f.getAsJsonArray("items").deepCopy());
        return Reply.normal(Reply.OK, "成功", body);
    }

    private Reply privateBalance(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        JsonArray funds = new JsonArray();
        if (user.has("simuHoldings")) {
            for (JsonElement e : user.getAsJsonArray("simuHoldings")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject p = Routes.find(routes.data.getAsJsonArray("simuProducts"), "code", str(h, "fundCode"));
                if (p == null) {
                    continue;
                }
                JsonArray nav = p.getAsJsonArray("nav");
                double value = Double.parseDouble(str(h, "shares"))
                        * Double.parseDouble(nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsString());
                JsonObject o = new JsonObject();
                o.addProperty("fundCode", str(p, "code"));
                o.addProperty("fundNameAbbr", str(p, "name"));
                o.addProperty("productType", "4");
                o.addProperty("fundAsset", String.format(java.util.Locale.ROOT, "%.2f", value));
                funds.add(o);
            }
        }
        JsonObject body = new JsonObject();
        body.add("funds", funds);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private static final String[] RISK_MEMO = {"", "低风险", "中低风险", "中风险", "中高风险", "高风险"};

    private static String productRisk(JsonObject p) {
        return p.has("risk") ? str(p, "risk") : "4";
    }

    private Reply riskFundResult(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
        }
        int level = num(str(user, "riskLevel"), 0);
        JsonArray funds = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject f = Routes.find(routes.data.getAsJsonArray("funds"), "code", str(h, "fundCode"));
            if (f == null || num(str(f, "risk"), 0) <= level) {
                continue;
            }
            funds.add(fundEntity(str(f, "code"), str(f, "name"), str(h, "shares"), str(f, "risk")));
        }
        JsonArray high = new JsonArray();
        if (user.has("simuHoldings")) {
            for (JsonElement e : user.getAsJsonArray("simuHoldings")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject p = Routes.find(routes.data.getAsJsonArray("simuProducts"), "code", str(h, "fundCode"));
                if (p != null && num(productRisk(p), 0) > level) {
                    high.add(fundEntity(str(p, "code"), str(p, "name"), str(h, "shares"), productRisk(p)));
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("fundList", funds);
        body.add("groupList", new JsonArray());
        body.add("highList", high);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    private static JsonObject fundEntity(String code, String name, String shares, String risk) {
        JsonObject o = new JsonObject();
        o.addProperty("fundCode", code);
        o.addProperty("fundName", name);
        o.addProperty("balanceVol", shares);
        o.addProperty("unConfirmedVol", "0");
        o.addProperty("unConfirmedAmt", "0");
        o.addProperty("fundRiskLevel", risk);
        int level = num(risk, 0);
        o.addProperty("fundRiskLevelMemo", level > 0 && level < RISK_MEMO.length ? RISK_MEMO[level] : "");
        return o;
    }

    private Reply recommendFunds(Call call) {
        int level = num(call.get("riskLevel"), 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("simuProducts")) {
            JsonObject p = e.getAsJsonObject();
            if (num(productRisk(p), 4) > level) {
                continue;
            }
            JsonArray nav = p.getAsJsonArray("nav");
            double first = Double.parseDouble(nav.get(0).getAsJsonArray().get(1).getAsString());
            double last = Double.parseDouble(nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("fxdj", productRisk(p));
            o.addProperty("jjdm", str(p, "code"));
            o.addProperty("jjjc", str(p, "name"));
            o.addProperty("jjfl", str(p, "strategy"));
            o.addProperty("cpfl", "4");
            o.addProperty("hmdp", "");
            o.addProperty("clylzf", String.format(java.util.Locale.ROOT, "%.2f", (last - first) * 100 / first));
            o.addProperty("jjjz", nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsString());
            o.addProperty("jzrq", nav.get(nav.size() - 1).getAsJsonArray().get(0).getAsString());
            o.addProperty("hs300zf", "");
            o.addProperty("tzqx", "");
            o.addProperty("yjbjjz", "");
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("fundList", list);
        return Reply.normal(Reply.OK, "成功", body);
    }
}
