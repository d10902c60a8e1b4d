/*
 * A bottom-anchored dialog with three options. Each option opens an H5 page through H5Navigator,
 * passing its own page key and the value of netWorth.getJjdm(), or null when no bean was given.
 * onCreate inflates the layout, looks up the views, sizes the window and binds one shared click
 * listener. It also sends a page event through AnalyticsHelper. Every click, including cancel,
 * ends by dismissing the dialog.
 */
package com.evlavo.fund.archive;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlavo.analytics.Trackable;
import com.evlavo.fund.R;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.lib.utils.SysUtils;

/**
 * <p>
 *  发起定投计划弹框
 * </p>
 */

public class CreateSpPlanDialog extends Dialog implements View.OnClickListener, Trackable {

    private ConstraintLayout fixedInvestLayout;
    private ConstraintLayout objSurplusLayout;
    private ConstraintLayout movSurplusLayout;
    private TextView cancelView;
    private Context context;
    /**
     * May be null; onClick then passes null instead of getJjdm() to every page it opens.
     */
    private NetWorthBean netWorth;

    /**
     * The context is kept in its own field because onClick hands it to H5Navigator.
     */
    public CreateSpPlanDialog( Context context, NetWorthBean netWorthBean) {

        super(context, R.style.pwdDialog);
        this.context = context;
        netWorth = netWorthBean;
    }

    /**
     * Runs after setContentView, so the window already has its content. Its width is set to
     * SysUtils.getWidth, and a tap outside the dialog closes it.
     */
    private void initWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = SysUtils.getWidth(getContext());
        lp.height = lp.height;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before setContentView; called later, it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_create_spplan_view);

        // initViews must come before bindListeners, which sets listeners on the fields assigned
        // here and would otherwise hit null.
        initViews();
        initWindow();
        bindListeners();

        AnalyticsHelper.trackPage(getContext(), "DialogCreateSPPlan");
    }

    private void initViews() {

        // These ids must match the ones compared in onClick, or a tap only dismisses.
        fixedInvestLayout = findViewById(R.id.lay_1);
        objSurplusLayout = findViewById(R.id.constraint2);
        movSurplusLayout = findViewById(R.id.constraint3);
        cancelView = findViewById(R.id.tv_cancel);

    }

    private void bindListeners() {

        fixedInvestLayout.setOnClickListener(this);
        objSurplusLayout.setOnClickListener(this);
        movSurplusLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Cancel and any other id have no branch, so they only reach the dismiss below.
        int id = view.getId();
        if (id == R.id.lay_1) {
            H5Navigator.startPage(context, "TI_FIXED_INVESTMENT", netWorth!=null?netWorth.getJjdm():null,
                                    "基金详情");
        } else if (id == R.id.constraint2) {
            H5Navigator.startPage(context, "TI_CREATE_OBJSURPLUS",netWorth!=null?netWorth.getJjdm():null,
                    "基金详情");
        } else if (id == R.id.constraint3) {
            H5Navigator.startPage(context, "TI_CREATE_MOVSURPLUS",netWorth!=null?netWorth.getJjdm():null,
                    "基金详情");
        }

        dismiss();
    }

    /**
     * The Trackable methods return null and false; the page event is sent directly from onCreate
     * instead.
     */
    @Override
    public String getPageParams() {
        return null;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isVisibleToUser() {
        return false;
    }
}
