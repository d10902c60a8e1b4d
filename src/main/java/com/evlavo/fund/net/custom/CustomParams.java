/*
 * Builds request builders for GET, form POST and JSON POST, in plain or encrypted mode. In plain
 * mode the caller's parameters go out with the shared public parameters from RetrofitHelper. In
 * encrypted mode getIChangeParams serializes the parameters, encrypts and signs them with DesOpt,
 * and adds token and trace fields. The two Sercurity variants also create a trace id, send it as a
 * parameter and record it on the builder's origin params.
 */
package com.evlavo.fund.net.custom;

import com.google.gson.GsonUtils;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.interfaces.IParamsBuilder;
import com.evlavo.fund.net.util.DesOpt;
import com.evlavo.fund.net.util.OkhttpParamsUtil;
import com.evlavo.fund.net.util.TraceIdHelper;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.http.okhttp3.FormBody;
import com.evlavo.http.okhttp3.MediaType;
import com.evlavo.http.okhttp3.Request;
import com.evlavo.http.okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CustomParams implements IParamsBuilder {


    /**
     * Builds the query in two passes: the caller's parameters first, then the public parameters
     * from RetrofitHelper appended to that URL, so both sets end up in the final query.
     */
    public static String buildUrlRawParams(String url, HashMap<String, Object> mParams) throws Exception {
        String urlRaw = OkhttpParamsUtil.buildReqUrlRaw(url, mParams);

        urlRaw = UrlUtils.buildUrlRaw(urlRaw, UrlUtils.getUrlParams(RetrofitHelper.getInstance().getPublicParams()));

        return urlRaw;
    }

    @Override
    public Request.Builder urlPostJson(String url, Map<String, Object> params, boolean encrypt) {

        try {
            // Caller params are copied first and the public or encrypted fields are merged after
            // them, so on a key clash those fields replace the caller's value; in encrypted mode
            // the plain params stay in the JSON beside encMsg and signMsg.
            Map<String, Object> allParams = new HashMap<>(5);
            if (null != params && params.size() > 0) {
                allParams.putAll(params);
            }

            if (encrypt) {
                allParams.putAll(getIChangeParams(params, null));
            } else {
                allParams.putAll(RetrofitHelper.getInstance().getPublicParams());
            }

            String json = GsonUtils.toJson(allParams);
            RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.post(body);

            return builder;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public Request.Builder urlGet(String url, Map<String, Object> allParams, boolean encrypt) throws Exception {
        // Works on a copy, so the requestId that getIChangeParams adds goes into mParams and not
        // into the caller's map.
        HashMap<String, Object> mParams = new HashMap<>();
        if (null != allParams && !allParams.isEmpty()) {
            mParams.putAll(allParams);
        }

        String urlRaw = "";
        // In encrypted mode the query carries only the fields from getIChangeParams; the plain
        // parameters travel inside encMsg and are not added to the URL.
        if (encrypt) {
            urlRaw = UrlUtils.buildUrlRaw(url, UrlUtils.getUrlParams(getIChangeParams(mParams, null)));
        } else {
            urlRaw = buildUrlRawParams(url, mParams);
        }

        Request.Builder builder = new Request.Builder();
        builder.url(urlRaw);

        return builder;
    }

    @Override
    public Request.Builder urlPost(String url, Map<String, Object> params, boolean encrypt) throws Exception {
        FormBody.Builder formBuilder = new FormBody.Builder();

        Map<String, Object> allParams = new HashMap<>();
        if (null != params && params.size() > 0) {
            allParams.putAll(params);
        }

        // With encrypt set and params null, nothing is added, so the form has no fields.
        if (encrypt) {
            if (params != null) {
                // getIChangeParams gets the caller's map, not allParams, so the requestId it
                // inserts is encrypted but does not appear as a separate form field.
                allParams.putAll(getIChangeParams(params, null));
            }
        } else {
            allParams.putAll(RetrofitHelper.getInstance().getPublicParams());
        }

        // Null values are skipped. Strings and Integers go as text, a String[] gives one field per
        // element under the same key (ids=["a","b"] sends ids=a and ids=b), and any other value,
        // such as a Long or a map, is sent as its Gson JSON text.
        Set<Map.Entry<String, Object>> entrySet = allParams.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            if (null != entry.getValue()) {
                if (entry.getValue() instanceof String || entry.getValue() instanceof Integer) {
                    formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
                } else if (entry.getValue() instanceof String[]) {
                    String[] values = (String[]) entry.getValue();
                    for (String value : values) {
                        formBuilder.add(entry.getKey().toString(), value);
                    }
                } else {
                    formBuilder.add(entry.getKey(), GsonUtils.toJson(entry.getValue()));
                }
            }

        }
        Request.Builder reqBuilder = new Request.Builder();
        reqBuilder.url(url);
        reqBuilder.post(formBuilder.build());
        return reqBuilder;
    }

    /**
     * Adds a requestId to params, serializes params once, then encrypts that text into encMsg and
     * signs the same text into signMsg. tokenId comes from the public params' token entry; xtraces
     * is put twice and the value kept is the xtraces argument.
     */
    private static HashMap<String, String> getIChangeParams(Map<String, Object> params, String xtraces)
        throws Exception {
        params.put("requestId", DesOpt.getReqId() + "");
        HashMap<String, String> changedParams = new HashMap<>();

        String tokenId =
            (String) RetrofitHelper.getInstance().getPublicParams().get("token");
        String sourceStr = GsonUtils.toJson(params);
        String encMsg = DesOpt.entry(sourceStr);
        String signMsg = DesOpt.sign(sourceStr);

        changedParams.put("xtraces",
            (String) (RetrofitHelper.getInstance().getPublicParams().get("xtraces")));
        changedParams.put("tokenId", tokenId);
        changedParams.put("encMsg", encMsg);
        changedParams.put("signMsg", signMsg);
        changedParams.put("xtraces", xtraces);
        return changedParams;
    }


    public static Request.Builder urlGetSercurity(Request.Builder reqBuilder, String url,
                                                  Map<String, Object> allParams, boolean encrypt) throws Exception {
        // The UUID without hyphens is 32 hex characters; the value TraceIdHelper.resetTraceId
        // returns is the one used in the URL and the header.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        uuid = TraceIdHelper.resetTraceId(uuid);
        HashMap<String, Object> paramMap = new HashMap<>();
        if (null != allParams && !allParams.isEmpty()) {
            paramMap.putAll(allParams);
        }
        String urlRaw = "";
        // Encrypted mode passes the trace id into getIChangeParams; plain mode adds it as an
        // ordinary parameter before the public parameters are appended.
        if (encrypt) {
            urlRaw = UrlUtils.buildUrlRaw(url,
                UrlUtils.getUrlParams(getIChangeParams(paramMap, uuid)));
        } else {
            paramMap.put("xtraces", uuid);
            urlRaw = buildUrlRawParams(url, paramMap);
        }

        // The caller's builder is updated and returned, with the trace id stored as an origin
        // param under xtraces.
        Request.Builder builder = reqBuilder.url(urlRaw);
        HashMap<String, Object> headParams = new HashMap<>();
        headParams.put("xtraces", uuid);
        builder.originParams(headParams);
        return builder;
    }

    public static Request.Builder urlPostSercurity(Request.Builder reqBuilder, String url,
                                                   Map<String, Object> params, boolean encrypt) throws Exception {

        String uuid = UUID.randomUUID().toString().replace("-", "");
        uuid = TraceIdHelper.resetTraceId(uuid);
        FormBody.Builder formBuilder = new FormBody.Builder();

        Map<String, Object> allParams = new HashMap<>();
        if (null != params && params.size() > 0) {
            allParams.putAll(params);
        }

        // xtraces is put before the public params, so a public entry named xtraces would replace
        // the generated id in the form.
        if (encrypt) {
            if (params != null) {
                allParams.putAll(getIChangeParams(params, uuid));
            }
        } else {
            allParams.put("xtraces", uuid);
            allParams.putAll(RetrofitHelper.getInstance().getPublicParams());
        }

        Set<Map.Entry<String, Object>> entrySet = allParams.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            if (null != entry.getValue()) {
                if (entry.getValue() instanceof String || entry.getValue() instanceof Integer) {
                    formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
                } else if (entry.getValue() instanceof String[]) {
                    String[] values = (String[]) entry.getValue();
                    for (String value : values) {
                        formBuilder.add(entry.getKey(), value);
                    }
                } else {
                    formBuilder.add(entry.getKey(), GsonUtils.toJson(entry.getValue()));
                }
            }

        }
        // The URL is used as given, and the trace id is recorded as an origin param, as in
        // urlGetSercurity.
        reqBuilder.url(url);
        reqBuilder.post(formBuilder.build());

        HashMap<String, Object> headParams = new HashMap<>();
        headParams.put("xtraces", uuid);
        reqBuilder.originParams(headParams);
        return reqBuilder;
    }


}
