package com.evlavo.fund.net.custom;

import android.text.TextUtils;

import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.common.RespondExpress;
import com.evlavo.fund.net.util.DesOpt;

import org.jsonkit.JsonObject2;

public class TradeDataParser {

    /**
     * Value of contentType that marks an encrypted content object; any other non-null value is
     * read as plain content.
     */
    private static final String cipher = "2";
    private static final String express = "1";

    public RespondExpress parse(String body) throws Exception {

        JsonObject2 bodyJson = new JsonObject2(body);
        String contentType = bodyJson.getString("contentType");
        String originResult = null;
        JsonObject2 contentJson = bodyJson.getJsonObject("content");
        // With no contentType the whole response is treated as unparsable, and parse returns null.
        if (contentType != null) {
            if (TextUtils.equals(contentType, cipher)) {
                // Encrypted content holds returnEncMsg and returnSignMsg, which DesOpt decrypts
                // and checks back into plain header and body JSON.
                originResult = parseCipher(contentJson.toString());
            } else {
                originResult = contentJson.toString();
            }

            return parseExpress(originResult);
        } else {
            return null;
        }

    }

    private String parseCipher(String json) throws Exception {
        JsonObject2 bodyJson = new JsonObject2(json);
        String encMsg = bodyJson.getString("returnEncMsg");
        String sinMsg = bodyJson.getString("returnSignMsg");
        return DesOpt.dentry(encMsg, sinMsg);
    }

    private RespondExpress parseExpress(String json) throws Exception {
        RespondExpress respondExpress = new RespondExpress();
        HeaderInfo headerInfo = new HeaderInfo();

        JsonObject2 object = new JsonObject2(json);
        // A missing or malformed header leaves an empty HeaderInfo instead of failing the parse.
        try {
            JsonObject2 headerjson = object.getJsonObject("header");
            if (headerjson != null) {
                headerInfo.setResponseCode(headerjson.getString("responseCode")); // 返回码
                headerInfo.setResponseDesc(headerjson.getString("responseDesc")); // 返回描述
                headerInfo.setContentCode(headerjson.getString("contentCode")); // 交易返回码
                headerInfo.setContentDesc(headerjson.getString("contentDesc")); // 交易返回描述
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Object body = null;
        try {
            // The body is kept as the raw JSON value, or null if it is missing, and callers
            // convert it later.
            body = object.get("body");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        respondExpress.setBody(body);
        respondExpress.setHeader(headerInfo);
        return respondExpress;
    }
}
