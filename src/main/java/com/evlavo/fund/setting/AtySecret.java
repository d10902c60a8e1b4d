/*
 * Shows a preference screen of developer settings loaded from xml_settings_secret and reacts to
 * taps on its entries. onCreate fills in the summary of the debug-info entry and enables the
 * URL-editing entry only in debug builds. onPreferenceClick picks an action by preference key: it
 * opens the URL-editing page, shows the debug report, or shows a tip. shareDebugInfo builds a
 * multi-section text report of app, device, server, request-parameter, channel and push details,
 * puts values on the clipboard, and shows the report in a dialog.
 */
package com.evlavo.fund.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.preference.Preference;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AbsSfAty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.entity.GrayFunctionBean;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.util.DesOpt;
import com.evlavo.h5.Html5FileUtil;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StatusBarUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.tencent.android.tpush.XGPushConfig;

import java.util.List;
import java.util.Map;

/**
 * 私有设置
 */
public class AtySecret extends AbsSfAty {

    /**
     * Preference keys that must exist in xml_settings_secret: onCreate calls findPreference with
     * them and uses the result without a null check.
     */
    public static final String KEY_DEBUG_MODIFY_URL = "SECRET_DEBUG_MOFIFY_URL";
    public static final String KEY_DEBUG_MORE = "SECRET_DEBUG_MORE";

    /**
     * Tapping this entry shows the string returned by DesOpt.testGetStr() as a tip.
     */
    public static final String KEY_TEST_SO = "TEST_SO";//测试so加载


    @Override
    protected int getXmlResId() {
        return R.xml.xml_settings_secret;
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.cl_F5F5F9), true);
        String versionName = SysUtils.getVersionName(getApplicationContext());
        boolean isContains = false;
        List<GrayFunctionBean> grayFunctionBeans=FundApp.mGrayFunctionBeanList;
        String key = null;
        String status = null;
        // The loop does not break, so if several beans have key "fun_test1" the last one supplies
        // key and status; a null list leaves isContains false.
        if (grayFunctionBeans != null) {
            for (int i = 0; i < grayFunctionBeans.size(); i++) {
                GrayFunctionBean grayFunctionBean = grayFunctionBeans.get(i);
                if (StringUtils.isEqual((Object) "fun_test1", (Object) grayFunctionBean.getKey())) {
                    isContains = true;
                    key = grayFunctionBean.getKey();
                    status = grayFunctionBean.getStatus();
                }
            }
        }
        // No space separates the hotfix status from the flag suffix. For example, versionName
        // "5.2.0", no stored SF_HOTFIX_STATUS and a matching bean with status "open" give "当前版本
        // :5.2.0 -1fun_test1--open"; without a match the result is "当前版本 :5.2.0 -1".
        findPreference(KEY_DEBUG_MORE).setSummary(String.format("当前版本 :%1$s", versionName) + " " + GlobalApp.getApp().getsF().getString("SF_HOTFIX_STATUS", "-1") +
                (isContains ? (key + "--" + status) : ""));
        // Outside debug builds the entry stays visible but greyed out, so it never reaches
        // onPreferenceClick.
        findPreference(KEY_DEBUG_MODIFY_URL).setEnabled(ApiConfig.isDebug());
    }

    /**
     * Always returns true, so every tap counts as handled; a key with no branch of its own just
     * shows the key text as a tip.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        if (StringUtils.isEqual((Object) KEY_DEBUG_MODIFY_URL, (Object) key)) {
            RouterHelper.navigate(this, "/setting/FragDebugModifyUrl",
                BundleBuilder.build("测试地址修改", new Object[0]),  0);
        } else if (StringUtils.isEqual((Object) KEY_DEBUG_MORE, (Object) key)) {
            shareDebugInfo("更多信息");
        } else if (StringUtils.isEqual((Object) KEY_TEST_SO, (Object) key)) {
            this.showTip(DesOpt.testGetStr(), false);
        } else {
            this.showTip(key, true);
        }
        return true;
    }


    @Override
    protected String getTitleText() {
        return "私有设置";
    }

    /**
     * Accepts every change unchanged.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        return true;
    }

    @Override
    public boolean onOptionSelected(int paramInt1, int paramInt2) {
        return false;
    }

    @Override
    public AbsFrag getCurrentFragment() {
        return null;
    }

    /**
     * 展示调试信息
     */
    private void shareDebugInfo(String title) {

        // Each section ends with an extra CRLF, so sections are separated by a blank line in the
        // dialog text.
        PackageInfo info = SysUtils.getPackageInf(this);
        StringBuilder sb = new StringBuilder();
        sb.append("应用信息");
        sb.append("\r\n");
        sb.append("应用包名:").append(info.packageName);
        sb.append("\r\n");
        sb.append("应用版本号: ").append(info.versionName);
        sb.append("\r\n");
        sb.append("应用版本Code: ").append(info.versionCode);
        sb.append("\r\n");
        sb.append("H5 zip资源包版本号: ").append(Html5FileUtil.getVersion());
        sb.append("\r\n");
        sb.append("\r\n");
        sb.append("设备信息");
        sb.append("\r\n");
        sb.append("手机IMEI号:").append(" ").append(SysUtils.getImei(GlobalApp.getApp()));
        sb.append("\r\n");
        sb.append("手机型号:").append(" ").append(SysUtils.getModel());
        sb.append("\r\n");
        sb.append("操作系统版本号: ").append(SysUtils.getOsVersion());
        sb.append("\r\n");
        sb.append("操作系统API: ").append("api-").append(SysUtils.getApiVersion());
        sb.append("\r\n");
        // Reads density and pixel size from the current resources, so the resolution reflects the
        // current orientation, for example 1080×2340 in portrait.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        sb.append("屏幕密度dpi: ").append(displayMetrics.densityDpi);
        sb.append("\r\n");
        sb.append("屏幕分辨率: ").append(displayMetrics.widthPixels + "×" + displayMetrics.heightPixels);
        sb.append("\r\n");
        sb.append("\r\n");
        sb.append("非交易服务器地址: ");
        sb.append("\r\n");
        sb.append(ApiConfig.getCommonServerUrl());
        sb.append("\r\n");
        sb.append("交易服务器地址: ");
        sb.append("\r\n");
        sb.append(ApiConfig.getTradeServerUrl());
        sb.append("\r\n");

        sb.append("\r\n");
        sb.append("网络请求公参");
        sb.append("\r\n");
        Map<String, String> params = FundApp.getApp().getPublicParams();
        // Parameters with an empty value are skipped, so a key mapped to "" never appears in the
        // report.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (StringUtils.isEmpty(value))
                continue;
            sb.append(key).append(": ").append(value);
            sb.append("\r\n");
        }
        sb.append("\r\n");
        sb.append("渠道配置信息");
        sb.append("\r\n");

        String channelName = ApiConfig.getChannelName();
        String channelId = ApiConfig.getChannelId();

        String coopId = ApiConfig.getCoopId();
        String actionId = ApiConfig.getActionId();

        // channelName is printed only when coopId is non-empty, and channelId only when actionId
        // is non-empty; the same checks then guard coopId and actionId themselves.
        if (!StringUtils.isEmpty(coopId)) {
            sb.append("channelName: ").append(channelName);
            sb.append("\r\n");
        }

        if (!StringUtils.isEmpty(actionId)) {
            sb.append("channelId: ").append(channelId);
            sb.append("\r\n");
        }

        if (!StringUtils.isEmpty(coopId)) {
            sb.append("coopId: ").append(coopId);
            sb.append("\r\n");
        }

        if (!StringUtils.isEmpty(actionId)) {
            sb.append("actionId: ").append(actionId);
            sb.append("\r\n");
        }

        // setPrimaryClip replaces the current clip, so after the second call below the clipboard
        // holds the push token, not the deviceId.
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clipData = ClipData.newPlainText("Label", FundApp.getApp().getPublicParams().get("deviceId"));

        cm.setPrimaryClip(clipData);

        sb.append("\r\n");
        sb.append("信鸽推送");
        sb.append("\r\n");

        sb.append("xg token:").append(XGPushConfig.getToken(this)).append("\r\n");
        sb.append("other push type:").append(XGPushConfig.getOtherPushType(this)).append("\r\n");
        sb.append("other push token:").append(XGPushConfig.getOtherPushToken(this)).append("\r\n");

        ClipData clipXg = ClipData.newPlainText("XgToken", XGPushConfig.getToken(this));

        cm.setPrimaryClip(clipXg);

        // Back press or a touch outside closes the dialog; nothing else is done with the report.
        DialogManager.Builder builder = new DialogManager.Builder("", "", title, sb.toString()).setCancelable(true)
            .setCanceledOnTouchOutside(true);

        new DialogManager().showDialog(this, builder, 0);
    }
}
