package com.evlavo.fund.init;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.GlobalServiceManager;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.common.upgrade.AppUpgradeManager;
import com.evlavo.fund.core.DecoupleHelper;
import com.evlavo.fund.core.DecoupleWebActionHelper;
import com.evlavo.fund.init.service.AppService;
import com.evlavo.fund.user.UserDataCache;
import com.evlavo.h5.h5config.Configs;
import com.evlavo.lib.compont.ComponentManager;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.push.PushHelper;

/**
 * The main app's Application, on the pattern of debug.SmApplication: FundApp's start-up (ApiConfig,
 * ARouter), then the upgrade manager that loads the cgi_urls and fund types and sends
 * RECEIVER_INIT_START, OkHttp, image loading, analytics and push, and the global service manager
 * with the app's own service.
 */
public class FundApplication extends FundApp {

    private GlobalServiceManager mService = null;
    private final DecoupleHelper mDecoupleHelper = new DecoupleHelper() {
    };
    private final DecoupleWebActionHelper mDecoupleWebActionHelper = new DecoupleWebActionHelper() {
    };

    @Override
    protected String getBuildConfigClassName() {
        return Configs.FUND_BUILD_CONFIG_CLASS_NAME;
    }

    @Override
    protected void afterApkConfigLoad() {
        new AppUpgradeManager(this).init2();
        initNetRequestBuilder();
        Fresco.initialize(this);
        AnalyticsHelper.initAnalytics(ApiConfig.getChannelId(), SysUtils.getVersionName(this));
        umengAnalyticsNShare();
        PushHelper.init(this);
        // getGlobalServiceMger returns null until here; the splash uses it after RECEIVER_INIT_START.
        mService = new GlobalServiceManager(AppService.class);
        mService.setActive(true);
        ComponentManager.getInstance(null).setRunning(true);
        ComponentManager.getInstance(null).setForeground(true);
    }

    @Override
    public void initNetRequestBuilder() {
        initOkhttp(UserDataCache.getInstance());
    }

    @Override
    public DecoupleHelper getDecoupleHelper() {
        return mDecoupleHelper;
    }

    @Override
    public DecoupleWebActionHelper getDecoupleWebActionHelper() {
        return mDecoupleWebActionHelper;
    }

    @Override
    public GlobalServiceManager getGlobalServiceMger() {
        return mService;
    }

    @Override
    public String[] getAccessKey() {
        return new String[]{getString(R.string.xm_access_id), getString(R.string.xm_access_key)};
    }
}
