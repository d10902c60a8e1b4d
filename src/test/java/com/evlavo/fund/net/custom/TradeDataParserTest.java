/*
 * Builds a contentType "2" trade envelope whose enciphered text and signature come from different
 * strings, and checks that TradeDataParser.parse throws SecurityException.
 */
package com.evlavo.fund.net.custom;

import com.evlavo.fund.net.util.DesOpt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An enciphered trade reply whose signature does not match its text is refused. */
@RunWith(RobolectricTestRunner.class)
public class TradeDataParserTest {

    @Test(expected = SecurityException.class)
    public void refusesAReplyWithAWrongSignature() throws Exception {
        String content = "{\"header\":{\"responseCode\":\"0000\",\"contentCode\":\"0000\"},\"body\":{\"balance\":\"100.00\"}}";
        DesOpt.setToken("token-1");
        DesOpt.setRsa("session-key");
        JSONObject cipher = new JSONObject()
                .put("returnEncMsg", DesOpt.entry(content))
                .put("returnSignMsg", DesOpt.sign(content.replace("100.00", "900.00")));

        // The test passes only if this call throws SecurityException; a normal return or any other
        // exception fails it.
        new TradeDataParser().parse(new JSONObject().put("contentType", "2").put("content", cipher).toString());
    }
}
