/*
 * Parses a cached JSON array of NewMsgBean and sorts it by create date, earliest first. It returns
 * the first response marked for global display whose date parses as yyyy-MM-dd HH:mm:ss. The
 * cached list is only read and never written back. Null is returned for an empty string, an empty
 * list, or when nothing matches.
 */
package com.evlavo.fund.main.repository;

import android.text.TextUtils;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.user.entity.NewMsgBean;
import com.evlavo.fund.user.entity.NewMsgResponseBean;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.LogUtils2;
import com.evlavo.lib.utils.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageCacheImpl implements MessageCacheSource {

    /**
     * Compares create dates as plain strings, which sorts in time order for that fixed-width
     * pattern. A null bean, response or date throws inside the try and counts as equal (0).
     */
    private static int compareByCreateDate(NewMsgBean v1, NewMsgBean v2) {
        try {
            return v1.getMsgResponse().getCreateDate().compareTo(v2.getMsgResponse().getCreateDate());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public NewMsgResponseBean popMessage(String cacheJson) {
        LogUtils2.logVerbose("message.pop", "cache:" + (TextUtils.isEmpty(cacheJson) ? "nil" : cacheJson));
        if (!StringUtils2.isEmpty(cacheJson)) {
            List<NewMsgBean> newMsgBeans = GsonUtils.toObj(cacheJson, new TypeToken<ArrayList<NewMsgBean>>() {
            }.getType());
            if (!CollectionUtils.isEmpty(newMsgBeans)) {
                Collections.sort(newMsgBeans, (v1, v2) -> compareByCreateDate(v1, v2));
                try {
                    for (NewMsgBean newMsgBean : newMsgBeans) {
                        if (newMsgBean != null
                                && newMsgBean.getMsgResponse() != null
                                && newMsgBean.getMsgResponse().isGlobalDisplay()
                                && DateUtils.isValidDate(newMsgBean.getMsgResponse().getCreateDate(), "yyyy-MM-dd HH:mm:ss")) {
                            return newMsgBean.getMsgResponse();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

}
