/*
 * Stand-in for the live-broadcast SDK's playback log fields (com.pelvador.logmanager, not served): what the
 * players add to the SDK's reports (room, session, business ids); toString gives them as JSON.
 */
package com.pelvador.logmanager;

import org.json.JSONException;
import org.json.JSONObject;

public class LogInfo {

    private static final LogInfo INSTANCE = new LogInfo();

    public String roomId = "";
    public int vtype;
    private String extraData = "";
    private String uid = "";
    private String sessionId = "";
    private String accountId = "";
    private String bizId = "";
    private String bizLine = "";

    public static LogInfo getInstance() {
        return INSTANCE;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setBiz(String bizId, String bizLine, String bizIdDesc, String bizLineDesc) {
        this.bizId = bizId;
        this.bizLine = bizLine;
    }

    public void initBaseData(JSONObject logInfo) {
        uid = logInfo.optString("uid", uid);
        sessionId = logInfo.optString("session_id", sessionId);
        accountId = logInfo.optString("account_id", accountId);
    }

    public String getUid() {
        return uid;
    }

    public String getSession_id() {
        return sessionId;
    }

    public String getAccount_id() {
        return accountId;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("room_id", roomId).put("vtype", vtype).put("uid", uid).put("session_id", sessionId)
                    .put("account_id", accountId).put("biz_id", bizId).put("biz_line", bizLine).put("extra", extraData);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
