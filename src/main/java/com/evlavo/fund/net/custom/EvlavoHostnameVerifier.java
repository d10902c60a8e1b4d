package com.evlavo.fund.net.custom;

import com.evlavo.fund.net.util.HandleErrorMgr;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class EvlavoHostnameVerifier implements HostnameVerifier {
    // 禁用掉 所有不包含有 域名 对应的 域名解析
    public static final String DOMAIN_EVLAVO = "*.fundsite.example";

    public static final String DOMAIN_EHOWBUY = "*.fundtest.example";

    public static final String DOMAIN_DNS = "*.ldns.fundtest.example";

    /**
     * The session passes if its certificate matches the requested hostname and any of the
     * three wildcard domains.
     */
    @Override
    public boolean verify(String hostname, javax.net.ssl.SSLSession session) {

        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();

        // Log only; it runs the same domain checks as the return below, twice over.
        HandleErrorMgr.d("hostname: ", hostname + "; session:"
            + (hv.verify(DOMAIN_EVLAVO, session) || hv.verify(DOMAIN_EHOWBUY, session)
            || hv.verify(DOMAIN_DNS, session)) + "--------------" + hv.verify(DOMAIN_EVLAVO, session)
            + hv.verify(DOMAIN_EHOWBUY, session) + hv.verify(DOMAIN_DNS, session));

        return hv.verify(hostname, session) && (hv.verify(DOMAIN_EVLAVO, session)
            || hv.verify(DOMAIN_EHOWBUY, session) || hv.verify(DOMAIN_DNS, session));
    }

}
