/*
 * Pairs the service list's presenter with its view. The presenter exposes the repository, handles
 * clicks and keeps the refresh flag. The view, implemented by FragMyService, shows groups,
 * refreshes single rows and ends the pull-to-refresh.
 */
package com.evlavo.fund.init.home.service;

import android.content.Context;
import android.content.Intent;

import com.evlavo.fund.base.arch.ClearViewModel;

import java.util.List;

/**
 * 功能：我的服务契约接口
 */
public interface ServiceContract {
    interface ServicePresenter {

        MyServiceRepository getConfig();

        void onItemClick(int typeChild, int index);

        void handleActivityResult(int requestCode, int resultCode, Intent data);

        void start();

        void reset();

        boolean needsRefresh();

        boolean markRefreshed();

    }

    interface ServiceView {

        void showList(List<ServiceGroup> list);

        void refreshItem(int index);

        ClearViewModel getViewModel();

        Context getHostContext();

        void finishRefresh();
    }
}
