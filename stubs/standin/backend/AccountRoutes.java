/*
 * The stand-in backend's account endpoints (stands for the account servers' logic): the trade paths that the app's
 * AccountApi names (member info, bank cards, risk level, piggy tasks, account state, activity info, the adviser of a
 * channel, the account of a piggy-bank customer number; registration: the verification code, the new account, the private-fund adviser's call-back;
 * the SMS-code login, which opens an account for a new number; the qualified-investor confirmation), answered in
 * the trade envelope, and the user labels (MAIN_USERLABELINFO), a protobuf UserLabelInfo.
 * Each answer is read from the user of data.json that hboneNo names; an unknown or missing user gets the envelope's
 * failure C1001 (the app then clears what it holds of that user), the labels a common code other than "0000".
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

final class AccountRoutes {

    /** A risk test holds this many years from its date; after that the user must take it again. */
    static final int RISK_TEST_YEARS = 2;

    private static final String[] RISK_NAMES = {"", "保守型", "稳健型", "平衡型", "成长型", "进取型"};

    private final Routes routes;

    AccountRoutes(Routes routes) {
        this.routes = routes;
        this.codes = routes.smsCodes;
    }

    void register(Map<String, Routes.Endpoint> endpoints) {
        endpoints.put("membercustinfo", this::memberInfo);
        endpoints.put("queryCustBankCards", this::bankCards);
        endpoints.put("getrisklevel", this::riskLevel);
        endpoints.put("confirminvestor", this::confirmInvestor);
        endpoints.put("taskInfo", this::tasks);
        endpoints.put("queryaccountstate", this::accountState);
        endpoints.put("queryactivitycustinfo", this::activityInfo);
        endpoints.put("queryconscode", this::adviserOfChannel);
        endpoints.put("MAIN_USERLABELINFO", this::labels);
        endpoints.put("sendregistervcode", this::sendRegisterCode);
        endpoints.put("register", this::register);
        endpoints.put("simuprecontract", this::simuPreContract);
        endpoints.put("hboneatob", this::hboneOfCustomer);
        endpoints.put("sendloginvcode", this::sendLoginCode);
        endpoints.put("loginbyvcode", this::loginByCode);
        endpoints.put("queryloginpwdstate", this::loginPwdState);
        endpoints.put("antimoneyinfo", this::antiMoneyInfo);
        endpoints.put("signprotocol", this::signQuickSell);
        endpoints.put("bindouteracct", this::bindOuterAccount);
        endpoints.put("outeracctlogin", this::outerAccountLogin);
        endpoints.put("bindthirdacct", this::bindThirdAccount);
        endpoints.put("cancelloginmobile", this::closeAccount);
        endpoints.put("sendactivevcode", this::sendActivationCode);
        endpoints.put("checkactivevcode", this::checkActivationCode);
        endpoints.put("activateaccount", this::activate);
        endpoints.put("activeaccount", this::activate);
        endpoints.put("active", this::activate);
        endpoints.put("querymobileverinfo", this::mobileHolder);
        endpoints.put("sendmobileverifyvcode", this::sendLoginCode);
        endpoints.put("smsverifylogin", this::verifiedLogin);
        endpoints.put("checkregistervcode", this::checkRegisterCode);
        endpoints.put("checkcust", this::checkCust);
        endpoints.put("querypersonalinfo", this::personalInfo);
        endpoints.put("modifypersonalinfo", this::modifyPersonalInfo);
        endpoints.put("modifymobile", this::modifyMobile);
        endpoints.put("queryuserlevel", this::userLevel);
        endpoints.put("receiveupgradebeans", this::receiveUpgradeBeans);
        endpoints.put("queryupgradefund", this::upgradeFund);
    }

    private static Reply unknownUser(Call call) throws Exception {
        return Reply.trade(call, Reply.OK, "C1001", "用户不存在", null);
    }

    /**
     * The member record (CustInf) in the parts asked for: needCustInfo the person and the risk test,
     * needBindInfo the bound cards; the account states and the passwords' and the mobile's check states always (the
     * app's login asks without needSecurityInfo, keeps each field of each answer, UserCache.copyUserInf, and its
     * trade checks read the trade password's state from that).
     */
    private Reply memberInfo(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject body = Routes.pick(user, "accountState", "userState");
        if ("1".equals(call.get("needCustInfo"))) {
            for (Map.Entry<String, JsonElement> e : Routes.pick(user, "idType", "idNo", "custName", "nickName", "mobile", "email",
                    "address", "residenceCountry", "residenceCountryMemo", "provCode", "provName", "cityCode", "cityName",
                    "countyCode", "countyName", "gender", "birthday", "investorType", "finaDirect", "identityUpload", "incLevel",
                    "nationality", "nationalityMemo", "vocation", "idExpireTime", "idAlwaysValidFlag").entrySet()) {
                body.add(e.getKey(), e.getValue());
            }
            if (user.has("idType")) {
                body.addProperty("idTypeMemo", idTypeMemo(user));
            }
            body.addProperty("isTradeSucceed", user.getAsJsonArray("holdings").size() > 0 ? "1" : "0");
            body.add("outerAccountStatusModels", outerAccounts(user));
            body.addProperty("bindBankCount", String.valueOf(user.getAsJsonArray("cards").size()));
            putRisk(body, user);
        }
        if ("1".equals(call.get("needBindInfo"))) {
            body.addProperty("bindBankCount", String.valueOf(user.getAsJsonArray("cards").size()));
            body.addProperty("isBindWeixin", outerAccounts(user).size() > 0 ? "1" : "0");
        }
        body.addProperty("existPassword", !user.get("loginPwd").getAsString().isEmpty());
        body.addProperty("txPasswordState", user.get("tradePwd").getAsString().isEmpty() ? "0" : "1");
        body.addProperty("mobileVrfyStat", user.get("mobile").getAsString().isEmpty() ? "0" : "1");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * Whether the login password was changed elsewhere since the saved login (UserPasswordChanged): the user's
     * loginPwdModified flag ("1" once a change was made), "0" when none was.
     */
    private Reply loginPwdState(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject body = new JsonObject();
        body.addProperty("ismodifyloginpassword", user.has("loginPwdModified") ? user.get("loginPwdModified").getAsString() : "0");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * The anti-money-laundering checks before a trade (TradeAccessBean): the server asks for all three
     * (ccmsParamBean); the ID is valid until the user's idValidDate (yyyyMMdd; none: valid), the ID images are on
     * file for an opened account (userState "3", AccountOpenUtil.isAccountOpened), and the profile is complete with an address.
     */
    private Reply antiMoneyInfo(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject body = new JsonObject();
        body.addProperty("idValidityFlag", !user.has("idValidDate")
                || user.get("idValidDate").getAsString().compareTo(Routes.today()) >= 0 ? "1" : "0");
        body.addProperty("idImageUploadStatus", "3".equals(user.get("userState").getAsString()) ? "1" : "0");
        body.addProperty("custInfoCompleteStat", !user.has("address") || user.get("address").getAsString().isEmpty() ? "0" : "1");
        JsonObject required = new JsonObject();
        required.addProperty("ccmsIdValidityFlag", "1");
        required.addProperty("ccmsIdImageUploadStatus", "1");
        required.addProperty("ccmsCustInfoCompleteStat", "1");
        body.add("ccmsParamBean", required);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** Signing the quick-redemption service agreement (SimpleDto): kept on the user (quickSellSigned "1"). */
    private Reply signQuickSell(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        synchronized (user) {
            user.addProperty("quickSellSigned", "1");
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(""));
    }

    /**
     * The user's cards (CustCards.bankCardList, the number masked and in full), the first the default, able to pay, verified
     * and authenticated unless data.json says otherwise, a bank card (payMentType "0"); each with the cash balance it holds,
     * all of it available (totalAmt, availAmt: the money-market holdings paid by it at their last NAV) and that balance's
     * income (totalIncome: the user's piggyIncomes of its bank).
     */
    private Reply bankCards(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject card = Routes.pick(c, "bankCode", "bankName", "limitPerTime", "limitPerDay", "provCode", "provName", "cityCode", "cityName", "mobileBank");
            String acct = c.get("bankAcct").getAsString();
            card.addProperty("custBankId", c.get("cardId").getAsString());
            card.addProperty("bankAcct", mask(acct, 4, 4));
            card.addProperty("bankAcctFull", acct);
            card.addProperty("bankAcctPre", acct.substring(0, 4));
            card.addProperty("acctIdentifyStat", CardAuthRoutes.identifyStat(c));
            card.addProperty("bankAcctVrfyStat", CardAuthRoutes.vrfyStat(c));
            card.addProperty("paySign", c.has("paySign") ? c.get("paySign").getAsInt() : 2);
            card.addProperty("quotaIncreaseFlag", CardAuthRoutes.canRaise(routes.data, c) ? "1" : "0");
            card.addProperty("defaultFlag", list.size() == 0 ? 1 : 0);
            card.addProperty("payMentType", "0");
            BigDecimal balance = routes.cashOn(user, c.get("cardId").getAsString());
            BigDecimal income = BigDecimal.ZERO;
            for (JsonElement i : routes.data.getAsJsonArray("piggyIncomes")) {
                if (i.getAsJsonObject().get("hboneNo").getAsString().equals(user.get("hboneNo").getAsString())
                        && i.getAsJsonObject().get("bankCode").getAsString().equals(c.get("bankCode").getAsString())) {
                    income = income.add(new BigDecimal(i.getAsJsonObject().get("income").getAsString()));
                }
            }
            card.addProperty("totalAmt", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
            card.addProperty("availAmt", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
            card.addProperty("totalIncome", income.setScale(2, RoundingMode.HALF_UP).toPlainString());
            list.add(card);
        }
        JsonObject body = new JsonObject();
        body.add("bankCardList", list);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * The user's risk level (RiskLevel), whether the test is taken and still holds, and whether the user is a
     * qualified investor (investorFlag "1", none before the user confirmed it).
     */
    private Reply riskLevel(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject body = Routes.pick(user, "investorType", "investorFlag");
        putRisk(body, user);
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * The qualified-investor survey's confirmation (InvestorResult): states, the survey's conditions "1"/"0" each,
     * comma separated; one ticked makes the user a qualified investor, kept on the user (investorFlag "1"), with
     * updateFlag "1"; none ticked changes nothing (updateFlag "0").
     */
    private Reply confirmInvestor(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        boolean confirmed = Arrays.asList(call.get("states").split(",")).contains("1");
        if (confirmed) {
            synchronized (user) {
                user.addProperty("investorFlag", "1");
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("updateFlag", confirmed ? "1" : "0");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The piggy tasks the user has not done yet (a list of HbBeanItem). */
    private Reply tasks(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonArray open = new JsonArray();
        for (JsonElement e : routes.data.getAsJsonArray("piggyTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (!user.getAsJsonArray("tasksDone").contains(t.get("taskId"))) {
                open.add(Routes.pick(t, "taskId", "taskScore"));
            }
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, open);
    }

    /** Whose the account is (AccountState.accountState). */
    private Reply accountState(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, Routes.pick(user, "accountState"));
    }

    /** The user's standing for the activities (ActivityCustomInfo): traded, card bound, account opened when. */
    private Reply activityInfo(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        boolean traded = user.getAsJsonArray("holdings").size() > 0;
        JsonObject body = Routes.pick(user, "custNo");
        body.addProperty("isTradeSucceed", traded ? "1" : "0");
        body.addProperty("nonMoneyFundTradeFlag", nonMoneyFundHeld(user) ? "1" : "0");
        body.addProperty("isBinded", user.getAsJsonArray("cards").size() > 0 ? "1" : "0");
        body.addProperty("openAccountDate", user.get("openDate").getAsString());
        body.addProperty("serverTime", new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime()));
        body.addProperty("weiXinbind", "0");
        body.addProperty("abBeanNum", beans(routes.data, user));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The adviser who serves a channel (UserConsInfo): common.responseCode "1" when one does, else "0". */
    private Reply adviserOfChannel(Call call) throws Exception {
        if (call.get("channel").isEmpty()) {
            return Reply.trade(call, Reply.OK, "C0001", "参数错误: channel", null);
        }
        for (JsonElement e : routes.data.getAsJsonArray("advisors")) {
            JsonObject a = e.getAsJsonObject();
            if (a.getAsJsonArray("channels").contains(new JsonPrimitive(call.get("channel")))) {
                JsonObject body = Routes.pick(a, "conscode", "consname");
                body.add("common", Reply.common("1", ""));
                return Reply.trade(call, Reply.OK, Reply.OK, null, body);
            }
        }
        JsonObject body = new JsonObject();
        body.add("common", Reply.common("0", "该渠道无理财师"));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The user's labels (UserLabelInfo.labelList), each with its name and class from data.json. */
    private Reply labels(Call call) throws Exception {
        String[] cls = {"com.evlavo.fund.user.proto.UserLabelInfoProtos$UserLabelInfo"};
        JsonObject user = routes.user(call);
        if (user == null) {
            return Reply.proto(Routes.wrap(Reply.common("1002", "用户不存在")), cls);
        }
        JsonObject o = Routes.wrap(Reply.common(Reply.OK, ""));
        o.addProperty("hbone", user.get("hboneNo").getAsString());
        o.addProperty("concustNo", user.get("custNo").getAsString());
        JsonArray list = new JsonArray();
        for (JsonElement code : user.getAsJsonArray("labels")) {
            JsonObject label = Routes.find(routes.data.getAsJsonArray("userLabels"), "code", code.getAsString());
            if (label != null) {
                list.add(label);
            }
        }
        o.add("labelList", list);
        return Reply.proto(o, cls);
    }

    /** The hbone number of the account that a customer number (custNo) belongs to (HbOneAToBResult). */
    private Reply hboneOfCustomer(Call call) throws Exception {
        JsonObject user = Routes.find(routes.data.getAsJsonArray("users"), "custNo", call.get("custNo"));
        if (user == null) {
            return unknownUser(call);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, Routes.pick(user, "hboneNo"));
    }

    /** The verification codes sent, by mobile: the code and until when (ms) it holds. */
    private final Map<String, Object[]> codes;

    /**
     * Sends a registration code to a mobile (an 11-digit number starting with 1) that no user has yet: the test
     * servers' code of data.json (app.smsCode, the one the debug build fills in), valid app.smsCodeMinutes; no SMS
     * leaves here, the log says what was sent.
     */
    private Reply sendRegisterCode(Call call) throws Exception {
        String mobile = call.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.trade(call, Reply.OK, "C2004", "手机号格式不正确", null);
        }
        JsonObject holder = Routes.find(routes.data.getAsJsonArray("users"), "mobile", mobile);
        if (holder != null && !holder.has("activeType")) {
            return Reply.trade(call, Reply.OK, "A1200", "该手机号已注册", null);
        }
        routes.sendCode(mobile);
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(""));
    }

    /**
     * Registers a mobile with the code sent to it (still valid) and a login password of 6 to 20 letters and digits,
     * both present: a new user (data.json's next hbone number, no cards, holdings or risk test), whose hbone number
     * is the reply's body. The code is used up.
     */
    private Reply register(Call call) throws Exception {
        String mobile = call.get("mobile");
        if (!routes.codeHolds(mobile, call.get("verifyCode"))) {
            return Reply.trade(call, Reply.OK, "C2002", "验证码错误或已过期", null);
        }
        String pwd = call.get("loginPwd");
        if (!pwd.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}")) {
            return Reply.trade(call, Reply.OK, "C2003", "登录密码须为6-20位字母和数字组合", null);
        }
        String tradePwd = call.get("tradePwd");
        if (!tradePwd.isEmpty() && !tradePwd.matches("\\d{6}")) {
            return Reply.trade(call, Reply.OK, "C2006", "交易密码须为6位数字", null);
        }
        JsonObject user = new JsonObject();
        synchronized (codes) {
            JsonArray users = routes.data.getAsJsonArray("users");
            JsonObject holder = Routes.find(users, "mobile", mobile);
            if (holder != null) {
                return holder.has("activeType") ? Reply.trade(call, Reply.OK, "A1205", "您的账户需要激活", null)
                        : Reply.trade(call, Reply.OK, "A1200", "该手机号已注册", null);
            }
            JsonObject app = routes.data.getAsJsonObject("app");
            String hboneNo = app.get("nextHboneNo").getAsString();
            app.addProperty("nextHboneNo", String.valueOf(Long.parseLong(hboneNo) + 1));
            user.addProperty("hboneNo", hboneNo);
            user.addProperty("custNo", "1" + hboneNo.substring(1));
            user.addProperty("mobile", mobile);
            user.addProperty("loginPwd", pwd);
            user.addProperty("tradePwd", tradePwd);
            if (!call.get("idNo").isEmpty()) {
                // the older registration opens the account with the person's name and id card number
                user.addProperty("custName", call.get("custName"));
                user.addProperty("idType", "0");
                user.addProperty("idNo", call.get("idNo"));
            }
            user.addProperty("riskLevel", "1");
            user.addProperty("accountState", "1");
            user.addProperty("openDate", Routes.today());
            for (String list : new String[]{"labels", "tasksDone", "questionnairesDone", "cards", "holdings"}) {
                user.add(list, new JsonArray());
            }
            // a new list, so that the calls reading the old one meanwhile are not disturbed
            JsonArray grown = new JsonArray();
            grown.addAll(users);
            grown.add(user);
            routes.data.add("users", grown);
            codes.remove(mobile);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, user.get("hboneNo"));
    }

    /** Asks the adviser (consCode, one of data.json's advisors) to call the user back; both must exist. */
    private Reply simuPreContract(Call call) throws Exception {
        if (routes.user(call) == null) {
            return unknownUser(call);
        }
        if (Routes.find(routes.data.getAsJsonArray("advisors"), "conscode", call.get("consCode")) == null) {
            return Reply.trade(call, Reply.OK, "C3001", "理财师不存在", null);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(""));
    }

    /**
     * The risk level and its name; isTestRisk "1" once tested, isTestExpire "1" when the test is too old, examType "1"
     * when the test was the private-fund KYC test (what RiskLevel.isTestSM reads).
     */
    private static void putRisk(JsonObject body, JsonObject user) throws ParseException {
        String tested = user.has("riskTestDate") ? user.get("riskTestDate").getAsString() : "";
        body.addProperty("isTestRisk", tested.isEmpty() ? "0" : "1");
        if (tested.isEmpty()) {
            return;
        }
        int level = user.get("riskLevel").getAsInt();
        body.addProperty("custRiskLevel", String.valueOf(level));
        body.addProperty("custRiskLevelStr", RISK_NAMES[level]);
        body.addProperty("custRiskLevelMemo", RISK_NAMES[level]);
        if (user.has("riskScore")) {
            // the score of the user's last private-fund KYC test (SimuServiceRoutes' commitanswerscore)
            body.addProperty("riskToleranceScore", user.get("riskScore").getAsString());
        }
        body.addProperty("isTestExpire", riskTestExpired(tested, Calendar.getInstance()) ? "1" : "0");
        if (user.has("examType")) {
            body.add("examType", user.get("examType"));
        }
    }

    /** A test taken on the day (yyyyMMdd) has expired once RISK_TEST_YEARS have passed by the day given. */
    static boolean riskTestExpired(String testDay, Calendar now) throws ParseException {
        Calendar until = Calendar.getInstance();
        until.setTime(new SimpleDateFormat("yyyyMMdd").parse(testDay));
        until.add(Calendar.YEAR, RISK_TEST_YEARS);
        return !now.before(until);
    }

    /** The beans the user has earned: the scores of the piggy tasks done. */
    static int beans(JsonObject data, JsonObject user) {
        int score = 0;
        for (JsonElement e : data.getAsJsonArray("piggyTasks")) {
            if (user.getAsJsonArray("tasksDone").contains(e.getAsJsonObject().get("taskId"))) {
                score += e.getAsJsonObject().get("taskScore").getAsInt();
            }
        }
        return score;
    }

    private boolean nonMoneyFundHeld(JsonObject user) {
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code",
                    e.getAsJsonObject().get("fundCode").getAsString());
            if (fund != null && !"hb".equals(fund.get("type").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Keeps the first and last characters given and stars the rest, as the servers show card numbers. */
    static String mask(String s, int head, int tail) {
        if (s.length() <= head + tail) {
            return s;
        }
        StringBuilder b = new StringBuilder(s.substring(0, head));
        for (int i = head; i < s.length() - tail; i++) {
            b.append('*');
        }
        return b.append(s.substring(s.length() - tail)).toString();
    }

    /** Sends a login code to a mobile (11 digits starting with 1), registered or not: messageState "1". */
    private Reply sendLoginCode(Call call) throws Exception {
        String mobile = call.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.trade(call, Reply.OK, "C2004", "手机号格式不正确", null);
        }
        routes.sendCode(mobile);
        JsonObject body = new JsonObject();
        body.addProperty("messageState", "1");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * Logs a mobile in with the code sent to it (still valid; used up): the user of that mobile (operationState
     * "2"), or, for a number no user has, a new account opened by this login (operationState "1", openState "1",
     * no login password yet). loginState "1", the hbone number and the server time.
     */
    private Reply loginByCode(Call call) throws Exception {
        String mobile = call.get("mobile");
        JsonObject body = new JsonObject();
        synchronized (codes) {
            if (!routes.codeHolds(mobile, call.get("verifyCode"))) {
                return Reply.trade(call, Reply.OK, "C2002", "验证码错误或已过期", null);
            }
            codes.remove(mobile);
            JsonObject user = Routes.find(routes.data.getAsJsonArray("users"), "mobile", mobile);
            if (user == null) {
                user = newUser(mobile);
                body.addProperty("operationState", "1");
                body.addProperty("openState", "1");
            } else {
                body.addProperty("operationState", "2");
            }
            body.addProperty("loginState", "1");
            body.add("hboneNo", user.get("hboneNo"));
        }
        body.addProperty("nowdate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * A new user of a mobile with no login password yet (an account opened by an SMS-code login or an outer
     * account's bind): data.json's next hbone number, no cards, holdings or risk test. Called holding codes.
     */
    private JsonObject newUser(String mobile) {
        JsonObject app = routes.data.getAsJsonObject("app");
        String hboneNo = app.get("nextHboneNo").getAsString();
        app.addProperty("nextHboneNo", String.valueOf(Long.parseLong(hboneNo) + 1));
        JsonObject user = new JsonObject();
        user.addProperty("hboneNo", hboneNo);
        user.addProperty("custNo", "1" + hboneNo.substring(1));
        user.addProperty("mobile", mobile);
        user.addProperty("loginPwd", "");
        user.addProperty("tradePwd", "");
        user.addProperty("riskLevel", "1");
        user.addProperty("accountState", "1");
        user.addProperty("openDate", Routes.today());
        for (String list : new String[]{"labels", "tasksDone", "questionnairesDone", "cards", "holdings"}) {
            user.add(list, new JsonArray());
        }
        // a new list, so that the calls reading the old one meanwhile are not disturbed
        JsonArray grown = new JsonArray();
        grown.addAll(routes.data.getAsJsonArray("users"));
        grown.add(user);
        routes.data.add("users", grown);
        return user;
    }

    // ---- outer (WeChat) accounts: a user's "outerAccounts" [{outerSysType, outerAcct, openId}], kept per user

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** The user's bound outer accounts (ThirdAccountStatus: type, account, bindStatus "1"). */
    private JsonArray outerAccounts(JsonObject user) {
        JsonArray outer = new JsonArray();
        synchronized (routes.data) {
            if (user.has("outerAccounts")) {
                for (JsonElement e : user.getAsJsonArray("outerAccounts")) {
                    JsonObject o = Routes.pick(e.getAsJsonObject(), "outerSysType", "outerAcct");
                    o.addProperty("bindStatus", "1");
                    outer.add(o);
                }
            }
        }
        return outer;
    }

    /** The user that holds the outer account of the type, or null. Called holding routes.data. */
    private JsonObject outerOwner(String type, String acct) {
        for (JsonElement e : routes.data.getAsJsonArray("users")) {
            if (outerAccount(e.getAsJsonObject(), type, acct) != null) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject outerAccount(JsonObject user, String type, String acct) {
        if (user.has("outerAccounts")) {
            for (JsonElement e : user.getAsJsonArray("outerAccounts")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("outerSysType").getAsString().equals(type) && o.get("outerAcct").getAsString().equals(acct)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** Binds the outer account to the user unless another user holds it (then false). Called holding routes.data. */
    private boolean bindOuter(JsonObject user, String type, String acct, String openId) {
        JsonObject owner = outerOwner(type, acct);
        if (owner != null) {
            return owner == user;
        }
        if (!user.has("outerAccounts")) {
            user.add("outerAccounts", new JsonArray());
        }
        JsonObject o = new JsonObject();
        o.addProperty("outerSysType", type);
        o.addProperty("outerAcct", acct);
        o.addProperty("openId", openId);
        user.getAsJsonArray("outerAccounts").add(o);
        return true;
    }

    /**
     * Binds (bindFlag "1") or unbinds ("0") an outer account of the user (ThirdAuthBindUnBindResult, success "1");
     * one that another user holds is not bound (success "0").
     */
    private Reply bindOuterAccount(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        String type = call.get("outerType");
        String acct = call.get("outerAcct");
        if (type.isEmpty() || acct.isEmpty() || !call.get("bindFlag").matches("[01]")) {
            return Reply.trade(call, Reply.OK, "C0001", "参数错误: outerType/outerAcct/bindFlag", null);
        }
        boolean done = true;
        synchronized (routes.data) {
            if ("1".equals(call.get("bindFlag"))) {
                done = bindOuter(user, type, acct, call.get("openId"));
            } else if (outerAccount(user, type, acct) != null) {
                user.getAsJsonArray("outerAccounts").remove(outerAccount(user, type, acct));
            }
        }
        JsonObject body = Routes.pick(user, "hboneNo");
        body.addProperty("success", done ? "1" : "0");
        body.addProperty("nowDate", now());
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * Login by an outer account (ThirdAuthLoginResult): the user who bound it, with its mobile and ID (success "1");
     * success "0" when no user did, on which the app asks for a mobile to bind it to.
     */
    private Reply outerAccountLogin(Call call) throws Exception {
        JsonObject owner;
        synchronized (routes.data) {
            owner = outerOwner(call.get("outerType"), call.get("outerAcct"));
        }
        JsonObject body = owner == null ? new JsonObject() : Routes.pick(owner, "hboneNo", "mobile", "idNo", "idType", "investorType");
        body.addProperty("success", owner == null ? "0" : "1");
        body.addProperty("nowDate", now());
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * Binds an outer account to a mobile with the login code sent to it (ThirdAuthBindResult): the mobile's user, or
     * a new one opened for it (whetherNewCust "1"). An outer account that another user holds is refused with the
     * response code 5220162, on which the page shows its conflict dialog.
     */
    private Reply bindThirdAccount(Call call) throws Exception {
        String mobile = call.get("mobile");
        String type = call.get("outerType");
        String acct = call.get("outerAcct");
        if (type.isEmpty() || acct.isEmpty()) {
            return Reply.trade(call, Reply.OK, "C0001", "参数错误: outerType/outerAcct", null);
        }
        JsonObject user;
        boolean created;
        synchronized (codes) {
            if (!routes.codeHolds(mobile, call.get("verifyCode"))) {
                return Reply.trade(call, Reply.OK, "C2002", "验证码错误或已过期", null);
            }
            synchronized (routes.data) {
                user = Routes.find(routes.data.getAsJsonArray("users"), "mobile", mobile);
                JsonObject owner = outerOwner(type, acct);
                if (owner != null && owner != user) {
                    return Reply.trade(call, "5220162", "5220162", "该微信已绑定其他账户", null);
                }
                codes.remove(mobile);
                created = user == null;
                if (created) {
                    user = newUser(mobile);
                }
                bindOuter(user, type, acct, call.get("openId"));
            }
        }
        JsonObject body = Routes.pick(user, "hboneNo");
        body.addProperty("whetherNewCust", created ? "1" : "0");
        body.addProperty("success", "1");
        body.addProperty("nowDate", now());
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * Closes the account of a user who has opened no fund trading account (userState other than "3"): the user is
     * removed, so its logins are refused from then on (RemoveAccountResult state "1"); one with a trading account
     * must be verified by customer service (state "0").
     */
    private Reply closeAccount(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject body = new JsonObject();
        if ("3".equals(user.get("userState").getAsString())) {
            body.addProperty("state", "0");
            return Reply.trade(call, Reply.OK, Reply.OK, null, body);
        }
        synchronized (codes) {
            JsonArray rest = new JsonArray();
            for (JsonElement e : routes.data.getAsJsonArray("users")) {
                if (e != user) {
                    rest.add(e);
                }
            }
            routes.data.add("users", rest);
        }
        body.addProperty("state", "1");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    // ---- activation: a user opened at the counter has no login password yet and an "activeType" ("1": the trade
    // account is to be confirmed with the name, ID and a trade password; other: a login password only)

    /** The user of the mobile who still needs activation, or null. */
    private JsonObject toActivate(String mobile) {
        JsonObject user = Routes.find(routes.data.getAsJsonArray("users"), "mobile", mobile);
        return user != null && user.has("activeType") ? user : null;
    }

    /** Sends the activation code to the mobile (idNo) of a user who needs activation. */
    private Reply sendActivationCode(Call call) throws Exception {
        String mobile = call.get("idNo");
        if (toActivate(mobile) == null) {
            return Reply.trade(call, Reply.OK, "C2005", "该手机号没有待激活的账户", null);
        }
        routes.sendCode(mobile);
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(""));
    }

    /** Checks the activation code (kept for the activation itself): how the account is activated (activetype). */
    private Reply checkActivationCode(Call call) throws Exception {
        JsonObject user = toActivate(call.get("idNo"));
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C2005", "该手机号没有待激活的账户", null);
        }
        if (!routes.codeHolds(call.get("idNo"), call.get("verifyCode"))) {
            return Reply.trade(call, Reply.OK, "C2002", "验证码错误或已过期", null);
        }
        JsonObject body = new JsonObject();
        body.add("activetype", user.get("activeType"));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * Activates the account of the mobile with its code (cnapsNo; the older pages' activeaccount and active: verifyCode)
     * and a login password of 6 to 20 characters, not all digits (active, sent by the holder logged in, gives none: the
     * one set before counts); an account of activeType "1" also needs its holder's ID number, its name, and a trade
     * password of 6 digits (active: txpassword). The older activeaccount names no one (checkcust checked the name): it
     * sets the passwords, and the account stays to activate (accountState "2") until active names its holder. The code
     * is used up; the reply is the hbone number (HbOneActivityResult).
     */
    private Reply activate(Call call) throws Exception {
        String mobile = call.get("mobile");
        JsonObject user = toActivate(mobile);
        if (user == null) {
            return Reply.trade(call, Reply.OK, "C2005", "该手机号没有待激活的账户", null);
        }
        boolean older = call.get("cnapsNo").isEmpty();
        if (!routes.codeHolds(mobile, older ? call.get("verifyCode") : call.get("cnapsNo"))) {
            return Reply.trade(call, Reply.OK, "C2002", "验证码错误或已过期", null);
        }
        String loginPwd = call.get("loginPwd").isEmpty() ? user.get("loginPwd").getAsString() : call.get("loginPwd");
        if (loginPwd.length() < 6 || loginPwd.length() > 20 || loginPwd.matches("\\d*")) {
            return Reply.trade(call, Reply.OK, "C2003", "登录密码须为6-20位非纯数字组合", null);
        }
        boolean withTrade = "1".equals(user.get("activeType").getAsString());
        boolean named = !older || !call.get("custName").isEmpty();
        if (withTrade && (named && !user.get("custName").getAsString().equals(call.get("custName"))
                || !user.get("idNo").getAsString().equalsIgnoreCase(call.get("idNo")))) {
            return Reply.trade(call, Reply.OK, "C2006", "姓名或证件号码与开户信息不符", null);
        }
        String tradePwd = call.get("tradePwd").isEmpty() ? call.get("txpassword") : call.get("tradePwd");
        if (withTrade && !tradePwd.matches("\\d{6}")) {
            return Reply.trade(call, Reply.OK, "C2007", "交易密码须为6位数字", null);
        }
        synchronized (codes) {
            codes.remove(mobile);
            user.addProperty("loginPwd", loginPwd);
            if (withTrade) {
                user.addProperty("tradePwd", tradePwd);
            }
            if (named || !withTrade) {
                user.remove("activeType");
                user.addProperty("accountState", "3");
            }
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, Routes.pick(user, "hboneNo"));
    }

    // ---- a mobile used as the login id must first be verified with its holder's ID and an SMS code (TRADE_LOGIN
    // answers B016 for it)

    private static final String[] ID_TYPE_NAMES = {"身份证", "护照", "军官证"};

    /** The holder of the mobile (MobileVerInfo): name and ID type; an unknown mobile gets C1001. */
    private Reply mobileHolder(Call call) throws Exception {
        JsonObject user = Routes.find(routes.data.getAsJsonArray("users"), "mobile", call.get("mobile"));
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject body = Routes.pick(user, "custName", "idType");
        body.addProperty("idTypeMemo", idTypeMemo(user));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The name of the user's ID type (the activation page's "请输入 name 的身份证号"). */
    private static String idTypeMemo(JsonObject user) {
        int type = user.get("idType").getAsInt();
        return type < ID_TYPE_NAMES.length ? ID_TYPE_NAMES[type] : "证件";
    }

    /** Logs the mobile's holder in with the code sent to it and the holder's ID (HbOneLoginResult). */
    private Reply verifiedLogin(Call call) throws Exception {
        String mobile = call.get("mobile");
        JsonObject user = Routes.find(routes.data.getAsJsonArray("users"), "mobile", mobile);
        if (user == null) {
            return unknownUser(call);
        }
        if (!routes.codeHolds(mobile, call.get("verifyCode"))) {
            return Reply.trade(call, Reply.OK, "C2002", "验证码错误或已过期", null);
        }
        if (!user.get("idType").getAsString().equals(call.get("idType"))
                || !user.get("idNo").getAsString().equalsIgnoreCase(call.get("idNo"))) {
            return Reply.trade(call, Reply.OK, "C2006", "证件号码与该手机号的用户不符", null);
        }
        synchronized (codes) {
            codes.remove(mobile);
        }
        JsonObject body = Routes.pick(user, "hboneNo", "mobile");
        body.addProperty("nowdate", now());
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** Checks the registration code of the older registration's first step. */
    private Reply checkRegisterCode(Call call) throws Exception {
        if (!routes.codeHolds(call.get("mobile"), call.get("verifyCode"))) {
            return Reply.trade(call, Reply.OK, "C2002", "验证码错误或已过期", null);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(""));
    }

    /**
     * Whether an id card number (idType, idNo) has an account (CheckCust): userStatus "2" when no user of data.json
     * holds it (the older registration then opens one); held under another name (custName) "3", which the page reads
     * as a failed check; "0" with the account's mobiles when it was opened elsewhere and still needs activation
     * (activeType), "1" when it is active.
     */
    private Reply checkCust(Call call) throws Exception {
        JsonObject user = Routes.find(routes.data.getAsJsonArray("users"), "idNo", call.get("idNo").toUpperCase());
        JsonObject body = new JsonObject();
        if (user == null || !user.get("idType").getAsString().equals(call.get("idType"))) {
            body.addProperty("userStatus", "2");
        } else if (!user.get("custName").getAsString().equals(call.get("custName"))) {
            body.addProperty("userStatus", "3");
        } else if (user.has("activeType")) {
            body.addProperty("userStatus", "0");
            JsonArray mobiles = new JsonArray();
            mobiles.add(user.get("mobile"));
            body.add("mobiles", mobiles);
        } else {
            body.addProperty("userStatus", "1");
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** The user's profile of the older personal-info page (UserPsInfo): vocation, eduLevel, gender, secuInvestExp. */
    private Reply personalInfo(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, Routes.pick(user, "vocation", "eduLevel", "gender", "secuInvestExp"));
    }

    /** The trade password's check of the older settings pages: content code 1029 when it is wrong. */
    private static Reply wrongTradePwd(Call call, JsonObject user) throws Exception {
        return user.get("tradePwd").getAsString().equals(call.get("tradePwd")) ? null
                : Reply.trade(call, Reply.OK, "1029", "交易密码错误", null);
    }

    /** Changes the four profile fields, checked by the trade password (UploadResultInfo, returnCode "0000"). */
    private Reply modifyPersonalInfo(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        Reply refused = wrongTradePwd(call, user);
        if (refused != null) {
            return refused;
        }
        for (String f : new String[]{"vocation", "gender", "eduLevel", "secuInvestExp"}) {
            user.addProperty(f, call.get(f));
        }
        JsonObject body = new JsonObject();
        body.addProperty("returnCode", "0000");
        body.addProperty("description", "修改成功");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /**
     * Changes (type "1") or binds (type "2") the user's mobile to a number no user has, with the code sent to it
     * (sendregistervcode) and the trade password; the code is used up.
     */
    private Reply modifyMobile(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        Reply refused = wrongTradePwd(call, user);
        if (refused != null) {
            return refused;
        }
        String mobile = call.get("mobile");
        if (!routes.codeHolds(mobile, call.get("verifyCode"))) {
            return Reply.trade(call, Reply.OK, "C2002", "验证码错误或已过期", null);
        }
        synchronized (codes) {
            if (Routes.find(routes.data.getAsJsonArray("users"), "mobile", mobile) != null) {
                return Reply.trade(call, Reply.OK, "C2001", "该手机号已注册", null);
            }
            user.addProperty("mobile", mobile);
            codes.remove(mobile);
        }
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(""));
    }

    /**
     * The investor's upgrade level of the older user centre (UserLevelBean): "10" before any non-money fund is held,
     * "30" once one is (the first purchase's reward, piggyTasks T02, still to claim), "40" once its beans are taken.
     */
    private String levelCode(JsonObject user) {
        if (user.getAsJsonArray("tasksDone").contains(new JsonPrimitive("T02"))) {
            return "40";
        }
        return nonMoneyFundHeld(user) ? "30" : "10";
    }

    private String upgradeBeans() {
        return Routes.find(routes.data.getAsJsonArray("piggyTasks"), "taskId", "T02").get("taskScore").getAsString();
    }

    private Reply userLevel(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        JsonObject body = new JsonObject();
        body.addProperty("levelCode", levelCode(user));
        body.addProperty("beanNum", upgradeBeans());
        body.addProperty("alwaysShow", "0");
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }

    /** Claims the upgrade reward (level "30"): the first purchase's task is done, its beans the user's. */
    private Reply receiveUpgradeBeans(Call call) throws Exception {
        JsonObject user = routes.user(call);
        if (user == null) {
            return unknownUser(call);
        }
        if (!"30".equals(levelCode(user))) {
            return Reply.trade(call, Reply.OK, "C2007", "暂无可领取的升级奖励", null);
        }
        user.getAsJsonArray("tasksDone").add("T02");
        return Reply.trade(call, Reply.OK, Reply.OK, null, new JsonPrimitive(""));
    }

    /**
     * The fund that upgrades the investor (UpgradeLevelDto): data.json's upgradeFund with the fund's name, its change
     * over the NAVs on file (per cent) and the reward's beans.
     */
    private Reply upgradeFund(Call call) throws Exception {
        JsonObject up = routes.data.getAsJsonObject("upgradeFund");
        JsonObject fund = Routes.find(routes.data.getAsJsonArray("funds"), "code", up.get("fundCode").getAsString());
        JsonArray nav = fund.getAsJsonArray("nav");
        double first = nav.get(0).getAsJsonArray().get(1).getAsDouble();
        double last = nav.get(nav.size() - 1).getAsJsonArray().get(1).getAsDouble();
        JsonObject body = up.deepCopy();
        body.addProperty("fundName", fund.get("name").getAsString());
        body.addProperty("earnTypeText", "近期涨幅");
        body.addProperty("earnValue", Math.round((last / first - 1) * 10000) / 100.0);
        body.addProperty("beanNum", Integer.parseInt(upgradeBeans()));
        return Reply.trade(call, Reply.OK, Reply.OK, null, body);
    }
}
