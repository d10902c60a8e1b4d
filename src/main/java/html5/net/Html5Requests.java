/*
 * Static wrappers that send HTTP calls through HttpCaller, passing request parameters as a flat
 * array that alternates keys and values.
 */
package html5.net;

import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

import html5.entity.BankMobileInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Html5Requests {

    private static final String WAP_REQUEST_PATH = "activity/waprequest.htm";
    private static final String VERIFY_BANK_MOBILE_PATH = "query/verifybankmobile.htm";

    /**
     * param must already alternate keys and values. The response is parsed as HashMap<String,
     * Object>, which WebViewKeyboardMgr casts back from mData.
     */
    public static void sendRequest(String path, Object[] param, int request, IReqNetFinished listener) {
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        HttpCaller.getInstance().requestNormal(path, type, false, null, request, listener, param);
    }

    /**
     * The result is parsed into BankMobileInfo. custNo and bankId go under hboneNo and custBankId,
     * even when null.
     */
    public static void verifyBankMobile(String custNo, String bankId, int request, IReqNetFinished listener) {
        HttpCaller.getInstance().requestTrade(VERIFY_BANK_MOBILE_PATH, BankMobileInfo.class, true, null, request, listener,
                "hboneNo", custNo,
                "custBankId", bankId);
    }

    public static void requestWap(Map<String, String> params, int request, IReqNetFinished listener) {
        // Each entry adds its key and then its value, so {a=1} becomes [a, 1]. Order follows the
        // map's key set, and a null value is added as it is.
        List list = new ArrayList();
        Set<String> set = params.keySet();
        for (String key : set) {
            String value = params.get(key);
            list.add(key);
            list.add(value);
        }
        HttpCaller.getInstance().requestTrade(WAP_REQUEST_PATH, SimpleDto.class, true, null, request, listener, list.toArray());
    }

}
