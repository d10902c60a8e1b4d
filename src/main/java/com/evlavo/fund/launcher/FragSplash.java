/*
 * Splash screen hosted by AtyEntry that hands off to home through jumpHome. After a one-second
 * wait it shows a birthday greeting to a logged-in customer, or a cached advertisement image, or
 * nothing. The IT_FROM argument turns off both kinds of content. When content is shown,
 * skipRunnable runs once a second on the fragment's Handler, showing the skip button with a
 * countdown and leaving when it runs out; the skip button and a tap on the ad cancel it first.
 * With no content the fragment simply leaves after one second.
 */
package com.evlavo.fund.launcher;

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

import com.c.a.b.a.d_2;
import com.c.a.b.c.c_2;
import com.evlavo.analytics.type.ActiveType;
import com.evlavo.aty.AtyEntry;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.image.ImageLoader;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.acctnew.AcctHelper;
import com.evlavo.lib.utils.IdCardUtils;
import com.evlavo.lib.utils.StringUtils;

import evlavo.android.palmfund.R;

public class FragSplash extends AbsHbFrag {

    /**
     * 获取图片
     */
    @BindView(R.id.iv_full_img)
    ImageView mIvSplash;
    /**
     * 生日界面 lay_birthday
     */
    @BindView(R.id.lay_birthday)
    View mLayBirthday;
    /**
     * 生日界面 ll_birthday 背景
     */
    @BindView(R.id.ll_birthday)
    LinearLayout mBackgroundBirthday;
    /**
     * 生日界面 iv_birthday
     */
    @BindView(R.id.iv_birthday)
    ImageView mIVBirthday;
    /**
     * 生日界面 tv_birthday_name
     */
    @BindView(R.id.tv_birthday_name)
    TextView mTvName;
    /**
     * 跳过
     */
    @BindView(R.id.btn_skip)
    Button mBtnSkip;

    /**
     * Built once for all instances and passed to ImageLoader.display for the ad image; it refers
     * to the splash_screen drawable and the RGB_565 bitmap config.
     */
    private static com.c.a.b.c_2 DISPLAY_OPTIONS = new com.c.a.b.c_2.a_2().d(R.drawable.splash_screen).a(true)
            .c(true).b(true).a(d_2.EXACTLY).c(R.drawable.splash_screen).d(R.drawable.splash_screen)
            .b(R.drawable.splash_screen)
            .a(Bitmap.Config.RGB_565).e(true).a(new c_2(0)).d();

    private Handler           handler  = new Handler();
    private Runnable          skipRunnable;
    private boolean           hasSplashContent;
    /**
     * Checked before it is shown and decreased after, so the button reads 3, 2 and 1 at 1, 2 and 3
     * seconds, and goToMain runs at about 4 seconds.
     */
    private int               countdown=3;


    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        mIvSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap counts only when SF_SPLASH_AD_LINK holds a link; the countdown is removed
                // first, so it cannot call goToMain again later.
                if (!StringUtils.isEmpty(GlobalApp.getInstance().getPrefs().getString("SF_SPLASH_AD_LINK", ""))) {
                    if (skipRunnable != null) {
                        handler.removeCallbacks(skipRunnable);
                    }
                    goToMain(true);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle args) {
        boolean launch = false;
        if (args != null) {
            launch = args.getBoolean("IT_FROM", false);
        }

        Analytics.report(ActiveType.ACTIVE_ACTIVE_EVERY, UserManager.getLoginInfo().getHboneNo());
        boolean isBirthday = false;
        if (AcctHelper.isLoggedIn()) {
            String idcard = UserManager.getCustInfo() != null ? UserManager.getCustInfo().getIdNo() : "";
            // The birthday is checked against the saved serverTime preference, or against the
            // device clock if none is saved.
            isBirthday = UserManager.getCustInfo() != null && IdCardUtils.isBirthday(idcard, GlobalApp.getInstance().getPrefs().getLong("serverTime", System.currentTimeMillis()));
        }

        if (!launch) {
            if (isBirthday) {
                // The birthday view and the ad both appear after 1000 ms, and getActivity is
                // checked in case the fragment has detached by then.
                GlobalApp.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            mBackgroundBirthday.setBackgroundResource(R.drawable.brithday_bg);
                            mIVBirthday.setImageResource(R.drawable.brithday_img);
                            mLayBirthday.setVisibility(View.VISIBLE);
                            String custName = UserManager.getCustInfo() == null ? "" : UserManager.getCustInfo().getCustName();
                            mTvName.setText(custName);
                        }
                    }
                }, 1000);
                // Set at once, before the delayed content appears, so the countdown below starts
                // in the same call.
                hasSplashContent = true;
            } else {
                // SF_SPLASH_AD holds the image address, while the tap handler checks
                // SF_SPLASH_AD_LINK.
                final String adLink = GlobalApp.getInstance().getPrefs().getString("SF_SPLASH_AD", null);
                if (!TextUtils.isEmpty(adLink)) {
                    GlobalApp.getInstance().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                ImageLoader.display(adLink, mIvSplash, DISPLAY_OPTIONS);
                            }
                        }
                    }, 1000);
                    hasSplashContent = true;
                }
            }
        }

        if (hasSplashContent) {
            // skipRunnable is stored when it is posted, so the skip button and the ad tap can
            // remove it.
            handler.postDelayed(skipRunnable = new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        if (mBtnSkip!=null){
                            if (mBtnSkip.getVisibility()!=View.VISIBLE){
                                mBtnSkip.setVisibility(View.VISIBLE);
                            }
                            if (countdown <= 0) {
                                goToMain(false);
                                return;
                            }
                            mBtnSkip.setText(String.format(getString(R.string.skip_format), countdown--));
                        }
                        // Reposts itself each second while the fragment is attached; once
                        // getActivity returns null, the chain stops.
                        handler.postDelayed(this, 1000);
                    }
                }
            }, 1000);
        } else {
            // With no content there is no skip button, and the fragment goes to main after one
            // second.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToMain(false);
                }
            }, 1000);
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Cancels the countdown before leaving; the click is still passed to the superclass.
        if (v.getId() == R.id.btn_skip) {
            if (skipRunnable != null) {
                handler.removeCallbacks(skipRunnable);
            }
            goToMain(false);
        }
        return super.onXmlBtClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_entry_splash;
    }

    /**
     * 前往首页，落地页
     */
    private void goToMain(boolean hasAD) {
        // Does nothing if the fragment has detached or its host is not an AtyEntry.
        if (getActivity() instanceof AtyEntry) {
            ((AtyEntry) getActivity()).jumpHome(hasAD);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending ad load, clears the image and background resources and nulls the
        // fields before the superclass tears down the view.
        if (mIvSplash != null) {
            ImageLoader.cancelDisplay(mIvSplash);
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
