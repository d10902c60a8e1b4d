/*
 * Records a page-tracking event named "FragUploadSelect" against the host activity each time a
 * fragment it listens to attaches.
 */
package com.evlavo.fund.user.acctnew;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.idcard.upload.FragmentListener;

public class UploadSelectNavigator implements FragmentListener {

    @Override
    public void onFragmentAttached(Fragment fragment) {
        AnalyticsHelper.trackPage(fragment.getActivity(), "FragUploadSelect");
    }
}
