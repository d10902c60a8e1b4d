/*
 * Drives the adviser card on a fragment: a HomeDgrk is fetched or handed in, passed through a
 * LiveData tied to the fragment's lifecycle, and then either bound into the card or the card is
 * hidden. The showing flag gates the observer, so show and requestData set it before a value
 * arrives, and hide clears it. show and the card's click both go through AopAspect.aroundMethod
 * with a closure that calls back into showView or onDetailClick. Views are looked up once in the
 * constructor, and onClear on ON_DESTROY drops the fragment and root and detaches the observer.
 */
package com.evlavo.fund.main;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.annotation.aop.AopAspect;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.widget.DraweeImageLoader;
import com.evlavo.fund.choose.RoundShadowDrawable;
import com.evlavo.fund.main.model.HomeDgrk;
import com.evlavo.fund.main.model.InvestmentAdviserWrapper;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>
 * 投顾相关功能的控制类<br>
 */
public class InvestmentManager implements LifecycleObserver {
    /**
     * Join-point descriptions for doNavigation and show. The static initializer fills them once,
     * and every Factory.makeJP call reuses them.
     */
    private static JoinPoint.StaticPart doNavigationStaticPart = null;
    private static JoinPoint.StaticPart showStaticPart = null;
    private SimpleDraweeView mSdAnimationInvestment;
    private TextView mTvTitleInvestment;
    private TextView mTvSubTitleInvestment;
    private SimpleDraweeView mIvToDetailInvestment;

    /**
     * 是否处于显示状态
     */
    private volatile boolean showing;
    private View rootView;
    private Fragment fragment;
    /**
     * Holds the latest HomeDgrk for the card. Values may be posted from any thread and reach
     * dgrkObserver on the main thread while the fragment is at least started.
     */
    private MutableLiveData<HomeDgrk> dgrkLiveData = new MutableLiveData<>();
    /**
     * Binds only when showing is true and the value is non-null; every other case hides the card.
     * Because hide clears showing, after a null post any later non-null value also hides, until
     * show or requestData sets the flag again.
     */
    private Observer<HomeDgrk> dgrkObserver = new Observer<HomeDgrk>() {
        @Override
        public void onChanged(HomeDgrk dgrk) {
            if (showing && dgrk != null) {
                bindDgrk(dgrk);
            } else {
                hide();
            }
        }
    };

    static {
        initStaticParts();
    }

    // 织入切面所需的连接点描述
    private static void initStaticParts() {
        Factory factory = new Factory("InvestmentManager.java", InvestmentManager.class);
        doNavigationStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doNavigation", "com.evlavo.fund.main.InvestmentManager",
                "com.evlavo.fund.main.model.HomeDgrk", "homeDgrk", "", "void"), 81);
        showStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "show", "com.evlavo.fund.main.InvestmentManager", "com.evlavo.fund.main.model.HomeDgrk",
                "homeDgrk", "", "void"), 91);
    }

    /**
     * rootView must be assigned before bindViews looks up children, and registering as a lifecycle
     * observer is what makes onClear run on ON_DESTROY.
     */
    public InvestmentManager(Fragment f, View root) {
        fragment = f;
        rootView = root;

        bindViews();
        fragment.getLifecycle().addObserver(this);
        dgrkLiveData.observe(fragment, dgrkObserver);
    }

    /**
     * Removing the observer keeps posted values from reaching bindDgrk or hide after rootView is
     * nulled. stopAnimations still works because the image views are kept in their own fields.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onClear() {
        fragment = null;
        rootView = null;
        dgrkLiveData.removeObserver(dgrkObserver);
        stopAnimations();
    }

    private void bindViews() {
        mSdAnimationInvestment = rootView.findViewById(R.id.sd_animation_investment);
        mTvTitleInvestment = rootView.findViewById(R.id.tv_title_investment);
        mTvSubTitleInvestment = rootView.findViewById(R.id.tv_sub_title_investment);
        mIvToDetailInvestment = rootView.findViewById(R.id.iv_to_detail_investment);
        applyCardStyle();
    }

    /**
     * Click body, reached only through DetailClickClosure.run: it opens the item's urlLink via
     * PushHelper and records a tracking event, both with the root view's context.
     */
    static final void onDetailClick(InvestmentManager manager, HomeDgrk dgrk, JoinPoint joinPoint) {
        PushHelper.show(manager.rootView.getContext(), dgrk.urlLink);
        AnalyticsHelper.trackEventVarargs(manager.rootView.getContext(), "74780", new String[0]);
    }

    private void doNavigation(HomeDgrk dgrk) {
        try {
            // The item is wrapped in a join point and handed to the aspect inside a closure;
            // onDetailClick runs only if that closure's run is called.
            JoinPoint joinPoint = Factory.makeJP(doNavigationStaticPart, this, this, dgrk);
            AopAspect aspect = AopAspect.aspectOf();
            Object[] args = {this, dgrk, joinPoint};
            aspect.aroundMethod(new DetailClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * If several values are posted before the main thread handles them, only the last is
     * delivered.
     */
    public void publish(HomeDgrk dgrk) {
        dgrkLiveData.postValue(dgrk);
    }

    /**
     * showing is set before publishing so the observer binds the value instead of hiding the card.
     */
    static final void showView(InvestmentManager manager, HomeDgrk dgrk, JoinPoint joinPoint) {
        manager.showing = true;
        manager.publish(dgrk);
    }

    /**
     * Uses the same aspect routing as doNavigation, with ShowViewClosure leading to showView. A
     * null dgrk still ends in hide through the observer.
     */
    public void show(HomeDgrk dgrk) {
        try {
            JoinPoint joinPoint = Factory.makeJP(showStaticPart, this, this, dgrk);
            AopAspect aspect = AopAspect.aspectOf();
            Object[] args = {this, dgrk, joinPoint};
            aspect.aroundMethod(new ShowViewClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * showing is set first so the callback's result can bind. A successful result whose data is an
     * InvestmentAdviserWrapper posts its dgrk, and any other outcome posts null, which hides the
     * card.
     */
    public void requestData() {
        showing = true;
        FundApi.getInvestmentAdvisers(0, result -> {
            if (result != null && result.isSuccess() && result.mData instanceof InvestmentAdviserWrapper) {
                InvestmentAdviserWrapper resp = (InvestmentAdviserWrapper) result.mData;
                AppLog.logErrorTagged("InvestmentManager", "request success, to show view");
                dgrkLiveData.postValue(resp.dgrk);
            } else {
                dgrkLiveData.postValue(null);
                AppLog.logErrorTagged("InvestmentManager", "request fail or no data, hide view");
            }
        }, RouterManager.getInstance().getService(IUserProvider.class).getUserId(),
                RouterManager.getInstance().getService(IUserProvider.class).getAccountId());
    }

    /**
     * An empty title1 or title2 shows as "--". The click listener is replaced on each bind, so a
     * tap navigates with the latest item.
     */
    private void bindDgrk(HomeDgrk dgrk) {
        rootView.setVisibility(View.VISIBLE);
        loadAnimations();
        setTitle(TextUtils.isEmpty(dgrk.title1) ? "--" : dgrk.title1);
        setSubTitle(!TextUtils.isEmpty(dgrk.title2) ? dgrk.title2 : "--");
        rootView.setOnClickListener(v -> doNavigation(dgrk));
    }

    public void hide() {
        showing = false;
        rootView.setVisibility(View.GONE);
        stopAnimations();
    }

    private void loadAnimations() {
        DraweeImageLoader.setLocalImage(mSdAnimationInvestment, R.drawable.animation_investment_manager);
        DraweeImageLoader.setLocalImage(mIvToDetailInvestment, R.drawable.gm_animation_arrow);
    }

    private void setTitle(CharSequence title) {
        mTvTitleInvestment.setText(title);
    }

    private void setSubTitle(CharSequence subTitle) {
        mTvSubTitleInvestment.setText(subTitle);
    }

    private void stopAnimations() {
        stopViewAnimation(mSdAnimationInvestment);
        stopViewAnimation(mIvToDetailInvestment);
    }

    private void stopViewAnimation(SimpleDraweeView view) {
        DraweeController controller = view.getController();
        if (controller != null) {
            stopControllerAnimation(controller);
        }
    }

    private void stopControllerAnimation(DraweeController controller) {
        Animatable animatable = controller.getAnimatable();
        if (animatable != null) {
            animatable.stop();
        }
    }

    /**
     * 带阴影的背景
     */
    private void applyCardStyle() {
        // Shadow width and corner radius are both 5dp in pixels, applied to the cl_invest child
        // rather than to the root.
        int shadowWidth = DensityUtils.dp2pxSize(5f);
        RoundShadowDrawable.setShadowBackground(rootView.findViewById(R.id.cl_invest), DensityUtils.dp2px(5f), Color.parseColor("#262b436c"), shadowWidth, 0, 0);
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, is thrown unwrapped. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
