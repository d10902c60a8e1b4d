/*
 * Shows an intraday valuation chart for a fund with three readouts (update time, estimated net
 * value, estimated change), which showTouchInfo fills. Its chart data source, dataProvider, is set
 * in parseArguments through AspectJ around-advice: initFromFragment wraps initVmFundArchive in a
 * FragValuePortInvoker and hands it to MethodAspect. initViews also decides whether to cover lay1
 * with a blurred snapshot and an open panel. Logged-in users get that choice from a server-side
 * user setting; guests get it from a local preference. Tapping the open button saves the setting,
 * asking the user to log in first if needed.
 */
package com.evlavo.fund.archive.tendcy.valued;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evlavo.annotation.aop.MethodAspect;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.VmFundArchive;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.chart.common.TendencyRenderLayout;
import com.evlavo.fund.collect.ImageBlurHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.optional.entity.FundGzOpen;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.BitmapUtils;
import com.evlavo.lib.utils.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 盘中估值
 */
public class FragValuePortNew extends FragValueBaseNew {

    /**
     * Join point description reused by every initFromFragment call; it stays null until
     * initJoinPoints runs in the static block.
     */
    private static JoinPoint.StaticPart parseProviderStaticPart = null;

    /**
     * Views below are assigned by FragValuePortNew_ViewBinding and set back to null by its unbind,
     * so they are only usable between the two.
     */
    @BindView(R.id.tv_value_help)
    TextView mTvValueHelp;
    @BindView(R.id.lay_render1)
    TendencyRenderLayout mLayRenderView1;
    @BindView(R.id.lay_render2)
    TendencyRenderLayout mLayRenderView2;
    @BindView(R.id.lay_render3)
    TendencyRenderLayout mLayRenderView3;
    @BindView(R.id.chart_tips)
    TextView mChartTips;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.lay_open)
    LinearLayout layOpen;
    @BindView(R.id.tv_open)
    TextView tvOpen;

    static {
        initJoinPoints();
    }

    // 切面织入所需的连接点静态信息
    private static void initJoinPoints() {
        // Describes a method-execution join point and is built once per class load, so
        // initFromFragment only creates the per-call JoinPoint.
        Factory factory;
        parseProviderStaticPart = (factory = new Factory("FragValuePortNew.java", FragValuePortNew.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("4", "parseTargetAdCharProvider", "com.evlavo.fund.archive.tendcy.valued.FragValuePortNew",
                "androidx.fragment.app.Fragment", "fragment", "", "void"), 82);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_details_value_tendency_port;
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {
        // Must come before super.parseArguments so that dataProvider is already assigned when the
        // base method runs.
        initFromFragment(this);
        super.parseArguments(savedInstanceState);
    }

    static final void initVmFundArchive(FragValuePortNew fragValuePortNew, Fragment fragment, JoinPoint joinPoint) {
        // Looks up VmFundArchive through the parent fragment, not this one, and keeps its chart
        // manager as dataProvider; it runs only when MethodAspect proceeds with the closure.
        fragValuePortNew.dataProvider = ViewModels.of(fragValuePortNew.getParentFragment(), VmFundArchive.class).getChartManager();
    }

    @Override
    protected void initFromFragment(Fragment fragment) {
        // 经由切面执行 initVmFundArchive
        try {
            // Per-call join point: this is both the executing object and the target, and fragment
            // is the sole argument.
            JoinPoint joinPoint = Factory.makeJP(parseProviderStaticPart, this, this, fragment);
            MethodAspect aspect = MethodAspect.aspectOf();
            Object[] args = {this, fragment, joinPoint};
            // The around-advice receives the closure; initVmFundArchive runs only if the advice
            // proceeds with it.
            aspect.aroundExecution(new FragValuePortInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice, checked ones included, are rethrown as they are instead
            // of being wrapped.
            throw rethrow(throwable);
        }
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        mChartTips.setVisibility(View.VISIBLE);
        // The three readouts show "--" until showTouchInfo supplies values.
        mLayRenderView1.setRenderName("更新时间").setRenderValue("--");
        mLayRenderView2.setRenderName("估算净值").setRenderValue("--");
        mLayRenderView3.setRenderName("估算涨幅").setRenderValue("--");

        // Open button background: white fill, corner radius 30, a stroke of width 3 in color
        // cl_5a6efa.
        tvOpen.setBackground(new ShapeCreator().setCornerRadius(30.0F).setStrokeWidth(3.0F).setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_5a6efa)).setColor(ContextCompat.getColor(getContext(), R.color.white)).build());
        updateRightAxis();


        // Logged-in users get the overlay state from the user setting fetched with
        // FundApi.getUserData; guests skip the request and use only the local preference.
        if (UserCache.getCurrentUser().isLogined()) {
            FundApi.getUserData(UserCache.getCurrentUser().getHboneNo(), "zsjjgz").compose(bindLifecycle()).subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {

                @Override
                public void onNext(ReqResult<ReqNetOpt> o) {
                    // The setting is already on, so the blurred snapshot and the open panel are
                    // both hidden.
                    if (((FundGzOpen) o.mData).isGzOpen()) {
                        //已开启
                        ivOpen.setVisibility(View.GONE);
                        layOpen.setVisibility(View.GONE);
                    } else {
                        // A missing NetEstimation preference counts as "1", so the overlay shows
                        // by default; any other stored value hides it.
                        if (StringUtils.isEqual(GlobalApp.getApp().getsF().getString("NetEstimation", "1"), "1")) {
                            // lay1 is laid out, drawn into a bitmap on a white background, and
                            // then blurred inside ivOpen before the overlay becomes visible.
                            BitmapUtils.layoutView(getActivity(), lay1);
                            Bitmap bmp = BitmapUtils.createBitmap(lay1, "#ffffff");
                            ivOpen.setImageBitmap(bmp);
                            ImageBlurHelper.blurImageView(ivOpen, getContext());
                            ivOpen.setVisibility(View.VISIBLE);
                            layOpen.setVisibility(View.VISIBLE);
                        } else {
                            ivOpen.setVisibility(View.GONE);
                            layOpen.setVisibility(View.GONE);
                        }

                    }

                }

                @Override
                public void onError(Throwable throwable) {
                    // When the request fails, ivOpen and layOpen stay hidden.
                    ivOpen.setVisibility(View.GONE);
                    layOpen.setVisibility(View.GONE);
                }
            });
        } else {
            // Same preference check as the logged-in branch, but with no server request.
            if (StringUtils.isEqual(GlobalApp.getApp().getsF().getString("NetEstimation", "1"), "1")) {
                BitmapUtils.layoutView(getActivity(), lay1);
                Bitmap bmp = BitmapUtils.createBitmap(lay1, "#ffffff");
                ivOpen.setImageBitmap(bmp);
                ImageBlurHelper.blurImageView(ivOpen, getContext());
                ivOpen.setVisibility(View.VISIBLE);
                layOpen.setVisibility(View.VISIBLE);
            } else {
                ivOpen.setVisibility(View.GONE);
                layOpen.setVisibility(View.GONE);
            }
        }

        // Tapping open saves the setting as "1" under the user's hboneNo, so a guest is sent to
        // login first.
        tvOpen.setOnClickListener(view1 -> {

            if (!UserCache.getCurrentUser().isLogined()) {
                LoginNavigator.launch(getContext(), null, 0, (requestCode, data, extra) -> {

                    // The callback can run without a successful login, so the login state is
                    // checked again and nothing is saved for a guest.
                    if (!UserCache.getCurrentUser().isLogined()) {
                        return;
                    }
                    // Both success and error hide the overlay, so it goes away on this screen even
                    // if the save fails; a loading indicator shows while saving.
                    FundApi.saveUserData(UserCache.getCurrentUser().getHboneNo(), "zsjjgz", "1").compose(bindLifecycle()).compose(LoadingTransformers.loadingForFragment(this)).subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {

                        @Override
                        public void onNext(ReqResult<ReqNetOpt> o) {

                            //已开启
                            ivOpen.setVisibility(View.GONE);
                            layOpen.setVisibility(View.GONE);


                        }

                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();

                            ivOpen.setVisibility(View.GONE);
                            layOpen.setVisibility(View.GONE);

                        }
                    });
                }, 128);

            } else {
                // Already logged in, so the setting is saved directly, with the same handling that
                // hides the overlay on success or error.
                FundApi.saveUserData(UserCache.getCurrentUser().getHboneNo(), "zsjjgz", "1").compose(bindLifecycle()).compose(LoadingTransformers.loadingForFragment(this)).subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {

                    @Override
                    public void onNext(ReqResult<ReqNetOpt> o) {

                        //已开启
                        ivOpen.setVisibility(View.GONE);
                        layOpen.setVisibility(View.GONE);


                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();

                        ivOpen.setVisibility(View.GONE);
                        layOpen.setVisibility(View.GONE);

                    }
                });
            }


        });

    }

    private void updateRightAxis() {
        // Disclaimer sentence followed by a clickable help label.
        SpannableStringBuilder ssb = new SpannableStringBuilder("盘中估值仅供参考,实际涨幅以基金净值为准。");
        SpannableString ssHelp = new SpannableString("盘中估值?");
        // The span covers the whole label, from 0 to its length. Clicking it opens the valuation
        // help page, whose URL is built from ApiConfig's H5 base URL and passed to LoginNavigator
        // under the IT_URL key.
        ssHelp.setSpan(new ClickSpan().setClickListener(view -> LoginNavigator.launch(getActivity(), BundleBuilder.create("", "IT_URL", UrlUtils.buildUrl(ApiConfig.getH5Url(), "/subject/zjh5/doc/jjgz1712/")), 0, null, 32768)), 0, ssHelp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ssHelp);
        mTvValueHelp.setText(ssb);
        mTvValueHelp.setMovementMethod(LinkMovementMethod.getInstance()); //设置可点击
    }

    @Override
    protected void showTouchInfo(String fmtTime, String fmtJz, String fmtChangeRatio) {
        mLayRenderView1.setRenderValue(fmtTime);
        mLayRenderView2.setRenderValue(fmtJz);
        mLayRenderView3.setRenderValueWithFallback(fmtChangeRatio, "--", true);
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
