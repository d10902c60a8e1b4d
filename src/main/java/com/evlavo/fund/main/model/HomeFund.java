/*
 * Serves as the home page response body, with one field per content section, each typed by its own
 * model class, plus mksx, the list of section order. isTzfxbUp reads the first entry of that
 * order. isSingleAbTest puts devices in two groups by the last character of the device identifier,
 * with the same rules as HomeDgrk.isNewStyle.
 */
package com.evlavo.fund.main.model;

import android.text.TextUtils;

import com.evlavo.analytics.util.DeviceIds;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Desc: 主页基金相关信息。
 */
public class HomeFund extends AbsNormalBody {

    public HomeBanner banner1;
    public HomeBannerZd bannerzd;
    public HomeHeadLines news;
    public HomeReading tjyd;
    public HomeTzfxb tzfxb;
    public HomeComment yhmtx;
    /**
     * banner2 and banner3 share the HomeSchool type, so both are lists of picture and link pairs.
     */
    public HomeSchool banner2;
    public HomeSchool banner3;
    public HomeClzh1 clzh1;
    public HomeDgrk dgrk;
    public HomeFunction icon;
    public List<String> mksx;//模块顺序。





    /**
     * True when mksx is empty or its first entry is "tzfxb"; any other first entry gives false.
     */
    public boolean isTzfxbUp() {
        if (CollectionUtils.isEmpty(mksx))
            return true;
        if (StringUtils.isEqual(mksx.get(0), "tzfxb")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Letter index parity decides the group: even indexes such as A and C give false, odd ones
     * true.
     */
    private String chars[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};



    // 按设备标识最后一位的奇偶分组
    @ExceptionAnnotation
    public boolean isSingleAbTest(){
        Pattern pattern = Pattern.compile("[0-9]*");
        String deviceId = DeviceIds.getDeviceId(GlobalApp.getApp());
        // Returning here keeps substring from being called with -1 on an empty identifier.
        if(TextUtils.isEmpty(deviceId))
            return false;
        String lastChar = deviceId.substring(deviceId.length() - 1);
        Matcher isNum = pattern.matcher(lastChar);
        // Example: an identifier ending in "9" is odd and gives true; one ending in "a" is index 0
        // and gives false; a symbol such as "-" matches no branch and reaches the final false.
        if (isNum != null && isNum.matches()) {
            int last = FormatUtils.parseIntOr(lastChar, 0);

            if ((last % 2) == 0)
                return false;
            else
                return true;


        } else {
            for (int i =0; i<chars.length;i++) {
                if (StringUtils.isEqual(chars[i], lastChar.toUpperCase())) {

                    if ((i % 2) == 0)
                        return false;
                    else
                        return true;

                }
            }

        }







        return false;
    }
}
