/*
 * Holds a link with two titles and a check that puts each device in one of two groups by the last
 * character of its device identifier. A digit is grouped by odd or even value, and a letter by the
 * parity of its position in the A–Z table.
 */
package com.evlavo.fund.main.model;

import android.text.TextUtils;

import com.evlavo.analytics.util.DeviceIds;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeDgrk {

    public String urlLink;
    public String title1;
    public String title2;

    /**
     * The zero-based index gives the parity: A is 0 (even), B is 1 (odd).
     */
    private String chars[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};



    // 按设备标识最后一位的奇偶分组
    @ExceptionAnnotation
    public boolean isNewStyle(){
        Pattern pattern = Pattern.compile("[0-9]*");
        String deviceId = DeviceIds.getDeviceId(GlobalApp.getApp());
        // An empty identifier returns here, before substring would be called with -1.
        if(TextUtils.isEmpty(deviceId))
            return false;
        String lastChar = deviceId.substring(deviceId.length() - 1);
        // "[0-9]*" matched against one character accepts exactly one digit.
        Matcher isNum = pattern.matcher(lastChar);
        if (isNum != null && isNum.matches()) {
            int last = FormatUtils.parseIntOr(lastChar, 0);

            // Example: an identifier ending in "7" gives true; one ending in "4" gives false.
            if ((last % 2) == 0)
                return false;
            else
                return true;


        } else {
            // Example: "c" upper-cases to "C" at index 2, giving false; "d" is index 3, giving
            // true. Characters that are neither digits nor letters match nothing and fall through
            // to false.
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
