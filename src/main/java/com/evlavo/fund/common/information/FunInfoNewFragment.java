/*
 * Hosts the information tabs: a ViewPager filled by FundInfoNewFragmentAdapter and tied to a
 * TabLayout, plus a menu item that opens the collection page for a logged-in user or the login
 * page otherwise. The arguments may choose the starting tab and carry a push URL to open at once.
 */
package com.evlavo.fund.common.information;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.information.adapter.FundInfoNewFragmentAdapter;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

public class FunInfoNewFragment extends AbsHbFrag {

    @BindView(R.id.tb_layout)
    TabLayout mLayoutTb;
    @BindView(R.id.vp_content)
    ViewPager mContentVp;


    @Override
    protected int getFragLayout() {
        return R.layout.fragment_new_fund_info;
    }

    @Override
    protected void initArgs(Bundle savedInstanceState) {
        // IT_ID is read as a string and parsed; a missing bundle, missing key or non-number
        // throws, is caught and leaves 0, the first tab.
        int style = 0;
        try {
            style = Integer.parseInt(savedInstanceState.getString("IT_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        FundInfoNewFragmentAdapter adapter = new FundInfoNewFragmentAdapter(getChildFragmentManager(), getActivity());
        mContentVp.setAdapter(adapter);

        // Only 1 and 2 move the pager: "2" opens the third tab, while "5" or "0" keeps the first.
        if (style > 0 && style < 3) {
            mContentVp.setCurrentItem(style);
        }
        mContentVp.setOffscreenPageLimit(3);
        // Linked after the adapter and current item are set, so the tabs follow the chosen page.
        mLayoutTb.setupWithViewPager(mContentVp);

        // Any exception here, such as a null bundle, silently skips the push URL.
        try {
            String pushUrl = savedInstanceState.getString("IT_URL");
            if (!StringUtils.isEmpty(pushUrl)) {
                openUrl(pushUrl);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    private void openUrl(String url) {
        PushHelper.show(getActivity(), url, null, false);
    }


    private void gotoLogin() {
        LoginNavigator.launchLogin(this, null, 0, null, 128);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fd_menu_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_info) {
            // Logged-in users go straight to the collection page; others are sent to login first.
            if (UserCache.getCurrentUser().isLogined()) {
                RouterHelper.launchFrag(this, "/common/FragInfoCollection", null);
            } else {
                gotoLogin();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
