/*
 * Asks the server for the domain's popup for the current user's hbone number. The reply comes back
 * to an anonymous callback that holds the activity. Without a usable ad, that callback lets the
 * dialog dispatcher run its current step. With one, it shows FragHomePopupDialog, and dismissing
 * the dialog releases DialogPriorityHelper.
 */
package com.evlavo.fund.init.home;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.fund.init.dialog.DialogPriorityHelper;
import com.evlavo.fund.init.dialog.FragHomePopupDialog;
import com.evlavo.fund.init.home.entity.AdLink;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

/**
 * Loads the home popup of a domain (2: the fund home, any other: the school) by its popup key and
 * shows it; with none to show, the start-up dialog chain goes on.
 */
public class HomePopupAdLoader {

    private final int domain;

    public HomePopupAdLoader(int domain) {
        this.domain = domain;
    }

    public void show(final Activity activity) {
        // The boolean argument is true only for domain 2, and the domain itself is also passed as
        // the int argument.
        HomeRequests.requestPopupByKey(domain == 2, UserCache.getCurrentUser().getHboneNo(), domain,
            new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> res) {
                    // A reply that arrives after the activity is finishing, or for an activity
                    // without a support fragment manager, is dropped: neither the dispatcher nor
                    // the dialog runs.
                    if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
                        return;
                    }
                    // A failed reply and data of another type both count as no ad.
                    AdLink ad = res.isSuccess() && res.mData instanceof AdLink ? (AdLink) res.mData : null;
                    // An ad without an image URL is handled exactly like no ad.
                    if (ad == null || StringUtils.isEmpty(ad.getImgUrl())) {
                        // With no dispatcher set, the chain is simply not advanced.
                        if (DialogPriorityHelper.getInstance().getDispatcher() != null) {
                            DialogPriorityHelper.getInstance().getDispatcher().runCurrent();
                        }
                        return;
                    }
                    FragHomePopupDialog dialog = FragHomePopupDialog.getInstance()
                        .setTypeAndParam(String.valueOf(domain), ad.getId())
                        .setPicAndJump(ad.getImgUrl(), ad.getUrl());
                    // The priority slot is released only when the popup is dismissed, not when it
                    // is shown.
                    dialog.setDismissListener(new FragHomePopupDialog.DismissListener() {
                        @Override
                        public void onDismissed() {
                            DialogPriorityHelper.getInstance().release();
                        }
                    });
                    dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
                }
            });
    }
}
