/*
 * Handles the route to the saved composite's detail page: arrival does nothing, and if the route
 * is interrupted it posts to the app-wide handler to open the H5 product page instead.
 */
package com.evlavo.fund.group.create;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.lib.compont.GlobalApp;

class FragCreateGroupDetailNavCallback extends NavCallback{
    final FragCreateGroupDetail detail;

    FragCreateGroupDetailNavCallback(FragCreateGroupDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onArrival(Postcard postcard) {

    }

    @Override
    public void onInterrupt(Postcard postcard) {
        GlobalApp.getApp().getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Skips when the fragment has detached, and otherwise passes the saved id, name
                // and income read from the fragment.
                if(detail.getActivity()==null) return;
                H5Navigator.startPage(detail, "ZJZH_PRODUCT_DETAIL", null, null,
                        detail.groupId, detail.groupName, "", detail.groupIncome);
            }
        });
    }
}
