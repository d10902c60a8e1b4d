/*
 * Stand-in for the ChinaPay plugin's order XML reader (com.lanvilio.chinapay.core, not in the tree, not served): the
 * merchant's order elements go to the order settings by their names (MerId, OrderId/OrdId, OrderNo, OrderTime/
 * TransTime, FeatureCode, Signature, TransType, PayType), matched without case.
 */
package com.lanvilio.chinapay.core;

import com.lanvilio.chinapay.util.AppConfig;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.Reader;

public class XmlParser {

    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void parse(Reader reader) throws Exception {
        XmlPullParser p = XmlPullParserFactory.newInstance().newPullParser();
        p.setInput(reader);
        String tag = null;
        for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
            if (e == XmlPullParser.START_TAG) {
                tag = p.getName().toLowerCase();
            } else if (e == XmlPullParser.TEXT && tag != null) {
                set(tag, p.getText().trim());
            } else if (e == XmlPullParser.END_TAG) {
                tag = null;
            }
        }
    }

    private static void set(String tag, String v) {
        switch (tag) {
            case "merid": case "merchantid": AppConfig.merchantId = v; break;
            case "orderid": case "ordid": AppConfig.orderId = v; break;
            case "orderno": AppConfig.orderNo = v; break;
            case "ordertime": case "transtime": AppConfig.orderTime = v; break;
            case "featurecode": AppConfig.featureCode = v; break;
            case "signature": AppConfig.signature = v; break;
            case "transtype": AppConfig.transType = v; break;
            case "paytype": AppConfig.payType = v; break;
            default: break;
        }
    }
}
