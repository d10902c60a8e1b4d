/*
 * Recycler view holder that shows a background image from a HomeBannerZd and opens its urlLink on
 * tap. bindData wraps the work in an around-closure passed to ExceptionTrace, and that closure
 * calls back into applyBannerData, which loads the picture and installs the click handler. The
 * static join-point part is built in the class initializer, so it exists before any bindData call.
 */
package com.evlavo.fund.main.recyclewhold;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.main.model.HomeBannerZd;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HolderHomeXuanChuan extends AbsRecyHolder {
    /**
     * Set once by initJoinPoints from the static block; each bindData call combines it with this
     * instance and the argument to make a per-call JoinPoint.
     */
    private static JoinPoint.StaticPart bindDataJoinPoint = null;
    @BindView(R.id.xuanchuan_root)
    ConstraintLayout xuanchuan_root;

    @BindView(R.id.v_bg)
    ImageView v_bg;

    public HolderHomeXuanChuan(View itemView) {
        super(itemView);
    }

    // Woven entry point: the body runs in applyBannerData, wrapped by the trace aspect.
    public void bindData(HomeBannerZd homeBannerZd) {
        try {
            JoinPoint joinPoint = Factory.makeJP(bindDataJoinPoint, this, this, homeBannerZd);
            ExceptionTrace.getInstance().traceExceptions(
                    new HolderHomeXuanChuanBindCall(new Object[]{this, homeBannerZd, joinPoint})
                            .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the trace call throws, checked or not, leaves bindData unchanged.
            throw rethrow(throwable);
        }
    }

    static final void applyBannerData(HolderHomeXuanChuan holder, HomeBannerZd homeBannerZd, JoinPoint jpTrace) {
        // Nothing is bound when the data is null or its dataList is empty, so a recycled holder
        // keeps its previous image and click listener.
        if (homeBannerZd == null || CollectionUtils.isEmpty(homeBannerZd.dataList)) {
            return;
        }

        // The image comes from getBannerZdData, not from dataList; a null entry or an empty picUrl
        // skips loading.
        if (homeBannerZd.getBannerZdData() != null) {
            if (!TextUtils.isEmpty(homeBannerZd.getBannerZdData().picUrl)) {
                ImageLoader.load(homeBannerZd.getBannerZdData().picUrl, holder.v_bg);
            }
        }

        // The listener re-reads getBannerZdData on each tap, so it uses the model's value at click
        // time and does nothing if that is null.
        holder.v_bg.setOnClickListener(v -> {
            if (homeBannerZd.getBannerZdData() != null) {
                PushHelper.show(holder.xuanchuan_root.getContext(), homeBannerZd.getBannerZdData().urlLink);
                AnalyticsHelper.trackEventVarargs(holder.xuanchuan_root.getContext(), "77040", new String[0]);
            }
        });
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HolderHomeXuanChuan.java", HolderHomeXuanChuan.class);
        bindDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "bindData", "com.evlavo.fund.main.recyclewhold.HolderHomeXuanChuan", "com.evlavo.fund.main.model.HomeBannerZd", "homeBannerZd", "", "void"), 34);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
