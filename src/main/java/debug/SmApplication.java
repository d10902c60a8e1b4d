/*
 * Sets up the application once the APK configuration has loaded, running upgrade handling,
 * networking, third-party libraries and the global service manager in a fixed order.
 * afterApkConfigLoad starts upgrade handling and then initApp. initApp configures OkHttp and then
 * either installs LeakCanary by reflection (debug builds outside the test environment) or uploads
 * crash logs and checks user logging. After that come initThirdPluginFrame and initAppComponents.
 * getGlobalServiceMger returns null until initAppComponents has run, so the activities calling it
 * depend on this order.
 */
package debug;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.GlobalServiceManager;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.common.upgrade.AppUpgradeManager;
import com.evlavo.fund.core.DecoupleHelper;
import com.evlavo.fund.core.DecoupleWebActionHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.UserDataCache;
import com.evlavo.gesture.ui.lockpattern.AtyGestureLogin;
import com.evlavo.lib.compont.ComponentManager;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ReflectUtils;
import com.evlavo.push.PushHelper;

public class SmApplication extends FundApp {

  /**
   * Created in initAppComponents and null before that call.
   */
  private GlobalServiceManager mService = null;
  private final DecoupleHelper mDecoupleHelper = new DecoupleHelper() {
  };
  private final DecoupleWebActionHelper mDecoupleWebActionHelper = new DecoupleWebActionHelper() {
  };



  @Override
  protected String getBuildConfigClassName() {
    return "com.evlavo.fund.simu.BuildConfig";
  }

  @Override
  protected void afterApkConfigLoad() {
    new AppUpgradeManager(this).init2();
    initApp();
  }

  private void initApp() {
    AppLog.logTagged("AppFrame", "initApp()");
    initOkhttp(UserDataCache.getInstance());
    // Debug builds outside the test environment skip crash-log upload and the user-log check. All
    // other builds pass the current user's getHboneNo value and mobile, and mobile stays empty
    // when no user info is cached.
    if (ApiConfig.isDebug() && !ApiConfig.isTestEnv()) {
      // 通过反射安装 LeakCanary
      ReflectUtils.invoke("com.squareup.leakcanary.LeakCanary", "install", new Object[] { this }, new Class[] { Application.class });
    } else {
      String mobile = "";
      if (UserCache.getUserInf() != null) {
        mobile = UserCache.getUserInf().getMobile();
      }
      uploadCrashLog(UserCache.getCurrentUser().getHboneNo(), mobile);
      checkUserLogisOpen(UserCache.getCurrentUser().getHboneNo(), mobile);
    }
    initThirdPluginFrame();
    initAppComponents();
    ensureLoadUserInfo();
  }

  private void initThirdPluginFrame() {
    Fresco.initialize(FundApp.getApp());
    AnalyticsHelper.initAnalytics(UserCache.getCurrentUser().getHboneNo(), AtyGestureLogin.class.getSimpleName());
    umengAnalyticsNShare();
    // getAccessKey only reads two string resources here; the returned array is not kept.
    getAccessKey();
    PushHelper.init(getApp());
  }

  private void initAppComponents() {
    mService = new GlobalServiceManager(SmService.class);
    // Marks the manager active and the component manager running and in the foreground. SmAtyMain
    // clears this state again on exit and in onDestroy.
    mService.setActive(true);
    ComponentManager.getInstance(null).setRunning(true);;
    ComponentManager.getInstance(null).setForeground(true);
  }

  @Override
  public void initNetRequestBuilder() {
    // Rebuilds the OkHttp setup with the same user data cache that initApp uses.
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
    // Returns a new two-element array on each call, with the access id first and the key second,
    // both read from string resources.
    return new String[]{getString(R.string.xm_access_id), getString(R.string.xm_access_key)};
  }

  private void ensureLoadUserInfo() {
  }
}
