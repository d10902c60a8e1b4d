/*
 * Splash fragment hosted by AtyEntry. parseArguments chooses between a birthday greeting, a cached
 * advert picture or nothing, then posts a Handler timer that ends the splash through
 * AtyEntry.resumeWithAd. Before a cached advert is shown, loadAd passes resolveValidAd through
 * AnnotationAspect's around advice via FragSplashAopClosure, which may replace adPicUrl and set
 * adLinkUrl from the stored advert list. A tap on the picture ends the splash with isOpenLink
 * true; the skip button and the countdown end it with false, and both clicks first cancel the
 * pending countdown.
 */
package com.evlavo.fund.init.entry;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlavo.analytics.common.ActiveCodeProvider;
import com.evlavo.annotation.aop.AnnotationAspect;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.frag.AbsPagePerformanceFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.AutoSpeedFrameLayout;
import com.evlavo.fund.common.entity.AdvertInfo;
import com.evlavo.fund.delegate.IRepository;
import com.evlavo.fund.init.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.acctnew.AccountOpenUtil;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 闪屏
 */
public class FragSplash extends AbsHbFrag {

    /**
     * Static description of the loadAd execution join point, built once in the static initializer
     * and reused by every loadAd call.
     */
    private static JoinPoint.StaticPart loadAdStaticPart = null;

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

    private Handler handler = new Handler();
    private Runnable skipCountdown;
    /**
     * Decremented after each display, so the button shows 3, 2 and 1, and the splash ends on the
     * following tick, about three seconds after the first.
     */
    private int skipCountdownSeconds = 3;
    /**
     * True when a greeting or cached advert is shown, which selects the countdown instead of an
     * immediate close.
     */
    private boolean hasAd;
    private IRepository repository = new IRepository.RepositoryImpl();

    static {
        // Static initializers run in textual order, so this assignment follows the null
        // initializer above; placing the block before that field declaration would leave
        // loadAdStaticPart null.
        preClinit();
    }

    /**
     * The bundled splash drawable is both placeholder and error image, so a failed advert load
     * still shows the default splash; RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4.
     */
    private final static DisplayOptions splashImageOptions = new DisplayOptions.Builder()
            .setErrorRes(R.drawable.splash_screen)
            .setDiskCache(true)
            .setMemoryCache(true)
            .setPlaceholderRes(R.drawable.splash_screen)
            .setConfig(Bitmap.Config.RGB_565)
            .setCrossFade(true)
            .build();

    // loadAd 方法执行的切入点
    private static void preClinit() {
        Factory factory = new Factory("FragSplash.java", FragSplash.class);
        loadAdStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "loadAd", "com.evlavo.fund.init.entry.FragSplash", "", "", "", "void"),
                233);
    }

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_entry_splash;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        // Inflation, wrapping and binding happen only while contentView is null; later calls keep
        // the existing bindings and only reset the listeners.
        if (this.contentView == null) {
            View viewTest = LayoutInflater.from(getContext()).inflate(getFragLayoutId(), null, false);
            this.contentView = new AutoSpeedFrameLayout(viewTest.getContext()).wrap(viewTest,
                    new AbsPagePerformanceFrag.PageDrawListener());
            ButterKnife.bind(this, this.contentView);
            rootLayout.addView(this.contentView);
        }
        mIvSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps and taps when no link was resolved.
                if (SysUtils.isFastClick() || StringUtils.isEmpty(adLinkUrl)) {
                    return;
                }
                // Removing the pending countdown stops it from calling finishSplash again after
                // this click.
                if (null != skipCountdown) {
                    handler.removeCallbacks(skipCountdown);
                }
                finishSplash(true);
                // The event id is read from preferences keyed by the picture URL, with 75710 as
                // the fallback.
                if (!TextUtils.isEmpty(adPicUrl)) {
                    AnalyticsHelper.trackEventVarargs(getContext(), FundApp.getApp().getsF().getString(adPicUrl, "75710"), adLinkUrl);
                }
            }
        });
        mBtnSkip.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != skipCountdown) {
                    handler.removeCallbacks(skipCountdown);
                }
                finishSplash(false);
                AnalyticsHelper.trackEventVarargs(getContext(), "75790");
            }
        });
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {
        // When IT_FROM is set in the saved state, neither greeting nor advert is shown, and the
        // splash closes after deltaDuration.
        boolean fromIntent = false;
        if (savedInstanceState != null) {
            fromIntent = savedInstanceState.getBoolean("IT_FROM", false);
        }
        boolean birthday = false;
        // A greeting needs a logged-in user with an opened or pending account; isBirthday compares
        // the id number with the cached serverTime, or with the device clock if none is cached.
        if (UserCache.getCurrentUser().isLogined() && AccountOpenUtil.hasOpenedOrPendingAccount()) {
            String idNo = UserCache.getUserInf() != null ? UserCache.getUserInf().getIdNo() : "";
            if (UserCache.getUserInf() != null && DateUtils.isBirthday(idNo, FundApp.getApp().getsF().getLong("serverTime", System
                    .currentTimeMillis()))) {
                birthday = true;
            }
        }
        // The delay is 200 ms when AtyEntry started under 200 ms ago, otherwise 0; for example,
        // 150 ms gives 200, and 350 ms gives 0.
        long deltaDuration = 0L;
        if (getActivity() instanceof AtyEntry) {
            // 总启动时间
            long startDuration = System.currentTimeMillis() - ((AtyEntry) getActivity()).getStartTime();
            if (startDuration < 200) {
                deltaDuration = 200L;
            }
        }

        if (!fromIntent) {
            if (birthday) {
                FundApp.getApp().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been detached before the delay ran out, so the
                        // activity is checked before touching views.
                        if (getActivity() != null) {
                            mBackgroundBirthday.setBackgroundResource(R.drawable.brithday_bg);
                            mIVBirthday.setImageResource(R.drawable.brithday_img);
                            mLayBirthday.setVisibility(View.VISIBLE);
                            String name = UserCache.getUserInf() == null ? "" : UserCache.getUserInf().getCustName();
                            mTvName.setText(name);
                        }
                    }
                }, deltaDuration);
                hasAd = true;
            } else {
                // The cached picture goes through loadAd before the empty check, so a URL that
                // resolveValidAd blanks is never displayed.
                adPicUrl = FundApp.getApp().getsF().getString("SF_SPLASH_AD", null); // 显示本地数据缓存的
                loadAd();
                if (!TextUtils.isEmpty(adPicUrl)) {
                    FundApp.getApp().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                ImageLoader.display(adPicUrl, mIvSplash, splashImageOptions);
                            }
                        }
                    }, deltaDuration);
                    hasAd = true;
                }
            }
        }
        if (hasAd) {
            // Each tick shows the skip button, writes the remaining seconds and reposts itself one
            // second later; at zero it finishes instead. Once the activity is gone, the chain
            // stops.
            skipCountdown = new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        if (mBtnSkip != null) {
                            if (mBtnSkip.getVisibility() != View.VISIBLE) {
                                mBtnSkip.setVisibility(View.VISIBLE);
                            }
                            if (skipCountdownSeconds <= 0) {
                                finishSplash(false);
                                return;
                            }
                            mBtnSkip.setText(String.format(getString(R.string.skip_format), skipCountdownSeconds--));
                        }
                        handler.postDelayed(this, 1000L);
                    }
                }
            };
            handler.postDelayed(skipCountdown, deltaDuration);
        } else {
            // With nothing to show, the splash ends as soon as deltaDuration has passed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishSplash(false);
                }
            }, deltaDuration);
        }
        // Runs on every call, whichever branch was taken above.
        AnalyticsHelper.initWithCoopId(ActiveCodeProvider.ACTIVE_ACTIVE_EVERY, UserCache.getCurrentUser().getHboneNo());
    }

    /**
     * Passes the link choice and adLinkUrl, which is still null when no advert was resolved, to
     * AtyEntry; under any other activity this does nothing.
     */
    private void finishSplash(boolean isOpenLink) {
        if (getActivity() instanceof AtyEntry) {
            ((AtyEntry) getActivity()).resumeWithAd(isOpenLink, adLinkUrl);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the image load and drops drawables and view references before the base class
        // tears down the view, so this fragment holds none of them afterwards.
        if (null != mIvSplash) {
            ImageLoader.clear(mIvSplash);
            mIvSplash.setBackgroundResource(0);
            mIvSplash = null;
        }
        if (null != mBackgroundBirthday) {
            mBackgroundBirthday.setBackgroundResource(0);
            mBackgroundBirthday = null;
        }
        if (null != mIVBirthday) {
            mIVBirthday.setImageResource(0);
            mIVBirthday = null;
        }
        super.onDestroyView();
    }

    /**
     * adPicUrl holds the cached picture and may be rewritten by resolveValidAd; adLinkUrl is
     * assigned only there.
     */
    String adPicUrl;
    String adLinkUrl;

    // 经切面执行 resolveValidAd
    private void loadAd() {
        try {
            // The fragment serves as both this and target, and is packed with the join point into
            // the closure state; the advice decides when resolveValidAd runs.
            JoinPoint joinPoint = Factory.makeJP(loadAdStaticPart, this, this);
            AnnotationAspect aspect = AnnotationAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.aroundMethod(new FragSplashAopClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice propagate unchanged, with no wrapping and no throws
            // clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Looks up the cached picture URL in the stored SF_APP_STORE_AD list. Nothing changes when
     * either is empty or no entry matches. Otherwise getValidityAd gets the index and list, and
     * its result supplies both URLs, or adPicUrl is blanked when it has no picture.
     */
    static final void resolveValidAd(FragSplash splash, JoinPoint joinPoint) {
        if (!TextUtils.isEmpty(splash.adPicUrl)) {
            String storeAdJson = FundApp.getApp().getsF().getString("SF_APP_STORE_AD", "");
            if (!TextUtils.isEmpty(storeAdJson)) {
                List<AdvertInfo> mSortAdvInfoList = new Gson().fromJson(storeAdJson, new TypeToken<List<AdvertInfo>>
                        () {
                }.getType());
                if (mSortAdvInfoList != null && mSortAdvInfoList.size() > 0) {
                    int index = -1;
                    // When several entries share the picture URL, the first one wins.
                    for (int i = 0; i < mSortAdvInfoList.size(); i++) {
                        if (StringUtils.isEqual((Object) splash.adPicUrl, (Object) mSortAdvInfoList.get(i).getPicUrl())) {
                            index = i;
                            break;
                        }
                    }
                    if (index == -1) {
                        return;
                    }
                    AdvertInfo advertInfo = splash.repository.getValidityAd(index, mSortAdvInfoList);
                    if (advertInfo == null || TextUtils.isEmpty(advertInfo.getPicUrl())) {
                        splash.adPicUrl = "";
                        return;
                    }
                    splash.adPicUrl = advertInfo.getPicUrl();
                    splash.adLinkUrl = advertInfo.getUrlLink();

                }
            }
        }
    }

    /**
     * The unchecked cast to the inferred T lets any Throwable escape as if unchecked; the
     * RuntimeException return is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
