package com.evlavo.fund.base.utils;

import com.evlavo.fund.base.R;
import com.evlavo.lib.compont.GlobalApp;

/** The customer service hotlines the pages show and dial. */
public class PhoneNumbers {

    private PhoneNumbers() {
    }

    /** The private-fund hotline when simu, else the public-fund one (strings base_service_phone*). */
    public static String getServerPhone(boolean simu) {
        return GlobalApp.getApp().getString(simu ? R.string.base_service_phone_simu : R.string.base_service_phone);
    }
}
