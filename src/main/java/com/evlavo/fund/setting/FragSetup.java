/*
 * Drives the settings page: two switches backed by shared-preference flags, plus rows that open
 * feedback, about, an intro web page and a share sheet. initViews reads the switch states from
 * preferences before the listeners are attached, and each toggle writes its flag back in
 * onCheckedChanged. The push switch also registers or unbinds push for the current account. The
 * second switch records that the user chose its state, which turns off a one-time default applied
 * in initViews.
 */
package com.evlavo.fund.setting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.push.PushHelper;
import com.evlavo.router.provider.IUserProvider;
import com.evlavo.share.entity.ShareEntity;

public class FragSetup extends AbsHbFrag implements CompoundButton.OnCheckedChangeListener {


    /**
     * 推送switch
     */
    @BindView(R.id.switch_push)
    SwitchCompat mSwitch;
    /**
     * 百万switch
     */
    @BindView(R.id.switch_million)
    SwitchCompat mSwitchMillion;

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        // Push defaults to on when it was never saved. The value is set before the listener is
        // attached, so restoring it does not register push or log an event.
        mSwitch.setChecked(FundApp.getApp().getsF().getBoolean("sFSettingPush", true));
        mSwitch.setOnCheckedChangeListener(this);

        String preLabel = GlobalApp.getApp().getsF().getBoolean("sfUserLabel", false) ? "true" : "false";
        boolean strUserStatus = GlobalApp.getApp().getsF().getBoolean("sFUserToChangeStatus", false);
        // One-time default: for a labelled user who never touched the switch, the switch is turned
        // on and sFUserToChangeStatus is set, so this branch never runs again.
        if (!strUserStatus && preLabel.equals("true")) {
            FundApp.getApp().getsF().edit().putBoolean("sFSettingMillion", true).apply();
            FundApp.getApp().getsF().edit().putBoolean("sFUserToChangeStatus", true).apply();
        }
        mSwitchMillion.setChecked(FundApp.getApp().getsF().getBoolean("sFSettingMillion", false));
        mSwitchMillion.setOnCheckedChangeListener(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_setup;
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int vID = v.getId();
        if (vID == R.id.lay_feedback) {
            RouterHelper.launchFrag(this, "/setting/FragSetFeedback", BundleBuilder.build("意见反馈"), 0);
        } else if (vID == R.id.lay_about) {
            RouterHelper.launchFrag(this, "/setting/FragAbout", BundleBuilder.build("关于"), 0);
        } else if (vID == R.id.lay_know_hb) {
            //了解页面
            RouterHelper.launchFrag(getActivity(), "/web/FragWebView", BundleBuilder.build("了解示例理财", "IT_URL", UrlUtils.buildUrl(ApiConfig.getWebHost(), "subject/zjh5/about/abouthm.html")));
        } else if (vID == R.id.lay_friend) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            ShareEntity entity = new ShareEntity("买基金为什么选示例理财?", "12年投研实力，助你在5000只基金中发现好基金",
                    UrlUtils.buildUrl(ApiConfig.getWebHost(), "subject/xkzh1909/aboutus_subject.html"), icon);
            FundApp.getApp().getShareHelper().share(getActivity(), entity, null, "设置");
        } else {
            // Unhandled ids return false, and every handled row returns true.
            return false;
        }
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int vID = buttonView.getId();
        if (vID == R.id.switch_push) {
            // hboneNo stays null when no user provider is registered, and it is passed to
            // PushHelper as it is.
            String hboneNo = null;
            IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
            if (provider != null) {
                hboneNo = provider.getHboneNo();
            }
            if (isChecked) {
                // Enabling saves the flag before registering. Disabling unbinds first and saves
                // the flag after.
                FundApp.getApp().getsF().edit().putBoolean("sFSettingPush", true).apply();
                PushHelper.register(getActivity(), hboneNo);
            } else {
                PushHelper.unbindAccount(getActivity(), hboneNo);
                FundApp.getApp().getsF().edit().putBoolean("sFSettingPush", false).apply();
            }
            // One event code per direction: 70110 when switched on, 70120 when switched off.
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), isChecked ? "70110" : "70120");
        } else if (vID == R.id.switch_million) {
            // Any manual toggle marks the choice as the user's, so the default in initViews no
            // longer overrides it.
            FundApp.getApp().getsF().edit().putBoolean("sFUserToChangeStatus", true).apply();
            if (isChecked) {
                FundApp.getApp().getsF().edit().putBoolean("sFSettingMillion", true).apply();
            } else {
                FundApp.getApp().getsF().edit().putBoolean("sFSettingMillion", false).apply();
            }
        }
    }

}
