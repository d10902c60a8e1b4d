/*
 * Fetches the home popup adverts for the current user, picks at most one that is due, shows it as
 * a dialog and records per-advert marks in shared preferences. Control runs from showPopups
 * through the network request to the callback, then into handlePopupData. That method either shows
 * a dialog or lets the dialog dispatcher move on, and it saves the marks in both cases. Two
 * preference keys are shared across runs: SF_APP_GLOBAL_POP holds comma-separated id_cycle_date
 * entries, and SF_APP_GLOBAL_POP_ONE_DAY holds when a popup was last shown, which limits popups to
 * one per calendar day.
 */
package com.evlavo.fund.init.home;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.fund.init.dialog.FragHomePopupDialog;
import com.evlavo.fund.init.dialog.DialogPriorityHelper;
import com.evlavo.fund.init.home.entity.AdItem;
import com.evlavo.fund.init.home.entity.AdListBody;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePopupManager {
    
    public void showPopups(Context context) {
        requestPopups(context);
    }
    
    /**
     * Called whenever no popup will be shown, whether the request failed or nothing was due, so
     * the dispatcher, if one exists, runs its current entry instead of waiting on this manager.
     */
    private void dismissCurrentPopup() {
        if (DialogPriorityHelper.getInstance().getDispatcher() != null) {
            DialogPriorityHelper.getInstance().getDispatcher().runCurrent();
        }
    }
    
    private void requestPopups(Context context) {
        // Sends empty image width and height and request id 0; the reply arrives asynchronously in
        // the listener below.
        HomeRequests.requestAdvertPopup(
            UserCache.getCurrentUser().getHboneNo(), 
            "zsjj-tp", 
            "", "", 0, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> res) {
                    // The reply can arrive after the screen is closing; in that case the method
                    // returns without showing anything, advancing the dispatcher or saving marks.
                    if (!isContextAlive(context)) return;
                    
                    if (res.isSuccess() && res.mData != null) {
                        AdListBody mData = (AdListBody) res.mData;
                        handlePopupData(context, mData);
                    } else {
                        dismissCurrentPopup();
                    }
                }
            });
    }
    
    private void handlePopupData(Context context, AdListBody body) {
        // 获取已看广告列表
        String sharePreviousPop = GlobalApp.getApp()
            .getsF()
            .getString("SF_APP_GLOBAL_POP", "");
        String[] previousPops = sharePreviousPop.split(",");
        List<AdItem> mList = body.getDataArray();
        int length = mList == null ? 0 : mList.size();
        List<AdItem> listPriorityPush = new ArrayList<>();
        
        AdItem adPriority = null;
        long idle = System.currentTimeMillis();
        String idleStr = "" + idle;
        boolean bFind = false;
        
        for (int i = 0; i < length; i++) {
            AdItem ad = mList.get(i);
            AdItem adNext = null;
            boolean handled = false;
            
            // 遍历已观看标记
            if (!StringUtils.isEmpty(sharePreviousPop)) {
                for (int j = 0; j < previousPops.length; j++) {
                    String s = previousPops[j];
                    // Each saved entry has the form id_cycle_date as written by savePopupState, so
                    // index 0 is the id and index 2 is the stored mark.
                    String[] markTemp = s.split("_");
                    
                    if (StringUtils.isEqual(ad.getId(), markTemp[0])) {
                        // Keeps the stored mark but takes the cycle from the fresh server item, so
                        // a changed cycle applies without losing the last-shown time.
                        adNext = new AdItem(ad.getId(), 
                            ad.getCycle(), 
                            markTemp[2], 
                            ad.getImgUrl(),
                            ad.getUrl());
                        handled = true;
                        break;
                    }
                }
                
                if (!handled) {
                    String markDisp;
                    if (StringUtils.isEqual("0", ad.getCycle())) {
                        // Cycle 0 adverts that have never been marked get this fixed marker; the
                        // due check below recognises the same literal.
                        markDisp = "1000000000000";
                    } else {
                        // Other unseen adverts get the current time, which makes the day count 0
                        // and so counts them as due.
                        markDisp = idleStr;
                    }
                    adNext = new AdItem(ad.getId(), 
                        ad.getCycle(), 
                        markDisp, 
                        ad.getImgUrl(),
                        ad.getUrl());
                }
                listPriorityPush.add(adNext);
            } else {
                // 未拉取过列表
                String markDisp;
                if (StringUtils.isEqual("0", ad.getCycle())) {
                    markDisp = "1000000000000";
                } else {
                    markDisp = idleStr;
                }
                adNext = new AdItem(ad.getId(), 
                    ad.getCycle(), 
                    markDisp, 
                    ad.getImgUrl(),
                    ad.getUrl());
                listPriorityPush.add(adNext);
            }
            
            // 如果没有正在显示，检查是否需要显示
            if (!bFind && !StringUtils.isEmpty(adNext.getDate())) {
                String takenValue = GlobalApp.getApp()
                    .getsF()
                    .getString("SF_APP_GLOBAL_POP_ONE_DAY", "");
                
                // A missing or unparsable mark parses to 0, and the day count is measured from
                // there to now.
                long lastTime = DateUtils.daysBetween(NumberUtils.parseLong(adNext.getDate(), 0),
                    System.currentTimeMillis());
                
                // Due when the day count reaches or passes a positive cycle, when the mark is from
                // today (lastTime 0, including ads just given the current time), or for a cycle "0"
                // ad still carrying the unseen marker.
                int cycle = NumberUtils.parseInt(adNext.getCycle(), 0);
                // Example: with cycle "7", a mark 8 days old gives lastTime 8, which is at least
                // 7, so the advert is due; a mark 3 days old gives 3, which is neither at least 7
                // nor 0, so it is not due.
                boolean timeCheck = (cycle > 0 && lastTime >= cycle) || 
                                   lastTime == 0 || 
                                   (StringUtils.isEqual("0", adNext.getCycle()) && 
                                    StringUtils.isEqual("1000000000000", adNext.getDate()));
                
                // A global gate on top of the per-advert check: if a popup was already shown on
                // the current day, none is shown. A missing value parses to 0.
                if (!DateUtils.isSameDay(NumberUtils.parseLong(takenValue, 0), 
                    System.currentTimeMillis()) && timeCheck) {
                    // Index i is valid because exactly one entry is added per iteration; the
                    // chosen entry's mark is replaced with now so the saved list records when it
                    // was shown.
                    adPriority = listPriorityPush.remove(i);
                    adPriority.setDate(idleStr);
                    listPriorityPush.add(i, adPriority);
                    bFind = true;
                }
            }
        }
        
        if (bFind) {
            // The cast needs a FragmentActivity, which is stricter than the Activity check done
            // earlier.
            showPopupDialog((FragmentActivity) context, adPriority);
            // The day stamp is written only after a popup is shown, so the day gate above applies
            // only from then on.
            GlobalApp.getApp()
                .getsF()
                .edit()
                .putString("SF_APP_GLOBAL_POP_ONE_DAY", 
                    System.currentTimeMillis() + "")
                .apply();
        } else {
            dismissCurrentPopup();
        }
        
        // Marks are saved even when nothing is shown, so adverts seen for the first time keep the
        // time they were first marked.
        savePopupState(listPriorityPush);
    }
    
    private void showPopupDialog(FragmentActivity activity, AdItem ad) {
        // The dialog is built with type "3" and the advert id, plus the image and the jump link.
        FragHomePopupDialog adDialog = FragHomePopupDialog.getInstance()
            .setTypeAndParam("3", ad.getId())
            .setPicAndJump(ad.getImgUrl(), ad.getUrl());
            
        adDialog.setDismissListener(new FragHomePopupDialog.DismissListener() {
            @Override
            public void onDismissed() {
                // Releasing on dismiss lets the priority helper let the next queued dialog go
                // ahead.
                DialogPriorityHelper.getInstance().release();
            }
        });
        
        adDialog.show(activity.getSupportFragmentManager(), null);
    }
    
    private void savePopupState(List<AdItem> priorityList) {
        // Writes "id_cycle_date" entries joined by commas; for example, two items give
        // "A_7_T,B_0_M", where T and M are their marks.
        int length = priorityList == null ? 0 : priorityList.size();
        StringBuilder strBuilder = new StringBuilder();
        
        for (int i = 0; i < length; i++) {
            AdItem ad = priorityList.get(i);
            // The separator is added only after the first entry, so the string never starts with a
            // comma.
            if (strBuilder.toString().length() != 0) {
                strBuilder.append(",");
            }
            strBuilder.append(ad.getId() + "_" + ad.getCycle() + "_" + ad.getDate());
        }
        
        GlobalApp.getApp()
            .getsF()
            .edit()
            .putString("SF_APP_GLOBAL_POP", strBuilder.toString())
            .apply();
    }
    
    private boolean isContextAlive(Context context) {
        // Accepts only a non-finishing Activity; any other Context counts as not alive.
        return context instanceof Activity && !((Activity) context).isFinishing();
    }
}
