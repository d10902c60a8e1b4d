package com.evlavo.fund.net.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evlavo.fund.net.entity.common.RespondExpress;
import com.evlavo.fund.net.util.DesOpt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The trade envelope: plain (contentType "1") and enciphered and signed (contentType "2"). */
@RunWith(RobolectricTestRunner.class)
public class TradeDataParserTest {

    private static final String CONTENT = "{\"header\":{\"responseCode\":\"0000\",\"responseDesc\":\"ok\","
            + "\"contentCode\":\"C001\",\"contentDesc\":\"no such card\"},\"body\":{\"cardNo\":\"6222\"}}";

    @Test
    public void readsThePlainEnvelope() throws Exception {
        RespondExpress express = new TradeDataParser().parse("{\"contentType\":\"1\",\"content\":" + CONTENT + "}");

        assertEquals("0000", express.getHeader().getResponseCode());
        assertEquals("C001", express.getHeader().getContentCode());
        assertEquals("no such card", express.getHeader().getContentDesc());
        assertEquals("6222", ((JSONObject) express.getBody()).getString("cardNo"));
        assertNull(new TradeDataParser().parse("{\"content\":" + CONTENT + "}"));
    }

    @Test
    public void deciphersTheEncryptedEnvelopeAndRefusesABadSignature() throws Exception {
        DesOpt.setToken("token-1");
        DesOpt.setRsa("session-key");
        JSONObject content = new JSONObject()
                .put("returnEncMsg", DesOpt.entry(CONTENT)).put("returnSignMsg", DesOpt.sign(CONTENT));

        RespondExpress express = new TradeDataParser().parse(
                new JSONObject().put("contentType", "2").put("content", content).toString());
        assertEquals("C001", express.getHeader().getContentCode());

        content.put("returnSignMsg", DesOpt.sign(CONTENT + " "));
        try {
            new TradeDataParser().parse(new JSONObject().put("contentType", "2").put("content", content).toString());
            throw new AssertionError("a reply with a wrong signature was accepted");
        } catch (SecurityException expected) {
            // refused
        }
    }
}
