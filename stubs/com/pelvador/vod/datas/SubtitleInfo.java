/*
 * Stand-in for the live-broadcast SDK's subtitle list of a recording (com.pelvador.vod.datas, not in the tree,
 * not served).
 */
package com.pelvador.vod.datas;

import android.text.TextUtils;

import java.util.List;

public class SubtitleInfo {
    public List<SrtBean> srt;
    public String currentLang;

    public static class SrtBean {
        public int is_default;
        public String remark;
        public String lang;
        public String url;
    }

    /** The current language's subtitle, else the default one, else the first. */
    public SrtBean getCurrentSrt() {
        if (srt == null || srt.isEmpty()) {
            return null;
        }
        if (!TextUtils.isEmpty(currentLang)) {
            SrtBean current = getSrt(currentLang);
            if (current != null) {
                return current;
            }
        }
        for (SrtBean bean : srt) {
            if (bean.is_default == 1) {
                return bean;
            }
        }
        return srt.get(0);
    }

    public SrtBean getSrt(String lang) {
        if (srt != null) {
            for (SrtBean bean : srt) {
                if (TextUtils.equals(bean.lang, lang)) {
                    return bean;
                }
            }
        }
        return null;
    }
}
