/*
 * Starts the configuration flow from a stored context. With no message, it routes to one of three
 * fragments, chosen by two boolean preferences read from the app's shared store. With a message,
 * it shows that message through PushHelper and records an analytics event instead of navigating.
 */
package com.evlavo.fund.property;

import android.content.Context;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.lib.utils.StringUtils;

public class ConfigReasonNavigator{
    private Context context;

    public ConfigReasonNavigator(Context context) {
        this.context = context;
    }

    /**
     * 跳转到投顾配置服务界面
     */
    public void openConfigPage() {
        openByCode(null);
    }

    public void openByCode(String msg) {
        // A null context turns both public entry points into no-ops.
        if (context == null) {
            return;
        }

        if (StringUtils.isEmpty(msg)) {

            // SF_TYPE_FOR_ZCPZ is checked first; when it is true, openConfigReason is never read.
            boolean isgoNew = FundApp.getApp().getsF().getBoolean("SF_TYPE_FOR_ZCPZ",false);
            if (isgoNew){
                RouterHelper.launchFrag(context, "/sm/FragSmConfigLoading", BundleBuilder.createArgs("资产配置分析", new Object[0]));
            } else {
                openConfigOrReason(context);
            }

        } else {
            PushHelper.show(context, msg, null, true);
            AnalyticsHelper.trackEventVarargs(context, "78040");
        }
    }


    private void openConfigOrReason(Context context) {
        // Defaults to false, so when the preference is absent the suggestion-reason fragment
        // opens.
        boolean openConfigReason = FundApp.getApp().getsF().getBoolean("openConfigReason", false);
        if (openConfigReason) {
            RouterHelper.launchFrag(context, "/gm/FragTabConfiguration"
                    , BundleBuilder.createArgs("配置建议", "IT_ID", 1));
        } else {
            RouterHelper.launchFrag(context, "/gm/FragSuggestReason", BundleBuilder.createArgs("两大理由选择示例资产配置", new Object[0]));
        }
    }
}
