/*
 * Lets a user type a URL, turn it into a full address and open it in a web-view fragment hosted by
 * AtyEmpty. A URL starting with "http" is used as typed, a bare path is joined to the API base
 * URL, and input starting with "www" is refused. Each opened URL is saved under SP_KEY_URL in the
 * app preferences, and initData reads it back so the field starts with the last URL used.
 */
package com.evlavo.fund.common.test;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.lib.utils.StringUtils;

import evlavo.android.palmfund.R;

import html5.FragWebView;

public class FragTestInput extends AbsHbFrag {


    /**
     * Preferences key that links the write in onXmlBtClick to the read in initData.
     */
    public static final String SP_KEY_URL = "SFINPUT";

    @BindView(R.id.ed_url)
    EditText         mEdUrl;

    @Override protected int getLayoutId() {
        return R.layout.frag_test_input;
    }

    @Override protected void initViews(View view, Bundle savedInstanceState) {

    }

    /**
     * Only bt_submit is handled here. Every other id goes to the superclass. An empty field still
     * uses up the click, with no launch and no save.
     */
    @Override public boolean onXmlBtClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit: {
                String url = mEdUrl.getText().toString();
                if (!StringUtils.isEmpty(url)) {
                    // A "www" address gets an error message instead of a prefix. Returning true
                    // here skips both the launch and the save.
                    if (url.startsWith("www")) {
                        showMessage("\u8bf7\u8f93\u5165\u6b63\u786eurl\uff0c\u5916\u7f51URL\u5fc5\u987bhttp\u5f00\u5934", false);
                        return true;
                    }
                    // Any input without a leading "http" (this also covers "https") counts as a
                    // path, so "fund/list" becomes the base URL joined with "fund/list".
                    if (!url.startsWith("http")) {
                        url = UrlUtils.buildUrl(ApiConfig.getBaseUrl(), url);
                    }
                    ActivityLauncher.launch(this, AtyEmpty.class, FragWebView.class.getName(),
                            ActivityLauncher.createArgs(null, "IT_URL", url),0);
                    // The URL is saved only after it was launched. commit() writes synchronously.
                    GlobalApp.getApp().getPreferences().edit().putString(SP_KEY_URL, url).commit();
                }
                return true;
            }
        }
        return super.onXmlBtClick(view);
    }

    /**
     * Fills the field with the saved URL. When no URL is stored, the layout's default text stays.
     */
    @Override protected void initData(Bundle savedInstanceState) {
        String url = GlobalApp.getApp().getPreferences().getString(SP_KEY_URL, null);
        if (!StringUtils.isEmpty(url)) {
            mEdUrl.setText(url);
        }
    }
}
