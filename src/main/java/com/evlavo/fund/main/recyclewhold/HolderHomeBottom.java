/*
 * Builds the footer row of the home list. The constructor gives the "know" entry a rounded,
 * outlined background drawn in code. bindData shows that entry only to a logged-in user and sets
 * the risk warning text. It then wires three tap targets: one opens a help H5 page, one opens the
 * feedback screen and one opens an about page built from the API base URL.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.user.UserCache;

/**
 * 项目描述: 首页，底部
 */
public class HolderHomeBottom extends AbsRecyHolder {


    @BindView(R.id.bottom_root)
    LinearLayout bottom_root;
    @BindView(R.id.tv_home_hint)
    public TextView tvHomeHint;
    @BindView(R.id.lay_home_yjfk)
    public LinearLayout layHomeYjfk;
    @BindView(R.id.lay_home_zxkf)
    public LinearLayout layHomeZxkf;
    @BindView(R.id.tv_know_evlavo)
    TextView tvKnowEvlavo;

    public HolderHomeBottom(View itemView) {
        super(itemView);

        // Radius 10, stroke 2, with colors resolved through bottom_root's context, so bottom_root
        // must already be bound when the constructor runs.
        tvKnowEvlavo.setBackground(new ShapeCreator()
                .setCornerRadius(10.0F)
                .setStrokeWidth(2.0F)
                .setStrokeColor(ContextCompat.getColor(bottom_root.getContext(), R.color.cl_878ba5))
                .setColor(ContextCompat.getColor(bottom_root.getContext(), R.color.cl_f2f5f9))
                .build());
    }

    @ExceptionAnnotation
    public void bindData() {
        // The "know evlavo" entry is shown only to a logged-in user.
        if(UserCache.getCurrentUser().isLogined()){
            tvKnowEvlavo.setVisibility(View.VISIBLE);
        }else{
            tvKnowEvlavo.setVisibility(View.GONE);
        }
        tvHomeHint.setText(R.string.risk_comm_warning);
        // setOnClickListener keeps only one listener, so binding again replaces these listeners
        // instead of stacking them.
        layHomeZxkf.setOnClickListener(view -> {
            // The help page opens first, and event "75090" is tracked after it.
            H5Navigator.startPage(bottom_root.getContext(), "HELP_NEW", null, "基金");
            AnalyticsHelper.trackEvent("75090");
        });
        layHomeYjfk.setOnClickListener(view -> {
            // Opens the feedback fragment by route path, with a bundle carrying its title.
            RouterHelper.launchFrag(bottom_root.getContext(), "/setting/FragSetFeedback"
                    , BundleBuilder.create("意见反馈"));
        });

        // The URL is built inside the lambda, so it joins whatever base URL ApiConfig returns at
        // tap time with the fixed path.
        tvKnowEvlavo.setOnClickListener(v ->
                PushHelper.show(bottom_root.getContext(), UrlUtils.buildUrl(ApiConfig.getBaseUrl(),"/subject/xkzh1909/aboutus.html"))
        );
    }
}
