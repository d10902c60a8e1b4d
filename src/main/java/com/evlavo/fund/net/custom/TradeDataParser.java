/*
 * Decodes a trade response envelope: the outer JSON names a content type and holds a content
 * object, plain or encrypted. parse unwraps it, decrypting through DesOpt when needed, and
 * parseExpress splits the result into a header and a raw body inside a RespondExpress.
 */
package com.evlavo.fund.net.custom;

import android.text.TextUtils;

import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.common.RespondExpress;
import com.evlavo.fund.net.util.DesOpt;

import org.json.JSONObject;

public class TradeDataParser {

    private static final String cipher = "2";
    private static final String express = "1";

    public RespondExpress parse(String body) throws Exception {

        JSONObject bodyJson = new JSONObject(body);
        // Without a contentType, null is returned instead of a RespondExpress, so callers must
        // handle null.
        String contentType = bodyJson.optString("contentType", null);
        String originResult = null;
        JSONObject contentJson = bodyJson.optJSONObject("content");
        if (contentType != null) {
            // Only "2" triggers decryption; any other contentType, including "1", passes the
            // content object through unchanged.
            if (TextUtils.equals(contentType, cipher)) {
                originResult = parseCipher(contentJson.toString());
            } else {
                originResult = contentJson.toString();
            }

            return parseExpress(originResult);
        } else {
            return null;
        }

    }

    /**
     * Decrypts returnEncMsg using returnSignMsg; either is null if its field is absent, and the
     * result is plain JSON text.
     */
    private String parseCipher(String json) throws Exception {
        JSONObject bodyJson = new JSONObject(json);
        String encMsg = bodyJson.optString("returnEncMsg", null);
        String sinMsg = bodyJson.optString("returnSignMsg", null);
        return DesOpt.dentry(encMsg, sinMsg);
    }

    private RespondExpress parseExpress(String json) throws Exception {
        RespondExpress respondExpress = new RespondExpress();
        HeaderInfo headerInfo = new HeaderInfo();

        // A missing header leaves the HeaderInfo fields unset, but the HeaderInfo is still
        // attached.
        JSONObject object = new JSONObject(json);
        try {
            JSONObject headerjson = object.optJSONObject("header");
            if (headerjson != null) {
                headerInfo.setResponseCode(headerjson.optString("responseCode", null)); // 返回码
                headerInfo.setResponseDesc(headerjson.optString("responseDesc", null)); // 返回描述
                headerInfo.setContentCode(headerjson.optString("contentCode", null)); // 交易返回码
                headerInfo.setContentDesc(headerjson.optString("contentDesc", null)); // 交易返回描述
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // body is kept as whatever org.json parsed, such as a JSONObject, JSONArray, string or
        // null, with no further conversion.
        Object body = null;
        try {
            body = object.opt("body");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        respondExpress.setBody(body);
        respondExpress.setHeader(headerInfo);
        return respondExpress;
    }
}
