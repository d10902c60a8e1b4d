/*
 * Shows a page with a button that opens the app with package com.tencent.mm and copies the account
 * name "示例基金" to the clipboard; it loads no data.
 */
package com.evlavo.fund.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.SysUtils;

public class FragAboutWechat extends AbsHbFrag {

    TextView wechatButton;

    @Override
    protected void initViews(View v, Bundle sis) {
        wechatButton = (TextView) v.findViewById(R.id.tv_open_wechat);
        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before the app opens, and the text is copied after openApp is
                // called. If the package check fails, only a message is shown.
                if (SysUtils.checkAPK("com.tencent.mm", getActivity())) {
                    showToast("公众号已复制到剪贴板", false);
                    SysUtils.openApp("com.tencent.mm", getActivity());
                    SysUtils.copyText(FundApp.getApp(), "示例基金");
                    GlobalApp.getApp().getAnalyticsHelper().trackEvent(getActivity(), "MORE_APP", "for", "添加公众号");
                } else {
                    AppLog.showMessage("未安装微信或者安装的版本不支持");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_about_wechat_public;
    }

    @Override
    protected void loadData(Bundle sis) {

    }

}
