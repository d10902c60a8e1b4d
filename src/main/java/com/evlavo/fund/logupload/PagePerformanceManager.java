/*
 * Singleton that buffers page statuses, H5 performance strings and H5 exception strings between
 * flushes, and answers which pages and APIs are monitored. Add methods append to the buffers, and
 * LogUploader's timer reads and clears them. The page and API rules come from the asset
 * pagePerformance.json, loaded once by loadPageConfig. Until that succeeds, isPageMonitored and
 * isApiMonitored return false and getApiCount returns 0. Matching is by substring: a url matches a
 * page when it contains the page name.
 */
package com.evlavo.fund.logupload;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.GsonUtils;
import com.evlavo.fund.logupload.report.PageApiReport;
import com.evlavo.fund.logupload.report.PageApiReport.PageApis;
import com.evlavo.fund.logupload.report.PerformanceReport.PageStatus;
import com.evlavo.lib.compont.GlobalApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * description：页面性能相关管理类
 */
public class PagePerformanceManager {
    public static final String TAG = "LogCollectUploadUtils";
    private static final String PAGE_PERFORMANCE_FILE = "pagePerformance.json";
    /**
     * The getters hand out these lists themselves, not copies, so callers share and can change the
     * same buffers. They are plain ArrayLists with no locking.
     */
    private List<PageStatus> pageStatusList = new ArrayList<>();
    private List<String> h5PerformanceList = new ArrayList<>();
    private List<String> h5ExceptionList = new ArrayList<>();
    private PageApiReport pageConfig;

    public static class Holder {
        private static final PagePerformanceManager instance = new PagePerformanceManager();
    }

    public static PagePerformanceManager getInstance() {
        return Holder.instance;
    }

    /**
     * If parsing yields null, pageConfig stays null and the next call reads the asset again.
     */
    public PagePerformanceManager loadPageConfig() {
        if (pageConfig == null) {
            String content = readAssetFile(PAGE_PERFORMANCE_FILE);
            pageConfig = GsonUtils.toObj(content, PageApiReport.class);
        }
        return this;
    }

    public List<String> getH5PerformanceList() {
        return h5PerformanceList;
    }

    public List<String> getH5ExceptionList() {
        return h5ExceptionList;
    }

    public List<PageStatus> getPageStatusList() {
        return pageStatusList;
    }

    public void clearPageStatusList() {
        pageStatusList.clear();
    }

    public void addH5Performance(String status) {
        h5PerformanceList.add(status);
    }

    public void clearH5Performance() {
        h5PerformanceList.clear();
    }

    public void addH5Exception(String exception) {
        h5ExceptionList.add(exception);
    }

    public void clearH5Exception() {
        h5ExceptionList.clear();
    }

    /**
     * Lines are joined without separators, which is fine for JSON but drops line breaks; IO errors
     * return whatever was read so far. The stream is closed once reading ends.
     */
    private static String readAssetFile(String urlPath) {
        StringBuilder fileRead = new StringBuilder();
        // Needs GlobalApp.getApp() to be set before the config is loaded.
        AssetManager assetManager = GlobalApp.getApp().getAssets();
        try (InputStream in = assetManager.open(urlPath);
             BufferedReader bufReader = new BufferedReader(new InputStreamReader(in))) {
            String line;
            while ((line = bufReader.readLine()) != null) {
                fileRead.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileRead.toString();
    }

    /**
     * Returns true at the first entry whose page name appears inside url, e.g. page name
     * "fundDetail" matches any url containing "fundDetail". An empty url or page name never
     * matches.
     */
    public boolean isPageMonitored(String url) {
        if (pageConfig == null || pageConfig.getList() == null || pageConfig.getList().size() == 0) {
            return false;
        }
        List<PageApis> list = pageConfig.getList();
        for (PageApis pageApis : list) {
            if (pageApis != null && !TextUtils.isEmpty(url) &&
                !TextUtils.isEmpty(pageApis.getPageName())) {
                if (url.contains(pageApis.getPageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans all entries. A matching page with a null or empty API list counts every API and
     * returns true; otherwise apiString must contain one listed api. A page that matches but lists
     * no matching api lets the scan go on to later entries.
     */
    public boolean isApiMonitored(String url, String apiString) {
        if (pageConfig == null || pageConfig.getList() == null || pageConfig.getList().size() == 0) {
            return false;
        }
        List<PageApis> list = pageConfig.getList();
        for (PageApis pageApis : list) {
            if (pageApis != null && !TextUtils.isEmpty(url) &&
                !TextUtils.isEmpty(pageApis.getPageName()) && !TextUtils.isEmpty(apiString)) {
                if (url.contains(pageApis.getPageName())) {
                    if (pageApis.getApis() == null || pageApis.getApis().size() == 0) {
                        return true;
                    } else {
                        List<String> apis = pageApis.getApis();
                        for (String api : apis) {
                            if (!TextUtils.isEmpty(api) && apiString.contains(api)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unlike isApiMonitored, the first page match decides the result: its API list size, e.g. 3
     * for three listed apis, or 0 when the list is null. No match gives 0.
     */
    public int getApiCount(String url) {
        int count = 0;
        if (pageConfig == null || pageConfig.getList() == null || pageConfig.getList().size() == 0) {
            return count;
        }
        List<PageApis> list = pageConfig.getList();
        for (PageApis pageApis : list) {
            if (pageApis != null && !TextUtils.isEmpty(url) &&
                !TextUtils.isEmpty(pageApis.getPageName())) {
                if (url.contains(pageApis.getPageName())) {
                    if (pageApis.getApis() == null) {
                        return count;
                    } else {
                        count = pageApis.getApis().size();
                        return count;
                    }
                }
            }
        }
        return count;
    }
}
