/*
 * Keeps a recent-search history as a JSON array of HistoryEntity under the key "search_history" in
 * the preferences returned by GlobalApp.getApp().getsF(). saveSearchHistory and saveGroupHistory
 * each read the array, then move or insert one entry at index 0 so the list runs newest first.
 * They cut it to MAX_HISTORY entries and write it back, treating an empty string or "[]" as no
 * history. pruneCompanyHistory rewrites the array without company entries, and clearHistory blanks
 * the key, which the save methods then read as empty. reportSearchClick is separate: it classifies
 * clicked text and sends an analytics event.
 */
package com.evlavo.fund.common.search;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.common.entity.HistoryEntity;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 搜索历史记录保存清空工具类
 */
public class SearchHistoryUtil {

    /**
     * matches() must cover the whole string, so only text made of ASCII letters passes: "gfjj"
     * matches, "gf01" does not.
     */
    private static Pattern PINYIN_PATTERN = Pattern.compile("[A-Za-z]*");
    /**
     * Both save methods drop entries from the tail, where the oldest ones sit, until the size is
     * back to this cap.
     */
    private static final int MAX_HISTORY = 9;

    /**
     * Records a clicked item keyed by hisCode. An existing entry with the same code, whatever its
     * flag, gets the new name, flag and time and moves to the front; otherwise a new entry is
     * inserted at the front. Any exception is printed and nothing is written, because the write is
     * the last step.
     */
    public static void saveSearchHistory(String hisCode, String name, String itemFlag) {

        try {
            String json = GlobalApp.getApp().getsF().getString("search_history", "");
            // With no stored history a one-element list is written and the method returns early.
            if (TextUtils.isEmpty(json) || StringUtils.isEqual("[]", json)) {
                HistoryEntity hisEntity = new HistoryEntity();
                hisEntity.setHisItemCode(hisCode);
                hisEntity.setHisItemName(name);
                hisEntity.setHisItemFlag(itemFlag);
                hisEntity.setAddTime(System.currentTimeMillis());

                List<HistoryEntity> list = new ArrayList<>();
                list.add(hisEntity);

                GlobalApp.getApp().getsF().edit().putString("search_history",
                    new Gson().toJson(list, new TypeToken<List<HistoryEntity>>() {
                    }.getType())).apply();
                return;
            } else {
                Type type = new TypeToken<List<HistoryEntity>>() {
                }.getType();
                Gson gson = new Gson();
                List<HistoryEntity> list = gson.fromJson(json, type);

                boolean isExist = false;
                for (int i = 0; i < list.size(); i++) {
                    HistoryEntity data = list.get(i);

                    // Matching uses the code only, and null entries are passed over.
                    if (data != null && StringUtils.isEqual(hisCode, data.getHisItemCode())) {
                        isExist = true;
                        // remove(i) followed by add(0) moves the entry to the front, and the break
                        // stops the loop before the shifted indexes matter. Example: codes [A, B,
                        // C] after saving B become [B, A, C].
                        data = list.remove(i);
                        data.setHisItemName(name);
                        data.setHisItemFlag(itemFlag);
                        data.setAddTime(System.currentTimeMillis());
                        list.add(0, data);
                        break;
                    }
                }
                if (!isExist) {
                    HistoryEntity hisEntity = new HistoryEntity();
                    hisEntity.setHisItemCode(hisCode);
                    hisEntity.setHisItemName(name);
                    hisEntity.setHisItemFlag(itemFlag);
                    hisEntity.setAddTime(System.currentTimeMillis());
                    list.add(0, hisEntity);
                }
                // 保存最多9条
                if (list.size() > MAX_HISTORY) {
                    // A new code added to a full list of 9 makes 10, so the last entry is removed.
                    // Moving an existing entry keeps the size unchanged.
                    while (MAX_HISTORY < list.size()) {
                        list.remove(list.size() - 1);
                    }
                }
                GlobalApp.getApp().getsF().edit().putString("search_history",
                    new Gson().toJson(list, new TypeToken<List<HistoryEntity>>() {
                    }.getType())).apply();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same newest-first upsert as saveSearchHistory, but for a group. An existing entry matches
     * only when its flag is TYPE_GROUP and its code equals groupCode, so a non-group entry with
     * the same code stays a separate entry. The entry's values are replaced by a one-element array
     * holding metadata.
     */
    public static void saveGroupHistory(String groupCode, String groupName, String metadata) {
        try {
            String json = GlobalApp.getApp().getsF().getString("search_history", "");
            if (TextUtils.isEmpty(json) || StringUtils.isEqual("[]", json)) {
                HistoryEntity hisEntity = new HistoryEntity();
                hisEntity.setHisItemCode(groupCode);
                hisEntity.setHisItemName(groupName);
                hisEntity.setValues(new String[]{metadata});
                hisEntity.setHisItemFlag(SearchListAdapter.TYPE_GROUP);
                hisEntity.setAddTime(System.currentTimeMillis());

                List<HistoryEntity> list = new ArrayList<>();
                list.add(hisEntity);

                GlobalApp.getApp().getsF().edit().putString("search_history",
                    new Gson().toJson(list, new TypeToken<List<HistoryEntity>>() {
                    }.getType())).apply();
            } else {
                Type type = new TypeToken<List<HistoryEntity>>() {
                }.getType();
                List<HistoryEntity> list = (List<HistoryEntity>) GsonUtils.toObj(json, type);

                HistoryEntity hEntity = null;
                for (int i = 0; i < list.size(); i++) {
                    HistoryEntity data = list.get(i);
                    if (StringUtils.isEqual(SearchListAdapter.TYPE_GROUP, data.getHisItemFlag()) && StringUtils.isEqual(groupCode, data.getHisItemCode())) {
                        hEntity = list.remove(i);
                        break;
                    }
                }
                // When no group entry matched, a fresh one is created; the setters below then fill
                // found and fresh entries alike.
                if (hEntity == null) {
                    hEntity = new HistoryEntity();
                }
                hEntity.setHisItemCode(groupCode);
                hEntity.setHisItemName(groupName);
                hEntity.setValues(new String[]{metadata});
                hEntity.setHisItemFlag(SearchListAdapter.TYPE_GROUP);
                hEntity.setAddTime(System.currentTimeMillis());
                list.add(0, hEntity);

                // 保存最多9条
                if (list.size() > MAX_HISTORY) {
                    while (MAX_HISTORY < list.size()) {
                        list.remove(list.size() - 1);
                    }
                }
                GlobalApp.getApp().getsF().edit().putString("search_history",
                    new Gson().toJson(list, new TypeToken<List<HistoryEntity>>() {
                    }.getType())).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除历史记录中公司信息
     */
    public static List<HistoryEntity> pruneCompanyHistory() {
        // Keeps every entry whose flag is not "smCom", which is the value of
        // SearchListAdapter.TYPE_COMPANY, and stores the result. If anything throws, the whole
        // history is cleared instead. Callers get null; the filtered list exists only in storage.
        try {
            List<HistoryEntity> newHistoryList = new ArrayList<>();
            String json = GlobalApp.getApp().getsF().getString("search_history", "");
            // Empty or "[]" history is left untouched.
            if (!TextUtils.isEmpty(json) && !StringUtils.isEqual("[]", json)) {
                Type type = new TypeToken<List<HistoryEntity>>() {
                }.getType();
                List<HistoryEntity> list = (List<HistoryEntity>) GsonUtils.toObj(json, type);
                for (HistoryEntity historyEntity : list) {
                    if (!StringUtils.isEqual(historyEntity.getHisItemFlag(), "smCom")) {
                        newHistoryList.add(historyEntity);
                    }
                }
                String newJson = GsonUtils.toJson(newHistoryList);
                GlobalApp.getApp().getsF().edit().putString("search_history", newJson).apply();
            }
        } catch (Exception e) {
            clearHistory();
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 清除历史记录
     */
    public static void clearHistory() {
        // Writes an empty string rather than removing the key; the save methods treat "" as having
        // no history.
        GlobalApp.getApp().getsF().edit().putString("search_history", "").apply();
    }


    /**
     * Empty content sends nothing. Otherwise the "type" parameter is "代码" for numeric text, "名称"
     * for Chinese text, and "拼音" for anything else, letters-only or not.
     */
    public static void reportSearchClick(Context context, String content) {
        if (StringUtils.isEmpty(content)) {
            return;
        }
        String reportStr;
        // Order matters: the numeric check runs first, so digit strings are always reported as
        // "代码".
        if (NumberUtils.isNumber(content)) {
            reportStr = "代码";
        } else if (StringUtils.isChinese(content)) {
            reportStr = "名称";
        } else if (isPinyin(content)) {
            reportStr = "拼音";
        } else {
            reportStr = "拼音";
        }
        GlobalApp.getApp().getAnalyticsHelper().onEvent(context, "SEARCH_RESULT_CLICK", "type", reportStr);
    }

    /**
     * Returns false for null; otherwise the whole string must be ASCII letters.
     */
    private static boolean isPinyin(String content) {
        if (content != null) {
            return PINYIN_PATTERN.matcher(content).matches();
        }
        return false;
    }
}
