/*
 * Reads the saved search history, a JSON array stored under "search_history" in GlobalApp's getsF
 * store, and parses it with Gson into HistoryEntity objects. Entries whose flag is in a fixed set
 * can optionally be dropped. The method returns null when nothing is stored or parsing fails.
 */
package com.evlavo.fund.search.common;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.common.entity.HistoryEntity;
import com.evlavo.fund.common.search.SearchHistoryUtil;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryHelper extends SearchHistoryUtil {

    /**
     * 获取历史记录，无记录或解析失败时返回null
     */
    public static List<HistoryEntity> getSearchHistory(boolean filterSystem) {
        // Any exception during reading or parsing is caught below, so callers never see a parse
        // failure, only null.
        try {

            List<HistoryEntity> result2 = new ArrayList<>();
            String jsonResult2 = GlobalApp.getApp().getsF().getString("search_history", "");
            // An empty string or an empty JSON array returns null instead of an empty list.
            if (!TextUtils.isEmpty(jsonResult2) && !StringUtils.isEqual("[]", jsonResult2)) {
                Gson gson = new Gson();
                List<HistoryEntity> list2 = gson.fromJson(jsonResult2, new TypeToken<List<HistoryEntity>>() {
                }.getType());
                // With filterSystem set, entries flagged sm, fix, stock, smMgr, smCom, smVideo,
                // smNews or gmGroup are dropped and all other flags kept, in stored order.
                if (filterSystem) {
                    for (HistoryEntity entity : list2) {
                        String flag = entity.getHisItemFlag();
                        if (!(
                                StringUtils.isEqual(flag, "sm") || StringUtils.isEqual(flag, "fix") || StringUtils
                                        .isEqual(flag, "stock") || StringUtils.isEqual(flag, "smMgr")
                                        || StringUtils.isEqual(flag, "smCom") || StringUtils.isEqual(flag, "smVideo")
                                        || StringUtils.isEqual(flag, "smNews") || StringUtils.isEqual(flag, "gmGroup")
                        )) {
                            result2.add(entity);
                        }
                    }
                } else {
                    // Without filtering, the parsed list itself is returned rather than the empty
                    // list made above.
                    result2 = list2;
                }
                return result2;
            }
        } catch (Exception e) {
            // Malformed JSON wipes the saved history through the inherited clearHistory and
            // returns null, so the next read starts from an empty store.
            clearHistory();
            e.printStackTrace();
        }
        return null;
    }

}
