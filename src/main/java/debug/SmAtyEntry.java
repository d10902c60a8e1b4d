/*
 * Acts as the launch activity. It shows the entry layout, derives start flags from the stored
 * guide state and the launching intent, sends startup requests, and then routes to SmAtyMain
 * through ARouter before finishing itself. handleIntent runs the startup sequence at once, or
 * waits for the local ACTION_INIT_START broadcast when the app-wide FLAG_GLOBAL_APP bit was set.
 * startFlags and pushTarget must be filled by runStartupSequence before navigateToMainAty reads
 * them. When GestureChecker reports a shown gesture screen, navigation waits for request code 1 in
 * onActivityResult and reuses pendingBundle.
 */
package debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.aty.AtyStack;
import com.evlavo.fund.base.gesture.GestureChecker;
import com.evlavo.fund.common.b.ValuationTimeCache;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.lib.flag.FlagSet;
import com.evlavo.lib.compont.ComponentManager;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.net.URLDecoder;

/**
 * 应用启动入口Activity。
 */
public class SmAtyEntry extends AtyEmpty {

  /**
   * Bit values for startFlags. Each is a distinct power of two so several can be combined, and
   * FLAG_GLOBAL_APP is also tested on the app-wide FlagSet.
   */
  public static  final int FLAG_GUIDE = 2;
  public static  final int FLAG_DEFAULT = 4;
  public static  final int FLAG_GLOBAL_APP = 8;
  public static  final int FLAG_PUSH = 0x10;
  public static  final int FLAG_H5_URL = 0x20;

  /**
   * Built by runStartupSequence and read by onAppStarted and navigateToMainAty; it is null until
   * then.
   */
  private FlagSet startFlags;
  /**
   * Set by buildStartFlags for launches that are not "piggy". A non-null value adds FLAG_PUSH and
   * is forwarded to the main screen as "INTENT_ID".
   */
  private String pushTarget;
  /**
   * Holds the bundle given to proceedToMain while the gesture screen is up, so onActivityResult
   * can forward it later.
   */
  private Bundle pendingBundle;
  /**
   * Set in handleIntent and used only for the elapsed-time log at the end of runStartupSequence.
   */
  private long startTime;
  /**
   * Recreated on each checkAppCreatedFlag call. markMainAtyPending appends to it, so it must exist
   * first.
   */
  private StringBuilder startLog;

  private View contentView;

  public static  final String ACTION_INIT_START = "RECEIVER_INIT_START";

  /**
   * Non-null only when handleIntent chose to wait for the broadcast; onDestroy unregisters it in
   * that case.
   */
  private InitStartReceiver initReceiver;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initContentView();
  }

  private void initContentView() {
    // 初始化时手动添加 View
    if (contentView == null) {
      // The null check matters because handleIntent calls this again after onCreate; without it, a
      // second copy of the layout would be added to the container.
      contentView = LayoutInflater.from(this).inflate(R.layout.sm_aty_entry, null);
      FrameLayout rootView = findViewById(R.id.container);
      rootView.addView(contentView);
    }
  }

  @Override
  protected void hideTitleBar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.hide();
      // The header view is hidden only when an action bar exists.
      headerView.setVisibility(View.GONE);
    }
  }

  @Override
  protected void handleIntent(Intent intent) {
    initContentView();
    startTime = System.currentTimeMillis();
    // Reading the flag also clears it, so only the first entry after the flag was set waits for
    // the broadcast.
    boolean hasAppCreated = checkAppCreatedFlag();
    if (hasAppCreated) {
      initReceiver = new InitStartReceiver();
      LocalBroadcastManager.getInstance(this).registerReceiver(initReceiver, new IntentFilter(ACTION_INIT_START));
    } else {
      // Without the flag, the startup sequence runs synchronously inside handleIntent.
      runStartupSequence();
    }
  }

  private class InitStartReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      // Each matching broadcast reruns the whole sequence, and the receiver stays registered until
      // onDestroy.
      if (StringUtils.isEqual(ACTION_INIT_START, intent.getAction())) {
        runStartupSequence();
      }
    }
  }

  private void runStartupSequence() {
    // startFlags must be built before onAppStarted and proceedToMain read it.
    LoginInfoManager.autoLogin();
    syncServerTime();
    startFlags = buildStartFlags();
    onAppStarted();
    proceedToMain(null);
    // Logs the milliseconds since handleIntent. For example, a start at 1000 and an end at 1350
    // logs 350.
    AppLog.logTagged(TAG, "start time:" + (System.currentTimeMillis() - startTime));
  }

  private boolean isMainAtyOpen() {
    return AtyStack.hasAty(SmAtyMain.class,null) != null;
  }

  @Override
  protected void onAfterCreate() {
  }

  public void proceedToMain(Bundle savedInstanceState) {
    // The lambda does nothing. When the check reports a shown screen, navigation is left to
    // onActivityResult with request code 1.
    boolean show = GestureChecker.check(this, (requestCode, data) -> {
    });
    if (!show) {
      // Passing zero for both animations removes the transition when going straight to the main
      // screen.
      overridePendingTransition(0, 0);
      navigateToMainAty(savedInstanceState);
    } else {
      pendingBundle = savedInstanceState;
    }
  }

  private void navigateToMainAty(Bundle savedInstanceState) {
    Postcard card = ARouter.getInstance().build("/sm/SmAtyMain");
    // A push launch sends pushTarget in a nested bundle under "INTENT_TYPE", with clear-top and
    // single-top flags, so an existing main activity gets it through onNewIntent. Otherwise a
    // non-null saved bundle is forwarded under the same key.
    if (startFlags.hasFlag(FLAG_PUSH)) {
      Bundle pushBundle = new Bundle();
      pushBundle.putString("INTENT_ID", pushTarget);
      pushBundle.putString("INTENT_TYPE", "PUSH_TYPE");
      card.withBundle("INTENT_TYPE", pushBundle);
      card.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    } else if (null != savedInstanceState) {
      card.withBundle("INTENT_TYPE", savedInstanceState);
    }
    if (startFlags.hasFlag(FLAG_GUIDE)) {
      // The guide is marked finished as soon as navigation happens, so FLAG_GUIDE appears only on
      // launches before this write.
      markGuideFinished();
    }
    if(startFlags.hasFlag(FLAG_H5_URL)){
      // SmAtyMain reads "IT_URL" to decide whether to show the stored splash ad link.
      card.withBoolean("IT_URL",true);
    }
    card.withString("KEY_FRAG_NAME", "com.evlavo.fund.simu.main.FragTbSimu");
    card.navigation(this);
    // Finishes right after starting navigation, so back does not return to the entry screen.
    finish();
  }

  private void markGuideFinished() {
    // Also sets "fistStartApp" to true, which SmAtyMain's birthday dialog routine later clears.
    FundApp.getApp().getsF().edit().putBoolean("SF_FINISHED_GUIDE", true).putBoolean("fistStartApp", true).apply();
  }

  /**
   * Example: a first install without extras has an unfinished guide and no push, so only
   * FLAG_GUIDE (2) is set. A later plain launch sets nothing, so FLAG_DEFAULT (4) is added. A
   * "piggy" IT_TYPE adds FLAG_GLOBAL_APP and never FLAG_PUSH.
   */
  private FlagSet buildStartFlags() {
    Intent intent = getIntent();
    boolean guideFinished = FundApp.getApp().getsF().getBoolean("SF_FINISHED_GUIDE", false);
    boolean showGuide = !guideFinished;
    boolean isPiggy = false;
    if (null != intent) {
      String intentType = intent.getStringExtra("IT_TYPE");
      isPiggy = StringUtils.isEqual("piggy", intentType);
      if (!isPiggy) {
        pushTarget = extractPushId(intent);
      }
    }
    FlagSet flags = new FlagSet();
    if (isPiggy) {
      flags.addFlag(FLAG_GLOBAL_APP);
    } else if (null != pushTarget) {
      flags.addFlag(FLAG_PUSH);
    }
    if (showGuide) {
      flags.addFlag(FLAG_GUIDE);
    }
    if (flags.getFlags() == 0) {
      flags.addFlag(FLAG_DEFAULT);
    }
    return flags;
  }

  private String extractPushId(Intent intent) {
    return null;
  }

  /**
   * Always resets startLog first. Returns true, and clears FLAG_GLOBAL_APP on the app-wide flags,
   * only when that bit was set.
   */
  private boolean checkAppCreatedFlag() {
    startLog = new StringBuilder();
    if (FundApp.getApp().getFlag().hasFlag(FLAG_GLOBAL_APP)) {
      FundApp.getApp().getFlag().removeFlag(FLAG_GLOBAL_APP);
      startLog.append("has GLOBAL_APP_CREATED ");
      return true;
    }
    return false;
  }

  private void onAppStarted() {
    // Runs for every non-push start, and for a push start only when no SmAtyMain is open yet.
    boolean firstStart = !startFlags.hasFlag(FLAG_PUSH) || !isMainAtyOpen();
    if (firstStart) {
      markMainAtyPending();
      requestEntryData();
      ComponentManager.getInstance(null).setRunning(true);;
      ComponentManager.getInstance(null).setForeground(true);

      // The count stops being written once it passes 5: a stored 5 becomes 6, and at 6 nothing
      // changes, so the value caps at 6.
      int times=GlobalApp.getApp().getsF().getInt("SF_APP_START_TIMES",0);
      if(times<= 5) {
        times++;
        GlobalApp.getApp().getsF().edit().putInt("SF_APP_START_TIMES", times).apply();
      }
    }
  }

  private void markMainAtyPending() {
    // Gesture state is notified only when no main activity exists yet.
    boolean hasAtyMain = isMainAtyOpen();
    if (!hasAtyMain) {
      GestureManager.notifyForeChanged(16, 0);
      startLog.append("hasAtyMain == true, ");
    }
  }

  private void requestEntryData() {
    // Requests 1 and 8 always go out; request 15 is added only for a logged-in user.
    FundApp.getApp().getGlobalServiceMger().request(new ReqOpt(0, "EtyEntry", 1),null);
    FundApp.getApp().getGlobalServiceMger().request(new ReqOpt(0, null, 8),null);

    if(UserCache.getCurrentUser().isLogined()){
      FundApp.getApp().getGlobalServiceMger().request(new ReqOpt(0, null, 15),null);
    }
  }

  /**
   * Returns the URL-decoded "target" query parameter only when the data URI's scheme and host both
   * match the fixed values. A missing URI, a mismatched part, a missing parameter or a decoding
   * failure all give null.
   */
  private String parseTargetUrl(Intent intent) {
    Uri uri = intent.getData();
    if (null != uri) {
      String scheme = uri.getScheme();
      String host = uri.getHost();
      if (null != scheme && StringUtils.isEqual(scheme, "fundapp") && null != host
          && StringUtils.isEqual(host, "m.fundapp.example")) {
        String target = uri.getQueryParameter("target");
        if (null != target) {
          try {
            return URLDecoder.decode(target, "utf-8");
          } catch (Exception e) {
            e.printStackTrace();
            return null;
          }
        }
      }
    }
    return null;
  }

  protected boolean shouldShowGesture() {
    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 resumes the navigation postponed in proceedToMain and forwards pendingBundle.
    if (requestCode == 1) {
      // 设置过渡动画
      overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
      navigateToMainAty(pendingBundle);
    }
  }

  private void syncServerTime() {
    long lastTimeTmp = GlobalApp.getApp().getsF().getLong("SF_SERVER_LONG_TIME", 0L);
    // A refresh is needed when no time was stored (0) or when the stored time falls on a different
    // day, compared as yyyyMMdd strings. A time stored yesterday triggers the request; one stored
    // earlier today does not.
    boolean isNeedReq = lastTimeTmp == 0
        || !StringUtils.isEqual(DateUtils.formatDate(Long.valueOf(lastTimeTmp), "yyyyMMdd"),
        DateUtils.formatDate(Long.valueOf(System.currentTimeMillis()), "yyyyMMdd"));
    if (isNeedReq) {
      ValuationTimeCache.getInstance().requestRefresh(true, 0L);
    }
  }

  @Override
  protected void onDestroy() {
    // Unregistered before super.onDestroy, and only when handleIntent registered the receiver.
    if (initReceiver != null) {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(initReceiver);
    }
    super.onDestroy();
  }
}
