package com.evlavo.fund.simu;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.SysUtils;

/** The parameters the older audio home request sends: the screen's width and height in pixels, for its banner art. */
public class SimuParams {

    public static String[] getHomeParams() {
        return new String[]{String.valueOf(SysUtils.getWidth(GlobalApp.getApp())), String.valueOf(SysUtils.getHeight(GlobalApp.getApp()))};
    }
}
