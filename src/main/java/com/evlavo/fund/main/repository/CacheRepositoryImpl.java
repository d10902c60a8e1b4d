/*
 * parseCache turns a JSON message list into the earliest-dated entry marked for global display
 * whose create date passes DateUtils.isPassed. It returns null for an empty cache, an empty list,
 * no match, or an exception during the scan. filterFund removes kb-style rows from the clzh1 data
 * list in place unless the fund is in the single AB test, and returns the same object.
 */
package com.evlavo.fund.main.repository;

import android.text.TextUtils;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.main.model.HomeClzh1;
import com.evlavo.fund.main.model.HomeFund;
import com.evlavo.fund.user.entity.NewMsgBean;
import com.evlavo.fund.user.entity.NewMsgResponseBean;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CacheRepositoryImpl implements CacheRepository {

    @Override
    public NewMsgResponseBean parseCache(String cache) {
        // Logs the raw cache, or nil when it is empty, before parsing.
        AppLog.logTagged("message.pop", "cache:" + (TextUtils.isEmpty(cache) ? "nil" : cache));
        if(!StringUtils.isEmpty(cache)){
            // The TypeToken carries the ArrayList<NewMsgBean> element type past erasure so Gson
            // builds NewMsgBean items.
            List<NewMsgBean> list = GsonUtils.toObj(cache,
                    new TypeToken<ArrayList<NewMsgBean>>(){}.getType());
            if(!CollectionUtils.isEmpty(list)) {
                //筛选出需要展示的推送
                Collections.sort(list, new Comparator<NewMsgBean>() {
                    @Override
                    public int compare(NewMsgBean o1, NewMsgBean o2) {
                        return compareByCreateDate(o1,o2);
                    }

                    public int compareByCreateDate(NewMsgBean o1, NewMsgBean o2) {
                        String str1 = createDateOf(o1);
                        String str2 = createDateOf(o2);
                        if (str1 == null || str2 == null) {
                            // Ascending, unlike NewMsgManager's sort: entries without a response
                            // or date come first, then dated ones compare as strings, so the scan
                            // meets the earliest date first.
                            return str1 == null ? (str2 == null ? 0 : -1) : 1;
                        }
                        return str1.compareTo(str2);
                    }

                    private String createDateOf(NewMsgBean bean) {
                        if (bean == null || bean.getMsgResponse() == null) {
                            return null;
                        }
                        return bean.getMsgResponse().getCreateDate();
                    }
                });
                // Any exception during the scan is printed, and the method falls through to return
                // null.
                try {
                    Iterator<NewMsgBean> iterator = list.iterator();
                    while(iterator.hasNext()){
                        NewMsgBean data = iterator.next();
                        // Null elements, which a JSON array can hold, are skipped.
                        if (data == null) {
                            continue;
                        }
                        NewMsgResponseBean messageResponseBean = data.getMsgResponse();
                        if (messageResponseBean != null){
                            if(messageResponseBean.isGlobalDisplay()
                                    && DateUtils.isPassed(messageResponseBean.getCreateDate(),"yyyy-MM-dd HH:mm:ss")){
                                return  data.getMsgResponse();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    @Override
    public HomeFund filterFund(HomeFund fund) {
        // Single-AB-test funds come back untouched. Otherwise a missing clzh1 or an empty dataList
        // also returns early.
        if (!fund.isSingleAbTest()) {
            //过滤clzh1中kb风格的数据
            if (fund.clzh1 == null || CollectionUtils.isEmpty(fund.clzh1.dataList)) {
                return fund;
            }
            // Removal goes through the iterator so the list can shrink while being walked. The
            // caller's fund object itself is changed.
            Iterator<HomeClzh1.ClzhData> iterator = fund.clzh1.dataList.iterator();
            while(iterator.hasNext()){
                HomeClzh1.ClzhData clzhData = iterator.next();
                if(clzhData.isKbStyle()){
                    iterator.remove();
                }
            }
        }
        return fund;
    }
}
