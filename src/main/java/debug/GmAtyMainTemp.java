/*
 * Runs a main-screen activity. On creation it sends user-data requests for a logged-in user,
 * starts the global service manager's periodic refresh, and passes any "INTENT_TYPE" bundle from
 * the launching intent to the push parser. Push bundles can also arrive later through onNewIntent.
 * A parsed push puts "FLAG_IS_PUSH" in the app's shared object map, and showStartupDialogs reads
 * that entry to skip the birthday dialog. Flag 4 on the app-wide FlagSet is added in handleIntent
 * and removed in onDestroy, so it brackets this activity's life, while back presses exit only when
 * two arrive within three seconds.
 */
package debug;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.ActionBar;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.push.PushParser.PushType;
import com.evlavo.fund.delegate.GmServiceDelegate;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.dialog.FragBirthdayDialog;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.lib.aty.AtyRegistry;
import com.evlavo.lib.flag.FlagSet;
import com.evlavo.lib.compont.ComponentManager;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;

public class GmAtyMainTemp extends AtyEmpty {
	
    /**
     * Window in milliseconds for the second press. With presses at 0 and 2500 the gap of 2500 is
     * under 3000, so the app exits. With presses at 0 and 3500 the gap is too large, so only the
     * toast shows again.
     */
    private static final int BACK_PRESS_INTERVAL = 3000;
    /**
     * Starts at 0, so the first press is measured against epoch time, always falls outside the
     * window and only shows the toast.
     */
    private long lastBackPressTime = 0;
    
    @Override
    protected void handleIntent(Intent intent) {
        AppLog.logTagged("H5_update", "invokeHostFragment --->");
        FlagSet flagSet = FundApp.getApp().getFlag();
        // Flag 4 stays set while this activity lives; onDestroy removes it again.
        flagSet.addFlag(4);
        // Foreground is forced on only when flag 1 is absent. The base intent handling runs after
        // these app-wide updates.
        if (!flagSet.hasFlag(1)) {
            ComponentManager.getInstance(null).setForeground(true);
        }
        super.handleIntent(intent);
    }
    
    private void requestH5Update() {
        // The update request goes out only when SysUtils.getNetType returns more than 1; any lower
        // value skips it without notice.
        if (SysUtils.getNetType(this) > 1)
            FundApp.getApp().getGlobalServiceMger().request(new ReqOpt(0, "app h5 update", 11), null);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // User-data requests are queued before the refresh schedule starts. The 250 and 500 values
        // go to scheduleRefresh as given.
        requestUserData();
        FundApp.getApp().getGlobalServiceMger().scheduleRefresh(true, 250, 500);
        // A null launching intent gives a null bundle, so the push path is skipped instead of
        // throwing.
        Bundle bundle = getIntent() == null ? null : getIntent().getBundleExtra("INTENT_TYPE");
        if (bundle != null) {
            handlePushIntent(getIntent());
        }
        // Called on every creation, push or not; it acts only when the launcher set the "IT_URL"
        // extra.
        handleSplashAdLink();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
	}
    
    private void handleSplashAdLink() {
        if (getIntent() != null && getIntent().getBooleanExtra("IT_URL", false)) {
            // The link is read from shared preferences, not from the intent. A missing or empty
            // stored link shows nothing.
            String linkUrl = FundApp.getApp().getsF().getString("SF_SPLASH_AD_LINK", null);
            if (linkUrl != null && !linkUrl.isEmpty()) {
                PushHelper.show(this, linkUrl, "", false);
            }
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The log marks request code 1 as the unlock callback. The H5 update request is sent only
        // while AppConstants.initDone is still false.
        if (requestCode == 1) {
            AppLog.logTagged("H5_update", "onActivityResult --->atyMain");
            Log.d(TAG, "onActivityResult: 解锁回调执行app,h5更新操作");
            if (!AppConstants.initDone) 
                requestH5Update();
        }
    }
    
    @Override
    protected boolean handleBackPress(boolean backPress) {
        // Only calls with backPress false go through the double-press check, and they always
        // consume the event by returning true. Other calls fall through to the base class.
        if (!backPress) {
        	 // 防误触：3秒内连续按两次返回键才退出
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime < BACK_PRESS_INTERVAL) {
              	// The exit order is: app exit first, then the service delegate is destroyed, then
              	// the component manager is marked not running.
              	FundApp.getApp().exitApp(false);
                GmServiceDelegate.getInstance().onDestroy();
                ComponentManager.getInstance(null).setRunning(false);
            } else {
                AppLog.showToast("再按一次退出" + getResources().getString(R.string.app_name));
            }
            // Recorded on every press, including the one that exits, so the window always counts
            // from the latest press.
            lastBackPressTime = currentTime;
            return true;
        }
        return super.handleBackPress(backPress);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without extras are ignored. handlePushIntent still checks for the "INTENT_TYPE"
        // bundle itself.
        if (intent != null && intent.getExtras() != null) {
            handlePushIntent(intent);
        }
    }
    
    /**
     * Returns true whenever an "INTENT_TYPE" bundle exists, even if parsing yields no push type.
     * The map flag is set only for a non-null parse result.
     */
    private boolean handlePushIntent(Intent intent) {
        if (null != intent) {
            Bundle bundle = intent.getBundleExtra("INTENT_TYPE");
            if (null != bundle) {
                PushType push = PushHelper.parseBundle(this, bundle);
                if (push != null) {
                    FundApp.getApp().getMapObj().put("FLAG_IS_PUSH", true);
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void setupActionBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setDisplayShowHomeEnabled(false);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs on every device whose model string differs from the listed one. On that one
        // model it runs only once the activity registry holds no entries.
        boolean shouldDestroy = !StringUtils.isEqual("HUAWEI P7-L00", SysUtils.getModel())
        		|| AtyRegistry.getAll().size() <= 0;
        if (shouldDestroy) {
            FundApp app = FundApp.getApp();
            // Stops the refresh started in onCreate before deactivating the manager, then undoes
            // the foreground state and flag 4 set in handleIntent.
            app.getGlobalServiceMger().scheduleRefresh(false, 0, 0);
            app.getGlobalServiceMger().setActive(false);
            ComponentManager.getInstance(null).setForeground(false);
            app.getFlag().removeFlag(4);
            GestureManager.release();
        }
    }

    private void placeholderHookWrapper() {
        showStartupDialogs();
    }

    private void placeholderHook() {
    }
    
	/**
	 * A push launch suppresses the birthday dialog. The map value must be a Boolean true, so a
	 * missing or non-Boolean entry counts as no push.
	 */
	private void showStartupDialogs() {
        boolean isPush = false;
        Object pushFlag = FundApp.getApp().getMapObj().get("FLAG_IS_PUSH");
        if ((pushFlag instanceof Boolean) && (Boolean)pushFlag) {
            isPush = true;
        }
        if (!isPush && LoginInfoManager.shouldShowBirthdayWish()) {
            FragBirthdayDialog.newInstance().show(getSupportFragmentManager(), null);
        }
        // The first-start marker is cleared whether or not the dialog was shown.
        GlobalApp.getApp().getsF().edit().putBoolean("fistStartApp", false).apply();
	}
    
    /**
     * Does nothing for a user who is not logged in. Otherwise requests 6, 13 and 14 are always
     * sent, and request 7 is sent only when no cards are cached.
     */
    private void requestUserData() {
        if (!UserCache.getCurrentUser().isLogined()) {
            return;
        }
        
        ReqOpt reqOpt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
        FundApp.getApp().getGlobalServiceMger().request(reqOpt, null);
        
        // 获取银行卡信息
        if (UserCache.getCards() == null || UserCache.getCards().getCustCards().size() == 0) {
            // Sent when UserCache.getCards() is null or holds zero cards; a non-empty list skips
            // this request.
            reqOpt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 7);
            FundApp.getApp().getGlobalServiceMger().request(reqOpt, null);
        }
        
        FundApp.getApp().getGlobalServiceMger().request(new ReqOpt(0, null, 13), null);

        FundApp.getApp().getGlobalServiceMger().request(new ReqOpt(0, null, 14), null);

    }
}
