/*
 * Hosts the main screen. On creation it sends user-data requests for a logged-in user, starts the
 * global service manager's refresh, passes any "INTENT_TYPE" bundle to the push parser, shows the
 * stored splash ad link when "IT_URL" is set, and starts listening for screenshots. On its first
 * resume it adds a floating button at the bottom-right that opens the module test fragment. A
 * parsed push puts "FLAG_IS_PUSH" in the app's object map, and showBirthdayDialog reads it to skip
 * the dialog. onDestroy stops screenshot listening, then tears down refresh, foreground state,
 * flag 4, gesture state and an idle audio player unless the listed device model still has
 * activities open.
 */
package debug;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.push.PushParser.PushType;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.widget.screenshot.ScreenShotHelper;
import com.evlavo.fund.base.widget.screenshot.ScreenShotPopup;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.delegate.SmServiceDelegate;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.dialog.FragBirthdayDialog;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.lib.aty.AtyRegistry;
import com.evlavo.lib.flag.FlagSet;
import com.evlavo.lib.compont.ComponentManager;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

public class SmAtyMain extends AtyEmpty  {

  private static  final int BACK_PRESS_INTERVAL = 3000;
  private long lastBackPressTime = 0;
  /**
   * Created in initScreenShot during onCreate; onDestroy checks it for null before stopping.
   */
  private ScreenShotHelper screenShotHelper;

  @Override
  protected void handleIntent(Intent intent) {
    AppLog.logTagged("H5_update", "invokeHostFragment --->");
    FlagSet flagSet = FundApp.getApp().getFlag();
    // Flag 4 marks this activity as alive; onDestroy removes it.
    flagSet.addFlag(4);
    if (!flagSet.hasFlag(1)) {
      ComponentManager.getInstance(null).setForeground(true);
    }
    super.handleIntent(intent);
  }


  private void requestH5Update() {
    // The H5 update request is skipped unless SysUtils.getNetType returns more than 1.
    if (SysUtils.getNetType(this) > 1)
      FundApp.getApp().getGlobalServiceMger().request(new ReqOpt(0, "app h5 update", 11), null);
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestUserData();
    FundApp.getApp().getGlobalServiceMger().scheduleRefresh(true, 250, 500 );
    // A null intent gives a null bundle, so the push parser is not called.
    Bundle bundle = getIntent() == null ? null : getIntent().getBundleExtra("INTENT_TYPE");
    if (bundle != null) {
      handlePushIntent(getIntent());
    }
    handleSplashAdLink();
    // Started here and stopped on the double-back exit path or in onDestroy.
    initScreenShot();
  }

  private void initScreenShot() {
    screenShotHelper = ScreenShotHelper.newInstance(FundApp.getApp());
    // Each detected screenshot is logged and then shown in a popup.
    screenShotHelper.setListener(shot -> {
      AppLog.logTagged("ScreenShotHelper", "onShot");
      ScreenShotPopup.show(shot);
    });
    screenShotHelper.startListen();
  }


  @Override
  protected void onResume() {
    super.onResume();
    addFloatingTestButton();
  }

  /**
   * Stays null until the first resume. After that, its non-null value keeps later resumes from
   * adding another button.
   */
  private View floatingButton;

  private void addFloatingTestButton() {
    // 检查是否已添加悬浮按钮，避免重复添加
    if (floatingButton != null) {
      // 已添加，不需要重复添加
      return;
    }
    
    // 创建悬浮按钮
    floatingButton = LayoutInflater.from(this).inflate(R.layout.test_main_float, null);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    );
    // Places the button in the bottom-right corner of the container FrameLayout.
    params.gravity = Gravity.BOTTOM | Gravity.RIGHT;

    // 设置点击事件
    floatingButton.setOnClickListener(new DebouncedClickListener(){
      @Override
      public void onDebouncedClick(View v) {
        // 跳转到测试页面
        RouterHelper.launchFrag(SmAtyMain.this, "/sm/FragSmModuleTest",
            BundleBuilder.of("测试功能", new Object[0]), 0);
      }
    });

    // 添加到根布局
    FrameLayout rootView = findViewById(R.id.container);
    rootView.addView(floatingButton, params);
    // Brought to the front so it stays above views already in the container.
    floatingButton.bringToFront();
  }

  private void handleSplashAdLink() {
    if (getIntent() != null && getIntent().getBooleanExtra("IT_URL", false)) {
      String linkUrl = FundApp.getApp().getsF().getString("SF_SPLASH_AD_LINK", null);
      if (linkUrl != null && !linkUrl.isEmpty()) {
        PushHelper.show(this, linkUrl, "", false);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1) {
      AppLog.logTagged("H5_update", "onActivityResult --->atyMain");
      Log.d(TAG, "onActivityResult: 解锁回调执行app,h5更新操作");
      // Request code 1 sends the H5 update only while AppConstants.initDone is false.
      if (!AppConstants.initDone) requestH5Update();
    }
  }

  @Override
  protected boolean handleBackPress(boolean backPress) {
    if (!backPress) {
      // 防误触：3秒内连续按两次返回键才退出
      long currentTime = System.currentTimeMillis();
      // Example: presses at 0 and 2000 exit, because 2000 is under 3000. The first press ever
      // compares against 0 and only shows the toast.
      if (currentTime - lastBackPressTime < BACK_PRESS_INTERVAL) {
        //退出apk
        FundApp.getApp().exitApp(false);
        SmServiceDelegate.getInstance().onDestroy();
        // Screenshot listening is stopped on exit before components are marked not running.
        screenShotHelper.stopListen();
        // application 中 setRunning(true)，这里设置为 false
        ComponentManager.getInstance(null).setRunning(false);
      } else {
        AppLog.showToast("再按一次退出" + getResources().getString(R.string.app_name));
      }
      // Updated on every press, so the window always counts from the latest press.
      lastBackPressTime = currentTime;
      return true;
    }
    return super.handleBackPress(backPress);
  }





  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent != null && intent.getExtras() != null) {
      handlePushIntent(intent);
    }
  }

  /**
   * Returns true whenever an "INTENT_TYPE" bundle exists. The map flag is set only when parsing
   * yields a push type.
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
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeButtonEnabled(false);
      actionBar.setDisplayHomeAsUpEnabled(false);
      actionBar.setDisplayShowHomeEnabled(false);
      actionBar.setDisplayShowTitleEnabled(false);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (screenShotHelper != null) {
      screenShotHelper.stopListen();
    }

    // Teardown runs on every model except the listed one. On that model it waits until the
    // activity registry is empty.
    boolean shouldDestroy = !StringUtils.isEqual("HUAWEI P7-L00", SysUtils.getModel())
        || AtyRegistry.getAll().size() <= 0;
    if (shouldDestroy) {
      FundApp app = FundApp.getApp();
      app.getGlobalServiceMger().scheduleRefresh(false, 0, 0);
      app.getGlobalServiceMger().setActive(false);
      ComponentManager.getInstance(null).setForeground(false);
      app.getFlag().removeFlag(4);
      GestureManager.release();
      // The audio player is released only when it is not playing; a playing player is left as is.
      if (!XmPlayerManager.getInstance(this).isPlaying()) {
        XmPlayerManager.release();
      }
    }
  }

  private void showStartupDialogs() {
    showBirthdayDialog();
  }

  private void showBirthdayDialog() {
    boolean isPush = false;
    Object pushFlag = FundApp.getApp().getMapObj().get("FLAG_IS_PUSH");
    // Only a stored Boolean true counts as a push; a missing or non-Boolean entry does not.
    if ((pushFlag instanceof Boolean) && (Boolean) pushFlag) {
      isPush = true;
    }

    // shouldShowBirthdayWish is called even on push launches; only the dialog depends on both
    // values.
    boolean isShowBirthdayWish = LoginInfoManager.shouldShowBirthdayWish();
    if (!isPush && isShowBirthdayWish) {
      FragBirthdayDialog.newInstance().show(getSupportFragmentManager(), null);
    }

    // Clears the first-start marker that SmAtyEntry sets when the guide finishes, whether or not
    // the dialog was shown.
    GlobalApp.getApp().getsF().edit().putBoolean("fistStartApp", false).apply();
  }

  private void requestUserData() {
    // Users who are not logged in get no requests.
    if (!UserCache.getCurrentUser().isLogined()) {
      return;
    }

    ReqOpt reqOpt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
    FundApp.getApp().getGlobalServiceMger().request(reqOpt, null);

    // 获取银行卡信息
    if (null == UserCache.getCards() || UserCache.getCards().getCustCards().size() == 0) {
      reqOpt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 7);
      FundApp.getApp().getGlobalServiceMger().request(reqOpt, null);
    }

    FundApp.getApp().getGlobalServiceMger().request(new ReqOpt(0, null, 13), null);

    FundApp.getApp().getGlobalServiceMger().request(new ReqOpt(0, null, 14), null);

  }

  private void placeholderHook() {
  }
}
