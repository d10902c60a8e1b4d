/*
 * Shows one promoted coupon card and lets the user claim it over the network, then switches the
 * card to a claimed or ready-to-use state. A parent calls bindCoupon with the coupon data and a
 * RecommendMode, which fills the texts and picks whether the button reads "领取", reads "去使用", or is
 * replaced by the claimed badge. The click handler reads the button's own text as its state: "领取"
 * starts a claim request whose answer comes back through onReqNetFinished, and "去使用" opens a
 * recommendation page. Child views are looked up only in onFinishInflate, so the view has to be
 * inflated from a layout.
 */
package com.evlavo.fund.property;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.dialog.CouponDialog;
import com.evlavo.fund.entity.BeanCoupon;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.property.config.configuraterecommend.ConfigurateRecommendPresenter.RecommendMode;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.AppLog;

public class ConfigurateRecommendCouponView extends RelativeLayout implements IReqNetFinished {

    /**
     * 好豆面值
     */
    TextView beanNumView;

    /**
     * 使用说明
     */
    TextView couponDescView;

    /**
     * 限时优惠提示
     */
    TextView timeLimitView;

    /**
     * 领取 or 去使用
     */
    Button useCouponButton;

    /**
     * 优惠券已领取 状态显示
     */
    ImageView alreadyCouponView;

    /**
     * Shown while a claim request is in flight and hidden again when its result arrives.
     */
    ProgressBar progressBar;

    /**
     * Mode from the last bindCoupon call; onReqNetFinished reads it to choose between showing the
     * badge and showing a dialog after a successful claim.
     */
    RecommendMode presenterMode;


    public ConfigurateRecommendCouponView(Context context) {
        super(context);
    }

    public ConfigurateRecommendCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // Child views exist only once inflation is done, so the lookups and the click listener are
        // set here, and bindCoupon must not run before this point.
        super.onFinishInflate();
        initViews();
        bindListeners();
    }

    private void initViews() {
        beanNumView = (TextView) findViewById(R.id.bean_num);
        couponDescView = (TextView) findViewById(R.id.coupon_desc);
        timeLimitView = (TextView) findViewById(R.id.time_limit);
        useCouponButton = (Button) findViewById(R.id.use_coupon);
        alreadyCouponView = (ImageView) findViewById(R.id.already_coupon);
        useCouponButton.setBackground(new ShapeCreator().setCornerRadius(30f).setColor(getContext().getResources().getColor(R.color.fd_rise)).build());
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    /**
     * Uses only the first entry of coupon.getList(), so the list must hold at least one item. An
     * undrawn coupon always gets "领取". A drawn coupon shows the badge in WITH_HOLDS mode and "去使用"
     * in any other mode.
     */
    public void bindCoupon(BeanCoupon coupon, RecommendMode presenterPattern) {
        this.presenterMode = presenterPattern;
        couponInfo = coupon.getList().get(0);
        beanNumView.setText(coupon.getList().get(0).getDenomination() + "好豆");
        couponDescView.setText(coupon.getList().get(0).getUsingDescription());
        timeLimitView.setVisibility(View.VISIBLE);
        timeLimitView.setText("限时优惠");
        if (couponInfo.isDrawStatus()) {
            if (RecommendMode.WITH_HOLDS == presenterPattern) {
                useCouponButton.setVisibility(View.GONE);
                alreadyCouponView.setVisibility(View.VISIBLE);
            } else {
                useCouponButton.setVisibility(View.VISIBLE);
                alreadyCouponView.setVisibility(View.GONE);
                useCouponButton.setText(("去使用"));
            }
        } else {
            useCouponButton.setVisibility(View.VISIBLE);
            alreadyCouponView.setVisibility(View.GONE);
            useCouponButton.setText("领取");
        }
    }


    /**
     * First coupon of the last bound list; requestReceive sends its id and the success dialog
     * displays it.
     */
    BeanCoupon.CouponInfo couponInfo;

    private void bindListeners() {
        useCouponButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the label text rather than on a flag, so these strings must stay
                // identical to the ones set in bindCoupon and onReqNetFinished.
                if ("领取".equals(useCouponButton.getText().toString())) {
                    progressBar.setVisibility(View.VISIBLE);
                    requestReceive();
                } else if ("去使用".equals(useCouponButton.getText().toString())) {
                    RouterHelper.launchFrag(getContext(), "/gm/FragTabHbRecommend", BundleBuilder.create("", "IT_FROM", 1));
                }
            }
        });
    }

    private void requestReceive() {
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        // Sends the id of the bound coupon when bindCoupon has run; the result is delivered back
        // to this view through onReqNetFinished.
        FundTradeApi.requestDrawCoupon(hboneNo, couponInfo == null ? "" : couponInfo.getCouponId(), 0, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The callback can arrive after the view has lost its context, and in that case no view is
        // touched.
        if (getContext() == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        if (!result.isSuccess() || result.mData == null) {

            // A generic failure toast is used when there is no error object, its message is empty,
            // or the message is the literal text "null"; otherwise the error's own message is
            // shown.
            if (result.mErr == null || TextUtils.isEmpty(result.mErr.getMessage()) || StringUtils.isEqual((Object) "null", (Object) result.mErr.getMessage())) {
                AppLog.showToast("领取失败");
            } else {
                AppLog.showToast(result.mErr.getMessage() );
            }

        } else {
            // On success in WITH_HOLDS mode the button is swapped for the claimed badge. In any
            // other mode a CouponDialog shows the coupon and the label becomes "去使用", so the next
            // tap navigates instead of claiming again.
            if (RecommendMode.WITH_HOLDS == presenterMode) {
                useCouponButton.setVisibility(View.GONE);
                alreadyCouponView.setVisibility(View.VISIBLE);
            } else {
                CouponDialog dialog = new CouponDialog.Builder(getContext()).create();
                dialog.show();
                dialog.bindCoupon(couponInfo);
                useCouponButton.setText(("去使用"));
            }
        }
    }
}
