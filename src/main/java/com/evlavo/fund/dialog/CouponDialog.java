/*
 * Shows a coupon popup and routes the user from it. onCreate loads the layout, looks up the views,
 * wires clicks and sizes the window. bindCoupon then fills in the denomination, usage text and a
 * time-limit label, so it must run after the dialog is created. A click opens a recommendation
 * page, opens the coupon web page for a logged-in user, or closes the dialog.
 */
package com.evlavo.fund.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.entity.BeanCoupon;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.SysUtils;

public class CouponDialog extends Dialog implements View.OnClickListener {

    private ImageView closeIcon;
    private Button useButton;
    private TextView timeLimitText;
    private TextView tipsText;
    private TextView descText;
    private TextView beanNumText;
    private LinearLayout contentLayout;

    public CouponDialog(Context context) {
        super(context, R.style.pwdDialog);
    }

    private CouponDialog(Builder builder) {
        super(builder.context, R.style.pwdDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android accepts window features only while the
        // content is still unset.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_group_fund_coupon_dialog);
        bindViews();
        bindListeners();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Integer division runs first, so the width is nine whole tenths: 1080 gives 108 * 9 =
        // 972, and 1085 also gives 972.
        layoutParams.width = SysUtils.getWidth(getContext()) / 10 * 9;
        getWindow().setAttributes(layoutParams);
    }

    private void bindViews() {
        closeIcon = findViewById(R.id.img_close);
        useButton = findViewById(R.id.btn_use_coupon);
        tipsText = findViewById(R.id.coupon_tips);
        descText = findViewById(R.id.coupon_desc);
        timeLimitText = findViewById(R.id.time_limit);
        beanNumText = findViewById(R.id.bean_num);
        contentLayout = findViewById(R.id.lay_dialog);
        // The use button's rounded, highlight-colored background is built in code.
        useButton.setBackground(new ShapeCreator().setCornerRadius(50.0F).setColor(getContext().getResources().getColor(R.color.fd_highlight)).build());
        // The tips line is HTML with two colored spans, and a tap anywhere on the TextView opens
        // the coupon detail.
        tipsText.setText(Html.fromHtml("<font color=\"#bbbdcb\">已放至\"我的优惠券\"</font> <font color=\"#6272af\"> 查看详情></font>"));

    }

    /**
     * Null info leaves the views unchanged. The views are assigned only in onCreate, so call this
     * after the dialog is shown.
     */
    public void bindCoupon(BeanCoupon.CouponInfo couponInfo) {
        if(couponInfo == null){
            return;
        }
        beanNumText.setText(couponInfo.getDenomination() + "好豆");
        descText.setText(couponInfo.getUsingDescription());
        timeLimitText.setVisibility(View.VISIBLE);
        timeLimitText.setText("限时优惠");
    }


    private void bindListeners() {
        useButton.setOnClickListener(this);
        tipsText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_use_coupon) {
            // Opens the recommendation fragment with an IT_FROM flag, and the dialog itself stays
            // open.
            RouterHelper.launchFrag(getContext(), "/gm/FragTabHbRecommend", BundleBuilder.createBundle("", "IT_FROM", 1));
        } else if (id == R.id.coupon_tips) {
            openCouponDetail();
        } else if (id == R.id.img_close) {
            dismiss();
        }
    }

    private void openCouponDetail() {
        // UserCache decides whether to send the user to login, and a logged-in user still goes
        // through runWhenLoggedIn before the URL is resolved.
        if (UserCache.getCurrentUser().isLogined()) {
            LoginInfoManager.runWhenLoggedIn(getContext(), () -> {
                String url = ParserUriZipResource.getUrlWithKey("COUPON");
                // The page URL is looked up under the COUPON key, and an empty result shows a
                // toast instead of opening anything.
                if (!TextUtils.isEmpty(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("IT_URL", url);
                    RouterHelper.launchFrag(getContext(), "/web/FragWebView", bundle);
                } else {
                    AppLog.showToast("参数异常，请稍后再试");
                }
            });
        } else {
            jumpToLogin();
        }
    }

    private void jumpToLogin() {
        LoginNavigator.launchLogin(getContext(), null, 0, null, 128);
    }

    public static final class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * The builder only carries the context, and the dialog it creates uses the same style as
         * the public constructor.
         */
        public CouponDialog create() {
            return new CouponDialog(this);
        }
    }
}
