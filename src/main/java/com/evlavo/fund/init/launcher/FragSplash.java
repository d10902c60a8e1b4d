/*
 * Runs the launch splash and decides when AtyEntry.enterApp is called. initData picks at most one
 * piece of content and shows it after one second: a birthday greeting for a logged-in user with an
 * opened account whose birthday matches the stored server time, or else a cached ad image. With
 * content, a self-reposting countdown reveals the skip button and enters the app when the count
 * runs out. Without content, the app is entered after one second.
 */
package com.evlavo.fund.init.launcher;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.c.a.b.a.d;
import com.c.a.b.c.c;
import com.c.a.b.c_2;
import com.evlavo.analytics.event.AnalyticsEvent;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.utils.ImageLoadHelper;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.init.AtyEntry;
import com.evlavo.fund.init.R;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.acctnew.AcctNewHelper;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.SingleClickListener;
import com.evlavo.lib.utils.StringUtils;

public class FragSplash extends AbsHbFrag {

    @BindView(R.id.iv_full_img)
    ImageView mIvSplash;
    @BindView(R.id.lay_birthday)
    View mLayBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout mBackgroundBirthday;
    @BindView(R.id.iv_birthday)
    ImageView mIVBirthday;
    @BindView(R.id.tv_birthday_name)
    TextView mTvName;
    @BindView(R.id.btn_skip)
    Button mBtnSkip;

    /**
     * Kept so that clicks can cancel the pending tick; the runnable reposts itself, so one
     * removeCallbacks stops the whole loop.
     */
    private Runnable skipCountdown;
    private Handler handler = new Handler();
    /**
     * Seconds shown on the skip button; lowered once per tick.
     */
    private int countdown = 3;
    private boolean hasSplashContent;


    @Override
    protected int getLayoutRes() {
        return R.layout.frag_entry_splash;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {

        mIvSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored ad link, the tap is ignored and the countdown continues.
                String link = FundApp.getApp().getsF().getString("SF_SPLASH_AD_LINK", "");

                if (StringUtils.isEmpty(link))
                    return;

                if (skipCountdown != null) {
                    handler.removeCallbacks(skipCountdown);
                }

                // true tells enterApp that the user tapped the ad.
                getExceptionLayout(true);
            }
        });

        mBtnSkip.setOnClickListener(new SingleClickListener() {

            @Override
            public void onSingleClick(View view) {
                if (skipCountdown != null) {
                    handler.removeCallbacks(skipCountdown);
                }
                getExceptionLayout(false);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        boolean fromEntry = false;
        if (savedInstanceState != null) {
            // IT_FROM set to true suppresses both the birthday greeting and the ad, which leaves
            // only the one-second plain exit.
            fromEntry = savedInstanceState.getBoolean("IT_FROM");
        }

        Analytics.trackEvent(AnalyticsEvent.ACTIVE_ACTIVE_EVERY, UserManager.getLoginUser() == null ? null : UserManager.getLoginUser().getHboneNo());

        //判断是否是生日
        boolean birthday = false;
        if (UserManager.getLoginUser() != null && UserManager.getLoginUser().isLogined() && AcctNewHelper.hasOpenAcct()) {

            String idNo = UserManager.getCustInfo() == null ? "" : UserManager.getCustInfo().getIdNo();
            // Falls back to the device clock when no server time has been saved.
            long time = FundApp.getApp().getsF().getLong("serverTime", System.currentTimeMillis());
            if (UserManager.getCustInfo() != null && DateUtils.isBirthday(idNo, time)) {
                birthday = true;
            }
        }
        if (!fromEntry) {

            if (birthday) {
                // Delayed 1 s through the app's runOnUiThread overload; the activity check skips
                // the update if the fragment has left by then.
                FundApp.getApp().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            mBackgroundBirthday.setBackgroundResource(R.drawable.brithday_bg);
                            mIVBirthday.setImageResource(R.drawable.brithday_img);
                            mLayBirthday.setVisibility(View.VISIBLE);

                            String userName = UserManager.getCustInfo() == null ? "" : UserManager.getCustInfo().getCustName();
                            mTvName.setText(userName);
                        }
                    }
                }, 1000);
                hasSplashContent = true;
            } else {

                // Ad image source cached in preferences; if it is missing or empty, there is no ad
                // and the one-second exit is used.
                final String adImage = FundApp.getApp().getsF().getString("SF_SPLASH_AD", null);
                if (!TextUtils.isEmpty(adImage)) {
                    FundApp.getApp().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                ImageLoadHelper.loadImage(adImage, mIvSplash, splashOptions);
                            }
                        }
                    }, 1000);
                    hasSplashContent = true;
                }
            }
        }

        if (hasSplashContent) {
            // Trace with countdown at 3: at 1 s the button appears showing 3, at 2 s it shows 2,
            // at 3 s it shows 1, and at 4 s countdown is 0, so enterApp(false) runs and the loop
            // ends. If the activity is gone, a tick neither acts nor reposts.
            handler.postDelayed(skipCountdown = new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        if (mBtnSkip != null) {
                            if (mBtnSkip.getVisibility() != View.VISIBLE) {
                                mBtnSkip.setVisibility(View.VISIBLE);
                            }
                            if (countdown <= 0) {
                                getExceptionLayout(false);
                                return;
                            }
                            // Post-decrement: the button shows the current value, then the value
                            // is lowered.
                            mBtnSkip.setText(String.format(getString(R.string.skip_format), countdown--));
                        }
                        handler.postDelayed(this, 1000);
                    }
                }
            }, 1000);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getExceptionLayout(false);
                }
            }, 1000);
        }
    }

    /**
     * Built once for the class and passed to ImageLoadHelper.loadImage when the ad image loads;
     * the splash_screen drawable appears in several of its settings.
     */
    private static c_2 splashOptions = new c_2.a_2()
            .d(R.drawable.splash_screen)
            .a(true)
            .c(true)
            .b(true)
            .a(d.EXACTLY)
            .c(R.drawable.splash_screen)
            .d(R.drawable.splash_screen)
            .b(R.drawable.splash_screen)
            .a(Bitmap.Config.RGB_565)
            .e(true)
            .a(new c(0)).d();

    private void getExceptionLayout(boolean click) {
        // enterApp is called only when the host is AtyEntry; any other host gets no call.
        if (getActivity() instanceof AtyEntry) {
            ((AtyEntry) getActivity()).enterApp(click);
        }

    }

    @Override
    public void onDestroyView() {
        // Releases image and background drawables before the base class tears the view down.
        if (mIvSplash != null) {
            ImageLoadHelper.clearImage(mIvSplash);
            mIvSplash.setBackgroundResource(0);
            mIvSplash = null;
        }
        if (mBackgroundBirthday != null) {
            mBackgroundBirthday.setBackgroundResource(0);
            mBackgroundBirthday = null;
        }
        if (mIVBirthday != null) {
            mIVBirthday.setImageResource(0);
            mIVBirthday = null;
        }
        super.onDestroyView();
    }
}
