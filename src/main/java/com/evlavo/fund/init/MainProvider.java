/*
 * Implements the router's IMainProvider so other modules can reach classes of the main app. Those
 * modules pass contexts, fragments and entities as loose types. Nearly every method checks the
 * runtime type first and does nothing, or returns an empty value, when it does not match. The work
 * covers search result clicks, tab switching, optional-list notifications, the cached
 * current-asset amount, and the start-up dialog chain driven by DialogPriorityHelper.
 */
package com.evlavo.fund.init;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.c.FlowNode;
import com.evlavo.fund.common.c.WorkFlow;
import com.evlavo.fund.entity.GmSearchResultItem;
import com.evlavo.fund.init.dialog.DialogPriorityHelper;
import com.evlavo.fund.init.entry.AtyEntry;
import com.evlavo.fund.init.home.AtyTbMain;
import com.evlavo.fund.init.home.entity.MyAsset;
import com.evlavo.fund.init.home.HomePopupAdLoader;
import com.evlavo.fund.init.home.optional.FragOptional;
import com.evlavo.fund.init.search.common.FragTabSearch;
import com.evlavo.fund.search.SearchGmGroup;
import com.evlavo.fund.search.common.SearchHistoryHelper;
import com.evlavo.fund.user.UserDataCache;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.router.provider.IMainProvider;

import html5.entity.ToolbarMenu;

import java.util.Arrays;

public class MainProvider implements IMainProvider {
    @Override
    public void hideMillionSpinner() {
        // The menu at index 1 may not exist yet, in which case nothing changes.
        ToolbarMenu menu = AtyTbMain.getToolbarMenu(1);
        if (menu != null) {
            menu.setHasMillionSpinner(false);
        }
    }

    @Override
    public void checkUpdateAndGo(Context context, Object bundle) {
        // Only an AtyEntry can run this, and bundle must be a Bundle or null for the cast to
        // succeed.
        if (!(context instanceof AtyEntry)) {
            return;
        }
        ((AtyEntry) context).checkUpdateAndGo((Bundle) bundle);
    }

    @Override
    public void onSearchItemClick(Object fragment, Object objEntity) {
        if (!(fragment instanceof AbsFrag)) {
            return;
        }

        AbsFrag frag = (AbsFrag) fragment;
        // For a fund result, the parent fragment decides what happens. In transfer-select mode the
        // fund is checked against the excluded codes. Otherwise the fund detail opens and the
        // search is recorded in history.
        if (objEntity instanceof GmSearchResultItem) {
            GmSearchResultItem entity = (GmSearchResultItem) objEntity;
            String jjdm = entity.getJjdm();
            String jjjc = entity.getJjjc();

            if (frag.getParentFragment() instanceof FragTabSearch) {// 搜索主页面
                FragTabSearch pf = (FragTabSearch) frag.getParentFragment();
                if (pf.isTransferSelect()) {
                    // A null code array means nothing is excluded. For example, with codes
                    // {"000001"}, clicking fund "000001" shows the tip instead of selecting it.
                    if (pf.transferFundCodes != null && Arrays.asList(pf.transferFundCodes).contains(jjdm)) {
                        pf.showTips("不能转投为自己，请选择其它基金");
                    } else {
                        pf.onFundSelected(2, jjdm);
                    }
                } else {
                    FundCollectHelper.openFundDetailByCode(frag, entity.getJjdm(), entity.getJjjc(), entity.getWzfl(),
                            1);

                    // 增加搜索历史
                    SearchHistoryHelper.saveSearchHistory(jjdm, jjjc, entity.getWzfl());
                }
            } else {// 查询基金
                FundCollectHelper.openFundDetailByCode(frag, entity.getJjdm(), entity.getJjjc(), entity.getWzfl(),
                        1);
                // 增加搜索历史
                SearchHistoryHelper.saveSearchHistory(jjdm, jjjc, entity.getWzfl());
            }
        } else if (objEntity instanceof SearchGmGroup) {
            // Group results are handled only under the search main page. They open the group's
            // link and save it in group history.
            if (frag.getParentFragment() instanceof FragTabSearch) {
                SearchGmGroup bl = (SearchGmGroup) objEntity;
                PushHelper.show(frag.getContext(), bl.urlLink, "", true);
                SearchHistoryHelper.saveGroupHistory(bl.zhdm, bl.zhmc, bl.urlLink);
            }
        }
    }

    @Override
    public void onSearchChildEvent(Object fragment) {
        if (!(fragment instanceof AbsFrag)) {
            return;
        }
        AbsFrag frag = (AbsFrag) fragment;
        if (frag.getParentFragment() instanceof FragTabSearch) {
            FragTabSearch pf = (FragTabSearch) frag.getParentFragment();
            pf.onChildEvent();
        }
    }


    @Override
    public void launchMainPage(Fragment fragment) {
        // A null fragment or any other parent leaves the tabs unchanged.
        if (fragment != null && fragment.getParentFragment() instanceof FragTabSearch) {
            ((FragTabSearch) fragment.getParentFragment()).setCurrentTab(1);
        }
    }

    @Override
    public int getHomePopRequestCode() {
        return 30;
    }

    @Override
    public void init(Context context) {

    }


    /**
     * The application context is passed, so the builder does not keep the caller's context. The
     * channel name reuses the id "default".
     */
    private void showNotification(Context context, int id, Notification notification) {
        new NotifyBuilder(context.getApplicationContext())
                .setChannelId(NotifyBuilder.CHANNEL_ID_DEFAULT)
                .setChannelName(NotifyBuilder.CHANNEL_ID_DEFAULT)
                .setImportance(NotificationManager.IMPORTANCE_DEFAULT)
                .setLockscreenVisibility(Integer.valueOf(0))
                .setNotificationId(id)
                .send(notification);
    }

    @Override
    public void notifyOptionalParent(Fragment instance, int state) {
        if (instance == null) {
            return;
        }
        // The instanceof test already fails for a null parent, so the explicit null check only
        // makes the intent visible.
        if (instance instanceof AbsFrag && instance.getParentFragment() != null && instance.getParentFragment() instanceof FragOptional) {
            ((FragOptional) instance.getParentFragment()).onChildStateChanged(state);
        }
    }

    /**
     * 获取保存在本地当前用户的活期总资产
     */
    @Override
    public String getHuoqiTotalAmt() {
        // readByKey returns Object, so the instanceof check also covers a missing or differently
        // typed cache entry. Every failed step returns an empty string.
        Object object = UserDataCache.getInstance().readByKey(UserDataCache.assetNewDataKey, MyAsset.class);
        if (object instanceof MyAsset) {
            MyAsset myAsset = (MyAsset) object;
            if (myAsset.huoqiModel != null) {
                return myAsset.huoqiModel.totalAmt;
            }
        }
        return "";
    }

    /**
     * 监听首页弹窗事件并展示弹窗
     */
    @Override
    public void observeDialogEvent(final Activity activity, Object lifecycle) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The observer is tied to the given lifecycle owner. Each emission shows the popup loader,
        // and the FlowNode value itself is not read.
        if (activity instanceof AtyTbMain && lifecycle instanceof LifecycleOwner) {
            ((AtyTbMain) activity).getDialogEvent().observe((LifecycleOwner) lifecycle, new Observer<FlowNode>() {
                @Override
                public void onChanged(FlowNode flowNode) {
                    new HomePopupAdLoader(3).show(activity);
                }
            });
        }
    }

    @Override
    public Object getPopEvent(Context context) {
        // Any other context yields null, so callers must handle a missing event.
        if (context instanceof AtyTbMain) {
            return ((AtyTbMain) context).getPopEvent();
        }
        return null;
    }

    /**
     * 释放弹窗优先队列
     */
    @Override
    public void releaseDialogQueue() {
        DialogPriorityHelper.getInstance().release();
    }


    @Override
    public void refreshOptionalParent(Fragment fragment) {
        ((FragOptional) fragment.getParentFragment()).onChildRefresh();
    }

    /** The questionnaire is the private-fund node of the start-up dialogs. */
    @Override
    public int getQuestionnaireNodeId() {
        return DialogPriorityHelper.PRIORITY_SIMU;
    }

    /** Runs the current node of the start-up dialogs, which moves the chain to the next one. */
    @Override
    public void onQuestionnaireFinished() {
        WorkFlow dispatcher = DialogPriorityHelper.getInstance().getDispatcher();
        if (dispatcher != null) {
            dispatcher.runCurrent();
        }
    }
}
