/*
 * Test Application that keeps FundApp's configuration load but stops everything after it: the
 * helper getters return null, the access keys are an empty array, and the network-builder and
 * after-load hooks do nothing, so only a test calling the start steps runs them.
 */
package com.evlavo.fund.common.upgrade;

import com.evlavo.fund.base.FundApp;
import com.evlavo.h5.h5config.Configs;
import com.evlavo.fund.base.GlobalServiceManager;
import com.evlavo.fund.core.DecoupleHelper;
import com.evlavo.fund.core.DecoupleWebActionHelper;

/** The app's FundApp with nothing started after the configuration is loaded, so a test runs the start steps itself. */
public class UpgradeTestApp extends FundApp {

    @Override
    public GlobalServiceManager getGlobalServiceMger() {
        return null;
    }

    @Override
    public DecoupleHelper getDecoupleHelper() {
        return null;
    }

    @Override
    public DecoupleWebActionHelper getDecoupleWebActionHelper() {
        return null;
    }

    @Override
    public String[] getAccessKey() {
        return new String[0];
    }

    @Override
    public void initNetRequestBuilder() {
    }

    @Override
    protected void afterApkConfigLoad() {
    }

    @Override
    protected String getBuildConfigClassName() {
        // The one override that supplies a real value: the build-config class name from Configs,
        // which the configuration load needs.
        return Configs.FUND_BUILD_CONFIG_CLASS_NAME;
    }
}
