package com.evlavo.fund.group.create;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.user.UserCache;

/**
 * 无登录创建组合: the watchlist's group tab opens this page for a visitor who asks to create a
 * group (FragOptionalGroupNew.queryCreateGroup, request REQUEST_LOGIN_CREATE). It asks the
 * visitor to log in; a login that goes through closes the page with RESULT_OK, on which the
 * group tab starts the creation again.
 */
public class FragCreateNoLogin extends AbsHbFrag implements LoginCallback {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_create_no_login;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_login) {
            LoginNavigator.launchLogin(this, null, 0, this, 128);
            return true;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onResult(int resultCode, Bundle args, LoginResult result) {
        if (resultCode == Activity.RESULT_OK && UserCache.getCurrentUser().isLogined()) {
            BundleBuilder.finishSuccess(this, null);
        }
    }
}
